package com.dorrotec.util.api.slickgrid.component;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

/**
 * Linha de um slickgrid: a chave do registro, se ele já foi persistido, e a conversão para a
 * entidade.
 */
public abstract class ASlickGridKey implements Cloneable, Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private boolean idnPersistido;

	public ASlickGridKey() {
		super();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean isIdnPersistido() {
		return idnPersistido;
	}

	public void setIdnPersistido(boolean idnPersistido) {
		this.idnPersistido = idnPersistido;
	}

	/**
	 * Cria uma nova entidade com os dados da linha.
	 */
	public abstract IPrimaryKey toEntity();

	/**
	 * Copia os dados da linha para a entidade informada.
	 */
	public abstract IPrimaryKey toEntity(IPrimaryKey entity);

	@Override
	public ASlickGridKey clone() throws CloneNotSupportedException {
		return (ASlickGridKey) super.clone();
	}
}
