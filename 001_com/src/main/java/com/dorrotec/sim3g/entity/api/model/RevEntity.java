/*
 * Serves as the Envers revision entity: Envers stores each revision as a row of this class,
 * carrying a date, a time string, an environment label and a Usuario. It is not itself marked
 * @Audited, and getPK/setPK forward to the id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.RevisionEntity;

/**
 * Envers calls RevListener for each new revision before storing it, which makes that listener the
 * hook that can fill these fields.
 */
@RevisionEntity(RevListener.class)
public class RevEntity implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so it is 0 until assigned.
	 */
	private long idRevEntity;

	private Date data;

	private String hora;

	private String ambiente;

	private Usuario usuario;

	public long getPK() {
		return getIdRevEntity();
	}

	public void setPK(long idRevEntity) {
		this.setIdRevEntity(idRevEntity);
	}

	public long getIdRevEntity() {
		return this.idRevEntity;
	}

	public void setIdRevEntity(long idRevEntity) {
		this.idRevEntity = idRevEntity;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public String getAmbiente() {
		return this.ambiente;
	}

	public void setAmbiente(String ambiente) {
		this.ambiente = ambiente;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
}
