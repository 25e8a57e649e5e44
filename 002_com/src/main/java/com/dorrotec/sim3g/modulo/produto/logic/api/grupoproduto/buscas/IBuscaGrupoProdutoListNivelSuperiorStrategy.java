/*
 * Contract for listing the product groups of one level under a parent group as ComboTO entries. It
 * extends IService, and the repository obtains its implementation through ServiceManager.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.buscas;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaGrupoProdutoListNivelSuperiorStrategy extends IService {

	public List<ComboTO> exec(long nivel, Identity<GrupoProdutoEntity> grupoProdutoSuperior,
			IGrupoProdutoDAO dao) throws RepositoryException; 
}
