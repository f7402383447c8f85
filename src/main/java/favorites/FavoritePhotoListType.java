package favorites;

import art.splashy.splashy.data.models.firebase.FavoritePhotoFB;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps the generic list type in the class signature. FavoritePhotosMapper passes its
 * type to the parser.
 */
public final class FavoritePhotoListType extends TypeToken<List<? extends FavoritePhotoFB>> {
}
