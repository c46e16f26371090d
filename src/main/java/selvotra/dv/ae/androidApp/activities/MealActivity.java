/*
 * Shows today's clock punch record for the employee id held in DataConstants.userModel and lets
 * that employee record a meal-out time and then a meal-return time. onCreate fixes today's date,
 * binds the views and calls POST_GetAllDriverClockPunch. That call fills the labels and uses the
 * meal-out and meal-return fields to decide whether the button offers "Meal out", offers "Meal
 * Return" or is hidden. Tapping the button opens a 24-hour time picker in PickupTimer, which
 * builds fullformatdate and calls API_POST_UpdateMealOutAndReturn with dcpid and employeeMealOut,
 * and a successful update reloads the record. While resumed, the activity is published as
 * DataConstants.Currentcontext.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.model.ApiModels.GetAllClockInModel;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.VolleyUtil;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MealActivity extends AppCompatActivity {
    Context context;

    TextView namemeal;
    TextView vehicialmeal;
    TextView stationmeal;
    TextView statusmeal;
    TextView Vmealout;
    TextView Vmealreturn;
    TextView txtmeal;
    LinearLayout llmeal;
    Button btnmeallock;
    TextView clockInMeal;
    TextView clockoutMeal;

    /**
     * Both date fields are set to today's date as "yyyy-MM-dd" in onCreate and never changed, so
     * the load request gets the same day for both date arguments.
     */
    String fromDaterequests = "";
    String todategetrequests = "";
    /**
     * Timestamp passed to the update request: today's date, "T", the picked hour and minute, and
     * ":00". PickupTimer rebuilds it on each pick.
     */
    String fullformatdate;

    List<GetAllClockInModel> clockInModelList;
    /**
     * The record the screen reflects. It is chosen in the load callback and read there for dcpid
     * and the meal times.
     */
    GetAllClockInModel clockInModel;
    /**
     * Id of the loaded record, passed to the update request so the update targets that record.
     */
    int dcpid;
    /**
     * Meal state from the last load, where null means not yet recorded. PickupTimer and the button
     * label branch on which of mealout and mealretrun are null. Both start as "", which is
     * non-null, until a load replaces them.
     */
    String mealretrun = "";
    String mealout = "";
    /**
     * Meal-out timestamp of the loaded record. PickupTimer parses its hour and minute to check
     * that a return comes later, and it is also passed to the update request.
     */
    String employeeMealOut = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal);

        context = this;
        clockInModelList = new ArrayList<>();
        setTitle(getResources().getString(R.string.meal_mealout));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));

        // Locale.ENGLISH keeps the digits ASCII on any device locale, since this string is passed
        // into the requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        fromDaterequests = sdf.format(new Date());
        todategetrequests = sdf.format(new Date());
        // PickupTimer rebuilds this completely before it calls the update, so the update never
        // sends this date-only form.
        fullformatdate = fromDaterequests + "T";
        initviews();
        // Loading first hides the content and the button, and the response then decides what to
        // show.
        POST_GetAllDriverClockPunch();
    }

    /**
     * Opens a 24-hour time picker preset to the current hour and minute. The update is sent only
     * from its listener, so dismissing the dialog does nothing.
     */
    private void PickupTimer() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                // Echoes the timestamp to the user before any request is made.
                CommonUtil.showToast(fromDaterequests + "T" + selectedHour + ":" + selectedMinute + ":00");

                fullformatdate = "";
                fullformatdate = fromDaterequests + "T";
                // Hour and minute are not zero-padded, so picking 13:05 yields today's date
                // followed by "T13:5:00".
                fullformatdate = fullformatdate + selectedHour + ":" + selectedMinute + ":00";

                // Neither time is recorded, so this pick is the meal-out and is sent with
                // isMealOut true. When mealout is null but mealretrun is not, none of the three
                // branches matches and the pick is ignored.
                if (mealout == null && mealretrun == null) {
                    API_POST_UpdateMealOutAndReturn(true);
                    Log.d("onTimeSet:", "onTimeSet:  if " );

                } else if (mealretrun == null) {
                    Log.d("onTimeSet:", "onTimeSet:  if " );
                    String mealoutT;

                    // The meal-out hour is the text between "T" and the next ":". The minute is
                    // the text between the first ":" and the next ":". For "…T13:45:00" this gives
                    // 13 and 45. This needs a "T" followed by HH:mm:ss, with no colon before the
                    // "T".
                    mealoutT = employeeMealOut.substring(employeeMealOut.indexOf("T") + 1);
                    String mealouhour = mealoutT.substring(0, mealoutT.indexOf(":"));

                    String mealoutM = employeeMealOut.substring(employeeMealOut.indexOf(":") + 1);
                    String mealoutMinute = mealoutM.substring(0, mealoutM.indexOf(":"));


                    int mealouthour = Integer.parseInt(mealouhour);
                    int mealoutminute = Integer.parseInt(mealoutMinute);
                    // Only the hour and minute are compared, as if both times fall on the same
                    // day. With a meal-out of 13:45, picking 14:00 or 13:50 sends the return
                    // (isMealOut false), while picking 13:45 or 13:30 shows the toast and sends
                    // nothing.
                    if (selectedHour > mealouthour) {
                        API_POST_UpdateMealOutAndReturn(false);
                    } else if (selectedHour == mealouthour && selectedMinute > mealoutminute) {
                        API_POST_UpdateMealOutAndReturn(false);
                    } else {
                        CommonUtil.showToast("Time must me greater then previous time");
                    }

                } else if (mealout != null && mealretrun != null) {
                    // Both times are already recorded, so this pick sends nothing and only hides
                    // the button.
                    btnmeallock.setVisibility(View.GONE);
                }
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("" + getResources().getString(R.string.selectpickuptime));
        mTimePicker.show();
    }

    /**
     * Must run before POST_GetAllDriverClockPunch, whose first lines use llmeal and btnmeallock.
     */
    public void initviews() {
        namemeal = findViewById(R.id.namemeal);
        vehicialmeal = findViewById(R.id.vehicialmeal);
        stationmeal = findViewById(R.id.stationmeal);
        statusmeal = findViewById(R.id.statusmeal);
        clockInMeal = findViewById(R.id.clockInMeal);
        clockoutMeal = findViewById(R.id.clockoutMeal);
        Vmealout = findViewById(R.id.Vmealout);
        Vmealreturn = findViewById(R.id.Vmealreturn);
        txtmeal = findViewById(R.id.txtmeal);
        llmeal = findViewById(R.id.llmeal);
        btnmeallock = findViewById(R.id.btnmeallock);

        // The button only opens the picker. Whether the pick becomes a meal-out or a return is
        // decided in PickupTimer from the state of the last load.
        btnmeallock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickupTimer();
            }
        });
    }

    public void POST_GetAllDriverClockPunch() {
        // Content and button stay hidden until a successful response shows them. With no network
        // connection the method returns with both hidden and no message.
        llmeal.setVisibility(View.GONE);
        btnmeallock.setVisibility(View.GONE);
        if (VolleyUtil.isConnectedToNetwork()) {
            // Passes today's date for both date arguments and the employee id from
            // DataConstants.userModel as text. The results arrive in the callback below.
            WsInvokerSingleton.getInstance().POST_API_GetAllDriverClockPunch(this,
                    fromDaterequests,
                    todategetrequests,
                    0,
                    100000,
                    "",
                    "desc",
                    0,
                    "", "", "" + DataConstants.userModel.getEmplyeeId(),
                    new VolleyCallBack() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            if (response != null) {
                                try {
                                    clockInModelList = new ArrayList<GetAllClockInModel>();
                                    // The records come from response.data. A missing key throws a
                                    // JSONException, which ends in the error toast in the outer
                                    // catch.
                                    JSONArray jsonArray = response.getJSONObject("response").getJSONArray("data");
                                    Type listType = new TypeToken<ArrayList<GetAllClockInModel>>() {
                                    }.getType();
                                    // An empty data array hides the content and shows "Meal Not
                                    // Found" instead.
                                    if (jsonArray.length() > 0 && jsonArray != null) {
                                        clockInModelList = JsonUtil.fromJsonList(jsonArray.toString(), listType);
                                        if (clockInModelList != null && clockInModelList.size() > 0) {
                                            // Starts from an empty model, then keeps the last
                                            // entry whose DCIStatusId is 2. If no entry matches,
                                            // the empty model stays, and the labels show what its
                                            // getters return, or "---" where a getter throws. If
                                            // JsonUtil returns null or an empty list, clockInModel
                                            // keeps its earlier value, which is null on the first
                                            // load.
                                            clockInModel = new GetAllClockInModel();
                                            for (int i = 0; i < clockInModelList.size(); i++) {
                                                if (clockInModelList.get(i).getDCIStatusId() == 2) {
                                                    clockInModel = clockInModelList.get(i);
                                                }
                                            }
                                        }
// set driver name
                                        try {
                                            // Each label has its own try, so a failing getter
                                            // blanks only that label with "---" and the rest still
                                            // fill in.
                                            namemeal.setText("" + clockInModel.getEmployeeName());
                                        } catch (Exception e) {
                                            namemeal.setText("---");
                                        }
// set vehical code
                                        try {
                                            vehicialmeal.setText("" + clockInModel.getVehicleCode());
                                        } catch (Exception e) {
                                            vehicialmeal.setText("---");
                                        }
// set station name
                                        try {
                                            stationmeal.setText("" + clockInModel.getStationName());
                                        } catch (Exception e) {
                                            stationmeal.setText("---");
                                        }
// set dci status name
                                        try {
                                            statusmeal.setText("" + clockInModel.getDCIStatusName());
                                        } catch (Exception e) {
                                            statusmeal.setText("---");
                                        }
// set dci status name
                                        try {
                                            statusmeal.setText("" + clockInModel.getDCIStatusName());
                                        } catch (Exception e) {
                                            statusmeal.setText("---");
                                        }

                                        // The content becomes visible once the header labels are
                                        // set, before the time fields are filled.
                                        llmeal.setVisibility(View.VISIBLE);
// set clockintime
                                        try {
                                            // Clock-in and clock-out times are shown as received,
                                            // unlike the meal times below, which are cut and
                                            // converted. A null time throws at isEmpty, and the
                                            // catch shows "---" for that case too.
                                            if (clockInModel.getClockInTime().isEmpty() || clockInModel.getClockInTime() == null || clockInModel.getClockInTime() == "") {
                                                clockInMeal.setText("---");
                                            } else {
                                                clockInMeal.setText("" + clockInModel.getClockInTime());
                                            }
                                        } catch (Exception e) {
                                            clockInMeal.setText("---");
                                        }
// set clock out time
                                        try {
                                            if (clockInModel.getClockOutTime().isEmpty() || clockInModel.getClockOutTime() == null || clockInModel.getClockOutTime() == "") {
                                                clockoutMeal.setText("---");
                                            } else {
                                                clockoutMeal.setText("" + clockInModel.getClockOutTime());
                                            }
                                        } catch (Exception e) {
                                            clockoutMeal.setText("---");
                                        }
// set meal out time
                                        try {
                                            if (clockInModel.getEmployeeMealOut().isEmpty() || clockInModel.getEmployeeMealOut() == null || clockInModel.getEmployeeMealOut() == "") {
                                                Vmealout.setText("---");
                                            } else {
                                                // Keeps the part after "T" and shows it in 12-hour
                                                // form: "…T13:45:00" becomes "13:45:00" and then
                                                // "01:45 PM" in an English locale.
                                                String mealout = clockInModel.getEmployeeMealOut().substring(clockInModel.getEmployeeMealOut().indexOf("T") + 1);
                                                String convertedmealout = Convert24to12(mealout);
                                                Vmealout.setText("" + convertedmealout);
                                            }
                                        } catch (Exception e) {
                                            Vmealout.setText("---");
                                        }
// set meal returntime
                                        try {
                                            if (clockInModel.getEmployeeMealReturn().isEmpty() || clockInModel.getEmployeeMealReturn() == null || clockInModel.getEmployeeMealReturn() == "") {
                                                Vmealreturn.setText("---");
                                            } else {
                                                String mealret = clockInModel.getEmployeeMealReturn().substring(clockInModel.getEmployeeMealReturn().indexOf("T") + 1);

                                                String convertmealret = Convert24to12(mealret);
                                                Vmealreturn.setText("" + convertmealret);
                                            }
                                        } catch (Exception e) {
                                            Vmealreturn.setText("---");
                                        }

                                        // dcpid is read outside any try. If clockInModel is null
                                        // here, the outer catch shows the load error toast, and
                                        // the meal fields and button below are not updated.
                                        dcpid = clockInModel.getDCPId();
                                        try {
                                            employeeMealOut = clockInModel.getEmployeeMealOut();
                                        } catch (Exception e) {
                                            employeeMealOut = "";
                                        }

                                        // Each meal field is reset and then read from the model. A
                                        // getter that throws leaves "", which the null checks
                                        // below treat as a recorded time.
                                        mealretrun = "";
                                        try {
                                            mealretrun = clockInModel.getEmployeeMealReturn();
                                        } catch (Exception e) {
                                            mealretrun = "";
                                        }

                                        mealout = "";
                                        try {
                                            mealout = clockInModel.getEmployeeMealOut();
                                        } catch (Exception e) {
                                            mealout = "";
                                        }
                                        // Both times null offers "Meal out", a null return alone
                                        // offers "Meal Return", and both set hides the button.
                                        if (mealout == null && mealretrun == null) {
                                            btnmeallock.setText("Meal out");
                                            CommonUtil.showToast("hello");
                                            btnmeallock.setVisibility(View.VISIBLE);
                                        } else if (mealretrun == null) {
                                            CommonUtil.showToast("hello123");
                                            btnmeallock.setText("Meal Return");
                                            btnmeallock.setVisibility(View.VISIBLE);
                                        } else if (mealout != null && mealretrun != null) {
                                            CommonUtil.showToast("hello1234");
                                            btnmeallock.setVisibility(View.GONE);

                                        }

                                    } else {
                                        llmeal.setVisibility(View.GONE);
                                        txtmeal.setText("Meal Not Found");

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(getResources().getString(R.string.error_get_driver_clock_punch));
                                }
                            } else {
                                CommonUtil.showToast(getResources().getString(R.string.error_get_driver_clock_punch));
                            }
                        }

                        @Override
                        public void onError(VolleyError volleyError) {
                            // On a network or server error only a toast is shown, and the content
                            // and button stay hidden from the start of the call.
                            CommonUtil.showToast("Server did not respond. Please try later.");
                            volleyError.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Loads the meal state through a per-employee request and sets only dcpid, the meal fields and
     * the button, leaving the labels untouched.
     */
    public void API_POST_Get_Clock_punchByemployeeID() {
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_POST_Get_Clock_punchByemployeeID(this,
                    DataConstants.userModel.getEmplyeeId(), fromDaterequests,
                    new VolleyCallBack() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            if (response != null) {
                                try {
                                    clockInModelList = new ArrayList<GetAllClockInModel>();
                                    JSONArray jsonArray = response.getJSONObject("response").getJSONArray("data");
                                    Type listType = new TypeToken<ArrayList<GetAllClockInModel>>() {
                                    }.getType();
                                    if (jsonArray.length() > 0 && jsonArray != null) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                                        // Reads only the first record, by its lowercase JSON keys
                                        // rather than through GetAllClockInModel.
                                        dcpid = jsonObject.getInt("dcpid");

                                        employeeMealOut = "";
                                        try {
                                            // A missing key leaves "", which the checks below
                                            // treat like a recorded time.
                                            employeeMealOut = jsonObject.getString("employeeMealOut");
                                        } catch (Exception e) {
                                            employeeMealOut = "";
                                        }

                                        mealretrun = "";
                                        try {
                                            mealretrun = jsonObject.getString("employeeMealReturn");
                                        } catch (Exception e) {
                                            mealretrun = "";
                                        }

                                        mealout = "";
                                        try {
                                            mealout = jsonObject.getString("employeeMealOut");
                                        } catch (Exception e) {
                                            mealout = "";
                                        }
                                        // org.json's getString turns a JSON null into the text
                                        // "null", so absence is tested here with equals("null"),
                                        // where the load above tests for null.
                                        if (mealout.equals("null") && mealretrun.equals("null")) {
                                            btnmeallock.setText("Meal out");
                                            btnmeallock.setVisibility(View.VISIBLE);
                                        } else if (mealretrun.equals("null")) {
                                            btnmeallock.setText("Meal Return");
                                            btnmeallock.setVisibility(View.VISIBLE);
                                        } else if (!mealout.equals("null") && !mealretrun.equals("null")) {
                                            btnmeallock.setVisibility(View.GONE);

                                        }

                                    } else {
                                        // An empty array hides the button, so no meal update can
                                        // be started.
                                        btnmeallock.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(getResources().getString(R.string.error_get_driver_clock_punch));
                                }
                            } else {
                                CommonUtil.showToast(getResources().getString(R.string.error_get_driver_clock_punch));
                            }
                        }

                        @Override
                        public void onError(VolleyError volleyError) {
                            CommonUtil.showToast("Server did not respond. Please try later.");
                            volleyError.printStackTrace();
                        }
                    });
        }
    }

    /**
     * isMealOut is true for the first pick and false for the return. fullformatdate comes from the
     * last pick, and dcpid and employeeMealOut come from the last load, so this call relies on
     * both having run.
     */
    public void API_POST_UpdateMealOutAndReturn(boolean isMealOut) {
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_POST_UpdateMealOutAndReturn(this,
                    dcpid, fullformatdate, isMealOut, employeeMealOut,
                    new VolleyCallBack() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            if (response != null) {
                                try {
                                    clockInModelList = new ArrayList<GetAllClockInModel>();
                                    JSONObject jsonObject = response.getJSONObject("response");

                                    // A missing status key throws into the catch. A false status
                                    // shows nothing and leaves the screen as it is.
                                    boolean status = jsonObject.getBoolean("status");

                                    if (status) {
                                        CommonUtil.showToast("Updated Meal Lock");
                                        // Reloading re-reads the record so the labels and the
                                        // button reflect the new time; after a meal-out, for
                                        // example, the button turns to "Meal Return".
                                        POST_GetAllDriverClockPunch();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(getResources().getString(R.string.error_get_driver_clock_punch));
                                }
                            } else {
                                CommonUtil.showToast(getResources().getString(R.string.error_get_driver_clock_punch));
                            }
                        }

                        @Override
                        public void onError(VolleyError volleyError) {
                            CommonUtil.showToast("Server did not respond. Please try later.");
                            volleyError.printStackTrace();
                        }
                    });
        }
    }

    private void clearReferences() {
        // Clears the shared context only while it still points here, so a value set by another
        // activity is left alone.
        if (DataConstants.Currentcontext == this) DataConstants.Currentcontext = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearReferences();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearReferences();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes this activity as the shared context while it is in the foreground. onPause and
        // onDestroy undo this.
        DataConstants.Currentcontext = context;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen, and the superclass handler still runs for
            // every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses with "HH:mm:ss" and formats as "hh:mm a" in the default locale. Text after the
     * seconds is ignored by parse. On a ParseException this returns "" rather than "---".
     */
    public static String Convert24to12(String time24){
        // For example, "13:45:00" parses to a time of 13:45 and formats as "01:45 PM", with the
        // AM/PM text taken from the device locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        final Date dateObj;
        String converted = "";
        try {
             dateObj = sdf.parse(time24);
             converted = new SimpleDateFormat("hh:mm a").format(dateObj);
            System.out.println("convertedTime : "+converted);
        } catch (final ParseException e) {
            e.printStackTrace();
        }

        return converted;

    }
}
