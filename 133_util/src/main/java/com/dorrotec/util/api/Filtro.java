package com.dorrotec.util.api;

import java.io.Serializable;

/**
 * Filtro escolhido na tela (carteira de clientes): a categoria diz qual contagem ele já restringe
 * (ex.: "Local", "PerfilAcesso", "SemClientes", "TipoParceiro", "UF").
 */
public class Filtro implements Serializable {

	private static final long serialVersionUID = 1L;

	private String categoria;

	public String getCategoria() {
		return categoria;
	}
}
