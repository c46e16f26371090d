/*
 * Lists expense statuses in a RecyclerView as a single-choice picker whose taps go to
 * ExpenseActivity through ExpenseStatusListner. The chosen status is kept as an id in a static
 * field rather than a position, so it survives rebinding and later adapter instances. Binding
 * compares each row's id with that field to pick the red or plain style. Each of the three click
 * handlers reports the model, records its id and calls notifyDataSetChanged, so all rows restyle
 * against the new choice.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.ExpenseActivity;
import selvotra.dv.ae.androidApp.callbacks.ExpenseStatusListner;
import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseStatusModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterExpenseStatus extends RecyclerView.Adapter<AdapterExpenseStatus.ViewHolder> {
    Context context;
    List<ExpenseStatusModel> list;
    ExpenseStatusListner expenseStatusListner;
    /**
     * Selected status id, -1 when nothing is chosen, provided no status uses -1 as its id. It is
     * static and never cleared here, so it carries across screens and adapter instances.
     */
    public static int hightightidstatus = -1;
    /**
     * ExpenseActivity is stored as the ExpenseStatusListner, so it must implement that interface;
     * the list is held by reference.
     */
    public AdapterExpenseStatus(Context context, List<ExpenseStatusModel> list, ExpenseActivity expenseActivity) {
        this.context = context;
        this.list = list;
        this.expenseStatusListner = expenseActivity;
    }

    @NonNull
    @Override
    public AdapterExpenseStatus.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_driver_status, parent, false);
        return new AdapterExpenseStatus.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterExpenseStatus.ViewHolder holder, int position) {
        ExpenseStatusModel modelClass = list.get(position);
        holder.statusdriver.setText(modelClass.getExpenseStatusName());

        // The else branch matters because RecyclerView reuses row views: each bind must reset the
        // style, or a recycled row would stay red.
        if (hightightidstatus == modelClass.getExpenseStatusId()) {
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
        } else {
            holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border));
            holder.statusdriver.setTextColor(context.getResources().getColor(R.color.black));

        }
        // Tapping the container, the stroke layout or the text all select the row.
        // notifyDataSetChanged then rebinds every row, which turns the previous choice, say id 2,
        // back to black when id 5 is tapped.
        holder.rlstatus.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // The callback fires before the field is updated, so code inside it still reads
                // the old selection here.
                expenseStatusListner.on_Expense_status_item_click(modelClass);
                hightightidstatus = modelClass.getExpenseStatusId();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });
        holder.relstroke.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                expenseStatusListner.on_Expense_status_item_click(modelClass);
                hightightidstatus = modelClass.getExpenseStatusId();
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });
        holder.statusdriver.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In this handler the id is updated before the callback, so the order differs from
                // the two handlers above.
                hightightidstatus = modelClass.getExpenseStatusId();
                expenseStatusListner.on_Expense_status_item_click(modelClass);
                holder.statusdriver.setTextColor(context.getResources().getColor(R.color.redLight));
                holder.rlstatus.setBackground(context.getResources().getDrawable(R.drawable.table_border_red));
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView statusdriver;
        RelativeLayout rlstatus, relstroke;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusdriver = itemView.findViewById(R.id.statusdriver);
            rlstatus = itemView.findViewById(R.id.rlstatus);
            relstroke = itemView.findViewById(R.id.relstroke);
        }
    }
}
