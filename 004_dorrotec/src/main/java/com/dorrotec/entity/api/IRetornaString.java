/*
 * A strategy that extracts a String from any Object passed to getString.
 */
package com.dorrotec.entity.api;

public interface IRetornaString {
    String getString(Object object);
}
