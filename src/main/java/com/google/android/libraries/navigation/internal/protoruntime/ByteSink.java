/*
 * Abstract target that receives length bytes of buf starting at offset and may throw IOException.
 */
package com.google.android.libraries.navigation.internal.protoruntime;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(byte[] buf, int offset, int length) throws IOException;
}
