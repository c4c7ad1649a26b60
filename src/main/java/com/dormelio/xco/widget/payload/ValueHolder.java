/*
 * Mutable box for one string, null until setValue is called.
 */
package com.dormelio.xco.widget.payload;

public class ValueHolder
{
    private String value;

    public String getValue ()
    {
        return value;
    }

    public void setValue (String value)
    {
        this.value = value;
    }
}
