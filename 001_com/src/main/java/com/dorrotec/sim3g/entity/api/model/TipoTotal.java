/*
 * Holds a reference record with an id, ERP code, description, idnContar and idnSomar flags, active
 * and default flags and a web-service version, reached through plain accessors and audited by
 * Envers. getPK and setPK call getIdTipoTotal and setIdTipoTotal, so both paths share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoTotal implements IPrimaryKey, IIdnAtivo, IIdnPadrao, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idTipoTotal;
	
	private String codigoERP;
	
	/**
	 * Both start at 0, so a new record has neither flag set; they are separate bytes and can both
	 * be 1 at once.
	 */
	private byte idnContar = 0x0;
	private byte idnSomar = 0x0;
	private String descricao;

	private long wsVersao;
	
	/**
	 * A new record starts active (1) and not the default (0).
	 */
	private byte idnAtivo = 0x1;
	private byte idnPadrao = 0x0;

	public long getPK() {
		return this.getIdTipoTotal();
	}

	public void setPK(long pkValue) {
		this.setIdTipoTotal(pkValue);
	}
	
	public long getIdTipoTotal() {
		return idTipoTotal;
	}

	public void setIdTipoTotal(long idTipoTotal) {
		this.idTipoTotal = idTipoTotal;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnContar() {
		return idnContar;
	}

	public void setIdnContar(byte idnContar) {
		this.idnContar = idnContar;
	}

	public byte getIdnSomar() {
		return idnSomar;
	}

	public void setIdnSomar(byte idnSomar) {
		this.idnSomar = idnSomar;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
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
