/*
 * A single-method contract that exposes a long ordering value through getOrdem.
 */
package com.dorrotec.entity.api;

public interface IOrdem {

    long getOrdem();
}
