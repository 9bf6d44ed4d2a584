package com.miletor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * The program's start on this machine, where Robolectric is the Android host: runs the stubs/
 * server with the info file (-Dinfo=..., stubs/info.json by default), starts the launcher
 * activity, prints what is on screen and saves target/screen.png. Run by the README's start
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(18321, Paths.get(System.getProperty("info", "stubs/info.json")));
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            long end = System.currentTimeMillis() + 3000;
            TestServer.await(() -> Entra.container != null && ShadowAlertDialog.getLatestAlertDialog() != null
                    || activity.isFinishing() || System.currentTimeMillis() > end);
            if (activity.isFinishing()) {
                System.out.println("activity finished; started " + shadowOf(activity).getNextStartedActivity());
                return;
            }
            View decor = activity.getWindow().getDecorView();
            System.out.println("== screen");
            print(decor);
            Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screen);
            decor.draw(canvas);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                System.out.println("title: " + shadowOf(dialog).getTitle());
                System.out.println("message: " + shadowOf(dialog).getMessage());
                for (int which : new int[]{DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
                    Button button = dialog.getButton(which);
                    if (button != null && button.getVisibility() == View.VISIBLE) System.out.println("button: " + button.getText());
                }
                View dialogView = dialog.getWindow().getDecorView();
                canvas.drawARGB(0x80, 0, 0, 0);
                canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
            }
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screen.png");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "button: " : "text: ") + ((TextView) view).getText());
        } else if (view instanceof Button) {
            System.out.println("button");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
