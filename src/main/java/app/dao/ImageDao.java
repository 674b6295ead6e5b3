/*
 * Declares Image lookups, counts, an insert, an update and deletes keyed by key, parent key, type,
 * name or id, plus a helper that fills in a default type before calling findImage.
 */
package app.dao;

import com.dalverio.base.entity.Image;

import java.util.List;

public interface ImageDao {
    List<Image> findImagesByOwner(String photoType);

    /**
     * Parameter order differs between similar methods: this one takes parentKey and then
     * photoType, while findImagesByOwnerAndTypePagedAlt takes photoType first, so arguments must
     * be matched to each signature.
     */
    List<Image> findImagesByOwnerAndType(String parentKey, String photoType, int limit);

    List<Image> findImagesByOwnerAndTypePagedAlt(String photoType, String key, int limit);

    List<Image> findImagesByKeyAndType(String key, String photoType, int limit);

    List<Image> findImagesByIndexKey(String indexKey);

    List<Image> findImagesByKeyAndTypeAndName(String key, String parentKey, String photoType);

    void deleteImagesByKey(String key);

    Image findPendingVisitImage(String key, String parentKey, String type, int limit);

    List<Image> findImagesByKeyAll(String key);

    List<Image> findImagesByNameAndKind(String key, String parentKey, String type, String name);

    /**
     * index is an int, unlike the String keys of the other single-image finders.
     */
    Image findImageByRegistNoAndPicType2(String key, String type, int index);

    List<Image> findImagesByName(String name);

    Image findImage(String key, String parentKey, String type);

    List<Image> findImagesByKeyAndNameLimit(String key, String type, String iname, int limit);

    Image findImageById(String id);

    /**
     * Returns plain strings instead of Image rows.
     */
    List<String> findImageNames(String key);

    List<Image> findImagesByOwnerAndTypePaged(String parentKey, String photoType, int limit);

    int countImagesByName(String name);

    long insertImage(Image image);

    int countImagesByKey(String key);

    void deleteImagesByType(String type);

    /**
     * Takes the id as an int, while findImageById takes it as a String.
     */
    int countImagesById(int id);

    int countImagesByType(String type);

    int countImagesByKeyAndType(String key, String kind);

    Image findImageByKeyAndType(String key, String type);

    void updateImage(Image image);

    List<Image> findImagesByKeyTypeLimit(String type, String methodType, int limit);

    List<Image> findImagesByKeyAndTypeAll(String key, String type);

    List<Image> findImagesByKey(String parentKey);

    /**
     * Only bit 4 of mask is read. Key and parentKey pass through unchanged, and type becomes "99"
     * when bit 4 is set, otherwise the given type is used.
     */
    final class DefaultImpls {
        // mask 第3位置位时第三个参数取 "99"，否则用传入的 type
        public static Image findImageWithDefaults(ImageDao dao, String key, String parentKey, String type, int mask, Object unused) {
            // Example: mask 4 calls findImage(key, parentKey, "99"). Mask 0 or 3 passes the given
            // type instead.
            return dao.findImage(key, parentKey, (mask & 4) != 0 ? "99" : type);
        }
    }
}
