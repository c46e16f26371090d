/*
 * Lists earning summaries, one row per driver, with name, total jobs and total earnings, using the
 * recycler_item_earning layout. Tapping a row's eye icon passes that row's record to the listener
 * the constructor receives; the adapter itself opens nothing. The list is held by reference, so
 * getItemCount reflects the caller's list at each layout pass.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.EarningActivity;
import selvotra.dv.ae.androidApp.callbacks.EarningListner;
import selvotra.dv.ae.androidApp.model.ApiModels.AllEarningModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterEarning extends RecyclerView.Adapter<AdapterEarning.ViewHolder>{
    Context context;
    EarningListner earningListner;
    List<AllEarningModel> list;

    /**
     * The activity parameter is stored as an EarningListner, so EarningActivity must implement
     * that interface for this to compile.
     */
    public AdapterEarning(Context context, List<AllEarningModel> list, EarningActivity earningListner) {
        this.context = context;
        this.list = list;
        this.earningListner = earningListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_earning, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AllEarningModel modelClass = list.get(position);

        holder.txtnameEarning.setText(modelClass.getDriverName());


        // Concatenating with an empty string gives setText a CharSequence whatever the getter's
        // type. A bare int would instead be treated by setText as a resource id.
        holder.txttotaljobEarning.setText(""+modelClass.getTotalJobs());

        holder.txttotalamountEarning.setText(""+modelClass.getTotalEarnings());

        holder.EyeEa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // modelClass is captured on each bind, so a recycled row always reports the record
                // it currently displays.
                earningListner.onearningitemclick(modelClass);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView dateEa,txtnameEarning,txttotaljobEarning,txttotalamountEarning;
        ImageView EyeEa;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dateEa = itemView.findViewById(R.id.dateEa);
            txtnameEarning = itemView.findViewById(R.id.txtnameEarning);
            txttotaljobEarning = itemView.findViewById(R.id.txttotaljobEarning);
            txttotalamountEarning = itemView.findViewById(R.id.txttotalamountEarning);
            EyeEa = itemView.findViewById(R.id.EyeEa);

        }
    }
}
