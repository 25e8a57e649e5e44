/*
 * Plain holder for a card with an item kind, an icon number and three lines of text. The constants
 * give the values meant for item, but nothing here checks that item is one of them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

public class InfoCardTO {

	public static final int ESTIMATIVAS = 1;
	public static final int OCORRENCIAS = 2;
	public static final int RECOMENDACOES = 3;
	public static final int APLICACOES = 4;
	public static final int SERVICOS = 5;

	private int item;
	private int icone;
	private String textoLinhaUm;
	private String textoLinhaDois;
	private String textoLinhaTres;

	/**
	 * Leaves item and icone at 0, which matches no constant, and all three texts null.
	 */
	public InfoCardTO() {

	}

	/**
	 * Stores the arguments as given, with no checks, and null texts are allowed.
	 */
	public InfoCardTO(int item, int icone, String textoLinhaUm, String textoLinhaDois, String textoLinhaTres) {
		this.item = item;
		this.icone = icone;
		this.textoLinhaUm = textoLinhaUm;
		this.textoLinhaDois = textoLinhaDois;
		this.textoLinhaTres = textoLinhaTres;
	}

	public int getIcone() {
		return icone;
	}

	public void setIcone(int icone) {
		this.icone = icone;
	}

	public String getTextoLinhaUm() {
		return textoLinhaUm;
	}

	public void setTextoLinhaUm(String textoLinhaUm) {
		this.textoLinhaUm = textoLinhaUm;
	}

	public String getTextoLinhaDois() {
		return textoLinhaDois;
	}

	public void setTextoLinhaDois(String textoLinhaDois) {
		this.textoLinhaDois = textoLinhaDois;
	}

	public String getTextoLinhaTres() {
		return textoLinhaTres;
	}

	public void setTextoLinhaTres(String textoLinhaTres) {
		this.textoLinhaTres = textoLinhaTres;
	}

	public int getItem() {
		return item;
	}

	public void setItem(int item) {
		this.item = item;
	}
}
