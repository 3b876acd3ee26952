/*
 * labels stays empty until the adapter is attached to a RecyclerView, when the string array chosen
 * by the constructor is loaded. Subclasses pick a different array through the protected
 * constructor, and both the count and each cell's text come from that array.
 */
package galdetec.livemobile.tracker.adpters.locationadapters_window;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galdetec.livemobile.tracker.R;

/**
 * Grid of place categories, one location_cell (icon and label) each, labelled from a string
 * array in the order of ServicesActivity_window's position switch.
 */
public class ServicesAdapter_window extends RecyclerView.Adapter<ServicesAdapter_window.CellHolder> {
    private final int labelsId;
    /**
     * Empty before attachment, so getItemCount reports zero and no cell is bound too early.
     */
    private String[] labels = new String[0];

    public ServicesAdapter_window() {
        this(R.array.services_cells);
    }

    protected ServicesAdapter_window(int labelsId) {
        this.labelsId = labelsId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Resources come from the RecyclerView because the adapter holds no Context of its own.
        labels = recyclerView.getResources().getStringArray(labelsId);
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_cell, parent, false);
        return new CellHolder(view);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        // Position indexes the array directly, so the cell order is the array's order.
        holder.label.setText(labels[position]);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public CellHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.cell_label);
        }
    }
}
