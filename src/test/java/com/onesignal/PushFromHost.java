/*
 * Lets a test feed a push into the OneSignal SDK and drive the app's handlers. payload builds the
 * JSON a push carries, arriving and opened wrap it in the SDK's received and opened objects, and
 * the two accessors return the handlers held in OneSignal's static fields.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host's part of a push: builds a OneSignal notification as the SDK does when one arrives, and
 * reads the handlers that the app registered with OneSignal.
 */
public class PushFromHost {

    /** A notification payload as OneSignal delivers it: title, body and additional data. */
    public static JSONObject payload(String title, String body, JSONObject additionalData) throws JSONException {
        // System.nanoTime makes the value under "i" differ between payloads built in one run.
        JSONObject custom = new JSONObject().put("i", "push-" + System.nanoTime()).put("a", additionalData);
        // custom is stored as a JSON string, not as a nested object.
        return new JSONObject().put("title", title).put("alert", body).put("custom", custom.toString());
    }

    public static OSNotificationReceivedEvent arriving(Context context, JSONObject payload) {
        OSNotification notification = new OSNotification(payload);
        // The last argument is the current time in whole seconds.
        return new OSNotificationController(context, notification, payload, false, false, System.currentTimeMillis() / 1000)
                .getNotificationReceivedEvent();
    }

    public static OSNotificationOpenedResult opened(JSONObject payload) {
        return new OSNotificationOpenedResult(new OSNotification(payload),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null));
    }

    public static OneSignal.OSNotificationWillShowInForegroundHandler foregroundHandler() {
        return OneSignal.notificationWillShowInForegroundHandler;
    }

    public static OneSignal.OSNotificationOpenedHandler openedHandler() {
        return OneSignal.notificationOpenedHandler;
    }
}
