/*
 * Lists ModelRoasting entries in a RecyclerView, writing each entry's date, status, station and
 * route into the row's text views unchanged. The edit layout in each row sends that row's model to
 * Roastinglistner, which is the RoastingRequestsActivity given to the constructor.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.RoastingRequestsActivity;
import selvotra.dv.ae.androidApp.callbacks.Roastinglistner;
import selvotra.dv.ae.androidApp.model.ModelRoasting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterRoasting extends RecyclerView.Adapter<AdapterRoasting.ViewHolder> {
    Context context;
    List<ModelRoasting> list;
    Roastinglistner roastinglistner;
    /**
     * The activity is stored in a Roastinglistner field, so the activity type must implement that
     * interface for this assignment to compile.
     */
    public AdapterRoasting(Context context, List<ModelRoasting> list, RoastingRequestsActivity roastinglistner) {
        this.context = context;
        this.list = list;
        this.roastinglistner=roastinglistner;
    }
    @NonNull
    @Override
    public AdapterRoasting.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_roasting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRoasting.ViewHolder holder, int position) {
        // Final so the edit click listener captures this row's model.
        final ModelRoasting modelClass = list.get(position);
        // The values go straight to setText. A null value shows as empty text rather than
        // throwing.
        holder.dater.setText(modelClass.getDate());
        holder.statusr.setText(modelClass.getStatus());
        holder.stationr.setText(modelClass.getStation());
        holder.router.setText(modelClass.getRoute());
        // Reassigned on every bind so a recycled holder reports its current row and not the one it
        // showed before.
        holder.lledit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roastinglistner.onroastitemclick(modelClass);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null list throws here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dater,stationr,router,statusr;
        LinearLayout lledit;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dater=itemView.findViewById(R.id.dater);
            stationr=itemView.findViewById(R.id.stationr);
            router=itemView.findViewById(R.id.router);
            statusr=itemView.findViewById(R.id.statusr);
            lledit=itemView.findViewById(R.id.lledit);
        }
    }
}
