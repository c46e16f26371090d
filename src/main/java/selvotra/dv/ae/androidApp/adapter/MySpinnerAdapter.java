/*
 * Backs a spinner with a fixed String array. Each string is shown in a plain TextView, both in the
 * closed view and in the drop-down list.
 */
package selvotra.dv.ae.androidApp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MySpinnerAdapter extends BaseAdapter {

    private Context context;
    private String[] spinnerItems;

    public MySpinnerAdapter(Context context, String[] spinnerItems) {
        this.context = context;
        this.spinnerItems = spinnerItems;
    }

    @Override
    public int getCount() {
        return spinnerItems.length;
    }

    @Override
    public Object getItem(int position) {
        return spinnerItems[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the array index, so duplicate strings still get distinct ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call, and convertView is not reused. getDropDownView
        // works the same way.
        TextView textView = new TextView(context);
        textView.setText(spinnerItems[position]);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setText(spinnerItems[position]);
        return textView;
    }
}
