/*
 * A strategy that extracts an int from any Object passed to getInt.
 */
package com.dorrotec.entity.api;

public interface IRetornaInt {
    int getInt(Object object);
}
