/*
 * Shows driver requests, one row per AllRequestDriverModel, with the rostering date, route name,
 * station name and a status text. The constructor captures today's date once as a yyyyMMdd string.
 * Each bind compares the row's rostering day against it to show or hide the edit icon. Taps on the
 * edit icon and on the card go to two different RequestsListner callbacks, and both receive the
 * bound model.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.RequestActivity;
import selvotra.dv.ae.androidApp.callbacks.RequestsListner;
import selvotra.dv.ae.androidApp.model.ApiModels.AllRequestDriverModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterRequests extends RecyclerView.Adapter<AdapterRequests.ViewHolder> {
    Context context;
    List<AllRequestDriverModel> list;
    RequestsListner requestsListner;
    /**
     * Today's date in yyyyMMdd form, fixed when the adapter is built; a list left open past
     * midnight keeps comparing against the earlier day.
     */
    String currentdate ="";

    public AdapterRequests(Context context, List<AllRequestDriverModel> list, RequestActivity requestsListner) {
        this.context = context;
        this.list = list;
        this.requestsListner = requestsListner;
        currentdate  = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        currentdate = currentdate.trim();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_requests, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AllRequestDriverModel modelClass = list.get(position);
        // The part before the first T is the yyyy-MM-dd date; removing the hyphens gives the same
        // eight-digit yyyyMMdd shape as currentdate.
        String rosteringDate= modelClass.getRosteringDate().split("T")[0];
        String date=rosteringDate.replaceAll("-","") ;
        // Both values are fixed-width year, month and day digits, so integer order equals calendar
        // order and the less-than test picks out past days.
        int rosteringDay = Integer.valueOf(date);
        int currentDatee = Integer.valueOf(currentdate);
        // Editing is only offered for today or later
        if (rosteringDay<=currentDatee&&!(date.equals(currentdate))){
            holder.editR.setVisibility(View.GONE);
        }
        else {
            holder.editR.setVisibility(View.VISIBLE);
        }
        try {
            holder.dateR.setText(DateFormatConverter(rosteringDate));

        } catch (ParseException e) {
            // A rostering date that fails to parse is rethrown unchecked, so the bind fails
            // instead of showing a placeholder as the other fields do.
            throw new RuntimeException(e);
        }
        try {
            holder.typeR.setText(modelClass.getRouteName()+"");

        }
        catch (Exception ex){
            holder.typeR.setText("---");
            ex.printStackTrace();
        }
        try {
            holder.requestsR.setText(modelClass.getStationName()+"");
        }
        catch (Exception ex){
            holder.requestsR.setText("---");
            ex.printStackTrace();

        }
        try {
            holder.statusR.setText(""+modelClass.getRDSNam());
        }
        catch (Exception ex){
            holder.statusR.setText("---");
            ex.printStackTrace();
        }
        holder.editR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestsListner.onrequests_pensil_itemclick(modelClass);
            }
        });
        holder.requestsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestsListner.onrequestsitemclick(modelClass);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateR,typeR,requestsR,statusR;
        RelativeLayout requestsCard;
        ImageView editR;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateR = itemView.findViewById(R.id.dateR);
            typeR = itemView.findViewById(R.id.typeR);
            requestsR = itemView.findViewById(R.id.requestsR);
            statusR=itemView.findViewById(R.id.statusR);
            editR=itemView.findViewById(R.id.editR);
            requestsCard=itemView.findViewById(R.id.requestsCard);

        }
    }

    /**
     * Reformats yyyy-MM-dd as abbreviated month, day and year joined by hyphens, with the month
     * name in the default locale; a string that does not start with that pattern throws
     * ParseException.
     */
    public String DateFormatConverter(String datee) throws ParseException {
        Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(datee);
        DateFormat dateFormat = new SimpleDateFormat("MMM-dd-yyyy");
        return dateFormat.format(date1);
    }
}
