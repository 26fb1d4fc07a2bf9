package p.b.a.a;

public class a {
    /**
     * One encoder, created when this class loads and shared by all callers.
     */
    public static final b a = new b();
}
