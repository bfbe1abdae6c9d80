/*
 * Update metadata: version name and code, whether the update is forced, its notes and where to
 * download it.
 */
package episodemodel;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    // 版本号
    public String versionName;

    public int versionCode;

    // 是否强制升级
    public boolean forceUpdate;

    // 更新内容
    public String updateContent;

    // 下载地址
    public String downloadUrl;
}
