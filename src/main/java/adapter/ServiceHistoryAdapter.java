/*
 * Turns a list of ServiceInvoice objects into RecyclerView rows inflated from
 * item_service_history, one invoice per position. onBindViewHolder copies five invoice fields into
 * the row's text views. Only the date passes through the presenter's formatInvoiceDate; the other
 * fields are shown as the invoice returns them. InvoiceHolder finds those views once per inflated
 * row, so rebinding a recycled row only sets text.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import java.util.List;

import invoice.ServiceInvoice;
import presenter.ServiceHistoryPresenter;

/**
 * The service invoices of one motorcycle, one row each.
 */
public class ServiceHistoryAdapter extends RecyclerView.Adapter<ServiceHistoryAdapter.InvoiceHolder> {
    private final Context context;
    private final ServiceHistoryPresenter presenter;
    /**
     * Kept by reference, not copied, so each bind reads whatever the caller's list holds at that
     * moment.
     */
    private final List<ServiceInvoice> invoices;

    public ServiceHistoryAdapter(Activity activity, Context context, ServiceHistoryPresenter presenter,
                                 List<ServiceInvoice> invoices, int vehiclePosition) {
        this.context = context;
        this.presenter = presenter;
        this.invoices = invoices;
    }

    @NonNull
    @Override
    public InvoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params apply while
        // RecyclerView does the attaching itself.
        return new InvoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_service_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceHolder holder, int position) {
        ServiceInvoice invoice = invoices.get(position);
        holder.serviceType.setText(invoice.getServiceType());
        holder.date.setText(presenter.formatInvoiceDate(invoice.getInvoiceDate()));
        holder.dealer.setText(invoice.getDealerName());
        holder.invoiceNo.setText(invoice.getInvoiceNo());
        holder.amount.setText(invoice.getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        return invoices == null ? 0 : invoices.size();
    }

    static class InvoiceHolder extends RecyclerView.ViewHolder {
        final TextView serviceType, date, dealer, invoiceNo, amount;

        InvoiceHolder(View view) {
            super(view);
            serviceType = view.findViewById(R.id.tv_service_type);
            date = view.findViewById(R.id.tv_invoice_date);
            dealer = view.findViewById(R.id.tv_invoice_dealer);
            invoiceNo = view.findViewById(R.id.tv_invoice_no);
            amount = view.findViewById(R.id.tv_invoice_amount);
        }
    }
}
