/*
 * Wraps one performance session: a session id, a timer built from a TimerBuilder, and a flag
 * saying whether gauges are collected. create() makes a new wrapper with a random id and decides
 * the flag once by sampling, while toPerfSession and toPerfSessionArray turn wrappers into
 * PerfSession protos. Parcelable support writes the id, the flag and then the timer, and the
 * private Parcel constructor reads them back in that same order.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.SessionVerbosity;

import df.SessionTimer;
import df.TimerBuilder;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SessionWrapper implements Parcelable {
  /**
   * Android uses this to rebuild wrappers from a Parcel through the private constructor.
   */
  public static final Creator<SessionWrapper> CREATOR =
      new Creator<SessionWrapper>() {
        @Override
        public SessionWrapper createFromParcel(Parcel source) {
          return new SessionWrapper(source);
        }

        @Override
        public SessionWrapper[] newArray(int size) {
          return new SessionWrapper[size];
        }
      };

  private final String sessionId;
  private final SessionTimer timer;

  /**
   * Stays false unless create() samples it on, setGaugesEnabled is called, or a parcel restores
   * true.
   */
  private boolean gaugesEnabled = false;

  public SessionWrapper(String sessionId, TimerBuilder timerBuilder) {
    this.sessionId = sessionId;
    this.timer = timerBuilder.build();
  }

  /**
   * Returns null rather than an empty array for an empty list. The first session at index 1 or
   * later with gauges on swaps places with the entry at index 0. For example, [A off, B on, C on]
   * becomes [B, A, C].
   */
  public static PerfSession[] toPerfSessionArray(List<SessionWrapper> sessions) {
    if (sessions.isEmpty()) {
      return null;
    }
    PerfSession[] perfSessions = new PerfSession[sessions.size()];
    PerfSession firstSession = sessions.get(0).toPerfSession();
    // Guards against a second swap, so only one later session ever reaches the front.
    boolean swapped = false;

    // The first session with gauges enabled is moved to the front
    for (int i = 1; i < sessions.size(); i++) {
      PerfSession perfSession = sessions.get(i).toPerfSession();
      if (!swapped && sessions.get(i).isGaugesOn()) {
        perfSessions[0] = perfSession;
        perfSessions[i] = firstSession;
        swapped = true;
      } else {
        perfSessions[i] = perfSession;
      }
    }

    // With no swap, index 0 was never written in the loop and still needs the first session.
    if (!swapped) {
      perfSessions[0] = firstSession;
    }

    return perfSessions;
  }

  public static SessionWrapper create() {
    // The 36-character UUID string loses its four hyphens, which leaves a 32-character id.
    String sessionId = UUID.randomUUID().toString().replaceAll("\\-", "");
    TimerBuilder timer = new TimerBuilder();
    SessionWrapper sessionWrapper = new SessionWrapper(sessionId, timer);
    sessionWrapper.setGaugesEnabled(shouldCollect());

    return sessionWrapper;
  }

  /**
   * Returns false without drawing a random number when monitoring is disabled. Math.random() falls
   * in [0, 1), so a rate of 1 always passes, a rate of 0 never does, and 0.25 passes about a
   * quarter of the time.
   */
  public static boolean shouldCollect() {
    ConfigResolver configResolver = ConfigResolver.getInstance();
    return configResolver.isPerformanceMonitoringEnabled()
        && Math.random() < configResolver.getSessionsSamplingRate();
  }

  private SessionWrapper(Parcel source) {
    // Reads must follow writeToParcel's order (string, byte, parcelable), or the fields get the
    // wrong values.
    sessionId = source.readString();
    gaugesEnabled = source.readByte() != 0;
    timer = source.readParcelable(SessionTimer.class.getClassLoader());
  }

  public PerfSession toPerfSession() {
    PerfSession.Builder builder = PerfSession.newBuilder().setSessionId(sessionId);
    // Sessions with gauges off carry no verbosity entry at all.
    if (gaugesEnabled) {
      builder.addSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
    }
    return builder.build();
  }

  /**
   * Is it older than MaxAge.
   *
   * @return is it older than MaxAge
   */
  public boolean isOlderThanMaxAge() {
    long elapsedTime = timer.getElapsedMicros();
    long maxAgeInMinutes = ConfigResolver
            .getInstance().getSessionsMaxDurationMinutes();
    // toMinutes truncates, so 5 min 59 s counts as 5. With a maximum of 5, the session is old only
    // once 6 whole minutes have elapsed.
    return TimeUnit.MICROSECONDS.toMinutes(elapsedTime) > maxAgeInMinutes;
  }

  /**
   * @see android.os.Parcelable#describeContents()
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * @see android.os.Parcelable#writeToParcel(android.os.Parcel,int)
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(sessionId);
    dest.writeByte((byte) (gaugesEnabled ? 1 : 0));
    dest.writeParcelable(timer, 0);
  }

  /**
   * Getter for timer
   *
   * @return timer
   */
  public SessionTimer getTimer() {
    return timer;
  }

  /**
   * Getter for gaugesEnabled to know whether gauges are enabled or disabled.
   *
   * @return gaugesEnabled
   */
  public boolean isGaugesEnabled() {
    return gaugesEnabled;
  }

  /**
   * Returns the same field as isGaugesEnabled.
   */
  public boolean isGaugesOn() {
    return gaugesEnabled;
  }

  /** Getter for session id */
  public String getSessionId() {
    return sessionId;
  }

  public void setGaugesEnabled(boolean isGaugesEnabled) {
    this.gaugesEnabled = isGaugesEnabled;
  }
}
