/*
 * Wraps callbacks into listeners and manages registering and removing them.
 */
package callbacks;

import listeners.Listener;

public interface ListenerRegistry {

    Listener wrapListener(Listener.Callback listener);

    void addListener(Listener listener);

    void removeListener(Listener listener);

}
