/*
 * Shows a list of ModelFlues values in a RecyclerView, one row per list entry, each row inflated
 * from recycler_item_flues_expense. Binding writes the entry's value into the row's text. It also
 * wires the row's eye icon so that a tap hands that same entry to the FuelListner passed in at
 * construction.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.callbacks.FuelListner;
import selvotra.dv.ae.androidApp.model.ModelFlues;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterFlues extends RecyclerView.Adapter<AdapterFlues.ViewHolder> {
    Context context;
    List<ModelFlues> list;
    FuelListner fuelListner;

    public AdapterFlues(Context context, List<ModelFlues> list, FuelListner fuelListner) {
        this.context = context;
        this.list = list;
        this.fuelListner = fuelListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_flues_expense, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModelFlues modelClass = list.get(position);
        // Concatenating with an empty string turns whatever getValue returns into text, so a
        // number shows as its decimal string.
        holder.valueflues.setText(""+modelClass.getValue());
        // A fresh listener is set on every bind because recycled holders move between positions;
        // the captured modelClass ties the tap to the entry bound last.
        holder.eyeflue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fuelListner.onfuelitemclick(modelClass);
            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView valueflues;
        ImageView eyeflue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            valueflues = itemView.findViewById(R.id.valueflues);
            eyeflue = itemView.findViewById(R.id.eyeflue);
        }
    }
}
