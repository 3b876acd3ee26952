/*
 * Every touch the RecyclerView offers first passes through onInterceptTouchEvent, which records
 * that RecyclerView and, when the touch lies over a cell, feeds it to a GestureDetector; a
 * completed tap makes the detector return true, and the cell's position goes to onClick. A long
 * press is reported by the detector's own callback, which finds the cell through the RecyclerView
 * recorded last.
 */
package galdetec.livemobile.tracker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's cells into ClickListener calls with the cell's
 * adapter position. The cells are found in the RecyclerView the touch arrives on, so the one
 * given to the constructor may be null.
 */
public class RecyclerItemClickListener_window implements RecyclerView.OnItemTouchListener {
    private ClickListener clickListener;
    private GestureDetector gestureDetector;
    private RecyclerView touchedView;

    public RecyclerItemClickListener_window(Context context, RecyclerView recyclerView, ClickListener clickListener) {
        this.clickListener = clickListener;
        touchedView = recyclerView;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true when the finger lifts is what makes gestureDetector.onTouchEvent
                // report a tap, so onInterceptTouchEvent can fire onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = touchedView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerItemClickListener_window.this.clickListener.onLongClick(child, touchedView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Recorded before the detector sees the event, so a long press looks up the RecyclerView
        // actually being touched.
        touchedView = rv;
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Never claiming the gesture keeps scrolling working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
