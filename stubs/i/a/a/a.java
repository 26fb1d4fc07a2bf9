/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package i.a.a;

public class a {
  /** The remote host of the last profile started. */
  public static String a;
}
