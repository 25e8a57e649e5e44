/*
 * A strategy that extracts a byte from any Object passed to getByte.
 */
package com.dorrotec.entity.api;

public interface IRetornaByte {
    byte getByte(Object object);
}
