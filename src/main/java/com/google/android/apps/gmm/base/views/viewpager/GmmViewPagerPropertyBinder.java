/*
 * Applies bound properties to a GmmViewPager by the ordinal of a ViewPropertyType key: a page
 * bridge, a selected object, and the smooth-scroll and paging flags. A case returns true once the
 * target and value types match, and anything else returns false.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.views.PropertyKey;
import com.google.android.libraries.navigation.internal.paging.BridgeCallback;
import com.google.android.libraries.navigation.internal.properties.ViewPropertyType;

public final class GmmViewPagerPropertyBinder implements PropertyBinder {
   @Override
   public final boolean clearProperty(PropertyKey propertyKey, BindingContext<?> context) {
      View target = context.target;
      // Only the bridge property can be cleared, which is done by setting a null bridge.
      if (propertyKey instanceof ViewPropertyType && ((ViewPropertyType)propertyKey).ordinal() == 45 && target instanceof GmmViewPager) {
         ((GmmViewPager)target).setPageBridge((BridgeCallback)null);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean setProperty(PropertyKey propertyKey, Object value, BindingContext<?> context) {
      View target = context.target;
      if (propertyKey instanceof ViewPropertyType) {
         switch(((ViewPropertyType)propertyKey).ordinal()) {
         case 45:
            // Null is accepted and removes the bridge listener.
            if (target instanceof GmmViewPager && (value == null || value instanceof BridgeCallback)) {
               ((GmmViewPager)target).setPageBridge((BridgeCallback)value);
               return true;
            }
            break;
         case 46:
            // Any value is passed on; setCurrentItemForObject ignores null and objects for which
            // the adapter reports no position.
            if (target instanceof GmmViewPager) {
               ((GmmViewPager)target).setCurrentItemForObject(value);
               return true;
            }
            break;
         case 103:
            if (target instanceof GmmViewPager && value instanceof Boolean) {
               ((GmmViewPager)target).smoothScrollEnabled = (Boolean)value;
               return true;
            }
            break;
         case 104:
            // Written straight to the field, so touch handling and scroll checks see it on the
            // next event.
            if (target instanceof GmmViewPager && value instanceof Boolean) {
               ((GmmViewPager)target).pagingEnabled = (Boolean)value;
               return true;
            }
         }
      }

      // Reached for other keys, unknown ordinals and failed type checks.
      return false;
   }
}
