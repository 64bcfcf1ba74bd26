package com.google.android.libraries.navigation.internal.acr;

import com.google.android.libraries.navigation.internal.acj.ah_2;
import com.google.android.libraries.navigation.internal.acj.r_2;
import com.google.android.libraries.navigation.internal.acj.s_2;

import java.util.Arrays;
import java.util.List;

/**
 * A polygon's outline and holes as one flat coordinate array.
 */
public final class g_2 {

  /** Vertex coordinates of the outline followed by the holes, two values per vertex. */
  public final double[] a;

  /**
   * For each non-empty path (outline, holes), the number of vertices up to the end of that path,
   * i.e. its exclusive end as a vertex index into {@link #a}.
   */
  public final List<Integer> b;

  public g_2(double[] coords, List<Integer> lineEndIndices) {
    this.a = r_2.a(coords, "coords");
    this.b = r_2.a(lineEndIndices, "lineEndIndices");
  }

  /**
   * Coordinates compare by content, and end indices compare through s_2.a.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof g_2)) {
      return false;
    }
    g_2 other = (g_2) obj;
    return Arrays.equals(a, other.a)
        && s_2.a(b, other.b);
  }

  @Override
  public int hashCode() {
    // Hashes the array by content, matching equals, so equal polygons hash alike.
    return Arrays.hashCode(new Object[] {Arrays.hashCode(a), b});
  }

  @Override
  public String toString() {
    return ah_2.a(this)
        .a("coords", Arrays.toString(a))
        .a("lineEndIndices", b)
        .toString();
  }
}
