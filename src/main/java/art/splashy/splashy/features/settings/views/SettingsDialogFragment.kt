/*
 * A dialog lets the user choose how often the wallpaper changes and, on API 24 and above, whether
 * the home and lock screen wallpapers change, saving each choice and restarting background work.
 * Dagger fills the preferences helper and the use case in onAttach. onStart loads the saved values
 * into the controls, then subscribes Rx streams that onStop clears. Each stream blocks back
 * navigation while a write runs and unblocks it on success or error. Seek bar positions fall into
 * buckets of 30, from 0–29 for 15 minutes up to 180 and above for 1440 minutes.
 */
package art.splashy.splashy.features.settings.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import art.splashy.splashy.R
import art.splashy.splashy.commons.use_cases.StartBackgroundWallpaperChangerUseCase
import art.splashy.splashy.data.persistence.SharedPreferencesHelper
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxSeekBar
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_settings.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SettingsDialogFragment : DialogFragment() {

    @Inject
    lateinit
    var startBackgroundWallpaperChangerUseCase: StartBackgroundWallpaperChangerUseCase

    @Inject
    lateinit
    var sharedPreferencesHelper: SharedPreferencesHelper

    private val disposables = CompositeDisposable()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature is removed and the window background made transparent, so only the
        // inflated layout is drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // rather than in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentTheme)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so the injected fields are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // The saved progress is set before the listeners subscribe, so it reaches the seek bar
        // stream as its initial event, which skip(1) drops. Both run on every start because onStop
        // clears the subscriptions.
        setupUI()
        setupListeners()
    }

    override fun onStop() {
        // clear rather than dispose keeps the composite usable for the next onStart. Back
        // navigation is re-enabled in case a write was cut off while the dialog was locked.
        disposables.clear()
        toggleBackNavigationAbility(true)
        super.onStop()
    }

    private fun setupUI() {
        setupWallpaperCheckBoxes()
        // For example, a stored 60 minutes maps to position 75, inside the 60–89 bucket, so
        // reading the bar back gives 60 again.
        changeWallpaperIntervalSeekBar.progress = getInitialChangeWallpaperInterval()
    }

    private fun setupWallpaperCheckBoxes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wallpaperCheckBox.visibility = View.VISIBLE
            lockScreenWallpaperCheckBox.visibility = View.VISIBLE
            changeWallpaperTypeTextView.visibility = View.VISIBLE

            // Below API 24 these boxes stay in their layout state and are not loaded from
            // preferences.
            wallpaperCheckBox.isChecked = sharedPreferencesHelper.shouldWallpaperChange
            lockScreenWallpaperCheckBox.isChecked = sharedPreferencesHelper.shouldLockScreenWallpaperChange
        }
    }

    @SuppressLint("CheckResult")
    private fun setupListeners() {
        disposables.add(RxSeekBar.changeEvents(changeWallpaperIntervalSeekBar)
            .map { it.view().progress }
            .map {
                // The label updates on every event, including the initial one, so it matches the
                // saved value on open.
                mapSeekerIntervalToString(it).apply {
                    changeWallpaperIntervalTextView.text = this
                }
            }
            .skip(1)
            .doOnNext {
                // Thanks to skip(1), only user moves lock back navigation.
                toggleBackNavigationAbility(false)
            }
            .debounce(1, TimeUnit.SECONDS)
            .flatMap { sharedPreferencesHelper.rxSetShouldSkipFirstScheduledWork(true).toObservable() }
            .filter { it.compareTo(true) == 0 }
            .map { getChangeIntervalInMinutes(changeWallpaperIntervalSeekBar.progress) }
            .flatMap {
                // After the bar rests for one second, the skip-first-scheduled-work flag is
                // written. Only when that write reports true is the interval read from the current
                // progress and saved, and only a true result from that second write starts the
                // worker.
                sharedPreferencesHelper.rxSetWallpaperChangeInterval(it).toObservable()
            }
            .filter { it.compareTo(true) == 0 }
            .map {
                startBackgroundWallpaperChangerUseCase.startWorkerForWallpaperChange(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showSnackbarForSettingsChanged()
                toggleBackNavigationAbility(true)
            }, {
                // An error ends this stream, so later seek bar moves are not saved until the next
                // onStart subscribes again.
                toggleBackNavigationAbility(true)
            }))

        // throttleFirst keeps the first tap in each 300 ms window, so a double tap dismisses once.
        disposables.add(RxView.clicks(backImageView)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            })

        disposables.add(RxView.clicks(wallpaperCheckBox)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .doOnNext {
                toggleBackNavigationAbility(false)
            }
            .flatMap {
                // isChecked is read when the click arrives, after the box has toggled, so the new
                // state is saved.
                sharedPreferencesHelper.rxSetShouldWallpaperChange(wallpaperCheckBox.isChecked).toObservable()
            }
            .filter { it.compareTo(true) == 0 }
            .map {
                onCheckBoxChanged()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showSnackbarForSettingsChanged()
                toggleBackNavigationAbility(true)
            }, {
                toggleBackNavigationAbility(true)
            }))

        disposables.add(RxView.clicks(lockScreenWallpaperCheckBox)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .doOnNext {
                toggleBackNavigationAbility(false)
            }
            .flatMap {
                // Same flow as the home screen box, writing the lock screen preference instead.
                sharedPreferencesHelper.rxSetShouldLockScreenWallpaperChange(lockScreenWallpaperCheckBox.isChecked)
                    .toObservable()
            }
            .filter { it.compareTo(true) == 0 }
            .map { onCheckBoxChanged() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showSnackbarForSettingsChanged()
                toggleBackNavigationAbility(true)
            }, {
                toggleBackNavigationAbility(true)
            }))
    }

    private fun showSnackbarForSettingsChanged() {
        val snackbar = Snackbar.make(
            parentLayout,
            R.string.settings_fragment_settings_saved_message,
            Snackbar.LENGTH_LONG
        ).apply {
            // The snackbar background is cleared so only its text and layout show over the dialog.
            view.setBackgroundColor(Color.TRANSPARENT)
        }
        snackbar.show()
    }

    private fun onCheckBoxChanged() {
        // Unchecking both boxes stops all work. Any other combination restarts the worker with
        // true.
        if (!wallpaperCheckBox.isChecked && !lockScreenWallpaperCheckBox.isChecked) {
            startBackgroundWallpaperChangerUseCase.stopAllWork()
        } else {
            startBackgroundWallpaperChangerUseCase.startWorkerForWallpaperChange(true)
        }
    }

    /**
     * Uses the same buckets as getChangeIntervalInMinutes, so the label always names the interval
     * that gets saved. For example, 100 falls in 90–119 and reads as three hours.
     */
    private fun mapSeekerIntervalToString(seekerValue: Int): String {
        return when {
            seekerValue < 30 -> {
                getString(R.string.fifteen_minutes)
            }
            seekerValue < 60 -> {
                getString(R.string.thirty_minutes)
            }
            seekerValue < 90 -> {
                getString(R.string.one_hour)
            }
            seekerValue < 120 -> {
                getString(R.string.three_hours)
            }
            seekerValue < 150 -> {
                getString(R.string.six_hours)
            }
            seekerValue < 180 -> {
                getString(R.string.twelve_hours)
            }
            else -> {
                getString(R.string.twenty_four_hours)
            }
        }
    }

    // Maps the stored interval in minutes to a seek bar position inside the matching range
    private fun getInitialChangeWallpaperInterval(): Int {
        // Any value not listed, 1440 included, maps to 195, the top bucket.
        return when (sharedPreferencesHelper.wallpaperChangeIntervalInMinutes) {
            15 -> {
                15
            }
            30 -> {
                45
            }
            60 -> {
                75
            }
            180 -> {
                105
            }
            360 -> {
                135
            }
            720 -> {
                165
            }
            else -> {
                195
            }
        }
    }

    private fun toggleBackNavigationAbility(enabled: Boolean) {
        backImageView.isEnabled = enabled
        // With isCancelable false, neither the back key nor a tap outside closes the dialog.
        isCancelable = enabled
    }

    /**
     * For example, position 100 is in 90–119 and gives 180 minutes, and positions 180 and above
     * give 1440.
     */
    private fun getChangeIntervalInMinutes(seekerValue: Int): Int {
        return when {
            seekerValue < 30 -> {
                15
            }
            seekerValue < 60 -> {
                30
            }
            seekerValue < 90 -> {
                60
            }
            seekerValue < 120 -> {
                180
            }
            seekerValue < 150 -> {
                360
            }
            seekerValue < 180 -> {
                720
            }
            else -> {
                1440
            }
        }
    }
}
