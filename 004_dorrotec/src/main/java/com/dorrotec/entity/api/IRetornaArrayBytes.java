/*
 * A strategy that extracts a byte array from any Object passed to getBytes.
 */
package com.dorrotec.entity.api;

public interface IRetornaArrayBytes {
    byte[] getBytes(Object object);
}
