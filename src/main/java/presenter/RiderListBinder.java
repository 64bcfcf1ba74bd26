/*
 * Binds one joined rider, picked by ride position and rider position, to an itinerary view: a
 * profile image URL and a first-plus-last-name text. The ride lists and assets URL are read once
 * in the constructor, so later changes in ClusterDetailsHolder are not seen. Only "type_ongoing"
 * and "upcomingride" bind anything; exceptions are logged and swallowed.
 */
package presenter;

import com.galletor.reprime.models.response.common.ClusterDetailsHolder;

import java.util.List;

import itinerary.ItineraryViewCallback;
import rides.RideDetails;
import analytics.AppUtils;
import analytics.Logger;

public class RiderListBinder
{
    private List<RideDetails> ongoingRides;
    private List<RideDetails> upcomingRides;
    private String assetsUrl;

    public RiderListBinder()
    {
        ongoingRides = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
        upcomingRides = ClusterDetailsHolder.getInstance().getUpcomingRideResponse();
        assetsUrl = AppUtils.getConfig().getAssetsURL();
    }


    public void bindRider(int childPos, ItineraryViewCallback child, int parentPos, String parentTtile)
    {

        try
        {
            // A null parentTtile throws here and is logged by the catch below.
            if (parentTtile.equals("type_ongoing"))
            {
                // User map values are concatenated as strings, so fname "A" and lname "B" show "A
                // B", and a missing entry shows as "null".
                child.loadPlaceImage(assetsUrl + ongoingRides.get(parentPos).getRidersJoined().get(childPos).getUser().get("profileUrl"));
                child.showPhone(ongoingRides.get(parentPos).getRidersJoined().get(childPos).getUser().get("fname") + " " + ongoingRides.get(parentPos).getRidersJoined().get(childPos).getUser().get("lname"));
            }
            else if (parentTtile.equals("upcomingride"))
            {
                child.loadPlaceImage(assetsUrl + upcomingRides.get(parentPos).getRidersJoined().get(childPos).getUser().get("profileUrl"));
                child.showPhone(upcomingRides.get(parentPos).getRidersJoined().get(childPos).getUser().get("fname") + " " + upcomingRides.get(parentPos).getRidersJoined().get(childPos).getUser().get("lname"));
            }
        }
        catch (IndexOutOfBoundsException exp)
        {
            Logger.logException(exp);
        }
        catch (NullPointerException exp)
        {
            Logger.logException(exp);
        }
        catch (Exception exp)
        {
            Logger.logException(exp);
        }
    }

    public int getPosition(int position)
    {
        return position;
    }
}
