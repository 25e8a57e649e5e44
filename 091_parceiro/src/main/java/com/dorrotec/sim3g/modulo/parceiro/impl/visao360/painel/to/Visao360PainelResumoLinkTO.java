package com.dorrotec.sim3g.modulo.parceiro.impl.visao360.painel.to;

/**
 * A link of the 360 view summary panel: its text and the url it opens. The target stays empty,
 * so the link opens in the same frame.
 */
public class Visao360PainelResumoLinkTO {

	private String descricao;
	private String url;
	private String target = "";

	public Visao360PainelResumoLinkTO(String descricao, String url) {
		this.descricao = descricao;
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public String getTarget() {
		return target;
	}
}
