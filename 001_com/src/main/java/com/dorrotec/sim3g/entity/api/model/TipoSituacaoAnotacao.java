/*
 * Audited record, marked @Deprecated, holding an order, a description, active, new and finished
 * flags, an ERP code and a version. Besides IPrimaryKey, IIdnAtivo and IDescricao it implements
 * IOrdem. Code that references it compiles with deprecation warnings.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
@Deprecated
public class TipoSituacaoAnotacao implements IPrimaryKey, IIdnAtivo, IDescricao, IOrdem {

	private static final long serialVersionUID = 1L;

	private long idTipoSituacaoAnotacao;

	private long ordem;

	private String descricao;

	/**
	 * No initializer, so unlike TipoSituacaoAprovacao it starts at 0 and a new instance reports
	 * inactive.
	 */
	private byte idnAtivo;

	/**
	 * idnNovo and idnFinalizado are plain bytes with no defaults, so both start at 0.
	 */
	private byte idnNovo;

	private byte idnFinalizado;

	/**
	 * Campo utilizado para mapear códigos ERP de Tipo Situação de Anotação
	 */
	private String codigoERP;
	
  private long wsVersao;

	public long getIdTipoSituacaoAnotacao() {
		return idTipoSituacaoAnotacao;
	}

	public void setIdTipoSituacaoAnotacao(long idTipoSituacaoAnotacao) {
		this.idTipoSituacaoAnotacao = idTipoSituacaoAnotacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnNovo() {
		return idnNovo;
	}

	public void setIdnNovo(byte idnNovo) {
		this.idnNovo = idnNovo;
	}

	public byte getIdnFinalizado() {
		return idnFinalizado;
	}

	public void setIdnFinalizado(byte idnFinalizado) {
		this.idnFinalizado = idnFinalizado;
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
	
	/**
	 * getPK and setPK delegate to the named id accessors, so after setPK(9)
	 * getIdTipoSituacaoAnotacao returns 9.
	 */
	@Override
	public long getPK() {
		return getIdTipoSituacaoAnotacao();
	}

	@Override
	public void setPK(long pkValue) {
		setIdTipoSituacaoAnotacao(pkValue);
	}
}
