/*
 * Lists the logged-in employee's fines for a date range and lets the user narrow them by from/to
 * date and fine type. onCreate sets the range, sends the first fine request, and builds a bottom
 * filter dialog plus a second dialog whose fine-type list GetAllFinesStatus loads from the server.
 * Picks from showCalender write into fromDaterequests and todategetrequests, a type tap sets
 * FineTypename and FineTypeid, and the filter's submit button re-sends API_POST_GetAllFine, which
 * reads all of these fields at call time. Results are parsed into DataConstants.finesModelList and
 * bound through AdapterFines. DataConstants.Currentcontext points at this activity only between
 * onResume and onPause.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterFines;
import selvotra.dv.ae.androidApp.adapter.AdapterFinesType;
import selvotra.dv.ae.androidApp.callbacks.FinesListner;
import selvotra.dv.ae.androidApp.callbacks.FinesTypeListner;
import selvotra.dv.ae.androidApp.model.ApiModels.FinesModel;
import selvotra.dv.ae.androidApp.model.ApiModels.FinesTypeModel;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.VolleyUtil;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class FineActivity extends AppCompatActivity implements FinesListner, FinesTypeListner {
    RecyclerView finesrecycler;
    AdapterFines adapterFines;
    Context context;
    List<FinesModel> modelFinesList;
    RelativeLayout rlfilterF;
    Dialog dialoguefinesfilter;
    LinearLayout llfromdate;
    ImageView imggeExpensefrom;
    EditText edtFromgetexpense;
    ImageView imggeExpenseto;
    EditText edtTogetexpense;
    ImageView crossgetExpensesD;

    /**
     * Initialised in onCreate as yyyy-MM-dd strings; afterwards only the date picker's positive
     * button changes them.
     */
    String fromDaterequests="";
    String todategetrequests="";
    Button SubmitFiltergetExpense;
    /**
     * Holds only the most recent picker, because showCalender builds a new one on every call.
     */
    MaterialDatePicker materialDatePicker;

    LinearLayout ll_fines_status;
    ImageView imgge_fines_status;
    EditText edt_fines_status;
    Dialog dialogue_fines_status;
    RecyclerView rl_Fines_status;
    ImageView cross_dialogue_Fines_status;
    Button submitbutton_Fines_status;
    Button clearbutton_Fines_status;
    AdapterFinesType adapterFinesType;

    /**
     * FineTypeid 0 is both the starting value and what the clear button resets to, and it is sent
     * as-is in the fine request.
     */
    String FineTypename="";
    int FineTypeid=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine);
        context=FineActivity.this;
        setTitle(getResources().getString(R.string.fines));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));

       fromDaterequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // The start date is today's yyyy-MM-dd string passed through CommonUtil.getPreviousDate
        // with 30; the end date on the next line stays today.
        fromDaterequests= CommonUtil.getPreviousDate(fromDaterequests,30);
        todategetrequests=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        finesrecycler=findViewById(R.id.finesrecycler);
        rlfilterF=findViewById(R.id.rlfilterF);
        // The first request goes out before the filter dialog is built, so it uses the initial
        // dates and FineTypeid 0. context is already set on the line above, so the adapter built
        // in the callback gets a non-null context.
        API_POST_GetAllFine();

         //Fines Filter Dialogue
        dialoguefinesfilter =new Dialog(context);
        dialoguefinesfilter.setContentView(R.layout.dialogue_filter_fines);

        llfromdate=dialoguefinesfilter.findViewById(R.id.llfromdate);
        imggeExpensefrom=dialoguefinesfilter.findViewById(R.id.imggeExpensefrom);
        edtFromgetexpense=dialoguefinesfilter.findViewById(R.id.edtFromgetexpense);
        imggeExpenseto=dialoguefinesfilter.findViewById(R.id.imggeExpenseto);
        edtTogetexpense=dialoguefinesfilter.findViewById(R.id.edtTogetexpense);
        crossgetExpensesD=dialoguefinesfilter.findViewById(R.id.crossgetExpensesD);
        // The filter fields start out showing the same range that the first request used.
        edtFromgetexpense.setText(fromDaterequests);
        edtTogetexpense.setText(todategetrequests);
        Window window =dialoguefinesfilter.getWindow();
        // The filter dialog spans the full width, sits at the bottom of the screen and uses a
        // rounded background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialoguefinesfilter.getWindow().setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.roundshape_dialogue);


        ll_fines_status=dialoguefinesfilter.findViewById(R.id.ll_fines_status);
        imgge_fines_status=dialoguefinesfilter.findViewById(R.id.imgge_fines_status);
        edt_fines_status=dialoguefinesfilter.findViewById(R.id.edt_fines_status);

        SubmitFiltergetExpense=dialoguefinesfilter.findViewById(R.id.SubmitFiltergetExpense);
        // Fine Type Dialogue
        dialogue_fines_status=new Dialog(context);
        dialogue_fines_status.setContentView(R.layout.dialogue_fines_status);

        rl_Fines_status=dialogue_fines_status.findViewById(R.id.rl_Fines_status);
        cross_dialogue_Fines_status=dialogue_fines_status.findViewById(R.id.cross_dialogue_Fines_status);
        submitbutton_Fines_status=dialogue_fines_status.findViewById(R.id.submitbutton_Fines_status);
        clearbutton_Fines_status = dialogue_fines_status.findViewById(R.id.clearbutton_Fines_status);
        // The row, its icon and its text field all open the same fine-type dialog.
        ll_fines_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_fines_status.show();
            }
        });
        imgge_fines_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_fines_status.show();
            }
        });
        edt_fines_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue_fines_status.show();
            }
        });
        crossgetExpensesD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoguefinesfilter.dismiss();
            }
        });
        rlfilterF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Fines Filter Dialogue
                dialoguefinesfilter.show();
            }
        });
        imggeExpensefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "D_getE"/"F" pair tells showCalender to write the picked date into the from
                // field; "T" on the to-date views targets the end date instead.
                showCalender("D_getE","F");
            }
        });
        edtFromgetexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getE","F");
            }
        });
        imggeExpenseto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getE","T");
            }
        });
        edtTogetexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getE","T");
            }
        });
        SubmitFiltergetExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoguefinesfilter.dismiss();
                // Replaces the shared jobsHistoryModelList with an empty list before
                // re-requesting; the fines list itself is replaced only when the new response
                // arrives.
                DataConstants.jobsHistoryModelList=new ArrayList<>();
                API_POST_GetAllFine();
            }
        });
        cross_dialogue_Fines_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogue_fines_status.dismiss();
            }
        });
        submitbutton_Fines_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogue_fines_status.dismiss();
               // Only the displayed name is applied here. FineTypeid was already set by the row
               // tap, so the next fine request uses the last tapped type even if this dialog was
               // closed with the cross.
               edt_fines_status.setText(FineTypename);
            }
        });
        clearbutton_Fines_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hightightidfines is a static field, so -1 resets the highlight for every
                // AdapterFinesType instance, not just this one.
                AdapterFinesType.hightightidfines=-1;
                // adapterFinesType is assigned only in settypeAdapter, after the type list loads.
                // Before that it is still null and there is no list to redraw.
                if (adapterFinesType != null) adapterFinesType.notifyDataSetChanged();
                // Clearing shows a dashed placeholder and sets the id back to 0, the same filter
                // value the first request used.
                FineTypename="----------------";
                FineTypeid=0;
                edt_fines_status.setText(FineTypename);



            }
        });

        context=FineActivity.this;
        modelFinesList=new ArrayList<>();

        // The type list is requested last; until it arrives, adapterFinesType is null and the type
        // dialog shows no rows.
        GetAllFinesStatus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    private void clearReferences(){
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
        DataConstants.Currentcontext = context;
    }

    @Override
    public void onfinesitemclick(FinesModel modelFines) {

    }

    /**
     * Posts the date fields, the literal arguments 0, 100000, "", "desc", 0, the employee id, ""
     * and FineTypeid. DataConstants.userModel must be non-null when this is called.
     */
    public void API_POST_GetAllFine() {
        WsInvokerSingleton.getInstance().POST_API_GetAllFine(FineActivity.this, fromDaterequests, todategetrequests, 0, 100000, "", "desc", 0, String.valueOf(DataConstants.userModel.getEmplyeeId()), "", FineTypeid, new VolleyCallBack() {
            @Override
            public void onSuccess(JSONObject result) {

                if (result != null) {
                    try {
                        // A response without response.data throws here and ends in the not-found
                        // toast, the same message that a null result or a parsing failure shows.
                        JSONArray jsonArray = result.getJSONObject("response").getJSONArray("data");
                        try {
                            Type type = new TypeToken<ArrayList<FinesModel>>() {
                            }.getType();
                            DataConstants.finesModelList = JsonUtil.fromJsonList(jsonArray.toString(), type);

                            // A new adapter is created on every successful response, which
                            // replaces whatever list the recycler showed before.
                            finesrecycler.setLayoutManager(new LinearLayoutManager(FineActivity.this));
                            adapterFines = new AdapterFines(context,DataConstants.finesModelList, FineActivity.this);
                            finesrecycler.setAdapter(adapterFines);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            CommonUtil.showToast(getString(R.string.fines_not_found));
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            CommonUtil.showToast(getString(R.string.fines_not_found));

                        } catch (Exception e1) {
                            e1.printStackTrace();
                            CommonUtil.showToast(getString(R.string.fines_not_found));

                        }

                    }
                } else {
                    CommonUtil.showToast(getString(R.string.fines_not_found));
                }

            }

            @Override
            public void onError(VolleyError error) {
                CommonUtil.showToast(error.getLocalizedMessage());
                CommonUtil.showToast("Server did not respond. Please try later.");
                error.printStackTrace();
            }
        });
    }

    public void showCalender(String action,String edt) {
        // A Long-typed date picker; the Object selection handed to the listener is turned into
        // text by CommonUtil.pickedDate.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.select_a_date);

        // A new picker is built on each call. The field holds the latest one.
        materialDatePicker = builder.build();
        materialDatePicker.show(getSupportFragmentManager(), "Date_picker");

        // The listener is added after show(), but this all runs on the main thread, so it is in
        // place before the user can press the positive button.
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {


                String dateString= CommonUtil.pickedDate(selection);



                // Any other action/field pair leaves both dates and both fields unchanged.
                if(action.equals("D_getE") && edt.equals("F")){
                    fromDaterequests=dateString;
                    edtFromgetexpense.setText(dateString);

                }

                else if(action.equals("D_getE") && edt.equals("T")){
                    todategetrequests=dateString;
                    edtTogetexpense.setText(dateString);

                }

            }
        });
    }

    public void GetAllFinesStatus() {
        // With no network connection, nothing is requested and no message is shown, so the type
        // dialog stays empty.
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_Fine_GetAllFineType(FineActivity.this, new VolleyCallBack() {
                @Override
                public void onSuccess(JSONObject result) {
                    if (result != null) {
                        try {
                            JSONArray jsonArray = result.getJSONObject("response").getJSONArray("data");
                            // The empty list is replaced on the next lines; if parsing throws
                            // first, the shared type list is left empty and settypeAdapter is not
                            // called.
                            DataConstants.finesTypeModelArrayList = new ArrayList<>();
                            Type type = new TypeToken<ArrayList<FinesTypeModel>>() {
                            }.getType();
                            DataConstants.finesTypeModelArrayList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                            settypeAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Failures here show the vehicial_history_not_found string, not the
                            // fines message.
                            CommonUtil.showToast(getString(R.string.vehicial_history_not_found));
                        }
                    } else {
                        CommonUtil.showToast(getString(R.string.vehicial_history_not_found));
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
    public void on_Fine_type_item_click(FinesTypeModel finesTypemodel) {
       // A tap only records the name and id; the filter's text field updates when the type
       // dialog's submit button is pressed.
       FineTypename =finesTypemodel.getFineTypeName();
        FineTypeid=finesTypemodel.getFineTypeId();
    }

    public void settypeAdapter(){
        // Called from the type-list callback; the adapter reads the shared
        // finesTypeModelArrayList, and assigning it here is what lets the clear button redraw the
        // list.
        rl_Fines_status.setLayoutManager(new LinearLayoutManager(this));
        adapterFinesType = new AdapterFinesType(context, DataConstants.finesTypeModelArrayList,this);
        rl_Fines_status.setAdapter(adapterFinesType);
    }
}
