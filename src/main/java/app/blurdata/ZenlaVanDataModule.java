package app.blurdata;

/** The module SwitchingProvider's id 4 (a tutorial view model factory) is provided from; it holds nothing. */
public interface ZenlaVanDataModule {
}
