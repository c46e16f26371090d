/*
 * Renders job history entries as RecyclerView rows, filling each row from one JobsHistoryModel:
 * date, clock in and out, route, station, status, stop counts, cycle, wave, load-out pad and meal
 * times. Timestamp strings are split on the letter T. The date half is reformatted through
 * DateFormatConverter and the time half is shown as received. Fields whose reading or parsing may
 * throw fall back to a dashed placeholder instead of stopping the bind. The activity passed in is
 * stored as the JobsHistoryListner.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.JobHistoryActivity;
import selvotra.dv.ae.androidApp.callbacks.JobsHistoryListner;
import selvotra.dv.ae.androidApp.model.ApiModels.JobsHistoryModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterJobHistory extends RecyclerView.Adapter<AdapterJobHistory.ViewHolder> {
    Context context;
    List<JobsHistoryModel> list;
    JobsHistoryListner jobsHistoryListner;

    public AdapterJobHistory(Context context, List<JobsHistoryModel> list, JobHistoryActivity jobsHistoryListner) {
        this.context = context;
        this.list = list;
        this.jobsHistoryListner = jobsHistoryListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_jobs_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JobsHistoryModel modelClass = list.get(position);
        // Rows whose route job type id is 2 get the jobs_screen_border background and every other
        // id gets earning_screen_border; both branches set it, so a recycled row never keeps the
        // previous entry's border.
        if (modelClass.getRouteJobTypeId()==2){
            holder.lljobshistory.setBackgroundResource(R.drawable.jobs_screen_border);
        }
        else {
            holder.lljobshistory.setBackground(context.getDrawable(R.drawable.earning_screen_border));
        }
        try {
        // Keeps only the part before the first T, the date half of the dispatch timestamp. A null
        // dispatch time, or a date that does not match yyyy-MM-dd, throws here or in the
        // converter, and the catch shows dashes.
        String dispatchDate= modelClass.getDispatchTime().split("T")[0];
            holder.VdateF.setText(DateFormatConverter(dispatchDate));
        }catch (Exception ex){
            holder.VdateF.setText("-----");

        }
        try {

            // Prefixing with an empty string turns the clock-in value into text; the catch only
            // runs if reading the value throws.
            holder.Vtxtclockin.setText(""+modelClass.getClockInTime());
        }catch (Exception ex){
            holder.Vtxtclockin.setText("-----");
        }
        try {

            holder.Vtxtclockout.setText(""+modelClass.getClockOutTime());
        }catch (Exception ex){
            holder.Vtxtclockout.setText("-----");
        }
        holder.vehicialF.setText(""+modelClass.getMerchantRoute());
        holder.VehicalTypeF.setText(""+modelClass.getRouteName());
        holder.VehicialStationF.setText(modelClass.getStationName());
        holder.VehicialstatusF.setText(""+modelClass.getRouteJobStatusName());
        holder.VtotolStops.setText(""+modelClass.getStopsAllocated());
        holder.VdeliveredStops.setText(""+modelClass.getStopsDelivered());
        // Undelivered is derived as allocated minus delivered, so 12 allocated and 9 delivered
        // show 3.
        holder.StopsUndelivered.setText(""+(modelClass.getStopsAllocated()-modelClass.getStopsDelivered()));
        holder.job_type.setText(""+modelClass.getRouteJobType());
        holder.Vcycle.setText(""+modelClass.getRouteJobCycleName());
        holder.VWave.setText(""+modelClass.getRouteJobWaveName());
        holder.Vloadout.setText(""+modelClass.getRouteJobPadName());

        try {
            // Index 1 is the text after the first T, the time half. A value with no T throws
            // ArrayIndexOutOfBoundsException and a null throws NullPointerException; both end in
            // the dashed placeholder.
            String mealin= modelClass.getMealReturn().split("T")[1];

            holder.Vmealreturn.setText(mealin);
        }catch (Exception ex){
            holder.Vmealreturn.setText("-----");
        }
        try {
            String mealout= modelClass.getMealout().split("T")[1];

            holder.Vmealout.setText(mealout);
        }catch (Exception ex){
            holder.Vmealout.setText("-----");
        }


    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets text and
     * backgrounds on cached references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vehicialF,VehicalTypeF,VehicialStationF,VehicialstatusF,
                VtotolStops,VdeliveredStops,StopsUndelivered,VdateF;
        ImageView editF;
        LinearLayout lljobshistory;
        TextView job_type;TextView Vtxtclockout;
        TextView Vtxtclockin;TextView Vcycle;
        TextView VWave;
        TextView Vloadout;
        TextView Vmealout;
        TextView Vmealreturn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vehicialF = itemView.findViewById(R.id.vehicialF);
            VehicalTypeF = itemView.findViewById(R.id.VehicalTypeF);
            VehicialStationF = itemView.findViewById(R.id.VehicialStationF);
            VehicialstatusF = itemView.findViewById(R.id.VehicialstatusF);
            VtotolStops = itemView.findViewById(R.id.VtotolStops);
            VdeliveredStops = itemView.findViewById(R.id.VdeliveredStops);
            StopsUndelivered = itemView.findViewById(R.id.StopsUndelivered);
            VdateF = itemView.findViewById(R.id.VdateF);
            editF = itemView.findViewById(R.id.editF);
            lljobshistory=itemView.findViewById(R.id.lljobshistory);
            job_type=itemView.findViewById(R.id.job_type);
            Vtxtclockout=itemView.findViewById(R.id.Vtxtclockout);
            Vtxtclockin=itemView.findViewById(R.id.Vtxtclockin);
            Vcycle=itemView.findViewById(R.id.Vcycle);
            VWave = itemView.findViewById(R.id.VWave);
            Vloadout = itemView.findViewById(R.id.Vloadout);
            Vmealout=itemView.findViewById(R.id.Vmealout);
            Vmealreturn=itemView.findViewById(R.id.Vmealreturn);

        }
    }

    /**
     * Parses a yyyy-MM-dd string and reformats it as day, abbreviated month name and year
     * separated by hyphens. Both formats use the default locale, so the month name follows the
     * device language. A string that does not start with the expected pattern throws
     * ParseException to the caller.
     */
    public String DateFormatConverter(String datee) throws ParseException {
        Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(datee);
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        return dateFormat.format(date1);
    }

    /**
     * Reads four digits as 24-hour HHmm and formats them as "hh:mm a", so "1230" becomes "12:30
     * PM" in an English locale. On a parse failure it logs the stack trace and returns "".
     */
    public String Converttime24hoursToAm_PM(String timestring) {
        SimpleDateFormat sdfs = new SimpleDateFormat("HHmm");
        SimpleDateFormat sdfm = new SimpleDateFormat("hh:mm a");

        String dt = "";


        try {

            dt = sdfm.format(sdfs.parse(timestring));
        } catch (ParseException e) {

            e.printStackTrace();

        }


        return dt;
    }
}
