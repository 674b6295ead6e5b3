package app.dao;

import com.dalverio.base.entity.Issue;

import java.util.List;

public interface IssueDao {

    /**
     * 批量插入Issue数据，冲突时替换
     */
    void insertAll(List<Issue> issues);

    /**
     * 删除所有Issue数据
     */
    void deleteAll();

    /**
     * Returns null when no Issue has this id.
     */
    Issue getIssueById(int id);


    void updateIssue(Issue issue);

    /** updateIssue, under the name the answer screen uses. */
    default void update(Issue issue) {
        updateIssue(issue);
    }

    /** getIssueById, under the name the answer screen uses. */
    default Issue getById(int id) {
        return getIssueById(id);
    }

    /**
     * 根据类型随机查询两条数据
     */
    List<Issue> getRandomIssuesByType(String type);

    /**
     * 根据关键字模糊匹配类型、标题或描述，最多10条
     */
    List<Issue> searchIssues(String queryText);

    /**
     * 随机获取3个不同的类型
     */
    List<String> getDistinctIssueTypes();
}
