package galdetec.livemobile.tracker;

/**
 * CAUTION: Do not change this file.
 * This class is used for representing data binding meta information.
 */
public class DataBindingInfo {
}
