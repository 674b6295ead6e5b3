/*
 * An EditText that keeps only the most recently added TextWatcher. Each add removes every watcher
 * it has tracked and then registers the new one, while a watcher added during super construction
 * stays attached and untracked.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 *  description : 每次添加 TextWatcher 前先移除之前添加的 TextWatcher
 */
public final class ClearAllTextWatcherEditView extends AppCompatEditText {
    /**
     * Holds at most one watcher after any add call made once construction has finished.
     */
    public final List<TextWatcher> textWatchers;
    
    public ClearAllTextWatcherEditView(Context context,AttributeSet attr) {
        super(context,attr,android.R.attr.editTextStyle);
        setFocusableInTouchMode(true);
        // Until this line runs, textWatchers is null, which is the case addTextChangedListener
        // checks for.
        this.textWatchers = new ArrayList();
    }
    
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // The super constructor adds its own watcher before textWatchers exists; that one stays untracked.
        if (this.textWatchers == null) {
            super.addTextChangedListener(watcher);
            return;
        }
        // Only tracked watchers are removed. Watchers added straight through super, or before
        // construction finished, stay.
        Iterator<TextWatcher>  iterator = this.textWatchers.iterator();
        while (iterator.hasNext()){
            this.removeTextChangedListener(iterator.next());
        }
        this.textWatchers.clear();
        // A null argument clears all tracked watchers and adds nothing.
        if(watcher!=null){
            this.textWatchers.add(watcher);
            super.addTextChangedListener(watcher);
        }
    }
}
