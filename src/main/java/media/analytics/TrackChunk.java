/*
 * BaseChunk subclass that passes its data spec and type to BaseChunk.
 */
package media.analytics;

public final class TrackChunk extends BaseChunk {

    public TrackChunk(DataSpec dataSpec, int type, int index) {
        super(dataSpec, type);
    }
}
