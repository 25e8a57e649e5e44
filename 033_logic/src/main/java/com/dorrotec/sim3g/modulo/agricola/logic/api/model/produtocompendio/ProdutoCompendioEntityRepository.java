/*
 * Loads compendium products through the generic EntityRepository, which receives the
 * ProdutoCompendio class and the entity factory. buscaProdutoResumoTOList runs a
 * ProdutoCompendioQueryBuilder's query on the DAO. It turns each row straight into a
 * ProdutoResumoTO, without building an entity, and returns the list sorted.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.querybuilder.ProdutoCompendioQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProdutoCompendioEntityRepository extends EntityRepository<ProdutoCompendioEntity> implements IRepository<ProdutoCompendioEntity>
{
	public ProdutoCompendioEntityRepository() throws RepositoryException {
		super(ProdutoCompendio.class, new ProdutoCompendioEntityFactory());
	}

	public ArrayList<ProdutoResumoTO> buscaProdutoResumoTOList(ProdutoCompendioQueryBuilder query) throws RepositoryException {
		try{
			IDAO dao = this.getDao();

			ArrayList<ProdutoResumoTO> retorno = new ArrayList<ProdutoResumoTO>();
			List<ProdutoCompendio> produtos = dao.execute(query.getQueryObject());
			for(ProdutoCompendio produto: produtos){
				UnidadeMedidaTO unidadeMedida = null;
				// A product without a default unit yields a TO whose unit is null instead of
				// failing. Otherwise the unit's description, key and abbreviation are placed in a
				// new UnidadeMedidaTO.
				if(produto.getUnidadeMedidaPadrao()!=null){
					UnidadeMedida un =  produto.getUnidadeMedidaPadrao();
					unidadeMedida = new UnidadeMedidaTO();
					unidadeMedida.setDescricao(un.getDescricao());
					unidadeMedida.setId(un.getPK());
					unidadeMedida.setSglUnidadeMedida(un.getSglUnidadeMedida());
				}
				retorno.add(new ProdutoResumoTO(produto.getPK(),produto.getCodigo(),produto.getDescricao(),unidadeMedida));
			}
			// The order comes from ProdutoResumoTO's natural ordering, not from the query. An
			// empty result gives an empty list.
			Collections.sort(retorno);
			return retorno;
		} catch (DAOException e) {
			// DAO failures reach the caller wrapped as RepositoryException.
			throw new RepositoryException(e);
		}
	}
}
