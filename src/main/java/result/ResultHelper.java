package result;

/**
 * {@link ApiResult} 的默认实现
 */
public final class ResultHelper {

    /** 结果的标识即其返回码 */
    public static int getId(ApiResult<?> result) {
        // Two results with the same code share an id.
        return result.getCode();
    }
}
