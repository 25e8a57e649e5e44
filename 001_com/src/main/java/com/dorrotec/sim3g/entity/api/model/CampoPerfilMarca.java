/*
 * Deprecated, audited link record tying one Campo to one PerfilAcesso and one Marca, with an ERP
 * code and a ws version. The three references are nullable and set independently, and nothing here
 * enforces that a combination appears only once. Key access goes through getPK and setPK on
 * idCampoPerfilMarca.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class CampoPerfilMarca implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private long idCampoPerfilMarca;
	private Campo campo;
	private PerfilAcesso perfilAcesso;
	private Marca marca;
	private String codigoERP;
	private long wsVersao;
	
	public long getIdCampoPerfilMarca() {
		return idCampoPerfilMarca;
	}
	
	public void setIdCampoPerfilMarca(long idCampoPerfilMarca) {
		this.idCampoPerfilMarca = idCampoPerfilMarca;
	}
	
	public Campo getCampo() {
		return campo;
	}
	
	public void setCampo(Campo campo) {
		this.campo = campo;
	}

	
	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}
	
	/**
	 * The parameter is named perfil but is stored in perfilAcesso.
	 */
	public void setPerfilAcesso(PerfilAcesso perfil) {
		this.perfilAcesso = perfil;
	}

	
	public Marca getMarca() {
		return marca;
	}
	
	public void setMarca(Marca marca) {
		this.marca = marca;
	}
	
	/**
	 * @return Returns the codigoERP.
	 */	
	public String getCodigoERP(){
		return codigoERP;
	}
	
	/**
	 * @param codigoERP The codigoERP to set.
	 */	
	public void setCodigoERP(String codigoERP){
		this.codigoERP = codigoERP;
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

	public long getPK() {
		return getIdCampoPerfilMarca();
	}

	public void setPK(long pkValue) {
		setIdCampoPerfilMarca(pkValue);	
	}	
}
