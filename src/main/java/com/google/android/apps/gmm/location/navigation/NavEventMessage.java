package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.protoruntime.ap_2;
import com.google.android.libraries.navigation.internal.protoruntime.cl_2;
import com.google.android.libraries.navigation.internal.protoruntime.ct_2;

public final class NavEventMessage extends ap_2<NavEventMessage, NavEventMessage.NavEventBuilder> implements cl_2 {
    private static volatile ct_2<NavEventMessage> PARSER;
    public static final NavEventMessage DEFAULT_INSTANCE;

    private NavEventMessage() {
    }

    public static final class NavEventBuilder extends ap_2.b_2<NavEventMessage, NavEventBuilder> implements cl_2 {
        NavEventBuilder() {
            super(NavEventMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        NavEventMessage defaultInstance = new NavEventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(NavEventMessage.class, defaultInstance);
    }

    @Override
    protected final Object a(int x, Object x1) {
        switch (x - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 3:
                return new NavEventMessage();
            case 4:
                return new NavEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<NavEventMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NavEventMessage.class) {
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
