/*
 * A strategy that extracts a long from any Object passed to getLong.
 */
package com.dorrotec.entity.api;

public interface IRetornaLong {
    long getLong(Object object);
}
