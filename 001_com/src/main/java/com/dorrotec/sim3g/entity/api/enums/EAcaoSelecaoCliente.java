package com.dorrotec.sim3g.entity.api.enums;

/**
 * Ação executada ao selecionar um cliente; a sigla fica em PerfilAcesso.sglAcaoSelecaoCliente e a
 * chave da mensagem é o próprio nome. Nenhuma ação é nomeada no código do aplicativo.
 */
public enum EAcaoSelecaoCliente {
	;

	public String getNome() {
		return name();
	}
}
