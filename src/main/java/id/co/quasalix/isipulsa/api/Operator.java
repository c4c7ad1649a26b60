/*
 * One operator entry; toString returns operatorNm so list views show the name.
 */
package id.co.quasalix.isipulsa.api;

public class Operator {
    public String operator;
    public String operatorNm;
    public String group;
    public String dispYn;

    @Override
    public String toString() {
        return operatorNm;
    }
}
