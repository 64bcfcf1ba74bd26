/*
 * Fetches an SVG on a new thread for each execute call and sets it on the view through the view's
 * post, which runs on the UI thread.
 */
package svg;

import android.util.Log;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an SVG file off the main thread and shows it in the given view.
 */
public class SvgLoader {

    private final String url;
    private final SVGImageView target;

    public SvgLoader(String url, SVGImageView target) {
        this.url = url;
        this.target = target;
    }

    public void execute() {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                SVG svg = SVG.getFromInputStream(in);
                target.post(() -> target.setSVG(svg));
            } catch (IOException | SVGParseException e) {
                // Network and parse failures are only logged; the view keeps whatever it showed
                // before.
                Log.w("SvgLoader", "Could not load " + url, e);
            }
        }).start();
    }
}
