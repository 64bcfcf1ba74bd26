package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.protoruntime.ap_2;
import com.google.android.libraries.navigation.internal.protoruntime.cl_2;
import com.google.android.libraries.navigation.internal.protoruntime.ct_2;

public final class EmptyProto extends ap_2<EmptyProto, EmptyProto.Builder>
        implements cl_2 {
    private static volatile ct_2<EmptyProto> parser;

    public static final EmptyProto DEFAULT_INSTANCE = new EmptyProto();

    static {
        ap_2.a(EmptyProto.class, DEFAULT_INSTANCE);
    }

    private EmptyProto() {
    }

    @Override
    protected final Object a(int op, Object arg) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[0];
                return ap_2.a(
                        DEFAULT_INSTANCE, "\u0001\0", objects);
            }
            case 3:
                return new EmptyProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ct_2<EmptyProto> parser = EmptyProto.parser;
                if (parser == null) {
                    synchronized (EmptyProto.class) {
                        parser = EmptyProto.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            EmptyProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ap_2.b_2<EmptyProto, Builder>
            implements cl_2 {
        Builder() {
            super(EmptyProto.DEFAULT_INSTANCE);
        }
    }
}
