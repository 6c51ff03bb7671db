/*
 * Assigns LocalChannelsActivity's list and empty-text views from its inflated layout. Both ids
 * must be present or the lookup fails, and unbind leaves the references in place.
 */
package app.spider.com.ui.skipLogin.localChannels;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class LocalChannelsActivity_ViewBinding implements Unbinder {
    public LocalChannelsActivity_ViewBinding(LocalChannelsActivity target, View source) {
        target.channelsRv = Utils.findRequiredViewAsType(source, R.id.local_channels_rv, "field 'channelsRv'", RecyclerView.class);
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
