/*
 * Screens location fixes before the base handler's checks, with vehicle-specific overrides chosen
 * by onVehicleInfo from brand, model, unit name, year and software version. acceptLocation returns
 * true early for unusable fixes, for fixes within 900 ms of the last rejection, and for the Mazda
 * and Volkswagen cases. Other fixes go through super.acceptLocation. When the vehicle flags allow
 * it, acceptLocation also sends the fix's speed to the listener as a navigation event.
 * onVehicleInfo resets the base state and all overrides, so each vehicle starts fresh.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aad.eu_2;
import com.google.android.libraries.navigation.internal.aea.af_2;
import com.google.android.libraries.navigation.internal.aea.r_2;
import com.google.android.libraries.navigation.internal.connection.k_2;
import com.google.android.libraries.navigation.internal.connection.o_2;
import com.google.android.libraries.navigation.internal.ej.j_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

public class NavigationLocationFilter extends BaseLocationHandler {
  private static final com.google.android.libraries.navigation.internal.aaf.g_2 LOGGER =
      com.google.android.libraries.navigation.internal.aaf.g_2.a("com/google/android/apps/gmm/location/navigation/g");
  /**
   * Mazda unit software versions that turn on the mute override; each must match exactly.
   */
  private static final eu_2<String> SUPPORTED_VERSIONS =
      eu_2.a("70.00.021", "70.00.100", "70.00.120", "70.00.200");
  private boolean audiOverride = false;

  private boolean mazdaMuteOverride = false;

  private int vehicleFlags = 0;
  private boolean volkswagenOverride = false;
  private LocationListener2 listener;
  /**
   * Half of Long.MIN_VALUE, so that subtracting it from an elapsed time cannot overflow and the
   * first fixes fall outside the 900 ms window.
   */
  private long lastRejectedTimeMillis = Long.MIN_VALUE / 2;

  public NavigationLocationFilter(
      com.google.android.libraries.navigation.internal.oz.b_2 clock,
      com.google.android.libraries.navigation.internal.mm.a_2 configProvider,
      FuzzerOverrides fuzzerOverrides) {
    super(clock, configProvider, fuzzerOverrides);
  }

  public final void setListener(LocationListener2 listener) {
    bh_2.LOCATION_DISPATCHER.a(true);
    this.listener = listener;
  }

  @Override
  public boolean acceptLocation(j_2.a_2 builder) {
    if (!isLocationUsable(builder)) {
      return true;
    }
    j_2 location = builder.c();
    // Example: after a rejection at 10000 ms, a fix at 10500 ms gives 500 < 900 and returns true
    // without any checks.
    if (location.getElapsedRealtimeMillis() - lastRejectedTimeMillis < 900L) {
      return true;
    }
    if (mazdaMuteOverride) {
      return true;
    }
    // Fixes this head unit reports at one fixed position are ignored.
    if (volkswagenOverride && Math.abs(builder.e - 52.432109) < 0.01 && Math.abs(builder.f - 10.797449) < 0.01) {
      return true;
    }
    if (audiOverride) {
      builder.a();
    }

    boolean accepted = super.acceptLocation(builder);

    // Bit 0x80 must be set, plus at least one of bits 0x40 and 0x10. The fix must carry a speed,
    // and it must either be accepted or have builder.w false.
    if ((vehicleFlags & 0x80) != 0 && (vehicleFlags & 0x50) != 0 && location.hasSpeed() && (accepted || !builder.w) && listener != null) {
      r_2.a_2 navEventBuilder = (r_2.a_2) r_2.a.o();
      long timeMicros = location.f;
      if (!navEventBuilder.b.z()) {
        navEventBuilder.p();
      }
      r_2 eventProto = (r_2) navEventBuilder.b;
      eventProto.b |= 1;
      eventProto.e = timeMicros;

      af_2.a_2 speedBuilder = (af_2.a_2) af_2.a.o();
      double speedMps = location.getSpeed();
      if (!speedBuilder.b.z()) {
        speedBuilder.p();
      }
      af_2 speedProto = (af_2) speedBuilder.b;
      speedProto.b |= 1;
      speedProto.c = speedMps;

      // Speed accuracy is twice constant a plus constant b times the speed, so it grows with
      // speed.
      double speedAccuracyMps = com.google.android.libraries.navigation.internal.ek.a_2.a * 2.0
          + com.google.android.libraries.navigation.internal.ek.a_2.b * location.getSpeed();
      if (!speedBuilder.b.z()) {
        speedBuilder.p();
      }
      af_2 speedProto2 = (af_2) speedBuilder.b;
      speedProto2.b |= 2;
      speedProto2.d = speedAccuracyMps;

      if (!navEventBuilder.b.z()) {
        navEventBuilder.p();
      }
      r_2 eventProto2 = (r_2) navEventBuilder.b;
      af_2 speedResult = (af_2) speedBuilder.n();
      speedResult.getClass();
      eventProto2.d = speedResult;
      eventProto2.c = 4;

      listener.onNavigationEvent((r_2) navEventBuilder.n());
    }

    if (!accepted) {
      // Only rejections restart the 900 ms window that makes later fixes return true early.
      lastRejectedTimeMillis = location.getElapsedRealtimeMillis();
    }
    return accepted;
  }

  public final void onSensorEvent(k_2 event) {
    applySensorData(event.a, event.b, false);
  }

  public void onVehicleInfo(o_2 info) {
    reset();
    audiOverride = false;
    mazdaMuteOverride = false;
    volkswagenOverride = false;
    vehicleFlags = info.h;
    // Overrides are set only when info.a holds and brand, model and version are present. Unit name
    // and year may be null, and the constant-first equals calls then simply fail.
    if (info.a && info.b != null && info.c != null && info.g != null) {
      String brand = info.b;
      String model = info.c;
      String softwareVersion = info.g;
      String unitName = info.f;
      if (brand.equals("Audi")) {
        if (model.startsWith("37")) {
          if (softwareVersion.startsWith("CLU6_MCM_AU_NAR") || softwareVersion.startsWith("CLU7_MCM_AU_NAR")) {
            audiOverride = true;
          }
        }
      }
      if ("HYUNDAI".equals(brand) && "TUCSON".equals(model)) {
        if ("1.0".equals(softwareVersion)) {
          // Used only when the head unit gives no flags. 177 is 0x80|0x20|0x10|0x01, which passes
          // the speed-event test in acceptLocation.
          if (vehicleFlags == 0) {
            vehicleFlags = 177;
          }
        }
      }
      if ("Mazda".equals(brand) && "Connectivity Master Unit".equals(unitName)) {
        if (SUPPORTED_VERSIONS.contains(softwareVersion)) {
          mazdaMuteOverride = true;
        }
      }
      if ("Volkswagen".equals(brand) && "MIB3".equals(unitName) && "2020".equals(info.d)) {
        volkswagenOverride = true;
      }
    }
  }


}
