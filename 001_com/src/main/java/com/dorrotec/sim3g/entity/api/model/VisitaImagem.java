/*
 * Holds one image attached to a Visita as raw bytes, together with coordinates, a descricao,
 * codigoERP and wsVersao. getPK and setPK forward to the idVisitaImagem accessors, getDescricao is
 * the IDescricao implementation, and the class is marked for Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class VisitaImagem implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;
	
	private long idVisitaImagem;	
	private Visita visita;
	/**
	 * The byte array is stored and returned as is, without copying. A caller that changes it
	 * afterwards changes the image held here.
	 */
	private byte[] imagem;
	/**
	 * The coordinates are exact decimals, and null means not set.
	 */
	private BigDecimal latitude;
	private BigDecimal longitude;
	private String codigoERP;
	private long wsVersao;
	private String descricao;
	
	public long getPK() {
		return getIdVisitaImagem();
	}

	public void setPK(long pkValue) {
		setIdVisitaImagem(pkValue);
	}
	
	public long getIdVisitaImagem() {
		return this.idVisitaImagem;
	}

	public void setIdVisitaImagem(long idVisitaImagem) {
		this.idVisitaImagem = idVisitaImagem;
	}

	public Visita getVisita() {
		return this.visita;
	}

	public void setVisita(Visita visita) {
		this.visita = visita;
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

	public byte[] getImagem() {
    	return imagem;
    }

	public void setImagem(byte[] imagem) {
    	this.imagem = imagem;
    }

	public BigDecimal getLatitude() {
    	return latitude;
    }

	public void setLatitude(BigDecimal latitude) {
    	this.latitude = latitude;
    }

	public BigDecimal getLongitude() {
    	return longitude;
    }

	public void setLongitude(BigDecimal longitude) {
    	this.longitude = longitude;
    }

	@Override
    public String getDescricao() {
        return descricao;
    }

	public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

	
}
