/*
 * Holds requests in a weakly referenced set and a strongly held pending list, and clears a request
 * only when one of the two held it.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.Request;

public class RequestTracker {
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final List<Request> pendingRequests = new ArrayList<>();
    public boolean paused;

    public boolean clearRequest(Request request) {
        // A null request counts as already cleared and returns true.
        if (request == null) {
            return true;
        }

        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;

        // A request found in neither collection is left untouched and false is returned.
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + paused + "}";
    }
}
