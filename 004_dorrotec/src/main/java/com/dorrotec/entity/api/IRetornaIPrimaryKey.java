/*
 * A strategy that extracts an IPrimaryKey from any Object passed to getIPrimaryKey.
 */
package com.dorrotec.entity.api;

public interface IRetornaIPrimaryKey {
    IPrimaryKey getIPrimaryKey(Object object);
}
