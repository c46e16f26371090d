/*
 * Lists route jobs for the signed-in employee over a date range, and lets the user narrow the list
 * by dates and by one cycle, one load-out location and one wave, each picked from a list. onCreate
 * sets the starting range and sends the job request. It then builds a bottom filter dialog and
 * three picker dialogs, and starts three requests whose results go into static lists in
 * DataConstants and then into the pickers' adapters. A row click in a picker comes back through a
 * listener method that stores an id and a name in fields. The filter's submit button sends a new
 * job request built from the current date strings and the three ids, and each successful response
 * puts a new adapter on the main list.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterJobHistory;
import selvotra.dv.ae.androidApp.adapter.AdapterJobHistoryCycle;
import selvotra.dv.ae.androidApp.adapter.AdapterLoad_out_Location;
import selvotra.dv.ae.androidApp.adapter.AdapterWave;
import selvotra.dv.ae.androidApp.callbacks.JobsCycleListner;
import selvotra.dv.ae.androidApp.callbacks.JobsHistoryListner;
import selvotra.dv.ae.androidApp.callbacks.JobsWavelistner;
import selvotra.dv.ae.androidApp.callbacks.JobslocationLoadoutListner;
import selvotra.dv.ae.androidApp.model.ApiModels.JobsHistoryModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelJobWave;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelJobsCycle;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelLoad_out_Location;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.VolleyUtil;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobHistoryActivity extends AppCompatActivity implements JobsHistoryListner, JobsCycleListner, JobslocationLoadoutListner,
        JobsWavelistner {
    RecyclerView jobsrecycler;
    Context context;
    /**
     * Holds the jobs from the latest successful response; each response replaces the whole list
     * rather than appending to it.
     */
    List<JobsHistoryModel> jobsHistoryModelList;
    AdapterJobHistory adapterJobHistory;
    RelativeLayout rlfilter;
    /**
     * Date strings sent as the range of every job request, read when the request is built.
     * onCreate gives them defaults and showCalender overwrites them one at a time.
     */
    String fromDaterequests = "";
    String todategetrequests = "";
    LinearLayout llfromdate;
    Dialog dialoguejobfilter;
    ImageView imggeExpensefrom, imggeExpenseto, crossgetExpensesD;
    EditText edtFromgetexpense, edtTogetexpense;
    Button SubmitFiltergetExpense;
    MaterialDatePicker materialDatePicker;
    LinearLayout llcycle, llloadoutlocation, llwave;
    ImageView imagecycle, imageloadoutlocation, imagewave;
    EditText edtcycle, edtloadoutlocation, edtwave;
    RecyclerView rl_RouteJobCycle, rl_RouteJobloadoutlocation, rl_RouteJobWave;
    Button clearbuttonu_RouteJobCycle, submitbutton_RouteJobCycle, submitbutton_RouteJobloadoutlocation, clearbutton_RouteJobloadoutlocation,
    submitbutton_RouteJobWave, clearbutton_RouteJobWave;
    ImageView cross_RouteJobCycle, cross_RouteJobloadoutlocation, cross_RouteJobWave;
    Dialog dialogue_RouteJobCycle, dialogue_RouteJobloadoutlocation, dialogue_RouteJobWave;
    /**
     * Name and id pairs, one per filter. Each id is 0 until a row is picked and goes back to 0 on
     * clear, so a request sent before any pick and one sent after clearing carry the same value.
     * Each name is only what the filter dialog shows.
     */
    String cyclename = "";
    int cyclid = 0;
    String location_loadoutname = "";
    int locationloadoutid = 0;
    String wavename = "";
    int waveid = 0;
    /**
     * These adapters stay null until their list request succeeds, which is why the clear buttons
     * check for null before calling notifyDataSetChanged.
     */
    AdapterJobHistoryCycle adapterJobHistoryCycle;
    AdapterLoad_out_Location adapterLoad_out_location;
    AdapterWave adapterWave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_history);
        context = JobHistoryActivity.this;
        jobsrecycler = findViewById(R.id.jobsrecycler);
        rlfilter = findViewById(R.id.rlfilter);
        // Default range: the last 7 days up to today
        String formateDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        fromDaterequests = formateDate;
        fromDaterequests = CommonUtil.getPreviousDate(formateDate, 7);


        // Both ends use the same "yyyy-MM-dd" pattern until the date picker replaces one of them
        // with whatever CommonUtil.pickedDate returns.
        todategetrequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

        setTitle(getString(R.string.jobs_history));
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));
        jobsHistoryModelList = new ArrayList<>();

        // The first request runs before any filter view exists, so it uses the default range and
        // the three ids at 0. Its callback only needs jobsrecycler, which is already bound above.
        POST_getallRoutejob();


        //filter dialog initialization
        dialoguejobfilter = new Dialog(context);
        dialoguejobfilter.setContentView(R.layout.dialogue_filter_job_history);
        llfromdate = dialoguejobfilter.findViewById(R.id.llfromdate);
        imggeExpensefrom = dialoguejobfilter.findViewById(R.id.imggeExpensefrom);
        edtFromgetexpense = dialoguejobfilter.findViewById(R.id.edtFromgetexpense);
        imggeExpenseto = dialoguejobfilter.findViewById(R.id.imggeExpenseto);
        edtTogetexpense = dialoguejobfilter.findViewById(R.id.edtTogetexpense);
        crossgetExpensesD = dialoguejobfilter.findViewById(R.id.crossgetExpensesD);
        SubmitFiltergetExpense = dialoguejobfilter.findViewById(R.id.SubmitFiltergetExpense);
        llcycle = dialoguejobfilter.findViewById(R.id.llcycle);
        imagecycle = dialoguejobfilter.findViewById(R.id.imagecycle);
        edtcycle = dialoguejobfilter.findViewById(R.id.edtcycle);
        llloadoutlocation = dialoguejobfilter.findViewById(R.id.llloadoutlocation);
        imageloadoutlocation = dialoguejobfilter.findViewById(R.id.imageloadoutlocation);
        edtloadoutlocation = dialoguejobfilter.findViewById(R.id.edtloadoutlocation);
        llwave = dialoguejobfilter.findViewById(R.id.llwave);
        imagewave = dialoguejobfilter.findViewById(R.id.imagewave);
        edtwave = dialoguejobfilter.findViewById(R.id.edtwave);

        // These listeners read dialogue_RouteJobCycle when they are clicked, not when they are
        // registered. The field is assigned further down in onCreate, and no click can arrive
        // before onCreate returns, so it is set by then. Moving that assignment out of onCreate
        // would break all three listeners.
        llcycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobCycle.show();
            }
        });
        imagecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobCycle.show();
            }
        });
        edtcycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobCycle.show();
            }
        });


        // The same three-view pattern opens the load-out location picker. It relies on that field
        // being assigned later in onCreate as well.
        llloadoutlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobloadoutlocation.show();
            }
        });
        imageloadoutlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobloadoutlocation.show();
            }
        });
        edtloadoutlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobloadoutlocation.show();
            }
        });

        // The same pattern opens the wave picker.
        llwave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobWave.show();
            }
        });
        imagewave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobWave.show();
            }
        });
        edtwave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobWave.show();
            }
        });


        // Each picker dialog has its own recycler and its own cross, submit and clear buttons. The
        // recyclers get their adapters only when the matching list request succeeds.
        dialogue_RouteJobCycle = new Dialog(context);
        dialogue_RouteJobCycle.setContentView(R.layout.dialogue_route_job_cycle);
        rl_RouteJobCycle = dialogue_RouteJobCycle.findViewById(R.id.rl_RouteJobCycle);
        cross_RouteJobCycle = dialogue_RouteJobCycle.findViewById(R.id.cross_RouteJobCycle);
        submitbutton_RouteJobCycle = dialogue_RouteJobCycle.findViewById(R.id.submitbutton_RouteJobCycle);
        clearbuttonu_RouteJobCycle = dialogue_RouteJobCycle.findViewById(R.id.clearbuttonu_RouteJobCycle);

        dialogue_RouteJobloadoutlocation = new Dialog(context);
        dialogue_RouteJobloadoutlocation.setContentView(R.layout.dialogue_route_job_load_out_location);
        rl_RouteJobloadoutlocation = dialogue_RouteJobloadoutlocation.findViewById(R.id.rl_RouteJobloadoutlocation);
        cross_RouteJobloadoutlocation = dialogue_RouteJobloadoutlocation.findViewById(R.id.cross_RouteJobloadoutlocation);
        submitbutton_RouteJobloadoutlocation = dialogue_RouteJobloadoutlocation.findViewById(R.id.submitbutton_RouteJobloadoutlocation);
        clearbutton_RouteJobloadoutlocation = dialogue_RouteJobloadoutlocation.findViewById(R.id.clearbutton_RouteJobloadoutlocation);

        dialogue_RouteJobWave = new Dialog(context);
        dialogue_RouteJobWave.setContentView(R.layout.dialogue_route_job_wave);
        rl_RouteJobWave = dialogue_RouteJobWave.findViewById(R.id.rl_RouteJobWave);
        cross_RouteJobWave = dialogue_RouteJobWave.findViewById(R.id.cross_RouteJobWave);
        submitbutton_RouteJobWave = dialogue_RouteJobWave.findViewById(R.id.submitbutton_RouteJobWave);
        clearbutton_RouteJobWave = dialogue_RouteJobWave.findViewById(R.id.clearbutton_RouteJobWave);


        //dialog layout
        final Window window_date = dialoguejobfilter.getWindow();
        window_date.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialoguejobfilter.getWindow().setGravity(Gravity.BOTTOM);
        window_date.setBackgroundDrawableResource(R.drawable.roundshape_dialogue);
        dialoguejobfilter.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        cross_RouteJobCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobCycle.dismiss();
            }
        });
        // Clearing sets the adapter's static highlight field to -1 and redraws the rows so their
        // marking is repainted. It then resets the name to a row of dashes and the id to 0, and
        // shows the dashes in the filter dialog at once without closing the picker.
        clearbuttonu_RouteJobCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdapterJobHistoryCycle.hightightidcycle = -1;
                if (adapterJobHistoryCycle != null) adapterJobHistoryCycle.notifyDataSetChanged();
                cyclename = "----------------";
                cyclid = 0;
                edtcycle.setText(cyclename);
            }
        });
        // The id was already stored by onjobsCycle when the row was clicked. Submit only closes
        // the picker and copies the stored name into the filter field. Closing with the cross
        // instead keeps that id but leaves the field text as it was.
        submitbutton_RouteJobCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobCycle.dismiss();
                edtcycle.setText(cyclename);
            }
        });


        cross_RouteJobloadoutlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobloadoutlocation.dismiss();
            }
        });
        // Same as the cycle clear button, using the location adapter's static highlight field and
        // the location name and id.
        clearbutton_RouteJobloadoutlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdapterLoad_out_Location.hightightidlocation = -1;
                if (adapterLoad_out_location != null) adapterLoad_out_location.notifyDataSetChanged();
                location_loadoutname = "----------------";
                locationloadoutid = 0;
                edtloadoutlocation.setText(location_loadoutname);
            }
        });
        // The location id is stored by onlocationLoadOutClick on the row click; this only closes
        // the picker and shows the name.
        submitbutton_RouteJobloadoutlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobloadoutlocation.dismiss();
                edtloadoutlocation.setText(location_loadoutname);
            }
        });


        cross_RouteJobWave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobWave.dismiss();
            }
        });
        // Same as the other clear buttons, using the wave adapter's static highlight field and the
        // wave name and id.
        clearbutton_RouteJobWave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdapterWave.hightightidwave = -1;
                if (adapterWave != null) adapterWave.notifyDataSetChanged();
                wavename = "----------------";
                waveid = 0;
                edtwave.setText(wavename);
            }
        });
        // The wave id is stored by onwaveitemclicked on the row click; this only closes the picker
        // and shows the name.
        submitbutton_RouteJobWave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_RouteJobWave.dismiss();
                edtwave.setText(wavename);
            }
        });



        // The three list requests run independently, and each fills only its own static list and
        // recycler, so the order they finish in does not matter. They run once per onCreate, and
        // the lists are not fetched again while the activity lives.
        GetAllRouteJobCycle();
        GetAllRouteJobPad_load_OUT();
        GetAllRouteJobWave();


        crossgetExpensesD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoguejobfilter.dismiss();
            }
        });


        // The filter dialog is built once and reused, so the dates and names it shows stay between
        // openings.
        rlfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoguejobfilter.show();

            }
        });


        // The "D_getE" action with "F" or "T" tells showCalender which date string and field to
        // fill. The icon and the text field both open the same picker.
        imggeExpensefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalender("D_getE", "F");
            }
        });

        edtFromgetexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalender("D_getE", "F");

            }
        });


        imggeExpenseto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalender("D_getE", "T");
            }
        });

        edtTogetexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalender("D_getE", "T");

            }
        });


        // Resets the shared static list in DataConstants, not this activity's own field, and then
        // sends a new request. That request reads the date strings and the three ids as they are
        // at this moment.
        SubmitFiltergetExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoguejobfilter.dismiss();
                DataConstants.jobsHistoryModelList = new ArrayList<>();
                POST_getallRoutejob();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The framework still receives every item after this, including home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Drops the static reference so DataConstants does not keep this activity alive after it
     * leaves the screen. It is left alone once another activity has set it.
     */
    private void clearReferences() {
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
    /**
     * Publishes this activity through the shared static only while it is in the foreground.
     * onPause and onDestroy set it back to null while it still points here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DataConstants.Currentcontext=context;
    }

    /**
     * Fetches the job list for the current range and filters and rebuilds the main list from the
     * response. When there is no network it returns at once, with no request and no message. The
     * employee id is taken from DataConstants.userModel, so that must be set before this runs. The
     * cycle, location and wave ids are passed last.
     */
    public void POST_getallRoutejob() {
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().POST_API_Routes_getallRoutejob(
                    this, fromDaterequests, todategetrequests,
                    0, 100000, "", "desc",
                    0, "",
                    String.valueOf(DataConstants.userModel.getEmplyeeId()), "",
                    "", "", "", 0, 0,
                    cyclid, locationloadoutid, waveid,
                    new VolleyCallBack() {
                        @Override
                        public void onSuccess(@Nullable JSONObject result) {


                            if (result != null) {
                                try {
                                    // Expects the jobs under response.data. A missing key or a
                                    // parse failure throws, falls to the catch and shows the
                                    // not-found toast, and leaves the previous list and adapter on
                                    // screen.
                                    JSONArray jsonArray = result.getJSONObject("response").getJSONArray("data");
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type at runtime despite erasure, so the JSON becomes a list
                                    // of JobsHistoryModel objects.
                                    final Type type = new TypeToken<ArrayList<JobsHistoryModel>>() {
                                    }.getType();
                                    jobsHistoryModelList = new ArrayList<>();
                                    jobsHistoryModelList = JsonUtil.fromJsonList(jsonArray.toString(), type);

                                    // A new layout manager and adapter are set on every response,
                                    // so refreshing means rebuilding the list rather than updating
                                    // the old adapter. The activity is passed as the adapter's
                                    // listener, and its onjobhistoryitemclick receives row clicks.
                                    jobsrecycler.setLayoutManager(new LinearLayoutManager(JobHistoryActivity.this));
                                    adapterJobHistory = new AdapterJobHistory(
                                            context,
                                            jobsHistoryModelList,
                                            JobHistoryActivity.this);
                                    jobsrecycler.setAdapter(adapterJobHistory);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(JobHistoryActivity.this.getResources().getString(R.string.route_job_not_found));
                                }
                            } else {
                                CommonUtil.showToast(JobHistoryActivity.this.getResources().getString(R.string.route_job_not_found));
                            }


                        }

                        @Override
                        public void onError(VolleyError error) {
                            // Any Volley failure, for example a timeout or an error status, ends
                            // here with a fixed message, and the list stays as it was.
                            CommonUtil.showToast("Server did not respond. Please try later.");
                            error.printStackTrace();
                        }
                    });
        }
    }


    /**
     * Builds a new date picker on each call. Its positive-button listener is added after show,
     * which works because the listener only fires when the user confirms. A date is stored only
     * when action is "D_getE" and edt is "F" or "T"; any other pair drops the pick. Nothing checks
     * that the from date comes before the to date.
     */
    public void showCalender(final String action, final String edt) {
        final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.select_a_date);
        materialDatePicker = builder.build();
        materialDatePicker.show(getSupportFragmentManager(), "Date_picker");
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                // The builder is a Long date picker, so the selection is its Long value.
                // CommonUtil.pickedDate turns it into the string that is stored and sent
                // unchanged.
                String dateSelected = CommonUtil.pickedDate(selection);
                if (action.equals("D_getE") && edt.equals("F")) {
                    fromDaterequests = dateSelected;
                    edtFromgetexpense.setText(dateSelected);
                } else if (action.equals("D_getE") && edt.equals("T")) {
                    todategetrequests = dateSelected;
                    edtTogetexpense.setText(dateSelected);
                }

            }
        });
    }


    /**
     * Fetches the cycle list into DataConstants.jobsCycleList and then builds the cycle picker's
     * adapter. When offline it does nothing, and the picker stays empty.
     */
    public void GetAllRouteJobCycle() {
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_GET_GetAllRouteJobCycle(
                    this,
                    new VolleyCallBack() {
                        @Override
                        public void onSuccess(@Nullable JSONObject result) {


                            if (result != null) {
                                try {
                                    JSONArray jsonArray = result.getJSONObject("response").getJSONArray("data");
                                    DataConstants.jobsCycleList = new ArrayList<>();
                                    final Type type = new TypeToken<ArrayList<ModelJobsCycle>>() {
                                    }.getType();
                                    DataConstants.jobsCycleList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                                    // The adapter is built only after the static list is assigned,
                                    // because setcycleadapter reads that list.
                                    setcycleadapter();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A failed parse and a null result both show the same message,
                                    // and the picker stays without an adapter.
                                    CommonUtil.showToast(JobHistoryActivity.this.getString(R.string.vehicial_history_not_found));
                                }
                            } else {
                                CommonUtil.showToast(JobHistoryActivity.this.getString(R.string.vehicial_history_not_found));
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            CommonUtil.showToast("Server did not respond. Please try later.");
                            error.printStackTrace();
                        }
                    });
        }
    }





    /**
     * Fetches the load-out locations from the pad endpoint into
     * DataConstants.load_out_locationList and then builds the location picker's adapter. It has
     * the same offline and failure behaviour as the cycle fetch.
     */
    public void GetAllRouteJobPad_load_OUT() {
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_GET_GetAllRouteJobPad(
                    this,
                    new VolleyCallBack() {
                        @Override
                        public void onSuccess(@Nullable JSONObject result) {


                            if (result != null) {
                                try {
                                    JSONArray jsonArray = result.getJSONObject("response").getJSONArray("data");
                                    DataConstants.load_out_locationList = new ArrayList<>();
                                    final Type type = new TypeToken<ArrayList<ModelLoad_out_Location>>() {
                                    }.getType();
                                    DataConstants.load_out_locationList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                                    // setloadoutlocationadapter reads
                                    // DataConstants.load_out_locationList, so it must run after
                                    // the assignment above.
                                    setloadoutlocationadapter();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(JobHistoryActivity.this.getString(R.string.vehicial_history_not_found));
                                }
                            } else {
                                CommonUtil.showToast(JobHistoryActivity.this.getString(R.string.vehicial_history_not_found));
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            CommonUtil.showToast("Server did not respond. Please try later.");
                            error.printStackTrace();
                        }
                    });
        }
    }


    /**
     * Fetches the waves into DataConstants.modelJobWaveList and then builds the wave picker's
     * adapter. It has the same offline and failure behaviour as the other list fetches.
     */
    public void GetAllRouteJobWave() {
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_GET_GetAllRouteJobWave(
                    this,
                    new VolleyCallBack() {
                        @Override
                        public void onSuccess(@Nullable JSONObject result) {


                            if (result != null) {
                                try {
                                    JSONArray jsonArray = result.getJSONObject("response").getJSONArray("data");
                                    DataConstants.modelJobWaveList = new ArrayList<>();
                                    final Type type = new TypeToken<ArrayList<ModelJobWave>>() {
                                    }.getType();
                                    DataConstants.modelJobWaveList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                                    // setwaveadapter reads DataConstants.modelJobWaveList, so it
                                    // must run after the assignment above.
                                    setwaveadapter();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommonUtil.showToast(JobHistoryActivity.this.getString(R.string.vehicial_history_not_found));
                                }
                            } else {
                                CommonUtil.showToast(JobHistoryActivity.this.getString(R.string.vehicial_history_not_found));
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            CommonUtil.showToast("Server did not respond. Please try later.");
                            error.printStackTrace();
                        }
                    });
        }
    }


    @Override
    public void onjobhistoryitemclick(JobsHistoryModel jb) {

    }

    /**
     * Called when a cycle row is picked. It only records the id for the next job request and the
     * name that submit will show, and the filter field does not change until submit.
     */
    @Override
    public void onjobsCycle(ModelJobsCycle jb) {
        cyclid = jb.getRouteJobCycleId();
        cyclename = jb.getRouteJobCycleName();
    }

    /**
     * Uses the static cycle list and passes this activity, which implements JobsCycleListner, as
     * the third argument, so row picks can come back through onjobsCycle.
     */
    public void setcycleadapter() {
        rl_RouteJobCycle.setLayoutManager(new LinearLayoutManager(this));
        adapterJobHistoryCycle = new AdapterJobHistoryCycle(
                context,
                DataConstants.jobsCycleList,
                JobHistoryActivity.this);
        rl_RouteJobCycle.setAdapter(adapterJobHistoryCycle);
    }



    /**
     * Uses the static location list and passes this activity, which implements
     * JobslocationLoadoutListner, so row picks can come back through onlocationLoadOutClick.
     */
    public void setloadoutlocationadapter() {
        rl_RouteJobloadoutlocation.setLayoutManager(new LinearLayoutManager(this));
        adapterLoad_out_location = new AdapterLoad_out_Location(
                context,
                DataConstants.load_out_locationList,
                JobHistoryActivity.this);
        rl_RouteJobloadoutlocation.setAdapter(adapterLoad_out_location);
    }

    /**
     * The location filter takes its id and name from the pad fields of the picked model. The id is
     * sent as the location argument of the next job request.
     */
    @Override
    public void onlocationLoadOutClick(ModelLoad_out_Location jb) {
        locationloadoutid = jb.getRouteJobPadId();
        location_loadoutname = jb.getRouteJobPadName();
    }


    /**
     * Records the picked wave's name and id for the next job request. The log line only echoes the
     * name.
     */
    @Override
    public void onwaveitemclicked(ModelJobWave jb) {
        Log.d("TAG", "onwaveitemclicked: " + jb.getRouteJobWaveName());
        wavename = jb.getRouteJobWaveName();
        waveid = jb.getRouteJobWaveId();
    }

    /**
     * Uses the static wave list and passes this activity, which implements JobsWavelistner, so row
     * picks can come back through onwaveitemclicked.
     */
    public void setwaveadapter() {
        rl_RouteJobWave.setLayoutManager(new LinearLayoutManager(this));
        adapterWave = new AdapterWave(
                context,
                DataConstants.modelJobWaveList,
                JobHistoryActivity.this);
        rl_RouteJobWave.setAdapter(adapterWave);
    }
}
