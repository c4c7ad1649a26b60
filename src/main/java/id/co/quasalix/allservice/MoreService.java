package id.co.quasalix.allservice;

import java.util.List;

import id.co.quasalix.cache.BannerItem;

/**
 * The "all services" list as AppData stores it (setMoreServices/getMoreServices): one banner per
 * service, its icon, name and link.
 */
public class MoreService {
    public List<BannerItem> bannerList;
}
