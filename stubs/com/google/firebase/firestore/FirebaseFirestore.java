// Stands in for Cloud Firestore (not served by any registry here): a small working replacement that holds the
// documents in this process's memory. The app reads the rider's ClusterInfo document; the web API replacement
// (stubs/server/DeviceApi) writes and removes it as the real back end syncs it.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** The documents by their path ("collection/document"). */
    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
