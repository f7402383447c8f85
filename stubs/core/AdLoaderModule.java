package core;

/** Stand-in for an AdMob internal (play-services-ads is not served) that the R8 jumble app.binding.MainScreenBinding reaches in its ad branch (a module of its ad-loader graph). */
public class AdLoaderModule {
}
