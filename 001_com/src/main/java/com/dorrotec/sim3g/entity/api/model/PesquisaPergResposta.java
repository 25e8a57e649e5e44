/*
 * Holds one PesquisaPergResposta tied to a PesquisaPergunta: a descricao, an ordem value exposed
 * for IOrdem, an untyped child list, and id, codigoERP and wsVersao. Every method is a plain
 * getter or setter, and getPK and setPK route to idPesquisaPergResposta. Envers audits the whole
 * class except the child list.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PesquisaPergResposta implements IPrimaryKey, IDescricao, IOrdem {

	private static final long serialVersionUID = 1L;
	private long idPesquisaPergResposta;
	private String descricao;
	/**
	 * The setter only assigns this reference; it does not add this object to any list on the
	 * PesquisaPergunta side.
	 */
	private PesquisaPergunta pesquisaPergunta; 
	private List pesquisaPergResulOpcaoList;
	private long ordem;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return this.getIdPesquisaPergResposta();
	}

	public void setPK(long pkValue) {
		this.setIdPesquisaPergResposta(pkValue);
	}

	public PesquisaPergunta getPesquisaPergunta() {
		return pesquisaPergunta;
	}

	public void setPesquisaPergunta(PesquisaPergunta pesquisaPergunta) {
		this.pesquisaPergunta = pesquisaPergunta;
	}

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

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getIdPesquisaPergResposta() {
		return idPesquisaPergResposta;
	}

	public void setIdPesquisaPergResposta(long idPesquisaPergResposta) {
		this.idPesquisaPergResposta = idPesquisaPergResposta;
	}

	/**
	 * Excluded from Envers auditing, unlike the rest of the class. As a raw List, its elements
	 * must be cast by callers.
	 */
	@NotAudited
	public List getPesquisaPergResulOpcaoList() {
		return pesquisaPergResulOpcaoList;
	}

	public void setPesquisaPergResulOpcaoList(List pesquisaPergResulOpcaoList) {
		this.pesquisaPergResulOpcaoList = pesquisaPergResulOpcaoList;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
