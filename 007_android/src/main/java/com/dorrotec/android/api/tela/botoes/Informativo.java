package com.dorrotec.android.api.tela.botoes;

/**
 * Uma linha de informacao de um IBotaoInformativoService: chave do registro (null quando nao ha
 * registro), texto, titulo do servico e imagem do servico.
 * <p>
 * equals/hashCode sao os de Object: o hashCode identifica a linha no mapa de servicos da lista.
 */
public class Informativo {

	private String chave;
	private String informacao;
	private String titulo;
	private int image;

	public Informativo(String chave, String informacao, String titulo, int image) {
		this.chave = chave;
		this.informacao = informacao;
		this.titulo = titulo;
		this.image = image;
	}

	public String getChave() {
		return chave;
	}

	public String getInformacao() {
		return informacao;
	}

	public String getTitulo() {
		return titulo;
	}

	public int getImage() {
		return image;
	}
}
