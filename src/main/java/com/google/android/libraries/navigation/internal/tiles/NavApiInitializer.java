package com.google.android.libraries.navigation.internal.tiles;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.StrictMode;

import com.google.android.libraries.navigation.environment.NavApiEnvironmentManager;
import com.google.android.libraries.navigation.internal.factory.EnvironmentFactory;
import com.google.android.libraries.navigation.internal.marker.NavApiOptions;
import com.google.android.libraries.navigation.internal.marker.NavContext;
import com.google.android.libraries.navigation.internal.marker.ShutdownCallback;
import com.google.android.libraries.navigation.internal.platform.PlatformHooks;
import com.google.android.libraries.navigation.internal.runtime.NavEnvironment;
import com.google.android.libraries.navigation.internal.util.ApplicationUtils;
import com.google.android.libraries.navigation.internal.util.Checks;
import com.google.android.libraries.navigation.internal.util.StrictModeHelper;
import com.google.android.libraries.navigation.internal.wrapper.ApiWrapper;

/**
 * The class handles loading the NavApi implementation and providing access to the related shared
 * singletons necessary.
 */
final class NavApiInitializer {

  /**
   * A context wrapper that proxies certain calls to a {@link NavContext} instance.
   *
   * <p>The class returns itself from {@link #getApplicationContext}.
   *
   * <p>Proxies the retrieval of resources and of the class loader.
   */
  static class ContextProxy extends ContextWrapper {

    private final NavContext contextManager;

    private final ClassLoader classLoader;

    public ContextProxy(NavContext contextManager) {
      // Classes then resolve through the loader that loaded this proxy.
      this(contextManager, ContextProxy.class.getClassLoader());
    }

    private ContextProxy(
        NavContext contextManager, ClassLoader classLoader) {
      // The null check runs before the context field is read, so a null contextManager fails with
      // its name.
      super(Checks.checkNotNull(contextManager, "contextManager").context);
      this.contextManager = contextManager;
      this.classLoader = Checks.checkNotNull(classLoader, "classLoader");
    }

    @Override
    public Context getApplicationContext() {
      // Returning itself keeps callers who ask for the application context inside the proxy, with
      // its resources and class loader.
      return this;
    }

    @Override
    public ClassLoader getClassLoader() {
      return classLoader;
    }

    @Override
    public Resources getResources() {
      return contextManager.getResources();
    }

  }

  /**
   * Unwraps the given context to its base context and returns that context's application context.
   */
  private static Context getAppContext(Context context) {
    // Strips every ContextWrapper layer. The loop stops at the first context that is not a
    // wrapper.
    for (; context instanceof ContextWrapper;
        context = ((ContextWrapper) context).getBaseContext()) {}
    return context.getApplicationContext();
  }

  /**
   * The NavApi environment instance, either loaded through {@link NavApiEnvironmentManager} or
   * created here.
   *
   * <p>This is a singleton value protected by synchronized methods.
   */
  private static NavEnvironment instance;

  /**
   * @param navContext the NavContext whose applicationContext is used for the creation of a new
   *     environment instance.
   * @param options API-level configurations for the environment instance.
   * @param listener a listener notified of NavApi shutdown events.
   * @return an environment instance.
   */
  private static synchronized NavEnvironment createInstance(
      NavContext navContext, NavApiOptions options, ShutdownCallback listener) {
    // StrictMode is relaxed while the environment is built, and the saved policy is restored
    // afterwards.
    StrictMode.ThreadPolicy savedStrictModePolicy = StrictModeHelper.disable();
    NavEnvironment environment = EnvironmentFactory.create(
        getAppContext(navContext.context),
        navContext.context.getPackageName(),
        navContext.getResources(),
        ApiWrapper.wrap(new SettingsAdapter(options.settings)),
        new PlatformHooks(),
        false,
        null,
        new ContextProxy(navContext),
        null,
        null,
        null,
        null,
        null,
        options.clientInfo,
        null,
        new ShutdownAdapter(listener));
    StrictModeHelper.restore(savedStrictModePolicy);
    return environment;
  }

  /**
   * @param navContext the NavContext whose applicationContext is used for the creation of a new
   *     environment instance.
   * @param options API-level configurations for the environment instance.
   * @return an environment instance.
   */
  public static synchronized NavEnvironment getOrCreate(
      NavContext navContext, NavApiOptions options, ShutdownCallback listener) {
    // A provided environment takes precedence. One is created here only if loading left instance
    // null. Once set, later calls return it and ignore their options and listener.
    tryLoadEnvironment(navContext);
    if (instance == null) {
      instance = createInstance(navContext, options, listener);
    }
    return instance;
  }

  private static synchronized void tryLoadEnvironment(NavContext navContext) {
    if (instance != null) {
      return;
    }
    // Any reflective failure is swallowed and leaves instance null, so the caller creates one.
    // This includes an exception thrown inside getOrCreate.
    try {
      boolean isEnabled = NavApiEnvironmentManager.enabled;
      instance = (NavEnvironment) NavApiEnvironmentManager.class.getMethod(
          "getOrCreate", Application.class).invoke(null, ApplicationUtils.toApplication(navContext.context));

    } catch (ReflectiveOperationException exception) {
      // The environment is not provided
    }
  }
}
