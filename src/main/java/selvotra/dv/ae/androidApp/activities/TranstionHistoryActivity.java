/*
 * Shows the wallet transactions for the employee id held in DataConstants.userModel as a vertical
 * list. onCreate sets up the action bar and sends one request straight away. The success callback
 * reads response.data and parses it with Gson into WalletTransactionModel items kept in
 * DataConstants.walletTransactionModelArrayList. It then hands that shared list to a new
 * AdapterWalletTranstionHistory. A null response, a missing key, a parse failure or a network
 * error each ends in a toast and no list is shown, and the lifecycle methods keep
 * DataConstants.Currentcontext set only while this screen is resumed.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterWalletTranstionHistory;
import selvotra.dv.ae.androidApp.model.ApiModels.WalletTransactionModel;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranstionHistoryActivity extends AppCompatActivity {

    /**
     * The list view is looked up once in onCreate and filled only from the success callback.
     */
    RecyclerView wallet_trasntion_history;
    Context context;

    AdapterWalletTranstionHistory adapterWalletTranstionHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transtion_history);

        // Kept so that the callback, which runs inside an anonymous class, can pass the activity
        // to the adapter.
        context = TranstionHistoryActivity.this;

        wallet_trasntion_history = findViewById(R.id.wallet_trasntion_history);




        setTitle(getResources().getString(R.string.transtionh));
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));


        // The request is sent only from onCreate, so the list is not refreshed when the screen
        // returns from the background.
        GetAllDriversWalletTransaction();

    }

    /**
     * The request is asynchronous and the method returns at once. The outcome is handled only in
     * the VolleyCallBack, and no local state changes before the response arrives.
     */
    public void GetAllDriversWalletTransaction() {


        // DataConstants.userModel must already be set. The employee id is sent as its decimal
        // string, for example 42 becomes "42".
        WsInvokerSingleton.getInstance().GetAllDriversWalletTransaction(TranstionHistoryActivity.this, String.valueOf(DataConstants.userModel.getEmplyeeId()), new VolleyCallBack() {
            @Override
            public void onSuccess(JSONObject response) {

                if (response != null) {
                    try {
                        // The body is expected to look like {"response":{"data":[...]}}. If either
                        // key is missing, getJSONObject or getJSONArray throws, and the outer
                        // catch shows the not-found toast.
                        JSONObject jsonObject = response.getJSONObject("response");
                        JSONArray dataset = jsonObject.getJSONArray("data");

                        try {

                            DataConstants.transtionHistoryModelArrayList = new ArrayList<>();
                            // The anonymous TypeToken subclass keeps the full generic type
                            // ArrayList<WalletTransactionModel>, which erasure would otherwise
                            // lose, so Gson knows which element class to build.
                            Type type = new TypeToken<ArrayList<WalletTransactionModel>>() {
                            }.getType();
                            DataConstants.walletTransactionModelArrayList = JsonUtil.fromJsonList(dataset.toString(), type);

                            // A new layout manager and a new adapter are attached on each success,
                            // so any previous adapter is replaced rather than updated.
                            wallet_trasntion_history.setLayoutManager(new LinearLayoutManager(TranstionHistoryActivity.this));
                            adapterWalletTranstionHistory = new AdapterWalletTranstionHistory(context, DataConstants.walletTransactionModelArrayList);
                            wallet_trasntion_history.setAdapter(adapterWalletTranstionHistory);



                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                        }
                    } catch (Exception e) {
                        // The toast is wrapped in its own try, so a failure while showing the
                        // message is logged instead of leaving the callback.
                        try {
                            e.printStackTrace();
                            CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                        } catch (Exception exc) {
                            exc.printStackTrace();
                            CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                        }
                    }
                } else {
                    // A null response is treated the same as an empty result: only the not-found
                    // toast appears.
                    CommonUtil.showToast(getResources().getString(R.string.earnings_not_found));
                }


            }

            @Override
            public void onError(VolleyError error) {


                // Two toasts are queued: the error's own message first, then a fixed English
                // message that is not taken from a string resource.
                CommonUtil.showToast(error.getLocalizedMessage());
                CommonUtil.showToast("Server did not respond. Please try later.");
                error.printStackTrace();

            }
        });


    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearReferences runs after super in both onDestroy and onPause.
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
        // Currentcontext points at this activity only while it is in the foreground. It is set
        // here and cleared again on pause and destroy while it still points here.
        DataConstants.Currentcontext = TranstionHistoryActivity.this;
    }

    private void clearReferences() {
        // The check compares identity, so if another screen has already been resumed and set
        // itself, its value is left in place.
        if (DataConstants.Currentcontext == this) DataConstants.Currentcontext = null;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this activity, and the call still falls through to super so the
        // default handling runs too.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
