package com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to;

/**
 * Módulo que pode ser escolhido como destino de um menu: sigla do módulo (null para nenhum), nome
 * traduzido e imagem.
 */
public class ConfiguracaoMenuModeloTO {

	private String sglModulo;
	private String nome;
	private String imagem;

	public ConfiguracaoMenuModeloTO(String sglModulo, String nome, String imagem) {
		this.sglModulo = sglModulo;
		this.nome = nome;
		this.imagem = imagem;
	}

	public String getNome() {
		return nome;
	}
}
