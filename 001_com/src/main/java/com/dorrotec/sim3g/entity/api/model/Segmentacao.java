/*
 * Describes a Segmentacao with a Cultura reference, descricao, observacao, an active flag and sync
 * fields. It is exposed through IDescricao and IIdnAtivo as well as IPrimaryKey. getPK and setPK
 * delegate to the idSegmentacao accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class Segmentacao implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idSegmentacao;
	private Cultura cultura;
	private String codigoERP;
	private String descricao;
	private String observacao;
	/**
	 * No initializer, so the flag is 0 on a new instance until setIdnAtivo runs; the setter
	 * accepts any byte.
	 */
	private byte idnAtivo;
	private long wsVersao;

	public long getIdSegmentacao() {
		return idSegmentacao;
	}

	public void setIdSegmentacao(long idSegmentacao) {
		this.idSegmentacao = idSegmentacao;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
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

	@Override
	public long getPK() {
		return getIdSegmentacao();
	}

	@Override
	public void setPK(long pkValue) {
		setIdSegmentacao(pkValue);
	}

}
