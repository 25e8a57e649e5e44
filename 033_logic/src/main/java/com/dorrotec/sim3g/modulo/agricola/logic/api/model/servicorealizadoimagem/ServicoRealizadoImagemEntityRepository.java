/*
 * Saves and deletes ServicoImagem records from ServicoRealizadoImagemEntity values. add updates
 * the stored record with the entity's key or creates one, then writes the saved key back to the
 * entity; remove builds an unsaved ServicoImagem from the entity and hands it to the DAO without
 * loading it first.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ServicoRealizadoImagemEntityRepository 
											extends EntityRepositoryAgricola<ServicoRealizadoImagemEntity, ServicoImagem>
											implements IRepositoryAgricola<ServicoRealizadoImagemEntity, ServicoImagem> {
	public ServicoRealizadoImagemEntityRepository() throws RepositoryException {
		super(ServicoImagem.class);
	}

	@Override
	public void add(final ServicoRealizadoImagemEntity entity) throws ValidationException, WSException {
		IDAO dao = getDao();
		// A null result means no record has this key yet, so a new ServicoImagem receives the
		// entity's values.
		ServicoImagem imagem = (ServicoImagem) dao.findByPk(entity.getId().longValue());

		if(imagem == null){
			imagem = new ServicoImagem();
		}

		entity.toServicoRealizadoImagem(imagem);
		dao.persist(imagem);
		entity.pk = imagem.getPK();
	}

	@Override
	public void remove(ServicoRealizadoImagemEntity entity) throws RepositoryException {
		try {
			IDAO dao = getDao();
			ServicoImagem imagem = new ServicoImagem();
			entity.toServicoRealizadoImagem(imagem);
			dao.remove(imagem);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
