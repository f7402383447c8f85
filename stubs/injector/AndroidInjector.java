package injector;

/** The name the injector classes use for dagger.android.AndroidInjector, raw (any instance): the real interface and its Factory, for Object. */
public interface AndroidInjector extends dagger.android.AndroidInjector<Object> {
    interface Factory extends dagger.android.AndroidInjector.Factory<Object> {
    }
}
