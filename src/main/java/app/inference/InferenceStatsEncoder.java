/*
 * Describes how InferenceStats is encoded as three fields: logEventKey, eventCount and
 * inferenceDurationStats, with tags 1 to 3. The static block builds each descriptor once by
 * pairing a field name with a tag from ProtoTagBuilder. The private constructor leaves INSTANCE as
 * the single shared object.
 */
package app.inference;

import java.io.IOException;

final class InferenceStatsEncoder implements wd.c_2<InferenceStats> {
  static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();
  private static final wd.b_2 logEventKeyDescriptor;
  private static final wd.b_2 eventCountDescriptor;
  private static final wd.b_2 inferenceDurationStatsDescriptor;

  static {
    ProtoTagBuilder logEventKeyTag = new ProtoTagBuilder();
    logEventKeyTag.setTag(1);
    logEventKeyDescriptor = wd.b_2.a("logEventKey").b(logEventKeyTag.build()).a();
    ProtoTagBuilder eventCountTag = new ProtoTagBuilder();
    eventCountTag.setTag(2);
    eventCountDescriptor = wd.b_2.a("eventCount").b(eventCountTag.build()).a();
    ProtoTagBuilder inferenceDurationStatsTag = new ProtoTagBuilder();
    inferenceDurationStatsTag.setTag(3);
    inferenceDurationStatsDescriptor = wd.b_2.a("inferenceDurationStats").b(inferenceDurationStatsTag.build()).a();
  }

  private InferenceStatsEncoder() {
  }

  @Override
  public final void a(Object value, Object output) throws IOException {
    InferenceStats stats = (InferenceStats) value;
    wd.d_2 context = (wd.d_2) output;
    throw null;
  }
}
