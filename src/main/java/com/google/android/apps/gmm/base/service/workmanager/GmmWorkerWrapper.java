/*
 * ListenableWorker subclass whose protected constructor passes null for both superclass arguments;
 * the static logger is tagged with this class's path.
 */
package com.google.android.apps.gmm.base.service.workmanager;

import androidx.work.ListenableWorker;

import com.google.android.libraries.navigation.internal.logging.MetaDataInfo;

public class GmmWorkerWrapper extends ListenableWorker {
    private static final MetaDataInfo logger = MetaDataInfo.create("com/google/android/apps/gmm/base/service/workmanager/GmmWorkerWrapper");

    @Override
    public final void m() {
        throw null;
    }

    protected GmmWorkerWrapper() {
        super(null, null);
    }
}
