/*
 * Applies bound property values to an ArrowViewPager, picking the setter by the ordinal of a
 * ViewPropertyType key. Each case checks the target type and the value's type. On a match it
 * applies the value and returns true; otherwise the call returns false and the value is left
 * unhandled.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.PagerData;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.views.PropertyKey;
import com.google.android.libraries.navigation.internal.properties.ViewPropertyType;

import java.util.List;

import pagerbridge.PagerBridgeCallback;

public final class ArrowViewPagerPropertyBinder implements PropertyBinder {
   @Override
   public final boolean clearProperty(PropertyKey propertyKey, BindingContext<?> context) {
      View target = context.target;
      return false;
   }

   @Override
   public final boolean setProperty(PropertyKey propertyKey, Object value, BindingContext<?> context) {
      View target = context.target;
      if (propertyKey instanceof ViewPropertyType) {
         switch(((ViewPropertyType)propertyKey).ordinal()) {
         case 7:
            if (target instanceof ArrowViewPager && value instanceof PagerData) {
               ((ArrowViewPager)target).setPagerData((PagerData)value, context);
               return true;
            }
            break;
         case 8:
            // Any value, including null, is passed through as the selected item.
            if (target instanceof ArrowViewPager) {
               ((ArrowViewPager)target).setSelectedItem(value);
               return true;
            }
            break;
         case 9:
            // The list is passed as a raw List, so element types are not checked here.
            if (target instanceof ArrowViewPager && value instanceof List) {
               ((ArrowViewPager)target).setItems((List)value);
               return true;
            }
            break;
         case 10:
            // A non-Boolean value, such as null, falls through to return false.
            if (target instanceof ArrowViewPager && value instanceof Boolean) {
               ((ArrowViewPager)target).setPagingArrowsEnabled((Boolean)value);
               return true;
            }
            break;
         case 80:
            // Null is accepted here and leaves no listener stored.
            if (target instanceof ArrowViewPager && (value == null || value instanceof ArrowViewPager.ArrowPositionListener)) {
               ((ArrowViewPager)target).positionListener = (ArrowViewPager.ArrowPositionListener)value;
               return true;
            }
            break;
         case 82:
            // Null is accepted and clears the stored bridge callback.
            if (target instanceof ArrowViewPager && (value == null || value instanceof PagerBridgeCallback)) {
               ((ArrowViewPager)target).bridgeCallback = (PagerBridgeCallback)value;
               return true;
            }
            break;
         case 115:
            if (target instanceof ArrowViewPager && value instanceof Boolean) {
               ((ArrowViewPager)target).setViewPagerFocusable((Boolean)value);
               return true;
            }
         }
      }

      // Reached for keys that are not ViewPropertyType, for unknown ordinals and after any failed
      // type check.
      return false;
   }
}
