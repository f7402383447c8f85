/*
 * Bundles many small callbacks into one class: each instance carries a kind code and two captured
 * objects, and the callback interface method that the caller invokes casts those objects to the
 * types that kind expects and runs the matching body. Each constructor fixes the kind from its
 * argument types, and the three fields never change after construction. Methods with several
 * bodies branch on kind, while methods with a single body ignore it and cast straight away. An
 * instance is therefore only meaningful through the interface method its kind serves; calling
 * another method casts the captured objects to types they may not have. The bodies range from list
 * click handlers, purchase and coupon flows, and sign-in results to remote-config fetch
 * bookkeeping, event-store queries and acknowledging a local-store write batch.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsProvider;

import art.splashy.splashy.commons.custom.views.multiple_choices_picker.CustomMultipleChoicesPicker;
import art.splashy.splashy.data.billing.models.api.requests.promo_codes.RedeemPromoCodeBody;
import art.splashy.splashy.data.models.cells.SettingsZalvoroScreenOptions;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;
import art.splashy.splashy.data.models.firebase.SplashyLinks;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import asserts.Preconditions;

import app.premium.state.PurchaseState;

import bytes.ByteString;

import collections.ImmutableSortedMap;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import components.OptionalValueProvider;

import app.coupon.RedeemCouponBottomSheet;

import app.binding.GenericBinding;

import deferred.Deferred;
import deferred.ValueProvider;

import app.di4.AppDependencies;

import app.photodetails2.PhotoDetailsAdapter;

import app.firestore.Identified;

import downloads.DownloadSource;
import downloads.FileDownloader;

import encoding.Encoding;

import eventstore.EventsDao;

import extensions.CommonExtensions;

import failures.FailureNotifier;

import app.photo.feed.PhotoCardAdapter;
import app.photo.feed.PhotoCardViewHolder;

import firebase.FirebaseHolder;

import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import firestoremodel.DocumentKey;
import firestoremodel.MutableDocument;
import firestoremodel.SnapshotVersion;

import firestoreutil.Supplier;

import handlers.ResultHandler;

import holders.ComponentHolder;

import intrinsics.KotlinIntrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localstore.LocalDocumentsView;
import localstore.LocalStore;

import timber.log.Timber;

import login.LoginViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mappers.UserMapper;

import app.model.Album;
import app.model.FeedPhoto;

import mutations.Mutation;
import mutations.MutationBatch;
import mutations.MutationResult;

import app.photodetails3.PhotoDetailsViewModel;

import app.photos.state.PhotosViewState;

import app.premium.purchase.BuyPremiumViewModel;

import products.ProductCollection;
import products.ProductCollections;
import products.ProductList;

import profile.ProfileResultListener;

import app.billing2.PaymentRepository;
import app.promo.PromoRedeemConsumer;
import app.promo.PromoRedeemViewModel;
import app.support.RxSubscribeUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import records.RecordStore;

import refresh.RefreshUserFunction;

import results.TaskResult;

import app.review.ReviewFlow;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import androidx.profileinstaller.ProfileInstaller;

import settings.cells.RootViewHolder;

import shared.SharedComponent;

import sources.SourcesAdapter;

import synchronization.Guard;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.text.StringsKt;

import transport.TransportContext;

import app.ui.ContextUtilsKt;
import app.ui.DialogLogger;

import upload.EventUploader;

import app.user.UserRepository;

import app.wallpaper3.PairFlags;

import writes.MutationBatchResult;

/**
 * Implements many single-method interfaces so one class can stand in for any of them; the kind
 * passed by the constructor decides which interface method is meaningful for a given instance.
 */
public final class MultiCallback implements ProfileResultListener, Consumer, OnSuccessListener, Function,
        OnCompleteListener, FailureNotifier.OnFailureListener, ResultHandler.Listener,
        Guard.Executable, EventsDao.Transaction, Deferred.EventHandler, Supplier, Continuation {
    // Which captured callback body this instance runs; set by the constructor.
    public final int kind;
    /**
     * First captured object, set once by the constructor and cast inside each body to what its
     * kind needs, such as a view model, adapter, repository, executor or store.
     */
    public final Object primary;
    /**
     * Second captured object, paired with primary; for some kinds it is an input value rather than
     * a collaborator, such as the uid for kind 5, the fetch date for kind 24 or the event list for
     * kind 19.
     */
    public final Object secondary;

    /**
     * Kind 6 delegates to the review handler and returns; every other kind is treated as a sign-in
     * result, reading primary as the login view model and secondary as the credential that was
     * used.
     */
    @Override
    public void onComplete(Task task) {
        if (kind == 6) {
            onReviewRequestComplete(task);
            return;
        }
        LoginViewModel this$0 = (LoginViewModel)primary;
        AuthCredential $credential = (AuthCredential)secondary;
        KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
        KotlinIntrinsics.checkNotNullParameter($credential, "$credential");
        KotlinIntrinsics.checkNotNullParameter(task, "task");
        // On success, name, email and phone are copied from the signed-in user; each becomes null
        // when the result or the user is missing, so earlier values on the view model are
        // overwritten rather than kept.
        if (task.isSuccessful()) {
            AuthResult it = (AuthResult)task.getResult();
            String str = null;
            if(it != null) {
                FirebaseUser firebaseUser = it.getUser();
                if(firebaseUser != null) {
                    str = firebaseUser.getDisplayName();
                }
            }
            this$0.name = str;
            AuthResult it_1 = (AuthResult)task.getResult();
            FirebaseUser user1 = it_1 == null ? null : it_1.getUser();
            this$0.email = user1 == null ? null : user1.getEmail();
            AuthResult authResult = (AuthResult)task.getResult();
            FirebaseUser user2 = authResult == null ? null : authResult.getUser();
            String str1 = user2 == null ? null : user2.getPhoneNumber();
            this$0.phone = str1;
            AuthResult it_2 = (AuthResult)task.getResult();
            // The user counts as new unless the result reports additional info saying otherwise: a
            // null result or null info keeps z true, so for example a missing info object leads to
            // createUser rather than loadUser.
            boolean z = true;
            if(it_2 != null) {
                AdditionalUserInfo result = it_2.getAdditionalUserInfo();
                if(result != null && !result.isNewUser()) {
                    z = false;
                }
            }
            // The credential's provider id is handed to createUser or loadUser; a null provider
            // fails the not-null check before either of them runs.
            String j = $credential.getProvider();
            KotlinIntrinsics.checkNotNullExpressionValue(j, "credential.provider");
            if(z) {
                this$0.createUser(j);
            }
            else {
                this$0.loadUser(j);
            }
        }
        else {
            // A failed task is expected to carry an exception; checkNotNull throws if it does not,
            // so handleError never receives null.
            Exception nullable = task.getException();
            KotlinIntrinsics.checkNotNull(nullable);
            this$0.handleError(nullable);
        }
    }

    /**
     * Turns a document snapshot into an Identified model of the captured class and completes the
     * captured emitter once, with either the model or an error.
     */
    @Override
    public void onSuccess(Object snapshot) {
        Class classType = (Class)primary;
        SingleEmitter emitter = (SingleEmitter)secondary;
        DocumentSnapshot it = (DocumentSnapshot) snapshot;
        KotlinIntrinsics.checkNotNullParameter(classType, "$classType");
        KotlinIntrinsics.checkNotNullParameter(emitter, "$emitter");
        Throwable error;
        // A null snapshot yields a plain Throwable and a snapshot whose conversion returns null
        // yields an Error; both carry the same message, so subscribers can tell the two cases
        // apart only by type.
        if(it != null) {
            Object converted = it.toObject(classType);
            Identified value = (Identified) converted;
            if(value != null) {
                // The model's uuid is set from the document id before the value is emitted, so
                // subscribers receive it already filled in.
                String iValue = it.getId();
                KotlinIntrinsics.checkNotNullExpressionValue(iValue, "document.id");
                value.setUuid(iValue);
                emitter.onSuccess(value);
                return;
            }
            error = new Error("value is null");
        }
        else {
            error = new Throwable("value is null");
        }
        emitter.onError(error);
    }

    /**
     * Consumer entry point for most UI and Rx callbacks; the switch picks the body by kind, and
     * any kind without its own case falls to the sources-list click body.
     */
    @Override
    public void accept(Object result) {
        int kind = this.kind;
        // present serves as the truthy value when the drawable check in case 2 is turned into an
        // int.
        int present = 1;
        Object match = null;
        // match and albumName are used only by case 10: match holds the album found for the photo
        // and albumName the subtitle, which stays empty when no album or no name is found.
        String albumName = "";
        switch (kind) {
            case 2:
                {
                    PhotoCardViewHolder viewHolder = (PhotoCardViewHolder) primary;
                    PhotoCardAdapter adapter = (PhotoCardAdapter) secondary;
                    Unit unit = (Unit) result;
                    KotlinIntrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    // A click is forwarded only when the card's image already has a drawable and
                    // the adapter's stableIds flag is set; the flag is then cleared, so later
                    // clicks are dropped until something sets it again.
                    if ((((ImageView) viewHolder.binding.image).getDrawable() == null ? 0 : present) != 0
                            && adapter.stableIds) {
                        Function2 listener = adapter.itemClickListener;
                        // An unset click listener raises the uninitialized-property error instead
                        // of being skipped.
                        if (listener == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        // The cell is looked up by the holder's current adapter position, so the
                        // listener receives the item now bound to that holder together with its
                        // item view.
                        Object cell = adapter.cells.get(viewHolder.getAdapterPosition());
                        KotlinIntrinsics.checkNotNullExpressionValue(cell, "cells[viewHolder.adapterPosition]");
                        View itemView = viewHolder.itemView;
                        KotlinIntrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
                        listener.invoke(cell, itemView);
                        adapter.stableIds = false;
                    }
                    return;
                }
            case 3:
                {
                    // Forwards the captured option model to the captured listener; the Unit click
                    // value itself carries nothing.
                    Function1 listener = (Function1) primary;
                    SettingsZalvoroScreenOptions model = (SettingsZalvoroScreenOptions) secondary;
                    Unit unit = (Unit) result;
                    int clinit = CustomMultipleChoicesPicker.CustomMultipleChoicesPickerAdapter.ButtonViewHolder.VIEW_TYPE;
                    KotlinIntrinsics.checkNotNullParameter(listener, "$listener");
                    KotlinIntrinsics.checkNotNullParameter(model, "$model");
                    listener.invoke(model);
                    return;
                }
            case 7:
                {
                    SplashyWallpaperService service = (SplashyWallpaperService) primary;
                    SplashyWallpaperService.WallpaperEngine engine = (SplashyWallpaperService.WallpaperEngine) secondary;
                    PairFlags flags = (PairFlags) result;
                    int clinit = SplashyWallpaperService.WallpaperEngine.DEFAULT_VALUE;
                    KotlinIntrinsics.checkNotNullParameter(service, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(engine, "this$1");
                    service.getPreferencesHelper().setWallpaperSetTimestamp(0L);
                    // When auto-change is switched on, the periodic loader starts, with the second
                    // flag as its photo-source flag. Otherwise the running loader is stopped. The
                    // last-change time is cleared in both cases.
                    if (flags.firstFlag) {
                        SplashyWallpaperService.WallpaperEngine.scheduleWallpaperLoad(engine, flags.secondFlag, false, false, 6);
                    } else {
                        engine.previewDisposables.clear();
                    }
                    return;
                }
            case 9:
                {
                    // Unlike case 2, a missing listener is simply skipped and there is no one-shot
                    // flag, so every click on a bound cell is forwarded.
                    PhotoDetailsAdapter adapter = (PhotoDetailsAdapter) primary;
                    RecyclerView.ViewHolder viewHolder = (PhotoDetailsAdapter.CellViewHolder) secondary;
                    Unit unit = (Unit) result;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Function2 listener = adapter.onItemClick;
                    if (listener != null) {
                        Object cell = adapter.cells.get(viewHolder.getAdapterPosition());
                        KotlinIntrinsics.checkNotNullExpressionValue(cell, "cells[viewHolder.adapterPosition]");
                        View itemView = viewHolder.itemView;
                        KotlinIntrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
                        listener.invoke(cell, itemView);
                    }
                    return;
                }
            case 10:
                {
                    // Receives the loaded album list, stores it on the view model, then publishes
                    // a subtitle state naming the album whose id matches the photo's.
                    PhotoDetailsViewModel viewModel = (PhotoDetailsViewModel) primary;
                    FeedPhoto photo = (FeedPhoto) secondary;
                    List albums = (List) result;
                    KotlinIntrinsics.checkNotNullParameter(viewModel, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(photo, "$photo");
                    viewModel.albums = albums;
                    MutableLiveData<PhotosViewState> viewState = viewModel.state;
                    KotlinIntrinsics.checkNotNullExpressionValue(albums, "albums");
                    Iterator iterator = albums.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // The first album with a matching id wins and later duplicates are
                        // ignored. Example: albums with ids 4 and 7 and a photo with albumId 7
                        // give that album's name; a photo with albumId 9 gives an empty subtitle.
                        if ((((Album) next).albumId == photo.albumId ? 1 : 0) != 0) {
                            match = next;
                            break;
                        }
                    }
                    Album album = (Album) match;
                    if (album != null) {
                        String name = album.name;
                        if (name != null) {
                            albumName = name;
                        }
                    }
                    viewState.setValue(new PhotosViewState.PhotoSubtitleUpdatedState(albumName));
                    return;
                }
            case 11:
                {
                    // Picks the product details for the captured plan id out of the loaded map,
                    // then either reports a missing product or asks the UI to launch the purchase.
                    String planId = (String) primary;
                    BuyPremiumViewModel viewModel = (BuyPremiumViewModel) secondary;
                    Map skuDetailsMap = (Map) result;
                    KotlinIntrinsics.checkNotNullParameter(viewModel, "this$0");
                    KotlinIntrinsics.checkNotNull(skuDetailsMap);
                    SkuDetails details = (SkuDetails) skuDetailsMap.get(planId);
                    // A missing entry reports an error to the view model and logs an analytics
                    // event carrying the plan id, written as NULL when the id itself is null; no
                    // purchase state is published in that case.
                    if (details == null) {
                        viewModel.reportError(new Throwable("Sku value is null"));
                        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics(FirebaseHolder.INSTANCE);
                        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
                        params.F("planId", planId == null ? "NULL" : planId);
                        analytics.logEvent("premium_iap_sku_not_found", (Bundle) params.u);
                    } else {
                        // The list holds only this one product, so of the checks below only the
                        // empty and null tests apply to it; the type and package loops run only
                        // for two or more items.
                        ArrayList list = new ArrayList<>();
                        list.add(details);
                        if (list.isEmpty()) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        if (list.contains(null)) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                        if (list.size() > 1) {
                            SkuDetails firstDetails = (SkuDetails) list.get(0);
                            String firstType = firstDetails.getType();
                            int size = list.size();
                            for (int index = 0; index < size; index++) {
                                SkuDetails otherDetails = (SkuDetails) list.get(index);
                                // Items of type play_pass_subs, on either side of the comparison,
                                // are exempt from the same-type and same-package rules.
                                if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                                        && !firstType.equals(otherDetails.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String firstPackage = firstDetails.d();
                            int packageCount = list.size();
                            for (int index = 0; index < packageCount; index++) {
                                SkuDetails otherDetails = (SkuDetails) list.get(index);
                                if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                                        && !firstPackage.equals(otherDetails.d())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        BillingFlowParams flowParams = new BillingFlowParams();
                        flowParams.a = !((SkuDetails) list.get(0)).d().isEmpty();
                        flowParams.b = null;
                        flowParams.d = null;
                        flowParams.c = null;
                        flowParams.e = 0;
                        flowParams.g = new ArrayList<>(list);
                        flowParams.h = false;
                        ProductCollection emptyCollection = ProductCollections.EMPTY;
                        flowParams.f = ProductList.EMPTY;
                        // The chosen details are stored on the view model before the launch state
                        // is published, so an observer that reacts synchronously to the new state
                        // already sees them.
                        viewModel.skuDetails = details;
                        viewModel.state.setValue(new PurchaseState.LaunchPurchase(flowParams));
                    }
                    return;
                }
            case 12:
                {
                    // Handles the coupon submit click: hides the keyboard first, then either
                    // rejects a blank code or logs the submission and starts the redeem request.
                    RedeemCouponBottomSheet sheet = (RedeemCouponBottomSheet) primary;
                    GenericBinding binding = (GenericBinding) secondary;
                    Unit unit = (Unit) result;
                    int clinit = RedeemCouponBottomSheet.DEFAULT_FLAGS;
                    KotlinIntrinsics.checkNotNullParameter(sheet, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(binding, "$this_with");
                    CoordinatorLayout parentLayout = (CoordinatorLayout) binding.root;
                    KotlinIntrinsics.checkNotNullExpressionValue(parentLayout, "parentLayout");
                    DialogLogger.hideKeyboard(sheet, parentLayout);
                    // A code made only of whitespace counts as blank, so it is rejected locally
                    // with an empty coupon text logged and no request sent.
                    if (StringsKt.isBlank(((EditText) binding.subtitleTextView).getText().toString())) {
                        CommonExtensions.logInvalidCoupon(AnalyticsProvider.getAnalytics(FirebaseHolder.INSTANCE), "");
                        DialogLogger.show(sheet, art.splashy.splashy.R.string.redeem_coupon_promo_code_is_not_valid_message,
                                (CoordinatorLayout) binding.root, 0, null, 12);
                    } else {
                        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics(FirebaseHolder.INSTANCE);
                        String couponText = ((EditText) binding.subtitleTextView).getText().toString();
                        // The previous screen is stored in the arguments as an enum ordinal and
                        // mapped back by index; a missing key reads as 0, the first constant, and
                        // an ordinal outside the enum's range throws.
                        int ordinal = sheet.requireArguments().getInt("REDEEM_COUPON_FRAGMENT_PREVIOUS_SCREEN_KEY");
                        Object[] enumConstants = AnalyticsPreviousScreenType.class.getEnumConstants();
                        KotlinIntrinsics.checkNotNull(enumConstants);
                        AnalyticsPreviousScreenType type = ((AnalyticsPreviousScreenType[]) enumConstants)[ordinal];
                        KotlinIntrinsics.checkNotNullExpressionValue(type, "AnalyticsPreviousScreenT\u2026.enumConstants!![ordinal]");
                        KotlinIntrinsics.checkNotNullParameter(couponText, "couponText");
                        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
                        params.F("couponText", couponText);
                        params.F("previousScreen", type.getScreenName());
                        analytics.logEvent("apply_coupon_submit", (Bundle) params.u);
                        PromoRedeemViewModel viewModel = sheet.viewModel;
                        if (viewModel == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        String promoCode = ((EditText) binding.subtitleTextView).getText().toString();
                        KotlinIntrinsics.checkNotNullParameter(promoCode, "promoCode");
                        PaymentRepository repository = viewModel.redeemUseCase;
                        Objects.requireNonNull(repository);
                        // Redeeming needs a signed-in user: with a uid the request posts the uid
                        // and code, maps the response to a user and then flat-maps into a user
                        // refresh; without one the Single fails at once with a bare Throwable.
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        String uid;
                        Single single;
                        String expression;
                        if (currentUser != null && (uid = currentUser.getUid()) != null) {
                            RedeemPromoCodeBody body = new RedeemPromoCodeBody(uid, promoCode);
                            Single request = repository.apiService.redeemPromoCode(body);
                            UserMapper mapper = UserMapper.INSTANCE;
                            Objects.requireNonNull(request);
                            SingleMap mapped = new SingleMap<>(request, mapper);
                            RefreshUserFunction refresh = new RefreshUserFunction(repository);
                            single = new SingleFlatMap<>(mapped, refresh);
                            expression = "splashyApiService.redeem\u2026datedUser()\n            }";
                        } else {
                            Throwable error = new Throwable();
                            fn.a_2.h_2 constant = new fn.a_2.h_2<>(error);
                            single = new SingleError<>((Callable) constant);
                            expression = "error(Throwable())";
                        }
                        KotlinIntrinsics.checkNotNullExpressionValue(single, expression);
                        Scheduler io = Schedulers.io();
                        KotlinIntrinsics.checkNotNullExpressionValue(io, "io()");
                        // The request is subscribed on the IO scheduler and its outcome is
                        // delivered on the Android main thread.
                        Single observed = new SingleSubscribeOn<>(single, io).observeOn(AndroidSchedulers.mainThread());
                        // The three consumers share the view model and differ by index: 0 runs on
                        // subscribe, 1 on success and 2 on error, as wired into the operators
                        // below.
                        PromoRedeemConsumer onSubscribe = new PromoRedeemConsumer(viewModel, 0);
                        PromoRedeemConsumer onSuccess = new PromoRedeemConsumer(viewModel, 1);
                        PromoRedeemConsumer onError = new PromoRedeemConsumer(viewModel, 2);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        // Subscribing follows the Rx contract: a NullPointerException passes
                        // through, fatal errors are rethrown by throwIfFatal, and any other
                        // failure is wrapped in a NullPointerException with the original as its
                        // cause.
                        try {
                            new SingleDoOnSubscribe<>(observed, onSubscribe).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        RxSubscribeUtils.addTo(observer, viewModel.disposables);
                    }
                    return;
                }
            case 13:
                {
                    // Logs the terms event, then opens the terms link taken from the cached remote
                    // settings.
                    RootViewHolder viewHolder = (RootViewHolder) primary;
                    AppDependencies getFirebaseSettingsUseCase = (AppDependencies) secondary;
                    Unit unit = (Unit) result;
                    int clinit = RootViewHolder.DEFAULT_VIEW_TYPE;
                    KotlinIntrinsics.checkNotNullParameter(viewHolder, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(getFirebaseSettingsUseCase, "$getFirebaseSettingsUseCase");
                    AnalyticsProvider.getAnalytics(FirebaseHolder.INSTANCE).logEvent("settings_terms_conditions", null);
                    Context context = viewHolder.binding.getRoot().getContext();
                    KotlinIntrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    SplashySettings settings = getFirebaseSettingsUseCase.firebaseSettings.cachedSettings;
                    SplashyLinks links;
                    String terms;
                    // Any null along settings, links or terms falls back to the built-in default
                    // link, so settings that are missing or not yet loaded still yield a link to
                    // open.
                    if (settings == null || (links = settings.getLinks()) == null || (terms = links.getTerms()) == null) {
                        terms = "https://app.example/terms";
                    }
                    ContextUtilsKt.openUrl(context, terms, null, 2);
                    return;
                }
            case 14:
                {
                    // Same pattern as case 3 for settings cells: the captured model goes to the
                    // captured listener.
                    Function1 listener = (Function1) primary;
                    SettingsRecyclerViewCell model = (SettingsRecyclerViewCell) secondary;
                    Unit unit = (Unit) result;
                    KotlinIntrinsics.checkNotNullParameter(listener, "$listener");
                    KotlinIntrinsics.checkNotNullParameter(model, "$model");
                    listener.invoke(model);
                    return;
                }
            default:
                {
                    // Reached by kind 15 and by any kind without its own case; it forwards the
                    // source cell to the holder's listener.
                    SourcesAdapter.SourcesViewHolder viewHolder = (SourcesAdapter.SourcesViewHolder) primary;
                    SourcesRecyclerViewCell model = (SourcesRecyclerViewCell) secondary;
                    Unit unit = (Unit) result;
                    int clinit = SourcesAdapter.SourcesViewHolder.DEFAULT_VIEW_TYPE;
                    KotlinIntrinsics.checkNotNullParameter(viewHolder, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(model, "$model");
                    viewHolder.listener.invoke(model);
                    return;
                }
        }
    }

    /**
     * Function entry point: kind 5 ignores its Unit input and returns the user fetch for the
     * captured uid, while every other kind runs the event-store lookup against the given database.
     */
    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 5:
                {
                    UserRepository repository = (UserRepository) primary;
                    String uid = (String) secondary;
                    Unit unit = (Unit) input;
                    KotlinIntrinsics.checkNotNullParameter(repository, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(uid, "$uid");
                    return repository.fetchUser(uid);
                }
            default:
                {
                    EventsDao eventsDao = (EventsDao) primary;
                    TransportContext transportContext = (TransportContext) secondary;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    Encoding encoding = EventsDao.encoding;
                    // Without a stored context id the context cannot have events, so false is
                    // returned without querying.
                    Long contextId = eventsDao.getContextId(database, transportContext);
                    Boolean hasEvents;
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching row; moveToNext is true exactly when
                        // one exists, and the cursor is closed in finally even if reading throws.
                        // Example: a context id of 12 with three stored events returns true after
                        // reading one row.
                        Cursor cursor = eventsDao.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    return hasEvents;
                }
        }
    }

    /**
     * Source and file are stored on the slave before onReady runs, so the callback can read both;
     * with no onReady set the values are still stored.
     */
    @Override
    public void onFileReady(File file) {
        FileDownloader.Slave slave = (FileDownloader.Slave) primary;
        DownloadSource source = (DownloadSource) secondary;
        KotlinIntrinsics.checkNotNullParameter(slave, "$slave");
        KotlinIntrinsics.checkNotNullParameter(file, "file");
        slave.source = source;
        slave.file = file;
        Runnable onReady = slave.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    /**
     * Reached from onComplete for kind 6; a successful review request launches the review flow on
     * the captured activity with the returned info, and a failed one does nothing beyond the debug
     * log.
     */
    public void onReviewRequestComplete(Task result) {
        ReviewFlow flow = (ReviewFlow)primary;
        Activity activity = (Activity)secondary;
        KotlinIntrinsics.checkNotNullParameter(flow, "this$0");
        KotlinIntrinsics.checkNotNullParameter(activity, "$activity");
        KotlinIntrinsics.checkNotNullParameter(result, "it");
        Timber.d("reviewRequest: isSuccessful: " + result.isSuccessful());
        if (result.isSuccessful()) {
            Object obj2 = result.getResult();
            KotlinIntrinsics.checkNotNullExpressionValue(obj2, "it.result");
            ReviewInfo info = (ReviewInfo) obj2;
            flow.reviewManager.launchReviewFlow(activity, info);
        }
    }

    /**
     * Fans one event out to two handlers, first then second; if the first throws, the second is
     * not called.
     */
    @Override
    public void onEvent(ValueProvider input) {
        Deferred.EventHandler first = (Deferred.EventHandler)primary;
        Deferred.EventHandler second = (Deferred.EventHandler)secondary;
        Deferred.EventHandler<Object> noOpHandler = OptionalValueProvider.NO_OP_HANDLER;
        first.onEvent(input);
        second.onEvent(input);
    }

    /**
     * Guarded work item: kind 18 returns the next batch of stored events for the captured
     * transport context, and any other kind records success for the captured events and returns
     * null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 18:
                {
                    EventUploader uploader = (EventUploader) primary;
                    TransportContext transportContext = (TransportContext) secondary;
                    return uploader.eventStore.loadBatch(transportContext);
                }
            default:
                {
                    EventUploader uploader = (EventUploader) primary;
                    Iterable events = (Iterable) secondary;
                    uploader.eventStore.recordSuccess(events);
                    return null;
                }
        }
    }

    /**
     * Bridges a callback outcome into a Task: a non-null error fails the completion source,
     * otherwise it completes with the captured result. Only one branch runs per call, and a
     * TaskCompletionSource rejects a second completion.
     */
    public void onError(Exception error) {
        TaskCompletionSource completionSource = (TaskCompletionSource) primary;
        TaskResult taskResult = (TaskResult) secondary;
        SharedComponent component = ComponentHolder.component;
        if (error != null) {
            completionSource.setException(error);
        } else {
            completionSource.setResult(taskResult);
        }
    }

    /**
     * Continuation run after a remote-config fetch: it records the outcome in the metadata
     * preferences and passes the same task on unchanged, so later continuations still see the
     * original success or failure.
     */
    @Override
    public Object then(Task task) {
        ConfigFetchHandler handler = (ConfigFetchHandler)primary;
        Date date = (Date)secondary;
        int[] status = ConfigFetchHandler.j;
        Objects.requireNonNull(handler);
        // Success writes status -1 together with the captured fetch time; a throttling failure
        // writes 2 and any other failure writes 1, both leaving the stored fetch time as it was. A
        // failed task with no exception writes nothing.
        if(task.isSuccessful()) {
            ConfigMetadataClient configMetadataClient = handler.g;
            // Each preference edit is made while holding the client's monitor object, so it does
            // not interleave with other code synchronized on that same object.
            synchronized(configMetadataClient.b) {
                configMetadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        }
        else {
            Exception exception = task.getException();
            if(exception != null) {
                boolean throttled = exception instanceof FirebaseRemoteConfigFetchThrottledException;
                ConfigMetadataClient configMetadataClient = handler.g;
                if(throttled) {
                    synchronized(configMetadataClient.b) {
                        configMetadataClient.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    synchronized(configMetadataClient.b) {
                        configMetadataClient.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    /**
     * Applies a server acknowledgement of a write batch to the local store and returns the local
     * documents for the batch's keys.
     */
    @Override
    public Object get() {
        LocalStore localStore = (LocalStore) primary;
        MutationBatchResult batchResult = (MutationBatchResult) secondary;
        int clinit = LocalStore.$r8$clinit;
        Objects.requireNonNull(localStore);
        MutationBatch batch = (MutationBatch) batchResult.batch;
        // The batch is acknowledged with the stream token first, before its effects are copied
        // into the remote document cache.
        localStore.mutationQueue.acknowledgeBatch(batch, (ByteString) batchResult.streamToken);
        MutationBatch ackedBatch = (MutationBatch) batchResult.batch;
        Iterator iterator = ((HashSet) ackedBatch.getKeys()).iterator();
        int index;
        // index is reset to zero on every pass, so once the key loop ends it is zero again and the
        // result loop below starts at the first result.
        while (true) {
            boolean hasNext = iterator.hasNext();
            index = 0;
            if (!hasNext) {
                break;
            }
            DocumentKey key = (DocumentKey) iterator.next();
            MutableDocument document = localStore.remoteDocuments.get(key);
            SnapshotVersion ackVersion = (SnapshotVersion) ((ImmutableSortedMap) batchResult.docVersions).get(key);
            // Every key written by the batch must have an acknowledged version; a missing one
            // fails the assertion.
            Preconditions.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.");
            // Only a cached document older than the acknowledged version is updated. Example:
            // cached version 3 and acked version 5 apply the mutations; cached version 5 or 6
            // leaves the document alone.
            if (document.version.compareTo(ackVersion) < 0) {
                int size = ackedBatch.mutations.size();
                List mutationResults = (List) batchResult.mutationResults;
                // Mutations and results are paired by position, so their counts must match.
                Preconditions.hardAssert(mutationResults.size() == size,
                        "Mismatch between mutations length (%d) and results length (%d)", size,
                        mutationResults.size());
                for (; index < size; index++) {
                    Mutation mutation = ackedBatch.mutations.get(index);
                    // Each mutation aimed at this document's key is applied with the result at the
                    // same position, so a batch writing one key twice applies both, in batch
                    // order.
                    if (mutation.key.equals(document.key)) {
                        mutation.applyToRemoteDocument(document, (MutationResult) mutationResults.get(index));
                    }
                }
                // A document left invalid after applying is not saved; any other is stored at the
                // batch's commit version.
                if (!document.documentType.equals(MutableDocument.DocumentType.INVALID)) {
                    localStore.remoteDocuments.add(document, (SnapshotVersion) batchResult.commitVersion);
                }
            }
        }
        // With the effects recorded, the batch leaves the queue, the queue is checked, and the
        // overlays built for this batch id are dropped.
        localStore.mutationQueue.removeMutationBatch(ackedBatch);
        localStore.mutationQueue.performConsistencyCheck();
        localStore.overlayCache.removeOverlaysForBatchId(((MutationBatch) batchResult.batch).batchId);
        LocalDocumentsView localDocuments = localStore.localDocuments;
        HashSet<DocumentKey> changedKeys = new HashSet<>();
        // Only mutations whose results carry transform results mark their key; those documents are
        // read back from the remote cache and their overlays rebuilt.
        for (; index < ((List) batchResult.mutationResults).size(); index++) {
            if (!((MutationResult) ((List) batchResult.mutationResults).get(index)).transformResults.isEmpty()) {
                changedKeys.add(((MutationBatch) batchResult.batch).mutations.get(index).key);
            }
        }
        localDocuments.recalculateAndSaveOverlays(localDocuments.remoteDocumentCache.getAll(changedKeys));
        return localStore.localDocuments.getDocuments(batch.getKeys());
    }

    /**
     * Posts diagnostic tasks for two file states, then decides whether the given timestamp matches
     * or predates them, returning true only when a further task is posted.
     */
    public boolean onResultReceived(long timestamp, androidx.profileinstaller.a_2.a_3 fileInfo) {
        Executor executor = (Executor) primary;
        ProfileInstaller.DiagnosticsCallback diagnostics = (ProfileInstaller.DiagnosticsCallback) secondary;
        boolean firstFlag = fileInfo.c;
        long firstTime = fileInfo.a;
        boolean secondFlag = fileInfo.d;
        long secondTime = fileInfo.b;
        boolean handled = false;
        // Each state posts one task: code 1 or 3 when its flag is set and its time exceeds 10,
        // otherwise code 2 or 4.
        executor.execute(firstFlag && firstTime > 10L ? new ProfileTask(diagnostics, 1, null, 0) : new ProfileTask(diagnostics, 2, null, 0));
        executor.execute(secondFlag && secondTime > 10L ? new ProfileTask(diagnostics, 3, null, 0) : new ProfileTask(diagnostics, 4, null, 0));
        ProfileTask task;
        // A positive timestamp equal to either time, or below at least one of them, posts one more
        // task and returns true. Example: timestamp 5 with times 20 and 3 returns true; timestamp
        // 30 with the same times returns false; zero or negative always returns false.
        if (timestamp > 0L && timestamp == firstTime) {
            task = new ProfileTask(diagnostics, 2, null, 1);
        } else if (timestamp > 0L && timestamp == secondTime) {
            task = new ProfileTask(diagnostics, 2, null, 1);
        } else {
            if (timestamp <= 0L || timestamp >= firstTime && timestamp >= secondTime) {
                return handled;
            }
            task = new ProfileTask(diagnostics, 2, null, 1);
        }
        executor.execute(task);
        return true;
    }

    /**
     * Wallpaper auto-change toggle, handled by accept as kind 7.
     */
    public MultiCallback(SplashyWallpaperService service, SplashyWallpaperService.WallpaperEngine engine) {
        kind = 7;
        primary = service;
        secondary = engine;
    }

    /**
     * Write-batch acknowledgement, served by get.
     */
    public MultiCallback(LocalStore localStore, MutationBatchResult batchResult) {
        kind = 23;
        primary = localStore;
        secondary = batchResult;
    }

    public MultiCallback(RedeemCouponBottomSheet sheet, GenericBinding binding) {
        kind = 12;
        primary = sheet;
        secondary = binding;
    }

    /**
     * Remote-config fetch continuation, served by then.
     */
    public MultiCallback(ConfigFetchHandler handler, Date date) {
        kind = 24;
        primary = handler;
        secondary = date;
    }

    /**
     * Review request handler, reached through onComplete.
     */
    public MultiCallback(ReviewFlow reviewFlow, Activity activity) {
        kind = 6;
        primary = reviewFlow;
        secondary = activity;
    }

    /**
     * Event fan-out to two handlers, served by onEvent.
     */
    public MultiCallback(Deferred.EventHandler first, Deferred.EventHandler second) {
        kind = 21;
        primary = first;
        secondary = second;
    }

    public MultiCallback(Function1 listener, SettingsZalvoroScreenOptions model) {
        kind = 3;
        primary = listener;
        secondary = model;
    }

    public MultiCallback(Function1 listener, SettingsRecyclerViewCell model) {
        kind = 14;
        primary = listener;
        secondary = model;
    }

    public MultiCallback(RootViewHolder viewHolder, AppDependencies dependencies) {
        kind = 13;
        primary = viewHolder;
        secondary = dependencies;
    }

    /**
     * Snapshot converter, served by onSuccess.
     */
    public MultiCallback(Class klass, SingleEmitter emitter) {
        kind = 4;
        primary = klass;
        secondary = emitter;
    }

    public MultiCallback(String planId, BuyPremiumViewModel viewModel) {
        kind = 11;
        primary = planId;
        secondary = viewModel;
    }

    /**
     * Diagnostic result handler, served by onResultReceived.
     */
    public MultiCallback(Executor executor, ProfileInstaller.DiagnosticsCallback diagnostics) {
        kind = 0;
        primary = executor;
        secondary = diagnostics;
    }

    /**
     * Kind 8 is the sign-in path, the branch onComplete takes for every kind except 6.
     */
    public MultiCallback(LoginViewModel viewModel, AuthCredential credential) {
        kind = 8;
        primary = viewModel;
        secondary = credential;
    }

    /**
     * File-ready handler, served by onFileReady.
     */
    public MultiCallback(FileDownloader.Slave slave, DownloadSource source) {
        kind = 17;
        primary = slave;
        secondary = source;
    }

    /**
     * Kind 19 takes the default branch of execute, recording success for the events.
     */
    public MultiCallback(EventUploader uploader, Iterable events) {
        kind = 19;
        primary = uploader;
        secondary = events;
    }

    public MultiCallback(EventUploader uploader, TransportContext transportContext) {
        kind = 18;
        primary = uploader;
        secondary = transportContext;
    }

    /**
     * Kind 20 takes the default branch of apply, the has-events lookup.
     */
    public MultiCallback(EventsDao eventsDao, TransportContext transportContext) {
        kind = 20;
        primary = eventsDao;
        secondary = transportContext;
    }

    public MultiCallback(RecordStore store, String value) {
        kind = 16;
        primary = store;
        secondary = value;
    }

    /**
     * Kind 15 reaches the default case of accept.
     */
    public MultiCallback(SourcesAdapter.SourcesViewHolder sourcesViewHolder, SourcesRecyclerViewCell sourcesRecyclerViewCell) {
        kind = 15;
        primary = sourcesViewHolder;
        secondary = sourcesRecyclerViewCell;
    }

    /**
     * Kind 5 is the user-fetch branch of apply.
     */
    public MultiCallback(UserRepository repository, String uid) {
        kind = 5;
        primary = repository;
        secondary = uid;
    }

    public MultiCallback(PhotoCardViewHolder viewHolder, PhotoCardAdapter adapter) {
        kind = 2;
        primary = viewHolder;
        secondary = adapter;
    }

    public MultiCallback(PhotoDetailsAdapter adapter, PhotoDetailsAdapter.CellViewHolder viewHolder) {
        kind = 9;
        primary = adapter;
        secondary = viewHolder;
    }

    /**
     * Task completion bridge, served by onError.
     */
    public MultiCallback(TaskCompletionSource completionSource, TaskResult taskResult) {
        kind = 22;
        primary = completionSource;
        secondary = taskResult;
    }

    public MultiCallback(PhotoDetailsViewModel viewModel, FeedPhoto photo) {
        kind = 10;
        primary = viewModel;
        secondary = photo;
    }
}
