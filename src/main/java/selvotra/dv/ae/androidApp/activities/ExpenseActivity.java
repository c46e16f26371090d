/*
 * Lists the logged-in driver's expenses fetched from the server and lets the driver narrow them by
 * date range, source, type and status. onCreate builds every dialog up front and starts four
 * requests: the expense list with the default filter, and the three choice lists that fill the
 * pickers. The filter state lives in fields: the two date strings and the three chosen ids. The
 * date picker and the adapters' item-click callbacks write that state, and API_POST_GetAllExpense
 * reads it on each fetch. The three pickers share one layout built by choiceDialogue and differ
 * only in the title string passed in.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterExpense;
import selvotra.dv.ae.androidApp.adapter.AdapterExpenseSource;
import selvotra.dv.ae.androidApp.adapter.AdapterExpenseStatus;
import selvotra.dv.ae.androidApp.adapter.AdapterExpenseType;
import selvotra.dv.ae.androidApp.callbacks.ExpenseListner;
import selvotra.dv.ae.androidApp.callbacks.ExpenseSourceListner;
import selvotra.dv.ae.androidApp.callbacks.ExpenseStatusListner;
import selvotra.dv.ae.androidApp.callbacks.ExpenseTypeListner;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseSourceModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseStatusModel;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseTypeModel;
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
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Screen that lists the driver's expenses, built as FineActivity is: a bottom filter dialog holds
 * the date range, source, type and status, and one picker dialog each picks the source, the type
 * and the status. Picking only fills the filter's fields; its submit button refetches.
 */
public class ExpenseActivity extends AppCompatActivity implements ExpenseListner, ExpenseSourceListner,
        ExpenseTypeListner, ExpenseStatusListner {
    /**
     * Set once in onCreate to this activity; the dialogs, adapters and layout managers are built
     * from it, and onResume publishes it as DataConstants.Currentcontext.
     */
    Context context;
    RecyclerView expenserecycler;
    RelativeLayout rlfilterE;
    Dialog dialogueexpensefilter;
    EditText edtFromgetexpense, edtTogetexpense, edt_expense_source, edt_expense_type, edt_expense_status;
    Dialog dialogue_expense_source, dialogue_expense_type, dialogue_expense_status;
    RecyclerView rl_expense_source, rl_expense_type, rl_expense_status;
    AdapterExpenseSource adapterExpenseSource;
    AdapterExpenseType adapterExpenseType;
    AdapterExpenseStatus adapterExpenseStatus;
    /**
     * Holds the picker most recently built by showCalender; each call replaces it with a fresh
     * instance.
     */
    MaterialDatePicker materialDatePicker;

    /**
     * Sent as the fetch's date range; onCreate fills both before the first request, and
     * showCalender overwrites one of them on each pick.
     */
    String fromDaterequests = "";
    String todategetrequests = "";
    /**
     * Names shown in the filter fields once a picker's submit is pressed; the clear button sets
     * them to a dashed placeholder.
     */
    String ExpenseSourcename = "", ExpenseTypename = "", ExpenseStatusname = "";
    /**
     * Ids sent with every fetch; 0 is the starting value and what the clear button restores. An
     * item click sets its id at once, so the id takes effect on the next fetch even if the picker
     * is closed with its cross instead of submit.
     */
    int ExpenseSourceid = 0, ExpenseTypeid = 0, ExpenseStatusid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense);
        context = ExpenseActivity.this;
        setTitle("Expenses");
        // Shows the up arrow; onOptionsItemSelected turns its click into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));

        // The default window is the last 30 days up to today, as on the fines screen.
        todategetrequests = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // The start date is derived from the formatted end date, so the end date has to be set on
        // the line above first.
        fromDaterequests = CommonUtil.getPreviousDate(todategetrequests, 30);
        // The list view must be found before the first fetch, because that fetch's success
        // callback sets this view's adapter.
        expenserecycler = findViewById(R.id.expenserecycler);
        rlfilterE = findViewById(R.id.rlfilterE);
        // The first fetch sends the default window and ids 0 for source, type and status, since no
        // pick has been made yet.
        API_POST_GetAllExpense();

        // Expense Filter Dialogue
        dialogueexpensefilter = new Dialog(context);
        dialogueexpensefilter.setContentView(R.layout.dialogue_filter_expense);
        edtFromgetexpense = dialogueexpensefilter.findViewById(R.id.edtFromgetexpense);
        edtTogetexpense = dialogueexpensefilter.findViewById(R.id.edtTogetexpense);
        edt_expense_source = dialogueexpensefilter.findViewById(R.id.edt_expense_source);
        edt_expense_type = dialogueexpensefilter.findViewById(R.id.edt_expense_type);
        edt_expense_status = dialogueexpensefilter.findViewById(R.id.edt_expense_status);
        ImageView crossgetExpensesD = dialogueexpensefilter.findViewById(R.id.crossgetExpensesD);
        Button SubmitFiltergetExpense = dialogueexpensefilter.findViewById(R.id.SubmitFiltergetExpense);
        // The filter fields start out showing the same dates the first fetch used, so the dialog
        // reflects the current filter.
        edtFromgetexpense.setText(fromDaterequests);
        edtTogetexpense.setText(todategetrequests);
        Window window = dialogueexpensefilter.getWindow();
        // Full width, pinned to the bottom of the screen and given a rounded background, so the
        // filter opens as a panel along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.roundshape_dialogue);

        // Source, Type and Status Dialogues
        dialogue_expense_source = choiceDialogue("Source");
        // All three pickers inflate the same layout, so each list view has the same id and must be
        // looked up within its own dialog.
        rl_expense_source = dialogue_expense_source.findViewById(R.id.rl_expense_choice);
        dialogue_expense_type = choiceDialogue("Type");
        rl_expense_type = dialogue_expense_type.findViewById(R.id.rl_expense_choice);
        dialogue_expense_status = choiceDialogue("Status");
        rl_expense_status = dialogue_expense_status.findViewById(R.id.rl_expense_choice);

        // Tapping the filter bar only opens the dialog; nothing is fetched until the dialog's
        // submit button is pressed.
        rlfilterE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogueexpensefilter.show();
            }
        });
        crossgetExpensesD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogueexpensefilter.dismiss();
            }
        });
        // The date fields open a picker instead of taking typed text; "F" and "T" tell
        // showCalender which field and which date variable to set.
        edtFromgetexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("F");
            }
        });
        edtTogetexpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender("T");
            }
        });
        edt_expense_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogue_expense_source.show();
            }
        });
        edt_expense_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogue_expense_type.show();
            }
        });
        edt_expense_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogue_expense_status.show();
            }
        });
        // Submit closes the dialog and refetches with the current date and id fields; it never
        // reads the text fields, which only mirror that state.
        SubmitFiltergetExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogueexpensefilter.dismiss();
                API_POST_GetAllExpense();
            }
        });

        // The choice lists load after the picker list views are found, because their callbacks
        // attach adapters to those views. Each request is skipped when offline, which leaves its
        // picker empty.
        GetAllExpenseSource();
        GetAllExpenseType();
        GetAllExpenseStatus();
    }

    /**
     * One picker dialog: its submit copies the picked name into the filter field, its clear resets
     * the pick to none (id 0).
     */
    private Dialog choiceDialogue(String choice) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialogue_expense_choice);
        dialog.setTitle(choice);
        dialog.findViewById(R.id.cross_expense_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Submit copies all three chosen names into their fields, whichever picker it belongs to;
        // the ids were already set by the item-click callbacks.
        dialog.findViewById(R.id.submitbutton_expense_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                edt_expense_source.setText(ExpenseSourcename);
                edt_expense_type.setText(ExpenseTypename);
                edt_expense_status.setText(ExpenseStatusname);
            }
        });
        dialog.findViewById(R.id.clearbutton_expense_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any choice string other than "Source" or "Type" falls through to the status
                // branch.
                if (choice.equals("Source")) {
                    // The highlight index is static on the adapter class, so it is reset even when
                    // no adapter exists yet. The adapter is still null when its list was never
                    // loaded, for instance offline.
                    AdapterExpenseSource.hightightidsource = -1;
                    if (adapterExpenseSource != null) adapterExpenseSource.notifyDataSetChanged();
                    // After clear, the next fetch sends 0 for this choice, and the field shows the
                    // placeholder at once, without waiting for submit.
                    ExpenseSourcename = "----------------";
                    ExpenseSourceid = 0;
                    edt_expense_source.setText(ExpenseSourcename);
                } else if (choice.equals("Type")) {
                    AdapterExpenseType.hightightidType = -1;
                    if (adapterExpenseType != null) adapterExpenseType.notifyDataSetChanged();
                    ExpenseTypename = "----------------";
                    ExpenseTypeid = 0;
                    edt_expense_type.setText(ExpenseTypename);
                } else {
                    AdapterExpenseStatus.hightightidstatus = -1;
                    if (adapterExpenseStatus != null) adapterExpenseStatus.notifyDataSetChanged();
                    ExpenseStatusname = "----------------";
                    ExpenseStatusid = 0;
                    edt_expense_status.setText(ExpenseStatusname);
                }
            }
        });
        return dialog;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the item still goes to super, whose result is returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    private void clearReferences() {
        // Clears the shared reference only if it still points here, so a screen that has already
        // resumed and registered itself is not wiped.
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
        // Registers this screen as DataConstants.Currentcontext while it is in front; onPause and
        // onDestroy undo it.
        DataConstants.Currentcontext = context;
    }

    @Override
    public void onexpenseitemclick(ExpenseModel expenseModel) {

    }

    /**
     * Requests the driver's expenses for the current dates and chosen ids, with the employee id
     * taken from DataConstants.userModel, so a user must be logged in. Every successful call
     * replaces DataConstants.expenseModelList and installs a new layout manager and adapter, so
     * the list shows only the latest answer.
     */
    public void API_POST_GetAllExpense() {
        WsInvokerSingleton.getInstance().POST_API_GetAllExpense(ExpenseActivity.this, fromDaterequests, todategetrequests, 0, 100000, "", "desc",
                String.valueOf(DataConstants.userModel.getEmplyeeId()), ExpenseSourceid, ExpenseTypeid, ExpenseStatusid, new VolleyCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // The list sits under response.data. If either key is missing or parsing
                    // fails, the catch shows a toast and leaves the previous list on screen.
                    JSONArray jsonArray = result.getJSONObject("response").getJSONArray("data");
                    Type type = new TypeToken<ArrayList<ExpenseModel>>() {
                    }.getType();
                    DataConstants.expenseModelList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                    expenserecycler.setLayoutManager(new LinearLayoutManager(ExpenseActivity.this));
                    expenserecycler.setAdapter(new AdapterExpense(context, DataConstants.expenseModelList, ExpenseActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.showToast("Expenses not found");
                }
            }

            @Override
            public void onError(VolleyError error) {
                CommonUtil.showToast("Server did not respond. Please try later.");
                error.printStackTrace();
            }
        });
    }

    /**
     * edt chooses the field that receives the date: "F" (from) or "T" (to).
     */
    public void showCalender(String edt) {
        // A new picker is built on every call, so the positive-button listener added below is the
        // only one on it and a pick updates a field only once.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.select_a_date);
        materialDatePicker = builder.build();
        materialDatePicker.show(getSupportFragmentManager(), "Date_picker");
        // Adding the listener after show() still catches the press, since it fires only when the
        // button is tapped later.
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                // CommonUtil.pickedDate turns the picker's selection into the string that is both
                // sent to the server and shown in the field.
                String dateString = CommonUtil.pickedDate(selection);
                // Any value other than "F" sets the to-date. The picked date is stored at once,
                // but no fetch happens until the filter's submit.
                if (edt.equals("F")) {
                    fromDaterequests = dateString;
                    edtFromgetexpense.setText(dateString);
                } else {
                    todategetrequests = dateString;
                    edtTogetexpense.setText(dateString);
                }
            }
        });
    }

    /**
     * The three choice lists share one answer shape: response.data.
     */
    private abstract class ChoiceCallBack implements VolleyCallBack {
        /**
         * Receives response.data. It runs inside onSuccess's try, so an exception while parsing
         * the list or building the adapter is caught and reported with the same toast.
         */
        abstract void onChoices(JSONArray data);

        @Override
        public void onSuccess(JSONObject result) {
            try {
                onChoices(result.getJSONObject("response").getJSONArray("data"));
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.showToast("Expense choices not found");
            }
        }

        @Override
        public void onError(VolleyError error) {
            CommonUtil.showToast("Server did not respond. Please try later.");
            error.printStackTrace();
        }
    }

    public void GetAllExpenseSource() {
        // Only requests when online; offline, adapterExpenseSource stays null, which the clear
        // button's null check allows for.
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_GET_Expense_GetAllExpenseSource(this, new ChoiceCallBack() {
                @Override
                void onChoices(JSONArray data) {
                    Type type = new TypeToken<ArrayList<ExpenseSourceModel>>() {
                    }.getType();
                    // The parsed list is stored on DataConstants as well as handed to the adapter.
                    DataConstants.expenseSourceModelArrayList = JsonUtil.fromJsonList(data.toString(), type);
                    rl_expense_source.setLayoutManager(new LinearLayoutManager(context));
                    // A new adapter is created on each load and kept in adapterExpenseSource, so
                    // the clear button can refresh its highlight.
                    adapterExpenseSource = new AdapterExpenseSource(context, DataConstants.expenseSourceModelArrayList, ExpenseActivity.this);
                    rl_expense_source.setAdapter(adapterExpenseSource);
                }
            });
        }
    }

    public void GetAllExpenseType() {
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_GET_Expense_GetAllExpenseType(this, new ChoiceCallBack() {
                @Override
                void onChoices(JSONArray data) {
                    Type type = new TypeToken<ArrayList<ExpenseTypeModel>>() {
                    }.getType();
                    DataConstants.expenseTypeModelArrayList = JsonUtil.fromJsonList(data.toString(), type);
                    rl_expense_type.setLayoutManager(new LinearLayoutManager(context));
                    // Kept in adapterExpenseType for the clear button, as with the source list.
                    adapterExpenseType = new AdapterExpenseType(context, DataConstants.expenseTypeModelArrayList, ExpenseActivity.this);
                    rl_expense_type.setAdapter(adapterExpenseType);
                }
            });
        }
    }

    public void GetAllExpenseStatus() {
        if (VolleyUtil.isConnectedToNetwork()) {
            WsInvokerSingleton.getInstance().API_GET_Expense_GetAllExpenseStatus(this, new ChoiceCallBack() {
                @Override
                void onChoices(JSONArray data) {
                    Type type = new TypeToken<ArrayList<ExpenseStatusModel>>() {
                    }.getType();
                    DataConstants.expenseStatusModelArrayList = JsonUtil.fromJsonList(data.toString(), type);
                    rl_expense_status.setLayoutManager(new LinearLayoutManager(context));
                    // Kept in adapterExpenseStatus for the clear button, as with the source list.
                    adapterExpenseStatus = new AdapterExpenseStatus(context, DataConstants.expenseStatusModelArrayList, ExpenseActivity.this);
                    rl_expense_status.setAdapter(adapterExpenseStatus);
                }
            });
        }
    }

    @Override
    public void on_Expense_source_item_click(ExpenseSourceModel expenseSourceModel) {
        // Stores the pick only. The name reaches the filter field when the picker's submit is
        // pressed, and the id is sent by the next fetch.
        ExpenseSourcename = expenseSourceModel.getExpenseSourceName();
        ExpenseSourceid = expenseSourceModel.getExpenseSourceId();
    }

    @Override
    public void on_Expense_type_item_click(ExpenseTypeModel expenseTypeModel) {
        // Same as the source pick, for the type filter.
        ExpenseTypename = expenseTypeModel.getExpenseTypeName();
        ExpenseTypeid = expenseTypeModel.getExpenseTypeId();
    }

    @Override
    public void on_Expense_status_item_click(ExpenseStatusModel expenseStatusModel) {
        // Same as the source pick, for the status filter.
        ExpenseStatusname = expenseStatusModel.getExpenseStatusName();
        ExpenseStatusid = expenseStatusModel.getExpenseStatusId();
    }
}
