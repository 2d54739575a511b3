package com.evberia.module.weiwo.base.greendao.bean;

/**
 * 搜索记录（表 SEARCH_KEY，见 greendao.gen.SearchKeyDao）。
 * search_type 区分联系人与群组记录；联系人记录的 key 为账号、value 为名字，群组记录的 key 为群 id、value 为群名。
 */
public class SearchKey {
    public static final int TYPE_FRIEND_TAG = 1;
    public static final int TYPE_GROUP_TAG = 2;

    private Long id;
    private String search_key;
    private Integer search_type;
    private String search_value;

    public SearchKey(Long id, String search_key, Integer search_type, String search_value) {
        this.id = id;
        this.search_key = search_key;
        this.search_type = search_type;
        this.search_value = search_value;
    }

    public SearchKey() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public Integer getSearch_type() {
        return search_type;
    }

    public void setSearch_type(Integer search_type) {
        this.search_type = search_type;
    }

    public String getSearch_value() {
        return search_value;
    }

    public void setSearch_value(String search_value) {
        this.search_value = search_value;
    }
}
