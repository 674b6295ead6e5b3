package app.nav;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
    public final Context context;
    public final ArrayList<Intent> intents = new ArrayList<>();

    /**
     * Implemented by activities that supply their own parent activity intent.
     */
    public interface ParentIntentProvider {
        /**
         * Returns the parent activity intent for the current activity.
         */
        Intent getSupportParentActivityIntent();
    }

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        // Returns the live list's iterator, so calling remove() on it also drops that intent from
        // this builder.
        return intents.iterator();
    }
}
