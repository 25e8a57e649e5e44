/*
 * Pairs a Rota with a TipoAtendimento as an audited bean with no logic beyond field access. It
 * implements IPrimaryKey through getPK and setPK, which delegate to the id accessors, and
 * IIdnPadrao through getIdnPadrao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class RotaTipoAtendimento implements IPrimaryKey, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idRotaTipoAtendimento;
	private Rota rota;
	private TipoAtendimento tipoAtendimento;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Starts at 0, matching the byte default, so getIdnPadrao reports 0 until setIdnPadrao stores
	 * another value; no range is enforced.
	 */
	private byte idnPadrao = 0;

	@Override
	public long getPK() {
		return getIdRotaTipoAtendimento();
	}

	@Override
	public void setPK(long pkValue) {
		setIdRotaTipoAtendimento(pkValue);
	}

	public long getIdRotaTipoAtendimento() {
		return idRotaTipoAtendimento;
	}

	public void setIdRotaTipoAtendimento(long idRotaTipoAtendimento) {
		this.idRotaTipoAtendimento = idRotaTipoAtendimento;
	}

	public Rota getRota() {
		return rota;
	}

	public void setRota(Rota rota) {
		this.rota = rota;
	}

	public TipoAtendimento getTipoAtendimento() {
		return tipoAtendimento;
	}

	public void setTipoAtendimento(TipoAtendimento tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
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
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}
	
}
