/*
 * Runs as a background job that replaces the device wallpaper with a random Unsplash photo.
 * createWork first reads a skip flag from preferences. If the flag is set, it only clears it.
 * Otherwise it gets a random photo's URL, downloads and decodes the image, sets it as the
 * wallpaper and stores the URL. The dependencies are lateinit fields set by the secondary
 * constructor, so the worker has to be built through that constructor. Errors inside the fetch
 * step are swallowed.
 */
package art.splashy.splashy.features.background_wallpaper_changer.workers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import art.splashy.splashy.commons.use_cases.SetWallpaperUseCase
import art.splashy.splashy.data.persistence.SharedPreferencesHelper
import art.splashy.splashy.data.services.UnsplashService

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class UnsplashChangeWallpaperWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters
) : RxWorker(appContext, workerParameters) {

    /**
     * Reading any of these before the secondary constructor assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unsplashService: UnsplashService
    lateinit var setWallpaperUseCase: SetWallpaperUseCase
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper


    constructor(
        unsplashService: UnsplashService,
        sharedPreferencesHelper: SharedPreferencesHelper,
        setWallpaperUseCase: SetWallpaperUseCase,
        appContext: Context,
        workerParameters: WorkerParameters
    )
            : this(appContext, workerParameters) {
        this.sharedPreferencesHelper = sharedPreferencesHelper
        this.unsplashService = unsplashService
        this.setWallpaperUseCase = setWallpaperUseCase
    }


    // The first scheduled run only clears the skip flag; later runs change the wallpaper
    @SuppressLint("CheckResult")
    override fun createWork(): Single<Result> =
        sharedPreferencesHelper.rxGetShouldSkipFirstScheduledWork()
                .subscribeOn(Schedulers.computation())
            .flatMap {
                // it is the stored skip flag. Both branches return a Single, so the success result
                // waits for either the flag write or the whole wallpaper change.
                if(it){
                    sharedPreferencesHelper.rxSetShouldSkipFirstScheduledWork(false)
                }else{
                    fetchBackgroundImage()
                }
            }
            .map { Result.success() }



    // Completes successfully even when fetching or setting the wallpaper fails
    private fun fetchBackgroundImage() =
        Single.create<Unit> { emitter ->
            emitter.setDisposable(unsplashService.getRandomImage()
                .flatMap {
                    // A missing regular-size URL becomes an error, and the retry below handles it
                    // like a network failure.
                    if (it.urls.regular == null) {
                        return@flatMap Observable.error<String>(Throwable())
                    } else {
                        return@flatMap Observable.just(it.urls.regular)
                    }
                }
                .subscribeOn(Schedulers.io())
                .flatMap {url->
                    unsplashService.getImage(url)
                        .zipWith(Observable.just(url),
                            BiFunction { imageStream, url -> return@BiFunction Pair(imageStream,url) })
                }
                .timeout(5, TimeUnit.SECONDS)
                .retry(2)
                .flatMap {
                    // The first item must arrive within 5 seconds, and that covers both the
                    // metadata and download requests. retry(2) resubscribes from getRandomImage,
                    // so up to three random photos may be tried. use closes the response body
                    // after decoding.
                    Observable.just(Pair(it.first.use { body -> BitmapFactory
                        .decodeStream(body.byteStream()) },it.second))
                }
                .flatMap { pair ->
                    setWallpaperUseCase.setWallpaper(pair.first, appContext)
                        .flatMapSingle{
                            // The URL is saved only after setWallpaper emits, so a failed set
                            // leaves the previous URL stored.
                            sharedPreferencesHelper.rxSetCurrentWallpaperImageUrl(pair.second)
                        }
                }
                .subscribe(
                    { emitter.onSuccess(Unit)},
                    { emitter.onSuccess(Unit)}
                ))

        }
}
