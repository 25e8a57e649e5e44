/*
 * Audited link record that pairs one Usuario with one Cultura under its own key, idUsuarioCultura,
 * plus a codigoERP and a wsVersao number. Each side is a single object reference, so a user linked
 * to several cultures needs one record per culture. getPK and setPK delegate to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

/**
 * A Cultura que o Usuario possui Permissao.
 * 
 */
@Audited
public class UsuarioCultura implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private String codigoERP;
    
	/**
	 * Null until setCultura is called, like usuario. Nothing in this class requires either
	 * reference to be set before the record is used.
	 */
	private Cultura cultura;

	private long idUsuarioCultura;
	
	private Usuario usuario;
    
    private long wsVersao;

	public long getPK() {
		return getIdUsuarioCultura();
	}

	/**
	 * Delegates to setIdUsuarioCultura, so the key has one backing field whichever setter is used.
	 */
	public void setPK(long pkValue) {
		setIdUsuarioCultura(pkValue);
	}

	public long getIdUsuarioCultura() {
		return this.idUsuarioCultura;
	}

	public void setIdUsuarioCultura(long idUsuariocultura) {
		this.idUsuarioCultura = idUsuariocultura;
	}

	/**
	 * @return the usuario
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario the usuario to set
	 */
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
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

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
}
