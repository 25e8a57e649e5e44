/*
 * Describes a seed class type as an Envers-audited bean holding a description, an abbreviation, an
 * ERP code and an active flag. The primary key accessors work directly on idTipoClasseSemente, and
 * the nested class only supplies string constants.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Entidade representativa dos tipos de Classe da Semente
 */
@Audited
public class TipoClasseSemente implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idTipoClasseSemente;
	private String descricao;	
	private String sglTipoClasseSemente;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Starts at 1 for a new instance, unlike types that leave the flag at the byte default of 0,
	 * so an unsaved object already reports 1 through IIdnAtivo.
	 */
	private byte idnAtivo = 1;

	@Override
    public long getPK() {
        return idTipoClasseSemente;
    }
    
	@Override
    public void setPK(long pkValue) {
        idTipoClasseSemente = pkValue;
    }

    public long getIdTipoClasseSemente() {
        return idTipoClasseSemente;
    }
    
	public void setIdTipoClasseSemente(long idTipoClasse) {
        this.idTipoClasseSemente = idTipoClasse;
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
    
    public String getSglTipoClasseSemente() {
        return sglTipoClasseSemente;
    }
    
	public void setSglTipoClasseSemente(String sglTipoClasse) {
        this.sglTipoClasseSemente = sglTipoClasse;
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
	 * A non-static inner class that only holds compile-time constants, reachable as
	 * TipoClasseSemente.SglTipoClasseSemente.a without any instance. Nothing in
	 * setSglTipoClasseSemente restricts the abbreviation to these values.
	 */
	public class SglTipoClasseSemente {
		public static final String a = "a";
		public static final String b = "b";
	}	
}
