package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import java.io.Serializable;

/**
 * Valor de um parâmetro do indicador, passado ao drill-down pelo nome do parâmetro.
 */
public class ParametroTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String parametro;
	private Object valor;

	public String getParametro() {
		return parametro;
	}

	public void setParametro(String parametro) {
		this.parametro = parametro;
	}

	public Object getValor() {
		return valor;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}

}
