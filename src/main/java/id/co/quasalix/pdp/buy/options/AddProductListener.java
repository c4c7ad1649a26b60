/*
 * Callback that receives the Option a user picks in a related-product dropdown.
 */
package id.co.quasalix.pdp.buy.options;

import id.co.quasalix.pdp.buy.options.ajax.Option;

public interface AddProductListener {
    void add(Option option);
}
