/*
 * Lists the vehicle allocation history for the employee in DataConstants.userModel within a date
 * range, which the user can change through a filter dialog. onCreate works out the default bounds
 * and sends the first request, then builds the dialog, whose date fields open a MaterialDatePicker
 * through showCalender. Picking a date only updates fromDaterequests or todategetrequests and the
 * dialog text. Nothing is fetched until Submit, which resets DataConstants.vehicialModelList and
 * repeats the request with the current bounds. Each successful response replaces the shared list
 * and attaches a fresh AdapterVehicial to the RecyclerView.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterVehicial;
import selvotra.dv.ae.androidApp.model.ApiModels.VehicialModel;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.VolleyUtil;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicialHistoryActivity extends AppCompatActivity {
    RecyclerView VehicialRecycler;
    Context context;
    AdapterVehicial adapterVehicial;
    RelativeLayout rlfilterV;
    /**
     * Built once in onCreate and then shown and dismissed again and again, so the dates entered
     * stay in its fields between openings.
     */
    Dialog dialoguevehicialfilter;
    LinearLayout llfromdate;
    ImageView imggeExpensefrom;
    EditText edtFromgetexpense;
    ImageView imggeExpenseto;
    EditText edtTogetexpense;
    ImageView crossgetExpensesD;
    Button SubmitFiltergetExpense;
    /**
     * These two bounds are the only filter state. They start empty and are filled in onCreate
     * before the first request, so a request never goes out with empty strings.
     */
    String fromDaterequests = "";
    String todategetrequests = "";
    /**
     * Holds only the most recent picker, because each call to showCalender replaces it with a new
     * instance.
     */
    MaterialDatePicker materialDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicial_history);

        context = VehicialHistoryActivity.this;
        setTitle(getResources().getString(R.string.vehicial_history));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));
        // Both bounds use yyyy-MM-dd with English digits. The from-date starts as today and is
        // then shifted through CommonUtil.getPreviousDate with an offset of 7 before the first
        // request.
        fromDaterequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        fromDaterequests = CommonUtil.getPreviousDate(fromDaterequests,7);

        todategetrequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // The list view must be found before the first request. The async callback sets its layout
        // manager and adapter.
        VehicialRecycler=findViewById(R.id.VehicialRecycler);
        // The first request goes out before the dialog is wired. This works because the callback
        // touches only the RecyclerView and the shared list.
        GetAllVehicleAllocationHistory();

        rlfilterV=findViewById(R.id.rlfilterV);
        // The filter views live in the dialog's own layout, so they are looked up on the dialog.
        // Looking them up on the activity would not find them.
        dialoguevehicialfilter = new Dialog(context);
        dialoguevehicialfilter.setContentView(R.layout.dialogue_filter_vehicial_history);
        llfromdate = dialoguevehicialfilter.findViewById(R.id.llfromdate);
        imggeExpensefrom = dialoguevehicialfilter.findViewById(R.id.imggeExpensefrom);
        edtFromgetexpense = dialoguevehicialfilter.findViewById(R.id.edtFromgetexpense);
        imggeExpenseto = dialoguevehicialfilter.findViewById(R.id.imggeExpenseto);
        edtTogetexpense = dialoguevehicialfilter.findViewById(R.id.edtTogetexpense);
        crossgetExpensesD = dialoguevehicialfilter.findViewById(R.id.crossgetExpensesD);
        SubmitFiltergetExpense = dialoguevehicialfilter.findViewById(R.id.SubmitFiltergetExpense);

        // Closing with the cross keeps any picked dates in the fields, but sends no request.
        crossgetExpensesD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoguevehicialfilter.dismiss();
            }
        });

        rlfilterV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoguevehicialfilter.show();
            }
        });

        // The icon and the text field both open the same from-date picker, so tapping either one
        // gives the same result.
        imggeExpensefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getE", "F");
            }
        });
        edtFromgetexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getE", "F");
            }
        });

        // The to-date icon and text field both pass "T", so the picked day goes to
        // todategetrequests.
        imggeExpenseto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getE", "T");
            }
        });

        edtTogetexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("D_getE", "T");
            }
        });

        SubmitFiltergetExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared list is reset before the new request, so on success it holds only
                // rows for the new range.
                DataConstants.vehicialModelList = new ArrayList<>();
            GetAllVehicleAllocationHistory();
                // The dialog closes right away, while the response arrives later in the callback.
                dialoguevehicialfilter.dismiss();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a new date picker on each call. action and edt decide which bound receives the date,
     * and any other combination is ignored.
     */
    public void showCalender(String action, String edt) {


        // A single-date builder, so the selection returned is a Long of epoch milliseconds.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.select_a_date);
        materialDatePicker = builder.build();
        // The listener is added right after show, in the same main-thread pass. This is before any
        // tap on the picker can be handled.
        materialDatePicker.show(getSupportFragmentManager(), "Date_picker");


        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {

                // The picked day, in yyyy-MM-dd, the same format as the default bounds.
                String dateString = CommonUtil.pickedDate(selection);


                // For example, showCalender("D_getE", "T") followed by a pick writes the day to
                // todategetrequests and to edtTogetexpense, and leaves the from-date unchanged.
                if (action.equals("D_getE") && edt.equals("F")) {
                    fromDaterequests = dateString;
                    edtFromgetexpense.setText(dateString);
                } else if (action.equals("D_getE") && edt.equals("T")) {
                    todategetrequests = dateString;
                    edtTogetexpense.setText(dateString);


                }

            }
        });

    }
    private void clearReferences() {
        // Clears the shared context only if it still points at this activity, so a newer screen
        // that has already resumed keeps its value.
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
        // Set on each resume, and cleared by onPause or onDestroy.
        DataConstants.Currentcontext = VehicialHistoryActivity.this;
    }


    /**
     * Sends the request only when VolleyUtil.isConnectedToNetwork reports a connection. When
     * offline, it returns without a request, a toast or any change to the list.
     */
    public void GetAllVehicleAllocationHistory() {
        if (VolleyUtil.isConnectedToNetwork()) {
            // The two bounds go as yyyy-MM-dd strings together with the employee id, and the
            // remaining positional arguments are fixed literals. DataConstants.userModel must
            // already be set.
            WsInvokerSingleton.getInstance().POST_API_GetAllVehicleAllocationHistory(VehicialHistoryActivity.this, fromDaterequests, todategetrequests, 0, 100000, "", "desc", 0, 0, DataConstants.userModel.getEmplyeeId(), 0, 0, 0, new VolleyCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (response != null) {
                        try {
                            // Expects {"response":{"data":[...]}}. A missing key throws into the
                            // outer catch, and the current list stays on screen.
                            JSONObject jsonObject = response.getJSONObject("response");
                            JSONArray dataset = jsonObject.getJSONArray("data");
                            try {
                                // The TypeToken subclass keeps the element type VehicialModel for
                                // Gson despite erasure.
                                Type type = new TypeToken<ArrayList<VehicialModel>>() {
                                }.getType();
                                DataConstants.vehicialModelList = JsonUtil.fromJsonList(dataset.toString(), type);
                                // The layout manager and adapter are recreated on each success
                                // instead of the existing adapter being notified.
                                VehicialRecycler.setLayoutManager(new LinearLayoutManager(VehicialHistoryActivity.this));
                                adapterVehicial = new AdapterVehicial(context, DataConstants.vehicialModelList);
                                VehicialRecycler.setAdapter(adapterVehicial);

                            } catch (Exception e) {
                                e.printStackTrace();
                                CommonUtil.showToast(getString(R.string.vehicial_history_not_found));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.showToast(getString(R.string.vehicial_history_not_found));
                        }
                    } else {
                        CommonUtil.showToast(getString(R.string.vehicial_history_not_found));
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A Volley error shows only a fixed English message, unlike the other screens,
                    // which also show the error's own text.
                    CommonUtil.showToast("Server did not respond. Please try later.");
                    error.printStackTrace();
                }
            });
        }
    }


}
