/*
 * Lists job cycles as selectable rows and highlights the one last picked. The selected cycle id
 * lives in the static hightightidcycle, so it is shared by every instance of this adapter and
 * survives the adapter being recreated. Tapping any of the three views in a row reports the
 * ModelJobsCycle to the JobsCycleListner, records its id and calls notifyDataSetChanged.
 * onBindViewHolder then repaints every row red or black by comparing its id to the stored one.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.JobHistoryActivity;
import selvotra.dv.ae.androidApp.callbacks.JobsCycleListner;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelJobsCycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterJobHistoryCycle extends RecyclerView.Adapter<AdapterJobHistoryCycle.ViewHolder> {
    Context context;
    List<ModelJobsCycle> list;
    JobsCycleListner jobsCycleListner;
    /**
     * Starts at -1 so that no row is highlighted until a cycle is tapped, as long as no cycle id
     * equals -1.
     */
    public static int  hightightidcycle=-1;

    public AdapterJobHistoryCycle(Context context, List<ModelJobsCycle> list, JobHistoryActivity jobsCycleListner) {
        this.context = context;
        this.list = list;
        this.jobsCycleListner = jobsCycleListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_driver_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModelJobsCycle modelClass = list.get(position);
        holder.statusdriver.setText(modelClass.getRouteJobCycleName());
        // Both branches set background and text colour, because a recycled holder would otherwise
        // keep the red styling of a row bound earlier.
        if (hightightidcycle==modelClass.getRouteJobCycleId()){
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));

        }
        else {
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.rlstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the id is stored here, so code inside onjobsCycle
                // that reads hightightidcycle still sees the previous selection; the statusdriver
                // handler below stores the id first.
                jobsCycleListner.onjobsCycle(modelClass);
                hightightidcycle=modelClass.getRouteJobCycleId();
                // The tapped holder is recoloured right away, and the full rebind that follows is
                // what clears the red from the previously selected row.
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });
        holder.relstroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jobsCycleListner.onjobsCycle(modelClass);
                hightightidcycle=modelClass.getRouteJobCycleId();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();

            }
        });
        holder.statusdriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hightightidcycle=modelClass.getRouteJobCycleId();
                jobsCycleListner.onjobsCycle(modelClass);

                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * Holds the label and both layouts that accept taps; the load-out location list uses the same
     * recycler_item_driver_status layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView statusdriver;
        RelativeLayout rlstatus,relstroke;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusdriver = itemView.findViewById(R.id.statusdriver);
            rlstatus=itemView.findViewById(R.id.rlstatus);
            relstroke=itemView.findViewById(R.id.relstroke);
        }
    }
}
