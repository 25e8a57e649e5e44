/*
 * Keeps a described entry whose sql content is held as raw bytes. The class is audited by Envers,
 * and getPK/setPK forward to the id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PesqDestinatarios implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idPesqDestinatarios;

	private String descricao;

	/**
	 * The array is kept and handed back without copying, so a caller's edits to it change the
	 * stored value. No text encoding is fixed here.
	 */
	private byte[] sql;

	public long getPK() {
		return getIdPesqDestinatarios();
	}

	public void setPK(long idPesqDestinatarios) {
		this.setIdPesqDestinatarios(idPesqDestinatarios);
	}

	public long getIdPesqDestinatarios() {
		return this.idPesqDestinatarios;
	}

	public void setIdPesqDestinatarios(long idPesqDestinatarios) {
		this.idPesqDestinatarios = idPesqDestinatarios;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getSql() {
		return this.sql;
	}

	public void setSql(byte[] sql) {
		this.sql = sql;
	}
}
