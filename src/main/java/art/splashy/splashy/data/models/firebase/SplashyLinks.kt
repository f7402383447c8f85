/*
 * Holds the app's outbound links and contact address, with a built-in default for each one.
 */
package art.splashy.splashy.data.models.firebase

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; the Gson
 * annotation reads the JSON key "facebookAndroidApp" into facebookApp.
 */
data class SplashyLinks(
    var privacy: String? = "https://app.example/privacy",
    var terms: String? = "https://app.example/terms",
    var contact: String? = "hello@app.example",
    var web: String? = "https://app.example",
    var facebook: String? = "https://www.facebook.com/example.page/",
    @field:b_2("facebookAndroidApp")
    var facebookApp: String? = "fb://page/000000000000000",
    var instagram: String? = "https://www.instagram.com/example_page/",
    var autochangeInfo: String? = "https://dontkillmyapp.com/",
)
