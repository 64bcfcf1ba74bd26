/*
 * Abstract contract for loading a uid, fetching a User through a callback, and clearing.
 */
package user;

import ga.ConnectionListener;

import ie.UserCallback;

public abstract class UserSource {

    public abstract ConnectionListener<String> loadUid();

    public abstract void fetchUser(UserCallback<User> callback);

    public abstract void clear();
}
