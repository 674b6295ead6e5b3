/*
 * Declares storage for Offline records, looked up by user, by task number or by both. It also
 * covers TaskResponse rows, with a paged query filtered by keyword, keyword_farmerPhone and status
 * and ordered by sortOrder. insertOffline returns a long, and countOfflineByUser returns an int
 * count.
 */
package app.calnovex.dao;

import com.dalverio.survey.logic.model.entity.Offline;
import com.dalverio.survey.logic.model.entity.TaskResponse;

import java.util.List;

public interface OfflineDao {
    List<TaskResponse> findTasksPage(
            String keyword,
            String userCode,
            String keyword_farmerPhone,
            String status,
            int page,
            int size,
            String sortOrder
    );

    long insertOffline(Offline offline);

    List<Offline> findOfflineListByUser(String userCode);

    void updateOffline(Offline offline);

    /** Deletes the row with this Offline's id. */
    void delete(Offline offline);

    public int countOfflineByUser(String userCode);

    public void deleteOfflineByUser(String userCode);

    public void insertTasks(List<TaskResponse> tasks);

    public void clearTasks();

    public Offline findOffline(String taskNo,String userCode);


    public Offline findOfflineByTaskNo(String taskNo);


}
