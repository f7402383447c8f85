package core;

/** Stand-in for a library internal that the R8 jumble app.binding.PriceCardBinding reaches in a non-app branch (play-services-ads is not served). */
public class ListenerModule {
}
