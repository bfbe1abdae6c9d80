/*
 * Feedback submission holding contact, content, an image list and a token through chainable
 * setters; unset fields stay null.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 意见反馈
 */
public final class FeedbackApi implements IRequestApi {

    private String contact;
    private String content;
    private java.util.List<String> images;
    private String token;

    @Override
    public String getApi() {
        return "api/feedback/submit";
    }

    public FeedbackApi setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public FeedbackApi setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list are seen by
     * this request.
     */
    public FeedbackApi setImages(java.util.List<String> images) {
        this.images = images;
        return this;
    }

    public FeedbackApi setToken(String token) {
        this.token = token;
        return this;
    }
}
