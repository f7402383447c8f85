/*
 * Shows a background image and lets the user fetch a random Unsplash photo, download and decode
 * it, set it as the device wallpaper and save its URL. Taps on the change button drive one Rx
 * chain through those steps; the chain then updates the view and reschedules the background
 * worker. On resume the saved URL is loaded with Picasso. If no URL is saved, or loading fails,
 * the code clicks the change button itself to reuse the same chain. The isFirstLaunch flag links
 * onCreate and onResume, and WorkManager state for the unique worker triggers a reload.
 */
package art.splashy.splashy.features.main.views

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import art.splashy.splashy.R
import art.splashy.splashy.commons.use_cases.SetWallpaperUseCase
import art.splashy.splashy.commons.use_cases.StartBackgroundWallpaperChangerUseCase
import art.splashy.splashy.data.persistence.SharedPreferencesHelper
import art.splashy.splashy.data.services.UnsplashService
import art.splashy.splashy.features.settings.views.SettingsDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_main.*
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements HasSupportFragmentInjector so Dagger can inject the fragments this activity hosts,
 * such as the settings dialog, from fragmentInjector.
 */
class MainActivity : AppCompatActivity(),
        HasSupportFragmentInjector {
    override fun supportFragmentInjector(): AndroidInjector<Fragment> =
            fragmentInjector

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var unsplashService: UnsplashService

    @Inject
    lateinit var startBackgroundWallpaperChangerUseCase: StartBackgroundWallpaperChangerUseCase

    @Inject
    lateinit var settingsDialogFragment: SettingsDialogFragment

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var setWallpaperUseCase: SetWallpaperUseCase


    /**
     * URL of the image now in backgroundImageView, empty until one is shown; loadImageWithPicasso
     * compares against it to avoid reloading the same image.
     */
    private var currentImageUrl: String = ""

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because fragments restored there may request
        // fragmentInjector, which must already be set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupListeners()
        observeBackgroundWork()

        // On first launch the worker is queued to run at once instead of fetching here;
        // observeBackgroundWork reloads the image once that run starts.
        if (sharedPreferencesHelper.isFirstLaunch) {
            startBackgroundWallpaperChangerUseCase.startWorkerForWallpaperChange(shouldRunImmediately = true)
        }

    }

    override fun onResume() {
        super.onResume()
        // onResume follows onCreate, so on first launch the flag is still true here; it is cleared
        // rather than fetching, and every later resume fetches.
        if (!sharedPreferencesHelper.isFirstLaunch) {
            fetchBackgroundImage()
        } else {
            sharedPreferencesHelper.isFirstLaunch = false
        }

    }

    @SuppressLint("CheckResult")
    private fun setupListeners() {

        // throttleFirst accepts a tap and drops any further taps in the next 300 ms; the loader is
        // shown on the main thread before the network work moves to io.
        RxView.clicks(changeWallpaperImageButton)
                .throttleFirst(
                        300,
                        TimeUnit.MILLISECONDS
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    showLoaderForSetWallpaper()
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    unsplashService.getRandomImage()
                }
                .flatMap {

                    // Only the regular size URL is used; a null one becomes an error that reaches
                    // doOnError and then retry.
                    if (it.urls.regular != null) {
                        // Zipping the body with its URL carries the URL forward so it can be saved
                        // after the wallpaper is set.
                        Observable.zip(
                                unsplashService.getImage(it.urls.regular),
                                Observable.just(it.urls.regular),
                                BiFunction { t1: ResponseBody, t2: String ->
                                    Pair(t1, t2)
                                }
                        )
                    } else {
                        Observable.error(Throwable("null"))
                    }
                }
                .flatMap {
                    // use closes the response body once the stream has been decoded into a Bitmap.
                    val covert = it.first.use { body -> BitmapFactory.decodeStream(
                            body.byteStream()
                    ) }
                    // Emits ((bitmap, url), result) once setWallpaper emits, so the next steps get
                    // both the image and its URL.
                    Observable
                            .just(Pair(covert, it.second))
                            .zipWith(
                                    setWallpaperUseCase.setWallpaper(covert, applicationContext),
                                    BiFunction { t1: Pair<Bitmap, String>, t2: Boolean ->
                                        Pair(t1, t2)
                                    }
                            )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Runs on the main thread because of the observeOn above, so the snackbar and
                    // button can be touched safely.
                    showSnackbarForErrorOnWallpaperChange()
                    hideLoaderForSetWallpaper()
                }
                // keep listening for clicks after a failed attempt
                .retry()
                .flatMap {
                    // Waits for the URL write to emit, swaps its value for the URL, and pairs it
                    // with the bitmap as (url, bitmap).
                    Observable.zip(
                            sharedPreferencesHelper
                                    .rxSetCurrentWallpaperImageUrl(it.first.second)
                                    .toObservable()
                                    .map { _ ->
                                        it.first.second
                                    },
                            Observable.just(it.first.first),
                            BiFunction { t1: String, t2: Bitmap ->
                                Pair(t1, t2)
                            })
                }
                .subscribe(
                        {
                            // Storing the URL means a later fetchBackgroundImage with the same
                            // saved URL skips Picasso.
                            currentImageUrl = it.first

                            backgroundImageView.setImageBitmap(it.second)

                            showSnackbarForSuccessfulWallpaperChanged()
                            hideLoaderForSetWallpaper()
                            hideLoader()

                            // Written before the worker is rescheduled without an immediate run,
                            // since the wallpaper was just changed by hand.
                            sharedPreferencesHelper.shouldSkipFirstScheduledWork = true

                            startBackgroundWallpaperChangerUseCase.startWorkerForWallpaperChange(shouldRunImmediately = false)


                        },
                        {

                        }
                )

        // Settings taps use the same 300 ms throttle.
        RxView.clicks(settingsImageView)
                .throttleFirst(
                        300,
                        TimeUnit.MILLISECONDS
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showSettingsDialog()
                }

        RxView.clicks(unsplashLogoImageView)
                .throttleFirst(
                        300,
                        TimeUnit.MILLISECONDS
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openUrl("https://unsplash.com")
                }
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW.
     */
    private fun openUrl(url: String) {
        startActivity(
                Intent(Intent.ACTION_VIEW,
                        Uri.parse(url))
        )
    }

    private fun showSettingsDialog() {
        // The injected dialog is a single instance. If the tag is already in the fragment manager,
        // it is shown through a transaction instead of being added a second time.
        val fragment = supportFragmentManager.findFragmentByTag("settings_fragment")
        if (fragment != null) {
            supportFragmentManager
                    .beginTransaction()
                    .show(fragment)
                    .commit()
        } else {
            settingsDialogFragment
                    .show(
                            supportFragmentManager,
                            "settings_fragment"
                    )
        }


    }

    private fun loadImageWithPicasso(url: String) {

        // Skips the load when the URL is already shown, for example on a resume after a change
        // made in this session.
        if (currentImageUrl != url) {

            picasso
                    .load(url)
                    .fit()
                    .into(backgroundImageView, object : Callback {
                        override fun onSuccess() {
                            currentImageUrl = url

                            hideLoader()
                            hideLoaderForSetWallpaper()
                        }

                        override fun onError(e: Exception?) {
                            // If the saved image cannot load, a fresh random image is fetched
                            // through the change-button chain.
                            changeWallpaperImageButton.performClick()
                        }

                    })
        }
    }

    @SuppressLint("CheckResult")
    internal fun fetchBackgroundImage() {
        sharedPreferencesHelper.rxGetCurrentWallpaperImageUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An empty saved URL means no image has been stored yet, so a new one is
                    // fetched.
                    if (it == "") {
                        changeWallpaperImageButton.performClick()
                    } else {
                        loadImageWithPicasso(it)
                    }
                }
    }

    // Reloads the background a few seconds after the scheduled worker starts running
    private fun observeBackgroundWork() {
        // Observing with this activity as owner ties the subscription to its lifecycle.
        WorkManager
                .getInstance()
                .getWorkInfosForUniqueWorkLiveData(
                        "worker_splashy_unique_id"
                )
                .observe(
                        this,
                        Observer { t: List<WorkInfo> ->
                            val workInfo = t.firstOrNull() ?: return@Observer

                            // Only RUNNING triggers a reload; every other state is ignored.
                            when (workInfo.state) {

                                WorkInfo.State.RUNNING -> {
                                    // Waits 3 s after the worker starts, then rereads the saved
                                    // URL; if it differs from currentImageUrl, Picasso loads the
                                    // new image. fetchBackgroundImage moves to the main thread
                                    // itself, so the timer thread does not matter.
                                    Single.timer(
                                            3,
                                            TimeUnit.SECONDS)
                                            .subscribe { _ ->
                                                fetchBackgroundImage()
                                            }
                                }

                                else -> {
                                }

                            }

                        }
                )
    }

    /**
     * Hides the button while the spinner shows, so it cannot be tapped again during the change.
     */
    private fun showLoaderForSetWallpaper() {
        changeWallpaperImageButton.visibility = View.GONE
        loadingViewForSetBackground.visibility = View.VISIBLE
    }

    /**
     * Restores the button and hides the spinner, after either success or failure.
     */
    private fun hideLoaderForSetWallpaper() {
        changeWallpaperImageButton.visibility = View.VISIBLE
        loadingViewForSetBackground.visibility = View.GONE
    }

    private fun showSnackbarForSuccessfulWallpaperChanged() {
        Snackbar
                .make(
                        findViewById(android.R.id.content),
                        R.string.main_activity_wallpaper_set_successfully,
                        Snackbar.LENGTH_LONG)
                .apply {
                    // Clears the snackbar background so the wallpaper shows behind the message.
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
                .show()
    }

    private fun showSnackbarForErrorOnWallpaperChange() {
        Snackbar
                .make(
                        findViewById(android.R.id.content),
                        R.string.main_activity_wallpaper_set_error,
                        Snackbar.LENGTH_LONG)
                .setAction(
                        R.string.main_activity_wallpaper_set_error_action_text,
                        {
                            // The retry action clicks the change button, which the chain still
                            // listens to because of retry.
                            changeWallpaperImageButton.performClick()

                        })
                .apply {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
                .show()
    }

    /**
     * Hides the first-load indicators; they are cleared after an image is shown, either from
     * Picasso or from the change chain.
     */
    private fun hideLoader() {
        loadingTextView.visibility = View.GONE
        loadingView.visibility = View.GONE
    }

}
