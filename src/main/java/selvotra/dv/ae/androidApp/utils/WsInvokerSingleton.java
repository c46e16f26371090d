/*
 * Every public method reduces its arguments to a URL, an HTTP method and an optional JSON body,
 * and passes them to addRequest. body turns the alternating name and value arguments into that
 * JSON, and addRequest wraps it in a JsonObjectRequest whose listeners forward to the caller's
 * VolleyCallBack. The methods keep no state of their own, so calls may be made in any order and
 * several may be in flight at once, with answers arriving in whatever order they finish. Int and
 * boolean arguments become JSON numbers and booleans, and String arguments become JSON strings.
 */
package selvotra.dv.ae.androidApp.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One method per backend call. Each sends one JSON request to its Constants URL (with the Bearer
 * token of DataConstants.AUTHKEY, except the login) on the shared VolleySingleton queue and hands
 * the JSON answer to callBack.onSuccess, or the error to callBack.onError. The JSON keys of a
 * request body are the names of the method's parameters.
 */
public class WsInvokerSingleton {

    /**
     * Created on the first getInstance call; the class holds no other state.
     */
    private static WsInvokerSingleton mInstance;

    /**
     * synchronized so two threads asking at once still get the same instance.
     */
    public static synchronized WsInvokerSingleton getInstance() {
        if (mInstance == null) {
            mInstance = new WsInvokerSingleton();
        }
        return mInstance;
    }

    /**
     * The only call sent without an Authorization header; username and password go as plain JSON
     * strings in the POST body.
     */
    public void LoginVehical(Context context, String username, String password, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_VEHICIAL_LOGIN,
                body("username", username, "password", password), false, callBack);
    }

    /**
     * A GET with the id in the query string: employeeId 42 gives the URL constant followed by
     * ?id=42.
     */
    public void GET_Employee_by_id(Context context, int employeeId, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_Employee_by_id + "?id=" + employeeId,
                null, true, callBack);
    }

    /**
     * Both ids go as JSON numbers under employeeId and driverClockPunchTypeId.
     */
    public void POST_API_Drivers_AddDriverClockPunch(Context context, int employeeId, int driverClockPunchTypeId,
                                                     VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_AddDriverClockPunch,
                body("employeeId", employeeId, "driverClockPunchTypeId", driverClockPunchTypeId), true, callBack);
    }

    /**
     * The first six keys, fromDate to sortExp, are shared by every paged list call in this class.
     * Here vehicleId, stationId and employeeId go as JSON strings and dcpId as a number.
     */
    public void POST_API_GetAllDriverClockPunch(Context context, String fromDate, String toDate, int pageIndex,
                                                int pageRecord, String keyword, String sortExp, int dcpId,
                                                String vehicleId, String stationId, String employeeId,
                                                VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_DriverClockPunch,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "dcpId", dcpId, "vehicleId", vehicleId,
                        "stationId", stationId, "employeeId", employeeId), true, callBack);
    }

    /**
     * Sends the id under the lowercase key dcpid, unlike the dcpId of the call above; JSON keys
     * are case-sensitive, so these are two different keys.
     */
    public void POST_API_GetDriverClockPunchById(Context context, String fromDate, String toDate, int pageIndex,
                                                 int pageRecord, String keyword, String sortExp,
                                                 int driverClockPunchTypeId, int dcpid, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_GetDriverClockPunchById,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "driverClockPunchTypeId", driverClockPunchTypeId,
                        "dcpid", dcpid), true, callBack);
    }

    /**
     * employeeId goes as a number and clockDate as the caller's string, unchanged.
     */
    public void API_POST_Get_Clock_punchByemployeeID(Context context, int employeeId, String clockDate,
                                                     VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_Post_GetClockPunchByEmployeeId,
                body("employeeId", employeeId, "clockDate", clockDate), true, callBack);
    }

    /**
     * isMealOut is sent as a JSON boolean, true or false, not as a string; mealTime and
     * employeeMealOut go unchanged as strings.
     */
    public void API_POST_UpdateMealOutAndReturn(Context context, int dcpid, String mealTime, boolean isMealOut,
                                                String employeeMealOut, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_Post_UpdateMealOutAndReturn,
                body("dcpid", dcpid, "mealTime", mealTime, "isMealOut", isMealOut,
                        "employeeMealOut", employeeMealOut), true, callBack);
    }

    /**
     * The largest body in the class, with eighteen keys. The string ids (employeeId, stationId,
     * routeId, routeTypeId, vehicleId) stay JSON strings, while routeJobId, rjStatusId and the
     * route job type, cycle, pad and wave ids go as numbers.
     */
    public void POST_API_Routes_getallRoutejob(Context context, String fromDate, String toDate, int pageIndex,
                                               int pageRecord, String keyword, String sortExp, int routeJobId,
                                               String jobCode, String employeeId, String stationId, String routeId,
                                               String routeTypeId, String vehicleId, int rjStatusId,
                                               int routeJobTypeId, int routeJobCycleId, int routeJobPadId,
                                               int routeJobWaveId, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_getallRoutejob,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "routeJobId", routeJobId, "jobCode", jobCode,
                        "employeeId", employeeId, "stationId", stationId, "routeId", routeId,
                        "routeTypeId", routeTypeId, "vehicleId", vehicleId, "rjStatusId", rjStatusId,
                        "routeJobTypeId", routeJobTypeId, "routeJobCycleId", routeJobCycleId,
                        "routeJobPadId", routeJobPadId, "routeJobWaveId", routeJobWaveId), true, callBack);
    }

    /**
     * The caller builds the whole body, so its keys and types are not checked here; the object is
     * passed straight to the request.
     */
    public void POST_ClockOutByDriver(Context context, JSONObject clockout, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_ClockOutByDriver, clockout, true, callBack);
    }

    /**
     * This call and the next two differ only in URL: each is a GET with the token and no body.
     */
    public void API_GET_GetAllRouteJobCycle(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_GetAllRouteJobCycle, null, true, callBack);
    }

    public void API_GET_GetAllRouteJobPad(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_GetAllRouteJobPad, null, true, callBack);
    }

    public void API_GET_GetAllRouteJobWave(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_GetAllRouteJobWave, null, true, callBack);
    }

    /**
     * Here every id, including employeeId and stationId, goes as a JSON number, unlike the string
     * ids of the route and punch lists.
     */
    public void POST_API_GetAllVehicleAllocationHistory(Context context, String fromDate, String toDate,
                                                        int pageIndex, int pageRecord, String keyword,
                                                        String sortExp, int vehicleHandOverId, int vehicleId,
                                                        int employeeId, int stationId, int handOverTypeId,
                                                        int statusId, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_GetAllVehicleAllocationHistory,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "vehicleHandOverId", vehicleHandOverId,
                        "vehicleId", vehicleId, "employeeId", employeeId, "stationId", stationId,
                        "handOverTypeId", handOverTypeId, "statusId", statusId), true, callBack);
    }

    /**
     * type, driverId and callId go as JSON strings and requestId as a number.
     */
    public void POST_API_getallrequestDriver(Context context, String fromDate, String toDate, int pageIndex,
                                             int pageRecord, String keyword, String sortExp, int requestId,
                                             String type, String driverId, String callId, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_getallrequestDriver,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "requestId", requestId, "type", type,
                        "driverId", driverId, "callId", callId), true, callBack);
    }

    /**
     * A token-bearing GET with no body.
     */
    public void GET_API_getallDriverRequestStatuslist(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_getallDriverRequestStatuslist, null, true, callBack);
    }

    /**
     * Sends only the two ids, as JSON numbers, in the POST body.
     */
    public void POST_API_UpdateRequestDriver(Context context, int requestDriverId, int requestDriverStatusId,
                                             VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_UpdateRequestDrivert,
                body("requestDriverId", requestDriverId, "requestDriverStatusId", requestDriverStatusId),
                true, callBack);
    }

    /**
     * routeJobTypeId is a string in this call but a number in POST_API_Routes_getallRoutejob, so
     * the same key carries different JSON types in the two bodies.
     */
    public void API_POST_getallRescueRequestsOfDriver(Context context, String fromDate, String toDate,
                                                      int pageIndex, int pageRecord, String keyword, String sortExp,
                                                      int rescueDriverRequestId, String jobCode, String employeeId,
                                                      String stationId, String routeId, String routeTypeId,
                                                      String routeJobTypeId, String vehicleId,
                                                      int rescueRequestStatusId, int routeJobId,
                                                      VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_getallRescueRequestsOfDriver,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "rescueDriverRequestId", rescueDriverRequestId,
                        "jobCode", jobCode, "employeeId", employeeId, "stationId", stationId, "routeId", routeId,
                        "routeTypeId", routeTypeId, "routeJobTypeId", routeJobTypeId, "vehicleId", vehicleId,
                        "rescueRequestStatusId", rescueRequestStatusId, "routeJobId", routeJobId), true, callBack);
    }

    public void API_GET_getallRescueRequestStatus(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_getallRescueRequestStatus, null, true, callBack);
    }

    /**
     * Both parameters are ints and easy to swap: rescueRequestStatusId comes first and
     * rescueDriverRequestId second, in both the signature and the body.
     */
    public void API_POST_UpdateRescueRequestStatus(Context context, int rescueRequestStatusId,
                                                   int rescueDriverRequestId, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_UpdateRescueRequestStatus,
                body("rescueRequestStatusId", rescueRequestStatusId, "rescueDriverRequestId", rescueDriverRequestId),
                true, callBack);
    }

    /**
     * driverIds is one string sent unchanged; no list is built here, so any joining of several ids
     * is left to the caller.
     */
    public void POST_API_GetEarning_by_driver_id(Context context, String fromDate, String toDate, int pageIndex,
                                                 int pageRecord, String keyword, String sortExp, int stationId,
                                                 String driverIds, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_GetEarningsByDriverIds,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "stationId", stationId, "driverIds", driverIds),
                true, callBack);
    }

    /**
     * employeeId is appended to the query string as is, without URL encoding; a null gives the
     * text employeeId=null.
     */
    public void GetAllDriversWalletTransaction(Context context, String employeeId, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET,
                Constants.API_GET_GetAllDriversWalletTransaction + "?employeeId=" + employeeId, null, true, callBack);
    }

    /**
     * fineStatusId and fineTypeId go as numbers, employeeId and vehicleId as strings.
     */
    public void POST_API_GetAllFine(Context context, String fromDate, String toDate, int pageIndex, int pageRecord,
                                    String keyword, String sortExp, int fineStatusId, String employeeId,
                                    String vehicleId, int fineTypeId, VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_GetAllFine,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "fineStatusId", fineStatusId,
                        "employeeId", employeeId, "vehicleId", vehicleId, "fineTypeId", fineTypeId), true, callBack);
    }

    /**
     * A token-bearing GET with no body.
     */
    public void API_Fine_GetAllFineType(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_Fine_GetAllFineType, null, true, callBack);
    }

    /**
     * employeeId is a string, and the three expense ids are numbers.
     */
    public void POST_API_GetAllExpense(Context context, String fromDate, String toDate, int pageIndex,
                                       int pageRecord, String keyword, String sortExp, String employeeId,
                                       int expenseSourceId, int expenseTypeId, int expenseStatusId,
                                       VolleyCallBack callBack) {
        addRequest(context, Request.Method.POST, Constants.API_POST_Expense_GetAllExpense,
                body("fromDate", fromDate, "toDate", toDate, "pageIndex", pageIndex, "pageRecord", pageRecord,
                        "keyword", keyword, "sortExp", sortExp, "employeeId", employeeId,
                        "expenseSourceId", expenseSourceId, "expenseTypeId", expenseTypeId,
                        "expenseStatusId", expenseStatusId), true, callBack);
    }

    /**
     * This and the next two expense lookups are token-bearing GETs with no body.
     */
    public void API_GET_Expense_GetAllExpenseSource(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_Expense_GetAllExpenseSource, null, true, callBack);
    }

    public void API_GET_Expense_GetAllExpenseType(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_Expense_GetAllExpenseType, null, true, callBack);
    }

    public void API_GET_Expense_GetAllExpenseStatus(Context context, VolleyCallBack callBack) {
        addRequest(context, Request.Method.GET, Constants.API_GET_Expense_GetAllExpenseStatus, null, true, callBack);
    }

    /**
     * Builds a JSON object from alternating keys and values.
     */
    private static JSONObject body(Object... keysAndValues) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Pairs are read two at a time, so body("a", 1, "b", "x") gives {"a":1,"b":"x"}, and a
            // repeated key keeps the later value. A key that is not a String throws
            // ClassCastException. An odd number of arguments makes keysAndValues[i + 1] run past
            // the end with ArrayIndexOutOfBoundsException, which the catch does not take.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                jsonObject.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException stops the loop; the pairs put before it stay, and the partial object
            // is still returned and sent.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Queues one JSON request. The retry policy makes no second attempt, so a POST is never sent
     * twice.
     */
    private void addRequest(Context context, int method, String url, JSONObject body, final boolean withToken,
                            final VolleyCallBack callBack) {
        // JsonObjectRequest sends body as JSON content, and a null body, as the GETs pass, sends
        // none. Both listeners run on Volley's delivery thread, the main thread by default, so
        // callbacks may update views.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callBack.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A fresh map on each call; the token is read when Volley asks for the headers,
                // not when the request is built.
                Map<String, String> headers = new HashMap<>();
                // Captured from the enclosing call, which is why the parameter is final.
                if (withToken) {
                    headers.put("Authorization", "Bearer " + DataConstants.AUTHKEY);
                }
                return headers;
            }
        };
        // Constants.DEFAULT_TIMEOUT is the timeout in milliseconds for the single attempt; when it
        // passes, onError receives a TimeoutError and the request is not repeated.
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.DEFAULT_TIMEOUT, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // context matters only on the very first call, when VolleySingleton is created from its
        // application context; later calls reuse the same queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }
}
