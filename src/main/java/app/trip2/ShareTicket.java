package app.trip2;

/** A ticket that lets others open a shared trip; its code makes the share link. */
public class ShareTicket {
    private ShareTicketCode code;

    public ShareTicketCode getCode() { return code; }
}
