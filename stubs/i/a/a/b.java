/* Stand-in for the OpenVPN library (not served; the tunnel is a device this machine lacks): only the names the app calls. */
package i.a.a;

/** One connection of a profile. */
public class b {
  /** The server's host. */
  public String b;
}
