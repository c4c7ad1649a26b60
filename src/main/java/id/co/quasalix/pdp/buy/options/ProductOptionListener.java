/*
 * A no-argument callback: the implementer must read the new option state itself whenever it fires.
 */
package id.co.quasalix.pdp.buy.options;

public interface ProductOptionListener {
    void onChangeTotalPrice();
}
