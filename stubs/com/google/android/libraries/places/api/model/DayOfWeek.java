// Stand-in for the Places SDK (com.google.android.libraries.places): weekdays, Monday first.
package com.google.android.libraries.places.api.model;

public enum DayOfWeek { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }
