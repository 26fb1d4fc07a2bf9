/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package i.a.a.e;

import android.os.HandlerThread;

/** The log writer's thread and handler. */
public class r {
  public static HandlerThread i_3;
  public static g_2 q;

  /** Hands a status line to the log writer, when one runs. */
  public static void write(String line) {
    g_2 handler = q;
    if (handler != null) {
      handler.obtainMessage(g_2.WRITE, line).sendToTarget();
    }
  }
}
