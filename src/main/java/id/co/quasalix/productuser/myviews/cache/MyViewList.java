/*
 * Keeps a most-recent-first list of products, capped at 20 entries and matched case-insensitively
 * by productNumber. add and update both go through _update: add puts a matching or new entry at
 * the front, while update replaces a match in place or appends a new one at the end, and both then
 * trim the list to the cap. The wishlist methods set alreadySubmitWishListCount on the first entry
 * whose productNumber matches. getQuery turns the list into a comma-separated string of prdNo
 * values.
 */
package id.co.quasalix.productuser.myviews.cache;

import id.co.quasalix.cache.Product;

import java.util.LinkedList;
import java.util.List;

public class MyViewList {
    /**
     * Cap enforced by setMaxList after every insertion through _update.
     */
    private final int MaxCount = 20;

    public List<Product> list;
    public boolean hasSync;

    public MyViewList() {
        list = new LinkedList<>();
    }

    public void clear() {
        list.clear();
    }

    public void setHasSync(boolean hasSync) {
        this.hasSync = hasSync;
    }

    /**
     * Returns true only when a new entry was inserted and false when an existing match was
     * replaced or moved. Entries whose productNumber is null never match, and if
     * item.productNumber is null then equalsIgnoreCase returns false for every entry, so the item
     * is always inserted.
     */
    private boolean _update(Product item, boolean isAdded) {
        for (int i = 0; i < list.size(); i++) {
            Product product = list.get(i);
            if (product.productNumber == null) {
                continue;
            }
            if (product.productNumber.equalsIgnoreCase(item.productNumber)) {
                if (!isAdded) {
                    list.set(i, item);
                    return false;
                }
                // move the existing entry to the front
                while (i > 0) {
                    // Shifts the earlier entries down one slot over the old position. For a match
                    // at index 3, entries 0 to 2 move to 1 to 3 and the item then goes to 0, so
                    // the size is unchanged.
                    list.set(i, list.get(i - 1));
                    i--;
                }
                list.set(0, item);
                setMaxList();
                return false;
            }
        }
        // A new item goes to the front for add and to the back for update. With 20 entries, adding
        // a new one gives 21, and setMaxList then removes the entry at index 20.
        if (isAdded) {
            list.add(0, item);
        } else {
            list.add(item);
        }
        setMaxList();
        return true;
    }

    public boolean update(Product item) {
        return _update(item, false);
    }

    public boolean add(Product item) {
        return _update(item, true);
    }

    public void delete(Product item) {
        if (list == null) {
            return;
        }
        // Removes by List.remove(Object), so the match is the first element equal to item under
        // Product's equals, not a productNumber comparison.
        list.remove(item);
    }

    private void setMaxList() {
        // Repeatedly removes the element at index 20 until only 20 are left, dropping the entries
        // at the tail.
        while (list.size() > MaxCount) {
            list.remove(MaxCount);
        }
    }

    public void removeWishlist(Product item) {
        if (list == null) {
            return;
        }
        for (Product product : list) {
            // item.productNumber must be non-null here because it is the receiver of
            // equalsIgnoreCase. Only the first matching entry is reset to "0".
            if (item.productNumber.equalsIgnoreCase(product.productNumber)) {
                product.alreadySubmitWishListCount = "0";
                break;
            }
        }
    }

    public void removeWishlist(String productNumber) {
        if (list == null) {
            return;
        }
        for (Product product : list) {
            // productNumber must be non-null. Only the first match is cleared.
            if (productNumber.equalsIgnoreCase(product.productNumber)) {
                product.alreadySubmitWishListCount = "0";
                break;
            }
        }
    }

    public void addWishlist(String productNumber) {
        if (list == null) {
            return;
        }
        for (Product product : list) {
            if (productNumber.equalsIgnoreCase(product.productNumber)) {
                // Marks the first matching entry as wishlisted with "1".
                product.alreadySubmitWishListCount = "1";
                break;
            }
        }
    }

    public String getQuery() {
        if(list == null || list.size() == 0) {
            return null;
        }
        // product numbers in reverse list order, comma separated
        StringBuilder sb = new StringBuilder();
        for(Product product : list) {
            if(sb.length() > 0) {
                // Each prdNo is inserted at position 0, so prdNo values A, B, C in list order
                // produce "C,B,A". This uses prdNo, not the productNumber used for matching.
                sb.insert(0, ",");
            }
            sb.insert(0, product.prdNo);
        }
        return sb.toString();
    }
}
