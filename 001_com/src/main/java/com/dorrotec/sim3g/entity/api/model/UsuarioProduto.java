/*
 * Maps one row of the UsuarioProduto table through ORMLite, pairing a Usuario with a Produto
 * alongside Segmento, Local and GrupoUsuario references, a codigoERP string and a wsVersao number.
 * getPK and setPK go through the idUsuarioProduto accessors, so generic IPrimaryKey code and typed
 * code share one key field. The class is also marked for Hibernate Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import org.hibernate.envers.Audited;

@DatabaseTable(tableName = "UsuarioProduto")
@Audited
public class UsuarioProduto implements IPrimaryKey {
 	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The database fills this id on insert. With allowGeneratedIdInsert, ORMLite still takes a
	 * generated value when the field is 0, but a non-zero id set beforehand through setPK or
	 * setIdUsuarioProduto is inserted as given.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private long idUsuarioProduto;
	
	/**
	 * Each entity reference is written through IPrimaryKeyLongType into a column named after the
	 * referenced id. Queries against the table therefore use idProduto, idUsuario, idSegmento,
	 * idLocal and idGrupoUsuario rather than the field names.
	 */
	@DatabaseField(columnName="idProduto", persisterClass=IPrimaryKeyLongType.class)
	private Produto produto;
	
	@DatabaseField(columnName="idUsuario", persisterClass=IPrimaryKeyLongType.class)
	private Usuario usuario;
	
	@DatabaseField(columnName="idSegmento", persisterClass=IPrimaryKeyLongType.class)
	private Segmento segmento;
	
	@DatabaseField(columnName="idLocal", persisterClass=IPrimaryKeyLongType.class)
	private Local local;
	
	/**
	 * No columnName is given, so ORMLite uses the field name codigoERP as the column.
	 */
	@DatabaseField
	private String codigoERP;
	
	@DatabaseField
	private long wsVersao;
	
	@DatabaseField(columnName="idGrupoUsuario", persisterClass=IPrimaryKeyLongType.class)
	private GrupoUsuario grupoUsuario;

	public long getIdUsuarioProduto() {
		return idUsuarioProduto;
	}

	public void setIdUsuarioProduto(long idUsuarioProduto) {
		this.idUsuarioProduto = idUsuarioProduto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@Override
	public long getPK() {
		return this.getIdUsuarioProduto();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdUsuarioProduto(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}

	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}

}
