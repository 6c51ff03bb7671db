/*
 * Connects SkipLoginActivity's fields to views found in the inflated layout and forwards clicks on
 * the add and previous buttons to its handler methods.
 */
package app.spider.com.ui.skipLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class SkipLoginActivity_ViewBinding implements Unbinder {
    public SkipLoginActivity_ViewBinding(final SkipLoginActivity target, View source) {
        target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name_txt, "field 'channelName'", EditText.class);
        target.channelUrl = Utils.findRequiredViewAsType(source, R.id.channel_url_txt, "field 'channelUrl'", EditText.class);
        View view;
        // One lookup serves both the addChannel field and its click handler.
        view = Utils.findRequiredView(source, R.id.add_channel_txt, "field 'addChannel' and method 'addChannel'");
        target.addChannel = Utils.castView(view, R.id.add_channel_txt, "field 'addChannel'", TextView.class);
        // The debouncing listener ignores further bound clicks until a reset posted to the main
        // thread has run, so a quick double tap adds a channel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addChannel();
            }
        });
        view = Utils.findRequiredView(source, R.id.previous_channel_txt, "method 'previousUrls'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.previousUrls();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
