/*
 * Wraps LitePal DataSupport queries for one model class. queryAllPaging loads the whole table in
 * one of three ways: page by page, with a single findAll, or split across a ForkJoinPool when
 * there are more than 100 rows. queryByCondition then filters those rows in memory by comparing
 * reflected field values with a column-to-value map. deleteAll either clears the table or deletes
 * the matching rows one by one. Results come back in a QueryTask, whose orderBy returns a copy
 * sorted by one field. The static isUsePagingWhenFindAll flag, shared by all callers, chooses
 * page-by-page loading.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.core.AppLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RecursiveTask;

import org.litepal.crud.DataSupport;

/**
 * 基于 LitePal 的查询、排序和删除辅助类，支持分页查询全部数据
 */

public class LitePalHelper {
    /**
     * Page size for the sequential paging loop. FindLimitDataTask keeps its own copy of the same
     * value.
     */
    private static final int CURSOR_WINDOW = 50;
    /**
     * 查询全部时是否按 CURSOR_WINDOW 分页查询
     */
    public static boolean isUsePagingWhenFindAll = false;

    //判断字段列表中是否含有指定名称的字段
    private static boolean checkFieldContainByName(List<Field> fields, String fieldName) {
        for (Field field : fields) {
            if (field.getName().equals(fieldName)) {
                return true;
            }
        }
        return false;
    }

    public static <T extends DataSupport> void deleteAll(Class<T> tClass) {
        // A null condition map deletes every row of the table.
        deleteAll(tClass, null);
    }

    /**
     * Builds a new map holding only the non-null entries and leaves the caller's map as it is. For
     * example, {name="a", age=null} becomes {name="a"}.
     */
    private static Map<String, Object> filterNullValue(Map<String, Object> originMap) {
        Map<String, Object> result = new ArrayMap<>();
        for (String key : originMap.keySet()) {
            Object value = originMap.get(key);
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * 取出 columnMap 中各键对应的成员变量，找不到时抛出 IllegalArgumentException
     */
    private static <T> List<Field> getFieldNeedMateFromMap(Class<T> tClass, Map<String, Object> columnMap) {
        List<Field> fieldsNeedMate = new ArrayList<>();

        Field field;

        // Only tClass and its direct superclass are searched, so a field declared further up
        // raises IllegalArgumentException.
        List<Field> fieldList = Arrays.asList(tClass.getDeclaredFields());
        for (String columnName : columnMap.keySet()) {
            try {
                //先在当前类中查找，没找到再从父类中查找
                if (checkFieldContainByName(fieldList, columnName)) {
                    field = tClass.getDeclaredField(columnName);
                } else {
                    field = tClass.getSuperclass().getDeclaredField(columnName);
                }
                // Lets queryByCondition read private model fields.
                field.setAccessible(true);
                fieldsNeedMate.add(field);
            } catch (Exception e) {
                // Any lookup failure is rethrown, so a misspelled key fails the whole query
                // instead of being skipped.
                throw new IllegalArgumentException(String.format("类%s不存在成员变量%s", tClass.getSimpleName(), columnName));
            }
        }
        return fieldsNeedMate;
    }


    /**
     * 查询列表
     */
    public static <T extends DataSupport> QueryTask<T> queryAll(Class<T> tClass) {
        // A null condition makes queryByCondition return every row, unfiltered.
        QueryTask<T> queryTask = queryByCondition(tClass, null);

        return queryTask;
    }

    /**
     * 查询全部：开启分页时逐页查询；数据量超过100且系统为5.0及以上时采用forkJoin方式
     */
    public static <T extends DataSupport> List<T> queryAllPaging(Class<T> tClass) {
        //分页模式
        if (isUsePagingWhenFindAll) {
            List<T> dataList = new ArrayList<>();
            // i is the row offset of the next page. For 120 rows the pages start at 0, 50 and 100,
            // and an empty query at 150 ends the loop.
            int i = 0;

            while (true) {
                List<T> list = DataSupport.limit(CURSOR_WINDOW).offset(i).find(tClass);
                if (list.size() != 0) {
                    dataList.addAll(new ArrayList<>(list));
                } else {
                    break;
                }
                i += CURSOR_WINDOW;
            }
            return dataList;
        }
        else {
            // Counts first to choose a strategy. For example, 80 rows use one findAll, while 150
            // rows on 5.0 or later use the fork-join split.
            int dataCount = DataSupport.count(tClass);
            if (dataCount > 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//还必须是android版本在5.0以上
                return queryAllPagingForkJoin(tClass);
            } else {
                return DataSupport.findAll(tClass);
            }
        }
    }

    public static <T extends DataSupport> List<T> queryAllPagingForkJoin(Class<T> tClass) {
        List<T> result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each call creates its own pool. invoke blocks until the whole task tree has
            // finished.
            ForkJoinPool forkJoinPool = new ForkJoinPool();
            int dataCount = DataSupport.count(tClass);
            // Indexes are inclusive, so dataCount - 1 is the last row. With 0 rows, toIndex is -1
            // and compute issues a single query with limit 0.
            FindLimitDataTask<T> task = new FindLimitDataTask<T>(0, dataCount - 1, tClass);
            forkJoinPool.invoke(task);

            result = task.join();
        }
        // Stays null below 5.0. queryAllPaging only calls this method on 5.0 or later.
        return result;
    }

    public static <T extends DataSupport> QueryTask<T> queryByCondition(Class<T> tClass, Map<String, Object> queryParam) {
        QueryTask<T> queryTask = new QueryTask<>();
        queryTask.settClass(tClass);

        // A null or empty condition map skips reflection and returns the whole table.
        if (queryParam == null || queryParam.keySet().isEmpty()) {
            queryTask.setResultList(queryAllPaging(tClass));
            return queryTask;
        }
        //过滤掉值为null的条件
        queryParam = filterNullValue(queryParam);

        // Resolved once, before the loop. An unknown key throws here, outside the try below, so
        // the exception reaches the caller.
        List<Field> fieldNeedMates = getFieldNeedMateFromMap(tClass, queryParam);

        try {
            // Every row is loaded and then filtered in memory, so the cost grows with table size
            // rather than with the number of matches.
            List<T> ts = queryAllPaging(tClass);
            for (T tObject : ts) {
                //如果全部字段都一致，则追加数据
                boolean allMate = true;
                for (Field fieldNeedMate : fieldNeedMates) {
                    Object value = fieldNeedMate.get(tObject);
                    // Matching uses equals on the boxed field value, so the types must agree: an
                    // int field read as Integer 5 does not equal a Long 5 in the map. A field
                    // whose value is null never matches.
                    if (value == null || !value.equals(queryParam.get(fieldNeedMate.getName()))) {
                        allMate = false;
                        break;
                    }
                }
                if (allMate) {
                    queryTask.add(tObject);
                }
            }
        } catch (Exception e) {
            // A failed reflective read ends the loop, and the task is returned with the rows
            // matched so far.
            AppLogger.error(LitePalHelper.class.getName(), e.toString());
        }

        return queryTask;
    }


    /**
     * 删除满足条件的全部记录，条件为null时删除整张表
     */
    public static <T extends DataSupport> void deleteAll(Class<T> tClass, Map<String, Object> queryParam) {
        if (queryParam == null) {
            DataSupport.deleteAll(tClass);
        } else {
            // Any non-null map, even an empty one, deletes through queryByCondition one row at a
            // time. An empty map therefore removes every row this way.
            for (T tObject : queryByCondition(tClass, queryParam).getResultList()) {
                tObject.delete();
            }
        }
    }

    public static class QueryTask<T> {
        /**
         * Starts empty so add works before setResultList is called. setResultList replaces this
         * list instead of copying it.
         */
        private List<T> resultList = new ArrayList<>();
        private Class<T> tClass;

        /**
         * Instances come only from LitePalHelper and from orderBy.
         */
        private QueryTask() {
        }

        public QueryTask<T> orderBy(String columnName) {
            return orderBy(columnName, true);
        }

        public void add(T object) {
            resultList.add(object);
        }

        public QueryTask<T> orderBy(String columnName, boolean isAscSort) {
            if (TextUtils.isEmpty(columnName)) {
                return this;
            }
            // Sorts a copy, so this task's list keeps its order and the sorted rows go into a new
            // QueryTask.
            final List<T> sortList = new ArrayList<>(this.getResultList());

            Field field = null;
            try {
                // Only fields declared on tClass itself are found. A superclass field raises
                // NoSuchFieldException, which is logged, and this task is returned unsorted.
                field = tClass.getDeclaredField(columnName);
                final Field finalField = field;
                finalField.setAccessible(true);

                Collections.sort(sortList, (o1, o2) -> {
                    try {

                        // The value type is taken from o1 alone. If o1's value is null or is
                        // neither a String nor a Number, the pair compares as equal.
                        if (finalField.get(o1) instanceof String) {
                            String value1 = String.valueOf(finalField.get(o1));
                            String value2 = String.valueOf(finalField.get(o2));
                            // With isAscSort true, compareTo is negated, so "b" comes before "a"
                            // and larger values go first; with false, "a" comes first. A null
                            // value in o2 becomes the text "null" and is compared like any other
                            // string.
                            return isAscSort ? -value1.compareTo(value2) : value1.compareTo(value2);
                        } else if (finalField.get(o1) instanceof Number) {
                            Number value1 = (Number) finalField.get(o1);
                            Number value2 = (Number) finalField.get(o2);

                            // A null Number counts as 0, so it sorts among the zeros.
                            double value11 = value1 == null ? .0f : value1.doubleValue();
                            double value22 = value2 == null ? .0f : value2.doubleValue();

                            boolean oneGreaterTwo = value11 > value22;
                            boolean equal = value11 == value22;

                            if (equal) {
                                return 0;
                            }
                            // As with strings, isAscSort true puts the larger value first:
                            // comparing 3 with 1 returns -1, which places 3 before 1.
                            if (oneGreaterTwo) {
                                return isAscSort ? -1 : 1;
                            } else {
                                return isAscSort ? 1 : -1;
                            }
                        }
                    } catch (IllegalAccessException e) {
                        AppLogger.error(LitePalHelper.class.getName(), e.toString());
                    }
                    return 0;
                });

                // The new task keeps tClass so that further orderBy calls can be chained on it.
                QueryTask<T> queryTask = new QueryTask<>();
                queryTask.setResultList(sortList);
                queryTask.settClass(tClass);

                return queryTask;
            } catch (Exception e) {
                AppLogger.error(LitePalHelper.class.getName(), e.toString());
            }
            return this;
        }

        public List<T> getResultList() {
            return resultList;
        }

        public void setResultList(List<T> resultList) {
            this.resultList = resultList;
        }

        public Class<T> gettClass() {
            return tClass;
        }

        public void settClass(Class<T> tClass) {
            this.tClass = tClass;
        }
    }

    public static class FindLimitDataTask<E> extends RecursiveTask<List<E>> {
        /**
         * A range of at most 50 rows is fetched in one query instead of being split further.
         */
        private static final int CURSOR_WINDOW = 50;
        private int fromIndex;//开始位置
        private int toIndex;//结束位置

        private Class<E> tClass;

        /**
         * 下标从0开始，查询 fromIndex 到 toIndex（含）之间的记录
         *
         * @param fromIndex 起始位置
         * @param toIndex   结束位置
         */
        public FindLimitDataTask(int fromIndex, int toIndex, Class<E> tClass) {
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
            this.tClass = tClass;
        }

        @Override
        public List<E> compute() {
            // Example: 0..149 (150 rows) splits at middle 74 into 0..74 and 75..149. Then 0..74
            // splits at 37 into 0..37 and 38..74, and each of those is small enough to fetch
            // directly.
            if ((toIndex - fromIndex) < CURSOR_WINDOW) {
                // The limit is the inclusive range size, so 38..74 becomes limit 37 at offset 38.
                return DataSupport.limit(toIndex - fromIndex + 1).offset(fromIndex).find(tClass);
            } else {
                int middle = (fromIndex + toIndex) / 2;
                FindLimitDataTask<E> left = new FindLimitDataTask<>(fromIndex, middle, tClass);
                FindLimitDataTask<E> right = new FindLimitDataTask<>(middle + 1, toIndex, tClass);

                //执行子任务
                invokeAll(left, right);
                //获取结果
                List<E> leftResult = left.join();
                // Both halves run in the pool and finish inside invokeAll, so these joins return
                // at once.
                List<E> rightResult = right.join();

                //合并结果
                leftResult.addAll(rightResult);

                // Right rows are appended after left rows, which keeps the pieces in offset order.
                return leftResult;
            }
        }
    }

}
