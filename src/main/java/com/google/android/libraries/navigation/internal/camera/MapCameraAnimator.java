package com.google.android.libraries.navigation.internal.camera;

import android.view.View;

import java.util.concurrent.Executor;

/**
 * A class that drives animation for the internal camera.
 */
public class MapCameraAnimator implements com.google.android.libraries.navigation.internal.qn.a_2 {
  private final com.google.android.libraries.navigation.internal.qi.b_2 mapCore;
  private final CameraSourceController cameraSourceController;
  private final CameraState uiThreadState;
  private final CameraState renderThreadState;
  private final Executor uiThreadExecutor;
  private final com.google.android.libraries.navigation.internal.acj.aa_2 uiThreadChecker;
  // Incremented each time a job updates the camera.
  private long cameraVersion;
  // The camera version seen by the most recent animation frame.
  private long lastEndFrameVersion;
  private CameraChangeListener listener;
  private final EndFrameState.Builder mutableEndFrameState;

  public MapCameraAnimator(com.google.android.libraries.navigation.internal.qi.b_2 mapCore,
      CameraSourceController cameraSourceController, CameraState uiThreadState,
      CameraState renderThreadState) {
    this(mapCore, cameraSourceController, uiThreadState, renderThreadState,
      com.google.android.libraries.navigation.internal.acj.z_2.b(),
      com.google.android.libraries.navigation.internal.acj.aa_2.a, new EndFrameState.Builder());
  }

  @Override
  public final int a(com.google.android.libraries.navigation.internal.qn.w_2 cameraUpdate) {
    com.google.android.libraries.navigation.internal.acj.r_2.a(cameraUpdate, "Null camera onAnimate");

    synchronized (this) {
      // Zero until a job has run before some frame. Until then this copy repeats on every frame,
      // not only the first.
      if (lastEndFrameVersion == 0) {
        // On the first frame, initialize the render thread state from the UI thread state.
        renderThreadState.a(uiThreadState.d(), uiThreadState.e());
        renderThreadState.a(uiThreadState.j());
      }
      // The frame has now seen every job counted so far. The posted task below compares against
      // whatever value this field holds when it runs.
      lastEndFrameVersion = cameraVersion;
      // The builder is reused for every frame, so it is reset before the controller fills it.
      mutableEndFrameState.a();

      if (com.google.android.libraries.navigation.internal.ahm.f_2.v()) {
        // On the UI thread, push the UI thread state to the render thread state if a job has run
        // since this frame. The monitor is held to avoid setting outdated state.
        uiThreadExecutor.execute( () -> {
          uiThreadChecker.a();
          synchronized (this) {
            if (cameraVersion > lastEndFrameVersion) {
              renderThreadState.a(uiThreadState);
            }
          }
        });
      }

      // The controller advances from the render thread state and writes its result into the
      // builder. That result is then written back just below.
      cameraSourceController.a(mutableEndFrameState, renderThreadState);

      // Write back to the main render thread state.
      renderThreadState.a(mutableEndFrameState.d, mutableEndFrameState.e);

      notifyEndFrame(new EndFrameState(mutableEndFrameState));
      cameraSourceController.b();
    }

    return cameraSourceController.d() ? 0 : 6;
  }

  /**
   * Returns the {@link CameraState} used on the UI thread.
   */
  public final CameraState getUiThreadState() {
    uiThreadChecker.a();
    return uiThreadState;
  }

  /**
   * Updates the map viewport. Refreshes the render thread state synchronously and schedules an
   * asynchronous task that updates the UI thread state on the UI thread.
   */
  public final void updateViewport() {
    uiThreadChecker.b();
    // The render state is refreshed right away on the calling thread. The UI state is updated
    // later, with the view's size, on the UI thread.
    renderThreadState.k();

    uiThreadExecutor.execute(() -> {
      uiThreadChecker.a();

      View view = mapCore.a();
      uiThreadState.a(view.getWidth(), view.getHeight());
      uiThreadState.k();
    });
  }

  /**
   * Checks the current frame version, if there are no new frame commits being sent, the UI thread
   * state will be synced with the render thread state.
   *
   * This method should be called on the UI thread.
   */
  public final void maybeEndFrame() {
    this.uiThreadChecker.a();
    synchronized (this) {
      // Pull the render result only when no job has run since the last frame. Otherwise the UI
      // state holds newer changes that this copy would overwrite.
      if (this.cameraVersion <= this.lastEndFrameVersion) {
        this.uiThreadState.a(this.renderThreadState);
      }
    }
  }

  /**
   * Creates the animator.
   *
   * @param mapCore map core.
   * @param cameraSourceController camera source management for internal camera.
   * @param uiThreadState internal camera state for UI thread.
   * @param renderThreadState internal camera state for rendering thread.
   * @param uiThreadExecutor executor to queue async operations on the UI thread.
   * @param uiThreadChecker checker to ensure operations are run on the UI thread.
   * @param mutableEndFrameState used to build the EndFrameState.
   */
  private MapCameraAnimator(com.google.android.libraries.navigation.internal.qi.b_2 mapCore,
      CameraSourceController cameraSourceController, CameraState uiThreadState,
      CameraState renderThreadState, Executor uiThreadExecutor,
      com.google.android.libraries.navigation.internal.acj.aa_2 uiThreadChecker,
      EndFrameState.Builder mutableEndFrameState) {
    this.mapCore = com.google.android.libraries.navigation.internal.acj.r_2.a(mapCore, "mapCore");
    this.cameraSourceController =
        com.google.android.libraries.navigation.internal.acj.r_2.a(cameraSourceController, "cameraSourceController");
    this.uiThreadState = com.google.android.libraries.navigation.internal.acj.r_2.a(uiThreadState, "uiThreadState");
    this.renderThreadState = com.google.android.libraries.navigation.internal.acj.r_2.a(renderThreadState, "renderThreadState");
    this.uiThreadExecutor = com.google.android.libraries.navigation.internal.acj.r_2.a(uiThreadExecutor, "uiThreadExecutor");
    this.uiThreadChecker = com.google.android.libraries.navigation.internal.acj.r_2.a(uiThreadChecker, "uiThreadChecker");
    this.mutableEndFrameState =
        com.google.android.libraries.navigation.internal.acj.r_2.a(mutableEndFrameState, "mutableEndFrameState");

    // Zero marks "no frame yet", which a() relies on to seed the render state.
    this.cameraVersion = 0;
    this.lastEndFrameVersion = 0;
    this.listener = null;
  }

  /**
   * Applies an animation to the camera source controller with the UI thread state.
   *
   * @param animation animation to apply.
   */
  public final void applyAnimation(Animation animation) {
    // Goes through runAndAdvance so the change bumps cameraVersion and mapCore.m() is called.
    runAndAdvance(() -> cameraSourceController.a(animation, uiThreadState));
  }

  /**
   * Gets the source of the internal camera system.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.qp.i_2 a() {
    return cameraSourceController.a();
  }

  /**
   * Called when an EndFrame event occurs, so we can update our final state on the UI thread.
   */
  private void notifyEndFrame(EndFrameState endFrameState) {
    uiThreadChecker.b();
    com.google.android.libraries.navigation.internal.acj.r_2.a(endFrameState);

    // No UI work or listener call for frames whose state has a unset.
    if (!endFrameState.a) {
      return;
    }

    // Captured while the monitor is held. The posted task drops the notification if any job has
    // run since this frame.
    long endFrameVersion = this.lastEndFrameVersion;
    uiThreadExecutor.execute( () -> {
      uiThreadChecker.a();
      if (!isCurrentFrame(endFrameVersion)) {
        return;
      }

      // Read once so the null check and the call use the same listener.
      CameraChangeListener listener = this.listener;
      if (listener != null) {
        listener.a(endFrameState.b);
      }
    });
  }

  /**
   * Execute the {@code job} on the current thread and advance the animator to the next state,
   * posting to the UI thread accordingly.
   */
  final void runAndAdvance(Runnable job) {
    uiThreadChecker.a();
    synchronized (this) {
      // Run the passed job to update the camera position
      job.run();

      // After the job is run update the state versions
      cameraVersion++;
    }

    // Allow the scene manager to update the internal camera
    this.mapCore.m();
  }

  /**
   * Adds a callback to listen to EndFrame events.
   */
  public final void setListener(CameraChangeListener listener) {
    uiThreadChecker.a();
    this.listener = listener;
  }

  /**
   * @return true if the {@code endFrameVersion} matches the internal state versions, also updates
   * the internal state copy if the values matches
   */
  private final synchronized boolean isCurrentFrame(long endFrameVersion) {
    uiThreadChecker.a();
    // A mismatch means a job ran after this frame. Skipping the sync keeps that job's UI state
    // from being overwritten.
    if (cameraVersion != endFrameVersion) {
      return false;
    }

    // Is current frame, sync the UI camera state to the current base camera
    uiThreadState.a(renderThreadState);
    return true;
  }
}
