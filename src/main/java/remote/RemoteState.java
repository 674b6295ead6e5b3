package remote;

/**
 * State of the remote survey page, which app.pair.ServicePair holds next to the page's
 * RemoteViewModel. No code reads a member of it, so it has none.
 */
public final class RemoteState {
}
