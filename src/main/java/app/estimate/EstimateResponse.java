/*
 * Gson-mapped data holder for an estimate reply: @SerializedName ties each field to the JSON key
 * of the same name, and @Expose marks every field for inclusion when Gson is built to honour that
 * annotation; getters and setters only read and write the fields.
 */
package app.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Estimate response.
 */
public class EstimateResponse {


    @SerializedName("estimateDate")
    @Expose
    private String estimateDate;
    @SerializedName("item")
    @Expose
    private String item;
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * Boxed Integer, so a reply without "status" leaves it null, and unboxing it into an int would
     * throw.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("totalEstimate")
    @Expose
    private String totalEstimate;

    public String getEstimateDate() {
        return estimateDate;
    }

    public String getItem() {
        return item;
    }

    public String getResult() {
        return result;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTotalEstimate() {
        return totalEstimate;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalEstimate(String totalEstimate) {
        this.totalEstimate = totalEstimate;
    }
}
