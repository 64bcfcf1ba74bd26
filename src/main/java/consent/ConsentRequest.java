/*
 * Carries eight consent flags: four channels (phone, email, WhatsApp, push) and four topics,
 * including "allpromotions". Gson serializes each flag under its lowercase key. There are only
 * setters, so a request is built by calling them, and any flag not set stays false.
 */
package consent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rider's communication settings sent to the account server: the channels and the topics.
 */
public class ConsentRequest {
    @Expose
    @SerializedName("phone")
    private boolean phone;
    @Expose
    @SerializedName("email")
    private boolean email;
    @Expose
    @SerializedName("whatsapp")
    private boolean whatsapp;
    @Expose
    @SerializedName("push")
    private boolean push;
    @Expose
    @SerializedName("communityactivities")
    private boolean communityactivities;
    @Expose
    @SerializedName("promotionsnews")
    private boolean promotionsnews;
    @Expose
    @SerializedName("surveysandresearch")
    private boolean surveysandresearch;
    /**
     * allpromotions is stored on its own; setting it changes none of the other topic flags.
     */
    @Expose
    @SerializedName("allpromotions")
    private boolean allpromotions;

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setWhatsapp(boolean whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setCommunityactivities(boolean communityactivities) {
        this.communityactivities = communityactivities;
    }

    public void setPromotionsnews(boolean promotionsnews) {
        this.promotionsnews = promotionsnews;
    }

    public void setSurveysandresearch(boolean surveysandresearch) {
        this.surveysandresearch = surveysandresearch;
    }

    public void setAllpromotions(boolean allpromotions) {
        this.allpromotions = allpromotions;
    }
}
