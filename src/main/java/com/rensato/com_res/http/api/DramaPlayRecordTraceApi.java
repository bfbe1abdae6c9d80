/*
 * Play-record report carrying eight fields, each set by its own setter that returns this, so calls
 * chain in any order. Nothing here checks that the fields agree with one another, so callers
 * choose which to fill. Unset ints and userId stay 0, and unset strings stay null.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 播放记录上报
 */
public final class DramaPlayRecordTraceApi implements IRequestApi {

    private String dramaId;
    private String tubeId;
    private int index;
    /**
     * episodeNumber and episodeNo are separate fields with separate setters; setting one leaves
     * the other unchanged.
     */
    private int episodeNumber;
    private int episodeNo;
    private long userId;
    private String token;
    private int source;

    @Override
    public String getApi() {
        return "api/trace/play";
    }

    public DramaPlayRecordTraceApi setDramaId(String dramaId) {
        this.dramaId = dramaId;
        return this;
    }

    public DramaPlayRecordTraceApi setTubeId(String tubeId) {
        this.tubeId = tubeId;
        return this;
    }

    /**
     * index is a third, independent int next to the two episode fields above.
     */
    public DramaPlayRecordTraceApi setIndex(int index) {
        this.index = index;
        return this;
    }

    public DramaPlayRecordTraceApi setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
        return this;
    }

    public DramaPlayRecordTraceApi setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
        return this;
    }

    public DramaPlayRecordTraceApi setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public DramaPlayRecordTraceApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DramaPlayRecordTraceApi setSource(int source) {
        this.source = source;
        return this;
    }
}
