package core;

/** Stand-in for a library internal that the R8 jumble app.binding.PriceCardBinding reaches in a non-app branch: the ad SDK's subcomponent builder. */
public interface SubcomponentBuilder {
    SubcomponentBuilder requestModule(RequestModule module);

    SubcomponentBuilder environmentModule(EnvironmentModule module);

    Subcomponent create();
}
