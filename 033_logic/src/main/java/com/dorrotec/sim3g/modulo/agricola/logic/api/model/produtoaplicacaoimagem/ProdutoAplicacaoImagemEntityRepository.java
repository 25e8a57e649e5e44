/*
 * Stores and deletes image entities through the agricultural DAO, converting each entity into a
 * ProdutoAplicacaoImagem with the entity's own conversion method.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ProdutoAplicacaoImagemEntityRepository
		extends EntityRepositoryAgricola<ProdutoAplicacaoImagemEntity, ProdutoAplicacaoImagem>
		implements IRepositoryAgricola<ProdutoAplicacaoImagemEntity, ProdutoAplicacaoImagem> {

	public ProdutoAplicacaoImagemEntityRepository() throws RepositoryException {
		super(ProdutoAplicacaoImagem.class);
	}

	@Override
	public void add(ProdutoAplicacaoImagemEntity entity) throws ValidationException, WSException {
		IDAO dao = getDao();
		// Loading by key first makes add an upsert: an existing row is updated in place, and an
		// unknown key yields a new object.
		ProdutoAplicacaoImagem imagem = (ProdutoAplicacaoImagem) dao.findByPk(entity.getId().longValue());
		if (imagem == null) {
			imagem = new ProdutoAplicacaoImagem();
		}
		entity.toProdutoAplicacaoImagem(imagem);
		dao.persist(imagem);
		// The stored object's key is copied back so the entity matches what the DAO holds after
		// persist.
		entity.pk = imagem.getPK();
	}

	@Override
	public void remove(ProdutoAplicacaoImagemEntity entity) throws RepositoryException {
		try {

			IDAO dao = getDao();
			// No lookup is done here: a new object carrying the entity's fields, key included, is
			// handed to the DAO, and DAO failures are rethrown as RepositoryException.
			ProdutoAplicacaoImagem imagem = new ProdutoAplicacaoImagem();
			entity.toProdutoAplicacaoImagem(imagem);
			dao.remove(imagem);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

}
