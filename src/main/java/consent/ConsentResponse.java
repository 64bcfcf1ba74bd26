/*
 * Holds four nullable consent flags that Gson maps to and from the lowercase JSON keys named in
 * each @SerializedName. ConsentFragment sets all four from its checkboxes before passing the
 * object to submitSignup.
 */
package consent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The communication topics the user agreed to. A flag never set stays null.
 */
public class ConsentResponse {
    @Expose
    @SerializedName("communityactivities")
    private Boolean communityactivities;
    @Expose
    @SerializedName("promotionsnews")
    private Boolean promotionsnews;
    @Expose
    @SerializedName("surveysandresearch")
    private Boolean surveysandresearch;
    @Expose
    @SerializedName("allpromotions")
    private Boolean allpromotions;

    public Boolean getCommunityactivities() {
        return communityactivities;
    }

    public void setCommunityactivities(Boolean communityactivities) {
        this.communityactivities = communityactivities;
    }

    public Boolean getPromotionsnews() {
        return promotionsnews;
    }

    public void setPromotionsnews(Boolean promotionsnews) {
        this.promotionsnews = promotionsnews;
    }

    public Boolean getSurveysandresearch() {
        return surveysandresearch;
    }

    public void setSurveysandresearch(Boolean surveysandresearch) {
        this.surveysandresearch = surveysandresearch;
    }

    public Boolean getAllpromotions() {
        return allpromotions;
    }

    public void setAllpromotions(Boolean allpromotions) {
        this.allpromotions = allpromotions;
    }
}
