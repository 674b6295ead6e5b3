/*
 * Supplies Glide with request builders and options of this app's own subclasses instead of the
 * library's. Callers then keep the narrowed return types of GlideRequestBuilder and
 * GlideRequestOptions through a whole call chain. The constructor arguments go straight to
 * RequestManager.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder this manager creates is a GlideRequestBuilder, and the casts in asBitmap and asGif
        // rely on that.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    /**
     * Options that are not already a GlideRequestOptions are copied onto a new one through
     * applyOptions. Either way the stored default options are of this subclass and keep every
     * setting of the passed object.
     */
    @Override
    protected synchronized void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }
}
