// Stand-in for the Google Navigation SDK's TurnByTurnManager: reads the guidance state the navigator sends to the app's service.
package turnbyturn;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import navinfo.NavInfo;
import navinfo.RouteStep;

public class TurnByTurnManager {
    /** The message code of a guidance update. */
    public static final int MSG_NAV_INFO = 7200;

    public static TurnByTurnManager createInstance() { return new TurnByTurnManager(); }

    /** Each remaining destination as one step, with its title and its distance from the one before. */
    public static Bundle writeNavInfo(List<String> titles, List<Integer> meters, double metersPerSecond) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("titles", new ArrayList<>(titles));
        bundle.putIntegerArrayList("meters", new ArrayList<>(meters));
        bundle.putDouble("speed", metersPerSecond);
        return bundle;
    }

    public NavInfo readNavInfoFromBundle(Bundle bundle) {
        List<String> titles = bundle.getStringArrayList("titles");
        List<Integer> meters = bundle.getIntegerArrayList("meters");
        double speed = bundle.getDouble("speed");
        List<RouteStep> steps = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < titles.size(); i++) {
            steps.add(new RouteStep(titles.get(i), -1, meters.get(i),
                    i == titles.size() - 1 ? RouteStep.MANEUVER_DESTINATION : RouteStep.MANEUVER_STRAIGHT));
            total += meters.get(i);
        }
        int next = meters.isEmpty() ? 0 : meters.get(0);
        return new NavInfo(meters.isEmpty() ? null : next, total, next, (int) (total / speed), (int) (next / speed),
                steps.isEmpty() ? null : steps.get(0), steps);
    }
}
