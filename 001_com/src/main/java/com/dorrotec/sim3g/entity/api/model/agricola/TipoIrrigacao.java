/*
 * Describes an irrigation type as an Envers-audited bean carrying a description, an abbreviation,
 * a code, an ERP code, an active flag and wsVersao. Generic key access goes through the named id
 * methods, so IPrimaryKey and the specific accessors always agree.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoIrrigacao implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTipoIrrigacao;
	/**
	 * Unlike some sibling types, this flag has no initializer, so it reads 0 until set.
	 */
	private byte idnAtivo;
	private String descricao;
	private String sglTipoIrrigacao;
	/**
	 * Kept apart from codigoERP: the two strings are stored independently, and nothing here links
	 * or validates them.
	 */
	private String codigo;
	private String codigoERP;
	private long wsVersao;

    public long getIdTipoIrrigacao() {
        return idTipoIrrigacao;
    }

	public void setIdTipoIrrigacao(long idTipoIrrigacao) {
        this.idTipoIrrigacao = idTipoIrrigacao;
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

    public String getCodigo() {
        return codigo;
    }
    
	public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getSglTipoIrrigacao() {
        return sglTipoIrrigacao;
    }
    
	public void setSglTipoIrrigacao(String sglTipoIrrigacao) {
        this.sglTipoIrrigacao = sglTipoIrrigacao;
    }

    /**
     * Returns the same field as getIdTipoIrrigacao, so setPK(5) followed by getPK() yields 5.
     */
    @Override
    public long getPK() {
        return getIdTipoIrrigacao();
    }

    @Override
    public void setPK(long pkValue) {
        setIdTipoIrrigacao(pkValue);
    }

	public long getWsVersao() {
		return wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
