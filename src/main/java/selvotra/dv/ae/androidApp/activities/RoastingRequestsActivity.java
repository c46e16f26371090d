/*
 * Shows six ModelRoasting entries, built in onCreate, in a vertical RecyclerView, and toasts an
 * entry's status when the adapter reports a tap through Roastinglistner. Nothing is loaded from
 * the network. While the activity is resumed it keeps DataConstants.Currentcontext pointing at
 * itself.
 */
package selvotra.dv.ae.androidApp.activities;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterRoasting;
import selvotra.dv.ae.androidApp.callbacks.Roastinglistner;
import selvotra.dv.ae.androidApp.model.ModelRoasting;
import selvotra.dv.ae.androidApp.utils.DataConstants;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RoastingRequestsActivity extends AppCompatActivity implements Roastinglistner {
    Context context;
    RecyclerView roastingRecycler;
    List<ModelRoasting> modelRoastingList;
    AdapterRoasting adapterRoasting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roasting_requests);
        context=this;
        roastingRecycler=findViewById(R.id.roastingRecycler);
        modelRoastingList=new ArrayList<>();
        roastingRecycler.setLayoutManager(new LinearLayoutManager(this));
        // All six entries hold identical values, so every row shows the same date, time, text and
        // status.
        ModelRoasting modelRoasting=new ModelRoasting("22 jul 2023","7:45","fsd","done","");
        ModelRoasting modelRoasting1=new ModelRoasting("22 jul 2023","7:45","fsd","done","");
        ModelRoasting modelRoasting2=new ModelRoasting("22 jul 2023","7:45","fsd","done","");
        ModelRoasting modelRoasting3=new ModelRoasting("22 jul 2023","7:45","fsd","done","");
        ModelRoasting modelRoasting4=new ModelRoasting("22 jul 2023","7:45","fsd","done","");
        ModelRoasting modelRoasting5=new ModelRoasting("22 jul 2023","7:45","fsd","done","");
        modelRoastingList.add(modelRoasting);
        modelRoastingList.add(modelRoasting1);
        modelRoastingList.add(modelRoasting2);
        modelRoastingList.add(modelRoasting3);
        modelRoastingList.add(modelRoasting4);
        modelRoastingList.add(modelRoasting5);
        // The activity is passed as the listener, so row taps come back to onroastitemclick.
        adapterRoasting=new AdapterRoasting(context,modelRoastingList,this);
        roastingRecycler.setAdapter(adapterRoasting);

        setTitle("Roasting");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title and action-bar setup run after the list is bound. The up arrow enabled here is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.zzzzz));

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen. The item is still passed on to the base handler
            // afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onroastitemclick(ModelRoasting modelRoasting) {
        // Shows only the tapped entry's status. Joining it to an empty string turns a null status
        // into the text "null".
        Toast.makeText(context, ""+modelRoasting.getStatus(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Currentcontext refers to this activity only while it is resumed. It is cleared on pause and
     * destroy, unless another activity has set it since, so the static field does not outlive the
     * activity.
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
        // context was assigned as this activity in onCreate, so the identity check in
        // clearReferences matches it.
        DataConstants.Currentcontext = context;
    }

}
