/*
 * Audited record keyed by idVariedade that belongs to one Cultura and holds ciclo, a description,
 * a codigoERP, a wsVersao number and three byte flags. It implements IPrimaryKey, IIdnPadrao,
 * IDescricao and IIdnAtivo, so the same object can be handled as any of those types; getDescricao
 * carries @Override for IDescricao. getPK and setPK delegate to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * A variedade definida como padrão
 * 
 */
@Audited
public class Variedade implements IPrimaryKey, IIdnPadrao, IDescricao, IIdnAtivo {
	
	private static final long serialVersionUID = 1L;


	/**
	 * Plain long that starts at 0. No unit or range is enforced here.
	 */
	private long ciclo;

	private String codigoERP;

	/**
	 * Single reference to the owning Cultura. It is null until setCultura runs.
	 */
	private Cultura cultura;

	private String descricao;

	private long idVariedade;

	private long wsVersao;
	
	/**
	 * The three flags start at different values: idnPadrao and idnExportaVariedade at 0, idnAtivo
	 * at 1. The setters accept any byte, so a value such as 2 is stored unchanged.
	 */
	private byte idnPadrao = 0;

	private byte idnExportaVariedade = 0;
	
	private byte idnAtivo = 1;

	/**
	 * Reads through getIdVariedade, so the key and the id getter report the same field.
	 */
	public long getPK() {
		return getIdVariedade();
	}

	public void setPK(long pkValue) {
		setIdVariedade(pkValue);
	}

	public long getIdVariedade() {
		return idVariedade;
	}

	public void setIdVariedade(long idVariedade) {
		this.idVariedade = idVariedade;
	}

	public long getCiclo() {
		return this.ciclo;
	}

	public void setCiclo(long ciclo) {
		this.ciclo = ciclo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * @return the cultura
	 */
	public Cultura getCultura() {
		return cultura;
	}

	/**
	 * @param cultura the cultura to set
	 */
	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	/**
	 * @return the idnExportaVariedade
	 */
	public byte getIdnExportaVariedade() {
		return idnExportaVariedade;
	}

	/**
	 * @param idnExportaVariedade the idnExportaVariedade to set
	 */
	public void setIdnExportaVariedade(byte idnExportaVariedade) {
		this.idnExportaVariedade = idnExportaVariedade;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
}
