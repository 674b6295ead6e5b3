/*
 * Holds the views of two form layouts, selected by kind. Kind 0 has a LinearLayout root with
 * buttons, containers, a web view and a toolbar. Kind 1 has a LinearLayoutCompat root with a
 * button, a list and nine TextViews. Only submitButton, list and titleText keep one type in both
 * kinds; the Object fields change type and need a cast that matches kind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.AVICWebView;
import com.dalverio.base.view.ToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    // Layout variant this binding was built for; decides what the fields hold.
    public final int kind;
    public final Object fieldD;
    public final Object fieldE;
    public final Object fieldF;
    public final Object fieldJ;
    public final Object fieldK;
    public final Object root;
    public final Button submitButton;
    public final RecyclerView list;
    public final TextView titleText;
    public final Object toolbar;
    public final Object buttonH;
    public final Object webView;

    public FormBinding(
            LinearLayout root,
            Button submitButton,
            LinearLayout fieldD,
            Button fieldE,
            RelativeLayout fieldF,
            RecyclerView list,
            Button buttonH,
            AVICWebView webView,
            LinearLayout fieldJ,
            LinearLayout fieldK,
            TextView titleText,
            ToolbarLayout toolbar) {
        kind = 0;
        this.root = root;
        this.submitButton = submitButton;
        this.fieldD = fieldD;
        this.fieldE = fieldE;
        this.fieldF = fieldF;
        this.list = list;
        this.buttonH = buttonH;
        this.webView = webView;
        this.fieldJ = fieldJ;
        this.fieldK = fieldK;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // The cast follows the root type the constructor stored; any kind other than 0 is read as
        // a LinearLayoutCompat.
        switch (kind) {
            case 0:
                return (LinearLayout) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }

    /**
     * Kind 1: argument names do not match the fields. The RecyclerView named fieldD goes to list
     * and the TextView named list goes to titleText. The TextView named webView goes to the
     * webView field, which in this kind holds text rather than a web view.
     */
    public FormBinding(
            LinearLayoutCompat root,
            Button listE,
            RecyclerView fieldD,
            TextView list,
            TextView listE1,
            TextView recyclerView,
            TextView rootContainer,
            TextView fieldE,
            TextView listE2,
            TextView fieldJ,
            TextView webView,
            TextView viewLayout) {
        kind = 1;
        this.root = root;
        this.submitButton = listE;
        this.list = fieldD;
        this.titleText = list;
        this.fieldD = listE1;
        this.fieldJ = recyclerView;
        this.fieldK = rootContainer;
        this.fieldE = fieldE;
        this.buttonH = listE2;
        this.fieldF = fieldJ;
        this.webView = webView;
        this.toolbar = viewLayout;
    }
}
