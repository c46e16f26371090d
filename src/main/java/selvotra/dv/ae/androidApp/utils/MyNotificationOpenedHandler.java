/*
 * Handles a tap on a OneSignal push notification. It reads ScreenId and id from the notification's
 * additional data, logs them with the action details, and then relaunches the app at Splash. The
 * handler holds the Application so it can start an activity from outside any activity, which is
 * why the intent needs FLAG_ACTIVITY_NEW_TASK.
 */
package selvotra.dv.ae.androidApp.utils;

import selvotra.dv.ae.androidApp.activities.Splash;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    private Application application;
    Boolean isInBackground;
    public MyNotificationOpenedHandler(Application application) {
        this.application = application;
    }

    private void startApp(int ScreenId) throws JSONException {
        // Restart your app here.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Any importance other than foreground, such as visible or cached, counts as background;
        // the result is only logged and does not change which screen opens.
        isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        if(isInBackground){
            Log.d("Tutorialspoint.com" , "Your application is in background state");
        }else{
            Log.d("Tutorialspoint.com" , "Application is in forground state");
        }
        // Whatever the ScreenId, Splash is started with CLEAR_TASK, so the existing back stack is
        // dropped and the app restarts from its entry screen.
        if (ScreenId == 7 ) {
            Intent intent = new Intent(application, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(intent);

        }else{
            Intent intent = new Intent(application, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            application.startActivity(intent);
        }


    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject additionalData  =  result.getNotification().getAdditionalData();
        String rawPayload = result.getNotification().getRawPayload();
        String TAG = "MyNotificationOpenedHandler";
        Log.d(TAG, "notificationOpened: additionaldata"+additionalData);
        Log.d(TAG, "notificationOpened: awPayload" + rawPayload);
        // Both values stay -1 when there is no additional data. If ScreenId is missing or not an
        // integer, getInt throws before id is read, so both keep -1. If only id is missing, the
        // parsed ScreenId is kept.
        int ScreenId = -1;
        int ID = -1;
        try {
            if (additionalData != null) {
                ScreenId = additionalData.getInt("ScreenId");
                ID = additionalData.getInt("id");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "notificationOpened: "+ ScreenId);
        Log.d(TAG, "notificationOpened: "+ ID);

        OSNotificationAction.ActionType actionType = result.getAction().getType();

        if (actionType == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.getAction().getActionId());
        if (result.getAction().getActionId()==null){
            Log.d(TAG, "notificationOpened: "+result.getAction().getActionId() );
        }

            try {
                startApp(ScreenId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
