package com.dormelio.xco.widget;

/**
 * What the OneKlik widget tells its host: a card registered (with its XCO id), an expired access
 * token, the registration or limit update that succeeded, and the widget closed by the user.
 */
public interface BCAXCOListener
{
    void onBCARegistered (String xcoId);

    void onBCATokenExpired (String errorMessage);

    void onBCASuccess (String xcoId, String userIdentifyingField, String accountNumber,
            String expiredTimeInMillisecond);

    void onBCACloseWidget ();
}
