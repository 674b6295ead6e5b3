/*
 * Supplies the PreviewViewModel behind CameraImageAdapter's lazy delegate. b() asks a
 * ViewModelProvider built on the given owner, so adapters sharing one owner get the same instance.
 */
package com.dalverio.survey.adapter.camera;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.camera.image.PreviewViewModel;

import sc.a_2;

import app.util.collections.j_2;

public final class ViewModelSupplier extends j_2 implements a_2 {

    /**
     * Kept so that b() can build the provider later, on first use.
     */
    public final ViewModelStoreOwner viewModelStoreOwner;

    @Override
    public Object b() {
        return (PreviewViewModel)(new ViewModelProvider(this.viewModelStoreOwner)).get(
            PreviewViewModel.class);
    }

    public ViewModelSupplier(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.viewModelStoreOwner = viewModelStoreOwner;
    }
}
