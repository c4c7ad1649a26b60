/*
 * Holds one node of a category tree, with its sub-nodes in child. getPath turns the
 * slash-separated id path into the chain of matching nodes from the root down and appends them to
 * a list the caller owns.
 */
package id.co.quasalix.mainpage.category;

import id.co.quasalix.productlist.cache.SearchCategory;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class Category {

    public String code;
    public String id_3;
    public String name;
    public String path;
    public String parentId;
    public String parentName;
    public String url;
    public String image;
    public int level;
    public boolean useUrl;
    public List<SearchCategory> child1;
    public List<Category> child;
    public String key;
    public String nItem;

    @Override
    public String toString(){
        return name;
    }

    /**
     * The first path segment selects the top-level node whose id_3 matches, and the overload below
     * continues from segment 1. For example, path "10/25/31" adds node 10, then its child 25, then
     * 31. Nothing is added if path or tree is null or no root matches, and arr must not be null.
     */
    public void getPath(List<Category> tree, List<Category> arr){
        if( path == null || tree == null) return;

        String s[] = path.split("/");
        int depId = ConvertUtil.toInt(s[0]);
        for( int i = 0; i < tree.size(); i++){
            Category temp = tree.get(i);
            int currId = ConvertUtil.toInt(temp.id_3);
            if( depId == currId){
                arr.add(temp);
                getPath(temp, arr, s, 1);
                break;
            }
        }
    }
    public void getPath(Category cat, List<Category> arr, String s[], int pos){
        // Recursion stops when the segments run out or a node has no child list. This loop has no
        // break, so every child matching the segment is added and descended into.
        if( pos < s.length && cat.child != null){
            int depId = ConvertUtil.toInt(s[pos]);
            for( int i = 0; i < cat.child.size(); i++){
                Category temp = cat.child.get(i);
                if( temp != null){
                    int currId = ConvertUtil.toInt(temp.id_3);
                    if( depId == currId){
                        arr.add(temp);
                        getPath(temp, arr, s, pos+1);
                    }
                }
            }
        }
    }
}
