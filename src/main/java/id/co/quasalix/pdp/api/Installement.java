/*
 * Installment plan from product detail: name, logo, terms link and tenor list.
 */
package id.co.quasalix.pdp.api;

import java.util.List;

public class Installement {

    public String name;
    public String logoUrl;
    public String tncUrl;
    public List<InstallementTenor> tenors;

}
