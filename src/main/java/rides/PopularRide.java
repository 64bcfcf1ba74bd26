package rides;

/** A popular ride; same shape as a marquee ride tour. */
public class PopularRide extends MarqueeRide {
}
