/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package i.a.a.e;

import android.content.Context;

/** The running tunnel: j and i_3 are set while one is up, null otherwise. */
public class l_2 {
  public static l_2 j;
  public static l_2 i_3;

  final Context context;

  l_2(Context context) {
    this.context = context;
  }

  /** Takes the tunnel down. */
  public void a3() {
    de.blinkt.openvpn.core.OpenVPNService.updateState(context, "DISCONNECTED", "");
  }

  /** Releases the tunnel. */
  public void destroy() {
    j = null;
    i_3 = null;
  }
}
