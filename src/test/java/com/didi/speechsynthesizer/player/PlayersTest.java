/*
 * Tests the audio players: a PCM player that writes queued segments to an audio track, a media
 * player that plays segments through temporary cache files, the raw track wrapper, and the TTS
 * service calls that play speech as numbered tasks. One recorder listener logs player events into
 * a thread-safe list, since callbacks come from player threads and the main looper. Waiting is
 * done with Await.until or with playUntil, which also moves the paused main looper forward.
 */
package com.didi.speechsynthesizer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.didi.sdk.business.api.TTService;
import com.didi.sdk.business.api.TTServiceProvider;
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi;
import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioSegment;
import com.didi.speechsynthesizer.data.SpeechDataQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import backend.SpeechServer;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Position and state-change callbacks are ignored; the rest are logged as words, with data
     * writes tagged by their array length.
     */
    private final PlayerListener recorder = new PlayerListener() {
        @Override
        public void onStarted(AbstractPlayer player) {
            events.add("started");
        }

        @Override
        public void onStopped(AbstractPlayer player) {
            events.add("stopped");
        }

        @Override
        public void onPaused(AbstractPlayer player) {
            events.add("paused");
        }

        @Override
        public void onPlaying(AbstractPlayer player) {
            events.add("playing");
        }

        @Override
        public void onPlayPosition(AbstractPlayer player, int position) {
        }

        @Override
        public void onDataWritten(AbstractPlayer player, byte[] data, int pos) {
            events.add("written " + data.length);
        }

        @Override
        public void onStateChanged(AbstractPlayer player) {
        }
    };

    @Test
    public void pcmPlayerWritesChunksThenStopsAtTheEndMarker() throws Exception {
        SpeechDataQueue source = new SpeechDataQueue();
        source.add(new AudioSegment(new byte[640], 640));
        // This segment's length is given as -320, but the recorder logs data.length, so its write
        // still shows as 320.
        source.add(new AudioSegment(new byte[320], -320));
        source.finish();
        PcmDataPlayer player = new PcmDataPlayer(source, new PlayerConfig(), recorder);
        player.play();
        Await.until(() -> events.contains("written 320"));
        assertTrue(events.contains("written 640"));
        // Calling the marker callback by hand plays the part of the device reaching the end of the
        // written audio, and only then is stopped reported.
        new PcmPositionListener(player).onMarkerReached(null);
        Await.until(() -> events.contains("stopped"));

        // With an empty, unfinished queue the player has nothing to write, so pause is reported;
        // stop then ends the player.
        SpeechDataQueue waiting = new SpeechDataQueue();
        PcmDataPlayer paused = new PcmDataPlayer(waiting, new PlayerConfig(), recorder);
        paused.play();
        paused.pause();
        Await.until(() -> events.contains("paused"));
        paused.stop();
    }

    @Test
    public void mediaFilePlayerPlaysSegmentsThroughTempFilesAndRetries() throws Exception {
        // Every data source is reported to the shadow media player as 100 ms long, so prepare and
        // completion happen as looper time moves on.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Context app = RuntimeEnvironment.getApplication();
        SpeechDataQueue source = new SpeechDataQueue();
        source.add(new AudioSegment(new byte[320], 320));
        MediaFilePlayer player = new MediaFilePlayer(app, source, new PlayerConfig(), recorder);
        player.play();
        // Playing is set once the device has started, after prepared.
        playUntil(() -> player.playing);

        // A player error, as a device reports it, while the next segments are still on their way.
        java.lang.reflect.Field mediaPlayer = MediaFilePlayer.class.getDeclaredField("mediaPlayer");
        mediaPlayer.setAccessible(true);
        ShadowMediaPlayer device = shadowOf((android.media.MediaPlayer) mediaPlayer.get(player));
        // EMULATE makes calls in an invalid state behave as they do on a device instead of
        // throwing.
        device.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        device.invokeErrorListener(1, 0);
        // The sleep and idle let the player handle the error before the next segments arrive.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        source.add(new AudioSegment(new byte[160], 160));
        source.add(new AudioSegment(new byte[160], -160));
        source.finish();
        playUntil(() -> events.contains("stopped"));
        // Compared after sorting, since events come from more than one thread in no fixed order;
        // the player reports started and playing twice before its single stop.
        assertEquals(List.of("playing", "playing", "started", "started", "stopped"), events.stream().sorted().toList());
        assertFalse("every segment played", source.hasData());
        // No temporary file with the player's prefix is left in the cache directory after the
        // stop.
        assertEquals(0, app.getCacheDir().list((dir, name) -> name.startsWith("didi_speech")).length);

        // Played again after the stop, with new data.
        events.clear();
        // One final segment is enough for the stopped player to play again and reach stopped.
        source.add(new AudioSegment(new byte[160], -160));
        player.play();
        playUntil(() -> events.contains("stopped"));
        assertFalse(source.hasData());
    }

    /** Lets the player's thread work and the media player's time run. */
    private static void playUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms real sleep plus 50 ms of looper time, so about 15 s of media
        // time; the final assert makes a timeout fail the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void trackPlayerWritesAndCountsBytes() {
        TrackPlayer track = new TrackPlayer(AudioManager.STREAM_MUSIC);
        track.play();
        // writeData returns the number of bytes written, 100 for this buffer.
        assertEquals(100, track.writeData(new byte[100]));
        track.stop();
    }

    @Test
    public void ttsFacadeSpeaksTextAndCancels() throws Exception {
        List<String> tasks = new CopyOnWriteArrayList<>();
        TTServiceProvider.Listener listener = new TTServiceProvider.Listener() {
            @Override
            public void onStart(int taskId) {
                tasks.add("start " + taskId);
            }

            @Override
            public void onFinish(int taskId) {
                tasks.add("finish " + taskId);
            }
        };
        byte[] speech = SpeechServer.synthesise("前方路口右转");
        AtomicInteger written = new AtomicInteger();
        // The listener adds up the bytes written to any shadow audio track, so the wait ends once
        // the whole clip has reached the track.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.addAndGet(data.length));
        // The call returns a task id, and start is reported for that id.
        int first = SpiDepsApi.playTtsFromDmc(speech, 1, listener, "m1", null);
        Await.until(() -> written.get() >= speech.length);
        assertEquals(List.of("start " + first), tasks);
        // The device reaches the end marker of what was written.
        new PcmPositionListener(player(first)).onMarkerReached(null);
        // No wait is needed here, because finish is recorded by the time the marker callback
        // returns.
        assertEquals(List.of("start " + first, "finish " + first), tasks);

        int second = SpiDepsApi.playTtsFromTrip(speech, 1, listener, "m2", "{}");
        // Task ids go up by one with each call.
        assertEquals(first + 1, second);
        // Cancelling the task still reports finish for it.
        SpiDepsApi.cancelTtsTask(second);
        Await.until(() -> tasks.contains("finish " + second));
    }

    /**
     * Reads the service's private SparseArray of players, keyed by task id, by reflection to reach
     * the PcmDataPlayer behind a task.
     */
    private static PcmDataPlayer player(int taskId) throws ReflectiveOperationException {
        java.lang.reflect.Field players = TTService.class.getDeclaredField("players");
        players.setAccessible(true);
        return ((android.util.SparseArray<PcmDataPlayer>) players.get(TTService.getInstance())).get(taskId);
    }
}
