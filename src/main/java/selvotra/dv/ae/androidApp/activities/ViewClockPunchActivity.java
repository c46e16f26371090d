/*
 * Shows the photos of one clock punch, split into clock-in and clock-out tabs hosted in
 * fragment_container. onCreate reads the optional int extra "dcpid" and sets the date bounds from
 * today and seven days earlier. It then wires the two tab rows and requests the punch by that id.
 * The success callback parses response.dataModel.clockIn and clockOut into ViewClockPunchImages
 * lists kept in DataConstants, copies each file URL into listsendclockin and lissendclockout, and
 * loads the ViewClockIn fragment. Tapping a tab builds a fresh fragment with the matching URL list
 * under the bundle key "KEY" and swaps the icon and text colours to mark it selected.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.fragments.ViewClockIn;
import selvotra.dv.ae.androidApp.fragments.ViewClockOut;
import selvotra.dv.ae.androidApp.model.ViewClockPunchImages;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewClockPunchActivity extends AppCompatActivity {
    Context context;
    FrameLayout fragment_container;
    LinearLayout llclockin;
    ImageView imageclockIn;
    TextView txtclockIn;
    LinearLayout llclockout;
    ImageView imageclockout;
    TextView txtclockout;

    /**
     * All three are yyyy-MM-dd strings. acutaldate is today and is the base that
     * get7daysbeforedate counts back from.
     */
    String fromDaterequests;
    String todategetrequests;
    String acutaldate;

    /**
     * URL lists handed to the tab fragments. Both are created at the end of onCreate and filled by
     * the response callback.
     */
    ArrayList<String> listsendclockin;
    ArrayList<String> lissendclockout;

    /**
     * Stays 0 when the screen is started without a "dcpid" extra, and 0 is then sent as the id.
     */
    int dcpid=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_clock_punch);
        context=ViewClockPunchActivity.this;
        setTitle(getResources().getString(R.string.clock_in));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));
        llclockin=findViewById(R.id.llclockin);
        imageclockIn=findViewById(R.id.imageclockIn);
        txtclockIn=findViewById(R.id.txtclockIn);
        llclockout=findViewById(R.id.llclockout);
        imageclockout=findViewById(R.id.imageclockout);
        txtclockout=findViewById(R.id.txtclockout);


        // The clock-in tab starts highlighted, which matches the ViewClockIn fragment that the
        // success callback loads.
        imageclockIn.setImageResource(R.drawable.ic_baseline_access_time_24);
        txtclockIn.setTextColor(getColor(R.color.fullblack));
        imageclockout.setImageResource(R.drawable.ic_baseline_access_time_24_darkgrey);
        txtclockout.setTextColor(getColor(R.color.darkgrey_));


        // This value is only provisional: the from-date is overwritten a few lines below with the
        // date seven days earlier.
        fromDaterequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        todategetrequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // acutaldate must be set before get7daysbeforedate runs, because that method parses it. A
        // failed parse gives an empty from-date.
        acutaldate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());




        // The result is today minus seven days. Calendar handles rollover, so a day near the start
        // of a month moves into the previous month, or the previous year in early January.
        fromDaterequests=get7daysbeforedate().trim();



        Bundle arguments = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the check avoids a null
        // dereference and leaves dcpid at 0.
        if (arguments != null) {
            if (arguments.containsKey("dcpid")){
                dcpid= arguments.getInt("dcpid",0);
            }
        }

        // The URL list is read when the tab is tapped. A tap before the response arrives passes
        // the empty list created at the end of onCreate.
        llclockin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadFragment(new ViewClockIn(),listsendclockin);
                imageclockIn.setImageResource(R.drawable.ic_baseline_access_time_24);
                txtclockIn.setTextColor(getColor(R.color.fullblack));
                imageclockout.setImageResource(R.drawable.ic_baseline_access_time_24_darkgrey);
                txtclockout.setTextColor(getColor(R.color.darkgrey_));
            }
        });

        // Each tap builds a new ViewClockOut and replaces whatever fragment is shown. The
        // highlight colours are then swapped to mark clock-out as selected.
        llclockout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadFragment(new ViewClockOut(),lissendclockout);
                imageclockIn.setImageResource(R.drawable.ic_baseline_access_time_24_darkgrey);
                txtclockIn.setTextColor(getColor(R.color.darkgrey_));
                imageclockout.setImageResource(R.drawable.ic_baseline_access_time_24);
                txtclockout.setTextColor(getColor(R.color.fullblack));
            }
        });

        // Both lists must exist before the request: the callback appends to lissendclockout
        // without creating it again.
        listsendclockin =new ArrayList<>();
        lissendclockout=new ArrayList<>();
        POST_API_DriverClockPunchById();
    }

    /**
     * Puts the list under the key "KEY" and replaces the contents of fragment_container. It
     * returns false and shows nothing when the fragment is null. commit applies the swap
     * asynchronously.
     */
    public boolean LoadFragment(Fragment fragment, ArrayList<String> list) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("KEY", list);
        if (fragment != null) {
            fragment. setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
            return true;
        }

        return false;
    }

    public void POST_API_DriverClockPunchById() {
        // Sends the from-date and to-date, fixed paging and order literals, and dcpid. The reply
        // is handled only in the callback.
        WsInvokerSingleton.getInstance().POST_API_GetDriverClockPunchById(ViewClockPunchActivity.this, fromDaterequests, todategetrequests,
                0, 1000, "", "desc", 0, dcpid, new VolleyCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        if (response != null) {
                            try {
                                // Expects
                                // {"response":{"dataModel":{"clockIn":[...],"clockOut":[...]}}}.
                                // If any key is missing, getJSONObject or getJSONArray throws into
                                // the outer catch, and no fragment is loaded.
                                JSONObject jsonObject = response.getJSONObject("response");
                                JSONObject dataset = jsonObject.getJSONObject("dataModel");
                                JSONArray clockIn = dataset.getJSONArray("clockIn");
                                JSONArray clockOut = dataset.getJSONArray("clockOut");

                                try {
                                    DataConstants.viewClockPunchImages = new ArrayList<>();
                                    DataConstants.viewClockPunchImagesClockout = new ArrayList<>();
                                    // Two identical TypeTokens. Each one keeps the element type
                                    // ViewClockPunchImages for Gson despite erasure.
                                    Type type = new TypeToken<ArrayList<ViewClockPunchImages>>() {
                                    }.getType();
                                    Type type1 = new TypeToken<ArrayList<ViewClockPunchImages>>() {
                                    }.getType();
                                    DataConstants.viewClockPunchImages = JsonUtil.fromJsonList(clockIn.toString(), type);
                                    DataConstants.viewClockPunchImagesClockout = JsonUtil.fromJsonList(clockOut.toString(), type1);
                                    // The clock-in list is created again here, while the clock-out
                                    // list keeps the instance from onCreate and is only appended
                                    // to.
                                    listsendclockin =new ArrayList<>();

                                    // Copies URLs in response order: for example, two clock-in
                                    // entries give a two-element list whose items are their
                                    // getDriverClockPunchFileUrl values.
                                    for (int i=0; i<DataConstants.viewClockPunchImages.size(); i++){
                                        listsendclockin.add(DataConstants.viewClockPunchImages.get(i).getDriverClockPunchFileUrl());
                                    }

                                    for (int i=0; i<DataConstants.viewClockPunchImagesClockout.size(); i++){
                                        lissendclockout.add(DataConstants.viewClockPunchImagesClockout.get(i).getDriverClockPunchFileUrl());
                                    }


                                    // Shows the clock-in tab once both lists are filled. A parse
                                    // failure above skips this call, so no fragment is shown.
                                    LoadFragment(new ViewClockIn(),listsendclockin);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                                }
                            } catch (Exception e) {
                                // The toast sits in its own try, so a failure while showing it is
                                // only logged.
                                try {
                                    e.printStackTrace();
                                    CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                                } catch (Exception exc) {
                                    exc.printStackTrace();
                                    CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                                }
                            }
                        } else {
                            CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Two toasts are queued: the Volley error's message first, then a fixed
                        // English message.
                        CommonUtil.showToast(error.getLocalizedMessage());
                        CommonUtil.showToast("Server did not respond. Please try later.");
                        error.printStackTrace();
                    }
                });
    }


    /**
     * Parses acutaldate, moves it back seven days with Calendar, and formats it again as
     * yyyy-MM-dd. Any exception is logged and "" is returned.
     */
    private String get7daysbeforedate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String date="";
        try {
            Date d  = format.parse(acutaldate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.DATE, -7);
            date = format.format(cal.getTime());
            Log.d("asd","selected date : "+date);

            System.out.println(d);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return date;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this activity, and the call still passes through to super.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    private void clearReferences() {
        // The identity check keeps a value that another screen set after resuming.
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
        // Set on each resume, and cleared by onPause or onDestroy while it still points here.
        DataConstants.Currentcontext = ViewClockPunchActivity.this;
    }
}
