/*
 * Gson-parsed brand response mapping each index key to its brand names.
 */
package id.co.quasalix.brandlist;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class Brand {
    public LinkedTreeMap<String, List<String>> brand;
}
