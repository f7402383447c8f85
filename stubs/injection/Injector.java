package injection;

/** The name some injector classes use for dagger.android.AndroidInjector, raw (any instance): the real interface and its Factory, for Object. */
public interface Injector extends dagger.android.AndroidInjector<Object> {
    interface Factory extends dagger.android.AndroidInjector.Factory<Object> {
    }
}
