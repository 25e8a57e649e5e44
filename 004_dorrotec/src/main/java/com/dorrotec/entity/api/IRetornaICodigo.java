/*
 * A strategy that extracts an ICodigo from any Object passed to getICodigo.
 */
package com.dorrotec.entity.api;

public interface IRetornaICodigo {
    ICodigo getICodigo(Object object);
}
