package welcomestate;

/**
 * Where the welcome screen sends the user, from the stored tutorial step: TutorialStepOne to the
 * Zalvoro wallpapers tutorial, TutorialStepTwo (that tutorial done) to the login screen.
 */
public abstract class WelcomeState {
    public static final class TutorialStepOne extends WelcomeState {
        public static final TutorialStepOne INSTANCE = new TutorialStepOne();
    }

    public static final class TutorialStepTwo extends WelcomeState {
        public static final TutorialStepTwo INSTANCE = new TutorialStepTwo();
    }
}
