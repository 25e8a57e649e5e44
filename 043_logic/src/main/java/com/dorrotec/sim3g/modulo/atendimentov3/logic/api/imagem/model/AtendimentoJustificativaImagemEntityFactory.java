/*
 * Builds the logic-layer image entity from a persisted AtendimentoJusImagem by copying its key,
 * order, description, image and the latitude, longitude and altitude values.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.imagem.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model.AtendimentoJustificativaImagemEntity;

public class AtendimentoJustificativaImagemEntityFactory implements IFactory<AtendimentoJusImagem> {

	@Override
	public AtendimentoJustificativaImagemEntity createFrom(AtendimentoJusImagem dtoObject) {
		// Arguments are passed in the order the entity constructor expects, and a null dtoObject
		// fails on the first getter.
		return new AtendimentoJustificativaImagemEntity(
				dtoObject.getPK(),
				dtoObject.getOrdem(),
				dtoObject.getDescricao(),
				dtoObject.getImagem(),
				dtoObject.getLatitude(),
				dtoObject.getLongitude(),
				dtoObject.getAltitude());
	}
}
