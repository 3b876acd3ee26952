/*
 * Called with whether the caller may continue after an ad event.
 */
package galdetec.livemobile.tracker.AppopenAds;

public interface adAppOpenListener {

    void afterEventAction(boolean nextActionCanDone);
}
