/*
 * Holds only the image list, which LoadImages fills from the local image table.
 */
package app.preview;

import androidx.lifecycle.ViewModel;

import com.dalverio.base.entity.Image;

import java.util.List;

/**
 * 第一个预览框ViewModel类
 */
public final class Preview1ViewModel extends ViewModel {

    public final androidx.lifecycle.x_2<List<Image>> images = new androidx.lifecycle.x_2<>();

}
