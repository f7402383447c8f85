/*
 * Turns player, renderer, media-source and DRM callbacks into analytics events and hands them to
 * the registered AnalyticsListener instances. Most callbacks first pick a period and build an
 * EventTime from it. The period is the queue's current, reading or seek period, or a window and
 * period supplied by the call, and the time comes from generateEventTimeForPeriod or
 * generateEventTimeForWindow. The callback then stores that time in eventTimes under an integer
 * key, sends the event under the same key and flushes. mediaPeriodQueue tracks the period ids and
 * their timelines and shares periodCache with this class. The player field must be assigned before
 * any such callback, because every event-time path dereferences it.
 */
package media.analytics;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import media.render.RenderedFrameEvent;

/**
 * EventMarker declares no members, so implementing it adds no callbacks beyond those of the
 * listener interfaces.
 */
public final class AnalyticsCollector implements
        PlayerListener,
        AudioRendererListener,
        VideoRendererListener,
        MediaSourceListener,
        DrmEventListener,
        EventMarker {

    /**
     * Holds the latest EventTime for each event key. Each dispatching callback puts its time here
     * under the same key it passes to sendEvent, which replaces any earlier entry for that key.
     */
    public final SparseArray<EventTime> eventTimes;
    /**
     * Keeps currentPeriodId, readingPeriodId and seekPeriodId, plus the map from period id to
     * timeline that the event-time builders read. It is built around this class's periodCache
     * instance.
     */
    public final MediaPeriodQueue mediaPeriodQueue;
    /**
     * Reusable window object that generateEventTime passes to Timeline.getWindow when an event's
     * timeline is not the player's current one.
     */
    public final WindowCache windowCache;
    /**
     * Period object passed to Timeline.getPeriodByUid in generateEventTimeForPeriod. The same
     * instance is handed to mediaPeriodQueue, so both work with one object.
     */
    public final PeriodCache periodCache;

    public Clock clock;
    /**
     * Receives every dispatched event. The integer key each callback sends under is the same key
     * it uses in eventTimes.
     */
    public ListenerSet<AnalyticsListener> listeners;
    /**
     * Cleared by onPositionChanged when its reason is 1. Nothing in this class sets it to true.
     */
    public boolean released;
    /**
     * Source of the timeline, window, position and buffered-duration snapshot in every EventTime.
     * It is assigned from outside, and generateEventTimeForPeriod, generateEventTimeForWindow,
     * onTimelineChanged and onPositionChanged all call Objects.requireNonNull on it.
     */
    public Player player;

    /**
     * The listener set is backed by a CopyOnWriteArraySet, whose iterators work on a snapshot. It
     * is bound to the looper returned by LooperUtil and to the given handler wrapper, with
     * IterationEvent.INSTANCE as its iteration callback.
     */
    public AnalyticsCollector(HandlerWrapper handlerWrapper) {
        Looper looper = LooperUtil.getLooper();
        listeners =
                new ListenerSet<>(
                        new CopyOnWriteArraySet<>(),
                        looper,
                        handlerWrapper,
                        IterationEvent.INSTANCE);
        periodCache = new PeriodCache();
        windowCache = new WindowCache();
        // The queue receives this collector's periodCache rather than a fresh one, so period
        // lookups on both sides share one object.
        mediaPeriodQueue = new MediaPeriodQueue(periodCache);
        eventTimes = new SparseArray<>();
    }

    @Override
    public final void onLoadDataReported(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Load data is attributed to the player's current period, not to any window or period
        // carried by the call.
        EventTime eventTime = getCurrentPlayerEventTime();
        com.google.android.gms.internal.ads.f4_2 event = new com.google.android.gms.internal.ads.f4_2(eventTime, loadEventInfo, mediaLoadData);
        // The same EventTime object is stored and sent, so eventTimes.get(2) afterwards returns
        // the time the listeners received. onMetadataOutput also writes key 2, so the entry
        // reflects whichever of the two ran last.
        eventTimes.put(2, eventTime);
        listeners.sendEvent(2, event);
        // Each dispatching callback follows its single sendEvent with flushEvents, so events from
        // separate callbacks are flushed one at a time.
        listeners.flushEvents();
    }

    @Override
    public final void onDroppedFrames(int frameCount, long elapsedMs) {
        // Attributed through getSeekEventTime. onPlaybackParametersChanged, onAudioDisabled and
        // onVideoFramesProcessed do the same, while the other callbacks use the current or reading
        // period or a supplied window.
        EventTime eventTime = getSeekEventTime();
        DroppedFramesEvent event = new DroppedFramesEvent(eventTime, frameCount, elapsedMs);
        eventTimes.put(1023, eventTime);
        listeners.sendEvent(1023, event);
        listeners.flushEvents();
    }

    @Override
    public final void onDrmSessionError(Exception cause) {
        // Uses the reading period and builds ExceptionEvent with 1, where onVideoCodecError builds
        // the same class with 0.
        EventTime eventTime = getReadingEventTime();
        ExceptionEvent event = new ExceptionEvent(eventTime, cause, 1);
        eventTimes.put(1038, eventTime);
        listeners.sendEvent(1038, event);
        listeners.flushEvents();
    }

    @Override
    public final void onPlaybackParametersChanged(Format parameters) {
        // The parameters arrive typed as Format and are wrapped with 0. onAudioDisabled builds the
        // same FormatEvent with 1.
        EventTime eventTime = getSeekEventTime();
        FormatEvent event = new FormatEvent(eventTime, parameters, 0);
        eventTimes.put(1014, eventTime);
        listeners.sendEvent(1014, event);
        listeners.flushEvents();
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        EventTime eventTime = getCurrentPlayerEventTime();
        PayloadEvent event = new PayloadEvent(eventTime, tracks);
        eventTimes.put(13, eventTime);
        listeners.sendEvent(13, event);
        listeners.flushEvents();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        // Repeat and shuffle changes both build ModeEvent, with 0 and 2, under keys 6 and 7.
        // onPlayerStateChanged builds it with 3.
        EventTime eventTime = getCurrentPlayerEventTime();
        ModeEvent event = new ModeEvent(eventTime, 0);
        eventTimes.put(6, eventTime);
        listeners.sendEvent(6, event);
        listeners.flushEvents();
    }

    @Override
    public final void onVolumeChanged(float volume) {
        // Volume changes use the reading period, not the current one.
        EventTime eventTime = getReadingEventTime();
        ValueEvent event = new ValueEvent(eventTime, 3);
        eventTimes.put(1019, eventTime);
        listeners.sendEvent(1019, event);
        listeners.flushEvents();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Play-when-ready and loading changes build FlagEvent with 3 and 2. onBandwidthEstimate
        // builds it with 1.
        EventTime eventTime = getCurrentPlayerEventTime();
        FlagEvent event = new FlagEvent(eventTime, 3);
        eventTimes.put(5, eventTime);
        listeners.sendEvent(5, event);
        listeners.flushEvents();
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        EventTime eventTime = getCurrentPlayerEventTime();
        FlagEvent event = new FlagEvent(eventTime, 2);
        eventTimes.put(3, eventTime);
        listeners.sendEvent(3, event);
        listeners.flushEvents();
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        EventTime eventTime = getReadingEventTime();
        PayloadEvent event = new PayloadEvent(eventTime, videoSize);
        eventTimes.put(1028, eventTime);
        listeners.sendEvent(1028, event);
        listeners.flushEvents();
    }

    @Override
    public final void onAudioDisabled(Format decoderCounters) {
        EventTime eventTime = getSeekEventTime();
        FormatEvent event = new FormatEvent(eventTime, decoderCounters, 1);
        eventTimes.put(1025, eventTime);
        listeners.sendEvent(1025, event);
        listeners.flushEvents();
    }

    @Override
    public final void onShuffleModeChanged(boolean shuffleModeEnabled) {
        EventTime eventTime = getCurrentPlayerEventTime();
        ModeEvent event = new ModeEvent(eventTime, 2);
        eventTimes.put(7, eventTime);
        listeners.sendEvent(7, event);
        listeners.flushEvents();
    }

    @Override
    public final void onAudioSinkError(Exception audioSinkError) {
        EventTime eventTime = getReadingEventTime();
        ReferenceEvent event = new ReferenceEvent(eventTime, audioSinkError);
        eventTimes.put(1018, eventTime);
        listeners.sendEvent(1018, event);
        listeners.flushEvents();
    }

    @Override
    public final void onVideoDecoderReleased(String decoderName) {
        EventTime eventTime = getReadingEventTime();
        DecoderEvent event = new DecoderEvent(eventTime, decoderName, 0);
        eventTimes.put(1013, eventTime);
        listeners.sendEvent(1013, event);
        listeners.flushEvents();
    }

    @Override
    public final void onAudioInputFormatChanged(DecoderInputFormat format, DecoderReuseEvaluation decoderReuseEvaluation) {
        EventTime eventTime = getReadingEventTime();
        // This event uses cd_2, the same class that onPositionChanged builds, while
        // onVideoInputFormatChanged uses f4_2.
        com.google.android.gms.internal.ads.cd_2 event = new com.google.android.gms.internal.ads.cd_2(eventTime, format, decoderReuseEvaluation);
        eventTimes.put(1022, eventTime);
        listeners.sendEvent(1022, event);
        listeners.flushEvents();
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, com.google.android.gms.internal.ads.sh_2 loadEventInfo) {
        // Load callbacks carry their own window index and period id, so the time comes from
        // generateEventTimeForWindow rather than from one of the queue's tracked periods.
        EventTime eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
        ReferenceEvent event = new ReferenceEvent(eventTime, loadEventInfo);
        eventTimes.put(1004, eventTime);
        listeners.sendEvent(1004, event);
        listeners.flushEvents();
    }

    @Override
    public final void onVideoInputFormatChanged(DecoderInputFormat format, DecoderReuseEvaluation decoderReuseEvaluation) {
        EventTime eventTime = getReadingEventTime();
        com.google.android.gms.internal.ads.f4_2 event = new com.google.android.gms.internal.ads.f4_2(eventTime, format, decoderReuseEvaluation);
        eventTimes.put(1010, eventTime);
        listeners.sendEvent(1010, event);
        listeners.flushEvents();
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventData loadEventData, com.google.android.gms.internal.ads.sh_2 mediaLoadData) {
        EventTime eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
        com.google.android.gms.internal.ads.f4_2 event = new com.google.android.gms.internal.ads.f4_2(eventTime, loadEventData, mediaLoadData);
        eventTimes.put(1001, eventTime);
        listeners.sendEvent(1001, event);
        listeners.flushEvents();
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // Objects.requireNonNull throws here, before any queue state changes, if no player has
        // been set.
        Player currentPlayer = player;
        Objects.requireNonNull(currentPlayer);
        // currentPeriodId is recomputed from the player first, because getCurrentPlayerEventTime
        // below reads it. Reversing these steps would stamp the event with the period chosen
        // before the timeline change.
        mediaPeriodQueue.currentPeriodId = MediaPeriodQueue.findCurrentPeriodId(
                currentPlayer,
                (PeriodIdList) mediaPeriodQueue.periodQueue,
                (MediaPeriodId) mediaPeriodQueue.seekPeriodId,
                (PeriodCache) mediaPeriodQueue.period);
        // The queue is refreshed from player.getCurrentTimeline() rather than from the timeline
        // argument.
        mediaPeriodQueue.updateMediaPeriodQueueInfo(currentPlayer.getCurrentTimeline());
        EventTime eventTime = getCurrentPlayerEventTime();
        PositionEvent event = new PositionEvent(eventTime, 0);
        eventTimes.put(0, eventTime);
        listeners.sendEvent(0, event);
        listeners.flushEvents();
    }

    @Override
    public final void onBandwidthEstimate(int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        EventTime eventTime = getReadingEventTime();
        FlagEvent event = new FlagEvent(eventTime, 1);
        eventTimes.put(1012, eventTime);
        listeners.sendEvent(1012, event);
        listeners.flushEvents();
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventData loadEventData, com.google.android.gms.internal.ads.sh_2 mediaLoadData,
                                  IOException error, boolean wasCanceled) {
        // The load-error event keeps the IOException and the wasCanceled flag next to both load
        // data objects.
        EventTime eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
        LoadErrorEvent event = new LoadErrorEvent(eventTime, loadEventData, mediaLoadData, error, wasCanceled);
        eventTimes.put(1003, eventTime);
        listeners.sendEvent(1003, event);
        listeners.flushEvents();
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventData loadEventData, com.google.android.gms.internal.ads.sh_2 mediaLoadInfo) {
        EventTime eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
        // Builds MediaLoadEvent with 1. onMediaLoadCompleted builds the same class with 0.
        MediaLoadEvent event = new MediaLoadEvent(eventTime, loadEventData, mediaLoadInfo, 1);
        eventTimes.put(1000, eventTime);
        listeners.sendEvent(1000, event);
        listeners.flushEvents();
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(PlaybackSuppressionEvent playbackEvent) {

    }

    @Override
    public final void onPlayerReleased() {
        EventTime eventTime = getCurrentPlayerEventTime();
        ValueEvent event = new ValueEvent(eventTime, 2);
        // Key -1 is also written by onPlayerStateChanged, so eventTimes holds only the later of
        // the two.
        eventTimes.put(-1, eventTime);
        listeners.sendEvent(-1, event);
        listeners.flushEvents();
    }

    @Override
    public final void onRenderedFirstFrame(Object output, long renderTimeMs) {
        EventTime eventTime = getReadingEventTime();
        RenderedFrameEvent event = new RenderedFrameEvent(eventTime, output, renderTimeMs);
        eventTimes.put(1027, eventTime);
        listeners.sendEvent(1027, event);
        listeners.flushEvents();
    }

    @Override
    public final void onDrmKeysLoaded() {

    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Only a SourceException carries a period. Its PeriodKey is wrapped in a MediaPeriodId so
        // the error is attributed to that period. Any other exception, or a SourceException with a
        // null period, falls back to the current period.
        PeriodKey mediaPeriodId = null;
        if (error instanceof SourceException) {
            mediaPeriodId = ((SourceException) error).mediaPeriodId;
        }
        EventTime eventTime = mediaPeriodId != null ? generateEventTimeForPeriod(new MediaPeriodId(mediaPeriodId)) : null;
        // Taken only when the error carried no period, since generateEventTimeForPeriod always
        // returns a new EventTime.
        if (eventTime == null) {
            eventTime = getCurrentPlayerEventTime();
        }
        PayloadEvent event = new PayloadEvent(eventTime, error);
        eventTimes.put(10, eventTime);
        listeners.sendEvent(10, event);
        listeners.flushEvents();
    }

    @Override
    public final void onSeekProcessed(int seekHandled) {
        EventTime eventTime = getCurrentPlayerEventTime();
        com.google.android.gms.internal.ads.d_2 event = new com.google.android.gms.internal.ads.d_2(eventTime, seekHandled);
        eventTimes.put(4, eventTime);
        listeners.sendEvent(4, event);
        listeners.flushEvents();
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        EventTime eventTime = getCurrentPlayerEventTime();
        ModeEvent event = new ModeEvent(eventTime, 3);
        eventTimes.put(-1, eventTime);
        listeners.sendEvent(-1, event);
        listeners.flushEvents();
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // Uses the reading period and key 1017. onIsLoadingChanged uses the current period and key
        // 3.
        EventTime eventTime = getReadingEventTime();
        PositionEvent event = new PositionEvent(eventTime, 2);
        eventTimes.put(1017, eventTime);
        listeners.sendEvent(1017, event);
        listeners.flushEvents();
    }

    @Override
    public final void onVideoCodecError(Exception reason) {
        EventTime eventTime = getReadingEventTime();
        ExceptionEvent event = new ExceptionEvent(eventTime, reason, 0);
        eventTimes.put(1037, eventTime);
        listeners.sendEvent(1037, event);
        listeners.flushEvents();
    }

    @Override
    public final void onSkipSilenceEnabledChanged(SilenceState skipSilenceEnabled) {
        EventTime eventTime = getCurrentPlayerEventTime();
        ReferenceEvent event = new ReferenceEvent(eventTime, skipSilenceEnabled);
        eventTimes.put(12, eventTime);
        listeners.sendEvent(12, event);
        listeners.flushEvents();
    }

    @Override
    public final void onAudioUnderrun(Format bufferSize) {
        EventTime eventTime = getReadingEventTime();
        // onAudioUnderrun and onAudioEnabled share FormatValueEvent, with 1 and 0.
        FormatValueEvent event = new FormatValueEvent(eventTime, bufferSize, 1);
        eventTimes.put(1020, eventTime);
        listeners.sendEvent(1020, event);
        listeners.flushEvents();
    }

    @Override
    public final void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        EventTime eventTime = getReadingEventTime();
        NamedEvent event = new NamedEvent(eventTime, decoderName, 1);
        eventTimes.put(1021, eventTime);
        listeners.sendEvent(1021, event);
        listeners.flushEvents();
    }

    @Override
    public final void onVideoFrameProcessingOffset(long totalProcessingOffsetUs) {
        EventTime eventTime = getReadingEventTime();
        PositionEvent event = new PositionEvent(eventTime, 1);
        eventTimes.put(1011, eventTime);
        listeners.sendEvent(1011, event);
        listeners.flushEvents();
    }

    @Override
    public final void onVideoFramesProcessed(long totalProcessingOffsetUs, int frameCount) {
        EventTime eventTime = getSeekEventTime();
        ValueEvent event = new ValueEvent(eventTime, 1);
        eventTimes.put(1026, eventTime);
        listeners.sendEvent(1026, event);
        listeners.flushEvents();
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, int reason) {
        EventTime eventTime = getCurrentPlayerEventTime();
        PayloadEvent event = new PayloadEvent(eventTime, oldPosition);
        eventTimes.put(1, eventTime);
        listeners.sendEvent(1, event);
        listeners.flushEvents();
    }

    @Override
    public final void onPositionChanged(PlayerPosition oldPosition, PlayerPosition newPosition, int reason) {
        // Reason 1 clears released. The current period is then recomputed from the player before
        // the event time is built. Unlike onTimelineChanged, this method does not call
        // updateMediaPeriodQueueInfo.
        if (reason == 1) {
            released = false;
        }
        Player currentPlayer = player;
        Objects.requireNonNull(currentPlayer);
        mediaPeriodQueue.currentPeriodId = MediaPeriodQueue.findCurrentPeriodId(
                currentPlayer,
                (PeriodIdList) mediaPeriodQueue.periodQueue,
                (MediaPeriodId) mediaPeriodQueue.seekPeriodId,
                (PeriodCache) mediaPeriodQueue.period);
        EventTime eventTime = getCurrentPlayerEventTime();
        com.google.android.gms.internal.ads.cd_2 event = new com.google.android.gms.internal.ads.cd_2(eventTime, oldPosition, newPosition);
        eventTimes.put(11, eventTime);
        listeners.sendEvent(11, event);
        listeners.flushEvents();
    }

    @Override
    public final void onIsPlayingChanged(PlayerState isPlaying) {
        EventTime eventTime = getCurrentPlayerEventTime();
        ReferenceEvent event = new ReferenceEvent(eventTime, isPlaying);
        eventTimes.put(14, eventTime);
        listeners.sendEvent(14, event);
        listeners.flushEvents();
    }

    @Override
    public final void onAudioDecoderReleased(String reason) {
        EventTime eventTime = getReadingEventTime();
        NamedEvent event = new NamedEvent(eventTime, reason, 0);
        eventTimes.put(1024, eventTime);
        listeners.sendEvent(1024, event);
        listeners.flushEvents();
    }

    @Override
    public final void onSurfaceSizeChanged(int reason, int oldPosition) {
        EventTime eventTime = getReadingEventTime();
        ValueEvent event = new ValueEvent(eventTime, 0);
        eventTimes.put(1029, eventTime);
        listeners.sendEvent(1029, event);
        listeners.flushEvents();
    }

    @Override
    public final void onAudioEnabled(Format deviceEvent) {
        EventTime eventTime = getReadingEventTime();
        FormatValueEvent event = new FormatValueEvent(eventTime, deviceEvent, 0);
        eventTimes.put(1008, eventTime);
        listeners.sendEvent(1008, event);
        listeners.flushEvents();
    }

    @Override
    public final void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        EventTime eventTime = getReadingEventTime();
        DecoderEvent event = new DecoderEvent(eventTime, decoderName, 1);
        eventTimes.put(1009, eventTime);
        listeners.sendEvent(1009, event);
        listeners.flushEvents();
    }

    @Override
    public final void onMetadataOutput(Metadata maxLevel) {
        EventTime eventTime = getCurrentPlayerEventTime();
        ReferenceEvent event = new ReferenceEvent(eventTime, maxLevel);
        eventTimes.put(2, eventTime);
        listeners.sendEvent(2, event);
        listeners.flushEvents();
    }

    @Override
    public final void onDeviceVolumeChanged(int eventTimestampMs, boolean bytesLoaded) {

    }

    @Override
    public final void onMediaLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventData loadEventData, com.google.android.gms.internal.ads.sh_2 mediaLoadData) {
        EventTime eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
        MediaLoadEvent event = new MediaLoadEvent(eventTime, loadEventData, mediaLoadData, 0);
        eventTimes.put(1002, eventTime);
        listeners.sendEvent(1002, event);
        listeners.flushEvents();
    }

    /**
     * Time for the period the queue marks as currently playing. If the queue has no timeline for
     * it, the result falls back to the player's current window with no period.
     */
    public final EventTime getCurrentPlayerEventTime() {
        return generateEventTimeForPeriod((MediaPeriodId) mediaPeriodQueue.currentPeriodId);
    }

    /**
     * Time for the queue's reading period, with the same fallback as getCurrentPlayerEventTime.
     */
    public final EventTime getReadingEventTime() {
        return generateEventTimeForPeriod((MediaPeriodId) mediaPeriodQueue.readingPeriodId);
    }

    /**
     * Time for the queue's seek period, with the same fallback.
     */
    public final EventTime getSeekEventTime() {
        return generateEventTimeForPeriod((MediaPeriodId) mediaPeriodQueue.seekPeriodId);
    }

    /**
     * Pairs the event's own timeline, window and period with a snapshot of the player's state. The
     * event position depends on the case: for an ad it is the player's position or 0, for content
     * on the player's timeline and window it is the content position, and for another non-empty
     * timeline it is TimeUtil.toMillis(0L).
     */
    public final EventTime generateEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        // An empty timeline drops the period id, so the event is not tied to any period and takes
        // the non-ad branches below.
        if (timeline.isEmpty() == true) {
            mediaPeriodId = null;
        }
        // Taken with SystemClock.elapsedRealtime, which keeps counting while the device sleeps.
        long realtimeMs = SystemClock.elapsedRealtime();
        // Needs both an equal timeline and the same window index. A mismatch leaves the position
        // at 0 for ads and sends content to the non-empty-timeline branch.
        boolean isInTimeline = timeline.equals(player.getCurrentTimeline())
                && windowIndex == player.getCurrentWindowIndex();
        long eventPositionMs = 0;
        // Example: an event for ad group 1, ad 0, while the player is on ad group 1, ad 0 in the
        // same timeline and window, gets player.getCurrentPosition(). If the player has moved to
        // ad 1, the position stays 0.
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            if (isInTimeline
                    && player.getCurrentAdGroupIndex() == mediaPeriodId.adGroupIndex
                    && player.getCurrentAdIndexInAdGroup() == mediaPeriodId.adIndexInAdGroup) {
                eventPositionMs = player.getCurrentPosition();
            }
        } else if (isInTimeline) {
            eventPositionMs = player.getContentPosition();
        } else if (!timeline.isEmpty()) {
            // Objects.requireNonNull throws if getWindow returns null. The window fetched into
            // windowCache is not otherwise read here.
            Objects.requireNonNull(timeline.getWindow(windowIndex, windowCache, 0L));
            eventPositionMs = TimeUtil.toMillis(0L);
        }
        // The last five arguments always describe the player and the queue's current period as
        // they are now, whatever period the event itself concerns.
        return new EventTime(
                realtimeMs,
                timeline,
                windowIndex,
                mediaPeriodId,
                eventPositionMs,
                player.getCurrentTimeline(),
                player.getCurrentWindowIndex(),
                (MediaPeriodId) mediaPeriodQueue.currentPeriodId,
                player.getCurrentPosition(),
                player.getTotalBufferedDuration());
    }

    /**
     * When the queue maps the period id to a timeline, the window index comes from that timeline
     * through the period's uid. When the id is null or unmapped, the time falls back to the
     * player's current window with no period.
     */
    public final EventTime generateEventTimeForPeriod(MediaPeriodId mediaPeriodId) {
        Objects.requireNonNull(player);
        Timeline timeline = mediaPeriodId == null ? null : (Timeline) ((PeriodMap) mediaPeriodQueue.periodsByMediaPeriodId).get(mediaPeriodId);
        if (mediaPeriodId != null && timeline != null) {
            return generateEventTime(
                    timeline, timeline.getPeriodByUid(mediaPeriodId.periodUid, periodCache).windowIndex, mediaPeriodId);
        }
        int windowIndex = player.getCurrentWindowIndex();
        Timeline currentTimeline = player.getCurrentTimeline();
        // Example: with 3 windows in the current timeline and window index 3, the test 3 < 3
        // fails, so Timeline.EMPTY is used.
        boolean isInCurrentTimeline = windowIndex < currentTimeline.getWindowCount();
        if (!isInCurrentTimeline == true) {
            currentTimeline = Timeline.EMPTY;
        }
        return generateEventTime(currentTimeline, windowIndex, null);
    }

    /**
     * With a period id, the caller's window index is used only if the queue does not know the
     * period. A known period goes through generateEventTimeForPeriod, which takes the window from
     * the period's timeline. An unknown one gets Timeline.EMPTY with the caller's index and
     * period.
     */
    public final EventTime generateEventTimeForWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        Player currentPlayer = player;
        Objects.requireNonNull(currentPlayer);
        Timeline timeline;
        if (mediaPeriodId != null) {
            timeline = (Timeline) ((PeriodMap) mediaPeriodQueue.periodsByMediaPeriodId).get(mediaPeriodId);
            return timeline != null
                    ? generateEventTimeForPeriod(mediaPeriodId)
                    : generateEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        }
        timeline = currentPlayer.getCurrentTimeline();
        // Without a period id, the caller's window index is checked against the player's current
        // timeline, exactly as in generateEventTimeForPeriod.
        boolean isInCurrentTimeline = windowIndex < timeline.getWindowCount();
        if (!isInCurrentTimeline == true) {
            timeline = Timeline.EMPTY;
        }
        return generateEventTime(timeline, windowIndex, null);
    }
}
