/*
 * Holds a unit conversion in memory: a primary key, a BigDecimal factor, and the identities of an
 * origin and a destination UnidadeMedidaEntity. The factory builds it from records or TOs. The
 * repository copies it onto a record with toConversaoUnidadeMedida and then stores the persisted
 * key back into pk.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;

public class ConversaoUnidadeMedidaEntity implements IEntity<ConversaoUnidadeMedidaEntity> {
	/**
	 * Package-visible and not final so the repository can overwrite it with the persisted record's
	 * key after add.
	 */
	long pk;
	BigDecimal fatorConversao;
	Identity<UnidadeMedidaEntity> unidadeMedidaOrigem;
	Identity<UnidadeMedidaEntity> unidadeMedidaDestino;
	
	public ConversaoUnidadeMedidaEntity(long pk, BigDecimal fatorConversao,
			Identity<UnidadeMedidaEntity> unidadeMedidaOrigem,
			Identity<UnidadeMedidaEntity> unidadeMedidaDestino) {
		super();
		this.pk = pk;
		this.fatorConversao = fatorConversao;
		this.unidadeMedidaOrigem = unidadeMedidaOrigem;
		this.unidadeMedidaDestino = unidadeMedidaDestino;
	}

	public long getPk() {
		return pk;
	}

	public BigDecimal getFatorConversao() {
		return fatorConversao;
	}

	public Identity<UnidadeMedidaEntity> getUnidadeMedidaOrigem() {
		return unidadeMedidaOrigem;
	}

	public Identity<UnidadeMedidaEntity> getUnidadeMedidaDestino() {
		return unidadeMedidaDestino;
	}

	@Override
	public Identity<ConversaoUnidadeMedidaEntity> getId() {
		// A new Identity is built from the current pk on each call, so it reflects any key the
		// repository wrote back.
		return new Identity<ConversaoUnidadeMedidaEntity>(pk);
	}

	public void toConversaoUnidadeMedida(ConversaoUnidadeMedida cum) {
		// Only the factor and the two unit identities are copied; the record keeps whatever key it
		// already had.
		cum.setFatorConversao(this.fatorConversao);
		cum.setUnidadeMedidaDestino(
			ModelUtil.fromIdentity(this.unidadeMedidaDestino,UnidadeMedida.class));
		cum.setUnidadeMedidaOrigem(
			ModelUtil.fromIdentity(this.unidadeMedidaOrigem,UnidadeMedida.class));
	}
}
