/*
 * Holds one integer constant, _all, whose value is zero.
 */
package galdetec.livemobile.tracker;

public class BR {
  public static final int _all = 0;
}
