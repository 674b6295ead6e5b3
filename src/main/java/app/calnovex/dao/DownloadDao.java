/*
 * Declares storage of DownloadManager records: insert, delete, and lookup by URL or by directory
 * name.
 */
package app.calnovex.dao;

import com.dalverio.survey.logic.model.entity.DownloadManager;

import java.util.List;

public interface DownloadDao {
    void insert(DownloadManager model);

    void delete(DownloadManager downloadManagerModel);

    DownloadManager findByUrl(String url);

    List<DownloadManager> findByDirectoryName(String directory);
}
