/*
 * Lists wallet transactions, one row per WalletTransactionModel, with creation date and time,
 * previous balance, transaction amount, resulting balance and comment. The creation timestamp is
 * split at "T". The date half becomes dd-MMM-yyyy and the time half becomes hh:mm a through the
 * two helpers. Amounts and the comment are shown through string concatenation, so any null value
 * appears as the word "null".
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.model.ApiModels.WalletTransactionModel;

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

public class AdapterWalletTranstionHistory extends RecyclerView.Adapter<AdapterWalletTranstionHistory.ViewHolder> {
    Context context;
    List<WalletTransactionModel> list;
    public AdapterWalletTranstionHistory(Context context, List<WalletTransactionModel> transactionModels) {
        this.context = context;
        this.list = transactionModels;
    }
    @NonNull
    @Override
    public AdapterWalletTranstionHistory.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_wallet_transtion_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterWalletTranstionHistory.ViewHolder holder, int position) {
        final WalletTransactionModel modelClass = list.get(position);
        // No try guards this split. A null creation time, or one without "T", throws out of the
        // bind.
        String[] parts = modelClass.getCreatedOn().split("T");
        String date = parts[0];
        String time = parts[1];
        // A time that fails to parse gives an empty string here rather than an exception.
        holder.timeTW.setText(""+Converttime24hoursToAm_PM(time));
        try {
            // A date half that fails to parse is rethrown unchecked and ends the bind.
            holder.dateTW.setText(""+DateFormatConverter(date));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Prefixing with "" makes the argument a String, so a numeric amount goes to
        // setText(CharSequence). setText(int) would treat it as a string resource id. The trailing
        // "" adds nothing.
        holder.txtpreviousbalance.setText(""+modelClass.getPreviousAmount()+"");
        holder.txttranstionamount.setText(""+modelClass.getTransactionAmount());
        holder.txtbalance.setText(""+modelClass.getBalanceAmount());
        holder.txtcomments.setText(""+modelClass.getComment());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtpreviousbalance,txttranstionamount,txtbalance,txtcomments,dateTW,timeTW;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtpreviousbalance=itemView.findViewById(R.id.txtpreviousbalance);
            txttranstionamount=itemView.findViewById(R.id.txttranstionamount);
            txtbalance=itemView.findViewById(R.id.txtbalance);
            txtcomments=itemView.findViewById(R.id.txtcomments);
            dateTW=itemView.findViewById(R.id.dateTW);
            timeTW=itemView.findViewById(R.id.timeTW);
        }
    }
    /**
     * Same conversion as in the vehicle adapter: yyyy-MM-dd becomes dd-MMM-yyyy, with the month
     * name in the default locale.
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
     * HH:mm:ss becomes hh:mm a, so "09:30:00" gives "09:30 AM" in an English locale. A parse
     * failure logs the stack trace and yields an empty string.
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
