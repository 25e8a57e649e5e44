package com.dorrotec.util.api.slickgrid.component;

import java.io.Serializable;

/**
 * Erro ocorrido ao gravar um item do slickgrid: a mensagem e, quando vier de uma validação, os
 * erros de cada campo.
 */
public class SlickGridItemError implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mensagem;
	private Object[] erros;

	public SlickGridItemError(String mensagem) {
		this.mensagem = mensagem;
	}

	public SlickGridItemError(String mensagem, Object[] erros) {
		this.mensagem = mensagem;
		this.erros = erros;
	}
}
