/*
 * Holds one model definition: a description, three string settings (caminhoEntidade,
 * campoEntidade, nomeModeloFato), an active flag, a list of related records and ERP fields. getPK
 * and setPK go through the idPlanejamentoEntModelo accessors. The class fulfils IIdnAtivo and
 * IDescricao through getIdnAtivo and getDescricao. Envers audits the class, except for the list,
 * which is marked to be left out.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PlanejamentoEntModelo implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long		serialVersionUID	= 1L;

	private long 					idPlanejamentoEntModelo;
	private String					descricao;
	private String					caminhoEntidade;
	private String					campoEntidade;
	private String					nomeModeloFato;
	/**
	 * Unlike the idn flags of the other entities here, this one starts at 1 rather than 0 on a new
	 * instance.
	 */
	private byte					idnAtivo			= 1;	
	private List 					planejamentoModeloList;
	
	private String					codigoERP;
	private long					wsVersao;
	
	public long getPK() {
		return getIdPlanejamentoEntModelo();
	}

	public void setPK(long pkValue) {
		this.setIdPlanejamentoEntModelo(pkValue);
	}

	public long getIdPlanejamentoEntModelo() {
		return idPlanejamentoEntModelo;
	}

	public void setIdPlanejamentoEntModelo(long idPlanejamentoEntModelo) {
		this.idPlanejamentoEntModelo = idPlanejamentoEntModelo;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getCaminhoEntidade() {
		return caminhoEntidade;
	}

	public void setCaminhoEntidade(String caminhoEntidade) {
		this.caminhoEntidade = caminhoEntidade;
	}
	
	public String getCampoEntidade() {
		return campoEntidade;
	}

	public void setCampoEntidade(String campoEntidade) {
		this.campoEntidade = campoEntidade;
	}

	public String getNomeModeloFato() {
		return nomeModeloFato;
	}

	public void setNomeModeloFato(String nomeModeloFato) {
		this.nomeModeloFato = nomeModeloFato;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@NotAudited
	public List getPlanejamentoModeloList() {
		return planejamentoModeloList;
	}

	public void setPlanejamentoModeloList(List planejamentoModeloList) {
		this.planejamentoModeloList = planejamentoModeloList;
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
