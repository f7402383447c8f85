package signout;

/** The module the sign-out confirmation's view model factory is provided from (app.factory3.ViewModelFactory); SignOutConfirmationActivityModule is it. */
public interface SignOutDependency {
}
