/*
 * Holds one kind of patrimonial asset as a plain bean whose changes Hibernate Envers records as
 * revisions because of @Audited. Kinds can nest: each instance may point to a superior instance of
 * the same class, and its depth is kept in nivel. The generic IPrimaryKey accessors go through the
 * named id accessors, so both read and write the same field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoBemPatrimonial implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTipoBemPatrimonial;
	/**
	 * There is no initializer, so a new instance starts at the byte default of 0 until setIdnAtivo
	 * is called.
	 */
	private byte idnAtivo;
	private String descricao;
	private String codigo;
	private String sglTipoBemPatrimonial;
	private String codigoERP;
	/**
	 * Parent in the hierarchy, or null for a top-level kind. Setting it does not change nivel, so
	 * callers must keep the two consistent.
	 */
	private TipoBemPatrimonial tipoBemSuperior;
	/**
	 * Depth is stored, not derived: getNivel returns whatever was last set, whatever number of
	 * superiors the chain actually has.
	 */
	private long nivel;
	private long wsVersao;
	
    public long getIdTipoBemPatrimonial() {
        return idTipoBemPatrimonial;
    }
    
	public void setIdTipoBemPatrimonial(long idTipoBemPatrimonial) {
        this.idTipoBemPatrimonial = idTipoBemPatrimonial;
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

    public String getCodigo() {
        return codigo;
    }
    
	public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getSglTipoBemPatrimonial() {
        return sglTipoBemPatrimonial;
    }
    
	public void setSglTipoBemPatrimonial(String sglTipoBemPatrimonial) {
        this.sglTipoBemPatrimonial = sglTipoBemPatrimonial;
    }

    public String getCodigoERP() {
        return codigoERP;
    }
    
	public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

	/**
	 * Delegates to the id getter. For example, after setPK(7) both getPK() and
	 * getIdTipoBemPatrimonial() return 7.
	 */
	@Override
    public long getPK() {
        return getIdTipoBemPatrimonial();
    }
    
	@Override
    public void setPK(long pkValue) {
        setIdTipoBemPatrimonial(pkValue);
    }
	
	public TipoBemPatrimonial getTipoBemSuperior() {
    	return tipoBemSuperior;
    }
    
    public void setTipoBemSuperior(TipoBemPatrimonial tipoBemSuperior) {
    	this.tipoBemSuperior = tipoBemSuperior;
    }

    public long getNivel() {
    	return nivel;
    }
    
	public void setNivel(long nivel) {
    	this.nivel = nivel;
    }

	public long getWsVersao() {
		return wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
