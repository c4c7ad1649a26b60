/*
 * Default parse target of SubOptionAjax; infoList holds the OptionInfoItem entries.
 */
package id.co.quasalix.pdp.buy.options.ajax;

import java.util.List;

public class OptionInfoList {
	@SuppressWarnings("unused")
    public List<OptionInfoItem> infoList;
}
