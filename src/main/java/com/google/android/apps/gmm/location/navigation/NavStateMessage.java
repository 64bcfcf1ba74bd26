package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.protoruntime.ap_2;
import com.google.android.libraries.navigation.internal.protoruntime.cl_2;
import com.google.android.libraries.navigation.internal.protoruntime.ct_2;

public final class NavStateMessage extends ap_2<NavStateMessage, NavStateMessage.NavStateBuilder> implements cl_2 {
    private static volatile ct_2<NavStateMessage> PARSER;
    public static final NavStateMessage DEFAULT_INSTANCE;

    private NavStateMessage() {
    }

    public static final class NavStateBuilder extends ap_2.b_2<NavStateMessage, NavStateBuilder> implements cl_2 {
        NavStateBuilder() {
            super(NavStateMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        NavStateMessage navStateMessage = new NavStateMessage();
        DEFAULT_INSTANCE = navStateMessage;
        ap_2.a(NavStateMessage.class, navStateMessage);
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 3:
                return new NavStateMessage();
            case 4:
                return new NavStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<NavStateMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NavStateMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
