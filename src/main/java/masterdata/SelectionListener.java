/*
 * Position-based callbacks; CityAdapter calls onCitySelected and DescriptionAdapter calls
 * onDescriptionSelected on row taps.
 */
package masterdata;

public interface SelectionListener {
    void onItemDeleted(int position);

    void onRefresh(int position);

    void onDescriptionSelected(int position);

    void onCitySelected(int position);

    void onDismiss(int position);
}
