/*
 * Carries a video URL and a streaming protocol name as plain strings, both null until set, with no
 * validation or pairing between them.
 */
package com.dalverio.survey.logic.model.response;

public final class MonitorInfoResponse {
    /**
     * The field names contain underscores, so the accessors are getVideo_url and
     * getStreaming_protocol.
     */
    private String video_url;
    private String streaming_protocol;

    public final String getStreaming_protocol() {
        return this.streaming_protocol;
    }

    public final String getVideo_url() {
        return this.video_url;
    }

    public final void setStreaming_protocol(String streaming_protocol) {
        this.streaming_protocol = streaming_protocol;
    }

    public final void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
