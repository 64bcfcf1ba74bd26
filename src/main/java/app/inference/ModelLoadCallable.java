/*
 * Wraps a model name in a Callable so the work can be submitted to an executor. call forwards the
 * stored name and returns whatever that call returns.
 */
package app.inference;

import java.util.concurrent.Callable;

public final class ModelLoadCallable implements Callable {
  public final String modelName;

  public ModelLoadCallable(String modelName) {
    this.modelName = modelName;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    String name = this.modelName;
    return x8.p.a().b(name);
  }
}
