/*
 * Audited persistent record for a CadastroPergResposta that belongs to one CadastroPergunta. It
 * holds a description, an ordem, an ERP code, wsVersao and a child list. getPK/setPK delegate to
 * the id accessors, so the two accessor pairs always agree on the key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class CadastroPergResposta implements IPrimaryKey, IDescricao, IOrdem {

	private static final long serialVersionUID = 1L;

	private CadastroPergunta cadastroPergunta;

	private List cadastroPergResulOpcaoList;

	private String descricao;

	/**
	 * An unset ordem is 0. Nothing in this class keeps ordem unique among rows that share the same
	 * CadastroPergunta.
	 */
	private long ordem;

	private String codigoERP;

	private long wsVersao;

	public long getIdCadastroPergResposta() {
		return idCadastroPergResposta;
	}

	public void setIdCadastroPergResposta(long idCadastroPergResposta) {
		this.idCadastroPergResposta = idCadastroPergResposta;
	}

	/**
	 * The key field is declared after its accessors, which is legal in Java and changes nothing.
	 * getPK/setPK reach it only through those accessors.
	 */
	private long idCadastroPergResposta;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public CadastroPergunta getCadastroPergunta() {
		return cadastroPergunta;
	}

	public void setCadastroPergunta(CadastroPergunta cadastroPergunta) {
		this.cadastroPergunta = cadastroPergunta;
	}

	@NotAudited
	public List getCadastroPergResulOpcaoList() {
		return cadastroPergResulOpcaoList;
	}

	public void setCadastroPergResulOpcaoList(List cadastroPergResulOpcaoList) {
		this.cadastroPergResulOpcaoList = cadastroPergResulOpcaoList;
	}

	public long getPK() {
		return this.getIdCadastroPergResposta();
	}

	public void setPK(long pkValue) {
		this.setIdCadastroPergResposta(pkValue);
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
