/*
 * Shows vehicle handover records, one row per VehicialModel. Each row holds the handover and
 * creation timestamps, station, handover type, plate number, the handing and receiving employees,
 * and comments. Each timestamp is split at "T", and its halves go through the two helpers: the
 * date becomes dd-MMM-yyyy and the time becomes 12-hour hh:mm a. The halves are then joined with a
 * space. Text fields are read inside their own try blocks, so a failure on one falls back to
 * dashes without aborting the rest of the row.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.callbacks.ClockInListner;
import selvotra.dv.ae.androidApp.model.ApiModels.VehicialModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterVehicial extends RecyclerView.Adapter<AdapterVehicial.ViewHolder> {
    Context context;
    List<VehicialModel> list;
    ClockInListner clockInListner;
    public AdapterVehicial(Context context, List<VehicialModel> vehicialModelList) {
        this.context = context;
        this.list = vehicialModelList;
    }

    @NonNull
    @Override
    public AdapterVehicial.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_vehicial, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterVehicial.ViewHolder holder, int position) {
        final VehicialModel modelClass = list.get(position);
        // Both halves are needed. A timestamp without "T" leaves a single element, so parts[1]
        // throws ArrayIndexOutOfBoundsException. This try catches only ParseException, so that
        // exception escapes the bind.
        try {
            String[] parts = modelClass.getHandOverdateTime().split("T");
            String date = parts[0];
            String time = parts[1];
            // For example, a time half of "14:05:00" becomes "02:05 PM" in an English locale. A
            // time the helper cannot parse becomes an empty string, leaving a trailing space after
            // the date.
            holder.dateV.setText(DateFormatConverter(date)+" "+Converttime24hoursToAm_PM(time));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        try {
            // Same handling as the handover time, applied to the creation timestamp.
            String[] parts = modelClass.getCreatedOn().split("T");
            String date = parts[0];
            String time = parts[1];
            holder.created_on_V.setText(DateFormatConverter(date)+" "+Converttime24hoursToAm_PM(time));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // These catches fire only if the getter itself throws. setText accepts null, so a null
        // station shows as empty text, not dashes.
        try {
            holder.stationV.setText(modelClass.getStationName());
        }
        catch (Exception e){
            holder.stationV.setText("------");
        }
        try {
            holder.type_V.setText(modelClass.getHandoverTypeName());
        }
        catch (Exception e){
            holder.type_V.setText("------");
        }
        try {
            holder.plate_number_v.setText(modelClass.getVehicleNo());
        }
        catch (Exception e){
            holder.plate_number_v.setText("------");
        }
        try {
            holder.from_driver_v.setText(modelClass.getFromEmployeeName());
        }
        catch (Exception e){
            holder.from_driver_v.setText("------");
        }
        try {
            // A null receiver name throws at isEmpty and lands in the catch, so both null and
            // empty names show dashes. A name of only spaces is shown as is.
            if (!modelClass.getToEmployeeName().isEmpty()) {
                holder.to_driver_v.setText(""+modelClass.getToEmployeeName());
            }
            else {
                holder.to_driver_v.setText("------");
            }
        }
        catch (Exception e){
            holder.to_driver_v.setText("------");
        }
        try {
            // Null is tested first so that isEmpty is never called on null.
            if (modelClass.getComments()==null||modelClass.getComments().isEmpty()){
                holder.comments_v.setText("------");

            }
            else {
                holder.comments_v.setText(""+modelClass.getComments());

            }
        }
        catch (Exception ignored){

        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null list throws here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateV,created_on_V,type_V,stationV,plate_number_v,from_driver_v,to_driver_v,comments_v;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateV=itemView.findViewById(R.id.dateV);
            created_on_V=itemView.findViewById(R.id.created_on_V);
            type_V=itemView.findViewById(R.id.type_V);
            stationV=itemView.findViewById(R.id.stationV);
            plate_number_v=itemView.findViewById(R.id.plate_number_v);
            from_driver_v=itemView.findViewById(R.id.from_driver_v);
            to_driver_v=itemView.findViewById(R.id.to_driver_v);
            comments_v=itemView.findViewById(R.id.comments_v);
        }
    }
    /**
     * Turns yyyy-MM-dd into day-first dd-MMM-yyyy with a default-locale month abbreviation.
     * SimpleDateFormat parses leniently by default, so an out-of-range month or day rolls into the
     * next period instead of failing.
     */
    public String DateFormatConverter(String startTime) throws ParseException {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = inputFormat.parse(startTime);
        return outputFormat.format(date);
    }
    /**
     * Turns HH:mm:ss into hh:mm a. parse(String) ignores text after a match, so a value with
     * fractional seconds still converts. On failure it prints the stack trace and returns an empty
     * string instead of throwing.
     */
    public String Converttime24hoursToAm_PM(String startTime){
        String finalDateString = "";
        SimpleDateFormat f24Format = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat actualformat = new SimpleDateFormat("hh:mm a");
        try {
            Date date2 = f24Format.parse(startTime);
            finalDateString = actualformat.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDateString;
    }
}
