/*
 * Describes an equipment type as an Envers-audited bean with an id, an active flag, a description,
 * an ERP code and wsVersao, exposing its key both by name and through IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoEquipamento implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTipoEquipamento;
	/**
	 * Left at the byte default of 0 for new instances; only setIdnAtivo changes it.
	 */
	private byte idnAtivo;
	private String descricao;
	private String codigoERP;
	private long wsVersao;

    public long getIdTipoEquipamento() {
        return idTipoEquipamento;
    }

	public void setIdTipoEquipamento(long idTipoEquipamento) {
        this.idTipoEquipamento = idTipoEquipamento;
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
	
    public void setCodigoERP(String cidigoERP) {
        this.codigoERP = cidigoERP;
    }

    /**
     * getPK and setPK delegate to the named id accessors, so overriding those also changes what
     * generic key-based code sees.
     */
    @Override
    public long getPK() {
        return getIdTipoEquipamento();
    }

    @Override
    public void setPK(long pkValue) {
        setIdTipoEquipamento(pkValue);
    }

	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
