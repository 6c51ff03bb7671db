package app.spider.com.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.c;
import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.a;
import com.google.android.gms.cast.framework.media.h_2;
import com.google.android.gms.cast.framework.r;
import com.thespidertv.app.R;

import java.util.List;

public class CastOptionsProvider implements e_2 {
    @Override
    public c b(Context context) {
        // Both builders receive ExpandedControlsActivity's class name. The id string comes from
        // the app_id resource.
        h_2.a notificationBuilder = new h_2.a();
        notificationBuilder.b(ExpandedControlsActivity.class.getName());
        h_2 mNotificationOptions = notificationBuilder.a();
        a.a_2 mediaOptionsBuilder = new a.a_2();
        mediaOptionsBuilder.c(mNotificationOptions);
        mediaOptionsBuilder.b(ExpandedControlsActivity.class.getName());
        a mMediaOptions = mediaOptionsBuilder.a();
        c.a builder = new c.a();
        builder.c(context.getString(R.string.app_id));
        builder.b(mMediaOptions);
        return builder.a();
    }

    @Override
    public List<r> a(Context context) {
        return null;
    }
}
