/*
 * Binds expense records into rows of the recycler_item_expense layout, showing date, plate number,
 * amount, status, type, reference and source. Rows with expense status 2 get the jobs border, and
 * every other status gets the earning border. The date is cut at T and reformatted by
 * DateFormatConverter. The other fields fall back to "--" when reading them throws. Tapping the
 * edit icon hands the row's record to the listener given to the constructor.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.ExpenseActivity;
import selvotra.dv.ae.androidApp.callbacks.ExpenseListner;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseModel;

import android.content.Context;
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

public class AdapterExpense extends RecyclerView.Adapter<AdapterExpense.ViewHolder>{
    Context context;
    ExpenseListner expenseListner;
    List<ExpenseModel> list;

    /**
     * ExpenseActivity is stored as an ExpenseListner, so it must implement that interface.
     */
    public AdapterExpense(Context context, List<ExpenseModel> list, ExpenseActivity expenseListner) {
        this.context = context;
        this.list = list;
        this.expenseListner = expenseListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_expense, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ExpenseModel modelClass = list.get(position);

        // Both branches set a background so that a recycled row from the other status does not
        // keep the wrong border.
        if (modelClass.getExpenseStatusId() == 2){
            holder.llexpense.setBackgroundResource(R.drawable.jobs_screen_border);
        }
        else {
            holder.llexpense.setBackground(context.getDrawable(R.drawable.earning_screen_border));
        }


        // This split runs outside any try, so a null expense date throws straight out of the bind.
        // A value without a T is passed whole to the converter.
        String date = modelClass.getExpenseDate().split("T")[0];
        try {
            holder.dateE.setText(DateFormatConverter(date));
        }
        catch (ParseException e)
        {
            // A date that does not parse as yyyy-MM-dd is rethrown unchecked, which stops binding
            // this row instead of showing a placeholder.
            throw new RuntimeException(e);
        }
        try {
            holder. vehicialE.setText(modelClass.getPlateNo());
        } catch (Exception e) {
            holder.vehicialE.setText("--");
        }

        try {
            holder. amountE.setText(""+modelClass.getAmount());
        } catch (Exception e) {
            holder.amountE.setText("--");
        }

        try {
            holder. statusE.setText(""+modelClass.getExpenseStatusName());
        } catch (Exception e) {
            holder.statusE.setText("--");
        }

        try {
            holder. typeE.setText(""+modelClass.getExpenseTypeName());
        } catch (Exception e) {
            holder.typeE.setText("--");
        }

        try {
            holder. referenceE.setText(""+modelClass.getExpenseRef());
        } catch (Exception e) {
            holder.referenceE.setText("--");
        }

        try {
            holder. sourceE.setText(""+modelClass.getExpenseSourceName());
        } catch (Exception e) {
            holder.sourceE.setText("--");
        }


        holder.editE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the record itself; the adapter starts no screen on its
                // own.
                expenseListner.onexpenseitemclick(modelClass);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView dateE,vehicialE, sourceE, typeE, amountE, referenceE, statusE;

        LinearLayout llexpense;
        ImageView editE;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dateE = itemView.findViewById(R.id.dateE);
            vehicialE = itemView.findViewById(R.id.vehicialE);
            amountE = itemView.findViewById(R.id.amountE);
            statusE = itemView.findViewById(R.id.statusE);
            editE = itemView.findViewById(R.id.editE);
            referenceE = itemView.findViewById(R.id.referenceE);
            typeE = itemView.findViewById(R.id.typeE);
            sourceE = itemView.findViewById(R.id.sourceE);
            llexpense = itemView.findViewById(R.id.llexpense);

        }
    }

    /**
     * Same conversion as in AdapterClockout: yyyy-MM-dd goes in, and the abbreviated month, day
     * and year joined by dashes come out, in the default locale. Parsing reads from the start of
     * the string and ignores trailing text, so only a bad leading date raises ParseException.
     */
    public String DateFormatConverter(String dateString) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
        return new SimpleDateFormat("MMM-dd-yyyy").format(date);
    }
}
