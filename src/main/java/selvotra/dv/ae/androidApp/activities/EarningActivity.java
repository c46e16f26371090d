/*
 * Shows the logged-in driver's earnings. onCreate builds two dialogs: a full-screen
 * earnings-detail dialog that holds a fuel list, and a smaller fuel-detail dialog. It fills that
 * fuel list with local entries, then posts one request for the earnings of the employee in
 * DataConstants.userModel between two yyyy-MM-dd dates. The success callback parses response.data
 * into AllEarningModel objects, stores them in the shared DataConstants.allEarningModelArrayList
 * and binds them to the earnings RecyclerView through AdapterEarning, which receives this activity
 * as its EarningListner. onResume and onPause keep DataConstants.Currentcontext pointing at this
 * activity only while it is in the foreground.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterEarning;
import selvotra.dv.ae.androidApp.adapter.AdapterFlues;
import selvotra.dv.ae.androidApp.callbacks.EarningListner;
import selvotra.dv.ae.androidApp.callbacks.FuelListner;
import selvotra.dv.ae.androidApp.model.ApiModels.AllEarningModel;
import selvotra.dv.ae.androidApp.model.ModelEarning;
import selvotra.dv.ae.androidApp.model.ModelFlues;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class EarningActivity extends AppCompatActivity implements EarningListner, FuelListner {
    /**
     * Filled with six local entries in onCreate, but the earnings RecyclerView is bound to
     * DataConstants.allEarningModelArrayList in the API callback, not to this list.
     */
    List<ModelEarning> modelEarningList;
    List<ModelFlues> modelFluesList;
    RecyclerView rlearnings;
    /**
     * Belongs to the earnings-detail dialog's layout, not the activity's, so it is looked up
     * through dialogueEarningdetails.
     */
    RecyclerView rlflues;
    AdapterEarning adapterEarning;
    AdapterFlues adapterFlues;
    Dialog dialogueEarningdetails;
    Context context;
    ImageView crossEarningDetails;
    Dialog dialogfueldetails;
    ImageView crossFuelsDetails;
    /**
     * Both dates are sent as yyyy-MM-dd strings and must be set before
     * API_POST_GetAllEarning_by_driver_id runs, because the request reads these fields at call
     * time.
     */
    String fromDaterequests="";
    String todategetrequests="";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning);
        context=EarningActivity.this;

        //Details of Earnings Dialogue
        dialogueEarningdetails=new Dialog(context);
        // The full-screen, no-title theme makes the earnings-detail dialog cover the whole screen;
        // this replaces the Dialog created on the line above.
        dialogueEarningdetails=new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialogueEarningdetails.setContentView(R.layout.detailsearnings);
        crossEarningDetails=dialogueEarningdetails.findViewById(R.id.crossEarningDetails);
        rlflues=dialogueEarningdetails.findViewById(R.id.rlflues);
        crossEarningDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogueEarningdetails.dismiss();
            }
        });

        modelEarningList = new ArrayList<>();
        modelFluesList=new ArrayList<>();
        rlearnings = findViewById(R.id.rlearnings);

        //Details of Fuels Dialogue
        dialogfueldetails=new Dialog(context);
        dialogfueldetails.setContentView(R.layout.dialogue_fuel_details);
        crossFuelsDetails=dialogfueldetails.findViewById(R.id.crossFuelsDetails);
        // Setting the layout after setContentView makes the fuel dialog span the screen width
        // while its height wraps its content.
        dialogfueldetails.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        crossFuelsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogfueldetails.dismiss();
            }
        });

        setTitle(getResources().getString(R.string.earnings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));

        //Earnings will be show here
        rlearnings.setLayoutManager(new LinearLayoutManager(this));
        // These six entries go only into modelEarningList; what the earnings list shows is the
        // parsed server data.
        ModelEarning model=new ModelEarning("22 jul 2023","moter","truck",200.00);
        ModelEarning model1=new ModelEarning("22 jul 2023","moter","car",200.00);
        ModelEarning model2=new ModelEarning("22 jul 2023","moter","truck",200.00);
        ModelEarning model3=new ModelEarning("22 jul 2023","moter","van",200.00);
        ModelEarning model4=new ModelEarning("22 jul 2023","moter","train",200.00);
        ModelEarning model5=new ModelEarning("22 jul 2023","moter","biscycle",200.00);
        modelEarningList.add(model);
        modelEarningList.add(model1);
        modelEarningList.add(model2);
        modelEarningList.add(model3);
        modelEarningList.add(model4);
        modelEarningList.add(model5);
        //Fuels will be show here
        rlflues.setLayoutManager(new LinearLayoutManager(this));
        // Six rows of 200.00 are all the data the fuel list inside the earnings-detail dialog
        // gets; passing this activity as FuelListner lets row taps reach onfuelitemclick.
        ModelFlues model6=new ModelFlues(200.00);
        ModelFlues model7=new ModelFlues(200.00);
        ModelFlues model8=new ModelFlues(200.00);
        ModelFlues model9=new ModelFlues(200.00);
        ModelFlues model10=new ModelFlues(200.00);
        ModelFlues model11=new ModelFlues(200.00);
        modelFluesList.add(model6);
        modelFluesList.add(model7);
        modelFluesList.add(model8);
        modelFluesList.add(model9);
        modelFluesList.add(model10);
        modelFluesList.add(model11);
        adapterFlues=new AdapterFlues(context,modelFluesList,this);
        rlflues.setAdapter(adapterFlues);
        fromDaterequests=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // This overwrites today's date from the line above, so the range sent runs from 2021-04-07
        // to the current day, for example 2021-04-07 to the date formatted on the next line.
        fromDaterequests="2021-04-07";
        todategetrequests=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

         // Called last, after both date fields hold their final values.
         API_POST_GetAllEarning_by_driver_id();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        // The home button finishes the activity and still falls through to the base class, which
        // also handles every other item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * DataConstants.Currentcontext is a shared static. It is set in onResume and cleared in
     * onPause and onDestroy unless another activity has set it since, so it points at this
     * activity only while it is in the foreground.
     */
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
    public void onearningitemclick(AllEarningModel model) {


        //show Earnings Details Dialogue
        dialogueEarningdetails.show();
    }

    @Override
    public void onfuelitemclick(ModelFlues model)
    {
        //show Fuel Details Dialogue
        dialogfueldetails.show();
    }

    /**
     * Posts the two date fields, the literal arguments 0, 100000, "", "desc" and 0, and the
     * employee id as a string. DataConstants.userModel must be non-null before this call, or it
     * throws before any request is sent.
     */
    public void API_POST_GetAllEarning_by_driver_id() {
        WsInvokerSingleton.getInstance().POST_API_GetEarning_by_driver_id(EarningActivity.this,fromDaterequests,todategetrequests,0,100000,"","desc",0, String.valueOf(DataConstants.userModel.getEmplyeeId()), new VolleyCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result!=null){
                    try {
                        // Expects {"response":{"data":[...]}}; a missing key or wrong type throws
                        // here and is handled by the outer catch, which shows the not-found toast.
                        JSONArray jsonArray = result.getJSONObject("response").getJSONArray("data");
                        try {
                            Type type = new TypeToken<ArrayList<AllEarningModel>>(){}.getType();
                            // Replaces the shared static list, and the new adapter is handed that
                            // same list object.
                            DataConstants.allEarningModelArrayList = JsonUtil.fromJsonList(jsonArray.toString(), type);
                            rlearnings.setLayoutManager(new LinearLayoutManager(EarningActivity.this));
                            adapterEarning = new AdapterEarning(context, DataConstants.allEarningModelArrayList,EarningActivity.this);
                            rlearnings.setAdapter(adapterEarning);

                        } catch (Exception ex) {
                            // A parsing or binding failure shows the same toast as an empty or
                            // missing response, so the user cannot tell these cases apart.
                            ex.printStackTrace();
                            CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                        }
                    } catch (Exception e) {
                        // The nested try only guards the logging and toast; if those throw, the
                        // same toast is attempted once more.
                        try {
                            e.printStackTrace();
                            CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));

                        } catch (Exception e1) {
                            e1.printStackTrace();
                            CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));

                        }

                    }
                }else {
                    CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                }

            }
            @Override
            public void onError(VolleyError error) {
                // Two toasts are shown, first Volley's own message and then a fixed fallback text.
                CommonUtil.showToast(error.getLocalizedMessage());
                CommonUtil.showToast("Server did not respond. Please try later.");
                error.printStackTrace();
            }
        });
    }

}
