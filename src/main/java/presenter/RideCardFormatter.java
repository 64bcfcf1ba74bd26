/*
 * Fills a ride card for one list position according to a type string. For "marqueeride" it reads
 * the marquee rides from RideDataStore and sets the title, two images prefixed with the assets
 * URL, and a duration text built by formatDuration; "pastride" clears the image and rider name,
 * "bookmarks" sets fixed values, and any other type leaves the card untouched. Any exception while
 * binding is logged and swallowed, leaving the card with whatever was set before it.
 */
package presenter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.content.res.ResourcesCompat;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;

import java.util.List;

import rides.MarqueeRide;
import rides.RideDataStore;
import analytics.AppUtils;
import analytics.Logger;
import analytics.TypefaceOnlySpan;
import views.RideCardView;

public class RideCardFormatter
{
    /**
     * Reloaded on each "marqueeride" bind and read by formatDuration, which depends on that load
     * having happened first.
     */
    private List<MarqueeRide> rides;

    public void bindRideCard(int position, RideCardView cardView, String type)
    {
        String fallbackTitle = "";
        try
        {
            // A null type makes this switch throw a NullPointerException, which the catch below
            // logs.
            switch (type)
            {
                case "marqueeride":
                    fallbackTitle = REApplication.getContext().getResources().getString(R.string.text_hyphen_na);

                    rides = RideDataStore.getInstance().getMarqueeRidesResponse();
                    String title = rides.get(position).getTitle();

                    String.valueOf(SpannableStringBuilder.valueOf(rides.get(position).getDuration()));
                    // For title
                    if (title != null && !title.isEmpty())
                        cardView.setTitle(title);
                    else
                        cardView.setTitle(fallbackTitle);
                    // For background image
                    cardView.setBackgroundImage(AppUtils.getConfig().getAssetsURL() + rides.get(position).getThumbnailImagePath());

                    // For profile image
                    cardView.setProfileImage(AppUtils.getConfig().getAssetsURL() + rides.get(position).getIconLogoImagePath());
                    // For bottom right text
                    cardView.setBottomRightText(formatDuration(position));
                    break;
                case "pastride":
                    cardView.setProfileImage(null);

                    cardView.setRiderName(null);
                    break;
                case "bookmarks":
                    cardView.setProfileImage("image");
                    cardView.setRiderName("Riley");
                    break;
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

    private SpannableStringBuilder formatDuration(int position)
    {
        Typeface bold = ResourcesCompat.getFont(REApplication.getContext(), R.font.montserrat_bold);
        Typeface regular = ResourcesCompat.getFont(REApplication.getContext(), R.font.montserrat_light);

        // The duration needs at least two space-separated words, or durationWords[1] throws and
        // bindRideCard logs it; words after the second are dropped. For "3 Days", firstWord is "3
        // " styled bold over 0 to 2 and "Days" light over 2 to 6.
        String[] durationWords = rides.get(position).getDuration().split(" ");
        String firstWord = durationWords[0] + " ";
        String secondWord = durationWords[1];

        final SpannableStringBuilder sb = new SpannableStringBuilder(firstWord + secondWord);
        sb.setSpan(new TypefaceOnlySpan(bold), 0, firstWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new TypefaceOnlySpan(regular), firstWord.length(), firstWord.length() + secondWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
