/*
 * Holds six nullable Long latencies, copied from a TimingMetricsBuilder at construction. Each
 * getter carries a ProtoTag annotation numbering it 1 to 6 in name order, not in the order the
 * getters appear in the class.
 */
package app.inference;

public final class TimingMetrics {
  private final Long firstLatency;
  private final Long secondLatency;
  private final Long thirdLatency;
  private final Long fourthLatency;
  private final Long fifthLatency;
  private final Long sixthLatency;

  /**
   * The tag, not the getter's position, sets the field number, so thirdLatency stays field 3 even
   * though it is declared first.
   */
  @ProtoTag(tag = 3)
  public final Long getThirdLatency() {
    return this.thirdLatency;
  }

  @ProtoTag(tag = 4)
  public final Long getFourthLatency() {
    return this.fourthLatency;
  }

  @ProtoTag(tag = 1)
  public final Long getFirstLatency() {
    return this.firstLatency;
  }

  @ProtoTag(tag = 5)
  public final Long getFifthLatency() {
    return this.fifthLatency;
  }

  @ProtoTag(tag = 2)
  public final Long getSecondLatency() {
    return this.secondLatency;
  }

  @ProtoTag(tag = 6)
  public final Long getSixthLatency() {
    return this.sixthLatency;
  }

  /**
   * The values are read through the builder's static accessors. The fields are final and Long is
   * immutable, so later changes to the builder do not alter this object.
   */
  TimingMetrics(TimingMetricsBuilder builder, TimingMetricsKey key) {
    this.firstLatency = TimingMetricsBuilder.getFirstLatency(builder);
    this.secondLatency = TimingMetricsBuilder.getSecondLatency(builder);
    this.thirdLatency = TimingMetricsBuilder.getThirdLatency(builder);
    this.fourthLatency = TimingMetricsBuilder.getFourthLatency(builder);
    this.fifthLatency = TimingMetricsBuilder.getFifthLatency(builder);
    this.sixthLatency = TimingMetricsBuilder.getSixthLatency(builder);
  }
}
