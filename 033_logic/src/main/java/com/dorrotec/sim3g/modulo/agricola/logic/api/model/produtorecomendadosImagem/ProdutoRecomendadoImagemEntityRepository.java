/*
 * Persists and deletes recommended-product images through the DAO supplied by
 * EntityRepositoryAgricola. Each entity is converted to a ProdutoRecomendaImagem with
 * toProdutoRecomendadoImagem first.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ProdutoRecomendadoImagemEntityRepository
		extends
		EntityRepositoryAgricola<ProdutoRecomendadoImagemEntity, ProdutoRecomendaImagem> implements IRepositoryAgricola<ProdutoRecomendadoImagemEntity, ProdutoRecomendaImagem>
{

	public ProdutoRecomendadoImagemEntityRepository() throws RepositoryException
	{
		super(ProdutoRecomendaImagem.class);
	}

	@Override
	public void add(ProdutoRecomendadoImagemEntity entity) throws ValidationException, WSException
	{
		IDAO dao = getDao();
		// Looks up an existing row by the entity's key so add serves for both insert and update.
		// When none is found, a new object is filled instead. After persist, the entity takes the
		// stored key, so later calls refer to the same row.
		ProdutoRecomendaImagem imagem = (ProdutoRecomendaImagem) dao.findByPk(entity.getId().longValue());
		
		if(imagem == null){
			imagem = new ProdutoRecomendaImagem();
		}
		
		entity.toProdutoRecomendadoImagem(imagem);
		dao.persist(imagem);
		entity.pk = imagem.getPK();
	}

	@Override
	public void remove(ProdutoRecomendadoImagemEntity entity) throws RepositoryException
	{
		try
		{
			IDAO dao = getDao();

			// Removal builds a fresh object holding the entity's fields, key included, rather than
			// loading the stored one. Any DAOException is wrapped in a RepositoryException.
			ProdutoRecomendaImagem imagem = new ProdutoRecomendaImagem();
			entity.toProdutoRecomendadoImagem(imagem);

			dao.remove(imagem);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}

	}

}
