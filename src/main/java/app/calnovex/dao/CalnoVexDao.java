/*
 * Declares storage for CalnovexMain, CalnoVexPerson and EarUploadNo records. It offers lookups by
 * survey task number, alone or with a user code, and a person query paged by page and pageSize and
 * narrowed by a keyword. It also offers bulk and single inserts, updates, deletes by task number,
 * and clears of the main and upload-number tables without any filter.
 */
package app.calnovex.dao;

import com.dalverio.survey.logic.model.entity.CalnoVexPerson;
import com.dalverio.survey.logic.model.entity.EarUploadNo;
import com.dalverio.survey.logic.model.entity.CalnovexMain;

import java.util.List;

public interface CalnoVexDao {
    List<CalnovexMain> findMainByTaskAndUser(String surveyTaskNo, String userCode);

    List<CalnoVexPerson> findPersonsPage(String surveyTaskNo, String userCode, int page, int pageSize, String keyword);

    void clearMain();

    void clearUploadNo();


    void insertMainList(List<CalnovexMain> mainList);

    void insertUploadNoList(List<EarUploadNo> uploadNoList);

    List<CalnovexMain> findMainByTaskNo(String surveyTaskNo);

    void deleteMainByTaskNo(String surveyTaskNo);

    void deletePersonByTaskNo(String surveyTaskNo);

    void insertPersonList(List<CalnoVexPerson> personList);


    void insertUploadNo(EarUploadNo earUploadNo);

    void updateUploadNo(EarUploadNo earUploadNo);

    void updateMain(CalnovexMain calnovexMain);

    List<EarUploadNo> findUploadNoByTaskNo(String taskNo);

    void deleteUploadNoByTaskNo(String taskNo);

}
