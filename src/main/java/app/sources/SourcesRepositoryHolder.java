/*
 * Holds one PhotosViewModel under the name sourcesRepository, and construction rejects a null.
 */
package app.sources;

import app.user.PhotosViewModel;

import kt.KotlinIntrinsics;

public final class SourcesRepositoryHolder
{

    public final PhotosViewModel sourcesRepository;

    public SourcesRepositoryHolder(PhotosViewModel sourcesRepository)
    {
        KotlinIntrinsics.checkNotNullParameter(sourcesRepository, "sourcesRepository");
        this.sourcesRepository = sourcesRepository;
    }
}
