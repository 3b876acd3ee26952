package galdetec.livemobile.tracker.adpters.locationadapters_window;

import galdetec.livemobile.tracker.R;

/**
 * Shopping categories, in the order of ServicesActivity_window's position switch.
 */
public class ShoppingAdapter_window extends ServicesAdapter_window {

    public ShoppingAdapter_window() {
        super(R.array.shopping_cells);
    }
}
