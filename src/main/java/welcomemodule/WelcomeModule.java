package welcomemodule;

/** Dagger module of the welcome screen: its view model factory; it holds no state. */
public final class WelcomeModule {
}
