/*
 * Backs a Spinner of ModelRequestsType items, showing each item's getTypes text in the
 * request_spinner_item layout. The same layout serves both the closed spinner and its drop-down
 * rows. Both view callbacks route through initView, which reuses a recycled view when one is
 * supplied and inflates a new one otherwise.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.model.ModelRequestsType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class AdapterSpinnerRequestType extends ArrayAdapter<ModelRequestsType> {
    public AdapterSpinnerRequestType(Context context, ArrayList<ModelRequestsType> list) {
        // Resource id 0 is passed because getView and getDropDownView are both overridden, so
        // ArrayAdapter never inflates a layout of its own.
        super(context, 0, list);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.request_spinner_item, parent, false
            );
        }
        TextView tvName = convertView.findViewById(R.id.txtrequestspinner);
        ModelRequestsType currentItem = getItem(position);
        // A null item leaves whatever text the recycled view already held.
        if (currentItem != null) {
            tvName.setText(currentItem.getTypes());
        }
        return convertView;
    }
}
