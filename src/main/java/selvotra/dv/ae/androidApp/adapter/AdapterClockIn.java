/*
 * Binds a list of clock-in records into rows of the recycler_item_clockin layout, showing the
 * date, the time without seconds, the status name and the station for each record. The list is
 * held by reference, so the row count follows whatever the caller does to that list before the
 * adapter is notified. Each bound row wires two taps. The time text hands the row's record to the
 * listener passed in. The eye icon opens ViewClockPunchActivity with the record's DCP id under the
 * extra key "dcpid".
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.ClockInActivity;
import selvotra.dv.ae.androidApp.activities.ViewClockPunchActivity;
import selvotra.dv.ae.androidApp.callbacks.ClockInListner;
import selvotra.dv.ae.androidApp.model.ApiModels.GetAllClockInModel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AdapterClockIn extends RecyclerView.Adapter<AdapterClockIn.ViewHolder>{

    Context context;
    ClockInListner clockInListner;
    List<GetAllClockInModel> list;

    /**
     * The listener parameter is typed as ClockInActivity but stored as a ClockInListner, which
     * compiles only because that activity implements the interface. The same object is notified on
     * every time tap.
     */
    public AdapterClockIn(Context context, List<GetAllClockInModel> list,  ClockInActivity ClockInListner) {
        this.context = context;
        this.list = list;
        this.clockInListner = ClockInListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_clockin, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GetAllClockInModel modelClass = list.get(position);

        // Keeps the part before the first T of an ISO-style timestamp, so a value without a T is
        // shown whole. A null date throws here, because nothing catches it.
        String date = modelClass.getClockDate().split("T")[0];

        holder.date.setText(date);

        holder.time.setText(dropSeconds(modelClass.getClockInTime()));
        holder.status.setText(modelClass.getDCIStatusName());
        holder.station.setText(modelClass.getStationName());
        holder.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // modelClass is captured on each bind, so a recycled holder gets a new listener
                // that always reports the record it currently shows.
                clockInListner.onclockitemclick(modelClass);
            }
        });
        holder.eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ViewClockPunchActivity.class);
                // Passes the id under the key "dcpid"; the receiving activity must read the same
                // key.
                intent.putExtra("dcpid",modelClass.getDCPId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView date, time, status, station;
        ImageView eye;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            station = itemView.findViewById(R.id.station);
            status = itemView.findViewById(R.id.status);
            eye = itemView.findViewById(R.id.eye);

        }
    }

    /**
     * Reads a 12-hour time with seconds and an English AM/PM marker and writes it without
     * seconds. For example, "07:45:30 PM" becomes "07:45 PM". Input in any other shape fails to parse and
     * yields an empty string instead of throwing.
     */
    public static String dropSeconds(String time) {
        String convertedTime;

        try {
            SimpleDateFormat readFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
            SimpleDateFormat writeFormat = new SimpleDateFormat("hh:mm a");
            // Only ParseException is caught, so a null time still throws out of this method.
            convertedTime = writeFormat.format(readFormat.parse(time));
            System.out.println("convertedTime : " + convertedTime);
        } catch (ParseException e) {
            e.printStackTrace();
            convertedTime = "";
        }
        return convertedTime;
    }
}
