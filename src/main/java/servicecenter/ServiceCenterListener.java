/*
 * Told which index was picked, alone or with its selected state.
 */
package servicecenter;

public interface ServiceCenterListener {
    void onSelectedIndex(int fragIndex);

    void onSelectedIndex(int index, boolean selected);
}
