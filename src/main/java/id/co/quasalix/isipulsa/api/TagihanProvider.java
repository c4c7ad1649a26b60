/*
 * List of bill companies returned by the bill list endpoint.
 */
package id.co.quasalix.isipulsa.api;

import java.util.List;

public class TagihanProvider {
    public List<TagihanProviderItem> billList;
}
