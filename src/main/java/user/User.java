/*
 * Identifies a user by a uid that may be null. Equality and hashing depend only on the uid, so any
 * User built with a null uid equals EMPTY.
 */
package user;

public final class User {

    /**
     * Has a null uid, so hasUid() is false and hashCode() is 0.
     */
    public static final User EMPTY = new User(null);

    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // The exact class check keeps equality symmetric.
        if (null == obj || User.class != obj.getClass()) return false;
        final User other = (User) obj;
        return null == uid ? null == other.uid : uid.equals(other.uid);
    }

    public String getUid() {
        return uid;
    }

    public boolean hasUid() {
        return null != uid;
    }

    @Override
    public int hashCode() {
        return null != uid ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "User(uid:" + uid + ")";
    }
}
