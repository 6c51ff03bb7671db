/*
 * Stand-in for LibVLC's MediaPlayer (org.videolan.android:libvlc-all): the real player runs LibVLC's native
 * engine, which can't load on the JVM. This one does the engine's part that decides what the app sees: it
 * opens the media's URL (HTTP, file or content URI; an HLS playlist and its segments), reports
 * EncounteredError when that fails (as VLC does, e.g. on a 404), else Playing and the length it reads from
 * the container (MP4 header, MPEG-TS timestamps, HLS durations; none for a live stream), advances the time
 * with the clock and reports EndReached at the end of a clip. No decoding, no drawing. Events arrive on the
 * main thread, as LibVLC posts them.
 */
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

/** Plays one media at a time and tells its listener what happens. */
public class MediaPlayer {

    /** How the video is scaled into its frame. */
    public enum ScaleType {
        SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL
    }

    /** Told each event of the player. */
    public interface EventListener {
        void onEvent(Event event);
    }

    /** An event of the player; type is one of the constants, with LibVLC's values. */
    public static class Event {
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int EndReached = 265;
        public static final int EncounteredError = 266;
        public static final int TimeChanged = 267;
        public static final int LengthChanged = 273;

        public final int type;
        private final long arg1;

        protected Event(int type, long arg1) {
            this.type = type;
            this.arg1 = arg1;
        }

        public long getTimeChanged() {
            return arg1;
        }

        public long getLengthChanged() {
            return arg1;
        }
    }

    private static final long TICK_MS = 250;
    private static final int MAX_READ = 8 << 20;

    private final ILibVLC libVlc;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private final Runnable tick = this::tick;
    private EventListener listener;
    private Media media;
    /** Counts playbacks: results of an older one (opening, ticks) are dropped. */
    private int generation;
    private boolean active, opened, playing, ended, released;
    /** Length of the clip in ms (0: unknown, a live stream); position in ms at the clock time resumedAt. */
    private long length, position, resumedAt;

    public MediaPlayer(ILibVLC libVlc) {
        this.libVlc = libVlc;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Sets the media to play next; what plays now stops. */
    public synchronized void setMedia(IMedia media) {
        reset();
        this.media = (Media) media;
    }

    public synchronized boolean hasMedia() {
        return media != null;
    }

    /** Starts the media (opening it anew unless it is paused), or resumes it. */
    public synchronized void play() {
        if (released || media == null || playing) {
            return;
        }
        if (opened && !ended) {
            resumedAt = SystemClock.uptimeMillis();
            playing = true;
            post(Event.Playing, 0);
            handler.post(tick);
            return;
        }
        final int gen = ++generation;
        final Uri uri = media.getUri();
        active = true;
        opened = false;
        ended = false;
        position = startTime(media);
        new Thread(() -> {
            try {
                long found = open(uri);
                handler.post(() -> onOpened(gen, found));
            } catch (IOException | RuntimeException e) {
                handler.post(() -> onFailed(gen));
            }
        }, "vlc-open").start();
    }

    public synchronized void pause() {
        if (!playing) {
            return;
        }
        position = getTime();
        playing = false;
        handler.removeCallbacks(tick);
        post(Event.Paused, 0);
    }

    public synchronized void stop() {
        boolean wasActive = active;
        reset();
        if (wasActive) {
            post(Event.Stopped, 0);
        }
    }

    public synchronized void release() {
        reset();
        released = true;
        listener = null;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    /** The playing position in ms. */
    public synchronized long getTime() {
        long t = playing ? position + SystemClock.uptimeMillis() - resumedAt : position;
        return length > 0 ? Math.min(t, length) : t;
    }

    public synchronized long getLength() {
        return length;
    }

    public synchronized long setTime(long time) {
        position = Math.max(0, length > 0 ? Math.min(time, length) : time);
        resumedAt = SystemClock.uptimeMillis();
        post(Event.TimeChanged, position);
        return position;
    }

    /** The stand-in draws no picture, so the aspect ratio, scale and scale type change nothing. */
    public void setAspectRatio(String aspect) {
    }

    public void setScale(float scale) {
    }

    public void setVideoScale(ScaleType type) {
    }

    /** The decoded video track; the stand-in decodes nothing, so there is none. */
    public IMedia.VideoTrack getCurrentVideoTrack() {
        return null;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /** Nothing is drawn, so the layout changes nothing. */
    public void attachViews(VLCVideoLayout layout, DisplayManager displayManager, boolean subtitles, boolean textureView) {
    }

    public void detachViews() {
    }

    // ---------------------------------------------------------------- engine

    private void reset() {
        generation++;
        handler.removeCallbacks(tick);
        active = false;
        opened = false;
        playing = false;
        ended = false;
        position = 0;
        length = 0;
    }

    private synchronized void onOpened(int gen, long found) {
        if (gen != generation || released) {
            return;
        }
        opened = true;
        length = found;
        if (length > 0) {
            position = Math.min(position, length);
            post(Event.LengthChanged, length);
        }
        playing = true;
        resumedAt = SystemClock.uptimeMillis();
        post(Event.Playing, 0);
        handler.post(tick);
    }

    private synchronized void onFailed(int gen) {
        if (gen != generation || released) {
            return;
        }
        active = false;
        post(Event.EncounteredError, 0);
    }

    /** Reports the time while playing, and the end of a clip. */
    private synchronized void tick() {
        if (!playing) {
            return;
        }
        long t = getTime();
        post(Event.TimeChanged, t);
        if (length > 0 && t >= length) {
            position = length;
            playing = false;
            ended = true;
            post(Event.EndReached, 0);
        } else {
            handler.postDelayed(tick, length > 0 ? Math.min(TICK_MS, length - t) : TICK_MS);
        }
    }

    private void post(int type, long arg) {
        final Event event = new Event(type, arg);
        handler.post(() -> {
            EventListener l;
            synchronized (this) {
                l = released ? null : listener;
            }
            if (l != null) {
                l.onEvent(event);
            }
        });
    }

    /** The ":start-time=SECONDS" option of the media, in ms. */
    private static long startTime(Media media) {
        long start = 0;
        for (String option : media.getOptions()) {
            if (option.startsWith(":start-time=")) {
                start = (long) (Double.parseDouble(option.substring(12)) * 1000);
            }
        }
        return start;
    }

    /** Opens the media and reads its length in ms (0 when it tells none); fails as VLC does if it can't be read. */
    private long open(Uri uri) throws IOException {
        byte[] data = read(uri);
        String head = new String(data, 0, Math.min(data.length, 7), StandardCharsets.ISO_8859_1);
        if (head.equals("#EXTM3U")) {
            return playlistLength(uri, new String(data, StandardCharsets.UTF_8));
        }
        long mp4 = mp4Length(data);
        return mp4 > 0 ? mp4 : tsLength(data);
    }

    private byte[] read(Uri uri) throws IOException {
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme();
        InputStream in;
        if (scheme.equals("http") || scheme.equals("https")) {
            HttpURLConnection http = (HttpURLConnection) new URL(uri.toString()).openConnection();
            http.setConnectTimeout(10000);
            http.setReadTimeout(10000);
            if (http.getResponseCode() >= 400) {
                http.disconnect();
                throw new IOException("HTTP " + http.getResponseCode() + " " + uri);
            }
            in = http.getInputStream();
        } else if (scheme.equals("file")) {
            in = new FileInputStream(uri.getPath());
        } else {
            in = libVlc.getAppContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("can't open " + uri);
            }
        }
        try (InputStream src = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            for (int n; out.size() < MAX_READ && (n = src.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** An HLS playlist: each entry must open; a finished list's length is the sum of its durations. */
    private long playlistLength(Uri base, String text) throws IOException {
        long total = 0;
        boolean finished = false;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                String secs = line.substring(8).split(",")[0];
                total += (long) (Double.parseDouble(secs) * 1000);
            } else if (line.equals("#EXT-X-ENDLIST")) {
                finished = true;
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                Uri entry = Uri.parse(java.net.URI.create(base.toString()).resolve(line).toString());
                long sub = open(entry);
                if (text.contains("#EXT-X-STREAM-INF")) {
                    return sub; // a master playlist: its first variant
                }
            }
        }
        return finished ? total : 0;
    }

    /** An MP4's duration from its movie header (mvhd), or 0. */
    private static long mp4Length(byte[] d) {
        for (int i = 4; i + 28 < d.length; i++) {
            if (d[i] == 'm' && d[i + 1] == 'v' && d[i + 2] == 'h' && d[i + 3] == 'd') {
                int p = i + 4;
                boolean v1 = d[p] == 1;
                p += v1 ? 20 : 12;
                long timescale = be(d, p, 4);
                long duration = be(d, p + 4, v1 ? 8 : 4);
                return timescale > 0 ? duration * 1000 / timescale : 0;
            }
        }
        return 0;
    }

    /** An MPEG-TS clip's length from the first and last timestamps (PTS) of its PES packets, or 0. */
    private static long tsLength(byte[] d) {
        long first = Long.MAX_VALUE, last = -1;
        for (int i = 0; i + 188 <= d.length && d[i] == 0x47; i += 188) {
            if ((d[i + 1] & 0x40) == 0) {
                continue;
            }
            int p = i + 4 + ((d[i + 3] & 0x20) != 0 ? 1 + (d[i + 4] & 0xff) : 0);
            if (p + 14 > i + 188 || d[p] != 0 || d[p + 1] != 0 || d[p + 2] != 1 || (d[p + 7] & 0x80) == 0) {
                continue;
            }
            long pts = ((long) (d[p + 9] & 0x0e) << 29) | ((d[p + 10] & 0xff) << 22) | ((d[p + 11] & 0xfe) << 14)
                    | ((d[p + 12] & 0xff) << 7) | ((d[p + 13] & 0xfe) >> 1);
            first = Math.min(first, pts);
            last = Math.max(last, pts);
        }
        return last < 0 ? 0 : (last - first) / 90;
    }

    private static long be(byte[] d, int p, int n) {
        long v = 0;
        for (int k = 0; k < n; k++) {
            v = (v << 8) | (d[p + k] & 0xff);
        }
        return v;
    }

    /** The video output: nothing is drawn, so the views it is given change nothing. */
    private static final class Vout implements IVLCVout {
        @Override
        public void setVideoView(SurfaceView view) {
        }

        @Override
        public void setVideoView(TextureView view) {
        }

        @Override
        public void setSubtitlesView(SurfaceView view) {
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener listener) {
        }

        @Override
        public void detachViews() {
        }

        @Override
        public void setWindowSize(int width, int height) {
        }
    }
}
