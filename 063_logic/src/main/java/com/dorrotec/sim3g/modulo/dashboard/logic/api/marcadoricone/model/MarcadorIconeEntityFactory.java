/*
 * Copies a persisted MarcadorIcone into a MarcadorIconeEntity, keeping the category only as an
 * Identity built from the related object rather than as a full category entity.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadoricone.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;

public class MarcadorIconeEntityFactory implements IFactory<MarcadorIcone> {

	@Override
	public MarcadorIconeEntity createFrom(MarcadorIcone marcadorIcone) {
		MarcadorIconeEntity entity = new MarcadorIconeEntity();
		entity.idMarcadorIcone = marcadorIcone.getPK();
		entity.descricao = marcadorIcone.getDescricao();
		entity.imagem = marcadorIcone.getImagem();
		entity.marcadorCategoria = Identity.createFrom(marcadorIcone.getMarcadorCategoria());
		return entity;
	}
	
}
