/*
 * Builds the selection list of active product groups at level 1 from a query created by the given
 * DAO, and converts each result into a ComboTO. A DAOException from building or running the query
 * is rethrown wrapped in a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IGrupoProdutoConsulta;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaGrupoProdutoListAtivosStrategy
    implements IBuscaGrupoProdutoListParaFiltrarProdutosStrategy {

	@Override
	public List<ComboTO> exec(IGrupoProdutoDAO dao) throws RepositoryException  {
        
		try {
	        IGrupoProdutoConsulta consulta = (IGrupoProdutoConsulta) dao.criaConsulta();
	        consulta.somenteAtivos();
	        // The level is fixed at 1 here, while the parent-group strategy takes the level from
	        // its caller.
	        consulta.nivel(1L);
	        
	        return ModelUtil.iDescricaoToComboTO(consulta.list());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
    }
}
