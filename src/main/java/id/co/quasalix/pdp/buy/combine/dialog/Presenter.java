/*
 * Declares one public method, doNothing, whose body is empty.
 */
package id.co.quasalix.pdp.buy.combine.dialog;

public class Presenter {
    public  void doNothing(){

    }
}
