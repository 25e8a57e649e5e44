/*
 * Handles ProdutoEmbalagem entities on top of PocketDAO. It reads a product's packagings from the
 * product object itself rather than by query, and picks the first one whose embalagem is active.
 * The id getters accept either a ProdutoEmbalagemLazy, which holds the ids directly, or a full
 * entity whose related objects are followed.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoEmbalagemDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoEmbalagemLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.validation.api.entity.ProdutoEmbalagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class ProdutoEmbalagemDAO extends PocketDAO implements
		IProdutoEmbalagemDAO {

	public ProdutoEmbalagemDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoEmbalagem.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ProdutoEmbalagemValidacao();
	}

	public List busca(Produto produto)
			throws DAOException {
		// Uses only the list already attached to the product and runs no search. The product must
		// not be null.
		List embalagens = produto
				.getProdutoEmbalagemList();
		// A product with no list gives a new empty ArrayList, so callers can iterate without a
		// null check.
		if (embalagens == null) {
			return new ArrayList<ProdutoEmbalagem>();
		}
		return embalagens;
	}

	/**
	 * Returns the first packaging of the product whose embalagem is active, or null.
	 */
public ProdutoEmbalagem buscaProdutoEmbalagem(Produto produto)
		throws DAOException {
	List embalagens = produto.getProdutoEmbalagemList();
	// Null and empty lists both fall through to the null return.
	if ((embalagens != null) && (embalagens.size() > 0)) {
		for (Object item : embalagens) {
			ProdutoEmbalagem embalagem = (ProdutoEmbalagem) item;
			// Entries without an embalagem are skipped. For example, with entries [no embalagem,
			// idnAtivo 0, idnAtivo 1] the third one is returned.
			if ((embalagem.getEmbalagem() != null) && (embalagem.getEmbalagem().getIdnAtivo() == 1)) {
				return embalagem;
			}
		}
	}
	return null;
	}

	
	public long getIdProduto(ProdutoEmbalagem pp) {
		// A lazy instance answers from its own stored id. A full entity must have a non-null
		// produto, or the call throws NullPointerException.
		if (pp instanceof ProdutoEmbalagemLazy){
			ProdutoEmbalagemLazy pel = (ProdutoEmbalagemLazy) pp;
			return pel.getIdProduto();
		}else
			return pp.getProduto().getIdProduto();
	}
	public long getIdEmbalagem(ProdutoEmbalagem pp){
		// Same split as getIdProduto. Full entities must carry a non-null embalagem.
		if (pp instanceof ProdutoEmbalagemLazy){
			ProdutoEmbalagemLazy pel = (ProdutoEmbalagemLazy) pp;
			return pel.getIdEmbalagem();
		}else
			return pp.getEmbalagem().getIdEmbalagem();
	}

}
