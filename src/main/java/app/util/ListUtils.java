/*
 * Creates empty or prefilled lists, using a flag to choose between LinkedList and ArrayList.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ListUtils {
    /**
     * 创建一个空的List
     *
     * @param isLinkedList 是否是链表
     * @return List<T>
     */
    public static <T> List<T> newList(final boolean isLinkedList) {
        return isLinkedList ? new LinkedList<T>() : new ArrayList<T>();
    }

    /**
     * 通过数组创建一个List
     *
     * @param isLinkedList 是否是链表
     * @param elements 数组对象
     * @return List<T>
     */
    @SafeVarargs
    public static <T> List<T> newListFrom(final boolean isLinkedList, final T... elements) {
        // A null or empty array gives an empty list.
        if (null == elements || elements.length == 0) {
            return newList(isLinkedList);
        }
        // The ArrayList is presized to the element count, so three elements give capacity 3;
        // elements are added in array order.
        final List<T> list = isLinkedList ? new LinkedList<T>() : new ArrayList<T>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }
}
