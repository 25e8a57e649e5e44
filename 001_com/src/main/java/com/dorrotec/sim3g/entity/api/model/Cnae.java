/*
 * Holds one CNAE record as a mutable bean audited by Hibernate Envers. It carries an id, a code, a
 * description, two byte flags, an ERP code and a version number. getPK and setPK access idCnae
 * directly, so they mirror getIdCnae and setIdCnae.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Cnae implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idCnae;
	/**
	 * Free-form string; nothing here checks its format or length, and it is independent of
	 * codigoERP.
	 */
	private String codigo;
	private String descricao;
	/**
	 * Defaults to 1, like idnAtivo, so a new record has both flags set until a setter stores
	 * another byte.
	 */
	private byte idnRamoAlimenticio = 1;
	private byte idnAtivo = 1;
	private String codigoERP;
	private long wsVersao;

	public long getPK() {
		return idCnae;
	}

	public void setPK(long pkValue) {
		idCnae = pkValue;
	}

	public long getIdCnae() {
		return this.idCnae;
	}

	public void setIdCnae(long idCnae) {
		this.idCnae = idCnae;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public byte getIdnRamoAlimenticio() {
		return this.idnRamoAlimenticio;
	}

	public void setIdnRamoAlimenticio(byte idnRamoAlimenticio) {
		this.idnRamoAlimenticio = idnRamoAlimenticio;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigoERP() {
		return this.codigoERP;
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
