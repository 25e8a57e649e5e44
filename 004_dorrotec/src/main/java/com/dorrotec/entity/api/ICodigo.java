/*
 * A single-method contract that returns a String code from getCodigo.
 */
package com.dorrotec.entity.api;

public interface ICodigo {
    String getCodigo();
}
