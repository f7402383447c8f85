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
import app.support.PathHelper;
import app.support2.ResponseMapper;
import intrinsics.KotlinIntrinsics;
import firestoreclient.FirestoreWriter;
import firestoreinfo.DatabaseConnection;
import firestorepaths.DocumentPathKey;
import firestorepaths.SegmentedPath;
import preconditions.Checks;
import rx.EventStream;
import rx.SingleTask;
import singles.ChainedSingle;
import singles.EmitterSingle;
import singles.ErrorObservingSingle;
import streams.MappedStream;
import subjects.ValueSubject;

import java.util.Objects;

/**
 * Holds the current user. Every change is emitted to userSubject and then passed on with rxBus.
 */
public final class UserRepository {
    public final ValueSubject<SplashyUser> userSubject;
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
        // Starts empty until fetchUser or resetUser emits a user.
        ValueSubject<SplashyUser> subject = ValueSubject.create();
        this.userSubject = subject;
    }

    public final SingleTask<SplashyUser> loadUserDocument(String userId) {
        FirestoreHolder firestoreHolder = this.firestoreInteractor;
        String path = PathHelper.buildPath("users/", userId);
        Source source = Source.DEFAULT;
        Objects.requireNonNull(firestoreHolder);
        KotlinIntrinsics.requireNotNullParameter(path, "path");
        KotlinIntrinsics.requireNotNullParameter((Object) SplashyUser.class, "classType");
        KotlinIntrinsics.requireNotNullParameter((Object) source, "source");
        FirebaseFirestore firestore = firestoreHolder.firestore;
        Objects.requireNonNull(firestore);
        Checks.requireNonNullValue(path, "Provided document path must not be null.");
        // Creates the Firestore client lazily on first use.
        if (firestore.h == null) {
            synchronized (firestore.b) {
                // The null check is repeated under the lock so that two threads passing the first
                // check can't both create a writer.
                if (firestore.h == null) {
                    com.google.firebase.firestore.d_2 settings = firestore.g;
                    DatabaseConnection connection = new DatabaseConnection(firestore.b, firestore.c, settings.a, settings.b);
                    firestore.h = new FirestoreWriter(firestore.a, connection, settings, firestore.d, firestore.e, firestore.f, firestore.i);
                }
            }
        }
        SegmentedPath segmentedPath = SegmentedPath.parse(path);
        // Document paths need an even segment count. For example, "users/abc" has 2 segments and
        // passes, while an id like "abc/def" gives 3 and throws here.
        if (segmentedPath.segmentCount() % 2 != 0) {
            throw new IllegalArgumentException(android.support.v4.media.b_2.a("Invalid document reference. Document references must have an even number of segments, but ")
                    .append(segmentedPath.canonicalString()).append(" has ").append(segmentedPath.segmentCount()).toString());
        }
        com.google.firebase.firestore.a_2 document = new com.google.firebase.firestore.a_2(new DocumentPathKey(segmentedPath), firestore);
        SendEventTask task = new SendEventTask(document, source, SplashyUser.class);
        EmitterSingle single = new EmitterSingle<>(task);
        KotlinIntrinsics.requireNotNullExpression(single, "create { emitter: Single\u2026)\n            }\n        }");
        return single;
    }

    /**
     * Load errors first reset the user to anonymous. Premium users not on a lifetime plan are then
     * re-validated. Finally the status is set and the user published.
     */
    public final EventStream<SplashyUser> fetchUser(String userId) {
        SingleTask<SplashyUser> userDocument = loadUserDocument(userId);
        UserStatusHandler errorHandler = new UserStatusHandler(this, 0);
        EventStream userStream = new ErrorObservingSingle<>(userDocument, errorHandler).toObservable()
                .flatMap(new UserStatusHandler(this, 1));
        UserStatusHandler statusHandler = new UserStatusHandler(this, 2);
        return new MappedStream<>(userStream, statusHandler);
    }

    public final void resetUser() {
        // Anonymous user: not premium, status ANONYMOUS, remaining references null.
        SplashyUser splashyUser = new SplashyUser(null, null, null, null, false, null, null, null, UserStatus.ANONYMOUS, 255, null);
        userSubject.emit(splashyUser);
        androidx.activity.i_2.f(rxBus, splashyUser);
    }

    public final SingleTask<BasicApiResponse> createUserDevice(String uid, String deviceName, String deviceProduct, String deviceVersion) {
        // Only uid and deviceVersion are null-checked; deviceName and deviceProduct may be null.
        KotlinIntrinsics.requireNotNullParameter((Object) uid, "uid");
        KotlinIntrinsics.requireNotNullParameter((Object) deviceVersion, "deviceVersion");
        CreateUserDeviceBody body = new CreateUserDeviceBody(uid, deviceName, deviceProduct, deviceVersion, null, 16, null);
        SingleTask deviceCall = this.splashyApiService.createUserDevice(body);
        ResponseMapper responseMapper = ResponseMapper.CREATE_DEVICE;
        Objects.requireNonNull(deviceCall);
        return new ChainedSingle<>(deviceCall, responseMapper);
    }
}
