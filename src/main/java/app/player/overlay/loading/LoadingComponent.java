package app.player.overlay.loading;

import android.text.TextUtils;
import android.widget.ImageView;

import app.player.LayoutIds;
import app.player.overlay.OverlayComponent;

import com.bumptech.glide.Glide;
import com.thespidertv.app.R;

/**
 * Shown while a media is opening: its image behind a progress spinner.
 */
public class LoadingComponent extends OverlayComponent {

    private ImageView image;

    public LoadingComponent() {
        setLayoutRes(LayoutIds.OVERLAY_LAYOUT);
    }

    @Override
    public void onViewCreated() {
        image = findView(R.id.overlay_image);
    }

    /**
     * Show the image of the media being opened; an empty URL shows the default icon.
     */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            image.setImageResource(R.drawable.default_icon);
        } else {
            Glide.with(image).load(url).error(R.drawable.default_icon).into(image);
        }
    }
}
