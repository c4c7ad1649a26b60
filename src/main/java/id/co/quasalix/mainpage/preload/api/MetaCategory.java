/*
 * Gson-bound category node. child holds nested categories of the same type, which forms a tree,
 * and toString returns name so the object can be shown directly as text.
 */
package id.co.quasalix.mainpage.preload.api;

import java.util.List;

public class MetaCategory {
    public String code;
    public String name;
    public List<MetaCategory> child;
    public long rank;
    public long use;

    public long level;
    public String type;
    public String image;
    public String url;
    public long useUrl;
    public String group;

    public long id;
    public String key;
    public String path;
    public String parentId;

    public String refererId;
    public String refererCode;

    @Override
    public String toString() {
        return name;
    }
}
