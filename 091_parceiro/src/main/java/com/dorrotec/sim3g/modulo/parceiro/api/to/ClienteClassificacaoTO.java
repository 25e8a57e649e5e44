package com.dorrotec.sim3g.modulo.parceiro.api.to;

/**
 * A client classification row: id as text, description, situacao (1 active, 0 inactive) and its
 * ordem in the listing.
 */
public class ClienteClassificacaoTO {

	private String id;
	private String descricao;
	private byte situacao;
	private long ordem;

	public ClienteClassificacaoTO(String id, String descricao, byte situacao, long ordem) {
		this.id = id;
		this.descricao = descricao;
		this.situacao = situacao;
		this.ordem = ordem;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getSituacao() {
		return situacao;
	}

	public void setSituacao(byte situacao) {
		this.situacao = situacao;
	}

	public long getOrdem() {
		return ordem;
	}
}
