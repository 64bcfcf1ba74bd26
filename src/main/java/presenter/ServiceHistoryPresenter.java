package presenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats an invoice's server date ("yyyy-MM-dd HH:mm:ss.S") for the service history list.
 */
public class ServiceHistoryPresenter {

    public String formatInvoiceDate(String invoiceDate) {
        if (invoiceDate == null || invoiceDate.isEmpty()) return "";
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.ROOT).parse(invoiceDate));
        } catch (ParseException e) {
            return invoiceDate;
        }
    }
}
