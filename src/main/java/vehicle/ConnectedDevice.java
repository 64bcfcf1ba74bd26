/*
 * Gson model of one registered vehicle: its names, device id and service invoices. Each is filled
 * from the JSON key of the same name and read through getters only.
 */
package vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import invoice.ServiceInvoice;

/**
 * A motorcycle registered to the rider, with its service invoices.
 */
public class ConnectedDevice {
    @SerializedName("serviceInvoices")
    @Expose
    private ArrayList<ServiceInvoice> serviceInvoices;

    public ArrayList<ServiceInvoice> getServiceInvoices() {
        return serviceInvoices;
    }

    @SerializedName("bikeName")
    @Expose
    private String bikeName;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public String getBikeName() {
        return bikeName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
