/*
 * Holds a transaction's amount, case id, currency type and guid as strings, all set together by
 * the constructor and each replaceable through its own setter.
 */
package transaction;

public class TransactionDetails {
    /**
     * The amount is kept as a String, so nothing here parses it or checks its range; the
     * constructor and setters store whatever they receive, null included.
     */
    private String txnAmount;
    private String caseId;
    private String currencyType;
    private String guid;

    public TransactionDetails(String txnAmount, String caseId, String currencyType, String guid) {
        this.txnAmount = txnAmount;
        this.caseId = caseId;
        this.currencyType = currencyType;
        this.guid = guid;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getGuid() {
        return guid;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }
}
