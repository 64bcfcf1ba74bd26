/*
 * Deletes two saved parameter files from the app's internal files directory each time clean runs.
 * One file has a fixed name, and the other's name ends with the app's package name.
 */
package com.google.android.libraries.navigation.internal.cleanup;

import android.content.Context;

import com.google.android.libraries.navigation.internal.data.DataCleaner;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.io.File;

/**
 * Deletes the saved client parameter files from the app's files directory.
 */
public final class SavedDataCleaner implements DataCleaner {

  private static final String TAG = "a";

  @Override
  public final void clean(Context context) {
    // The second file name is a fixed prefix joined to the package name, so it differs from app to
    // app.
    String filesDir = context.getFilesDir().getAbsolutePath();
    deleteFile(filesDir, "SavedClientParameters.data.cs");
    deleteFile(
        filesDir, "DATA_ServerControlledParametersManager.data.v1." + context.getPackageName());
  }

  private static final void deleteFile(String filesDir, String path) {
    Logger.log(TAG, 4);
    // File.delete returns false instead of throwing when the file is absent or cannot be removed,
    // so a missing file is no error here; the result only picks which log call runs.
    boolean result = new File(filesDir, path).delete();
    if (result) {
      Logger.log(TAG, 4);
    } else {
      Logger.log(TAG, 4);
    }
  }

}
