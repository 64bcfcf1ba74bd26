/*
 * Returns, on each get, the transport that the wrapped TransportFactory gives for the fixed name,
 * byte-array payloads, proto encoding and ProtoPayloadTransformer as the converter.
 */
package app.inference;

import inject.Provider;
import transport.Encoding;
import transport.TransportFactory;

public final class ProtoTransportFactory implements Provider {
    public final TransportFactory transportFactory;

    @Override
    public final Object get() {
        TransportFactory factory = this.transportFactory;
        return factory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), ProtoPayloadTransformer.INSTANCE);
    }

    public ProtoTransportFactory(TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }
}
