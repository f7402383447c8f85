package app.firestore;

import android.os.Bundle;

import app.model.FeedPhoto;
import app.user.FavoritesRepository;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Source;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * An R8 jumble of three-argument tasks; the constructor picks the job (kind).
 * Kind 0 (SingleOnSubscribe): reads one Firestore document as an instance of classType. The emitter gets the value, its uuid set to the document
 * id, or an error when there is no such document or the read fails.
 */
public final class SendEventTask implements SingleOnSubscribe, io.reactivex.functions.Function<Object, Single<kotlin.Unit>> {
    public int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SendEventTask(DocumentReference document, Source source, Class<?> classType) {
        this.first = document;
        this.second = source;
        this.third = classType;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        DocumentReference document = (DocumentReference) first;
        Class<?> classType = (Class<?>) third;
        document.get((Source) second).addOnSuccessListener(snapshot -> {
            Identified value = (Identified) snapshot.toObject(classType);
            if (value == null) {
                emitter.onError(new Throwable("value is null"));
                return;
            }
            value.setUuid(snapshot.getId());
            emitter.onSuccess(value);
        }).addOnFailureListener(emitter::onError);
    }

    /** Kind 1 (Function): after the favourite toggle of photo, logs it and republishes the favourites to their lists. */
    public SendEventTask(FeedPhoto photo, String listType, FavoritesRepository repository) {
        this.kind = 1;
        this.first = photo;
        this.second = listType;
        this.third = repository;
    }

    @Override
    public Single<kotlin.Unit> apply(Object isFavourite) {
        FeedPhoto photo = (FeedPhoto) first;
        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
        androidx.activity.j_2.a(params, "imageId", photo.photoIdFromSource, photo, "sourceUrl");
        params.F("listType", (String) second);
        params.F("isFavorite", String.valueOf(isFavourite));
        wi.a_2.a(pk.a_2.a).logEvent("photo_details_favorite", (Bundle) params.u);
        return ((FavoritesRepository) third).observeFavorites();
    }
}
