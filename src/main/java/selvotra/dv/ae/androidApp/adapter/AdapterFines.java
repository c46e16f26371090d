/*
 * Shows fines as read-only rows in a RecyclerView, one FinesModel per row, using the fines row
 * layout. onBindViewHolder turns the fine date into a display form through DateFormatConverter and
 * writes each text field with a "--" fallback if its getter throws. It also derives vendor and
 * driver payment labels from the payable flags and the linked vendor or payroll id.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.FineActivity;
import selvotra.dv.ae.androidApp.callbacks.FinesListner;
import selvotra.dv.ae.androidApp.model.ApiModels.FinesModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterFines extends RecyclerView.Adapter<AdapterFines.ViewHolder> {
    Context context;
    List<FinesModel> list;
    FinesListner finesListner;

    /**
     * FineActivity is kept as the FinesListner, so it must implement that interface; the list is
     * stored by reference.
     */
    public AdapterFines(Context context, List<FinesModel> list, FineActivity fineActivity) {
        this.context = context;
        this.list = list;
        this.finesListner = fineActivity;
    }

    @NonNull
    @Override
    public AdapterFines.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_fines, parent, false);
        return new AdapterFines.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFines.ViewHolder holder, int position) {
        FinesModel modelClass = list.get(position);
        String finedate = modelClass.getFineDate();
        // Splitting on "T" keeps only the date part of a timestamp such as yyyy-MM-ddThh:mm:ss. A
        // value without "T" passes through whole, and a null date throws here before any field is
        // set.
        String[] parts = finedate.split("T");
        String date = parts[0];
        // A date that does not parse as yyyy-MM-dd is rethrown unchecked out of onBindViewHolder,
        // unlike the fields below, which fall back to "--".
        try {
            holder.dateF.setText(DateFormatConverter(date));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        try {
            holder.vehicialF.setText((modelClass.getPlateNo()));
        } catch (Exception e) {
            holder.vehicialF.setText("--");
        }
        try {
            // String concatenation turns a null amount into the text "null" rather than throwing,
            // so "--" appears only when the getter itself throws; the same holds for the other
            // concatenated fields.
            holder.amountF.setText("" + modelClass.getAmount());
        } catch (Exception e) {
            holder.amountF.setText("--");
        }
        try {
            holder.discountF.setText("" + modelClass.getDiscount());
        } catch (Exception e) {
            holder.discountF.setText("--");
        }
        try {
            holder.payableF.setText("" + modelClass.getAmountPayable());
        } catch (Exception e) {
            holder.payableF.setText("--");
        }

        try {
            holder.referenceF.setText("" + modelClass.getFineRef());
        } catch (Exception e) {
            holder.referenceF.setText("--");
        }
        try {
            holder.typeF.setText("" + modelClass.getFineTypeName());
        } catch (Exception e) {
            holder.typeF.setText("--");
        }
        try {
            holder.statusF.setText("" + modelClass.getFineStatusName());
        } catch (Exception e) {
            holder.statusF.setText("--");
        }
        try {
            holder.commentsF.setText("" + modelClass.getComment());
        } catch (Exception e) {
            holder.commentsF.setText("--");
        }
        boolean isvenderpayable = modelClass.isVendorPayable();
        boolean isdriverpayable = modelClass.isDriverPayable();
        // A vendor-payable fine reads "Paid" once a positive vendor id is linked: vendorId 12
        // gives "Paid" and 0 gives "Unpaid". Fines not payable by the vendor show dashes.
        if (isvenderpayable) {
            if (modelClass.getVendorId() > 0) {
                holder.venderpaidF.setText("Paid");
            } else {
                holder.venderpaidF.setText("Unpaid");
            }
        } else {
            holder.venderpaidF.setText("-----");
        }
        // Driver payment follows the same rule, with a positive payroll id marking the fine as
        // paid and a zero or negative one as unpaid.
        if (isdriverpayable) {
            if (modelClass.getPayrollId() > 0) {
                holder.driverpaidF.setText("Paid");
            } else {
                holder.driverpaidF.setText("Unpaid");
            }
        } else {
            holder.driverpaidF.setText("-----");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateF, vehicialF, amountF, statusF, referenceF, discountF, payableF, venderpaidF, driverpaidF, commentsF, typeF;
        ImageView editF;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateF = itemView.findViewById(R.id.dateF);
            vehicialF = itemView.findViewById(R.id.vehicialF);
            amountF = itemView.findViewById(R.id.amountF);
            statusF = itemView.findViewById(R.id.statusF);
            editF = itemView.findViewById(R.id.editF);
            referenceF = itemView.findViewById(R.id.referenceF);
            discountF = itemView.findViewById(R.id.discountF);
            payableF = itemView.findViewById(R.id.payableF);
            venderpaidF = itemView.findViewById(R.id.venderpaidF);
            driverpaidF = itemView.findViewById(R.id.driverpaidF);
            commentsF = itemView.findViewById(R.id.commentsF);
            typeF = itemView.findViewById(R.id.typeF);
        }
    }

    /**
     * Reformats a yyyy-MM-dd string into MMM-dd-yyyy, writing the month as a short name in the
     * device's default locale. SimpleDateFormat parses leniently by default, so an out-of-range
     * value such as month 13 rolls into the next year instead of throwing.
     */
    public String DateFormatConverter(String dateOriginal) throws ParseException {

        String desiredFormat = "MMM-dd-yyyy";
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date result = originalFormat.parse(dateOriginal);
        SimpleDateFormat resultDateFormat = new SimpleDateFormat(desiredFormat);
        return resultDateFormat.format(result);
    }
}
