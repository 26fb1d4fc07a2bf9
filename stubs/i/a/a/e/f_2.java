/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package i.a.a.e;

import android.content.Context;

import i.a.a.c;

/** Starts a profile: the tunnel is up at once. */
public class f_2 {
  public static void P(c profile, Context context) {
    l_2 tunnel = new l_2(context.getApplicationContext());
    l_2.j = tunnel;
    l_2.i_3 = tunnel;
    de.blinkt.openvpn.core.OpenVPNService.updateState(tunnel.context, "CONNECTED", i.a.a.a.a);
  }
}
