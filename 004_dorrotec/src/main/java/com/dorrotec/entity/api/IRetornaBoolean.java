/*
 * A strategy that extracts a boolean from any Object passed to getBoolean.
 */
package com.dorrotec.entity.api;

public interface IRetornaBoolean {
    boolean getBoolean(Object object);
}
