/*
 * A Supplier that builds one of ten object kinds from six injected providers, chosen by the type
 * code fixed at construction. The constructor stores the providers in order, and get() switches on
 * type to build the matching class. For most slots it calls the provider's own get(); for some it
 * first casts the slot to a narrower supplier type and calls that type's get(). Each get() call
 * constructs a new top-level object. Some cases skip slots and use ModuleConstants.dispatcher or a
 * fresh Interceptor instead.
 */
package media.analytics;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements Supplier {

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    // Selects which object get() builds.
    public final int type;

    /**
     * Every branch, the default included, assigns the six slots in parameter order. That leaves
     * type as the only value that changes what get() does.
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int type) {
        this.type = type;
        switch (type) {
            case 1:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            case 2:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            case 3:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            case 4:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            case 5:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            case 6:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            case 7:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            case 8:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            case 9:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
                break;
            default:
                firstProvider = provider;
                secondProvider = provider2;
                thirdProvider = provider3;
                fourthProvider = provider4;
                fifthProvider = provider5;
                sixthProvider = provider6;
        }
    }

    @Override
    public final Object get() {
        // Type 0 reaches this switch through the constructor's default branch, since the
        // constructor has no case 0.
        switch (this.type) {
            // All six slots are read through their own get() and cast. A provider that yields the
            // wrong type fails with ClassCastException here, not at construction.
            case 0:
                return new ServiceBundle(
                        (EventHub) firstProvider.get(),
                        (EventRelay) secondProvider.get(),
                        (EventQueue) thirdProvider.get(),
                        (EventFilter) fourthProvider.get(),
                        (EventLog) fifthProvider.get(),
                        (EventMonitor) sixthProvider.get());
            // Slots one, four and five are cast to supplier types and their typed get() is called.
            // An injected provider of another kind fails that cast.
            case 1:
                return new Engine(
                        ((ContextSupplier) firstProvider).get(),
                        (SessionConfig) secondProvider.get(),
                        (Repository) thirdProvider.get(),
                        ((EndpointSupplier) fourthProvider).get(),
                        ((TransportSupplier) fifthProvider).get(),
                        (ListenerRegistry) sixthProvider.get());
            // Slots four and five are reached through typed suppliers, and the remaining slots
            // through plain get() with casts.
            case 2:
                return new com.google.android.gms.internal.ads.sg_2(
                        (Tracker) firstProvider.get(),
                        (Reporter) secondProvider.get(),
                        (Sink) thirdProvider.get(),
                        ((AppContextSupplier) fourthProvider).get(),
                        ((CredentialsSupplier) fifthProvider).get(),
                        (com.google.android.gms.internal.ads.pg_2) sixthProvider.get());
            // The third slot must yield a String. The other five are cast to the Session
            // constructor's types.
            case 3:
                return new Session(
                        (Context) firstProvider.get(),
                        (Settings) secondProvider.get(),
                        (String) thirdProvider.get(),
                        (Store) fourthProvider.get(),
                        (Registry) fifthProvider.get(),
                        (Cache) sixthProvider.get());
            // The first slot is not read. The dispatcher comes from ModuleConstants.dispatcher,
            // and a null there throws NullPointerException with the message shown.
            case 4:
                TaskDispatcher dispatcher = ModuleConstants.dispatcher;
                Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
                return new Poller(
                        dispatcher,
                        (ScheduledExecutorService) secondProvider.get(),
                        (String) thirdProvider.get(),
                        (Context) fourthProvider.get(),
                        ((PolicySupplier) fifthProvider).get(),
                        (Dispatcher) sixthProvider.get());
            // Uses slots one, two, five and six. Slot two's get() is not called: it is cast to
            // HolderSupplier and the is_gbid flag is read from its module's request extras.
            case 5: {
                AppConfig appConfig = (AppConfig) firstProvider.get();
                boolean isGbid = ((RequestBundle) ((HolderSupplier) secondProvider).module.request).extras.getBoolean("is_gbid");
                // A new tg_2 is built on every call with the fixed argument 6.
                com.google.android.gms.internal.ads.tg_2 marker = new com.google.android.gms.internal.ads.tg_2(6);
                TaskDispatcher taskDispatcher = ModuleConstants.dispatcher;
                Objects.requireNonNull(taskDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                return new Authenticator(
                        appConfig,
                        isGbid,
                        marker,
                        taskDispatcher,
                        ((KeySupplier) fifthProvider).get(),
                        (ScheduledExecutorService) sixthProvider.get());
            }
            // The sixth slot is unused. Each call supplies a new Interceptor.
            case 6:
                return new Pipeline(
                        (Context) firstProvider.get(),
                        (Executor) secondProvider.get(),
                        (Dispatcher) thirdProvider.get(),
                        ((MapSupplier) fourthProvider).get(),
                        (Pool) fifthProvider.get(),
                        new Interceptor());
            // The sixth slot is cast to CredentialsSupplier and its typed get() provides the last
            // argument.
            case 7:
                return new com.google.android.gms.internal.ads.bi_2(
                        (Dispatcher) firstProvider.get(),
                        (Context) secondProvider.get(),
                        (String) thirdProvider.get(),
                        (Pipeline) fourthProvider.get(),
                        (Pool) fifthProvider.get(),
                        ((CredentialsSupplier) sixthProvider).get());
            // Same shape as case 6, except the fourth slot is read through SecondaryMapSupplier.
            case 8:
                return new Scanner(
                        (Context) firstProvider.get(),
                        (Executor) secondProvider.get(),
                        (Dispatcher) thirdProvider.get(),
                        ((SecondaryMapSupplier) fourthProvider).get(),
                        (Pool) fifthProvider.get(),
                        new Interceptor());
            // Any type other than 0 through 8, negatives included, builds a Store.
            default:
                return new Store(
                        (Context) firstProvider.get(),
                        (Executor) secondProvider.get(),
                        (Dispatcher) thirdProvider.get(),
                        (Registry) fourthProvider.get(),
                        (Cache) fifthProvider.get(),
                        new Interceptor());
        }
    }
}
