/*
 * Fills a RecyclerView from Modeldrawer entries, each row showing an icon and a label, and
 * forwards row taps with the model and its position to a Drawerlistner. Rows are told apart only
 * by their exact label text. Rows labelled "Expenses" or "Fines" are hidden. The "Rostering
 * Requests" and "Rescue Requests" rows show a count badge taken from the roast and rescus values
 * passed to the constructor. The first row's label is split at its first "(" and drawn in two
 * colours.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.callbacks.Drawerlistner;
import selvotra.dv.ae.androidApp.model.Modeldrawer;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapterdrawer extends RecyclerView.Adapter<Adapterdrawer.ViewHolder> {
    Context context;
    List<Modeldrawer> list;
    Drawerlistner drawerlistner;
    /**
     * Badge counts are set only in the constructor. A value of 0 or below keeps the badge hidden.
     */
    int roast = 0;
    int rescus = 0;

    /**
     * The MainActivity argument is stored as a Drawerlistner, so that activity has to implement
     * the interface.
     */
    public Adapterdrawer(Context context, List<Modeldrawer> list, MainActivity drawerlistner, int roast, int rescus) {
        this.context = context;
        this.list = list;
        this.drawerlistner = drawerlistner;
        this.roast = roast;
        this.rescus = rescus;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycleri_tem_drawer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Modeldrawer modelClass = list.get(position);
        // Matching is exact and case-sensitive. Only the inner rldrawer layout is set to GONE, so
        // the item still counts in getItemCount and its click target disappears with it.
        if (modelClass.getText().equals("Expenses") || modelClass.getText().equals("Fines")) {
            holder.rldrawer.setVisibility(View.GONE);
        } else holder.rldrawer.setVisibility(View.VISIBLE);
        // The badge is hidden first because holders are recycled. Without this, a badge bound for
        // an earlier row could stay visible on a row that should have none.
        holder.notificationsbadge.setVisibility(View.GONE);
        if (modelClass.getText().equals("Rostering Requests") && roast > 0) {
            holder.notificationsbadge.setVisibility(View.VISIBLE);
            // For example, roast 3 shows the text "3" on the badge.
            holder.notificationsbadge.setText("" + roast);
        }
        if (modelClass.getText().equals("Rescue Requests") && rescus > 0) {
            holder.notificationsbadge.setVisibility(View.VISIBLE);
            holder.notificationsbadge.setText("" + rescus);
        }

        holder.imgdrawer.setImageResource(modelClass.getImg());
        holder.txtdrawer.setText(modelClass.getText());

        // First item: text before "(" in black, the bracketed rest in red
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (position == 0) {
            // Any exception thrown while splitting the label is swallowed, which leaves the plain
            // label set just above.
            try {
                if (modelClass.getText().contains("(")) {
                    // Example: the label "Ab (2)" gives "Ab " in black and "(2)" in red. A label
                    // with no "(" skips this block and keeps its plain text.
                    String text1 = modelClass.getText().substring(0, modelClass.getText().indexOf("("));
                    SpannableString blackSpannable = new SpannableString(text1);
                    blackSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text1.length(), 0);
                    builder.append(blackSpannable);

                    String text2 = modelClass.getText().substring(modelClass.getText().indexOf("("), modelClass.getText().length());
                    SpannableString redSpannable = new SpannableString(text2);
                    redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, text2.length(), 0);
                    builder.append(redSpannable);

                    holder.txtdrawer.setText(builder, TextView.BufferType.SPANNABLE);
                }
            } catch (Exception e) {
            }

        }

        holder.rldrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound, not looked up again at
                // click time.
                drawerlistner.ondraweritemclick(modelClass, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgdrawer;
        TextView txtdrawer;
        TextView notificationsbadge;
        LinearLayout rldrawer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgdrawer = itemView.findViewById(R.id.imgdrawer);
            txtdrawer = itemView.findViewById(R.id.txtdrawer);
            rldrawer = itemView.findViewById(R.id.rldrawer);
            notificationsbadge = itemView.findViewById(R.id.notificationsbadge);
        }
    }
}
