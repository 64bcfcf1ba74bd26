/*
 * Callback for a selection: either a chosen formatted address or a cancel.
 */
package listener;

public interface SelectionListener  {
    void onSelected(String formattedAddress);
    void onCancel();
}
