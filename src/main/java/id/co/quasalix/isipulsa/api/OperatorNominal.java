/*
 * One nominal option with price, operator, group and product number; toString returns option for
 * list display.
 */
package id.co.quasalix.isipulsa.api;

public class OperatorNominal {
    public double price;
    public String option;
    public String operator;
    public String group;
    public String seq;
    public String prdNo;

    // 전기요금의 경우
    public String tagihanCode;
    public String tagihanName;

    @Override
    public String toString() {
        return option;
    }
}
