/*
 * Lazily creates one instance and one RequestQueue. The context given on the first getInstance
 * call decides both, and contexts passed later are ignored.
 */
package selvotra.dv.ae.androidApp.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one request queue of the app, built on the application context so that it outlives
 * the activity that first asked for it.
 */
public class VolleySingleton {

    private static VolleySingleton mInstance;
    private final Context mContext;
    private RequestQueue mRequestQueue;

    public VolleySingleton(Context context) {
        // Keeping only the application context means the queue holds no reference to an Activity
        // passed in.
        mContext = context.getApplicationContext();
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }
}
