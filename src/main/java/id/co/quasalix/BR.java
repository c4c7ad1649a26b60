/*
 * Only int constants, with no behaviour. After _all the names run in alphabetical order with ids 1
 * to 25. These numbers must match the ones the binding classes use, because a wrong id addresses a
 * different variable.
 */
package id.co.quasalix;

/**
 * Ids of the variables the data-binding layouts declare, as the binding classes and
 * DataBinderMapperImpl.InnerBrLookup number them. 0, "_all", stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int backDrawable = 1;

  public static final int barColor = 2;

  public static final int canBack = 3;

  public static final int closeDrawable = 4;

  public static final int dialogPresenter = 5;

  public static final int dialogTitlePresenter = 6;

  public static final int icon = 7;

  public static final int loading = 8;

  public static final int offset = 9;

  public static final int pagingVisible = 10;

  /**
   * presenter (11), dialogPresenter (5), dialogTitlePresenter (6) and titleDialogPresenter (24)
   * are four separate variables, each with its own id.
   */
  public static final int presenter = 11;

  public static final int product = 12;

  public static final int productCategoryName = 13;

  public static final int productMaxItem = 14;

  public static final int products = 15;

  public static final int showAllPromoVisible = 16;

  public static final int showBackBar = 17;

  public static final int showMoreLink = 18;

  public static final int subTitle = 19;

  public static final int subTitleColor = 20;

  public static final int text = 21;

  public static final int title = 22;

  public static final int titleColor = 23;

  public static final int titleDialogPresenter = 24;

  public static final int type = 25;
}
