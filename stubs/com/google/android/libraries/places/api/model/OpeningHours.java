// Stand-in for the Places SDK (com.google.android.libraries.places): a place's opening periods.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class OpeningHours {
    private final List<Period> periods;

    public OpeningHours(List<Period> periods) { this.periods = periods; }

    public List<Period> getPeriods() { return periods; }
}
