/*
 * Lets a user add a stream address by hand, with an optional name, and passes the resulting
 * channel to a FilterViewModel before opening the list of saved channels. onCreate picks a phone
 * or TV layout, binds the views and gets the view model. The click handlers wired by the generated
 * binding then read the two text fields. The previous-channels button opens the same list without
 * saving anything.
 */
package app.spider.com.ui.skipLogin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.spider.com.ZalApp;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.skipLogin.localChannels.LocalChannelsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thespidertv.app.R;

import java.util.Random;

public class SkipLoginActivity extends AppCompatActivity {
    @BindView(R.id.channel_url_txt)
    EditText channelUrl;
    @BindView(R.id.channel_name_txt)
    EditText channelName;
    @BindView(R.id.add_channel_txt)
    TextView addChannel;
    private FilterViewModel viewModel;

    /**
     * Builds a fallback channel name of 1 to 9 characters, each with a code from 32 to 127.
     * The length is never 0, so the result is never empty.
     */
    public static String randomString() {
        Random random = new Random();
        StringBuilder pass = new StringBuilder();
        // nextInt(9) yields 0 to 8, so adding 1 gives lengths from 1 up to 9.
        int strLength = random.nextInt(9) + 1;
        for (int i = 0; i < strLength; i++) {
            // A draw of 33 gives code 65, the letter A.
            char value = (char) (random.nextInt(96) + 32);
            pass.append(value);
        }
        return pass.toString();
    }

    @OnClick(R.id.previous_channel_txt)
    void previousUrls() {
        startActivity(new Intent(this, LocalChannelsActivity.class));
    }

    @OnClick(R.id.add_channel_txt)
    void addChannel() {
        String url = channelUrl.getText().toString();
        String name = channelName.getText().toString();
        // An empty address only flags the field with an error, so nothing is saved and the screen
        // stays open.
        if (url.isEmpty())
            channelUrl.setError(getResources().getString(R.string.channel_url_validation));
        else {
            // A missing name is replaced by randomString(), which never comes back empty.
            if (name.isEmpty())
                name = randomString();
            LocalChannelModel channelModel = new LocalChannelModel(name, url);
            viewModel.addLocalChannel(channelModel);
            // Both fields are cleared before leaving, so coming back shows an empty form.
            channelName.setText("");
            channelUrl.setText("");
            startActivity(new Intent(this, LocalChannelsActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before any layout is inflated.
        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());
        // Device type 0 gets the phone layout with a free orientation, and types 1 and 2 share the
        // TV layout.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                setContentView(R.layout.activity_skip_login_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_skip_login_tv);
                break;
        }
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout, and both layouts must contain the bound ids.
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
    }
}
