/*
 * Routes click, long-click and LiveData events from a CameraImageAdapter list to that adapter's
 * static dispatch methods, passing along the adapter it was built with so one class can serve
 * several listener roles. The mode field matters only in onChanged, where it picks which Boolean
 * result the adapter handles.
 */
package app.camera.image;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.adapter.BaseListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.LongClickListener;

public final class CameraImageAdapterListener implements OnItemChildClickListener, OnItemClickListener, LongClickListener, Observer {

    public final int mode;
    public final CameraImageAdapter adapter;

    public CameraImageAdapterListener(CameraImageAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(BaseListAdapter baseListAdapter, View view, int position) {
        return CameraImageAdapter.dispatchItemLongClick(adapter, baseListAdapter, view, position);
    }

    @Override
    public void onChanged(Object it) {
        // Mode 4 goes to the upload-finished handler and mode 3 to the check-changed one; mode 2
        // and any other value fall to the save-finished handler. Each case casts the value to
        // Boolean, so an observed LiveData that emits another type throws ClassCastException.
        switch (mode) {
            case 4:
                CameraImageAdapter.dispatchUploadFinished(adapter, (Boolean) it);
                break;
            case 3:
                CameraImageAdapter.dispatchCheckChanged(adapter, (Boolean) it);
                break;
            case 2:
            default:
                CameraImageAdapter.dispatchSaveImagesFinished(adapter, (Boolean) it);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseListAdapter, View view, int position) {
        CameraImageAdapter.dispatchItemChildClick(adapter, baseListAdapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseListAdapter, View view, int position) {
        CameraImageAdapter.dispatchItemClick(adapter, baseListAdapter, view, position);
    }
}
