/*
 * Wraps an UnsplashApi and rejects a null service when it is constructed.
 */
package sources;

import app.network.UnsplashApi;

import intrinsics.KotlinIntrinsics;

public final class UnsplashServiceHolder {
  public final UnsplashApi unsplashService;

  public UnsplashServiceHolder(UnsplashApi unsplashService) {
    KotlinIntrinsics.checkNotNullParameter(unsplashService, "unsplashService");
    this.unsplashService = unsplashService;
  }
}
