/*
 * Holds two int values and an optional Label as a Parcelable, with writing passed to
 * StyledOverlayCreator.writeTilePreference. Label keeps text, two colors and an icon rebuilt from
 * an IBinder. Its constructor turns the binder into a k_2 and wraps it in a MapIcon, and getBinder
 * turns that back into an IBinder. Label equality compares the colors, the text and the results of
 * o_2.a on each wrapped remoteObject.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.b_2;
import com.google.android.libraries.navigation.internal.nx.k_2;
import com.google.android.libraries.navigation.internal.nx.m_2;
import com.google.android.libraries.navigation.internal.nx.o_2;

import java.util.Arrays;
import java.util.Objects;

public class StyledOverlay extends b_2 {
   private final int firstValue;
   private final int secondValue;
   private final StyledOverlay.Label label;
   public static final Parcelable.Creator<StyledOverlay> CREATOR = new StyledOverlayCreator();

   StyledOverlay(int firstValue, int secondValue, StyledOverlay.Label label) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.label = label;
   }

   public int getFirstValue() {
      return this.firstValue;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      StyledOverlayCreator.writeTilePreference(this, parcel, flags);
   }

   public int getSecondValue() {
      return this.secondValue;
   }

   public StyledOverlay.Label getLabel() {
      return this.label;
   }

   public static class Label extends b_2 {
      private String text;
      private MapIcon objectWrapper;
      /**
       * The constructor shown replaces both initial color values.
       */
      private int backgroundColor = -5041134;
      private int textColor = -16777216;
      public static final Parcelable.Creator<StyledOverlay.Label> CREATOR = new LabelCreator();

      /**
       * A null binder leaves objectWrapper null.
       */
      Label(String text, IBinder objectWrapper, int backgroundColor, int textColor) {
         this.text = text;
         IInterface wrapper;
         if (objectWrapper == null) {
            wrapper = null;
         } else {
            // use the local implementation when the binder lives in this process, else a proxy
            IInterface localInterface = objectWrapper.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof k_2) {
               wrapper = (k_2)localInterface;
            } else {
               wrapper = new m_2(objectWrapper);
            }
         }

         // wrapper is null only when the binder was null, so objectWrapper is null in exactly that
         // case.
         this.objectWrapper = wrapper == null ? null : new MapIcon((k_2)wrapper);
         this.backgroundColor = backgroundColor;
         this.textColor = textColor;
      }

      public void writeToParcel(Parcel parcel, int flags) {
         LabelCreator.serialize(this, parcel);
      }

      /**
       * Returns null when there is no icon; otherwise returns the binder behind the icon's
       * remoteObject, reversing the constructor's conversion.
       */
      final IBinder getBinder() {
         return this.objectWrapper == null ? null : this.objectWrapper.remoteObject.asBinder();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StyledOverlay.Label)) {
            return false;
         } else {
            StyledOverlay.Label label = (StyledOverlay.Label)other;
            // Background color, text and text color must match first; after that the two icon
            // wrappers must be both null or both set.
            if (this.backgroundColor == label.backgroundColor && Objects.equals(this.text, label.text) && this.textColor == label.textColor) {
               if (this.objectWrapper == null && label.objectWrapper != null || this.objectWrapper != null && label.objectWrapper == null) {
                  return false;
               }

               // Two set wrappers count as equal when o_2.a gives equal results for their
               // remoteObjects, whether or not the MapIcon objects themselves are equal.
               if (this.objectWrapper != null && label.objectWrapper != null) {
                  boolean equal = Objects.equals(o_2.a(this.objectWrapper.remoteObject), o_2.a(label.objectWrapper.remoteObject));
                  return equal;
               }

               return true;
            }

            return false;
         }
      }

      public int getTextColor() {
         return this.textColor;
      }

      /**
       * Only text, the MapIcon and backgroundColor are hashed, so labels that differ only in
       * textColor share a hash.
       */
      public int hashCode() {
         return Arrays.hashCode(new Object[]{this.text, this.objectWrapper, this.backgroundColor});
      }

      public MapIcon getObjectWrapper() {
         return this.objectWrapper;
      }

      public int getBackgroundColor() {
         return this.backgroundColor;
      }

      public String getText() {
         return this.text;
      }
   }
}
