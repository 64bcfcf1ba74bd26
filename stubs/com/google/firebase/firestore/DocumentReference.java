// Stands in for Cloud Firestore's document reference (see FirebaseFirestore): reads, writes and deletes the document
// held in memory; each answer is a completed Task of Play services' tasks library.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = firestore.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(data == null ? null : new LinkedHashMap<>(data)));
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.documents.put(path, new LinkedHashMap<>(data));
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.documents.remove(path);
        return Tasks.forResult(null);
    }
}
