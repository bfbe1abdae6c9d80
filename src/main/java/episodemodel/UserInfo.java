package episodemodel;

import java.io.Serializable;

/**
 * User Info
 */
public class UserInfo implements Serializable{
    /**
     * Stays 0 until set.
     */
    public long customerId;//客户ID
    /** 会话 token、昵称与头像（登录接口返回） */
    public String token;
    public String nickname;
    public String avatar;
}
