package signout;

/** Dagger module of the sign-out confirmation screen: its view model factory (ViewModelFactoryProvider); it holds no state. */
public final class SignOutConfirmationActivityModule implements SignOutDependency {
}
