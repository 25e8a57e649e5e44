/*
 * Audited entity linking a Local to another Local held as filial. It also carries an idnPadrao
 * marker, a Segmento, a Usuario, a type code, a distance, itinerary text, a codigoERP and a
 * wsVersao. The accessors store values unchecked. getPK and setPK forward to the idLocalFilial
 * accessors, so the IPrimaryKey key and the named id never differ.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class LocalFilial implements IPrimaryKey, IIdnPadrao {

	private static final long serialVersionUID = 1L;	
	
	private long idLocalFilial;
	private Local local; 
	/**
	 * This field has the same Local type as local, so nothing in this class stops local and filial
	 * from pointing at the same record.
	 */
	private Local filial ;	
	private byte idnPadrao = 0; // Indica qual filial atende o cliente
	private Segmento segmento;
	private String sglTipoFilial;
	/**
	 * A BigDecimal keeps the distance exactly as set and may be null. Its unit is not fixed
	 * anywhere in this class.
	 */
	private BigDecimal distanciaFilial;
	private String itinerarioFilial;
	private Usuario usuario;	    
	private String codigoERP;
	private long wsVersao;
	
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}
	public Local getFilial() {
		return filial;
	}
	public void setFilial(Local filial) {
		this.filial = filial;
	}
	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public String getSglTipoFilial() {
		return sglTipoFilial;
	}
	public void setSglTipoFilial(String sglTipoFilial) {
		this.sglTipoFilial = sglTipoFilial;
	}
	public BigDecimal getDistanciaFilial() {
		return distanciaFilial;
	}
	public void setDistanciaFilial(BigDecimal distanciaFilial) {
		this.distanciaFilial = distanciaFilial;
	}
	public String getItinerarioFilial() {
		return itinerarioFilial;
	}
	public void setItinerarioFilial(String itinerarioFilial) {
		this.itinerarioFilial = itinerarioFilial;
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
	
	/**
	 * Returns 0 for an instance that was never given an id, because the backing field is a
	 * primitive long.
	 */
	@Override
	public long getPK() {		
		return getIdLocalFilial();
	}
	@Override
	public void setPK(long id) {
		setIdLocalFilial(id);
	}
	public long getIdLocalFilial() {
		return idLocalFilial;
	}
	public void setIdLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	 	 
	
	
}
