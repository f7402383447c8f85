/*
 * Bundles many unrelated two-operand callbacks into one class. Each constructor stores a fixed
 * kind code plus two operands, and the interface method the caller invokes decides which behavior
 * runs, together with kind where that method switches on it. accept, apply and execute switch on
 * kind; subscribe, onComplete, then and get ignore it and assume the operands of one particular
 * constructor. The branches cover a Firebase sign-in and login flow, building the settings list,
 * wallpaper, ad and photo handling, analytics logging, reading batched events with their metadata
 * from SQLite, and an LRU garbage collection pass over a SQLite cache. Every branch casts first
 * and second back to the types its constructor took, so reaching a branch with another pairing
 * ends in a ClassCastException. All three fields are final, so each switching method always picks
 * the same branch for a given instance.
 */
package app.support2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.commons.custom.views.LoaderView;
import art.splashy.splashy.data.billing.models.api.responses.ValidatePaymentResponse;
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper;
import art.splashy.splashy.data.models.cells.ZalvoroScreenType;
import art.splashy.splashy.data.models.cells.SettingsZalvoroScreenOptions;
import art.splashy.splashy.data.models.cells.SettingsZalvoroTimeIntervalOptions;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCellType;
import art.splashy.splashy.data.models.firebase.PaymentInfo;
import art.splashy.splashy.data.models.firebase.PremiumUserSettings;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.firebase.SplashyTimeInterval;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.data.models.helper.PremiumOptionType;
import art.splashy.splashy.data.models.helper.UserStatus;
import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import analytics.AnalyticsAccess;

import app.ads.RewardedAdManager;
import app.binding.GalleryBinding;
import app.binding.MainBinding;
import app.callback.MultiCallback;
import app.di4.AppDependencies;
import app.events.DocumentKey;
import app.events.EventMetadataCallback;
import app.events.EventMetadataRow;
import app.events.EventRecord;
import app.events.EventRow;
import app.events.EventStore;
import app.events.EventStoreCleaner;
import app.events.PersistedEvent;
import app.events.ReasonType;
import app.events.ScheduledTask;
import app.events.TransportContext;
import loginstate.LoginState;
import login.LoginViewModel;
import app.model.FeedPhoto;
import app.model.UnlockedPhoto;
import app.photo.feed.ResponseHandler;
import app.premium.purchase.BuyPremiumViewModel;
import app.registry.SubjectRegistry;
import app.repository.UnlockedPhotosRepository;
import app.security.EncryptedPrefsStore;
import sqlite.SqliteProgram;
import sqlite.SupportDatabase;
import app.support.JwkAndPrefsUtils;
import app.support.SingleEntryBundles;
import ui.SelectableOption;
import app.ui.SnackbarUtilsKt;
import app.user.UserRepository;
import app.wallpaper.state.WallpaperFlags;
import app.wallpaper3.BlurIntensityEvent;
import app.settings.SettingsAdapter;
import app.wallpaper4.WallpaperController;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import callbacks.Command;

import databinding.BlurPreviewBinding;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import com.google.common.collect.k0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import common.DebugLog;
import common.TaskCallable;

import components.ComponentNode;
import components.ComponentSource;

import dispatch.Dispatcher;

import disposables.CommandHandle;
import disposables.Handle;
import disposables.ReferenceHandle;

import disposal.DisposalState;

import functions.Mapper;

import guard.Source;

import kotlin.jvm.functions.Function1;

import localstore.ArgsQuery;
import localstore.GcParams;
import localstore.GcRunner;
import localstore.SequenceCollector;
import localstore.SqliteDb;
import localstore.SqlitePersistence;
import localstore.TargetCache;
import localstore.TargetEntry;
import localstore.TargetIdVisitor;
import localstore.TargetProtoVisitor;

import platform.FirebasePlatform;

import reactive.Emitter;
import reactive.ObservableSource;

import rows.EventRowCollector;

import rpc.QueryRequest;
import rpc.QueryTransaction;

import streams.CreatedStream;

import strings.Builders;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import tasks.ValueUnwrapper;

import kotlin.text.StringsKt;

import tracking.RemoveObserverCommand;
import tracking.TableChanges;
import tracking.TableObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holder for many small callbacks; {@link #kind} selects which one a call runs.
 */
public final class CaseDispatcher implements Mapper, Function, ObservableSource, Consumer, OnCompleteListener,
        Dispatcher.Listener, Source.Observer, EventStore.Handler, TaskCallable, Continuation {
    /**
     * Branch selector fixed by the constructor used. accept, apply and execute switch on it and
     * send unmatched codes to their default branch, so kind 15 reaches the settings-adapter branch
     * of accept and kind 19 reaches the event-loading branch of apply.
     */
    public final int kind;
    /**
     * First operand; its runtime type depends on the constructor, and each branch casts it back.
     */
    public final Object first;
    /**
     * Second operand, cast per branch in the same way as first.
     */
    public final Object second;

    /**
     * On success, copies email, name and phone number from the signed-in user into the view
     * model, each null when the result or its user is missing, then loads the user for the
     * credential's provider. kind is not consulted here. The casts only succeed for the instance
     * built from a LoginViewModel and an AuthCredential.
     */
    @Override
    public void onComplete(Task task) {
        // Both casts run before the success check, so the failure path also requires this exact
        // pairing.
        LoginViewModel viewModel = (LoginViewModel) this.first;
        AuthCredential credential = (AuthCredential) this.second;
        if (task.isSuccessful()) {
            AuthResult result = (AuthResult) task.getResult();
            String phone = null;
            FirebaseUser user;
            String email;
            // Each of the three lookups re-reads getResult and null-checks the result and its user
            // separately; a missing user leaves the field null rather than throwing.
            if (result != null && (user = result.getUser()) != null) {
                email = user.getEmail();
            } else {
                email = null;
            }
            viewModel.email = email;
            AuthResult result1 = (AuthResult) task.getResult();
            FirebaseUser user1;
            String name;
            if (result1 != null && (user1 = result1.getUser()) != null) {
                name = user1.getDisplayName();
            } else {
                name = null;
            }
            viewModel.name = name;
            AuthResult result2 = (AuthResult) task.getResult();
            if (result2 != null) {
                FirebaseUser user2 = result2.getUser();
                if (user2 != null) {
                    phone = user2.getPhoneNumber();
                }
            }
            viewModel.phone = phone;
            // loadUser runs only after all three fields are set, and it receives the provider of
            // the credential used to sign in.
            String provider = credential.getProvider();
            viewModel.loadUser(provider);
        } else {
            // On failure the same credential is signed in again, and completion goes to a
            // MultiCallback built from the same view model and credential rather than to this
            // instance.
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new MultiCallback(viewModel, credential));
        }
    }

    /**
     * Turns table invalidations into an emitter stream. It registers a TableObserver for the
     * stored table names on the holder's invalidation tracker and ties that observer's removal to
     * the emitter's handle slot. kind is not consulted; the casts need the instance built from a
     * String array and a ListenerHolder, and the emitter must be a CreatedStream.SourceEmitter.
     */
    @Override
    public void subscribe(Emitter emitter) {
        String[] tableNames = (String[]) this.first;
        ListenerHolder holder = (ListenerHolder) this.second;
        TableObserver observer = new TableObserver(tableNames, emitter);
        holder.invalidationTracker.addObserver(observer);
        // The removal command for this exact observer is wrapped in a handle, so whatever disposes
        // the emitter's handle reaches the command.
        RemoveObserverCommand removeCommand = new RemoveObserverCommand(holder, observer);
        ReferenceHandle<Command> handle = new CommandHandle(removeCommand);
        CreatedStream.SourceEmitter sourceEmitter = (CreatedStream.SourceEmitter) emitter;
        // Installs the handle on the emitter unless the emitter is already disposed
        while (true) {
            Handle current = (Handle) sourceEmitter.get();
            // A disposed emitter gets no handle; the new handle is disposed at once instead of
            // being stored.
            if (current == DisposalState.DISPOSED) {
                handle.dispose();
                break;
            }
            // Another thread may change the slot between get and compareAndSet; on a lost race the
            // loop re-reads the slot and tries again.
            if (!sourceEmitter.compareAndSet(current, handle)) {
                continue;
            }
            // A handle installed earlier is replaced and then disposed, so only the newest one
            // stays in the slot.
            if (current != null) {
                current.dispose();
            }
            break;
        }
        // Reached after either exit of the loop; the initial NOTHING value gives a subscriber one
        // emission before any table changes.
        sourceEmitter.emit(TableChanges.NOTHING);
    }

    /**
     * Runs the consumer branch chosen by kind. Only the login-error and purchase-error branches
     * use value, treating it as a Throwable; the rest ignore it.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                {
                    // Kind 2 forwards the stored option to the stored listener; the incoming value
                    // plays no part.
                    Function1 listener = (Function1) this.first;
                    SelectableOption model = (SelectableOption) this.second;
                    listener.invoke(model);
                    return;
                }
            case 7:
                {
                    ZenlaVanActivity activity = (ZenlaVanActivity) this.first;
                    BlurPreviewBinding binding = (BlurPreviewBinding) this.second;
                    // Kind 7 saves the slider position under BLUR_RADIUS_HOME_SCREEN before
                    // broadcasting the change, so a listener reacting to the event can read the
                    // new radius.
                    EncryptedPrefsStore prefs = activity.sharedPreferencesHelper;
                    int progress = binding.blurSlider.getProgress();
                    prefs.localPrefs.edit().putInt("BLUR_RADIUS_HOME_SCREEN", progress).apply();
                    SubjectRegistry rxBus = activity.imageHelper;
                    // The event is posted with -1 and keyed by BlurIntensityEvent.class on the
                    // activity's SubjectRegistry.
                    rxBus.postValue(new BlurIntensityEvent(-1), BlurIntensityEvent.class);
                    FirebaseAnalytics analytics = AnalyticsAccess.getAnalytics(FirebasePlatform.INSTANCE);
                    // The slider is read a second time for the analytics payload. Both reads
                    // happen before finish, so they agree unless the slider moves in between.
                    int progress1 = binding.blurSlider.getProgress();
                    androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
                    params.E("blurValue", progress1);
                    analytics.logEvent("settings_blur_saved", (Bundle) params.u);
                    SnackbarUtilsKt.showToast(activity, art.splashy.splashy.R.string.blur_preview_settings_saved,
                            0, 2);
                    // Finishing comes last, so the preference is written, the event posted and the
                    // toast requested before the screen closes.
                    activity.finish();
                    return;
                }
            case 9:
                {
                    LoginViewModel viewModel = (LoginViewModel) this.first;
                    String provider = (String) this.second;
                    // Kind 9 handles a failed user lookup. Only a message exactly equal to "value
                    // is null" counts as a missing user and leads to createUser for the stored
                    // provider; a null message or any other text goes to handleError.
                    Throwable error = (Throwable) value;
                    if (Objects.equals(error.getMessage(), "value is null")) {
                        viewModel.createUser(provider);
                    } else {
                        viewModel.handleError(error);
                    }
                    return;
                }
            case 10:
                {
                    LoginViewModel viewModel = (LoginViewModel) this.first;
                    SplashyUser user = (SplashyUser) this.second;
                    // Kind 10 publishes PremiumLoginSuccess for a premium user and LoginSuccess
                    // otherwise.
                    viewModel.data.setValue(!user.isPremium() ? LoginState.LoginSuccess.INSTANCE
                            : LoginState.PremiumLoginSuccess.INSTANCE);
                    return;
                }
            case 11:
                {
                    MainBinding binding = (MainBinding) this.first;
                    MainActivity activity = (MainActivity) this.second;
                    View shuffleLoader = binding.shuffleLoader;
                    // Kind 11: the wallpaper-set toast shows only while the shuffle loader is
                    // visible, but onWallpaperSet runs in every case.
                    if (shuffleLoader.getVisibility() == View.VISIBLE) {
                        SnackbarUtilsKt.showToast(activity, art.splashy.splashy.R.string.wallpaper_set, 0, 2);
                    }
                    activity.onWallpaperSet();
                    return;
                }
            case 13:
                {
                    PhotoDetailsActivity activity = (PhotoDetailsActivity) this.first;
                    GalleryBinding binding = (GalleryBinding) this.second;
                    // Kind 13 reads the ad state from the use case's adState instead of from value
                    // and switches on the enum's ordinal. Ordinal 0 shows the loader with the
                    // loading-ad message, 1 hides it and shows the ad, and 2 hides it and shows
                    // the generic error; any higher ordinal leaves the screen unchanged.
                    Object state = activity.getRewardedAdLoaderUseCase().adState.getValue();
                    int ordinal = ((RewardedAdManager.AdState) state).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                binding.loader.hide();
                                // isLoaderActive tracks the loader's visibility in each branch
                                // that touches it.
                                activity.isLoaderActive = false;
                                SnackbarUtilsKt.showToast(activity,
                                        art.splashy.splashy.R.string.generic_error_text, 0, 2);
                            }
                        } else {
                            binding.loader.hide();
                            activity.isLoaderActive = false;
                            activity.getRewardedAdLoaderUseCase().showAd(activity);
                        }
                    } else {
                        LoaderView loader = binding.loader;
                        loader.setVisibility(View.VISIBLE);
                        loader.setMessage(art.splashy.splashy.R.string.loading_ad);
                        activity.isLoaderActive = true;
                    }
                    return;
                }
            case 14:
                {
                    PremiumOptionType selectedPlan = (PremiumOptionType) this.first;
                    BuyPremiumViewModel viewModel = (BuyPremiumViewModel) this.second;
                    // Kind 14 logs a failed purchase to analytics first and only then reports the
                    // error to the view model.
                    Throwable error = (Throwable) value;
                    FirebaseAnalytics analytics = AnalyticsAccess.getAnalytics(FirebasePlatform.INSTANCE);
                    SplashySettings settings = viewModel.settings;
                    CouponWrapper coupon = viewModel.coupon;
                    AnalyticsPreviousScreenType previousScreenType = viewModel.args.previousScreenType;
                    String planId;
                    // The plan id comes from the coupon only when the coupon is for the selected
                    // plan, otherwise from the premium settings, and at each step it falls back to
                    // the plan's enum name. For example, with no coupon and no settings loaded,
                    // planId is selectedPlan.name().
                    if (coupon != null && coupon.getType() == selectedPlan) {
                        planId = coupon.getPlanId();
                        if (planId == null) {
                            planId = selectedPlan.name();
                        }
                    } else if (settings != null) {
                        PremiumUserSettings premium = settings.getPremium();
                        if (premium != null) {
                            planId = premium.getPlanIdForPremiumOptionsType(selectedPlan);
                            if (planId == null) {
                                planId = selectedPlan.name();
                            }
                        } else {
                            planId = selectedPlan.name();
                        }
                    } else {
                        planId = selectedPlan.name();
                    }
                    androidx.appcompat.app.d_2 params = SingleEntryBundles.createBundle(27, "planId", planId);
                    // hasCoupon is 1 whenever a coupon exists, even one for another plan that did
                    // not supply planId.
                    params.E("hasCoupon", coupon == null ? 0 : 1);
                    params.F("previousScreen", previousScreenType.getScreenName());
                    analytics.logEvent("premium_braintree_purchase_failed", (Bundle) params.u);
                    viewModel.reportError(error);
                    return;
                }
            default:
                {
                    // The default branch, used by kind 15, passes the listener the cell at the
                    // holder's current binding-adapter position, so the holder must still be bound
                    // when the callback runs.
                    SettingsAdapter adapter = (SettingsAdapter) this.first;
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.second;
                    Function1 listener = adapter.listener;
                    Object cell = adapter.cells.get(holder.getBindingAdapterPosition());
                    listener.invoke(cell);
                    return;
                }
        }
    }

    /**
     * Runs the mapping branch chosen by kind. The type of value depends on the branch: a database,
     * a payment response, settings, a photo record, a flag or a notification.
     */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                {
                    SqlQueryHolder.QueryArgs query = (SqlQueryHolder.QueryArgs) this.first;
                    Mapper mapper = (Mapper) this.second;
                    // Kind 0 compiles the stored SQL against the incoming database and binds each
                    // argument at its one-based SQLite position.
                    SqliteProgram statement = ((SupportDatabase) value).compileStatement(query.sql);
                    int position;
                    // position is index plus one and also drives the loop. For bindArgs [5L, null,
                    // "a"] it binds a long 5 at 1, null at 2 and the string at 3. An argument of
                    // any other type, such as an Integer, is left unbound at its position.
                    for (int index = 0; index < query.bindArgs.size(); index = position) {
                        position = index + 1;
                        Object arg = query.bindArgs.get(index);
                        if (arg == null) {
                            statement.bindNull(position);
                        } else if (arg instanceof Long) {
                            statement.bindLong(position, (Long) arg);
                        } else if (arg instanceof Double) {
                            statement.bindDouble(position, (Double) arg);
                        } else if (arg instanceof String) {
                            statement.bindString(position, (String) arg);
                        } else if (arg instanceof byte[]) {
                            statement.bindBlob(position, (byte[]) arg);
                        }
                    }
                    // The mapper receives the bound statement, and its result is what this branch
                    // returns.
                    return mapper.apply(statement);
                }
            case 3:
                {
                    SplashyUser user = (SplashyUser) this.first;
                    UserRepository repository = (UserRepository) this.second;
                    // Kind 3: a response whose isValid is exactly TRUE yields the given user at
                    // once. FALSE or null instead reloads the user document by uuid through the
                    // repository.
                    ValidatePaymentResponse response = (ValidatePaymentResponse) value;
                    return Objects.equals(response.isValid(), Boolean.TRUE) ? Single.just(user)
                            : repository.loadUserDocument(user.getUuid());
                }
            case 4:
                {
                    AppDependencies dependencies = (AppDependencies) this.first;
                    SettingsRecyclerViewCellType expandedType = (SettingsRecyclerViewCellType) this.second;
                    SplashySettings settings = (SplashySettings) value;
                    // Kind 4 builds the whole settings list from the loaded settings, the interval
                    // saved in preferences and the cached user.
                    int selectedMinutes = dependencies.sharedPreferences.getWallpaperTimeInterval();
                    SplashyUser user = dependencies.userUseCase.getCachedUser();
                    ArrayList list = new ArrayList<>();
                    SplashyTimeInterval selectedInterval = null;
                    // The first interval whose minutes equal the saved value is selected; with no
                    // match, the intervals cell shows an empty subtitle.
                    for (SplashyTimeInterval candidate : settings.getTimeIntervals()) {
                        if (candidate.getTimeInMinutes() == selectedMinutes) {
                            selectedInterval = candidate;
                            break;
                        }
                    }
                    String titleInEnglish;
                    if (selectedInterval == null || (titleInEnglish = selectedInterval.getTitleInEnglish()) == null) {
                        titleInEnglish = "";
                    }
                    boolean autochangeActive;
                    // Autochange counts as active only if the preference is on and the shared
                    // enabled flag currently holds true; a subject with no value yet counts as
                    // off.
                    if (dependencies.sharedPreferences.isAutoUpdatingWallpapers()) {
                        Boolean running = WallpaperFlags.enabledSubject.getValue();
                        autochangeActive = running == null ? false : running.booleanValue();
                    } else {
                        autochangeActive = false;
                    }
                    // Cells are added in a fixed order: header, screens, blur, autochange status,
                    // intervals, history, header, the account cells, header, Instagram, Facebook,
                    // contact and footer.
                    SettingsRecyclerViewCellType type = SettingsRecyclerViewCellType.HEADER;
                    String string = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_header_title_1);
                    list.add(new SettingsRecyclerViewCell(type, string, null, false, new ArrayList<>(), type.getImageResource(true), false));
                    SettingsRecyclerViewCellType type1 = SettingsRecyclerViewCellType.SCREENS;
                    String string1 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_4);
                    String string2 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_4);
                    // Only the SCREENS or INTERVALS cell can start expanded, and only when it
                    // matches the type passed in; every other cell is built collapsed.
                    boolean screensExpanded = expandedType == type1;
                    // The screens cell offers a single option, the home screen, created with its
                    // second flag true.
                    SelectableOption[] screenOptions = new SelectableOption[1];
                    String string3 = dependencies.context.getString(art.splashy.splashy.R.string.settings_options_zalvoro_screens_title);
                    ZalvoroScreenType type2 = ZalvoroScreenType.HOME_SCREEN;
                    screenOptions[0] = new SettingsZalvoroScreenOptions(string3, true, false, type2);
                    ArrayList list1 = k0_2.a(screenOptions);
                    list.add(new SettingsRecyclerViewCell(type1, string1, string2, screensExpanded, list1, type1.getImageResource(true), false));
                    SettingsRecyclerViewCellType type3 = SettingsRecyclerViewCellType.BLUR;
                    String string4 = dependencies.context.getString(art.splashy.splashy.R.string.settings_blur_title);
                    String string5 = dependencies.context.getString(art.splashy.splashy.R.string.settings_blur_subtitle);
                    list.add(new SettingsRecyclerViewCell(type3, string4, string5, false, new ArrayList<>(), type3.getImageResource(true), false));
                    SettingsRecyclerViewCellType type4 = SettingsRecyclerViewCellType.AUTOCHANGE_STATUS;
                    String string6 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_1);
                    String string7 = dependencies.context.getString(autochangeActive
                            ? art.splashy.splashy.R.string.settings_fragment_cell_subtitle_10
                            : art.splashy.splashy.R.string.settings_fragment_cell_subtitle_11);
                    // The autochange cell alone picks its icon from the live state; every other
                    // cell asks for the true variant.
                    Integer imageResource = type4.getImageResource(autochangeActive);
                    list.add(new SettingsRecyclerViewCell(type4, string6, string7, false, new ArrayList<>(), imageResource, false));
                    SettingsRecyclerViewCellType type5 = SettingsRecyclerViewCellType.INTERVALS;
                    String string8 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_2);
                    boolean intervalsExpanded = expandedType == type5;
                    // The intervals cell is locked whenever autochange is inactive.
                    boolean intervalsLocked = !autochangeActive;
                    Iterable timeIntervals = settings.getTimeIntervals();
                    // Presizes the option list with the collection's size, or with 10 when the
                    // intervals are not a Collection.
                    int capacity = CollectionsKt.collectionSizeOrDefault(timeIntervals, 10);
                    ArrayList list2 = new ArrayList<>(capacity);
                    for (SplashyTimeInterval interval : (Iterable<SplashyTimeInterval>) timeIntervals) {
                        String intervalTitle = interval.getTitleInEnglish();
                        // Each option is marked selected by comparing minutes, so every interval
                        // sharing the saved minutes is marked. The subtitle lookup above, by
                        // contrast, stops at the first match.
                        boolean selected = interval.getTimeInMinutes() == selectedMinutes;
                        boolean premium = interval.isPremium();
                        list2.add(new SettingsZalvoroTimeIntervalOptions(intervalTitle, selected, premium, interval));
                    }
                    // The cell receives a fresh copy of the option list.
                    ArrayList list3 = new ArrayList<>(list2);
                    list.add(new SettingsRecyclerViewCell(type5, string8, titleInEnglish, intervalsExpanded, list3, type5.getImageResource(true),
                            intervalsLocked));
                    SettingsRecyclerViewCellType type6 = SettingsRecyclerViewCellType.HISTORY;
                    String string9 = dependencies.context.getString(art.splashy.splashy.R.string.settings_history_title);
                    String string10 = dependencies.context.getString(art.splashy.splashy.R.string.settings_history_subtitle);
                    list.add(new SettingsRecyclerViewCell(type6, string9, string10, false, new ArrayList<>(), type6.getImageResource(true), false));
                    SettingsRecyclerViewCellType type7 = SettingsRecyclerViewCellType.HEADER;
                    String string11 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_header_title_2);
                    list.add(new SettingsRecyclerViewCell(type7, string11, null, false, new ArrayList<>(), type7.getImageResource(true), false));
                    // Any non-anonymous user gets a sign-out cell plus one premium cell; an
                    // anonymous user gets sign in plus buy premium.
                    if (user.getStatus() != UserStatus.ANONYMOUS) {
                        SettingsRecyclerViewCellType type8 = SettingsRecyclerViewCellType.SIGN_OUT;
                        String string12 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_5);
                        Context context = dependencies.context;
                        Object[] formatArgs = new Object[1];
                        String name = user.getName();
                        String displayName;
                        // The greeting uses the first space-separated word of the name, then the
                        // email, then "Anonymous"; for example, a name of "Ana Lee" gives "Ana".
                        if (name == null || (displayName = (String) CollectionsKt.firstOrNull(
                                StringsKt.split(name, new String[]{" "}, false, 0))) == null) {
                            displayName = user.getEmail();
                            if (displayName == null) {
                                displayName = "Anonymous";
                            }
                        }
                        formatArgs[0] = displayName;
                        String string13 = context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_5,
                                formatArgs);
                        list.add(new SettingsRecyclerViewCell(type8, string12, string13, false, new ArrayList<>(), type8.getImageResource(true), false));
                        // A premium user whose plan is the yearly or monthly one
                        boolean knownPlan = false;
                        if (user.isPremium()) {
                            PaymentInfo payment = user.getPayment();
                            String planId = payment != null ? payment.getPlanId() : null;
                            PremiumUserSettings premium = settings.getPremium();
                            // Objects.equals treats two nulls as equal, so a premium user with no
                            // plan id also matches when the settings carry no premium block.
                            knownPlan = Objects.equals(planId, premium != null ? premium.getYearlyPlanId() : null);
                            if (!knownPlan) {
                                PaymentInfo payment1 = user.getPayment();
                                String planId1 = payment1 != null ? payment1.getPlanId() : null;
                                PremiumUserSettings premium1 = settings.getPremium();
                                knownPlan = Objects.equals(planId1,
                                        premium1 != null ? premium1.getMonthlyPlanId() : null);
                            }
                        }
                        SettingsRecyclerViewCell cell;
                        // A subscription on the monthly or yearly plan that is not cancelled gets the
                        // cancel-premium cell, any other premium user the premium-info cell. Only
                        // non-premium users get the buy-premium cell.
                        if (knownPlan) {
                            PaymentInfo payment = user.getPayment();
                            // A null cancelled time selects the cancel-premium cell and any set
                            // time selects the premium-info cell; the premium-info strings are
                            // fetched either way.
                            Date canceledTime = payment != null ? payment.getCanceledTime() : null;
                            SettingsRecyclerViewCellType type9 = SettingsRecyclerViewCellType.PREMIUM_INFO;
                            String string14 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_11);
                            String string15 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_14);
                            cell = canceledTime == null
                                    ? new SettingsRecyclerViewCell(SettingsRecyclerViewCellType.CANCEL_PREMIUM, dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_10), dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_12), false, new ArrayList<>(), SettingsRecyclerViewCellType.CANCEL_PREMIUM.getImageResource(true), false)
                                    : new SettingsRecyclerViewCell(type9, string14, string15, false, new ArrayList<>(), type9.getImageResource(true), false);
                            list.add(cell);
                        } else if (!user.isPremium()) {
                            SettingsRecyclerViewCellType type9 = SettingsRecyclerViewCellType.BUY_PREMIUM;
                            String string14 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_6);
                            String string15 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_6);
                            cell = new SettingsRecyclerViewCell(type9, string14, string15, false, new ArrayList<>(), type9.getImageResource(true), false);
                            list.add(cell);
                        } else {
                            SettingsRecyclerViewCellType type9 = SettingsRecyclerViewCellType.PREMIUM_INFO;
                            String string14 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_11);
                            String string15 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_14);
                            cell = new SettingsRecyclerViewCell(type9, string14, string15, false, new ArrayList<>(), type9.getImageResource(true), false);
                            list.add(cell);
                        }
                    } else {
                        SettingsRecyclerViewCellType type8 = SettingsRecyclerViewCellType.SIGN_IN;
                        String string12 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_12);
                        String string13 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_17);
                        list.add(new SettingsRecyclerViewCell(type8, string12, string13, false, new ArrayList<>(), type8.getImageResource(true), false));
                        SettingsRecyclerViewCellType type9 = SettingsRecyclerViewCellType.BUY_PREMIUM;
                        String string14 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_6);
                        String string15 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_6);
                        SettingsRecyclerViewCell cell = new SettingsRecyclerViewCell(type9, string14, string15, false,
                                new ArrayList<>(), type9.getImageResource(true), false);
                        list.add(cell);
                    }
                    String string12 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_header_title_3);
                    // The third header reuses the HEADER type from the second header.
                    list.add(new SettingsRecyclerViewCell(type7, string12, null, false, new ArrayList<>(), type7.getImageResource(true), false));
                    SettingsRecyclerViewCellType type8 = SettingsRecyclerViewCellType.INSTAGRAM;
                    String string13 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_7);
                    String string14 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_7);
                    list.add(new SettingsRecyclerViewCell(type8, string13, string14, false, new ArrayList<>(), type8.getImageResource(true), false));
                    SettingsRecyclerViewCellType type9 = SettingsRecyclerViewCellType.FACEBOOK;
                    String string15 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_8);
                    String string16 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_8);
                    list.add(new SettingsRecyclerViewCell(type9, string15, string16, false, new ArrayList<>(), type9.getImageResource(true), false));
                    SettingsRecyclerViewCellType type10 = SettingsRecyclerViewCellType.CONTACT_US;
                    String string17 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_title_9);
                    String string18 = dependencies.context.getString(art.splashy.splashy.R.string.settings_fragment_cell_subtitle_9);
                    list.add(new SettingsRecyclerViewCell(type10, string17, string18, false, new ArrayList<>(), type10.getImageResource(true), false));
                    SettingsRecyclerViewCellType type11 = SettingsRecyclerViewCellType.FOOTER;
                    // The footer carries no title or subtitle.
                    list.add(new SettingsRecyclerViewCell(type11, null, null, false, new ArrayList<>(), type11.getImageResource(true), false));
                    return list;
                }
            case 5:
                {
                    UnlockedPhotosRepository repository = (UnlockedPhotosRepository) this.first;
                    FeedPhoto photo = (FeedPhoto) this.second;
                    // Kind 5 stores the unlocked photo, ignoring the id the DAO returns, and
                    // passes the original feed photo down the chain.
                    UnlockedPhoto unlockedPhoto = (UnlockedPhoto) value;
                    repository.unlockedPhotosDao.insertAndGetId(unlockedPhoto);
                    return photo;
                }
            case 6:
                {
                    WallpaperController controller = (WallpaperController) this.first;
                    FeedPhoto feedPhoto = (FeedPhoto) this.second;
                    Boolean allowed = (Boolean) value;
                    // Kind 6 sets the wallpaper only when allowed is true and waits for it with
                    // blockingGet. That call blocks the calling thread and rethrows a failure out
                    // of apply. The flag itself is returned unchanged.
                    if (allowed) {
                        controller.setWallpaper(feedPhoto, false).blockingGet();
                    }
                    return allowed;
                }
            case 12:
                {
                    Notification fallback = (Notification) this.first;
                    Iterable photos = (List) this.second;
                    Notification favourites = (Notification) value;
                    Observable result;
                    // Kind 12: when the favourites notification is not an onNext, for instance an
                    // error, the stored fallback notification is emitted instead. requireNonNull
                    // throws with "item is null" if that fallback is null.
                    if (!favourites.isOnNext()) {
                        Objects.requireNonNull(fallback, "item is null");
                        result = Observable.just(fallback);
                    } else {
                        List favouriteList = (List) favourites.getValue();
                        // Photos in the stored list are flagged in place using contains, so
                        // matching relies on FeedPhoto equality. The same list is then wrapped in
                        // the new notification.
                        for (FeedPhoto photo : (Iterable<FeedPhoto>) photos) {
                            photo.isFavourite = favouriteList.contains(photo);
                        }
                        Notification updated = Notification.createOnNext(photos);
                        result = Observable.just(updated);
                    }
                    return result;
                }
            default:
                {
                    // The default branch, used by kind 19, loads one batch of events for the
                    // stored transport context and attaches their metadata.
                    EventStore store = (EventStore) this.first;
                    TransportContext transportContext = (TransportContext) this.second;
                    SQLiteDatabase database = (SQLiteDatabase) value;
                    ArrayList list = new ArrayList<>();
                    Long contextId = store.getTransportContextId(database, transportContext);
                    int index = 0;
                    // Without a known context id, the event query is skipped and the list stays
                    // empty.
                    if (contextId != null) {
                        String[] columns = {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding",
                                "payload", "code", "inline"};
                        String[] selectionArgs = new String[1];
                        selectionArgs[0] = contextId.toString();
                        // The limit is the store's load batch size, so one call returns at most
                        // that many events.
                        EventStore.tryWithCursor(database.query("events", columns, "context_id = ?", selectionArgs, null,
                                null, null, String.valueOf(store.config.getLoadBatchSize())),
                                new EventRowCollector(store, list, transportContext));
                    }
                    HashMap map = new HashMap<>();
                    // Builds the IN list from the collected ids with commas between them. Ids 4
                    // and 7 give "event_id IN (4,7)", and an empty list gives "event_id IN ()".
                    StringBuilder builder = new StringBuilder("event_id IN (");
                    // index was declared before the if, is still 0 here, and is reused as the loop
                    // counter.
                    for (; index < list.size(); index++) {
                        builder.append(((PersistedEvent) list.get(index)).getId());
                        if (index < list.size() - 1) {
                            builder.append(',');
                        }
                    }
                    StringBuilder builder1 = builder.append(')');
                    EventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                            builder1.toString(), null, null, null, null), new EventMetadataCallback(map));
                    // Events are replaced in place through the iterator, so list order is kept;
                    // events with no metadata rows stay as loaded.
                    ListIterator iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        PersistedEvent event = (PersistedEvent) iterator.next();
                        if (!map.containsKey(event.getId())) {
                            continue;
                        }
                        EventRecord.Builder eventBuilder = event.getEvent().toBuilder();
                        for (EventMetadataRow row : (Set<EventMetadataRow>) map.get(event.getId())) {
                            eventBuilder.addMetadata(row.key, row.value);
                        }
                        long id = event.getId();
                        TransportContext eventContext = event.getTransportContext();
                        EventRecord record = eventBuilder.build();
                        // The replacement keeps the original id and transport context; only the
                        // record is rebuilt, now with the metadata added.
                        iterator.set(new EventRow(id, eventContext, record));
                    }
                    return list;
                }
        }
    }

    /**
     * Runs the callable branch chosen by kind.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 17:
                {
                    EventStoreCleaner cleaner = (EventStoreCleaner) this.first;
                    TransportContext transportContext = (TransportContext) this.second;
                    // Kind 17 returns the event count for the stored transport context.
                    return cleaner.eventStore.countEvents(transportContext);
                }
            default:
                {
                    EventStoreCleaner cleaner = (EventStoreCleaner) this.first;
                    Map droppedCounts = (Map) this.second;
                    // The default branch, used by kind 18, records every map entry as dropped
                    // events with reason INVALID_PAYLOD, passing the Integer value as the count
                    // and the String key alongside. It returns null.
                    for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                        cleaner.healthMetrics.recordDroppedEvents(((Integer) entry.getValue()).intValue(),
                                ReasonType.INVALID_PAYLOD, (String) entry.getKey());
                    }
                    return null;
                }
        }
    }

    /**
     * Continuation that ignores kind. It takes the QueryTransaction the finished task produced,
     * starts a new call for the stored request with the scheduled task's buffer, and unwraps the
     * result through ValueUnwrapper. getResult throws if the task failed, so a failure propagates
     * out of then.
     */
    @Override
    public Object then(Task task) {
        ScheduledTask scheduledTask = (ScheduledTask) this.first;
        QueryRequest request = (QueryRequest) this.second;
        return ValueUnwrapper.unwrap(((QueryTransaction) task.getResult()).newCall(request, scheduledTask.buffer));
    }

    /**
     * Runs one LRU garbage collection pass over the SQLite cache and returns a GcResult. kind is
     * not consulted, so the operands must be a GcRunner and GcParams. The pass counts candidates,
     * picks an upper sequence number, and removes targets and then orphaned documents at or below
     * it, timing each phase.
     */
    @Override
    public Object get() {
        try {
            GcRunner runner = (GcRunner) this.first;
            GcParams params = (GcParams) this.second;
            SparseArray<TargetEntry> targets = runner.targets;
            long upperBound = -1L;
            // A cache size threshold of -1 disables collection and falls through to the skipped
            // result below.
            if (params.settings.cacheSizeBytes != -1L) {
                SqliteDb db = ((SqlitePersistence) params.persistence).db;
                Object pageCountValue;
                try (Cursor pageCountCursor = db.database.rawQuery("PRAGMA page_count", null)) {
                    pageCountValue = pageCountCursor.moveToFirst()
                            ? ResponseHandler.CURSOR_LONG.apply(pageCountCursor) : null;
                }
                long pageCount = (Long) pageCountValue;
                Long pageSize;
                try (Cursor pageSizeCursor = db.database.rawQuery("PRAGMA page_size", null)) {
                    pageSize = pageSizeCursor.moveToFirst() ? Long.valueOf(pageSizeCursor.getLong(0)) : null;
                }
                // Database size is page size times page count. For example, 4096-byte pages times
                // 2500 pages is 10,240,000 bytes, which is skipped against a 10,485,760-byte
                // threshold.
                long cacheSize = pageSize * pageCount;
                if (cacheSize < params.settings.cacheSizeBytes) {
                    DebugLog.log(1, "LruGarbageCollector", "Garbage collection skipped; Cache size " + cacheSize
                            + " is lower than threshold " + params.settings.cacheSizeBytes);
                    return new GcParams.GcResult(false, 0, 0, 0);
                }
                long startTime = System.currentTimeMillis();
                SqliteDb countDb = ((SqlitePersistence) params.persistence).db;
                long targetCount = countDb.targetCache.targetCount;
                Cursor orphanCursor = null;
                Long orphanCount;
                try {
                    // An orphaned document is a path that appears exactly once in target_documents
                    // and whose only row has target id 0.
                    orphanCursor = countDb.database.rawQuery("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)",
                            null);
                    orphanCount = orphanCursor.moveToFirst() ? Long.valueOf(orphanCursor.getLong(0)) : null;
                } finally {
                    if (orphanCursor != null) {
                        orphanCursor.close();
                    }
                }
                // Collects 10 percent of the sequence numbers, capped at 1000
                int sequenceNumbersToCollect = (int) (10 / 100.0F * (targetCount + orphanCount));
                if (sequenceNumbersToCollect > 1000) {
                    StringBuilder builder = android.support.v4.media.b_2.a("Capping sequence numbers to collect down to the maximum of ");
                    DebugLog.log(1, "LruGarbageCollector",
                            builder.append(1000).append(" from ").append(sequenceNumbersToCollect).toString());
                    sequenceNumbersToCollect = 1000;
                }
                long countedTime = System.currentTimeMillis();
                // When nothing is to be collected, upperBound stays -1, so the removal queries
                // below only match sequence numbers at or below -1.
                if (sequenceNumbersToCollect != 0) {
                    // The buffer is sized to the number to collect. It is fed sequence numbers
                    // from the stored target protos, through the collector, and from the orphaned
                    // rows.
                    GcParams.SequenceNumberBuffer buffer = new GcParams.SequenceNumberBuffer(sequenceNumbersToCollect);
                    SequenceCollector collector = new SequenceCollector(buffer, 0);
                    TargetCache targetCache = ((SqlitePersistence) params.persistence).db.targetCache;
                    TargetProtoVisitor protoVisitor = new TargetProtoVisitor(targetCache, collector);
                    try (Cursor targetCursor = targetCache.db.database.rawQuery("SELECT target_proto FROM targets",
                            null)) {
                        while (targetCursor.moveToNext()) {
                            protoVisitor.accept(targetCursor);
                        }
                    }
                    try (Cursor sequenceCursor = ((SqlitePersistence) params.persistence).db.database
                            .rawQuery("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0",
                            null)) {
                        while (sequenceCursor.moveToNext()) {
                            buffer.add(sequenceCursor.getLong(0));
                        }
                    }
                    // The head of the buffer's heap becomes the inclusive upper bound for the
                    // removals that follow.
                    upperBound = buffer.heap.peek().longValue();
                }
                long determinedTime = System.currentTimeMillis();
                TargetCache targetCache = ((SqlitePersistence) params.persistence).db.targetCache;
                // Single-element arrays let the visitors report back how many items they removed.
                int[] removedTargets = new int[1];
                Object[] targetArgs = {upperBound};
                ArgsQuery targetQuery = new ArgsQuery(targetArgs);
                // The visitor also receives the runner's targets array along with the removal
                // counter.
                TargetIdVisitor targetVisitor = new TargetIdVisitor(targetCache, targets, removedTargets);
                try (Cursor targetCursor = targetCache.db.database.rawQueryWithFactory(targetQuery,
                        "SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?", null, null)) {
                    while (targetCursor.moveToNext()) {
                        targetVisitor.accept(targetCursor);
                    }
                }
                // Flushes the target cache once all eligible targets have been visited.
                targetCache.flush();
                int targetsRemoved = removedTargets[0];
                long removedTargetsTime = System.currentTimeMillis();
                SqlitePersistence persistence = (SqlitePersistence) params.persistence;
                int[] removedDocuments = new int[1];
                ArrayList<DocumentKey> documents = new ArrayList<>();
                // Removes orphaned documents in pages of 100 until a page comes back short
                int rowCount;
                // Each pass re-runs the query from the start without an offset, so progress
                // depends on the visitor taking the rows it reads out of the result.
                do {
                    Object[] pageArgs = {upperBound, 100};
                    ArgsQuery pageQuery = new ArgsQuery(pageArgs);
                    TargetIdVisitor pathVisitor = new TargetIdVisitor(persistence, removedDocuments, documents);
                    rowCount = 0;
                    try (Cursor pathCursor = persistence.db.database.rawQueryWithFactory(pageQuery,
                            "select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?",
                            null, null)) {
                        while (pathCursor.moveToNext()) {
                            rowCount++;
                            pathVisitor.accept(pathCursor);
                        }
                    }
                } while (rowCount == 100);
                // Keys gathered by the visitor across all pages are removed from the remote
                // documents in one call after the loop.
                persistence.db.remoteDocuments.removeAll(documents);
                int documentsRemoved = removedDocuments[0];
                long removedDocumentsTime = System.currentTimeMillis();
                // The log reports each phase as the gap between timestamps taken after counting,
                // after choosing the bound, after removing targets and after removing documents;
                // the total is measured from startTime.
                StringBuilder builder = android.support.v4.media.b_2.a(Builders.concat("LRU Garbage Collection:\n",
                        "\tCounted targets in ").append(countedTime - startTime)
                        .append("ms\n").toString());
                Locale locale = Locale.ROOT;
                StringBuilder builder1 = android.support.v4.media.b_2.a(StringFormatter.format(locale,
                        "\tDetermined least recently used %d sequence numbers in %dms\n",
                        new Object[]{sequenceNumbersToCollect, determinedTime - countedTime}, builder));
                StringBuilder builder2 = android.support.v4.media.b_2.a(StringFormatter.format(locale,
                        "\tRemoved %d targets in %dms\n",
                        new Object[]{targetsRemoved, removedTargetsTime - determinedTime}, builder1));
                StringBuilder builder3 = android.support.v4.media.b_2.a(StringFormatter.format(locale,
                        "\tRemoved %d documents in %dms\n",
                        new Object[]{documentsRemoved, removedDocumentsTime - removedTargetsTime}, builder2));
                DebugLog.log(1, "LruGarbageCollector",
                        StringFormatter.format(locale, "Total Duration: %dms",
                        new Object[]{removedDocumentsTime - startTime}, builder3));
                // Only this path reports a completed run, with the number of sequence numbers
                // chosen and the two removal counts.
                return new GcParams.GcResult(true, sequenceNumbersToCollect, targetsRemoved, documentsRemoved);
            }
            DebugLog.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
            return new GcParams.GcResult(false, 0, 0, 0);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public CaseDispatcher(ComponentSource source, ComponentNode.Dependent dependent) {
        kind = 16;
        this.first = source;
        this.second = dependent;
    }

    /**
     * Operands for apply kind 12; photos is flagged in place there.
     */
    public CaseDispatcher(Notification fallback, List photos) {
        kind = 12;
        this.first = fallback;
        this.second = photos;
    }

    /**
     * Operands for apply kind 3.
     */
    public CaseDispatcher(SplashyUser user, UserRepository repository) {
        kind = 3;
        this.first = user;
        this.second = repository;
    }

    /**
     * Operands for accept kind 14.
     */
    public CaseDispatcher(PremiumOptionType selectedPlan, BuyPremiumViewModel viewModel) {
        kind = 14;
        this.first = selectedPlan;
        this.second = viewModel;
    }

    /**
     * Operands for accept kind 7, which finishes the activity.
     */
    public CaseDispatcher(ZenlaVanActivity activity, BlurPreviewBinding binding) {
        kind = 7;
        this.first = activity;
        this.second = binding;
    }

    /**
     * Operands for accept kind 13.
     */
    public CaseDispatcher(PhotoDetailsActivity activity, GalleryBinding binding) {
        kind = 13;
        this.first = activity;
        this.second = binding;
    }

    /**
     * Operands for get, which never reads kind.
     */
    public CaseDispatcher(GcRunner runner, GcParams params) {
        kind = 20;
        this.first = runner;
        this.second = params;
    }

    /**
     * Operands for apply kind 5.
     */
    public CaseDispatcher(UnlockedPhotosRepository repository, FeedPhoto photo) {
        kind = 5;
        this.first = repository;
        this.second = photo;
    }

    /**
     * Operands for then, which never reads kind.
     */
    public CaseDispatcher(ScheduledTask scheduledTask, QueryRequest request) {
        kind = 21;
        this.first = scheduledTask;
        this.second = request;
    }

    /**
     * Operands for accept kind 2.
     */
    public CaseDispatcher(Function1 listener, SelectableOption model) {
        kind = 2;
        this.first = listener;
        this.second = model;
    }

    /**
     * Operands for apply kind 6.
     */
    public CaseDispatcher(WallpaperController controller, FeedPhoto feedPhoto) {
        kind = 6;
        this.first = controller;
        this.second = feedPhoto;
    }

    /**
     * Operands for accept kind 10.
     */
    public CaseDispatcher(LoginViewModel viewModel, SplashyUser user) {
        kind = 10;
        this.first = viewModel;
        this.second = user;
    }

    /**
     * Operands for accept kind 9.
     */
    public CaseDispatcher(LoginViewModel viewModel, String provider) {
        kind = 9;
        this.first = viewModel;
        this.second = provider;
    }

    /**
     * Operands for onComplete, which never reads kind; a failed sign-in retries with a
     * MultiCallback built from the same pair.
     */
    public CaseDispatcher(LoginViewModel viewModel, AuthCredential credential) {
        kind = 8;
        this.first = viewModel;
        this.second = credential;
    }

    /**
     * Operands for the default branch of execute; keys must be Strings and values Integers.
     */
    public CaseDispatcher(EventStoreCleaner cleaner, Map droppedCounts) {
        kind = 18;
        this.first = cleaner;
        this.second = droppedCounts;
    }

    /**
     * Operands for execute kind 17.
     */
    public CaseDispatcher(EventStoreCleaner cleaner, TransportContext transportContext) {
        kind = 17;
        this.first = cleaner;
        this.second = transportContext;
    }

    /**
     * Operands for the default branch of apply.
     */
    public CaseDispatcher(EventStore store, TransportContext transportContext) {
        kind = 19;
        this.first = store;
        this.second = transportContext;
    }

    /**
     * Operands for the default branch of accept.
     */
    public CaseDispatcher(SettingsAdapter adapter, RecyclerView.ViewHolder holder) {
        kind = 15;
        this.first = adapter;
        this.second = holder;
    }

    /**
     * Operands for accept kind 11.
     */
    public CaseDispatcher(MainBinding binding, MainActivity activity) {
        kind = 11;
        this.first = binding;
        this.second = activity;
    }

    /**
     * Operands for apply kind 4; expandedType may match neither expandable cell, leaving all
     * collapsed.
     */
    public CaseDispatcher(AppDependencies dependencies, SettingsRecyclerViewCellType expandedType) {
        kind = 4;
        this.first = dependencies;
        this.second = expandedType;
    }

    /**
     * Operands for subscribe, which never reads kind.
     */
    public CaseDispatcher(String[] tableNames, ListenerHolder holder) {
        kind = 1;
        this.first = tableNames;
        this.second = holder;
    }

    /**
     * Throws the given throwable unchanged. Because the cast to the type parameter is unchecked, a
     * checked exception passes out without being declared or wrapped. The RuntimeException return
     * type lets a caller put throw in front of the call so its code path visibly ends there; the
     * method itself never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
