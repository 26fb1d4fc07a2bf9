/*
 * Shares one static Base64Encoder whose lookup tables the constructor fills.
 */
package p.b.a.a;

public class Base64 {
    /**
     * One encoder, created when this class loads and shared by all callers.
     */
    public static final Base64Encoder encoder = new Base64Encoder();
}
