// Stand-in for the Places SDK (com.google.android.libraries.places): an area that results should prefer.
package com.google.android.libraries.places.api.model;

public interface LocationBias { }
