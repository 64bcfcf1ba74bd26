/*
 * Wraps the code string that a share ticket carries; it is read-only here.
 */
package app.trip2;

public class ShareTicketCode {
    private String code;

    public String getCode() { return code; }
}
