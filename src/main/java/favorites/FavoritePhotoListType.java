package favorites;

import art.splashy.splashy.data.models.firebase.FavoritePhotoFB;

import java.util.List;

import zk.a_2;

/**
 * Subclassing keeps the generic list type in the class signature. FavoritePhotosMapper passes its
 * b field to the parser.
 */
public final class FavoritePhotoListType extends a_2<List<? extends FavoritePhotoFB>> {
}
