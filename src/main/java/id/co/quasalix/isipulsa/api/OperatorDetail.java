/*
 * Operator lookup reply: a result, an operator list and, for PLN users, detailList plus code
 * fields.
 */
package id.co.quasalix.isipulsa.api;

import java.util.List;

public class OperatorDetail {
    public String result;
    public List<Operator> operatorList;

    // 전기
    public List<PLNUser> detailList;
    public String grpCd;
    public String dtlsCd;
    public String cdVal1;
    public String dtlsComNm;
    public String useYn;

}
