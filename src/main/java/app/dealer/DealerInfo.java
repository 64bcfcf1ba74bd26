/*
 * Holds one mutable dealer ID string, set by the constructor and changeable through its setter.
 */
package app.dealer;

public class DealerInfo {

    private String dealerId;

    public DealerInfo(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerID() {
        return dealerId;
    }

    public void setDealerID(String dealerId) {
        this.dealerId = dealerId;
    }

}
