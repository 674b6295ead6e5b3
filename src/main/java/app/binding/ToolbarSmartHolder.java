/*
 * Holds a toolbar, a button, an image, a list and a refresh layout for a single layout, with b()
 * returning the toolbar as the root. Unlike the other holders, its fields are typed and it has no
 * viewType, so nothing needs casting.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ToolbarSmartHolder implements e2.a_2  {
    public final ToolbarLayout toolbar;
    public final Button button;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ToolbarSmartHolder(ToolbarLayout toolbar, Button button, ImageView imageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ToolbarLayout toolbar2) {
        this.toolbar = toolbar;
        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View b() {
        // Returns the first constructor argument, whatever views the other fields hold.
        return this.toolbar;
    }
}
