package state;

/**
 * State AppHelper keeps for the whole app in its static sharedState field; nothing reads members of it.
 */
public class SharedState {
}
