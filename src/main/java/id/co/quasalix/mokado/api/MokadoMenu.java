/*
 * One entry from the menu response, plus two static converters that turn a list of entries into
 * Top100Category items for the category navigation. Each converter returns null for a null list.
 * Otherwise it puts an "All" item with an empty id and index 0 first, then adds one item per entry
 * in list order. They differ in id and icon: the first uses categoryId and "mokado_" plus shortNm,
 * while the second uses the index string, "efair_" plus index, and also copies url.
 */
package id.co.quasalix.mokado.api;

import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.util.ConvertUtil;

import java.util.LinkedList;
import java.util.List;

public class MokadoMenu {
	public String index;
	public String categoryNm;
	public long categoryId;
	public String shortNm;
	public String iconHighlight;
	public String iconNormal;
	public String url;
	public boolean catTab;
	public boolean topTab;
	
	@Override
	public String toString() {
		return categoryNm;
	}
	
	public static List<Top100Category> top100CategoryList(List<MokadoMenu> data) {
		if (data == null) {
			return null;
		}
		
		List<Top100Category> list = new LinkedList<Top100Category>();
		Top100Category all = new Top100Category();
		all.catName = "All";
		// An empty catId is what MokadoCategoryActivity treats as a click on All.
		all.catId = "";
		all.iconHighlight = "mokado_all";
		all.iconNormal = "mokado_all";
		all.index = 0;
		list.add(all);
		for (int i = 0; i < data.size(); i++) {
			MokadoMenu d = data.get(i);

			Top100Category tTop100Cat = new Top100Category();
			tTop100Cat.catName = d.categoryNm;
			// The numeric id becomes a string, so categoryId 12 gives catId "12".
			tTop100Cat.catId = Long.toString(d.categoryId);
			tTop100Cat.iconHighlight = "mokado_" + d.shortNm;
			tTop100Cat.iconNormal = "mokado_" + d.shortNm;
			// The index string is converted to a number for the item position, so "4" gives 4.
			tTop100Cat.index = ConvertUtil.toInt(d.index);

			list.add(tTop100Cat);
		}

		return list;
	}
	
	public static List<Top100Category> top100CategoryListWithoutAll(List<MokadoMenu> data) {
		if (data == null) {
			return null;
		}
		
		List<Top100Category> list = new LinkedList<Top100Category>();
		Top100Category all = new Top100Category();
		all.catName = "All";
		all.catId = "";
		all.iconHighlight = "mokado_all";
		all.iconNormal = "mokado_all";
		all.index = 0;
		list.add(all);
		for (int i = 0; i < data.size(); i++) {
			MokadoMenu d = data.get(i);

			Top100Category tTop100Cat = new Top100Category();
			tTop100Cat.catName = d.categoryNm;
			// This variant uses the index string as the id instead of categoryId.
			tTop100Cat.catId = d.index;
			tTop100Cat.iconHighlight = "efair_" + d.index;
			tTop100Cat.iconNormal = "efair_" + d.index;
			tTop100Cat.index = ConvertUtil.toInt(d.index);
			tTop100Cat.url = d.url;

			list.add(tTop100Cat);
		}

		return list;
	}
}
