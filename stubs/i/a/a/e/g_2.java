/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package i.a.a.e;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/** Writes the VPN log: message 102 opens vpnlog.txt in the given directory, 103 writes a line. */
public class g_2 extends Handler {
  static final int OPEN = 102;
  static final int WRITE = 103;

  private Writer writer;

  public g_2(Looper looper) {
    super(looper);
  }

  @Override
  public void handleMessage(Message msg) {
    try {
      if (msg.what == OPEN) {
        writer = new FileWriter(new File((File) msg.obj, "vpnlog.txt"), true);
      } else if (msg.what == WRITE && writer != null) {
        writer.write(msg.obj + "\n");
        writer.flush();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
