/*
 * Lists load-out pad locations as selectable rows and highlights the pad last chosen; rows use the
 * recycler_item_driver_status layout that the cycle list also uses. The chosen pad id is kept in
 * the static hightightidlocation, which every instance shares and which lasts as long as the
 * process. A tap on the row layout, its stroke layout or its label passes the
 * ModelLoad_out_Location to the JobslocationLoadoutListner, stores the pad id and rebinds all
 * rows. Binding paints the row whose pad id matches red and all others black.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.JobHistoryActivity;
import selvotra.dv.ae.androidApp.callbacks.JobslocationLoadoutListner;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelLoad_out_Location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterLoad_out_Location extends RecyclerView.Adapter<AdapterLoad_out_Location.ViewHolder> {
    Context context;
    List<ModelLoad_out_Location> list;
    JobslocationLoadoutListner loadoutListner;
    /**
     * -1 means nothing is selected yet, provided no pad id is -1. It is not reset when a new
     * adapter is built, so a new list keeps the earlier selection if the same id appears.
     */
    public static int  hightightidlocation=-1;

    public AdapterLoad_out_Location(Context context, List<ModelLoad_out_Location> list, JobHistoryActivity loadoutListner) {
        this.context = context;
        this.list = list;
        this.loadoutListner = loadoutListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_driver_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModelLoad_out_Location modelClass = list.get(position);
        holder.statusdriver.setText(modelClass.getRouteJobPadName());
        // The comparison runs on every bind, so after notifyDataSetChanged only the matching row
        // stays red, and the else branch undoes red styling left on a recycled holder.
        if (hightightidlocation==modelClass.getRouteJobPadId()){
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
                // Here the callback fires before the id is stored, while the label's handler below
                // stores it first, so onlocationLoadOutClick sees the old or the new id depending
                // on which view was tapped.
                loadoutListner.onlocationLoadOutClick(modelClass);
                hightightidlocation=modelClass.getRouteJobPadId();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                // Rebinding every row is what clears the previous selection, since only the tapped
                // holder is recoloured directly above.
                notifyDataSetChanged();
            }
        });
        holder.relstroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadoutListner.onlocationLoadOutClick(modelClass);
                hightightidlocation=modelClass.getRouteJobPadId();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();

            }
        });
        holder.statusdriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hightightidlocation=modelClass.getRouteJobPadId();
                loadoutListner.onlocationLoadOutClick(modelClass);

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
