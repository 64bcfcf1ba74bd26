/*
 * Estimates speed from the distance and time between consecutive fixes, optionally fused with the
 * previous fix's speed. It writes the estimate into the builder only when its uncertainty is
 * small. lastLocation is replaced on every call, even when no estimate is made.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ej.h_2;
import com.google.android.libraries.navigation.internal.ml.ap_2;

public final class SpeedSynthesizer {
   private final com.google.android.libraries.navigation.internal.mm.a_2 configProvider;
   private com.google.android.libraries.navigation.internal.ej.j_2 lastLocation;

   public SpeedSynthesizer(com.google.android.libraries.navigation.internal.mm.a_2 configProvider) {
      this.configProvider = configProvider;
   }

   public final void onLocationUpdate(com.google.android.libraries.navigation.internal.ej.j_2.a_2 builder) {
      com.google.android.libraries.navigation.internal.ej.j_2 previous = this.lastLocation;
      this.lastLocation = builder.c();
      if (previous != null && !builder.w && previous.hasAccuracy() && previous.getAccuracy() > 0.0F && builder.u && builder.a > 0.0F) {
         float distance = previous.g().c(builder.h());
         // The time fields are in milliseconds, so the difference is divided by 1000 to give
         // seconds.
         float elapsedSeconds = (builder.n - previous.f) / 1000.0F;
         h_2 estimate;
         if (elapsedSeconds > 0.0F && elapsedSeconds < 2.0F) {
            // Example: 10 m in 1 s with accuracies of 2 and 2 gives speed 10 and uncertainty 4.
            // Since 4 < 30 and 4 < 5, the speed is used.
            estimate = new h_2(distance / elapsedSeconds, (previous.getAccuracy() + builder.a) / elapsedSeconds);
            if (previous.hasSpeed()) {
               // The previous speed's uncertainty grows by d.b per elapsed second, and h_2.a then
               // combines it with the distance-based estimate.
               estimate = new h_2((double)previous.getSpeed(),
                     1.0D + com.google.android.libraries.navigation.internal.ek.a_2.d.b * (double)elapsedSeconds).a(estimate);
            }

            double speed = estimate.a;
            // Only use the synthesised speed when its uncertainty is small.
            if (estimate.b < 3.0D * speed && estimate.b < 5.0D) {
               builder.b((float)speed);
               ((ap_2)this.configProvider.a(com.google.android.libraries.navigation.internal.mo.v_2.q))
                     .b(LocationEventType.NON_SNAP_SPEED_SYNTHESISED.value);
            }
         }
      }

   }
}
