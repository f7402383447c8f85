/*
 * Shows a pageable set of feed photos full screen and lets the user set one as wallpaper, share
 * it, download it, favorite it, blur it, or unlock it with premium or a rewarded ad. onCreate
 * inflates the binding, gets the view model from the injected factory, and sends the view-model
 * streams, button clicks and blur-slider changes to PhotoDetailsCallback and related handler
 * objects, each built with its own number. Those handlers call back into public methods here, such
 * as loadCurrentBitmap, downloadPhoto, sharePhoto, updateActionButtons and setWallpaperLoading. A
 * finished rewarded ad sets viewModel.isPremium, and the next onResume publishes a purchase event
 * from it. Subscriptions are released in onPause and onDestroy.
 */
package art.splashy.splashy.features.views.photo_details.views

import app.ads.RewardedAdManager as RewardedAdLoaderUseCase
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.photodetails2.PhotoDetailsAdapter
import app.animation.HideAndShowAction
import app.animation.ShowViewAction
import art.splashy.splashy.R
import art.splashy.splashy.data.models.cells.ZalvoroScreenType
import art.splashy.splashy.data.models.helper.SourceType
import app.binding.GalleryBinding as ActivityPhotoDetailsBinding
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract
import androidx.appcompat.app.AppCompatActivity
import app.base.TaskAdapter
import app.user.ResultHandler
import app.support2.CaseDispatcher as UnlockCallbacks
import app.dialog.SourceMapper
import app.dialog.RateUsDialogFragment as InfoDialog
import app.dialog.ScreenSelectionDialogFragment as PremiumDialog
import app.dialog.BitmapMapper
import app.photo.feed.ResponseHandler
import com.bumptech.glide.request.FutureTarget
import app.wallpaper3.WallpaperEvent as AdPurchaseEvent
import app.rxevents.GridRefreshEvent as PurchaseEvent
import extensions.doOnAnimation
import extensions.onLayoutReady
import extensions.showInfoSnackbar
import extensions.toClicksObs
import extensions.toDisplayName
import extensions.toggleOverlay
import factory.PhotoDetailsViewModelFactory
import com.jakewharton.rxbinding2.widget.RxSeekBar
import io.reactivex.Single
import app.images.MediaSaver
import app.images.PermissionHelper
import favorites.FavoritePhotoTask as WallpaperTask
import app.model.FeedPhoto
import android.os.Parcelable as ArgsHolder
import app.photodetails.DelayedBlurSliderAction
import app.photodetails.LoadPhotoImageAction
import app.photodetails.PhotoDetailsCallback
import app.photodetails.PhotoDetailsResultConsumer
import app.photodetails.PhotoSharedElementCallback
import app.photodetails.ToggleOverlayAction
import app.security.EncryptedPrefsStore as SharedPreferencesHelper
import app.review.ReviewFlow as LaunchReviewFlowUseCase
import app.review.PreferencesHolder as ReviewUseCase
import storage.SaveUnlockedPhotoFunction
import io.reactivex.internal.functions.Functions
import utils.addTo
import utils.appendSuffix
import app.photodetails3.PhotoDetailsCallback as OnPremiumEventsListener
import app.photodetails3.PhotoDetailsViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Besides being the screen, the activity listens to the rate-us dialog, the rewarded-ad manager
 * and the screen-selection dialog, so those objects call straight back into it.
 */
class PhotoDetailsActivity : AppCompatActivity(), InfoDialog.RateUsListener, RewardedAdLoaderUseCase.AdCallback, PremiumDialog.ScreenSelectionListener {

    @Inject lateinit var factory: PhotoDetailsViewModelFactory
    lateinit var viewModel: PhotoDetailsViewModel
    @Inject lateinit var photoDetailsAdapter: PhotoDetailsAdapter
    @Inject lateinit var permissionHelper: PermissionHelper
    @Inject lateinit var sharedPreferencesHelper: SharedPreferencesHelper
    /**
     * Holds the bitmap pipeline started by loadCurrentBitmap, so that onDestroy can dispose it and
     * stop its result from reaching a destroyed activity.
     */
    @JvmField var downloadDisposable: io.reactivex.disposables.Disposable? = null
    @Inject lateinit var launchReviewFlowUseCase: LaunchReviewFlowUseCase
    @Inject lateinit var reviewUseCase: ReviewUseCase
    @Inject lateinit var rewardedAdLoaderUseCase: RewardedAdLoaderUseCase
    /**
     * Only the rewarded-ad state subscription is added here; onDestroy clears the whole container.
     */
    @Inject lateinit var disposables: CompositeDisposable

    /**
     * onBackPressed sets this to false when a back press dismisses the visible loader.
     */
    @JvmField var isLoaderActive: Boolean = false
    /**
     * An in-flight image request that onBackPressed cancels before leaving the screen.
     */
    @JvmField var pendingBitmapRequest: FutureTarget<Bitmap>? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivityPhotoDetailsBinding by lazy {
        ActivityPhotoDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Created on first use with this activity as its listener, so its dismissal arrives in
     * onDismiss.
     */
    val infoDialog: InfoDialog by lazy {
        InfoDialog().also { dialog ->
            dialog.listener = this
        }
    }

    /**
     * Created on first use with this activity as its listener, so the screens the user chooses
     * arrive in onScreensSelected.
     */
    val premiumDialog: PremiumDialog by lazy {
        PremiumDialog().also { dialog ->
            dialog.listener = this
        }
    }

    /**
     * Registered when the activity is constructed, because activity-result launchers must be
     * registered before the activity reaches STARTED.
     */
    val liveWallpaperLauncher: ActivityResultLauncher<LiveWallpaperContract.WallpaperSource> =
        registerForActivityResult(LiveWallpaperContract(), PhotoDetailsCallback(this, 12))

    /**
     * Starts as true and is set to false as the first step of onCreate, so back presses are
     * ignored from then until something sets it to true again.
     */
    @JvmField var initialized: Boolean = true

    /**
     * The Retry event is posted before the photo check, so the view model receives it even when no
     * current photo is found. The chosen screen ids are stored first, and then the wallpaper is
     * applied with the current blur, or -1 when the slider is hidden.
     */
    override fun onScreensSelected(vararg types: ZalvoroScreenType) {
        viewModel.eventSource.setValue(
            PhotoDetailsViewModel.Event.Retry.INSTANCE
        )
        val photo = currentPhoto ?: return
        val blurProgress = currentBlurProgress
        viewModel.sharedPreferences.setSelectedScreenIds(*types)
        viewModel.setWallpaper(photo, blurProgress)
    }

    /**
     * Sets isPremium to true so that the next onResume posts the purchase event. It then runs the
     * unlock pipeline for the current photo on a background scheduler. The pipeline keeps no
     * disposable, and its success value is discarded; only errors are handled, by logging.
     */
    override fun onAdEvent() {
        val analytics = wi.a_2.a(pk.a_2.a)
        analytics.logEvent("ad_finish", null)
        val photo = currentPhoto
        if (photo != null) {
            viewModel.isPremium = true
            val repository = viewModel.unlockPremiumPhoto
            Single.just(photo)
                .subscribeOn(un.a_2.c)
                .map(ResponseHandler.UNLOCKED_PHOTO)
                .map(UnlockCallbacks(repository.unlockedPhotoDataProvider, photo))
                .map(SaveUnlockedPhotoFunction(repository))
                .observeOn(zm.b_2.a())
                .subscribe(Functions.emptyConsumer(), SourceMapper.LOG_PHOTO_ERROR)
        }
    }

    /**
     * Finds the adapter cell whose photoUrl equals the view model's photoId. It is null when no
     * cell matches, and callers then skip their action.
     */
    val currentPhoto: FeedPhoto?
        get() = photoDetailsAdapter.cells.firstOrNull { it.photoUrl == viewModel.photoId }

    // The blur slider only counts while it is shown; -1 means no blur.
    val currentBlurProgress: Int
        get() = if (binding.blurSlider.isVisible) binding.blurSlider.progress else -1

    override fun onBackPressed() {
        // Back presses are ignored until the screen is ready.
        if (!initialized) return
        // While the loader is showing, back only hides the loader and leaves the activity open.
        if (binding.loaderView.isVisible) {
            isLoaderActive = false
            binding.loaderView.hide()
            return
        }
        pendingBitmapRequest?.cancel(true)
        // On API 26 the screen finishes without a shared-element return. On other levels the root
        // is hidden and the photo view of the current page is handed to the exit callback.
        if (Build.VERSION.SDK_INT == 26) {
            finish()
        } else {
            binding.root.isVisible = false
            // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
            // The holder for the current item can be missing, and then photoView is null.
            val recyclerView = binding.photosViewPager.getChildAt(0) as RecyclerView
            val photoView = recyclerView.findViewHolderForAdapterPosition(binding.photosViewPager.currentItem)?.itemView
                ?.findViewById<ImageView>(R.id.photoImageView)
            setExitSharedElementCallback(androidx.core.app.a_2.e_2(PhotoSharedElementCallback(photoView)))
            finishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before anything else, so a back press during setup is ignored.
        initialized = false
        com.google.common.collect.k0_2.i(this)
        super.onCreate(savedInstanceState)
        // The portrait lock is skipped on API 26, which matches the separate API 26 path in
        // onBackPressed.
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(binding.root)
        // The factory has to be injected before this line, because it builds the view model.
        viewModel = ViewModelProvider(this, factory).get(PhotoDetailsViewModel::class.java)

        viewModel.state.observe(this, PhotoDetailsCallback(this, 0))

        viewModel.events.observe(this, PhotoDetailsCallback(this, 1))

        // Keeps the photo's shared-element enter animation to 150 ms.
        window.sharedElementEnterTransition.duration = 150L

        // The stored blur radius sets both the icon and the slider. For example, 0 gives ic_blur
        // and 8 gives ic_blur_active, and the slider starts at that value.
        val progress = sharedPreferencesHelper.blurRadius
        binding.actions.blurButton.setImageResource(
            if (progress == 0) R.drawable.ic_blur else R.drawable.ic_blur_active
        )
        binding.blurSlider.progress = progress

        // The photo load waits until layout is ready, and it carries the delayed blur-slider
        // action with it.
        val loadPhotoImageAction = LoadPhotoImageAction(this, DelayedBlurSliderAction(this))
        onLayoutReady(loadPhotoImageAction)

        binding.photosViewPager.apply {
            adapter = photoDetailsAdapter
            isNestedScrollingEnabled = false
            // ViewPager2 keeps up to three pages on each side of the current page created, so
            // nearby photos are ready when the user swipes.
            offscreenPageLimit = 3
            setCurrentItem(photoDetailsAdapter.cells.indexOf(currentPhoto ?: 0), false)

            sl.a_2(this)
                .subscribeOn(zm.b_2.a())
                .subscribe(
                    PhotoDetailsCallback(this@PhotoDetailsActivity, 2),
                    PhotoDetailsCallback(this@PhotoDetailsActivity, 3),
                    fn.a_2.c
                )

            visibility = View.VISIBLE
        }
        binding.overlayView.toggleOverlay(true, 250L)

        // Each control's click stream goes to its own handler, tagged with a distinct number. The
        // favorite button uses TaskAdapter.LOG_PHOTO_ERROR as its error handler instead of
        // fn.a_2.e.
        binding.actions.setAsWallpaperButton.toClicksObs()
            .subscribe(PhotoDetailsCallback(this, 4), fn.a_2.e, fn.a_2.c)

        binding.actions.shareButton.toClicksObs()
            .subscribe(PhotoDetailsCallback(this, 6), fn.a_2.e, fn.a_2.c)

        binding.actions.favoriteButton.toClicksObs()
            .subscribe(PhotoDetailsCallback(this, 7), TaskAdapter.LOG_PHOTO_ERROR, fn.a_2.c)

        binding.actions.blurButton.toClicksObs()
            .subscribe(PhotoDetailsCallback(this, 8), fn.a_2.e, fn.a_2.c)

        binding.actions.downloadButton.toClicksObs()
            .subscribe(PhotoDetailsCallback(this, 9), fn.a_2.e, fn.a_2.c)

        binding.topBar.backButton.toClicksObs()
            .subscribe(PhotoDetailsCallback(this, 10), fn.a_2.e, fn.a_2.c)

        binding.topBar.infoButton.toClicksObs()
            .subscribe(PhotoDetailsResultConsumer(this, binding, 1), fn.a_2.e, fn.a_2.c)

        // A tap on a photo page runs ToggleOverlayAction with the binding.
        photoDetailsAdapter.onItemClick = ToggleOverlayAction(binding, this)

        // skipInitialValue ignores the value RxBinding emits at subscription, so the stored radius
        // set above is not sent back. The 200 ms debounce sends only the final position of a drag;
        // for example, moving 10→25→40 within 150 ms emits just 40, once the slider has been still
        // for 200 ms.
        RxSeekBar.changeEvents(binding.blurSlider).skipInitialValue()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(zm.b_2.a())
            .subscribe(PhotoDetailsCallback(this, 11), SourceMapper.LOG_PHOTO_ERROR, fn.a_2.c)

        binding.premiumLayout.buyPremium.toClicksObs()
            .subscribe(PhotoDetailsCallback(this, 5), fn.a_2.e, fn.a_2.c)

        // onDestroy sets this back to null, so the ad manager stops holding the activity once it
        // is destroyed.
        rewardedAdLoaderUseCase.adCallback = this
        // Ad state is read on a background scheduler and delivered to the UI handler on another
        // scheduler. The subscription lives in disposables and ends in onDestroy.
        rewardedAdLoaderUseCase.adState
            .subscribeOn(un.a_2.c)
            .observeOn(zm.b_2.a())
            .subscribe(PhotoDetailsResultConsumer(this, binding, 0), TaskAdapter.LOG_PHOTO_ERROR, fn.a_2.c)
            .addTo(disposables)

        binding.premiumLayout.watchAd.toClicksObs()
            .subscribe(UnlockCallbacks(this, binding), fn.a_2.e, fn.a_2.c)
    }

    override fun onDestroy() {
        downloadDisposable?.dispose()
        disposables.clear()
        rewardedAdLoaderUseCase.adCallback = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Disposes the bus subscription that onResume stores in viewModel.subscription, so only
        // one such listener is active while the screen is resumed.
        viewModel.subscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        val analytics = wi.a_2.a(pk.a_2.a)
        androidx.activity.k_2.h(analytics, viewModel.sourceType.analyticsName, "PhotoDetails")
        val model = viewModel
        // A reward earned while the ad was on screen is published once the screen is back.
        if (model.isPremium) {
            model.rxBus.postValue(PurchaseEvent(), PurchaseEvent::class.java)
            model.isPremium = false
        }

        // Replaces viewModel.subscription on every resume, and onPause disposes it.
        model.subscription = model.rxBus
            .observeValue(AdPurchaseEvent::class.java)
            .subscribeOn(un.a_2.c)
            .observeOn(zm.b_2.a())
            .subscribe(
                OnPremiumEventsListener(model, 0),
                OnPremiumEventsListener(model, 1),
                fn.a_2.c
            )
        // distinctUntilChanged drops consecutive equal values before unwrapping. This subscription
        // is added to the view model's own disposables, not to viewModel.subscription.
        androidx.activity.i_2.g(model.rxBus)
            .subscribeOn(un.a_2.c)
            .distinctUntilChanged()
            .map(ResultHandler.UNWRAP_RESULT)
            .observeOn(zm.b_2.a())
            .subscribe(
                OnPremiumEventsListener(model, 2),
                TaskAdapter.LOG_PHOTO_ERROR,
                fn.a_2.c
            ).addTo(model.disposables)
    }

    override fun onDismiss() {
        // Runs when the rate-us dialog is dismissed.
        launchReviewFlowUseCase.launchReviewFlow(this)
    }

    /**
     * The callable and the bitmap mapping run on a background scheduler, and only the final
     * consumer runs after observeOn. The result is stored in downloadDisposable so onDestroy can
     * cancel it.
     */
    fun loadCurrentBitmap() {
        downloadDisposable = Single.fromCallable(WallpaperTask(this))
            .subscribeOn(un.a_2.c)
            .map(BitmapMapper.BITMAP_MAPPER)
            .map(PhotoDetailsCallback(this, 13))
            .observeOn(zm.b_2.a())
            .subscribe(PhotoDetailsCallback(this, 14), TaskAdapter.LOG_PHOTO_ERROR)
    }

    fun downloadPhoto() {
        // Request code 3 ties this permission request to onRequestPermissionsResult, which calls
        // downloadPhoto again once access is granted.
        if (!permissionHelper.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 3)) return
        // Saves whatever bitmap the photo view is showing right now. A non-bitmap drawable gives
        // null, and then compress is skipped.
        val bitmap = (binding.photoImageView.drawable as? BitmapDrawable)?.bitmap
        val photoTitle = photoDetailsAdapter.cells[binding.photosViewPager.currentItem].photoUrl
        val saver = MediaSaver(this)
        val contentResolver = saver.context.contentResolver
        try {
            val stream: FileOutputStream
            // From API 29 the image goes through MediaStore with RELATIVE_PATH set to Pictures, a
            // column that exists only on API 29 and later. Older levels write a file next to the
            // path that MediaSaver.saveImageToGallery returns.
            if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                values.put("_display_name", saver.toString().toDisplayName() + saver.format)
                values.put("mime_type", saver.mediaType + "/" + saver.format)
                values.put("relative_path", Environment.DIRECTORY_PICTURES)
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                var output: OutputStream? = null
                if (uri != null) {
                    output = contentResolver.openOutputStream(uri)
                }
                stream = output as FileOutputStream
            } else {
                val directory = File(MediaSaver.saveImageToGallery(contentResolver, bitmap, photoTitle, photoTitle).toString())
                stream = FileOutputStream(File(directory, "$saver${saver.format}"))
            }
            // JPEG at quality 100. The stream is closed only after compress returns.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
        } catch (e: Exception) {
            rr.a_2.d(e, "Download error")
        }
        showInfoSnackbar(R.string.photo_details_activity_download_photo)
    }

    fun sharePhoto() {
        // Stays null unless a bitmap was written. The share step below checks for null, so nothing
        // is shared when the photo view holds no bitmap.
        var fileName: String? = null
        val photo = currentPhoto
        // The share is logged for analytics before the permission check, so it is logged even when
        // permission is missing.
        if (photo != null) {
            val analytics = wi.a_2.a(pk.a_2.a)
            val analyticsName = viewModel.sourceType.analyticsName
            val params = androidx.appcompat.app.d_2(27)
            androidx.activity.j_2.a(params, "imageId", photo.id, photo, "sourceUrl")
            params.F("listType", analyticsName)
            analytics.logEvent("photo_details_share", params.u as Bundle)
        }
        // Request code 4 makes onRequestPermissionsResult call sharePhoto again once access is
        // granted.
        if (!permissionHelper.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 4)) return
        val bitmap = (binding.photoImageView.drawable as? BitmapDrawable)?.bitmap
        if (bitmap != null) {
            // Slashes are removed so the source id cannot add directory levels to the path. For
            // example, "abc/123" becomes abc123.jpg in cache/images.
            fileName = currentPhoto?.photoIdFromSource?.replace("/", "") ?: ""
            val directory = File(cacheDir, "images")
            directory.mkdirs()
            val stream = FileOutputStream("$directory/$fileName.jpg")
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
        }

        if (fileName != null) {
            val directory = File(cacheDir, "images")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, appendSuffix(fileName, ".jpg"))
            // Shares the cached file through the app's FileProvider authority, not as a raw file
            // path.
            val uri = FileProvider.getUriForFile(this, "art.splashy.splashy.fileprovider", file)
            if (uri != null) {
                // FLAG_GRANT_READ_URI_PERMISSION gives the app the user picks read access to the
                // content URI, and the MIME type comes from the provider.
                val intent = Intent().setAction(Intent.ACTION_SEND)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(uri, contentResolver.getType(uri))
                    .putExtra(Intent.EXTRA_STREAM, uri)

                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.share_photo_dialog_title)
                    )
                )
            }
        }
    }

    /**
     * Premium users always see the action bar at once, fully visible and in place, with no
     * animation. For other users, the panel that is not needed fades out while moving 50 px down,
     * and the listeners passed to doOnAnimation receive both views to swap them.
     */
    fun updateActionButtons(feedPhoto: FeedPhoto) {
        binding.run {
            if (viewModel.user.isPremium) {
                premiumLayout.root.isVisible = false
                actions.root.isVisible = true
                actions.root.alpha = 1.0f
                actions.root.translationY = 0.0f
                androidx.activity.i_2.b(actions.root, true)
                return
            }
            val animator: ViewPropertyAnimator
            // A premium photo hides the actions and enables the premium layout. A free photo does
            // the opposite.
            if (feedPhoto.isPremium) {
                androidx.activity.i_2.b(actions.root, false)
                premiumLayout.root.isEnabled = true
                val show: View = premiumLayout.root
                val hide: View = actions.root
                animator = hide.animate().translationY(50.0f).alpha(0.0f)
                animator.doOnAnimation(ShowViewAction(hide), HideAndShowAction(hide, show))
            } else {
                androidx.activity.i_2.b(actions.root, true)
                premiumLayout.root.isEnabled = false
                val show: View = actions.root
                val hide: View = premiumLayout.root
                animator = hide.animate().translationY(50.0f).alpha(0.0f)
                animator.doOnAnimation(ShowViewAction(hide), HideAndShowAction(hide, show))
            }
            // Both branches share the same 100 ms accelerate-decelerate timing.
            animator.setInterpolator(AccelerateDecelerateInterpolator()).duration = 100L
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a denial in the first result stops here. An empty results array goes on to the when
        // below.
        if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) return
        // Codes 3 and 4 are the ones passed by downloadPhoto and sharePhoto, so granting access
        // reruns that action.
        when (requestCode) {
            3 -> this.downloadPhoto()
            4 -> this.sharePhoto()
        }
    }

    fun setFavoriteIcon(isFavorite: Boolean) {
        binding.actions.favoriteButton.setImageResource(
            if (isFavorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite
        )
    }

    /**
     * When loading is true, the loader is hidden and the button scales up to full size, becoming
     * clickable only when the animation ends. When loading is false, the loader is shown and the
     * button shrinks to zero and stays unclickable. Returns the set-as-wallpaper button.
     */
    fun setWallpaperLoading(loading: Boolean): ImageView {
        return binding.actions.run {
            setWallpaperLoader.isGone = loading
            setAsWallpaperButton.apply {
                isClickable = false
                animate()
                    .scaleX(if (loading) 1.0f else 0.0f)
                    .scaleY(if (loading) 1.0f else 0.0f)
                    .setDuration(200L)
                    .doOnAnimation(onEnd = {
                        isClickable = loading
                    })
            }
        }
    }

    /**
     * The photo URL and source type passed to this screen, with value equality on both fields.
     */
    class Args(@JvmField val photoUrl: String, @JvmField val sourceType: SourceType)
        : ArgsHolder {

        override fun describeContents(): Int {
            return 0
        }

        public override fun equals(other: Any?): Boolean {
            return if (this === other) true else {
                other is Args &&
                        photoUrl == other.photoUrl &&
                        sourceType == other.sourceType
            }
        }

        override fun hashCode(): Int {
            var result = photoUrl.hashCode()
            result = 31 * result + sourceType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Args(photoUrl=$photoUrl, sourceType=$sourceType)"
        }

        companion object {
            /**
             * Reads the two strings in the same order writeToParcel writes them. The source type
             * is restored with valueOf from its name, and a null string fails the !! check.
             */
            @JvmField val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    return Args(
                        parcel.readString()!!,
                        SourceType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        /**
         * The enum is written by name, which CREATOR turns back into the enum with valueOf.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(photoUrl)
            parcel.writeString(sourceType.name)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
