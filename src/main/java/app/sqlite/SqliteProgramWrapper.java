/*
 * Adapts an Android SQLiteProgram to the SupportSQLiteProgram interface by forwarding each bind,
 * clear and close call, unchanged, to the wrapped program. Indexes pass through as given, so they
 * stay 1-based as the platform expects, and the wrapper holds no state of its own.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

class SqliteProgramWrapper implements SupportSQLiteProgram {
  final private SQLiteProgram program;

  SqliteProgramWrapper(SQLiteProgram sqLiteStatement) {
    program = sqLiteStatement;
  }

  @Override
  public void bindLong(int index, long value) {
    program.bindLong(index, value);
  }

  @Override
  public void bindBlob(int index, byte[] value) {
    program.bindBlob(index, value);
  }

  @Override
  public void bindNull(int index) {
    program.bindNull(index);
  }

  @Override
  public void close() {
    program.close();
  }

  @Override
  public void bindDouble(int index, double value) {
    program.bindDouble(index, value);
  }

  @Override
  public void bindString(int index, String value) {
    program.bindString(index, value);
  }

  @Override
  public void clearBindings() {
    program.clearBindings();
  }
}
