/*
 * Launch screen: shows its layout without an action bar, then after SPLASH_DELAY opens
 * LoginActivity and finishes itself so Back does not return here.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: shows the app's name for a moment, then opens the login screen.
 */
public class Splash extends AppCompatActivity {
    /**
     * Delay in milliseconds: 1500 is 1.5 seconds.
     */
    private static final long SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        // Posted to the main looper so startActivity runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, LoginActivity.class));
                finish();
            }
        }, SPLASH_DELAY);
    }
}
