/*
 * Adds the SupportSQLiteStatement execution calls on top of the program adapter, forwarding each
 * one to the Android SQLiteStatement. It keeps its own statement-typed reference to the same
 * object, because the superclass field is private and typed only as a program.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class SqliteStatementWrapper extends SqliteProgramWrapper implements SupportSQLiteStatement {

  final private SQLiteStatement statement;

  SqliteStatementWrapper(SQLiteStatement sqLiteStatement) {
    super(sqLiteStatement);
    this.statement = sqLiteStatement;
  }

  @Override
  public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override
  public long executeInsert() {
    return statement.executeInsert();
  }

  @Override
  public void execute() {
    statement.execute();
  }

  @Override
  public long simpleQueryForLong() {
    return statement.simpleQueryForLong();
  }

  @Override
  public String simpleQueryForString() {
    return statement.simpleQueryForString();
  }
}
