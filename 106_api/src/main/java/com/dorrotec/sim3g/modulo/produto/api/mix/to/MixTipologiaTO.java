package com.dorrotec.sim3g.modulo.produto.api.mix.to;

/**
 * Typology of a mix. id is the MixTipologia key and idTipologia the typology key, both as text.
 */
public class MixTipologiaTO {

	private String id;
	private String idTipologia;
	private String descricao;
	private String codigo;

	public MixTipologiaTO(String id, String idTipologia, String descricao, String codigo) {
		this.id = id;
		this.idTipologia = idTipologia;
		this.descricao = descricao;
		this.codigo = codigo;
	}

	public String getId() {
		return id;
	}

	public String getIdTipologia() {
		return idTipologia;
	}
}
