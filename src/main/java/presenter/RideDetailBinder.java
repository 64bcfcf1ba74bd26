/*
 * Binds one ride, taken from one of five ride lists in ClusterDetailsHolder chosen by the type
 * string, to a detail view: image, route, dates and a subtitle. The subtitle is the ride name for
 * ongoing rides, otherwise "created by" plus a creator or the hyphen-NA text. Exceptions inside
 * bindDetails are logged and swallowed, leaving the view partly filled.
 */
package presenter;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;

import java.util.List;

import media.RideImage;
import rides.RideDetails;
import analytics.AppUtils;
import analytics.Logger;
import views.RideDetailView;

public class RideDetailBinder
{
    /**
     * Set on each bindRide call before bindDetails reads it to pick the subtitle rule.
     */
    private String rideType;

    public void bindRide(int position, RideDetailView view, String type)
    {
        rideType = type;
        List<RideDetails> list = null;
        switch (type)
        {
            case "pastride":
                list = ClusterDetailsHolder.getInstance().getPastRideResponse();
                break;
            case "upcomingride":
                list = ClusterDetailsHolder.getInstance().getUpcomingRideResponse();
                break;
            case "rejectedride":
                list = ClusterDetailsHolder.getInstance().getRejectedRideResponse();
                break;
            case "pendingride":
                list = ClusterDetailsHolder.getInstance().getPendingRideResponse();
                break;
            case "ongoingride":
                list = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
                break;
        }
        // An unknown type or a null list binds nothing; list.get sits outside the try, so a
        // position out of range throws to the caller.
        if (list != null)
            bindDetails(list.get(position), view);
    }

    /**
     * Bind ride details to view
     *
     * @param ride Ride Details
     * @param view Detail Ride view
     */
    private void bindDetails(RideDetails ride, RideDetailView view)
    {
        try
        {
            String imgPath = AppUtils.getConfig().getAssetsURL();
            // With no images the bare assets URL is set; otherwise the first image's srcPath is
            // appended to it.
            if (ride.getRideImages().size() > 0)
            {
                RideImage image = ride.getRideImages().get(0);
                imgPath += image.getSrcPath();
                view.setImage(imgPath);
            }
            else
            {
                view.setImage(imgPath);
            }

            // Clears the subtitle first, so if a later step throws the view keeps an empty
            // subtitle rather than its previous one.
            view.setSubtitle("");
            String from = AppUtils.formatPlace(ride.getStartPoint());
            String to = AppUtils.formatPlace(ride.getEndPoint());
            // Route text joins both formatted places, for example "A > B".
            view.setRoute(
                    from +
                            " > " +
                            to);

            view.setRideDates(ride.getRideInfo().getRideStartDateIso(), ride.getRideInfo().getRideEndDateIso());
            String creator = "";
            if (rideType.equals("ongoingride"))
                view.setSubtitle(ride.getRideName());
            else
            {
                // A non-empty userInfo map wins even without a "name" entry, in which case creator
                // is null, the dealer name is not tried and the hyphen-NA text is shown.
                if (ride.getUserInfo() != null && ride.getUserInfo().size() > 0)
                    creator = ride.getUserInfo().get("name") != null ? String.valueOf(ride.getUserInfo().get("name")) : null;
                else
                    creator = ride.getDealerName();
                if (creator != null && !creator.isEmpty())
                    view.setSubtitle(REApplication.getContext().getString(R.string.created_by) + " " + creator);
                else
                    view.setSubtitle(REApplication.getContext().getString(R.string.text_hyphen_na));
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
