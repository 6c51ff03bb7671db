/*
 * Fills a local channel row holder's two view fields from the row view it is built on. A missing
 * id makes the lookup fail at once.
 */
package app.spider.com.ui.skipLogin.localChannels;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterLocalChannels$CategoryViewHolder_ViewBinding implements Unbinder {
    public AdapterLocalChannels$CategoryViewHolder_ViewBinding(AdapterLocalChannels.CategoryViewHolder target, View source) {
        target.channelItem = Utils.findRequiredViewAsType(source, R.id.local_channels_item, "field 'channelItem'", ConstraintLayout.class);
        target.channelName = Utils.findRequiredViewAsType(source, R.id.local_channel_txt, "field 'channelName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
