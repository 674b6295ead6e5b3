/*
 * Holds a list of Issue items, and its equality, hash and text form all come from that list alone.
 */
package app.survey.adapter2;

import com.dalverio.base.entity.Issue;
import com.dalverio.base.utils.StringUtils;

import java.util.List;

public final class IssueAdapterModel {
    public final List<Issue> issues;

    /**
     * Takes the type of the first issue. An empty list, a null first entry or a null type all pass
     * null to StringUtils.orDefaultEmpty, which decides the result.
     */
    public final String issueType() {
        Issue issue = kotlin.collections.CollectionsKt.getOrNull(this.issues, 0);
        String type = issue == null ? null : issue.getType();
        return StringUtils.orDefaultEmpty(type, null, 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IssueAdapterModel)) {
            return false;
        }
        IssueAdapterModel other = (IssueAdapterModel) o;
        return v8.e_2.d(this.issues, other.issues);
    }

    @Override
    public int hashCode() {
        return this.issues.hashCode();
    }

    @Override
    public String toString() {
        return "IssueAdapterModel(issues=" + this.issues + ')';
    }

    public IssueAdapterModel(List<Issue> issues) {
        super();
        this.issues = issues;
    }
}
