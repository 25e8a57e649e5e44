/*
 * Catalogue of the configurable fields of an invoice query, as 76 constants in four blocks of 19:
 * Android listing, Android header, Web listing and Web header. Each constant carries a context
 * from EPedidoConfigContextoCampo and a default label resource key, both fixed in the constructor
 * and read through getContexto and getLabelDefault. The four blocks repeat the same 19 fields in
 * the same order with the same label keys, so only the constant name tells the platform apart. get
 * turns a stored name string back into a constant.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

public enum EPedidoConfigConsultaNotaFiscal {

	/**
	 * Listagem - Android
	 */
	ANDROID_LISTAGEM_NUMERONOTAFISCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.numeronotafiscal"),
	/**
	 * Every listing entry uses NOTA_FISCAL_LISTAGEM, and so does the Web listing block below. A
	 * caller filtering by getContexto alone therefore receives both Android and Web constants and
	 * has to check the name prefix to separate them.
	 */
	ANDROID_LISTAGEM_CLIENTE(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.cliente"),
	ANDROID_LISTAGEM_LOCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.local"),
	ANDROID_LISTAGEM_DATA_EMISSAO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.dataEmissao"),
	ANDROID_LISTAGEM_VALORTOTAL(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.valortotal"),
	ANDROID_LISTAGEM_QUANTIDADEPRODUTOS(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadeprodutos"),
	ANDROID_LISTAGEM_QUANTIDADEITENS(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadeitens"),
	ANDROID_LISTAGEM_TIPONOTAFISCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.tiponotafiscal"),
	ANDROID_LISTAGEM_IDCENTROCUSTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.centrocusto"),
	ANDROID_LISTAGEM_IDCONDICAOPAGAMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.condicaopagamento"),
	ANDROID_LISTAGEM_IDLOCALFILIALFATURAMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialfaturamento"),
	ANDROID_LISTAGEM_IDLOCALFILIALRETIRADA(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialretirada"),
	ANDROID_LISTAGEM_IDLOCALFILIALVENDA(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialvenda"),
	ANDROID_LISTAGEM_IDCANCELADA(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.cancelada"),
	ANDROID_LISTAGEM_IDPARCEIROTRANSPORTADORA(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.parceirotransportadora"),
	ANDROID_LISTAGEM_IDSEGMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.segmento"),
	ANDROID_LISTAGEM_IDUSUARIO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.usuario"),
	ANDROID_LISTAGEM_COMPLEMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.complemento"),
	ANDROID_LISTAGEM_QUANTIDADEPENDENTE(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadePendente"),
	
	/**
	 * Cabecalho - Android
	 */
	ANDROID_CABECALHO_NUMERONOTAFISCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.numeronotafiscal"),
	/**
	 * Header block: the same 19 fields and label keys as the listing block above, differing only
	 * in the NOTA_FISCAL_CABECALHO context. So ANDROID_CABECALHO_CLIENTE and
	 * ANDROID_LISTAGEM_CLIENTE carry the same default label key.
	 */
	ANDROID_CABECALHO_CLIENTE(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.cliente"),
	ANDROID_CABECALHO_LOCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.local"),
	ANDROID_CABECALHO_DATA_EMISSAO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.dataEmissao"),
	ANDROID_CABECALHO_VALORTOTAL(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.valortotal"),
	ANDROID_CABECALHO_QUANTIDADEPRODUTOS(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadeprodutos"),
	ANDROID_CABECALHO_QUANTIDADEITENS(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadeitens"),
	ANDROID_CABECALHO_TIPONOTAFISCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.tiponotafiscal"),
	ANDROID_CABECALHO_IDCENTROCUSTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.centrocusto"),
	ANDROID_CABECALHO_IDCONDICAOPAGAMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.condicaopagamento"),
	ANDROID_CABECALHO_IDLOCALFILIALFATURAMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialfaturamento"),
	ANDROID_CABECALHO_IDLOCALFILIALRETIRADA(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialretirada"),
	ANDROID_CABECALHO_IDLOCALFILIALVENDA(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialvenda"),
	ANDROID_CABECALHO_IDCANCELADA(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.cancelada"),
	ANDROID_CABECALHO_IDPARCEIROTRANSPORTADORA(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.parceirotransportadora"),
	ANDROID_CABECALHO_IDSEGMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.segmento"),
	ANDROID_CABECALHO_IDUSUARIO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.usuario"),
	ANDROID_CABECALHO_COMPLEMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.complemento"),
	ANDROID_CABECALHO_QUANTIDADEPENDENTE(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadePendente"),
	
	/**
	 * Listagem - Web
	 */
	WEB_LISTAGEM_NUMERONOTAFISCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.numeronotafiscal"),
	/**
	 * The Web listing repeats the Android listing one for one. When adding a field, add it to all
	 * four blocks to keep them aligned, since nothing in this enum checks that they match.
	 */
	WEB_LISTAGEM_CLIENTE(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.cliente"),
	WEB_LISTAGEM_LOCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.local"),
	WEB_LISTAGEM_DATA_EMISSAO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.dataEmissao"),
	WEB_LISTAGEM_VALORTOTAL(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.valortotal"),
	WEB_LISTAGEM_QUANTIDADEPRODUTOS(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadeprodutos"),
	WEB_LISTAGEM_QUANTIDADEITENS(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadeitens"),
	WEB_LISTAGEM_TIPONOTAFISCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.tiponotafiscal"),
	WEB_LISTAGEM_IDCENTROCUSTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.centrocusto"),
	WEB_LISTAGEM_IDCONDICAOPAGAMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.condicaopagamento"),
	WEB_LISTAGEM_IDLOCALFILIALFATURAMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialfaturamento"),
	WEB_LISTAGEM_IDLOCALFILIALRETIRADA(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialretirada"),
	WEB_LISTAGEM_IDLOCALFILIALVENDA(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialvenda"),
	WEB_LISTAGEM_IDCANCELADA(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.cancelada"),
	WEB_LISTAGEM_IDPARCEIROTRANSPORTADORA(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.parceirotransportadora"),
	WEB_LISTAGEM_IDSEGMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.segmento"),
	WEB_LISTAGEM_IDUSUARIO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.usuario"),
	WEB_LISTAGEM_COMPLEMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.complemento"),
	WEB_LISTAGEM_QUANTIDADEPENDENTE(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadePendente"),
	
	/**
	 * Cabecalho - WEB
	 */
	WEB_CABECALHO_NUMERONOTAFISCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.numeronotafiscal"),
	/**
	 * Web header block. Because it shares NOTA_FISCAL_CABECALHO with the Android header,
	 * getContexto again cannot tell the two platforms apart.
	 */
	WEB_CABECALHO_CLIENTE(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.cliente"),
	WEB_CABECALHO_LOCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.local"),
	WEB_CABECALHO_DATA_EMISSAO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.dataEmissao"),
	WEB_CABECALHO_VALORTOTAL(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.valortotal"),
	WEB_CABECALHO_QUANTIDADEPRODUTOS(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadeprodutos"),
	WEB_CABECALHO_QUANTIDADEITENS(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadeitens"),
	WEB_CABECALHO_TIPONOTAFISCAL(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.tiponotafiscal"),
	WEB_CABECALHO_IDCENTROCUSTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.centrocusto"),
	WEB_CABECALHO_IDCONDICAOPAGAMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.condicaopagamento"),
	WEB_CABECALHO_IDLOCALFILIALFATURAMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialfaturamento"),
	WEB_CABECALHO_IDLOCALFILIALRETIRADA(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialretirada"),
	WEB_CABECALHO_IDLOCALFILIALVENDA(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.localfilialvenda"),
	WEB_CABECALHO_IDCANCELADA(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.cancelada"),
	WEB_CABECALHO_IDPARCEIROTRANSPORTADORA(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.parceirotransportadora"),
	WEB_CABECALHO_IDSEGMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.segmento"),
	WEB_CABECALHO_IDUSUARIO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.usuario"),
	WEB_CABECALHO_COMPLEMENTO(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.complemento"),
	/**
	 * The semicolon after this constant ends the constant list. Appending a constant just before
	 * it leaves the ordinal of every earlier constant unchanged, while inserting one mid-list
	 * shifts the ordinals of all later ones.
	 */
	WEB_CABECALHO_QUANTIDADEPENDENTE(EPedidoConfigContextoCampo.NOTA_FISCAL_CABECALHO, "standard.pedidoconfig.lbl.grid.consulta.notafiscal.quantidadePendente");
	
	
	/*
	 * VARIAVEIS
	 */
	private EPedidoConfigContextoCampo contexto;
	/**
	 * Default label resource key. Four constants share each key, one per block, so it is not a
	 * unique identifier and a reverse lookup by label would be ambiguous.
	 */
	private String labelDefault;
	
	
	/*
	 * CONSTRUTOR
	 */
	private EPedidoConfigConsultaNotaFiscal(EPedidoConfigContextoCampo contexto, String labelDefault) {
		// Both values are assigned only here and no setter exists. Each constant therefore keeps
		// the context and key given in its declaration for as long as the program runs.
		this.contexto = contexto;
		this.labelDefault = labelDefault;
	}
	
	
	/*
	 * GET
	 */
	public String getLabelDefault() {
		// Returns the key as declared. For example, any of the four CLIENTE constants returns
		// standard.pedidoconfig.lbl.grid.consulta.notafiscal.cliente; turning that key into
		// display text is left to the caller.
		return this.labelDefault;
	}

	/**
	 * Returns NOTA_FISCAL_LISTAGEM or NOTA_FISCAL_CABECALHO, the only two contexts used by the
	 * constants above.
	 */
	public EPedidoConfigContextoCampo getContexto() {
		return this.contexto;
	}
	
	/**
	 * Case-insensitive lookup by constant name, e.g. "android_listagem_local" returns
	 * ANDROID_LISTAGEM_LOCAL. It compares against name(), not against the label key, so passing a
	 * label key such as standard.pedidoconfig.lbl.grid.consulta.notafiscal.local finds nothing.
	 */
	public static EPedidoConfigConsultaNotaFiscal get(String chave) {
		// Walks values() in declaration order and returns on the first hit. All constant names
		// here are upper case and distinct, so at most one can match even when case is ignored.
		for (EPedidoConfigConsultaNotaFiscal ePedidoConfigConsultaNotaFiscal : EPedidoConfigConsultaNotaFiscal.values())
			if(ePedidoConfigConsultaNotaFiscal.name().equalsIgnoreCase(chave))
				return ePedidoConfigConsultaNotaFiscal;
		
		// Unknown text, a label key or null ends up here, because equalsIgnoreCase returns false
		// for null. Callers get null rather than the IllegalArgumentException that valueOf would
		// throw, so they must check the result before calling getContexto or getLabelDefault on
		// it.
		return null;
	}
	
}
