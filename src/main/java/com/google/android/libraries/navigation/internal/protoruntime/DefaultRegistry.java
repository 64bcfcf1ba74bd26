/*
 * Package-private final subclass of DefaultRegistryFactory that adds only an explicit public
 * no-argument constructor.
 */
package com.google.android.libraries.navigation.internal.protoruntime;

final class DefaultRegistry extends DefaultRegistryFactory {
    public DefaultRegistry() {
    }
}
