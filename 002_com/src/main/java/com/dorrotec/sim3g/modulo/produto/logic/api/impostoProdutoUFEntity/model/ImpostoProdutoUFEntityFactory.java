/*
 * Converts a persistent ImpostoProdutoUF into an ImpostoProdutoUFEntity, copying its values and
 * replacing each related object with an Identity built from that object's key; null input gives
 * null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.impostoProdutoUFEntity.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.model.ImpostoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

/**
 * Factory para "ImpostoProdutoUFEntity".
 */
public class ImpostoProdutoUFEntityFactory {

	public ImpostoProdutoUFEntity createFrom(ImpostoProdutoUF impostoProdutoUF) {
		ImpostoProdutoUFEntity entity = null;

		if (impostoProdutoUF == null) {
			return entity;

		} else {
			// The tax is read without a null check, so a row with no tax throws
			// NullPointerException here; every other reference is optional.
			Identity<ImpostoEntity> idImposto = Identity.createFrom(impostoProdutoUF.getImposto().getPK());

			Identity<ImpostoEntity> idImpostoReducao = null;
			// Optional references stay null when absent, e.g. a row without a reduction tax yields
			// an entity whose getImpostoReducao() returns null.
			if (impostoProdutoUF.getImpostoReducao() != null) {
				idImpostoReducao = Identity.createFrom(impostoProdutoUF.getImpostoReducao().getPK());
			}

			Identity<ProdutoAggregate> idProduto = null;
			if (impostoProdutoUF.getProduto() != null) {
				idProduto = Identity.createFrom(impostoProdutoUF.getProduto().getPK());
			}

			Identity<UnidadeFederativaEntity> idUFOrigem = null;
			if (impostoProdutoUF.getUnidadeFedOrigem() != null) {
				idUFOrigem = Identity.createFrom(impostoProdutoUF.getUnidadeFedOrigem().getPK());
			}

			Identity<UnidadeFederativaEntity> idUFDestino = null;
			if (impostoProdutoUF.getUnidadeFedDestino() != null) {
				idUFDestino = Identity.createFrom(impostoProdutoUF.getUnidadeFedDestino().getPK());
			}

			Identity<FilialEntity> idFilial = null;
			if (impostoProdutoUF.getLocalFilial() != null) {
				idFilial = Identity.createFrom(impostoProdutoUF.getLocalFilial().getPK());
			}

			// Arguments follow the constructor's order, with idnRegraEspecial before observacao.
			entity = new ImpostoProdutoUFEntity(impostoProdutoUF.getPK(), impostoProdutoUF.getValor(),
					impostoProdutoUF.getValorNormal(), impostoProdutoUF.getValorReducao(),
					impostoProdutoUF.getValorMargem(), impostoProdutoUF.getValorMargemReducao(),
					impostoProdutoUF.getIdnRegraEspecial(), impostoProdutoUF.getObservacao(), idImposto,
					idImpostoReducao, idProduto, idUFOrigem, idUFDestino, idFilial);

			return entity;
		}
	}
}
