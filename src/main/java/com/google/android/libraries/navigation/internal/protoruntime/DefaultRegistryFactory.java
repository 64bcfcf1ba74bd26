/*
 * Factory whose final newRegistry hands out a new MessageFieldLookup on every call.
 */
package com.google.android.libraries.navigation.internal.protoruntime;

public class DefaultRegistryFactory extends RegistryFactoryBase {

    @Override
    protected final Registry2 newRegistry() {
        return new MessageFieldLookup();
    }
}
