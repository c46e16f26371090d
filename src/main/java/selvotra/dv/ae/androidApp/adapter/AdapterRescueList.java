/*
 * Shows rescue requests in a RecyclerView, one row per ALLRescueRequests entry with date, route
 * type, station and status. Today's date is captured once in yyyy-MM-dd form when the adapter is
 * built. Each bind compares the date half of the row's dispatch time with it to decide whether the
 * edit icon appears. Tapping the edit icon passes the row's model back through ResueListListner,
 * which is the RescueActivity given to the constructor.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.RescueActivity;
import selvotra.dv.ae.androidApp.callbacks.ResueListListner;
import selvotra.dv.ae.androidApp.model.ApiModels.ALLRescueRequests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterRescueList extends RecyclerView.Adapter<AdapterRescueList.ViewHolder> {
    Context context;
    List<ALLRescueRequests> list;
    ResueListListner rescueListListner;
    /**
     * Fixed at construction, so an adapter kept alive past midnight still compares rows against
     * the day it was created.
     */
    String currentdate="";
    public AdapterRescueList(Context context, List<ALLRescueRequests> rescueRequestsModelList, RescueActivity rescueActivity) {
        this.context = context;
        this.list = rescueRequestsModelList;
        this.rescueListListner = rescueActivity;
        // Locale.ENGLISH keeps the digits ASCII, so the string can equal the yyyy-MM-dd date half
        // of a server timestamp.
        SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        currentdate = sdft.format(new Date()).trim();
    }

    @NonNull
    @Override
    public AdapterRescueList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_all_rescue_lists, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRescueList.ViewHolder holder, int position) {
        // Final so the click listener below captures this row's model.
        final ALLRescueRequests modelClass = list.get(position);
        // The dispatch time is expected as date and time joined by "T", and only the date half is
        // used. No try guards this step, so a null dispatch time throws out of the bind.
        String[] parts = modelClass.getDispatchTime().split("T");
        String date = parts[0];
        // The edit icon shows only when the row was dispatched today and its trimmed status is not
        // exactly "Completed" (case-sensitive). Both branches set visibility because holders are
        // recycled and would otherwise keep the previous row's state.
        if (date.equals(currentdate) && !modelClass.getRouteJobStatusName().trim().equals("Completed")){
            holder.editRL.setVisibility(View.VISIBLE);
        }
        else {
            holder.editRL.setVisibility(View.GONE);
        }
        // A date half that does not parse as yyyy-MM-dd is rethrown unchecked and ends the bind.
        try {
            holder.dateRL.setText(""+DateFormatConverter(date));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Each field below falls back to "---" if reading it throws. For example, a null route
        // type fails at trim().
        try {
            holder.typeRL.setText(""+modelClass.getRouteType().trim());
        }
        catch (Exception e){
            holder.typeRL.setText("---");
        }
        try {
            // String concatenation does not throw on null, so a null station name shows as the
            // text "null" rather than the fallback.
            holder.requestsRL.setText(""+modelClass.getStationName());

        }
        catch (Exception e){
            holder.requestsRL.setText("---");

        }
        try {
            holder.statusRL.setText(""+modelClass.getRouteJobStatusName());
        }
        catch (Exception e){
            holder.statusRL.setText("---");

        }

    // A new listener is set on every bind so that it reports the model now shown in this recycled
    // holder.
    holder.editRL.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rescueListListner.onclockRequestListitemclick(modelClass);
        }
    });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (list != null){
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateRL,typeRL,requestsRL,statusRL;
        ImageView editRL;
        RelativeLayout requestsCardRL;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateRL =itemView.findViewById(R.id.dateRL);
            typeRL =itemView.findViewById(R.id.typeRL);
            requestsRL =itemView.findViewById(R.id.requestsRL);
            statusRL =itemView.findViewById(R.id.statusRL);
            editRL =itemView.findViewById(R.id.editRL);
            requestsCardRL =itemView.findViewById(R.id.requestsCardRL);
        }
    }
    /**
     * Reformats yyyy-MM-dd into MMM-dd-yyyy, putting the month abbreviation first. Both formatters
     * use the default locale, so the month name follows the device language. Fresh instances are
     * built on each call, so no formatter state is shared between binds.
     */
    public String DateFormatConverter(String startTime) throws ParseException {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "MMM-dd-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = inputFormat.parse(startTime);
        return outputFormat.format(date);
    }
}
