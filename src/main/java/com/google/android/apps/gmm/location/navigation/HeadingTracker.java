/*
 * Converts heading readings from radians to degrees and forwards them to a listener as navigation
 * events, at most one every 950 ms. onHeading stamps each reading with the clock, flips its sign
 * for one head unit and calls maybeSendHeading. maybeSendHeading sends only when a listener is set
 * and a nonzero heading has been seen. onCarInfo decides whether to flip the sign, and clears the
 * nonzero-heading flag whenever the vehicle's active state changes. Readings that arrive inside
 * the 950 ms window are not queued; the next send uses only the latest heading.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aab.av_2;
import com.google.android.libraries.navigation.internal.aea.r_2;
import com.google.android.libraries.navigation.internal.aea.y_2;
import com.google.android.libraries.navigation.internal.protoruntime.ap_2;
import com.google.android.libraries.navigation.internal.connection.f_2;
import com.google.android.libraries.navigation.internal.kn.bh_2;

import java.util.Objects;

public final class HeadingTracker {
   private static final com.google.android.libraries.navigation.internal.aaf.g_2 LOGGER =
         com.google.android.libraries.navigation.internal.aaf.g_2.a("com/google/android/apps/gmm/location/navigation/i");
   private final com.google.android.libraries.navigation.internal.oz.b_2 clock;
   private boolean vehicleActive;
   private boolean pioneerCar;
   private LocationListener2 listener;
   /**
    * Time of the last forwarded event. It starts at 0, so the first reading passes the throttle
    * once the clock reads 950 or more.
    */
   private long lastSendTimeMillis;
   private long currentTimeMillis;
   /**
    * Latest heading in degrees; NaN until the first valid reading.
    */
   private float heading = Float.NaN;
   /**
    * Set once a nonzero heading is seen. After that, later zero headings are also sent until
    * onCarInfo clears the flag.
    */
   private boolean hasHeadingData;

   public HeadingTracker(com.google.android.libraries.navigation.internal.oz.b_2 clock) {
      this.clock = av_2.a(clock);
   }

   private final void maybeSendHeading() {
      bh_2.LOCATION_DISPATCHER.a(true);
      LocationListener2 currentListener = this.listener;
      if (currentListener == null) {
         return;
      }
      // Example: after a send at 1000, a reading at 1500 gives 500 < 950 and is dropped, while a
      // reading at 1950 is sent.
      if (this.currentTimeMillis - this.lastSendTimeMillis < 950L) {
         return;
      }
      if (this.hasHeadingData) {
         r_2.a_2 eventBuilder = (r_2.a_2)r_2.a.o();
         long timeMillis = this.currentTimeMillis;
         // Makes sure the builder's message can be written before fields are set. The same check
         // is repeated before each write.
         if (!eventBuilder.b.z()) {
            eventBuilder.p();
         }
         r_2 event = (r_2)eventBuilder.b;
         event.b |= 1;
         event.e = timeMillis;
         ap_2.b_2 headingBuilder = (y_2.a_2)y_2.a.o();
         double headingDegrees = (double)this.heading;
         if (!headingBuilder.b.z()) {
            headingBuilder.p();
         }
         ap_2 headingMessage = headingBuilder.b;
         y_2 headingProto = (y_2)headingMessage;
         headingProto.b |= 1;
         headingProto.c = headingDegrees;
         if (!headingMessage.z()) {
            headingBuilder.p();
         }
         headingProto = (y_2)headingBuilder.b;
         headingProto.b |= 2;
         // Field d of the heading message is always the constant 5.0, whatever the reading.
         headingProto.d = 5.0D;
         if (!eventBuilder.b.z()) {
            eventBuilder.p();
         }
         event = (r_2)eventBuilder.b;
         y_2 headingResult = (y_2)headingBuilder.n();
         headingResult.getClass();
         event.d = headingResult;
         // c records which payload d holds: 12 for this heading message, and 4 for the speed event
         // in NavigationLocationFilter.
         event.c = 12;
         currentListener.onNavigationEvent((r_2)eventBuilder.n());
         // Advanced only after an actual send, so dropped readings do not restart the window.
         this.lastSendTimeMillis = this.currentTimeMillis;
      }

   }

   public final void setListener(LocationListener2 listener) {
      bh_2.LOCATION_DISPATCHER.a(true);
      this.listener = listener;
   }

   public final void onHeading(f_2 event) {
      if (!Float.isNaN(event.a)) {
         this.currentTimeMillis = this.clock.c();
         // Example: a reading of 1.5708 rad becomes about 90.0 degrees.
         this.heading = (float)Math.toDegrees((double)event.a);
         // This head unit reports heading with the opposite sign.
         if (this.pioneerCar) {
            this.heading = -this.heading;
         }

         if (this.heading != 0.0F) {
            this.hasHeadingData = true;
         }

         this.maybeSendHeading();
      }

   }

   public final void onCarInfo(com.google.android.libraries.navigation.internal.br.o_2 info) {
      // When the active state flips, the flag is cleared, so nothing is sent until a new nonzero
      // heading arrives.
      if (info.a != this.vehicleActive) {
         this.hasHeadingData = false;
         this.vehicleActive = info.a;
      }

      // All three strings must match exactly. Objects.equals lets null fields simply fail the
      // match.
      this.pioneerCar = Objects.equals(info.b, "Pioneer") && Objects.equals(info.c, "Car Navigation") && Objects.equals(info.g, "1.01");
   }


}
