package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.validation.api.entity.ProdutoRecomendaImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds PocketDAO to ProdutoRecomendaImagem and adds checks on whether an image is shared between
 * records.
 */
@SuppressWarnings("rawtypes")
public class ProdutoRecomendaImagemDAO extends PocketDAO implements IProdutoRecomendaImagemDAO {

	@Override
	public EntityValidator getValidador() {
		return new ProdutoRecomendaImagemValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoRecomendaImagem.class;
	}

	/**
	 * Returns the list already held by the given entity, without querying. A null
	 * produtoRecomendado throws NullPointerException.
	 */
	@Override
	public List busca(ProdutoRecomendado produtoRecomendado)
			throws DAOException {
		return produtoRecomendado.getProdutoRecomendaImagemList();
	}

	@Override
	public List busca(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		return null;
	}

	@Override
	public List<Long> getIdListByRecomendacao(Long idRecomendacao) {
		return null;
	}

	/**
	 * True when at least one ProdutoRecomendaImagem references the given image id.
	 */
	@Override
	public boolean imagemVinculadaNRegistros(Long idImagem) {
		boolean retorno = false;
		//Se não veio devemos retornar zero pois assim já iniciamos com a condição definida
		Set<Long> ids = new HashSet<Long>(0);
		try {
			
			Search search = this.manager.createSearch();
			search.add(CriterionUtil.eq("idImagem", idImagem));
			search.setProjection("idProdutoRecomendaImagem", this.manager);
			// Only whether the id set is empty is checked, so capping the results just limits the
			// work done.
			search.setMaxResults(2);
			
			 ids = search.getIdSet();

			//Colocando o retorno para verdadeiro quando a quantidade encontrada for maior que zero, ou seja, é algo realmente a ser atualizado
			if (ids.size()!=0){
				retorno = true;
			}
			
		} catch (PersistenceException e) {
		}
		
		return retorno;
	}

	/**
	 * Same check, but excludes the record whose id is idNot, so a record is never counted as a
	 * link to its own image.
	 */
	@Override
	public boolean imagemVinculadaNRegistros(Long idImagem, Long idNot) {
		
		boolean retorno = false;
		
		try{
			
			QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ProdutoRecomendaImagem.class);
			query.field("idImagem", idImagem);
			query.fieldNE("idProdutoRecomendaImagem", idNot);
			query.addProjection("idProdutoRecomendaImagem");
			// One match is enough to prove the image is referenced elsewhere.
			query.setMaxResults(1);
			
			Set<Long> ids = query.getIds();

			//Colocando o retorno para verdadeiro quando a quantidade encontrada for maior que zero, ou seja, é algo realmente a ser atualizado
			if (ids.size()!=0){
				retorno = true;
			}
		} catch (DAOException e) {}
		
		return retorno;
	}
}
