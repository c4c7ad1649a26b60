/*
 * Holds the parts of an outgoing request: body, content type, authorization, signature and request
 * id. A fresh payload has an empty body and a JSON content type; the other fields stay null until
 * set.
 */
package com.dormelio.xco.widget.payload;

public class RequestPayload
{
    private String body="";
    /**
     * Kept unless setContentType replaces it, so JSON bodies need no extra call.
     */
    private String contentType="application/json";
    private String authorization;
    private String signature;
    private String requestId;

    public String getAuthorization ()
    {
        return authorization;
    }

    public void setAuthorization (String authorization)
    {
        this.authorization = authorization;
    }

    public String getContentType ()
    {
        return contentType;
    }

    public void setContentType (String contentType)
    {
        this.contentType = contentType;
    }

    public String getSignature ()
    {
        return signature;
    }

    public void setSignature (String signature)
    {
        this.signature = signature;
    }

    public String getRequestId ()
    {
        return requestId;
    }

    public String getBody() {
        return body;
    }
    /**
     * Stores the given data as the body, replacing the empty default; null is accepted.
     */
    public void setBody(String dataRequest) {
        this.body = dataRequest;
    }

    public void setRequestId (String requestId)
    {
        this.requestId = requestId;
    }
}
