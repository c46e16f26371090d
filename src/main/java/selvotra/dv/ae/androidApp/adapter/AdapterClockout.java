/*
 * Binds job-history records into rows of the recycler_item_clock_out layout. It fills in route,
 * station, status, stop counts, cycle, wave, pad, clock times, dispatch date and meal times. Most
 * fields are wrapped so that an exception while reading or formatting a value shows a dash
 * placeholder instead of failing the whole bind. The row background depends on the job type. The
 * eye icon opens ViewClockPunchActivity for the record's DCP id, or shows a toast when the id is
 * not positive.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.ViewClockPunchActivity;
import selvotra.dv.ae.androidApp.callbacks.JobsHistoryListner;
import selvotra.dv.ae.androidApp.model.ApiModels.JobsHistoryModel;
import selvotra.dv.ae.androidApp.utils.CommonUtil;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterClockout extends RecyclerView.Adapter<AdapterClockout.ViewHolder>{

    Context context;
    JobsHistoryListner jobsHistoryListner;
    List<JobsHistoryModel> list;
    /**
     * Shared by every bind rather than local to one row. It holds the date part of the last
     * dispatch time read and is overwritten on each bind.
     */
    String dispatchDate ="";
    public AdapterClockout(Context context, List<JobsHistoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_clock_out, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        JobsHistoryModel modelClass = list.get(position);


        // Both branches set a background because holders are recycled. Without the else, a row
        // reused from a type-2 job would keep the jobs border.
        if (modelClass.getRouteJobTypeId() == 2){
            holder.lljobshistory.setBackgroundResource(R.drawable.jobs_screen_border);
        }
        else {
            holder.lljobshistory.setBackground(context.getDrawable(R.drawable.earning_screen_border));
        }


        try {
            holder.Vtxtclockout.setText("" + modelClass.getClockOutTime());
        } catch (Exception e) {
            holder.Vtxtclockout.setText("--------");
        }

        try {
            holder.Vtxtclockin.setText("" + modelClass.getClockInTime());
        } catch (Exception e) {
            holder.Vtxtclockin.setText("--------");
        }


        holder.editeye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A DCP id of zero or less is treated as having no clock punch, so no activity is
                // started for it.
                if (modelClass.getDCPId() > 0)
                {
                    Intent intent = new Intent(context, ViewClockPunchActivity.class);
                    intent.putExtra("dcpid",modelClass.getDCPId());
                    context.startActivity(intent);
                }
                else
                {
                    CommonUtil.showToast("Clock out not found");
                }

            }
        });

        try {
            // The part before T must parse as yyyy-MM-dd. A null dispatch time, or a date that
            // DateFormatConverter rejects, lands in the catch and shows the dash placeholder.
            dispatchDate = modelClass.getDispatchTime().split("T")[0];
            holder. VdateF.setText(DateFormatConverter(dispatchDate));
        }
        catch (Exception e){
            holder. VdateF.setText("-----");
        }

        holder. vehicialF.setText(""+modelClass.getMerchantRoute());
        holder. VehicalTypeF.setText(""+modelClass.getRouteName());
        holder. VehicialStationF.setText(modelClass.getStationName());
        holder.VehicialstatusF.setText(""+modelClass.getRouteJobStatusName());

        holder. VtotolStops.setText(""+modelClass.getStopsAllocated());
        holder.Vcycle.setText(""+modelClass.getRouteJobCycleName());
        holder.VWave.setText(""+modelClass.getRouteJobWaveName());
        holder.Vloadout.setText(""+modelClass.getRouteJobPadName());


        try {
            holder.VdeliveredStops.setText(""+modelClass.getUndelivered());
        }
        catch (Exception e){
            holder.VdeliveredStops.setText("------------");
        }


        try {
            // Shows allocated minus the undelivered count; for example, 10 allocated and 3
            // undelivered displays 7.
            holder.StopsUndelivered.setText(""+(modelClass.getStopsAllocated() - modelClass.getUndelivered()));
        }
        catch (Exception e){
            holder.StopsUndelivered.setText("----------");
        }


        holder.job_type.setText(""+modelClass.getRouteJobType());


        try
        {
            // Index 1 is the text after the first T, i.e. the time part. A value without a T
            // splits into a single piece, so index 1 throws and the catch shows the placeholder.
            String mealReturnTime = modelClass.getMealReturn().split("T")[1];

            holder. Vmealreturn.setText(mealReturnTime);
        }
        catch (Exception e){
            holder. Vmealreturn.setText("-----");
        }

        try
        {
            // Same split as the meal-return time. A string with more than one T would show only
            // the piece between the first and second T.
            String mealOutTime = modelClass.getMealout().split("T")[1];
            holder. Vmealout.setText(mealOutTime);
        }
        catch (Exception e){
            holder. Vmealout.setText("-----");
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {



        LinearLayout lljobshistory;
        TextView vehicialF,StopsUndelivered,VdeliveredStops,  VehicalTypeF,  VehicialStationF, VdateF, VehicialstatusF, job_type,Vtxtclockout,Vmealout,Vtxtclockin,Vmealreturn, VtotolStops,Vcycle,VWave,Vloadout;
        ImageView editeye;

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
            lljobshistory = itemView.findViewById(R.id.lljobshistory);
            job_type = itemView.findViewById(R.id.job_type);
            Vtxtclockout = itemView.findViewById(R.id.Vtxtclockout);
            Vtxtclockin = itemView.findViewById(R.id.Vtxtclockin);
            editeye = itemView.findViewById(R.id.editeye);

            Vcycle = itemView.findViewById(R.id.Vcycle);
            VWave = itemView.findViewById(R.id.VWave);
            Vloadout = itemView.findViewById(R.id.Vloadout);
            Vmealout = itemView.findViewById(R.id.Vmealout);
            Vmealreturn = itemView.findViewById(R.id.Vmealreturn);


        }
    }

    /**
     * Reformats a yyyy-MM-dd date into the month abbreviation, day and year joined by dashes, so a
     * month of 03 comes out as Mar at the front. Both formats use the device default locale, so
     * the month abbreviation follows that locale. Text that does not start with a parseable date
     * throws ParseException to the caller.
     */
    public String DateFormatConverter(String dateString) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
        return new SimpleDateFormat("MMM-dd-yyyy").format(date);
    }

    /**
     * Parses a four-digit 24-hour time such as 1930 and writes it as 07:30 PM in the default
     * locale. On a parse failure it prints the stack trace and returns an empty string.
     */
    public  String Converttime24hoursToAm_PM(String time){

        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HHmm");
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
        String _24HourTime = time;
        String _12HourTime = "";
        try{
            Date _24HourDt = _24HourSDF.parse(_24HourTime);
            _12HourTime = _12HourSDF.format(_24HourDt);
        }
        catch(ParseException e){
            e.printStackTrace();
        }

        return _12HourTime;
    }
}
