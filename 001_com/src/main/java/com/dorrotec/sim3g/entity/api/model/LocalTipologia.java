/*
 * Holds one audited record that links a Local to a Tipologia, with references to a second Local, a
 * partner, a segment and a user, plus an ERP code, a default flag and a version number. Besides
 * Hibernate Envers auditing, ORMLite annotations map it to a table, with each reference stored in
 * its own id column through IPrimaryKeyLongType. Accessors are plain reads and writes, and getPK
 * and setPK reuse the idLocalTipologia accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import org.hibernate.envers.Audited;

@DatabaseTable(tableName = "LocalTipologia")
@Audited
public class LocalTipologia implements IPrimaryKey, IIdnPadrao {
	private static final long serialVersionUID = 1L;

	@DatabaseField
	private String codigoERP;

	/**
	 * ORMLite lets the database generate this id on insert; allowGeneratedIdInsert lets an object
	 * that already carries a nonzero id be inserted with that id instead.
	 */
	@DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
	private long idLocalTipologia;

	/**
	 * Primitive byte, 0 until set.
	 */
	@DatabaseField
	private byte idnPadrao;

	/**
	 * Stored in column idLocal and converted by the IPrimaryKeyLongType persister; localFilial,
	 * parceiro, segmento, tipologia and usuario follow the same pattern, each in its own column.
	 */
	@DatabaseField(columnName = "idLocal", persisterClass = IPrimaryKeyLongType.class)
	private Local local;

	@DatabaseField(columnName = "idLocalFilial", persisterClass = IPrimaryKeyLongType.class)
	private Local localFilial;
	
	@DatabaseField(columnName = "idParceiro", persisterClass = IPrimaryKeyLongType.class)
	private Parceiro parceiro;
	
	@DatabaseField(columnName = "idSegmento", persisterClass = IPrimaryKeyLongType.class)
	private Segmento segmento;

	@DatabaseField(columnName = "idTipologia", persisterClass = IPrimaryKeyLongType.class)
	private Tipologia tipologia;
	
	@DatabaseField(columnName = "idUsuario", persisterClass = IPrimaryKeyLongType.class)
	private Usuario usuario;

	@DatabaseField
	private long wsVersao;

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return this.getIdLocalTipologia();
	}

	public void setPK(long pkValue) {
		this.setIdLocalTipologia(pkValue);
	}

	public long getIdLocalTipologia() {
		return this.idLocalTipologia;
	}

	public void setIdLocalTipologia(long idLocalTipologia) {
		this.idLocalTipologia = idLocalTipologia;
	}

	public Tipologia getTipologia() {
		return this.tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

}
