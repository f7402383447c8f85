/*
 * Loads a user's Firestore document, revalidates premium payments through the billing API, and
 * publishes the resulting user to userSubject; it also resets to an anonymous user and registers
 * devices. fetchUser chains loadUserDocument with UserStatusHandler instances that share this
 * repository: a load error resets the user, a loaded premium user may be revalidated, and the
 * final status is set and published. userSubject is the state shared with those handlers, which
 * write to it directly.
 */
package app.user;

import art.splashy.splashy.data.models.api.requests.users.CreateUserDeviceBody;
import art.splashy.splashy.data.models.api.responses.BasicApiResponse;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import app.firestore.FirestoreHolder;
import app.firestore.SendEventTask;
import app.network.BillingApi;
import app.registry.SubjectRegistry;
import kotlin.jvm.internal.Intrinsics;
import app.support2.ResponseMapper;
import intrinsics.KotlinIntrinsics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.core.DatabaseInfo;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import preconditions.Checks;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

public final class UserRepository {
    /**
     * Starts empty; resetUser and UserStatusHandler push each new user into it, and a new
     * subscriber receives the latest one.
     */
    public final BehaviorSubject<SplashyUser> userSubject;
    public final SubjectRegistry rxBus;
    public final FirestoreHolder firestoreInteractor;
    public final BillingApi splashyApiService;

    public UserRepository(SubjectRegistry rxBus, FirestoreHolder firestoreInteractor, BillingApi splashyApiService) {
        super();
        KotlinIntrinsics.requireNotNullParameter((Object) rxBus, "rxBus");
        KotlinIntrinsics.requireNotNullParameter((Object) firestoreInteractor, "firestoreInteractor");
        KotlinIntrinsics.requireNotNullParameter((Object) splashyApiService, "splashyApiService");
        this.rxBus = rxBus;
        this.firestoreInteractor = firestoreInteractor;
        this.splashyApiService = splashyApiService;
        BehaviorSubject<SplashyUser> subject = BehaviorSubject.create();
        this.userSubject = subject;
    }

    public final Single<SplashyUser> loadUserDocument(String userId) {
        FirestoreHolder firestoreHolder = this.firestoreInteractor;
        // The document path is users/ followed by the id, so an id of abc gives users/abc.
        String path = Intrinsics.stringPlus("users/", userId);
        Source source = Source.DEFAULT;
        Objects.requireNonNull(firestoreHolder);
        KotlinIntrinsics.requireNotNullParameter(path, "path");
        KotlinIntrinsics.requireNotNullParameter((Object) SplashyUser.class, "classType");
        KotlinIntrinsics.requireNotNullParameter((Object) source, "source");
        FirebaseFirestore firestore = firestoreHolder.database;
        Objects.requireNonNull(firestore);
        Checks.requireNonNullValue(path, "Provided document path must not be null.");
        // Creates the Firestore client lazily on first use.
        if (firestore.h == null) {
            // Tested again inside the lock, so that two threads that both passed the first check
            // build the client only once.
            synchronized (firestore.b) {
                if (firestore.h == null) {
                    FirebaseFirestoreSettings settings = firestore.g;
                    DatabaseInfo connection = new DatabaseInfo(firestore.b, firestore.c, settings.a, settings.b);
                    firestore.h = new FirestoreClient(firestore.a, connection, settings, firestore.d, firestore.e, firestore.f, firestore.i);
                }
            }
        }
        ResourcePath segmentedPath = ResourcePath.fromString(path);
        // Document paths need an even number of segments: users/abc has 2 and passes, while an id
        // containing a slash such as a/b gives 3 and is rejected here.
        if (segmentedPath.length() % 2 != 0) {
            throw new IllegalArgumentException(android.support.v4.media.b_2.a("Invalid document reference. Document references must have an even number of segments, but ")
                    .append(segmentedPath.canonicalString()).append(" has ").append(segmentedPath.length()).toString());
        }
        DocumentReference document = new DocumentReference(new DocumentKey(segmentedPath), firestore);
        SendEventTask task = new SendEventTask(document, source, SplashyUser.class);
        // SingleCreate runs its task only when the returned Single is subscribed, so nothing is
        // read before then.
        SingleCreate single = new SingleCreate<>(task);
        KotlinIntrinsics.requireNotNullExpression(single, "create { emitter: Single\u2026)\n            }\n        }");
        return single;
    }

    public final Observable<SplashyUser> fetchUser(String userId) {
        Single<SplashyUser> userDocument = loadUserDocument(userId);
        UserStatusHandler errorHandler = new UserStatusHandler(this, 0);
        // doOnError resets the user to anonymous on a load failure but still passes the error on,
        // so subscribers of fetchUser see it too.
        Observable userStream = new SingleDoOnError<>(userDocument, errorHandler).toObservable()
                .flatMap(new UserStatusHandler(this, 1));
        UserStatusHandler statusHandler = new UserStatusHandler(this, 2);
        // The last step sets the status and publishes the user, and it runs after any payment
        // revalidation.
        return new ObservableMap<>(userStream, statusHandler);
    }

    public final void resetUser() {
        // An ANONYMOUS user with an empty id replaces whatever userSubject held.
        SplashyUser splashyUser = new SplashyUser("", null, null, null, false, null, null, null, UserStatus.ANONYMOUS);
        userSubject.onNext(splashyUser);
        androidx.activity.i_2.f(rxBus, splashyUser);
    }

    public final Single<BasicApiResponse> createUserDevice(String uid, String deviceName, String deviceProduct, String deviceVersion) {
        KotlinIntrinsics.requireNotNullParameter((Object) uid, "uid");
        KotlinIntrinsics.requireNotNullParameter((Object) deviceVersion, "deviceVersion");
        // Only uid and deviceVersion are checked; deviceName and deviceProduct go into the body as
        // given, with the platform fixed to android.
        CreateUserDeviceBody body = new CreateUserDeviceBody(uid, deviceName, deviceProduct, deviceVersion, "android");
        Single deviceCall = this.splashyApiService.createUserDevice(body);
        ResponseMapper responseMapper = ResponseMapper.CREATE_DEVICE;
        Objects.requireNonNull(deviceCall);
        // The reply is mapped by ResponseMapper.CREATE_DEVICE as the Single emits it.
        return new SingleMap<>(deviceCall, responseMapper);
    }
}
