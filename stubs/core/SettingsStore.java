package core;

/** Stand-in for a library internal that the R8 jumble app.binding.ExpandableCellBinding reaches in a non-app branch (a Dagger provider graph of the ad SDK). */
public class SettingsStore {
}
