/*
 * Holds a link record that pairs one ProjetoAgricola with one Usuario, with its own long id
 * exposed through getPK and setPK. An ERP code and a wsVersao value are carried alongside the
 * link. Setters store values without checks, and Envers audits every field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

@SuppressWarnings("serial")
@Audited
public class ProjetoAgricolaUsuario implements IPrimaryKey, Cloneable {

	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	/** Identificação. */
	private long idProjetoAgricolaUsuario;

	/**
	 * Neither reference is checked for null, so a record can exist with only one side of the link
	 * set.
	 */
	private ProjetoAgricola projetoAgricola;

	private Usuario usuario;

	private String codigoERP;

	private long wsVersao;

	/** Construtor padrão. */
	public ProjetoAgricolaUsuario() {
	}

	/**
	 * Delegates to getIdProjetoAgricolaUsuario, so the PK and the id property share one field.
	 */
	public long getPK() {
		return getIdProjetoAgricolaUsuario();
	}

	public void setPK(long pkValue) {
		this.setIdProjetoAgricolaUsuario(pkValue);
	}

	public long getIdProjetoAgricolaUsuario() {
		return idProjetoAgricolaUsuario;
	}

	public void setIdProjetoAgricolaUsuario(long idProjetoAgricolaUsuario) {
		this.idProjetoAgricolaUsuario = idProjetoAgricolaUsuario;
	}

	public ProjetoAgricola getProjetoAgricola() {
		return projetoAgricola;
	}

	public void setProjetoAgricola(ProjetoAgricola projetoAgricola) {
		this.projetoAgricola = projetoAgricola;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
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

	/**
	 * Stored as given; nothing in this class increments it.
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
