/*
 * Supplies the Cast framework with its session settings: getCastOptions builds notification
 * options, wraps them in media options, and wraps those in the final CastOptions with the receiver
 * application id. The media notification and the expanded controller both open
 * ExpandedControlsActivity.
 */
package app.spider.com.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.SessionProvider;
import com.thespidertv.app.R;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // The target is passed as a class-name string; getName keeps that string in step if the
        // activity is renamed or moved.
        NotificationOptions.Builder notificationBuilder = new NotificationOptions.Builder();
        notificationBuilder.setTargetActivityClassName(ExpandedControlsActivity.class.getName());
        NotificationOptions mNotificationOptions = notificationBuilder.build();
        CastMediaOptions.Builder mediaOptionsBuilder = new CastMediaOptions.Builder();
        mediaOptionsBuilder.setNotificationOptions(mNotificationOptions);
        mediaOptionsBuilder.setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName());
        CastMediaOptions mMediaOptions = mediaOptionsBuilder.build();
        CastOptions.Builder builder = new CastOptions.Builder();
        // The receiver id comes from the string resource app_id, so pointing at another receiver
        // is a resource change.
        builder.setReceiverApplicationId(context.getString(R.string.app_id));
        builder.setCastMediaOptions(mMediaOptions);
        return builder.build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers of this class's own.
        return null;
    }
}
