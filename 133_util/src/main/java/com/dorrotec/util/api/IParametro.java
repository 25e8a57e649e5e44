/*
 * Exposes a parameter's key, its default text and a specialisation flag.
 */
package com.dorrotec.util.api;

public interface IParametro {

    String getChave();

    String getPadrao();

    boolean isEspecializavel();

}
