package vehicle;

/**
 * The vehicle that MotorcycleInteractor works on.
 */
public class VehicleInfo {
}
