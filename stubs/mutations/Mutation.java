package mutations;

import firestoremodel.DocumentKey;
import firestoremodel.MutableDocument;

/** Stand-in for Firestore's write (invented name; Firestore is not served): applying its acknowledged result moves the cached document to the written version. */
public class Mutation {
    public final DocumentKey key;

    public Mutation(DocumentKey key) {
        this.key = key;
    }

    public void applyToRemoteDocument(MutableDocument document, MutationResult result) {
        document.version = result.version;
        document.documentType = MutableDocument.DocumentType.FOUND_DOCUMENT;
    }
}
