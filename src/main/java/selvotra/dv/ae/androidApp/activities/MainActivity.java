/*
 * Main screen after login: shows the driver's name, fills the navigation drawer and loads the
 * employee record that adds vehicle and station to the header. Each drawer row is a Modeldrawer
 * whose label text also picks the screen to open in ondraweritemclick, so a label must match a
 * switch case exactly to navigate. A static instance lets other code reach the live MainActivity;
 * onCreate sets it and onDestroy clears it. Like the other screens, it registers itself as
 * DataConstants.Currentcontext while resumed.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.Services.DialogueService;
import selvotra.dv.ae.androidApp.adapter.Adapterdrawer;
import selvotra.dv.ae.androidApp.callbacks.Drawerlistner;
import selvotra.dv.ae.androidApp.model.ApiModels.EmployeeModel;
import selvotra.dv.ae.androidApp.model.ApiModels.SingleEmployeeDataDetails;
import selvotra.dv.ae.androidApp.model.Modeldrawer;
import selvotra.dv.ae.androidApp.utils.CommonUtil;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.JsonUtil;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen after login: loads the driver's employee record and offers every screen in its
 * drawer. It starts DialogueService, which shows foreground notifications over the app.
 */
public class MainActivity extends AppCompatActivity implements Drawerlistner {
    /**
     * The most recently created MainActivity, or null after it is destroyed, so both getters below
     * can return null.
     */
    private static MainActivity instance;
    Context context;
    DrawerLayout drawerLayout;
    RecyclerView drawerRecycler;
    TextView txtemployee;
    List<Modeldrawer> modeldrawerList;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, typed as a Context.
     */
    public static Context getMainActivitycontext() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));
        drawerLayout = findViewById(R.id.drawerLayout);
        drawerRecycler = findViewById(R.id.drawerRecycler);
        txtemployee = findViewById(R.id.txtemployee);
        // Reads DataConstants.userModel without a null check, so login must have set it before
        // this screen opens.
        txtemployee.setText(DataConstants.userModel.getFullName());

        // Row order here is the order in the drawer. The first row shows the driver's name and
        // matches no case in ondraweritemclick, so tapping it only closes the drawer.
        modeldrawerList = new ArrayList<>();
        modeldrawerList.add(new Modeldrawer(DataConstants.userModel.getFullName(), android.R.drawable.ic_menu_myplaces));
        modeldrawerList.add(new Modeldrawer("Clock In", android.R.drawable.ic_menu_recent_history));
        modeldrawerList.add(new Modeldrawer("Clock Out", android.R.drawable.ic_menu_revert));
        modeldrawerList.add(new Modeldrawer("Meal", android.R.drawable.ic_menu_today));
        modeldrawerList.add(new Modeldrawer("Jobs History", android.R.drawable.ic_menu_agenda));
        modeldrawerList.add(new Modeldrawer("Vehicle History", android.R.drawable.ic_menu_directions));
        modeldrawerList.add(new Modeldrawer("Requests", android.R.drawable.ic_menu_edit));
        modeldrawerList.add(new Modeldrawer("Rescue Requests", android.R.drawable.ic_menu_help));
        modeldrawerList.add(new Modeldrawer("Rostering Requests", android.R.drawable.ic_menu_my_calendar));
        modeldrawerList.add(new Modeldrawer("Earnings", android.R.drawable.ic_menu_sort_by_size));
        modeldrawerList.add(new Modeldrawer("Transaction History", android.R.drawable.ic_menu_info_details));
        modeldrawerList.add(new Modeldrawer("Fines", android.R.drawable.ic_menu_report_image));
        modeldrawerList.add(new Modeldrawer("Expenses", android.R.drawable.ic_menu_manage));
        modeldrawerList.add(new Modeldrawer("Torch", android.R.drawable.ic_menu_camera));
        drawerRecycler.setLayoutManager(new LinearLayoutManager(this));
        drawerRecycler.setAdapter(new Adapterdrawer(context, modeldrawerList, this, 0, 0));

        // The employee request and the service start do not wait on each other, and the header
        // shows only the name until the answer arrives.
        GET_EMPLOYEE_BY_ID();
        startService(new Intent(this, DialogueService.class));
    }

    /**
     * Loads the driver's employee record into DataConstants.employeeModel; clock-in and clock-out
     * send its vehicle.
     */
    public void GET_EMPLOYEE_BY_ID() {
        WsInvokerSingleton.getInstance().GET_Employee_by_id(this, DataConstants.userModel.getEmplyeeId(), new VolleyCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                // The whole answer is parsed into EmployeeModel; the null checks below
                // short-circuit, so getSingleEmployesData is only called on a non-null model.
                EmployeeModel employeeModel = (EmployeeModel) JsonUtil.fromJson(result.toString(), EmployeeModel.class);
                if (employeeModel == null || employeeModel.getSingleEmployesData() == null
                        || employeeModel.getSingleEmployesData().getSingleEmployeeDataDetails().isEmpty()) {
                    // In any of these cases DataConstants.employeeModel keeps whatever value it
                    // had before.
                    CommonUtil.showToast("Employee not found");
                    return;
                }
                DataConstants.employeeModel = employeeModel;
                // Only the first row of data is used; the header becomes three lines: name,
                // vehicle code and station name.
                SingleEmployeeDataDetails details = employeeModel.getSingleEmployesData().getSingleEmployeeDataDetails().get(0);
                txtemployee.setText(DataConstants.userModel.getFullName()
                        + "\nVehicle: " + details.getVehicleCode()
                        + "\nStation: " + details.getStationName());
            }

            @Override
            public void onError(VolleyError error) {
                CommonUtil.showToast("Server did not respond. Please try later.");
                error.printStackTrace();
            }
        });
    }

    @Override
    public void ondraweritemclick(Modeldrawer modeldrawer, int position) {
        // The drawer closes for every row, even one that opens no screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        Class<?> screen = null;
        // Matching is on the label text, so changing a label above without changing its case here
        // leaves that row doing nothing.
        switch (modeldrawer.getText()) {
            case "Clock In": screen = ClockInActivity.class; break;
            case "Clock Out": screen = ClockOutActivity.class; break;
            case "Meal": screen = MealActivity.class; break;
            case "Jobs History": screen = JobHistoryActivity.class; break;
            case "Vehicle History": screen = VehicialHistoryActivity.class; break;
            case "Requests": screen = RequestActivity.class; break;
            case "Rescue Requests": screen = RescueActivity.class; break;
            case "Rostering Requests": screen = RoastingRequestsActivity.class; break;
            case "Earnings": screen = EarningActivity.class; break;
            case "Transaction History": screen = TranstionHistoryActivity.class; break;
            case "Fines": screen = FineActivity.class; break;
            case "Expenses": screen = ExpenseActivity.class; break;
            case "Torch": screen = TestActivity.class; break;
        }
        // screen stays null for the name row and any unmatched label, so no intent is started.
        if (screen != null) {
            startActivity(new Intent(context, screen));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow opens the drawer instead of leaving; returning true stops further handling
        // of the item.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void clearReferences() {
        if (DataConstants.Currentcontext == this) DataConstants.Currentcontext = null;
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
    protected void onDestroy() {
        super.onDestroy();
        clearReferences();
        // Cleared only if it still points here, so a newer MainActivity that has already set
        // instance keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
