package app.firestore;

import android.os.Bundle;

import albums.AlbumSyncDependencies;
import app.callback.MultiCallback;
import app.model.FeedPhoto;
import app.user.FavoritesRepository;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Source;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import settings.cells.SettingsCellViewHolder;

/**
 * An R8 jumble of three-argument tasks; the constructor picks the job (kind).
 * Kind 0 (SingleOnSubscribe): reads one Firestore document as an instance of classType (MultiCallback kind 4 converts it).
 * The emitter gets the value, its uuid set to the document id, or an error when there is no such document or the read fails.
 * Kind 2 (Function): once the album table is cleared, fetches the team's albums from the app's server.
 * Kind 3 (Consumer): a click on an expandable settings cell hands the cell to the adapter's listener.
 */
public final class SendEventTask implements SingleOnSubscribe, io.reactivex.functions.Function<Object, Single<kotlin.Unit>>, Consumer<Object> {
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
        document.get((Source) second).addOnSuccessListener(new MultiCallback((Class) third, emitter)).addOnFailureListener(emitter::onError);
    }

    public SendEventTask(SettingsCellViewHolder holder, SettingsRecyclerViewCell cell, Function1 cellClicked) {
        this.kind = 3;
        this.first = holder;
        this.second = cell;
        this.third = cellClicked;
    }

    @Override
    public void accept(Object click) {
        ((Function1) third).invoke(second);
    }

    /** Kind 1 (Function): after the favourite toggle of photo, logs it and republishes the favourites to their lists. */
    public SendEventTask(FeedPhoto photo, String listType, FavoritesRepository repository) {
        this.kind = 1;
        this.first = photo;
        this.second = listType;
        this.third = repository;
    }

    public SendEventTask(AlbumSyncDependencies albums, String authorization, String teamId) {
        this.kind = 2;
        this.first = albums;
        this.second = authorization;
        this.third = teamId;
    }

    @Override
    public Single apply(Object isFavourite) {
        if (kind == 2) {
            return ((AlbumSyncDependencies) first).apiService.getAlbums((String) third, (String) second, "mobile");
        }
        FeedPhoto photo = (FeedPhoto) first;
        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
        androidx.activity.j_2.a(params, "imageId", photo.photoIdFromSource, photo, "sourceUrl");
        params.F("listType", (String) second);
        params.F("isFavorite", String.valueOf(isFavourite));
        wi.a_2.a(pk.a_2.a).logEvent("photo_details_favorite", (Bundle) params.u);
        return ((FavoritesRepository) third).observeFavorites();
    }
}
