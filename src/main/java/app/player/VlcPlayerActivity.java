package app.player;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.player.events.MediaPlayerEvent;
import app.player.events.OverlayMessage;
import app.player.overlay.OverlayComponent;
import app.player.overlay.OverlayPresenter;
import app.player.overlay.ViewBinding;
import app.spider.com.data.model.VideoItem;

import com.thespidertv.app.R;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base player activity on LibVLC. It plays one item or a playlist of {@link VideoItem}s, starting
 * each at its saved position, and drives the overlays that {@link #getOverlays()} returns: player
 * events go to their presenters through {@link PlayerViewModel}, and their messages (play/pause,
 * seek, next/previous, scale mode, key lock) come back to it.
 */
public abstract class VlcPlayerActivity extends AppCompatActivity implements MediaPlayer.EventListener {

    /**
     * Scale mode of the video, shared by every player screen.
     */
    private static ScaleMode scaleMode = ScaleMode.SURFACE_BEST_FIT;

    /**
     * Render into a TextureView rather than a SurfaceView; set before onCreate.
     */
    private boolean useTextureView = false;

    private PlayerViewModel viewModel;
    private LibVLC libVlc;
    private MediaPlayer mediaPlayer;
    private VLCVideoLayout videoLayout;
    private List<ViewBinding> overlays = new ArrayList<>();
    private final List<VideoItem> playlist = new ArrayList<>();
    private int playlistIndex = 0;

    /**
     * The item has played to its end (its position was saved as 0) and plays no more.
     */
    private boolean ended;

    /**
     * Tag of the overlay that holds the keys, or null.
     */
    private String keyLock = null;

    /**
     * Set the scale mode of the video for the player screens.
     */
    public static void setScaleMode(ScaleMode mode) {
        scaleMode = mode;
    }

    /**
     * Choose a TextureView (true) or a SurfaceView (false) for the video; call before onCreate.
     */
    public void setUseTextureView(boolean useTextureView) {
        this.useTextureView = useTextureView;
    }

    /**
     * The overlays of this player, each a component with its presenter.
     */
    public abstract List<ViewBinding> getOverlays();

    /**
     * Called when the last item of the playlist has played to its end.
     */
    public abstract void onPlaylistEnd();

    /**
     * Called to save the playing position (milliseconds) of the item at index in the playlist.
     */
    public abstract void onSavePosition(int position, int index);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.PLAYER_LAYOUT);
        videoLayout = findViewById(R.id.player_video_layout);
        ViewGroup overlayContainer = findViewById(R.id.player_overlays);

        viewModel = ViewModelProviders.of(this).get(PlayerViewModel.class);

        libVlc = new LibVLC(this, new ArrayList<>());
        mediaPlayer = new MediaPlayer(libVlc);
        mediaPlayer.setEventListener(this);

        // Attach each overlay, feed it the player events and listen to its messages.
        overlays = getOverlays();
        for (ViewBinding binding : overlays) {
            OverlayComponent component = binding.getView();
            OverlayPresenter presenter = binding.getPresenter();
            component.attach(overlayContainer);
            presenter.observeEvents(viewModel.getEvents());
            presenter.bind(component);
            viewModel.observeSource(component.getStateEvents());
        }
        viewModel.getMediator().observe(this, this::onOverlayMessage);

        overlayContainer.setOnClickListener(v -> viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.ON_SCREEN_TOUCH)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mediaPlayer.attachViews(videoLayout, null, false, useTextureView);
        applyScaleMode();
    }

    @Override
    protected void onPause() {
        savePosition();
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mediaPlayer.detachViews();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.setEventListener(null);
        mediaPlayer.stop();
        mediaPlayer.release();
        libVlc.release();
        super.onDestroy();
    }

    /**
     * Play one item from its position.
     */
    public void play(VideoItem item) {
        playList(Collections.singletonList(item), 0);
    }

    /**
     * Play a playlist, starting with the item at startIndex.
     */
    public void playList(List<VideoItem> items, int startIndex) {
        playlist.clear();
        playlist.addAll(items);
        playItem(startIndex);
    }

    private void playItem(int index) {
        if (index < 0 || index >= playlist.size())
            return;
        playlistIndex = index;
        VideoItem item = playlist.get(index);

        String title = TextUtils.isEmpty(item.getTitle()) ? getString(StringIds.TITLE_STRING_ID) : item.getTitle();
        viewModel.setMediaUrl(item.getUrl());
        viewModel.setEvent(MediaPlayerEvent.title(title));
        viewModel.setEvent(MediaPlayerEvent.videoImage(item.getImageUrl()));
        if (playlist.size() > 1)
            viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.PLAYLIST));
        if (index == 0)
            viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.START_LIST));
        if (index == playlist.size() - 1)
            viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.END_LIST));

        Media media = new Media(libVlc, Uri.parse(item.getUrl()));
        // VLC takes the start position in seconds.
        if (item.getPlayerTime() > 0)
            media.addOption(":start-time=" + (item.getPlayerTime() / 1000.0));
        mediaPlayer.setMedia(media);
        media.release();
        mediaPlayer.play();
    }

    private void savePosition() {
        if (!playlist.isEmpty() && mediaPlayer.hasMedia() && !ended)
            onSavePosition((int) mediaPlayer.getTime(), playlistIndex);
    }

    private void applyScaleMode() {
        mediaPlayer.setVideoScale(MediaPlayer.ScaleType.valueOf(scaleMode.name()));
    }

    private void togglePause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
        else if (mediaPlayer.hasMedia())
            mediaPlayer.play();
    }

    private void playNext() {
        if (playlistIndex < playlist.size() - 1) {
            savePosition();
            playItem(playlistIndex + 1);
        }
    }

    private void playPrevious() {
        if (playlistIndex > 0) {
            savePosition();
            playItem(playlistIndex - 1);
        }
    }

    /**
     * Messages sent by the overlays.
     */
    private void onOverlayMessage(OverlayMessage message) {
        if (message == null)
            return;
        switch (message.getType()) {
            case ON_KEY_LOCK:
                keyLock = message.getKeyLockTag();
                break;
            case CLEAR_ON_KEY_LOCK:
                if (keyLock != null && keyLock.equals(message.getKeyLockTag()))
                    keyLock = null;
                break;
            case PLAY_PAUSE:
                togglePause();
                break;
            case SEEK:
                mediaPlayer.setTime(message.getValue());
                break;
            case NEXT:
                playNext();
                break;
            case PREVIOUS:
                playPrevious();
                break;
            case SHOW_SETTINGS:
                viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.SHOW_SETTINGS));
                break;
            case SCALE_MODE:
                setScaleMode(ScaleMode.values()[(int) message.getValue()]);
                applyScaleMode();
                break;
        }
    }

    /**
     * Events of the VLC media player, turned into overlay events. LibVLC calls it on the main
     * thread, so each event is set at once (posted values would replace one another).
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                ended = false;
                viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.PLAYING));
                break;
            case MediaPlayer.Event.Paused:
                viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.PAUSES));
                break;
            case MediaPlayer.Event.Stopped:
                viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.STOPPED));
                break;
            case MediaPlayer.Event.TimeChanged:
                viewModel.setEvent(MediaPlayerEvent.timeChanged(event.getTimeChanged()));
                break;
            case MediaPlayer.Event.LengthChanged:
                viewModel.setEvent(MediaPlayerEvent.lengthChanged(event.getLengthChanged()));
                break;
            case MediaPlayer.Event.EndReached:
                // A finished item starts from the beginning next time.
                onSavePosition(0, playlistIndex);
                ended = true;
                viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.END_REACHED));
                if (playlistIndex < playlist.size() - 1)
                    runOnUiThread(() -> playItem(playlistIndex + 1));
                else
                    onPlaylistEnd();
                break;
            case MediaPlayer.Event.EncounteredError:
                Toast.makeText(this, R.string.player_error, Toast.LENGTH_LONG).show();
                viewModel.clearMediaUrl(viewModel.getMediaUrl());
                viewModel.setEvent(new MediaPlayerEvent(MediaPlayerEvent.Type.STOPPED));
                break;
            default:
                break;
        }
    }

    /**
     * Keys go to the overlays first (only the one holding the key lock, if any); play/pause keys
     * toggle playback.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (ViewBinding binding : overlays) {
            if (binding.getPresenter().onKey(keyCode, event, keyLock))
                return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                togglePause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (!mediaPlayer.isPlaying())
                    togglePause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (mediaPlayer.isPlaying())
                    togglePause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                playNext();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                playPrevious();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
