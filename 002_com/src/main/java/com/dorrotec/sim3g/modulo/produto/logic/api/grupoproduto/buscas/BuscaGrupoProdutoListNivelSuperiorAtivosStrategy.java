/*
 * Lists the active product groups of a given level as ComboTO entries. When the parent group's key
 * matches a stored row, the list is narrowed to that parent's children. The parent is loaded
 * before the query is built, and DAO failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IGrupoProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaGrupoProdutoListNivelSuperiorAtivosStrategy
    implements IBuscaGrupoProdutoListNivelSuperiorStrategy {

	@Override
	public List<ComboTO> exec(long nivel, Identity<GrupoProdutoEntity> grupoProdutoSuperior,
			IGrupoProdutoDAO dao) throws RepositoryException {
        
		try {
	        // grupoProdutoSuperior must not be null, because its key is read before any check. A
	        // key with no matching row gives a null gpSuperior, and the parent filter below is
	        // then skipped.
	        GrupoProduto gpSuperior = (GrupoProduto) dao.findByPk(grupoProdutoSuperior.longValue());
	
	        IGrupoProdutoConsulta consulta = (IGrupoProdutoConsulta) dao.criaConsulta();
	        consulta.somenteAtivos();
	        consulta.nivel(nivel);
	        if (gpSuperior != null) {
	        	consulta.grupoProdutoSuperior(gpSuperior);
	        }
	        
	        return ModelUtil.iDescricaoToComboTO(consulta.list());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
    }
}
