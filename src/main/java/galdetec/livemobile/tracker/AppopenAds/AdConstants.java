package galdetec.livemobile.tracker.AppopenAds;

/**
 * Shared mutable ad settings, read again on every app open ad request.
 */
public class AdConstants {

    // When set, ad requests ask for non-personalized ads ("npa")
    public static boolean npaflag = false;


}
