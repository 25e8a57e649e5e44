/*
 * Converts a stored OportunidadeComentario into the flat OportunidadeComentarioEntity used by the
 * logic layer. It copies the plain fields and reduces the linked opportunity and stage type to
 * their primary keys.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadecomentario;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;

public class OportunidadeComentarioEntityFactory 
	implements IFactory<OportunidadeComentario> {
	
	@Override
	public IEntity<?> createFrom(OportunidadeComentario c) {
		
		// Stays null when the input is null, so callers get null back instead of an empty entity.
		OportunidadeComentarioEntity ent = null;
		
		if (c != null) {
			ent = new OportunidadeComentarioEntity();
			
			ent.pk = c.getPK();
			ent.descricao = c.getDescricao();
			ent.data = c.getData();
			ent.hora = c.getHora();
			// A missing opportunity or stage type is stored as key 0.
			ent.oportunidade = (c.getOportunidade() != null) ? c.getOportunidade().getPK() : 0;
			ent.tipoOportunidadeEtapa = (c.getTipoOportunidadeEtapa() != null ) ? c.getTipoOportunidadeEtapa().getPK() : 0;

			ent.usuario = ModelUtil.iDescricaoToComboTO(c.getUsuario());
		}

		return ent;
	}

	public OportunidadeComentarioEntity createNew() {
		return new OportunidadeComentarioEntity();
	}
}
