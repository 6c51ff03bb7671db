/*
 * Wires DownLoadMxActivity's fields to views found under a given root view and routes clicks on
 * the retry view to downloadApk. The findRequired lookups throw when an id is missing, and
 * DebouncingOnClickListener ignores repeated clicks that arrive together.
 */
package app.spider.com.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class DownLoadMxActivity_ViewBinding implements Unbinder {
    public DownLoadMxActivity_ViewBinding(final DownLoadMxActivity target, View source) {
        target.loginLoadingView = Utils.findRequiredViewAsType(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
        // One lookup serves both the field and the click listener.
        View retryView = Utils.findRequiredView(source, R.id.tv_reTray, "field 'tv_reTray' and method 'downloadApk'");
        target.tv_reTray = Utils.castView(retryView, R.id.tv_reTray, "field 'tv_reTray'", TextView.class);
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.downloadApk();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
