/*
 * Returns, on each get, the transport that the wrapped TransportFactory gives for the fixed name,
 * byte-array payloads, json encoding and JsonPayloadTransformer as the converter.
 */
package app.inference;

import inject.Provider;
import transport.Encoding;
import transport.TransportFactory;

public final class JsonTransportFactory implements Provider {
    public final TransportFactory transportFactory;

    @Override
    public final Object get() {
        TransportFactory factory = this.transportFactory;
        return factory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), JsonPayloadTransformer.INSTANCE);
    }

    public JsonTransportFactory(TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }
}
