// Stand-in for the Mapbox Navigation SDK (v5): a point on the route where listeners are told; by default each newly reached step.
package com.mapbox.services.android.navigation.v5.milestone;

import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

public class Milestone {
    private final int identifier;

    public Milestone(int identifier) {
        this.identifier = identifier;
    }

    public int getIdentifier() {
        return identifier;
    }

    public boolean isOccurring(RouteProgress previous, RouteProgress current) {
        return previous == null || previous.legIndex() != current.legIndex()
                || previous.currentLegProgress().stepIndex() != current.currentLegProgress().stepIndex();
    }
}
