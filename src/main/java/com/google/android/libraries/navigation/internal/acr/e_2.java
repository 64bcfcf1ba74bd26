/*
 * Static conversions between map-core types and app.parcel types: style options, points, bounds,
 * anchor data, polygons with holes and label hits. It also holds order-preserving integer
 * encodings of floats and ints, and wraps a TileSource in the tile-provider adapter. Most
 * conversions go both ways, and the polygon builder flattens all its paths into one coordinate
 * array for g_2.
 */
package com.google.android.libraries.navigation.internal.acr;

import com.google.android.libraries.geo.mapcore.api.model.bh_2;
import com.google.android.libraries.geo.mapcore.api.model.q_2;
import com.google.android.libraries.geo.mapcore.api.model.t_2;
import com.google.android.libraries.geo.mapcore.api.model.y_2;
import com.google.android.libraries.navigation.internal.acj.r_2;
import com.google.android.libraries.navigation.internal.marker.cc_2;
import com.google.android.libraries.navigation.internal.marker.ij_2;
import com.google.android.libraries.navigation.internal.ael.ax_2;
import com.google.android.libraries.navigation.internal.ael.bk_2;
import com.google.android.libraries.navigation.internal.ael.bo_2;
import com.google.android.libraries.navigation.internal.qe.bq_2;

import java.util.ArrayList;
import java.util.List;

import app.parcel.BaseBottomSheetBinding;
import app.parcel.CoordinateBounds;
import app.parcel.StyleOptions;
import app.parcel.TileSource;
import app.parcel.TitledPoint;
import app.parcel.n_2;

public final class e_2 {

    public static final e_2 a = new e_2();

    /**
     * Scales the ratio to eighths and rounds, so 3 over 4 gives 6. A zero denominator yields an
     * infinite or NaN quotient, which Math.round turns into an int extreme or 0.
     */
    public static int a(float numerator, float denominator) {
        return Math.round((numerator / denominator) * 8.0f);
    }

    private e_2() {
    }

    /**
     * Gives ints whose signed order matches the floats' numeric order. Negative floats have
     * negative bit patterns that grow with magnitude, so XOR with Integer.MAX_VALUE flips every
     * bit below the sign to reverse them, and -2.0 ends below -1.0.
     */
    public static int a(float value) {
        int floatToIntBits = Float.floatToIntBits(value);
        // Negative zero is folded into positive zero so both map to the same key.
        if (floatToIntBits == Float.floatToIntBits(-0.0f)) {
            floatToIntBits = Float.floatToIntBits(0.0f);
        }
        return floatToIntBits < 0 ? floatToIntBits ^ Integer.MAX_VALUE : floatToIntBits;
    }

    /**
     * Flipping the sign bit moves signed order into unsigned order and back: Integer.MIN_VALUE
     * becomes 0 and 0 becomes Integer.MIN_VALUE, and applying it twice restores the value.
     */
    public static int a(int value) {
        return value ^ Integer.MIN_VALUE;
    }

    public final bq_2 a(TileSource tileProvider, String name) {
        r_2.a(tileProvider, "tileProvider");
        r_2.a(name, "tileProviderNameForPhoenix");
        return new d_2(name, tileProvider);
    }

    public static StyleOptions a(com.google.android.libraries.navigation.internal.qp.b_2 overlayOptions) {
        return new StyleOptions.Builder().order(a(overlayOptions.h)).fillColor(overlayOptions.j)
                .strokeColor(overlayOptions.k).strokeWidth(overlayOptions.l).build();
    }

    public static com.google.android.libraries.navigation.internal.qp.b_2 a(StyleOptions opts) {
        return a(opts, null);
    }

    public static com.google.android.libraries.navigation.internal.qp.b_2 a(StyleOptions opts,
            com.google.android.libraries.navigation.internal.qp.f_2 tileRenderer) {
        com.google.android.libraries.navigation.internal.qp.a_2 builder = com.google.android.libraries.navigation.internal.qp.b_2.c()
                .a(a(opts.order));
        builder.c = opts.fillColor;
        builder.d = opts.strokeColor;
        builder.e = opts.strokeWidth;
        // With no renderer given, the default f_2.a is used, which is what the one-argument
        // overload always gets.
        builder.f = tileRenderer != null ? tileRenderer : com.google.android.libraries.navigation.internal.qp.f_2.a;
        return builder.a();
    }

    private static CoordinateBounds a(t_2 bounds) {
        return new CoordinateBounds(a(bounds.a), a(bounds.b));
    }

    public static n_2 a(q_2 quad) {
        return new n_2(quad.a, quad.b);
    }

    public static BaseBottomSheetBinding a(bh_2 anchorPoint) {
        return new BaseBottomSheetBinding(a(anchorPoint.a), a(anchorPoint.b), a(anchorPoint.c), a(anchorPoint.d), a(anchorPoint.e));
    }


    public static g_2 a(List<n_2> outline, List<List<n_2>> holes) {
        r_2.a(outline, "outline");
        r_2.a(holes, "holes");
        // An empty outline is rejected, but empty holes are allowed and are skipped below.
        r_2.a(!outline.isEmpty(), "Outline cannot be empty");
        List<List<n_2>> complete = new ArrayList<>(holes.size() + 1);
        complete.add(outline);
        complete.addAll(holes);
        double[] doubles = new double[cc_2.a(complete) * 2];
        List<Integer> lineEndIndices = new ArrayList<>(complete.size());
        int index = 0;
        for (List<n_2> shape : complete) {
            // Empty paths add neither coordinates nor an end index. For example, an outline of 4
            // points and holes of 3 and 0 points fill 14 doubles and give end indices [4, 7].
            if (!shape.isEmpty()) {
                for (n_2 pos : shape) {
                    doubles[index] = pos.v0;
                    doubles[index + 1] = pos.w0;
                    index += 2;
                }
                // The running coordinate count halved is the vertex count so far, which is this
                // path's exclusive end vertex.
                lineEndIndices.add(index / 2);
            }
        }

        return new g_2(doubles, lineEndIndices);
    }


    public static TitledPoint a(bk_2 labelRenderOp, y_2 location) {
        r_2.a(labelRenderOp, "labelRenderOp");
        r_2.a(location, "location");
        ax_2 labelInfo = com.google.android.libraries.navigation.internal.qg.m_2.a((bo_2) labelRenderOp);
        // Only label info that differs from the default S.b and has both flag bits 16 and 32 set
        // produces a point; every other case returns null.
        if (!labelInfo.equals(com.google.android.libraries.navigation.internal.ael.ad_2.S.b)) {
            int flags = labelInfo.b;
            if ((flags & 16)!=0 && (flags & 32)!=0) {
                com.google.android.libraries.navigation.internal.agn.b_2.a_2.a_3 outerBuilder = (com.google.android.libraries.navigation.internal.agn.b_2.a_2.a_3) com.google.android.libraries.navigation.internal.agn.b_2.a_2.a.o();
                com.google.android.libraries.navigation.internal.acb.a_2.a_3.a_4 idBuilder = (com.google.android.libraries.navigation.internal.acb.a_2.a_3.a_4) com.google.android.libraries.navigation.internal.acb.a_2.a_3.a.o();
                long idHigh = labelInfo.g;
                if (!idBuilder.b.z()) {
                    idBuilder.p();
                }
                com.google.android.libraries.navigation.internal.acb.a_2.a_3 idMessage = (com.google.android.libraries.navigation.internal.acb.a_2.a_3) idBuilder.b;
                // The two longs from the label info go into fields c and d, each with its own
                // presence bit, 1 and 2.
                idMessage.b |= 1;
                idMessage.c = idHigh;
                long idLow = labelInfo.h;
                if (!idBuilder.b.z()) {
                    idBuilder.p();
                }
                com.google.android.libraries.navigation.internal.acb.a_2.a_3 idMessage2 = (com.google.android.libraries.navigation.internal.acb.a_2.a_3) idBuilder.b;
                idMessage2.b |= 2;
                idMessage2.d = idLow;
                com.google.android.libraries.navigation.internal.acb.a_2.a_3 id = (com.google.android.libraries.navigation.internal.acb.a_2.a_3) idBuilder.n();
                if (!outerBuilder.b.z()) {
                    outerBuilder.p();
                }
                com.google.android.libraries.navigation.internal.agn.b_2.a_2 outer = (com.google.android.libraries.navigation.internal.agn.b_2.a_2) outerBuilder.b;
                // getClass throws NullPointerException if the built id is null, before it is
                // stored in the outer message.
                id.getClass();
                outer.c = id;
                outer.b |= 1;
                com.google.android.libraries.navigation.internal.agn.b_2.a_2 built = (com.google.android.libraries.navigation.internal.agn.b_2.a_2) outerBuilder.n();
                // The outer message holding the id is turned into the id text, which is passed
                // along with the label text.
                String idText = ij_2.a(built);
                String labelText = com.google.android.libraries.navigation.internal.qg.m_2.b((bo_2) labelRenderOp);
                return new TitledPoint(a(location.g()), idText, labelText);
            }
        }
        return null;
    }

    public static q_2 a(n_2 point) {
        return new q_2(point.v0, point.w0);
    }
}
