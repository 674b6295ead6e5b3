/*
 * Declares image record access keyed by an equipId array and a user code. Variants also filter by
 * image type or task number, and the interface adds counting, path listing, insert, per-user
 * delete and a full clear. ImageDaoDefaults forwards three of the lookups and picks the user code
 * by a flag in i.
 */
package app.calnovex.dao;

import com.dalverio.base.entity.Image;

import java.util.List;

/**
 * 图片相关数据访问对象
 */
public interface ImageDao {

    List<Image> findImages(int[] equipId, String imageType, String taskNo, String userCode);

    Image findImage(int[] equipId, String userCode);

    int countImages(int[] equipId, String userCode);

    public List<String> findImagePaths(int[] equipId, String userCode);

    public void insertImage(Image image);

    public void deleteImages(int[] equipId, String userCode);

    public void clearImages();

    List<Image> findImagesByType(int[] equipId, String imageType, String userCode);

    List<Image> findImagesByTask(int[] equipId, String userCode);



    /**
     * The defaults argument is ignored. When bit 2 of i is set, the current user's
     * code is passed on; otherwise userCode is.
     */
    final class ImageDaoDefaults {
        /**
         * Example: i = 2 or 3 passes UserPrefs.getCurrentUserCode(), which reads and parses the
         * stored user JSON on each call, while i = 0 or 1 passes userCode unchanged. All three
         * methods use the same test.
         */
        public static int countImages(ImageDao target, int[] equipId, String userCode, int i, Object defaults) {
            return target.countImages(equipId, (i & 2) != 0 ? UserPrefs.getCurrentUserCode() : userCode);
        }

        public static Image findImage(ImageDao target, int[] equipId, String userCode, int i, Object defaults) {
            return target.findImage(equipId, (i & 2) != 0 ? UserPrefs.getCurrentUserCode() : userCode);
        }

        public static List<Image> findImagesByTask(ImageDao target, int[] equipId, String userCode, int i, Object defaults) {
            return target.findImagesByTask(equipId, (i & 2) != 0 ? UserPrefs.getCurrentUserCode() : userCode);

        }
    }


}
