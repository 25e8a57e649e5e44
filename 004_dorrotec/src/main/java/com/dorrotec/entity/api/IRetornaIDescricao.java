/*
 * A strategy that extracts an IDescricao from any Object passed to getIDescricao.
 */
package com.dorrotec.entity.api;

public interface IRetornaIDescricao {
    IDescricao getIDescricao(Object object);
}
