/*
 * Keeps the UnlockedPhotoDao passed to the constructor, after a null check, as a public final
 * field with no other behavior.
 */
package app.repository;

import app.db.dao.UnlockedPhotoDao;

import checks.KotlinIntrinsics;

public final class UnlockedPhotosRepository {
    public final UnlockedPhotoDao unlockedPhotosDao;

    public UnlockedPhotosRepository(UnlockedPhotoDao unlockedPhotosDao) {
        KotlinIntrinsics.checkNotNullParameter(unlockedPhotosDao, "unlockedPhotosDao");
        this.unlockedPhotosDao = unlockedPhotosDao;
    }
}
