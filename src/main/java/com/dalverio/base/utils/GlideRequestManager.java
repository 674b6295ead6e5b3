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
    public <ResourceType> RequestBuilder a(Class<ResourceType> resourceClass) {
        // Every builder this manager creates is a GlideRequestBuilder, and the casts in c and j
        // rely on that.
        return new GlideRequestBuilder<>(this.a, this, resourceClass, b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> c() {
        return (GlideRequestBuilder<Bitmap>) this.a(Bitmap.class).a(k);
    }

    @Override
    public RequestBuilder j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public void o(com.bumptech.glide.request.RequestOptions options) {
        // Options stored here are always GlideRequestOptions. Options of any other type are first
        // copied into a new one.
        if (options instanceof GlideRequestOptions) {
            super.o(options);
        } else {
            super.o(new GlideRequestOptions().applyOptions(options));
        }
    }
}
