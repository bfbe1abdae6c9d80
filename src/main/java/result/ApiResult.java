/*
 * Common shape of an API response: code, message, payload and success flag.
 */
package result;

/**
 * 接口返回结果
 */
public interface ApiResult<T> {

    int getCode();

    String getMsg();

    T getResult();

    boolean isSuccess();

    /**
     * Defaults to the response code through ResultHelper.getId.
     */
    default int id() {
        return ResultHelper.getId(this);
    }
}
