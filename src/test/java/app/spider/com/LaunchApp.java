package app.spider.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.thespidertv.app.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import panel.PanelServer;

/**
 * The start: the app in its host (Robolectric) with the stand-in panel on 127.0.0.1. It launches
 * the manifest's launcher screen, prints what it shows and saves it as target/launch.png. With
 * -Dcode=CODE it types that activation code and logs in, then shows the next screen as
 * target/next.png. Run: mvn -q test -Dtest=LaunchApp [-Dcode=123456]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        PanelServer panel = AppRunner.startPanel(System.getProperty("panel.data", "stubs/panel/panel.json"));
        System.out.println("panel at " + panel.baseUrl());
        AppRunner.listenOnRecordingPort(panel); // the recording hosts (src/test/resources/hosts)
        AppRunner.mountExternalStorage(); // as a device has it: recordings go to Movies/Spider Tv
        Activity a = AppRunner.launch();
        AppRunner.runUntil(() -> AppRunner.shown(a, R.id.loginCodeLayout) || a.isFinishing(), 20000);
        show(a, "target/launch.png");

        String code = System.getProperty("code");
        if (code != null && !code.isEmpty()) {
            ((EditText) a.findViewById(R.id.ed_code)).setText(code);
            a.findViewById(R.id.tv_Login_code).performClick();
            AppRunner.runUntil(() -> a.isFinishing() || !AppRunner.shown(a, R.id.loginLoadingView), 20000);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null) {
                show(a, "target/next.png");
            } else {
                Activity b = AppRunner.start(next);
                AppRunner.runUntil(() -> false, 3000);
                show(b, "target/next.png");
            }
        }
        panel.stop();
    }

    private static void show(Activity a, String png) throws Exception {
        View decor = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getName());
        System.out.print(AppRunner.describe(decor, "  "));
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png);
    }
}
