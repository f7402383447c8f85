/*
 * Holds a FavoritePhotoDao; subclasses store and return a last-update time as a long.
 */
package sources;

import app.db.dao.FavoritePhotoDao;

public abstract class UpdateTimestamp {

  public abstract long getLastUpdate();

  public final FavoritePhotoDao source;

  public UpdateTimestamp(FavoritePhotoDao source) {
    this.source = source;
  }

  public abstract void setLastUpdate(long ts);

}
