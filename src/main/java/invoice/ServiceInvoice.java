/*
 * Gson fills each field from the JSON key of the same name, and a missing key leaves it null.
 * @Expose only matters for a Gson built to exclude unexposed fields.
 */
package invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service visit of a motorcycle as its invoice records it.
 */
public class ServiceInvoice {
    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;
    @SerializedName("dealerName")
    @Expose
    private String dealerName;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    /**
     * The amount is kept as text, so any number parsing is left to callers.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getAmount() {
        return amount;
    }
}
