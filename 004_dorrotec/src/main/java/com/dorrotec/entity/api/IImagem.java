/*
 * A single-method contract that exposes raw image bytes through getImagem.
 */
package com.dorrotec.entity.api;

public interface IImagem {

    byte[] getImagem();
}
