package media;

/** An image of a ride; srcPath is relative to the assets URL. */
public class RideImage {
    private String srcPath;

    public String getSrcPath() {
        return srcPath;
    }
}
