package core;

/** Stand-in for an AdMob session service that the R8 jumble app.binding.GenericBinding (kind 5) keeps; play-services-ads is not served. */
public class SessionState {
}
