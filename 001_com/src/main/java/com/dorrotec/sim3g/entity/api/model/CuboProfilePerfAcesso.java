/*
 * Links one PerfilAcesso to one CuboProfile as a persisted, Envers-audited record, so each grant
 * is a row with its own key. getPK and setPK go through the idCuboProfilePerfAcesso accessors, so
 * code that only knows IPrimaryKey can read and assign the key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Concessão de Perfil de Acesso para permitir acesso ao perfil
 */
@Audited
public class CuboProfilePerfAcesso implements IPrimaryKey {

	private final static long	serialVersionUID	= 1;

	private long				idCuboProfilePerfAcesso;
	private PerfilAcesso		perfilAcesso;
	private CuboProfile			cuboProfile;

	private long				wsVersao;

	public long getIdCuboProfilePerfAcesso() {
		return idCuboProfilePerfAcesso;
	}

	public void setIdCuboProfilePerfAcesso(long idCuboProfilePerfAcesso) {
		this.idCuboProfilePerfAcesso = idCuboProfilePerfAcesso;
	}

	public CuboProfile getCuboProfile() {
		return cuboProfile;
	}

	public void setCuboProfile(CuboProfile cuboProfile) {
		this.cuboProfile = cuboProfile;
	}

	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	/**
	 * Delegates to the named getter, so a subclass that overrides getIdCuboProfilePerfAcesso
	 * changes what getPK returns too.
	 */
	public long getPK() {
		return getIdCuboProfilePerfAcesso();
	}

	public void setPK(long pkValue) {
		setIdCuboProfilePerfAcesso(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	
}
