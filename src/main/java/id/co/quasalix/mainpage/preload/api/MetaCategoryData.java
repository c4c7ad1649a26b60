/*
 * Keeps a tree of Category objects in memory as a lazily created singleton and mirrors it into
 * Preference storage under "METACATEGORY_DATA". set(List) rebuilds the tree from a list of maps,
 * then saves the raw list as JSON wrapped as a one-element list whose map holds it under "data".
 * get() reads that stored string back only when the in-memory list is empty, and passes the "data"
 * entry through set again. isEmpty calls get first, so an empty memory list is refilled from
 * storage before the check.
 */
package id.co.quasalix.mainpage.preload.api;

import android.content.Context;

import com.google.gson.Gson;

import id.co.quasalix.cache.Preference;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.mainpage.category.Category;
import id.co.quasalix.util.ConvertUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

public class MetaCategoryData {
	private Context context = null; 
	private static MetaCategoryData instance = null;
	private MetaCategoryData(Context context){
		this.context = context;
		init();
	}
	
	public void init(){
		list = new LinkedList<Category>();
	}
	
	public static MetaCategoryData getInstance(Context ctx){
		if(instance==null){
			// The Context from the first caller is kept for the life of the singleton; ctx on
			// later calls is ignored.
			instance = new MetaCategoryData(ctx);
		}
		return instance;
	}
	
	 
	private List<Category> list; 
	 
	public boolean isEmpty(){
		get();
		return list==null || list.size()==0; 
	}
	
	public void set(List<Object> arr){
		list.clear();
		set(list,arr,null);
		Map<String,Object> tempMap = new HashMap<String,Object>();
		tempMap.put("data",arr);
		List<Map<String,Object>> tempList = new LinkedList<Map<String,Object>>();
		tempList.add(tempMap);
		String sdata = new Gson().toJson(tempList);
		Preference.getInstance(context).put("METACATEGORY_DATA",sdata);
	} 
	
	/**
	 * Each map becomes a Category appended to list, and its "child" array recurses into cat.child
	 * with cat as parent. For example, {name:"A", child:[{name:"B"}]} gives A with parentName ""
	 * and one child B with parentName "A".
	 */
	private void set(List<Category> list,List<Object> arr,Category parent){
		if(arr==null) return ;
		
		for(int i=0;i<arr.size();i++){
			Map<String,Object> map = (Map)arr.get(i);
			Category cat = new Category();
			cat.code = CUtil.convertToString(map.get("code"));
			cat.id_3 = CUtil.convertToString(map.get("id"));
			cat.name = CUtil.convertToString(map.get("name"));
			cat.path = CUtil.convertToString(map.get("path"));
			cat.parentId = CUtil.convertToString(map.get("parentId"));
			cat.url = CUtil.convertToString(map.get("url"));
			cat.image = CUtil.convertToString(map.get("image"));
			// useUrl is true only when the value converts to exactly 1.
			cat.useUrl = ConvertUtil.toInt(map.get("useUrl"))==1; 
			cat.child = new LinkedList<Category>();
			
			if(parent==null){
				cat.parentName="";
			}else{
				cat.parentName = parent.name;
			}
			
			list.add(cat);
			List<Object> arrChild = (List<Object>)map.get("child");
			if(arrChild!=null){
				set(cat.child,arrChild,cat);
			}
		}
		
	}
	
	public List<Category> get(){
		if(list == null || list.size() ==0){
			String s = Preference.getInstance(context).getString("METACATEGORY_DATA");
			List<Map<String,Object>> tempList = (List)JSONValue.parse(s);
			
			if(tempList==null || tempList.size()==0){
				return list;
			}
			// The stored layout matches what set writes, so the first map's "data" entry is the
			// original array.
			List<Object> arr = (List<Object>)tempList.get(0).get("data");
			set(arr);
		}
		return list;
	}
	
}
