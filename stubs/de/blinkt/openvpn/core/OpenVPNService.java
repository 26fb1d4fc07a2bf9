/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import i.a.a.e.r;

public class OpenVPNService {
  private static String status = "";

  /** The tunnel's current state; "" before any tunnel. */
  public static String getStatus() {
    return status;
  }

  /** Sets the state, writes it to the log and broadcasts it as "connectionState". */
  public static void updateState(Context context, String state, String ip) {
    status = state;
    r.write(state + " " + ip);
    // Duration, last packet and byte counts are fixed placeholder values here, where the library
    // reports live traffic figures.
    Intent intent = new Intent("connectionState")
        .putExtra("state", state)
        .putExtra("duration", "00:00:00")
        .putExtra("lastPacketReceive", "0")
        .putExtra("byteIn", "0 B")
        .putExtra("byteOut", "0 B")
        .putExtra("ip", ip)
        .putExtra("time", System.currentTimeMillis());
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}
