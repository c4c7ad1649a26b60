/*
 * One popup action of an order: nm is its menu label and js the call text that
 * RecentOrderProductItemView parses.
 */
package id.co.quasalix.myelevenia.home.recentorder;

public class RecentOrderMenu
{
    public String js;
    public String html;
    public String nm;
}
