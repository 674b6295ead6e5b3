/*
 * One provider class serves three row kinds, chosen by viewType at construction. viewType 1 draws
 * an ImageShareTypeNode header with its key and an arrow, and 0 draws an ImageShareNode with a
 * thumbnail and a checkbox. Any other value draws a FirstNode farm header. The constructor fixes
 * layoutId and itemType, which b() and c() just return, and a() forwards every bind to bindItem.
 * Header clicks go through handleClick, image clicks open a viewer over all images in the adapter,
 * and checkbox clicks flip the image's cloud-check flag.
 */
package app.survey.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.monitor.FirstNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageShareProvider extends o7.b_2 {
    
    /**
     * Selects the branch in every method and stays fixed for the provider's lifetime.
     */
    public final int viewType;
    /**
     * Stays 0 unless the constructor takes its default branch, which sets it to 1.
     */
    public int itemType;
    public final int layoutId;

    @Override
    public int c() {
        switch(this.viewType) {
            case 0:
                return layoutId;
            case 1:
                return layoutId;
            default:
                return layoutId;
        }
    }

    @Override
    public int b() {
        switch(this.viewType) {
            case 0:
                return itemType;
            case 1:
                return itemType;
            default:
                return itemType;
        }
    }

    @Override
    public void a(BaseViewHolder holder, Object o) {
        switch(this.viewType) {
            case 0:
                bindItem(holder, (com.chad.library.adapter.base.entity.node.BaseNode) o);
                return;
            case 1:
                bindItem(holder, (com.chad.library.adapter.base.entity.node.BaseNode) o);
                return;
            default:
                bindItem(holder, (com.chad.library.adapter.base.entity.node.BaseNode) o);
                return;
        }
    }

    /**
     * On a whole-row click with viewType 0, this collects the Image of every ImageShareNode in the
     * adapter's data list and opens showImageViewer on this row's image view. For example, data
     * [typeNode, A, B, typeNode, C] and a click on B give images [A, B, C] and start index 1.
     * Other view types go to handleClick.
     */
    @Override
    public void e(BaseViewHolder baseViewHolder, View view, Object o, int position) {
        com.chad.library.adapter.base.entity.node.BaseNode node = (com.chad.library.adapter.base.entity.node.BaseNode) o;
        switch(this.viewType) {
            case 0:
                ImageView imageView = (ImageView) baseViewHolder.itemView.findViewById(R.id.image);
                if (node instanceof ImageShareNode) {
                    com.chad.library.adapter.base.BaseQuickAdapter adapter = this.f();
                    List images = null;
                    if (adapter != null) {
                        List data = adapter.getData();
                        if (data != null) {
                            List shareNodes = new ArrayList();
                            for (Object candidate : data) {
                                if (candidate instanceof ImageShareNode) {
                                    shareNodes.add(candidate);
                                }
                            }
                            List nodeImages = new ArrayList<>(kc.e_2.y(shareNodes, 10));
                            for (Object shareNode : shareNodes) {
                                nodeImages.add(((ImageShareNode) shareNode).image);
                            }
                            images = nodeImages;
                        }
                    }
                    if (images == null) {
                        images = kotlin.collections.CollectionsKt.emptyList();
                    }
                    // When there is no adapter, no data or no share node, the list is empty and no
                    // viewer opens.
                    if (!images.isEmpty()) {
                        List sources = new ArrayList<>(kc.e_2.y(images, 10));
                        for (Object entry : images) {
                            Image image = (Image) entry;
                            File file = image.getFile();
                            // An empty absolute URL makes the cloud show URL the source.
                            String url = image.getAbsoluteUrl().length() == 0 ? image.getCloudToShowUrl() : image.getAbsoluteUrl();
                            // Prefer the local file, fall back to the remote address
                            sources.add(file.exists() ? file : url);
                        }
                        // indexOf uses Image.equals, so the first equal image decides the starting
                        // page.
                        int startIndex = images.indexOf(((ImageShareNode) node).image);
                        Context context = imageView.getContext();
                        PopupUtilsKt.showImageViewer(context, imageView, startIndex, sources, false, false, 0, 0, 0, false, null, 1016);
                    }
                }
                return;
            case 1:
                this.handleClick(baseViewHolder, view, node, position);
                return;
            default:
                this.handleClick(baseViewHolder, view, node, position);
                return;
        }
    }

    /**
     * Only the checkBox registered in the constructor for viewType 0 triggers this. The flag is
     * flipped on the Image and the checkbox is set directly, without notifying the adapter, so the
     * row is not rebound.
     */
    @Override
    public void d(BaseViewHolder holder, View view, Object o, int position) {
        switch(this.viewType) {
            case 0:
                com.chad.library.adapter.base.entity.node.BaseNode data = (com.chad.library.adapter.base.entity.node.BaseNode) o;
                if (data instanceof ImageShareNode) {
                    ((ImageShareNode) data).image.setCloudCheck(!((ImageShareNode) data).image.getCloudCheck());
                    ((CheckBox) holder.getView(R.id.checkBox)).setChecked(((ImageShareNode) data).image.getCloudCheck());

                }
                return;
            default:
                return;
        }
    }

    public ImageShareProvider(int viewType) {
        super();
        this.viewType = viewType;
        // View types 1 and 2 only choose a layout. Every other value, 0 included, also sets
        // itemType to 1 and registers the checkBox as a clickable child view.
        switch(viewType) {
            case 1:
                this.layoutId = R.layout.item_image_share_type;
                return;
            case 2:
                this.layoutId = R.layout.item_monitor_section_head;
                return;
            default:
                this.itemType = 1;
                this.layoutId = R.layout.item_image_share;
                int[] childIds = new int[]{R.id.checkBox};
                int count = childIds.length;
                int index = 0;
                while (index < count) {
                    int id = childIds[index];
                    index++;
                    addChildClickViewIds(id);
                }
                return;
        }
    }

    /**
     * Images load from the local file when FileUtils reports it exists and otherwise from the
     * absolute URL, with no cloud URL fallback as in the viewer. Header arrows turn 90 degrees
     * when expanded and -90 when collapsed. The default branch casts to FirstNode, so view types
     * other than 0 and 1 must only receive FirstNode items.
     */
    public void bindItem(BaseViewHolder baseViewHolder, com.chad.library.adapter.base.entity.node.BaseNode baseNode) {
        switch(this.viewType) {
            case 0:
                if (baseNode instanceof ImageShareNode) {
                    if (FileUtils.isFileExists(((ImageShareNode) baseNode).image.getFile())) {
                        ImageUtils.loadImage((ImageView) baseViewHolder.getView(R.id.image), ((ImageShareNode) baseNode).image.getFile(), null, 0, 0, 0, 0, 0, 0, 254);
                    } else {
                        String absoluteUrl = ((ImageShareNode) baseNode).image.getAbsoluteUrl();
                        ImageUtils.loadImage((ImageView) baseViewHolder.getView(R.id.image), absoluteUrl, null, 0, 0, 0, 0, 0, 0, 254);
                    }
                    ((CheckBox) baseViewHolder.getView(R.id.checkBox)).setChecked(((ImageShareNode) baseNode).image.getCloudCheck());
                }
                return;
            case 1:
                if (baseNode instanceof ImageShareTypeNode) {
                    baseViewHolder.setText(R.id.tvName, ((ImageShareTypeNode) baseNode).keyValue.getKey());
                    ((ImageView) baseViewHolder.getView(R.id.btnExpend)).setRotation(((ImageShareTypeNode) baseNode).isExpanded() ? 90.0f : -90.0f);
                }
                return;
            default:
                FirstNode item = (FirstNode) baseNode;
                baseViewHolder.setText(R.id.tv_content, item.getFarm().getFarmName());
                baseViewHolder.setImageResource(R.id.ivArrow, item.isExpanded() ? R.mipmap.avic_white_up_arrow : R.mipmap.avic_white_down_arrow);
                return;
        }
    }

    /**
     * Passes the clicked position to f7.b_2.e on the result of f() when that is non-null. For
     * viewType 1 this happens only for an ImageShareTypeNode, while the default branch forwards
     * any node.
     */
    public void handleClick(BaseViewHolder baseViewHolder, View view, com.chad.library.adapter.base.entity.node.BaseNode baseNode, int position) {
        switch(this.viewType) {
            case 1:
                if (baseNode instanceof ImageShareTypeNode) {
                    f7.b_2 nodeAdapter = this.f();
                    if (nodeAdapter != null) {
                        f7.b_2.e(nodeAdapter, position, false, false, null, 14, null);
                    }
                }
                return;
            default:
                f7.b_2 providerAdapter = this.f();
                if (providerAdapter != null) {
                    f7.b_2.e(providerAdapter, position, false, false, null, 14, null);
                }
        }
    }
}
