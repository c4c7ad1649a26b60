/*
 * Mutable pair of strings; the fields start empty so the no-argument constructor yields non-null
 * values, while the other constructor and the setters store whatever is passed, null included.
 */
package com.dormelio.xco.widget.payload;

public class KeyValuePair
{
    private String key = "";
    private String value = "";

    public KeyValuePair ()
    {

    }

    public KeyValuePair (String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    public String getKey ()
    {
        return key;
    }

    public void setKey (String key)
    {
        this.key = key;
    }

    public String getValue ()
    {
        return value;
    }

    public void setValue (String value)
    {
        this.value = value;
    }
}
