/*
 * Renders a selectable list of rescue request statuses, one row per RescueRequestsModel, and
 * highlights the row whose status id was tapped last. The selection lives in hightightid. Each
 * bind compares the row's status id with it and chooses either the red border with red text or the
 * plain border with black text. Tapping any of three views in a row reports the model to
 * RescueListner, records its id and calls notifyDataSetChanged, so every visible row is rebound
 * against the new selection.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.RescueActivity;
import selvotra.dv.ae.androidApp.callbacks.RescueListner;
import selvotra.dv.ae.androidApp.model.ApiModels.RescueRequestsModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterRescueStatus extends RecyclerView.Adapter<AdapterRescueStatus.ViewHolder> {
    Context context;
    List<RescueRequestsModel> list;
    /**
     * -1 leaves every row unhighlighted at start, as long as no status id equals -1. Selection is
     * by id, so rows sharing an id highlight together.
     */
    int hightightid=-1;
    RescueListner rescueListner;
    public AdapterRescueStatus(Context context, List<RescueRequestsModel> rescueRequestsModelList, RescueActivity rescueActivity) {
        this.context=context;
        this.list=rescueRequestsModelList;
        this.rescueListner = rescueActivity;
    }

    @NonNull
    @Override
    public AdapterRescueStatus.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_driver_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRescueStatus.ViewHolder holder, int position) {
        final RescueRequestsModel modelClass = list.get(position);
        holder.statusdriver.setText(modelClass.getRescueRequeststatusName());
        // Both branches set the background and the text colour because a recycled holder keeps the
        // styling of whichever row it showed last.
        if (hightightid==modelClass.getRescueRequestStatusId()){
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
        }
        else {
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.black));

        }
        // All three click handlers do the same work, so taps on the status layout, the outer
        // stroke layout or the text all select the row. Restyling this holder directly shows red
        // at once. notifyDataSetChanged then rebinds all rows, which clears the red from the
        // previously selected one.
        holder.rlstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rescueListner.onstatusitemclick(modelClass);
                hightightid= modelClass.getRescueRequestStatusId();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });
        holder.relstroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rescueListner.onstatusitemclick(modelClass);
                hightightid= modelClass.getRescueRequestStatusId();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });
        holder.statusdriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler records the id before the callback, the reverse of the other two.
                // The callback receives the same model in every case.
                hightightid= modelClass.getRescueRequestStatusId();
                rescueListner.onstatusitemclick(modelClass);
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null list throws here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView statusdriver;
        RelativeLayout rlstatus,relstroke;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            relstroke =itemView.findViewById(R.id.relstroke);
            statusdriver =itemView.findViewById(R.id.statusdriver);
            rlstatus =itemView.findViewById(R.id.rlstatus);
        }
    }
}
