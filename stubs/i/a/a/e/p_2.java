/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package i.a.a.e;

import android.content.Context;

import i.a.a.c;

/** Keeps the profile about to be started. */
public class p_2 {
  public static c profile;

  public static void d(Context context, c profile) {
    p_2.profile = profile;
  }
}
