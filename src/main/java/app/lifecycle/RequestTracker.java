package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import z6.c_2;

public class RequestTracker {
    /**
     * Keys are held weakly, so unreferenced requests drop out without a remove call.
     */
    public final Set<c_2> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final List<c_2> pendingRequests = new ArrayList<>();
    public boolean paused;

    /**
     * Null counts as cleared. A request is cleared only when found in either collection, and the
     * result says whether it was.
     */
    public boolean clearRequest(c_2 request) {
        if (request == null) {
            return true;
        }

        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;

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
