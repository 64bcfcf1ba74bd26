package views;

/** A ride card of the marquee, past-ride and bookmark lists. */
public interface RideCardView {
    void setTitle(String title);

    void setBackgroundImage(String url);

    void setProfileImage(String url);

    void setBottomRightText(CharSequence text);

    void setRiderName(String name);
}
