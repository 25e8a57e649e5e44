/*
 * A strategy that maps any Object passed to getObject to another Object.
 */
package com.dorrotec.entity.api;

public interface IRetornaObject {
    Object getObject(Object object);
}
