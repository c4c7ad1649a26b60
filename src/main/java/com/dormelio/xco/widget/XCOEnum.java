/*
 * Groups string constants in nested interfaces that act as namespaces: environment names, request
 * types, locale settings, a signature path, a terms link, and per-environment host, port and
 * scheme. Fields declared in interfaces are implicitly public, static and final.
 */
package com.dormelio.xco.widget;

public interface XCOEnum
{

    /**
     * PROD maps to the string "PRODUCTION", so comparisons must use the constant, not the
     * interface name.
     */
    interface ENVIRONMENT
    {
        String SIT = "SIT";
        String DEV = "DEV";
        String PROD = "PRODUCTION";
    }

    /**
     * Type.UPDATE_LIMIT is "UPDATE" while TransactionType.UPDATE_LIMIT is "UPDATE_LIMIT", so the
     * two cannot be swapped.
     */
    interface Type
    {
        String REGISTRATION = "REGISTRATION";
        String UPDATE_LIMIT = "UPDATE";
    }

    interface TransactionType
    {
        String REGISTRATION = "REGISTRATION";
        String UPDATE_LIMIT = "UPDATE_LIMIT";
    }

    interface Locale
    {
        interface ID
        {
            /**
             * Java uses the legacy code "in" for Indonesian.
             */
            String LANGUANGE = "in";
            String DISPLAY_LANGUAGE = "Indonesian";
            String COUNTRY = "ID";
        }

        interface EN
        {
            String LANGUANGE = "en";
            String DISPLAY_LANGUAGE = "English";
            String COUNTRY = "US";
        }
    }

    interface SIGNATURE
    {
        String ONEKLIK = "signature/oneklik";
    }

    interface URL
    {
        String BCACOID = "https://www.payment.example/terms";
    }

    /**
     * The top-level values are identical to the SIT and DEV entries; only PROD differs.
     */
    interface XCOIP
    {
        String HOSTNAME = "203.0.113.10";
        String PORT = "41401";
        /**
         * Holds a scheme name rather than a full URI.
         */
        String URI = "https";

        interface SIT
        {
            String HOSTNAME = "203.0.113.10";
            String PORT = "41401";
            String URI = "https";
        }

        interface DEV
        {
            String HOSTNAME = "203.0.113.10";
            String PORT = "41401";
            String URI = "https";
        }

        interface PROD
        {
            String HOSTNAME = "api.payment.example";
            String PORT = "41404";
            String URI = "https";
        }
    }
}
