/*
 * Describes one drama category by sort value, name and code; cp() builds a one-element default
 * list, and categories order by ascending sort.
 */
package episodemodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryEntity implements Serializable, Comparable<CategoryEntity> {

    public int sort;//类型排序值
    public String name;//类型名称
    public String code;//类型code

    /**
     * Each call returns a new mutable list that holds only the entry with sort 1.
     */
    public static List<CategoryEntity> cp() {
        List<CategoryEntity> categories = new ArrayList<>();
        CategoryEntity entity = new CategoryEntity();
        entity.sort = 1;
        entity.name = "精选";
        entity.code = "10001";
        categories.add(entity);
        return categories;
    }

    @Override
    public int compareTo(CategoryEntity entity) {
        // Sort 2 against sort 5 gives -3, so 2 comes first.
        return sort - entity.sort;
    }
}
