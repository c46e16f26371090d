/*
 * Sets up process-wide services when the application starts: a strict-mode thread policy, a data
 * helper built on the application context, the shared image loader and OneSignal push handling.
 * The application context is kept in a static field for code that has no context of its own. The
 * class also offers shared image display options and holds whichever activity was last passed to
 * setCurrentActivity.
 */
package selvotra.dv.ae.androidApp;

import selvotra.dv.ae.androidApp.utils.DataHandlerUtil;
import selvotra.dv.ae.androidApp.utils.MyNotificationOpenedHandler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.onesignal.OneSignal;

public class AppController extends Application {

    private Activity mCurrentActivity = null;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        //StrictMode policy
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().penaltyDeathOnNetwork().build();
        StrictMode.setThreadPolicy(policy);

        mContext = getApplicationContext();
        new DataHandlerUtil(mContext);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        // ImageLoader is a singleton and has to be initialised once before any display call; doing
        // it in onCreate means it is ready before any activity runs.
        ImageLoader.getInstance().init(config);

        // Push: a tapped notification reopens the app through MyNotificationOpenedHandler.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_app_id));
        OneSignal.setNotificationOpenedHandler(new MyNotificationOpenedHandler(this));
    }

    /**
     * Round images get corners with a radius of 20 pixels and are cached in memory only. Other
     * images are cached both in memory and on disk. Both kinds follow EXIF orientation.
     */
    public static DisplayImageOptions getDisplayImageOptions(boolean isRound) {
        DisplayImageOptions options;

        if (isRound == true) {
            options = new DisplayImageOptions.Builder()
                    .displayer(new RoundedBitmapDisplayer(20))
                    .considerExifParams(true)
                    .cacheInMemory(true)
                    .build();
        } else {
            options = new DisplayImageOptions.Builder()
                    .considerExifParams(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }

        return options;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }
}
