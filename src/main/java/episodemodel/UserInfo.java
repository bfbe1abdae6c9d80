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
}
