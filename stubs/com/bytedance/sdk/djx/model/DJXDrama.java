/* Stand-in for the ByteDance drama SDK's drama model (see DJXSdk). */
package com.bytedance.sdk.djx.model;

public class DJXDrama {

    public long id;
    public String title;
    public String coverImage;
    public String desc;
    /** Episode being played, 1-based. */
    public int index;
    public int total;
    /** 0 finished, 1 still updating. */
    public int status;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title='" + title + "', index=" + index + ", total=" + total + '}';
    }
}
