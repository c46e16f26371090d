/*
 * Binds a list of ModelJobWave entries to rows that show each wave's name, and marks one wave as
 * selected by its id. The selected id lives in the static field hightightidwave, so every
 * AdapterWave instance shares it and it outlasts any single adapter. A tap on any of three views
 * in a row reports the wave to the JobsWavelistner and records its id. It then refreshes the whole
 * list, so only the row with that id keeps the red styling.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.JobHistoryActivity;
import selvotra.dv.ae.androidApp.callbacks.JobsWavelistner;
import selvotra.dv.ae.androidApp.model.ApiModels.ModelJobWave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterWave extends RecyclerView.Adapter<AdapterWave.ViewHolder> {
    Context context;
    List<ModelJobWave> list;
    JobsWavelistner jobsWavelistner;
    /**
     * -1 matches no wave unless some wave id is -1. Being public and static, any code can read it
     * or reset it to clear the selection.
     */
    public static int hightightidwave = -1;

    /**
     * The third argument is a JobHistoryActivity stored as a JobsWavelistner, so that activity has
     * to implement the interface.
     */
    public AdapterWave(Context context, List<ModelJobWave> list, JobHistoryActivity jobsWavelistner) {
        this.context = context;
        this.list = list;
        this.jobsWavelistner = jobsWavelistner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_driver_status, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelJobWave modelClass = list.get(position);
        holder.statusdriver.setText(modelClass.getRouteJobWaveName());
        // Holders are recycled and keep their last styling, so both branches set the background
        // and text colour. For example, with selected id 7, only the row whose wave id is 7 is
        // drawn red.
        if (hightightidwave == modelClass.getRouteJobWaveId()) {
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
        } else {
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.rlstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jobsWavelistner.onwaveitemclicked(modelClass);
                hightightidwave = modelClass.getRouteJobWaveId();
                // This styles the tapped row red at once. notifyDataSetChanged then rebinds every
                // row, which turns the previously selected row back to the plain border.
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });
        // Same handling as rlstatus, so a tap on this outer layout also selects the wave.
        holder.relstroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jobsWavelistner.onwaveitemclicked(modelClass);
                hightightidwave = modelClass.getRouteJobWaveId();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });
        holder.statusdriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other two handlers, this one records the id before the callback, so
                // the listener already sees the new value in hightightidwave.
                hightightidwave = modelClass.getRouteJobWaveId();
                jobsWavelistner.onwaveitemclicked(modelClass);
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
            rlstatus = itemView.findViewById(R.id.rlstatus);
            relstroke = itemView.findViewById(R.id.relstroke);
        }
    }
}
