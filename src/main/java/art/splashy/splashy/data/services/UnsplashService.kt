/*
 * Declares the Retrofit endpoints: one fetches a random photo's metadata, portrait by default, and
 * the other downloads raw bytes from an absolute URL given through @Url.
 */
package art.splashy.splashy.data.services

import art.splashy.splashy.data.models.unsplash.UnsplashRandomImageResponse

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface UnsplashService{
    @GET("photos/random")
    fun getRandomImage( @Query("orientation") orientation:String = "portrait") : Observable<UnsplashRandomImageResponse>


    @GET
    fun getImage(@Url url:String) : Observable<ResponseBody>

}
