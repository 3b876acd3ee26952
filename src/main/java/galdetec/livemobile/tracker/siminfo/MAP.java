package galdetec.livemobile.tracker.siminfo;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Grid adapter showing each of the given SIM entry titles in one cell.
 */
public class MAP extends ArrayAdapter<String> {

    public MAP(Context context, String[] values) {
        super(context, android.R.layout.simple_list_item_1, values);
    }
}
