/*
 * Specialises the response wrapper for paged lists. Its payload is a ListBean holding one page of
 * items plus the total count, page size and page index, which isLastPage combines into a last-page
 * test.
 */
package com.rensato.com_res.http.model;

import java.util.List;

/**
 * 处理List<T>
 */
public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {
    public static class ListBean<T> {
        private int totalNumber;
        private int pageSize;
        private int pageIndex;
        private List<T> data;

        public List<T> getData() {
            return data;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        /**
         * Rounds the page count up and compares it with the index, so pageIndex is treated as
         * 1-based: 25 items at 10 per page give 3 pages, and index 3 is the last. A pageSize of 0
         * makes the comparison false.
         */
        public boolean isLastPage() {
            return (Math.ceil((float) totalNumber / pageSize) <= pageIndex);
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "data=" + data +
                    '}';
        }
    }
}
