/*
 * A strategy that extracts a double from any Object passed to getDouble.
 */
package com.dorrotec.entity.api;

public interface IRetornaDouble {
    double getDouble(Object object);
}
