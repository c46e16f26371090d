/*
 * A single Robolectric test launches the app through startApp from AppTestSupport and lets the
 * main looper finish its queued work. It then dumps the login screen twice: as text through a
 * recursive walk of the view tree, and as a PNG drawn from the window's decor view. NATIVE
 * graphics mode makes the drawing produce real pixels.
 */
package selvotra.dv.ae.androidApp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import selvotra.dv.ae.androidApp.activities.LoginActivity;

/**
 * The start command (mvn -B test -Dtest=AppStart): starts the backend stand-in, launches the app
 * from its launcher (AppController, then Splash) to the login screen, prints what that screen
 * shows and writes it to target/login-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        LoginActivity login = startApp();
        // Runs the tasks posted to the main thread so the screen is laid out; a zero width or
        // height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = login.getWindow().getDecorView();
        System.out.println("App started against the backend stand-in at http://127.0.0.1:" + backend.port() + "/");
        System.out.println("Screen: " + login.getClass().getSimpleName());
        print(decor, "  ");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/login-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A hidden view hides its whole subtree, whose children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText and Button are TextViews too; an empty field shows its hint in brackets, or
            // [null] when it has none.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The same indent is passed down, so nesting depth does not show in the output.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
