/*
 * Contract for building the product-group list used to filter products from a DAO the caller
 * supplies. The repository obtains the implementation through ServiceManager.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.buscas;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaGrupoProdutoListParaFiltrarProdutosStrategy extends IService {

	public List<ComboTO> exec(IGrupoProdutoDAO dao) throws RepositoryException; 
}
