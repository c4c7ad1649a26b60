/*
 * Stand-in for the BCA OneKlik (XCO) payment service that the OneKlik widget sends card
 * registrations and limit updates to (XCOEnum.XCOIP; not reachable here). A billing service is not
 * rebuilt: every request is answered as a card that is not registered, unless a test has called
 * approveNext; then the next request succeeds with the test's XCO id.
 */
package com.dormelio.xco.widget.api;

import com.dormelio.xco.widget.payload.KeyValuePair;
import com.dormelio.xco.widget.payload.RegistrationData;
import com.dormelio.xco.widget.payload.RequestPayload;

import java.util.Arrays;

public class XCOApi {
    private static String approvedXcoId;

    /** For tests: the next request succeeds and the card gets this XCO id. */
    public static void approveNext(String xcoId) {
        approvedXcoId = xcoId;
    }

    public static RegistrationData send(String transactionType, RequestPayload payload, RegistrationData data) {
        RegistrationData answer = new RegistrationData();
        answer.setTransactionId(payload.getRequestId());
        if (approvedXcoId == null) {
            answer.setStatus("UNREGISTERED");
            answer.setMessage("Kartu belum terdaftar untuk OneKlik.");
            return answer;
        }
        String card = data.getCardNumber() == null ? "" : data.getCardNumber();
        answer.setStatus("SUCCESS");
        answer.setReferenceNumber(approvedXcoId);
        answer.setAccounts(Arrays.asList(
                new KeyValuePair("accountNumber", card.length() > 4 ? card.substring(card.length() - 4) : card),
                new KeyValuePair("expiredTime", String.valueOf(System.currentTimeMillis() + 365L * 24 * 3600 * 1000))));
        approvedXcoId = null;
        return answer;
    }
}
