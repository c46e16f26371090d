/*
 * Displays image sources in a RecyclerView. Each string is passed to Glide's load(String) and
 * drawn into the row's ImageView, which is turned a quarter turn clockwise first.
 */
package selvotra.dv.ae.androidApp.adapter;

import selvotra.dv.ae.androidApp.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterViewClockImages extends RecyclerView.Adapter<AdapterViewClockImages.ViewHolder> {
    Context context;
    ArrayList<String> list;
    public AdapterViewClockImages(Context context, ArrayList<String> images) {
        this.context = context;
        this.list = images;
    }

    @NonNull
    @Override
    public AdapterViewClockImages.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_view_images, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewClockImages.ViewHolder holder, int position) {
                // setRotation sets an absolute angle on the view, not the bitmap. Reapplying 90
                // degrees on every bind therefore never accumulates.
                holder.imgbeanbag.setRotation(+90);
        // Glide ties the request to the context's lifecycle, and loading into a recycled ImageView
        // replaces any earlier request for that view.
        Glide.with(context).load(list.get(position)).into(holder.imgbeanbag);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null list throws here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgbeanbag;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgbeanbag =itemView.findViewById(R.id.imgbeanbag);
        }
    }
}
