/*
 * An Rx Consumer with three roles, chosen by kind. Kinds 0 and 1 deliver a list of photos to
 * photosSubject of PhotosViewModel, appending or replacing according to the boolean, and kind 1
 * also marks the last page. Kind 2 is built with a BraintreeTokenManager and handles an error.
 * Unless the flag is set, it registers the signed-in Firebase user with the billing API; otherwise
 * it emits BraintreeToken.Error. The accept field is read as appendResults in kinds 0 and 1 and as
 * skipUserCreation in kind 2.
 */
package app.user;

import app.billing2.BillingCallback;
import app.billing2.BraintreeTokenManager;
import app.support.RxSubscribeUtils;
import app.support.SubjectUtils;
import app.photo.feed.ResponseHandler;

import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateBraintreeUserBody;
import art.splashy.splashy.data.billing.models.braintree.BraintreeToken;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Objects;

public final class PhotoListConsumer implements Consumer {
    public final boolean accept;
    public final int kind;
    /**
     * The first constructor must be given kind 0 or 1, because kind 2 casts owner to
     * BraintreeTokenManager.
     */
    public final Object owner;

    public PhotoListConsumer(PhotosViewModel photosViewModel, boolean accept, int kind) {
        this.kind = kind;
        this.owner = photosViewModel;
        this.accept = accept;
    }

    public PhotoListConsumer(boolean accept, BraintreeTokenManager braintreeTokenManager) {
        this.kind = 2;
        this.accept = accept;
        this.owner = braintreeTokenManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PhotosViewModel photosViewModel = (PhotosViewModel) this.owner;
                    boolean appendResults = this.accept;
                    List photos = (List) obj;
                    bf.i_2.f(photosViewModel, "this$0");
                    bf.i_2.e(photos, "photos");
                    BehaviorSubject subject = photosViewModel.photosSubject;
                    // The flag chooses between SubjectUtils.appendSuccess and emitList; both write
                    // to the photosSubject read at call time.
                    if (appendResults) {
                        SubjectUtils.appendSuccess(subject, photos);
                    } else {
                        SubjectUtils.emitList(subject, photos);
                    }
                    return;
                }
            case 1:
                {
                    PhotosViewModel photosViewModel = (PhotosViewModel) this.owner;
                    boolean appendResults = this.accept;
                    List photos = (List) obj;
                    bf.i_2.f(photosViewModel, "this$0");
                    // A page shorter than 30 items is the last one.
                    if (photos.size() < 30) {
                        // Example: 29 photos sets the flag, while 30 leaves it as it was. Nothing
                        // here sets it back to false.
                        photosViewModel.isLastPage = true;
                    }
                    BehaviorSubject subject = photosViewModel.photosSubject;
                    if (appendResults) {
                        SubjectUtils.appendSuccess(subject, photos);
                    } else {
                        SubjectUtils.emitList(subject, photos);
                    }
                    return;
                }
            default:
                {
                    boolean skipUserCreation = this.accept;
                    BraintreeTokenManager braintreeTokenManager = (BraintreeTokenManager) this.owner;
                    Throwable error = (Throwable) obj;
                    bf.i_2.f(braintreeTokenManager, "this$0");
                    // The error itself is not read; only the flag decides between creating the
                    // user and emitting an error token.
                    if (!skipUserCreation) {
                        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                        // With no signed-in Firebase user, nothing is sent and no token is
                        // emitted.
                        if (user != null) {
                            String uid = user.getUid();
                            bf.i_2.e(uid, "user.uid");
                            String userField2 = user.getDisplayName();
                            String userField3 = user.getEmail();
                            String userField4 = user.getPhoneNumber();
                            // Only the uid is required; the display name, email and phone number
                            // may be null and are passed as they are.
                            CreateBraintreeUserBody request = new CreateBraintreeUserBody(uid, userField2, userField3, userField4);
                            Single createUser = braintreeTokenManager.apiService.createBraintreeUser(request);
                            Scheduler io = un.a_2.c;
                            bf.i_2.e(io, "io()");
                            Objects.requireNonNull(createUser);
                            ResponseHandler mapper = ResponseHandler.API_RESULT;
                            BillingCallback onSuccess = new BillingCallback(braintreeTokenManager, 1);
                            BillingCallback onError = new BillingCallback(braintreeTokenManager, 2);
                            // The response is mapped by API_RESULT first. Success and
                            // failure go to BillingCallback kinds 1 and 2.
                            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                            // These nested catches follow RxJava's subscribe contract: a
                            // NullPointerException passes through untouched, fatal errors are
                            // rethrown by throwIfFatal, and any other failure is wrapped in a
                            // NullPointerException with the original as its cause.
                            try {
                                Single mapObserver = createUser.subscribeOn(io).flatMap(mapper);
                                try {
                                    mapObserver.subscribe(observer);
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    Exceptions.throwIfFatal(e);
                                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                                    failure.initCause(e);
                                    throw failure;
                                }
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                Exceptions.throwIfFatal(e);
                                NullPointerException failure = new NullPointerException("subscribeActual failed");
                                failure.initCause(e);
                                throw failure;
                            }
                            // The observer is handed to braintreeTokenManager.disposable only
                            // after subscribe has returned, so nothing is registered if
                            // subscribing threw.
                            RxSubscribeUtils.addTo(observer, braintreeTokenManager.disposable);
                        }
                    } else {
                        // With the flag set, the error becomes BraintreeToken.Error on
                        // tokenSubject instead of starting a user-creation request.
                        braintreeTokenManager.tokenSubject.onNext(BraintreeToken.Error.INSTANCE);
                    }
                    return;
                }
        }
    }
}
