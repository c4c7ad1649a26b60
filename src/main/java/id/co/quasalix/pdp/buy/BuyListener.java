/*
 * Callbacks a host gives BuyViewDialog or CombineDivDialog to receive submissions, with or without
 * a bcktNo list, plus open and failure checks.
 */
package id.co.quasalix.pdp.buy;

import java.util.List;

public interface BuyListener {


    void onSubmit(BuyViewDialog dialog, Action action, boolean check);

    void onSubmit(BuyViewDialog dialog, Action action, boolean check, List<String> bcktNo);

    boolean canOpen();

    void onProductOptionFailed();
}
