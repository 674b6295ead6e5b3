package item;

/**
 * A row that can be picked: holds its item and the listener told when it is selected (may be unset).
 */
public class SelectableItem {
    /** Told of actions on the row, e.g. "select" with the row's item. */
    public interface Listener {
        void onAction(String action, Object item);
    }

    public Listener listener;
    public Object item;

    public SelectableItem(Object item, Listener listener) {
        this.item = item;
        this.listener = listener;
    }
}
