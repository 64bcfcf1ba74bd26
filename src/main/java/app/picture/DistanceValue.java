package app.picture;

/**
 * A display distance and the unit code it is expressed in.
 */
public class DistanceValue {

    private final int value;
    private final int unit;

    public DistanceValue(int value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    public int getValue() {
        return value;
    }

    public int getUnit() {
        return unit;
    }
}
