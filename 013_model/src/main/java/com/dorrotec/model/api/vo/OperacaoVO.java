/*
 * Holds an operation code with its validity period and value data, all set only by the constructor
 * and read through getters.
 */
package com.dorrotec.model.api.vo;

public class OperacaoVO {

    private String sglOperacao;

    private VigenciaVO vigencia;

    private OperacaoValorVO valor;

    /**
     * Arguments are stored as given, with no null checks or copies, so callers share these
     * instances.
     */
    public OperacaoVO(String sglOperacao, VigenciaVO vigencia, OperacaoValorVO valor) {
	this.sglOperacao = sglOperacao;
	this.vigencia = vigencia;
	this.valor = valor;
    }

    public String getOperacao() {
	return sglOperacao;
    }

    public VigenciaVO getVigencia() {
	return vigencia;
    }

    public OperacaoValorVO getValor() {
	return valor;
    }

}
