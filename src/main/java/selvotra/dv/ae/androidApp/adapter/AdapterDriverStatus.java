/*
 * Shows driver status names as selectable rows and keeps one selected id in the adapter field
 * hightightid. A tap on the outer layout, the bordered layout or the text does four things: it
 * reports the record to the listener, stores its id, paints the row red at once, and calls
 * notifyDataSetChanged so every visible row is rebound. On rebind each row compares its own id
 * with the stored one. That comparison is what turns the previously chosen row back to the plain
 * border and black text.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.RequestActivity;
import selvotra.dv.ae.androidApp.callbacks.DriverStatusListner;
import selvotra.dv.ae.androidApp.model.ApiModels.DriverStatusListModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterDriverStatus extends RecyclerView.Adapter<AdapterDriverStatus.ViewHolder>{

    Context context;
    DriverStatusListner driverStatusListner;
    List<DriverStatusListModel> list;
    /**
     * Starts at -1, so before any tap a row is drawn highlighted only if its id is -1.
     */
    int hightightid= -1;
    /**
     * The listener arrives typed as RequestActivity and is stored as a DriverStatusListner, so
     * that activity must implement the interface.
     */
    public AdapterDriverStatus(Context context, List<DriverStatusListModel> list,RequestActivity driverStatusListner) {
        this.context = context;
        this.list = list;
        this.driverStatusListner = driverStatusListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_driver_status, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DriverStatusListModel modelClass = list.get(position);
        holder.statusdriver.setText(modelClass.getRdsnam());



        if (modelClass.getRdsnam().equals("Invited"))
        {
            list.remove(modelClass);
        }

        // Both branches set the border and the text colour because holders are reused. The else
        // resets a row that was highlighted under an earlier binding.
        if (hightightid == modelClass.getRdsid())
        {
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
        }
        else
        {
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.black));
        }



        holder.rlstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                driverStatusListner.onstatusitemclick(modelClass);
                hightightid = modelClass.getRdsid();
                // Painting here gives immediate feedback. notifyDataSetChanged then redraws all
                // rows from hightightid, which clears the old selection.
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();

            }
        });


        holder.relstroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                driverStatusListner.onstatusitemclick(modelClass);
                hightightid = modelClass.getRdsid();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();

            }
        });


        // Does the same as the two layout listeners but stores the id before the callback rather
        // than after. The end state of the adapter is the same.
        holder.statusdriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                hightightid = modelClass.getRdsid();
                driverStatusListner.onstatusitemclick(modelClass);
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now, so any change to the shared list alters the row count on
        // the next layout pass.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlstatus,relstroke;
        TextView statusdriver;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            statusdriver = itemView.findViewById(R.id.statusdriver);
            rlstatus = itemView.findViewById(R.id.rlstatus);
            relstroke = itemView.findViewById(R.id.relstroke);

        }
    }
}
