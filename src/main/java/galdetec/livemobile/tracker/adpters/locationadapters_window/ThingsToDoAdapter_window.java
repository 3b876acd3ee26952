package galdetec.livemobile.tracker.adpters.locationadapters_window;

import galdetec.livemobile.tracker.R;

/**
 * Things-to-do categories, in the order of ServicesActivity_window's position switch.
 */
public class ThingsToDoAdapter_window extends ServicesAdapter_window {

    public ThingsToDoAdapter_window() {
        super(R.array.things_to_do_cells);
    }
}
