/*
 * Shows the logged-in employee's rescue requests in a list and lets the user change a request's
 * status through a dialog. onCreate builds a status dialog and a date-filter dialog once, then
 * starts two network loads: the request list for the current date range and the list of possible
 * statuses. Tapping a list row records requestId and opens the status dialog. Tapping a status
 * records statusid, and submitting sends both values and reloads the list. Both lists are parsed
 * from the response's data array into static fields of DataConstants, and the adapters are built
 * from those fields.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterRescueList;
import selvotra.dv.ae.androidApp.adapter.AdapterRescueStatus;
import selvotra.dv.ae.androidApp.callbacks.RescueListner;
import selvotra.dv.ae.androidApp.callbacks.ResueListListner;
import selvotra.dv.ae.androidApp.model.ApiModels.ALLRescueRequests;
import selvotra.dv.ae.androidApp.model.ApiModels.RescueRequestsModel;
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
import android.widget.Toast;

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

/**
 * Implements both listener interfaces so the two adapters can report taps back here: status taps
 * to onstatusitemclick and request-row taps to onclockRequestListitemclick.
 */
public class RescueActivity extends AppCompatActivity implements RescueListner, ResueListListner {
    Dialog dialog_rescue_Status, dialoguerescuefilter;
    Context context;
    RecyclerView rlstatuses, rescueListsrecycler;
    ImageView cross_user_Driver_status;
    Button submitbuttonupdate;
    AdapterRescueStatus adapterRescueStatus;
    RelativeLayout rlfilterRes;
    /**
     * Id of the status tapped in the status dialog, or -1 when none has been chosen for the
     * current request. It is reset to -1 on every row tap.
     */
    int statusid = -1;
    /**
     * Id of the request whose row was last tapped, or -1 until a row is tapped. It is sent
     * together with statusid in the update call.
     */
    int requestId = -1;

    LinearLayout llfromdate;
    ImageView crossgetExpensesD, imggeExpensefrom, imggeExpenseto;
    EditText edtFromgetexpense, edtTogetexpense;
    Button SubmitFiltergetExpense;
    /**
     * Date range sent with every list request, as yyyy-MM-dd strings. It is set in onCreate and
     * changed by the date picker.
     */
    String fromDaterequests = "", todategetrequests = "";
    MaterialDatePicker materialDatePicker;
    AdapterRescueList adapterRescueList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue);
        context = this;
        rescueListsrecycler = findViewById(R.id.rescueListsrecycler);
        rlfilterRes = findViewById(R.id.rlfilterRes);
        setTitle(getResources().getString(R.string.rescue));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));

        // Both dialogs are created once and their views are looked up here. Later shows reuse the
        // same views, so the filter fields keep whatever was last entered.
        dialog_rescue_Status = new Dialog(context);
        dialog_rescue_Status.setContentView(R.layout.dialogue_driver_status);
        rlstatuses = dialog_rescue_Status.findViewById(R.id.rlstatuses);
        cross_user_Driver_status = dialog_rescue_Status.findViewById(R.id.cross_user_Driver_status);
        submitbuttonupdate = dialog_rescue_Status.findViewById(R.id.submitbuttonupdate);

        dialoguerescuefilter = new Dialog(context);
        dialoguerescuefilter.setContentView(R.layout.dialogue_filter_rescue);
        llfromdate = dialoguerescuefilter.findViewById(R.id.llfromdate);
        imggeExpensefrom = dialoguerescuefilter.findViewById(R.id.imggeExpensefrom);
        edtFromgetexpense = dialoguerescuefilter.findViewById(R.id.edtFromgetexpense);
        imggeExpenseto = dialoguerescuefilter.findViewById(R.id.imggeExpenseto);
        edtTogetexpense = dialoguerescuefilter.findViewById(R.id.edtTogetexpense);
        crossgetExpensesD = dialoguerescuefilter.findViewById(R.id.crossgetExpensesD);
        SubmitFiltergetExpense = dialoguerescuefilter.findViewById(R.id.SubmitFiltergetExpense);
        crossgetExpensesD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoguerescuefilter.dismiss();
            }
        });
        rlfilterRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoguerescuefilter.show();
            }
        });

        // The calendar icons and the text fields open the same picker. "F" writes the from date
        // and "T" writes the to date.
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
                dialoguerescuefilter.dismiss();
                // The shared list is emptied before the reload. A successful response replaces it
                // and rebinds a new adapter.
                DataConstants.allRescueRequestsList = new ArrayList<>();
                POST_API_getallRescueRequestsOfDriver();
            }
        });

        cross_user_Driver_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_rescue_Status.dismiss();
            }
        });
        submitbuttonupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A status must be tapped in this dialog before the update is sent; statusid is
                // -1 until then. Otherwise only a toast is shown.
                if (statusid != -1) {
                    dialog_rescue_Status.dismiss();
                    POST_UPDATE_REQUEST_DRIVER();
                } else {
                    CommonUtil.showToast("plz select Any Status");
                }

            }
        });


        // The English locale keeps the digits and month in yyyy-MM-dd form whatever the device
        // locale is. The to date stays today.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String fixedStartDate = "2021-04-07";
        fromDaterequests = formatter.format(new Date());
        todategetrequests = formatter.format(new Date());

        // Requests are listed from a fixed start date up to today
        fromDaterequests = fixedStartDate;
        // Both requests are started here and complete through callbacks in either order. The
        // status dialog that uses the second result is only shown after a row tap.
        POST_API_getallRescueRequestsOfDriver();
        API_GET_getallRescueRequestStatus();

    }

    /**
     * Loads the possible rescue statuses and binds them to the status dialog's list, with this
     * activity as the item listener. When offline it returns without a message. A null response, a
     * missing response or data key, or a parse failure all show the same not-found toast.
     */
    public void API_GET_getallRescueRequestStatus() {
        if (!VolleyUtil.isConnectedToNetwork()) {
            return;
        }
        WsInvokerSingleton.getInstance().API_GET_getallRescueRequestStatus(this, new VolleyCallBack() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (obj != null) {
                    try {
                        JSONObject result = obj.getJSONObject("response");
                        JSONArray jsonArray = result.getJSONArray("data");
                        try {
                            Type type = new TypeToken<ArrayList<RescueRequestsModel>>() {
                            }.getType();
                            // Stored statically so that onclockRequestListitemclick can rebuild
                            // the dialog list from it later.
                            DataConstants.rescueRequestsModelList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                            rlstatuses.setLayoutManager(new LinearLayoutManager(RescueActivity.this, RecyclerView.VERTICAL, false));
                            adapterRescueStatus = new AdapterRescueStatus(context, DataConstants.rescueRequestsModelList, RescueActivity.this);
                            rlstatuses.setAdapter(adapterRescueStatus);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.showToast(RescueActivity.this.getString(R.string.rescue_status_list_not_found));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtil.showToast(RescueActivity.this.getString(R.string.rescue_status_list_not_found));
                    }
                } else {
                    CommonUtil.showToast(RescueActivity.this.getString(R.string.rescue_status_list_not_found));
                }

            }

            @Override
            public void onError(VolleyError e) {
                // On a network error only a generic toast is shown, and the dialog list is left as
                // it was.
                CommonUtil.showToast("Server did not respond. Please try later.");
                e.printStackTrace();
            }
        });

    }

    /**
     * Sends statusid and requestId for the tapped request. It is reached from the dialog's submit
     * button only after statusid has been set. When offline it returns without any message.
     */
    public void POST_UPDATE_REQUEST_DRIVER() {
        if (!VolleyUtil.isConnectedToNetwork()) {
            return;
        }

        WsInvokerSingleton.getInstance().API_POST_UpdateRescueRequestStatus(this, statusid, requestId, new VolleyCallBack() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (obj != null) {
                    try {
                        JSONObject result = obj.getJSONObject("response");
                        // On success the raw response object is shown as text. Then the list is
                        // cleared and reloaded so the new status appears.
                        Toast.makeText(context, "" + result.toString(), Toast.LENGTH_SHORT).show();
                        DataConstants.allRescueRequestsList = new ArrayList<>();
                        POST_API_getallRescueRequestsOfDriver();
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtil.showToast(RescueActivity.this.getString(R.string.cannot_update_driver_request));
                    }
                } else {
                    CommonUtil.showToast(RescueActivity.this.getString(R.string.cannot_update_driver_request));
                }

            }

            @Override
            public void onError(VolleyError e) {
                CommonUtil.showToast("Server did not respond. Please try later.");
                e.printStackTrace();
            }
        });

    }


    /**
     * Fetches the employee's rescue requests between fromDaterequests and todategetrequests and
     * rebuilds the list with a new adapter. The employee id comes from DataConstants.userModel,
     * and the other arguments are fixed. It is called on create, after a filter submit and after a
     * successful status update, and it returns silently when offline.
     */
    public void POST_API_getallRescueRequestsOfDriver() {
        if (!VolleyUtil.isConnectedToNetwork()) {
            return;
        }
        WsInvokerSingleton.getInstance().API_POST_getallRescueRequestsOfDriver(this, fromDaterequests, todategetrequests, 0, 100000, "", "desc",
                0, "", String.valueOf(DataConstants.userModel.getEmplyeeId()), "", "", "", "",
                "", 0, 0, new VolleyCallBack() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        if (obj != null) {
                            try {
                                JSONObject result = obj.getJSONObject("response");
                                JSONArray jsonArray = result.getJSONArray("data");
                                Type type = new TypeToken<ArrayList<ALLRescueRequests>>() {
                                }.getType();
                                DataConstants.allRescueRequestsList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                                // A new layout manager and a new adapter are set on each load,
                                // instead of updating the existing adapter.
                                rescueListsrecycler.setLayoutManager(new LinearLayoutManager(RescueActivity.this));
                                adapterRescueList = new AdapterRescueList(context, DataConstants.allRescueRequestsList, RescueActivity.this);
                                rescueListsrecycler.setAdapter(adapterRescueList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CommonUtil.showToast(RescueActivity.this.getString(R.string.no_rescue_found));
                            }
                        } else {
                            CommonUtil.showToast(RescueActivity.this.getString(R.string.no_rescue_found));
                        }

                    }

                    @Override
                    public void onError(VolleyError e) {
                        // Two toasts are queued on error: first the Volley message, which shows as
                        // "null" when there is none because it is joined to an empty string, then
                        // the generic one.
                        CommonUtil.showToast(e.getMessage() + "");

                        CommonUtil.showToast("Server did not respond. Please try later.");
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onstatusitemclick(RescueRequestsModel requestsModel) {
        // Only records the choice. Nothing is sent until the dialog's submit button is pressed.
        statusid = requestsModel.getRescueRequestStatusId();
    }

    /**
     * Clears the shared context only if it still refers to this activity. A newer activity that
     * has already set it in its own onResume keeps its value.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume so that DataConstants.Currentcontext points at this activity while it
        // is in the foreground.
        DataConstants.Currentcontext = context;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen. Every item, including that one, is still passed on to
        // the base handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onclockRequestListitemclick(ALLRescueRequests allRescueRequests) {
        // No status is chosen yet, and the request is captured for the next status update. The
        // status list is rebound from the shared list so the dialog shows whatever statuses were
        // last loaded.
        statusid = -1;
        requestId = allRescueRequests.getRescueDriverRequestId();
        rlstatuses.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterRescueStatus = new AdapterRescueStatus(context, DataConstants.rescueRequestsModelList, this);
        rlstatuses.setAdapter(adapterRescueStatus);
        dialog_rescue_Status.show();
    }

    /**
     * action must be "D_getE" and edt "F" or "T". Any other pair closes the picker without changing
     * anything. Each call builds a new picker and replaces materialDatePicker.
     */
    public void showCalender(String action, String edt) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

        builder.setTitleText(R.string.select_a_date);

        materialDatePicker = builder.build();


        // The listener is attached after show. It only fires on a later confirm tap, so this order
        // still takes effect.
        materialDatePicker.show(getSupportFragmentManager(), "Date_picker");

        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Object>() {
            @Override
            public void onPositiveButtonClick(Object selection) {

                // The picked day, in the same yyyy-MM-dd form used in onCreate.
                String date = CommonUtil.pickedDate(selection);
                // Picking a date only updates the stored value and the text field. The list is
                // reloaded only when the filter's submit button is pressed.
                if (action.equals("D_getE") && edt.equals("F")) {
                    fromDaterequests = date;
                    edtFromgetexpense.setText(date);
                } else if (action.equals("D_getE") && edt.equals("T")) {
                    todategetrequests = date;
                    edtTogetexpense.setText(date);
                }

            }
        });
    }
}
