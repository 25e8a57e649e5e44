/*
 * A single-method contract that exposes a String through getSglAgrupamento.
 */
package com.dorrotec.entity.api;

public interface ISglAgrupamento {

    String getSglAgrupamento();
}
