/*
 * Holds a result list of ResultBean entries, each pairing a userId string with an int online
 * value; the list and userId start null, and online starts at 0.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

public final class CheckOnlineResponse {

    private List<ResultBean> result;

    public static final class ResultBean {

        /**
         * online is a primitive int, so an entry never holds null here; an unset value reads as 0.
         */
        private int online;

        private String userId;

        public final int getOnline() {
            return this.online;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final void setOnline(int online) {
            this.online = online;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public final List<ResultBean> getResult() {
        return this.result;
    }

    public final void setResult(List<ResultBean> result) {
        this.result = result;
    }
}
