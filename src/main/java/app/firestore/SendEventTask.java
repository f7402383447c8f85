package app.firestore;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Source;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Reads one Firestore document as an instance of classType. The emitter gets the value, its uuid set to the document
 * id, or an error when there is no such document or the read fails.
 */
public final class SendEventTask implements SingleOnSubscribe {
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
}
