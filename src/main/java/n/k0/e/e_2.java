/*
 * Static lookup tables that map an enum constant's ordinal to a small case number; ordinals never
 * set stay 0. The proxy-type table is sized from Proxy.Type, while the error-code table is fixed
 * at 11.
 */
package n.k0.e;

import java.net.Proxy;

public final class e_2 {
    public static final int[] $SwitchMap$java$net$Proxy$Type = new int[Proxy.Type.values().length];
    public static final int[] $SwitchMap$okhttp3$internal$http2$ErrorCode;

    static {
        $SwitchMap$java$net$Proxy$Type[Proxy.Type.DIRECT.ordinal()] = 1;
        $SwitchMap$java$net$Proxy$Type[Proxy.Type.HTTP.ordinal()] = 2;
        okhttp3.internal.http2.ErrorCode.values();
        $SwitchMap$okhttp3$internal$http2$ErrorCode = new int[11];
        $SwitchMap$okhttp3$internal$http2$ErrorCode[4] = 1;
        $SwitchMap$okhttp3$internal$http2$ErrorCode[5] = 2;
    }
}
