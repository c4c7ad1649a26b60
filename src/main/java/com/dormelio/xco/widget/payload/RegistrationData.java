/*
 * Mutable holder for a registration record: card and customer details, branch code, status,
 * message, transaction id and a list of accounts as key-value pairs. Every field is null until its
 * setter is called, and no setter checks or reformats its input.
 */
package com.dormelio.xco.widget.payload;

import java.util.List;

public class RegistrationData
{
    private String cardNumber;
    private String customerName;
    private String phoneNumber;
    private String email;
    private String address;
    private String referenceNumber;
    private String birthDate;
    private String branchCode;
    private String status;
    /**
     * Stores the list reference passed to setAccounts, so later changes to that list show up here.
     */
    private List<KeyValuePair> accounts;
    private String message;
    /**
     * Separate from referenceNumber; the two are set and read independently.
     */
    private String transactionId;

    public String getTransactionId ()
    {
        return transactionId;
    }

    public void setTransactionId (String transactionId)
    {
        this.transactionId = transactionId;
    }

    public String getCardNumber ()
    {
        return cardNumber;
    }

    public void setCardNumber (String cardNumber)
    {
        this.cardNumber = cardNumber;
    }

    public String getCustomerName ()
    {
        return customerName;
    }

    public void setCustomerName (String customerName)
    {
        this.customerName = customerName;
    }

    public String getPhoneNumber ()
    {
        return phoneNumber;
    }

    public void setPhoneNumber (String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail ()
    {
        return email;
    }

    public void setEmail (String email)
    {
        this.email = email;
    }
    
    public String getAddress ()
    {
        return address;
    }
    
    public void setAddress (String address)
    {
        this.address = address;
    }

    public String getBirthDate ()
    {
        return birthDate;
    }

    public void setBirthDate (String birthDate)
    {
        this.birthDate = birthDate;
    }

    public String getReferenceNumber ()
    {
        return this.referenceNumber;
    }

    public void setReferenceNumber (String referenceNumber)
    {
        this.referenceNumber=referenceNumber;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this record; null until
     * setAccounts is called.
     */
    public List<KeyValuePair> getAccounts ()
    {
        return accounts;
    }
    public void setBranchCode (String branchCode)
    {
        this.branchCode= branchCode;
    }

    public void setAccounts (List<KeyValuePair> accounts)
    {
        this.accounts = accounts;
    }

    public String getBranchCode ()
    {
        return this.branchCode;
    }
    
    public void setStatus (String status)
    {
        this.status=status;
    }

    public String getStatus ()
    {
        return this.status;
    }
    
    public void setMessage (String message)
    {
        this.message=message;
    }
    
    public String getMessage()
    {
        return this.message;
    }
}
