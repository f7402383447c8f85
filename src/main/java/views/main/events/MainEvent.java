package views.main.events;

/**
 * What the home screen's view model (StartupViewModel) tells the home screen; MainActivityListener
 * routes each one. The view model's files call them ErrorEvent, UpdateRequired, SyncDone, ShowRateUs,
 * ShowTutorial, ShowReady and ShowEmpty.
 */
public abstract class MainEvent {
    /** Something failed: the loader goes and a generic error shows. */
    public static final class Failure extends MainEvent {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }

    /** The settings ask for a newer app version: the forced update screen opens. */
    public static final class MandatoryUpdate extends MainEvent {
        public static final MandatoryUpdate INSTANCE = new MandatoryUpdate();
    }

    /** A wallpaper sync finished: a short "wallpaper set" note. */
    public static final class WallpaperSet extends MainEvent {
        public static final WallpaperSet INSTANCE = new WallpaperSet();
    }

    /** Offers premium in a dialog. */
    public static final class PromotePremium extends MainEvent {
        public static final PromotePremium INSTANCE = new PromotePremium();
    }

    /** An existing user has not seen the live wallpaper tutorial yet. */
    public static final class LiveWallpaperTutorial extends MainEvent {
        public static final LiveWallpaperTutorial INSTANCE = new LiveWallpaperTutorial();
    }

    /** The shuffled photo is ready and the live wallpaper is not running: the system picker opens. */
    public static final class LaunchLiveWallpaper extends MainEvent {
        public static final LaunchLiveWallpaper INSTANCE = new LaunchLiveWallpaper();
    }

    /** A rate-us request is pending: the rate-us dialog shows. */
    public static final class ShowDialog extends MainEvent {
        public static final ShowDialog INSTANCE = new ShowDialog();
    }

    /** The shuffle found no photo in the feed. */
    public static final class NoAvailablePhotos extends MainEvent {
        public static final NoAvailablePhotos INSTANCE = new NoAvailablePhotos();
    }
}
