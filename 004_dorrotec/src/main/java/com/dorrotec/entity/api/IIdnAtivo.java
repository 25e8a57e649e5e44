/*
 * A single-method contract that exposes a byte flag through getIdnAtivo.
 */
package com.dorrotec.entity.api;

public interface IIdnAtivo {
    byte getIdnAtivo();
}
