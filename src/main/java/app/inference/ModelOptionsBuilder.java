/*
 * Collects a source ModelInfo, an enabled flag and ModelSettings through chained setters, then
 * build passes the builder itself to a new SavedLocationsBindingBase. The package-level static
 * getters expose the stored values, and any field never set stays null.
 */
package app.inference;

public final class ModelOptionsBuilder {
    private ModelInfo source;
    private Boolean enabled;
    private ModelSettings settings;

    public final ModelOptionsBuilder setSource(ModelInfo source) {
        this.source = source;
        return this;
    }

    public final ModelOptionsBuilder setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ModelOptionsBuilder setSettings(ModelSettings settings) {
        this.settings = settings;
        return this;
    }

    /**
     * Each call builds a new object from this builder's current fields.
     */
    public final SavedLocationsBindingBase build() {
        return new SavedLocationsBindingBase(this, null);
    }

    static ModelInfo getSource(ModelOptionsBuilder builder) {
        return builder.source;
    }

    static ModelSettings getSettings(ModelOptionsBuilder builder) {
        return builder.settings;
    }

    static Boolean getEnabled(ModelOptionsBuilder builder) {
        return builder.enabled;
    }
}
