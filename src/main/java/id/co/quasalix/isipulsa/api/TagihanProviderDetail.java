/*
 * Bill options returned for one operator, stored per operator in AppData.
 */
package id.co.quasalix.isipulsa.api;

import java.util.List;

public class TagihanProviderDetail {
    public List<TagihanProviderDetailItem> billOptionList;
}
