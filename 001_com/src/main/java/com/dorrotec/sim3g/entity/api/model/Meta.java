/*
 * Holds a goal record with a descricao, a date range and a codigoERP, audited by Envers.
 * MetaFilial and MetaUsuario in this package refer to it through their meta field. getPK/setPK
 * forward to the idMeta accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class Meta implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idMeta;

	private String descricao;

	/**
	 * dataInicio and dataFim are nullable. This class does not check that the start precedes the
	 * end.
	 */
	private Date dataInicio;

	private Date dataFim;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdMeta();
	}

	public void setPK(long idMeta) {
		this.setIdMeta(idMeta);
	}

	public long getIdMeta() {
		return this.idMeta;
	}

	public void setIdMeta(long idMeta) {
		this.idMeta = idMeta;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
