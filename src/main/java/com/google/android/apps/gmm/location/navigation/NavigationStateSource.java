/*
 * Lets callers read state and route settings, and attach a j_2 source together with a settings
 * holder.
 */
package com.google.android.apps.gmm.location.navigation;

interface NavigationStateSource
{
    EmptyProto getState();
    
    NavigationRouteState getSettings();
    
    void setListener(com.google.android.libraries.navigation.internal.ej.j_2 source, NavigationSettingsHolder settingsHolder);
}
