/*
 * Links one Conjunto to one Catalogo as an Envers-audited record with its own id, a sort order, an
 * ERP code and a version. getPK and setPK write the idConjuntoCatalogo field directly, which is
 * the same field that getIdConjuntoCatalogo and setIdConjuntoCatalogo use.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ConjuntoCatalogo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idConjuntoCatalogo;
	private Conjunto conjunto;
	private Catalogo catalogo;
	private String codigoERP;
	private long wsVersao;
	/**
	 * The order is a long that starts at 0, and nothing here keeps it unique within a Conjunto or
	 * Catalogo.
	 */
	private long ordem;

	public long getPK() {
		return idConjuntoCatalogo;
	}

	public void setPK(long pkValue) {
		this.idConjuntoCatalogo = pkValue;
	}

	public long getIdConjuntoCatalogo() {
		return idConjuntoCatalogo;
	}

	public void setIdConjuntoCatalogo(long idConjuntoCatalogo) {
		this.idConjuntoCatalogo = idConjuntoCatalogo;
	}

	public Conjunto getConjunto() {
		return conjunto;
	}

	public void setConjunto(Conjunto conjunto) {
		this.conjunto = conjunto;
	}

	public Catalogo getCatalogo() {
		return catalogo;
	}

	public void setCatalogo(Catalogo catalogo) {
		this.catalogo = catalogo;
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

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
}
