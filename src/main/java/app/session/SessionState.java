/*
 * Holds a key fixed at construction and an active flag that setActive can change later; no method
 * replaces the key.
 */
package app.session;

public class SessionState
{
    private String key;
    private boolean active;

    public SessionState(String key, boolean active)
    {
        this.key = key;
        this.active = active;
    }

    public String getKey() {
        return key;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
