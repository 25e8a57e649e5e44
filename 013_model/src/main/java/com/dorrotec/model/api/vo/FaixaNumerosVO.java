package com.dorrotec.model.api.vo;

import org.apache.commons.lang.Validate;

/**
 * Representa uma faixa de números começando por um número inicial e indo até o número final, contendo valores inteiros
 * intermediários.
 * 
 */
public class FaixaNumerosVO {

    private long inicio;
    private long fim;

    public FaixaNumerosVO(long inicio, long fim) {
	// Equal ends are rejected, so a range always holds at least two values.
	Validate.isTrue(fim > inicio, "O numero de fim da faixa deve ser maior que o inicial.");
	this.inicio = inicio;
	this.fim = fim;
    }

    public long getInicio() {
	return inicio;
    }

    public long getFim() {
	return fim;
    }

    /**
     * Verifica se no número informado está contido nesta faixa.
     * 
     * @param valor
     *            o número a ser verificado.
     * @return <code>true</code> se no número está contido nesta faixa, <code>false</code> caso contrário.
     */
    public boolean contem(long valor) {
	// Both ends are inclusive. For example, a range from 1 to 3 contains both 1 and 3.
	return inicio <= valor && valor <= fim;
    }

}
