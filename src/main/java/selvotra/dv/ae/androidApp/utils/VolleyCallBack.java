/*
 * WsInvokerSingleton's addRequest forwards Volley's response listener to onSuccess and its error
 * listener to onError, unchanged.
 */
package selvotra.dv.ae.androidApp.utils;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the answer of one WsInvokerSingleton call: the JSON body on success, the Volley error
 * otherwise (no connection, timeout or a non-2xx status).
 */
public interface VolleyCallBack {

    void onSuccess(JSONObject result);

    void onError(VolleyError error);
}
