/*
 * Callback receiving the index string of the category the user tapped.
 */
package id.co.quasalix.mokado;

public interface CategoryListener {

    public void onSelected(String index);
}
