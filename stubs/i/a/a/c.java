/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package i.a.a;

import android.content.Context;

/** A VPN profile. */
public class c {
  /** The connections, one per remote line. */
  public b[] R = new b[0];
  /** The profile's name. */
  public String c_3;
  /** The package allowed to use it. */
  public String W;
  /** User name. */
  public String x;
  /** Password. */
  public String w;

  /** R.string.no_error_found when a connection has a host, else the id of what is missing. */
  public int a(Context context) {
    for (b connection : R) {
      if (connection.b != null && !connection.b.isEmpty()) {
        return com.velmero.vpn.R.string.no_error_found;
      }
    }
    return com.velmero.vpn.R.string.no_remote_defined;
  }
}
