/*
 * Stand-in for the maker's native Windows registry reader, which can't be had here.
 * It keeps the registry's values in Java's user Preferences (java.util.prefs): a key
 * such as SOFTWARE\Infortrend is the node SOFTWARE/Infortrend, and GetValue returns the
 * named value stored there, or null.
 */
package InforTrend;

import java.util.prefs.Preferences;

public class InforTrend_2 {

  public String GetValue(String key, String valueName) {
    return Preferences.userRoot().node(key.replace('\\', '/')).get(valueName, null);
  }
}
