/*
 * Describes a planting type as an Envers-audited bean with an id, a description, a code, an ERP
 * code, an active flag and wsVersao, whose generic key accessors delegate to the named id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoPlantio implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idTipoPlantio;
	private String descricao;
	private String codigo;
	private String codigoERP;
	/**
	 * There is no initializer, so the flag is 0 for new instances, in contrast to sibling types
	 * that start at 1.
	 */
	private byte idnAtivo;
	private long wsVersao;

	/**
	 * Reads through getIdTipoPlantio, so after setPK(3) the id getter also returns 3.
	 */
	@Override
    public long getPK() {
        return getIdTipoPlantio();
    }

	@Override
    public void setPK(long pkValue) {
        setIdTipoPlantio(pkValue);
    }

	public long getIdTipoPlantio() {
        return idTipoPlantio;
    }
    
	public void setIdTipoPlantio(long idTipoPlantio) {
        this.idTipoPlantio = idTipoPlantio;
    }

    @Override
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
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
	 * Kept apart from codigoERP. It is not reachable through ICodigo, because this class does not
	 * implement that interface.
	 */
	public String getCodigo() {
	    return codigo;
    }

	public void setCodigo(String codigo) {
	    this.codigo = codigo;
    }
}
