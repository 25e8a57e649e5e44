/*
 * Read-only domain view of a packaging record. Its constructor and fields are package-private, so
 * objects are created only from this package, as EmbalagemEntityFactory does. The unit of measure
 * is held as an Identity reference, not a loaded entity.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;

public class EmbalagemEntity implements IEntity<EmbalagemEntity> {
	
	long pk;
	String descricao;
	String sglEmbalagem;
	String codigo;
	Identity<UnidadeMedidaEntity> unidadeMedida;
	
	EmbalagemEntity(long pk, String descricao, String sglEmbalagem, String codigo, Identity<UnidadeMedidaEntity> unidadeMedida) {
		this.pk = pk;
		this.descricao = descricao;
		this.sglEmbalagem = sglEmbalagem;
		this.codigo = codigo;
		this.unidadeMedida = unidadeMedida;
	}

	/**
	 * Wraps pk in a new Identity on every call, so identities from two calls are separate objects.
	 */
	public Identity<EmbalagemEntity> getId() {
		return new Identity<EmbalagemEntity>(pk);
	}
	
	@Override
	public String toString () {
		// Returns the description as the display text; this is null if the description is null.
		return descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglEmbalagem() {
		return sglEmbalagem;
	}

	public String getCodigo() {
		return codigo;
	}

	public Identity<UnidadeMedidaEntity> getUnidadeMedida() {
		return unidadeMedida;
	}
	

}
