/*
 * Keeps the category tree as a process-wide singleton, built from a list of maps and saved to
 * Preference under "CATEGORYTREE_DATA". set converts the raw list into Category nodes and saves it
 * wrapped as a one-element list holding {"data": arr}. get rebuilds the tree from that saved
 * string whenever the in-memory list is empty. findByUrl and findById search the tree depth-first,
 * and each goes through get first.
 */
package id.co.quasalix.mainpage.category;

import android.content.Context;

import com.google.gson.Gson;

import id.co.quasalix.cache.Preference;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.util.ConvertUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

public class CategoryTreeData {
    private static CategoryTreeData instance = null;
    private List<Category> list;
    private Context context = null;
    private CategoryTreeData(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        list = new LinkedList<Category>();
    }
    /**
     * This is not synchronized, and the Context from the first call is kept for every later
     * preference read and write.
     */
    public static CategoryTreeData getInstance(Context ctx) {
        if(instance == null)
            instance = new CategoryTreeData(ctx);

        return instance;
    }

    /**
     * Calls get first, so an empty in-memory list is refilled from the saved copy before it is
     * judged empty.
     */
    public boolean isEmpty(){
        get();
        return list == null || list.size() == 0;
    }

    /**
     * Appends to the current list without clearing it. The raw arr, not the Category objects, is
     * serialized, so get can replay the same conversion on the next load.
     */
    public void set(List<Object> arr){
        set(list, arr, null);

        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("data", arr);

        List<Map<String, Object>> tempList = new LinkedList<>();
        tempList.add(tempMap);

        Gson gson = new Gson();
        String sdata = gson.toJson(tempList);
        Preference.getInstance(context).put("CATEGORYTREE_DATA", sdata);
    }

    /**
     * Each map becomes a Category that is added to list, and its "child" list is converted into
     * cat.child with cat as the parent. id and parentId are normalized through ConvertUtil.toInt
     * before being stored as strings. level defaults to 0, and top-level nodes get an empty
     * parentName.
     */
    private void set(List<Category> list, List<Object> arr, Category parent){
        if( arr != null){
            for( int i = 0; i < arr.size(); i++){
                Map<String, Object> map = (Map<String, Object>)arr.get(i);
                Category cat = new Category();
                cat.code = CUtil.convertToString(map.get("code"));
                cat.id_3 = CUtil.convertToString(ConvertUtil.toInt(map.get("id")));
                cat.name = CUtil.convertToString(map.get("name"));
                cat.path = CUtil.convertToString(map.get("path"));
                cat.parentId = CUtil.convertToString(ConvertUtil.toInt(map.get("parentId")));
                cat.url = CUtil.convertToString(map.get("url"));
                cat.image = CUtil.convertToString(map.get("image"));
                cat.level= ConvertUtil.toInt(map.get("level"), 0);
                // child is always a fresh list, even for leaves, so callers can iterate it without
                // a null check.
                cat.child = new LinkedList<Category>();

                if( parent == null)
                    cat.parentName = "";
                else
                    cat.parentName = parent.name;

                list.add(cat);
                List<Object> arrChild = (List<Object> )map.get("child");
                if( arrChild != null){
                    set(cat.child, arrChild, cat);
                }
            }
        }
    }

    public List<Category> get(){
        if( list == null || list.size() == 0){
            String s = Preference.getInstance(context).getString("CATEGORYTREE_DATA");
            List<Map<String, Object>> tempList = (List<Map<String, Object>>)JSONValue.parse(s);
            // If nothing was saved or the text does not parse to a non-empty list, the still-empty
            // list is returned.
            if( tempList == null || tempList.size() == 0) return list;
            // Only the first element's "data" entry is read, which matches the wrapper that set
            // writes.
            List<Object> arr = (List<Object>)tempList.get(0).get("data");

            set(arr);
        }
        return list;
    }

    public Category findByUrl(String url){
        List<Category> arrTree = get();
        return findByUrl(arrTree, url);
    }
    /**
     * Pre-order search: a node is tested before its descendants and the first match wins. The
     * comparison lowercases both sides, so url must be non-null whenever any node has a url.
     */
    private Category findByUrl(List<Category> tree, String url){
        if( tree != null){
            for( int i = 0; i < tree.size(); i++){
                Category temp = tree.get(i);
                if( temp.url != null && CUtil.startsWithUrl(temp.url.toLowerCase(), url.toLowerCase())) return temp;
                temp = findByUrl(temp.child, url);
                if( temp != null) return temp;
            }
        }
        return null;
    }
    public Category findById(String dispCatNo){
        List<Category> arrTree = get();
        return findById(arrTree, dispCatNo);
    }

    /**
     * Same traversal order. id_3 holds the toInt-normalized form written by set, so dispCatNo must
     * use that same string form to match.
     */
    private Category findById(List<Category> tree, String dispCatNo){
        if( tree != null){
            for( int i = 0; i < tree.size(); i++){
                Category temp = tree.get(i);
                if( temp.id_3 != null && temp.id_3.equalsIgnoreCase(dispCatNo)) return temp;
                temp = findById(temp.child, dispCatNo);
                if( temp != null) return temp;
            }
        }
        return null;
    }
}
