/*
 * Declares image-link queries for aplicação records: search by Usuario and situacao or by
 * ProdutoAplicacao, image ids per application, and two checks of whether an image is linked.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.List;

public interface IProdutoAplicacaoImagemDAO extends IDAO {

	public List busca(Usuario usuario, Byte situacao) throws DAOException;

	public List busca(ProdutoAplicacao produtoAplicacao) throws DAOException;

	public List<Long> getIdListByAplicacao(Long idProdutoAplicacao);

	public boolean imagemVinculadaNRegistros(Long idImagem);

	/**
	 * This overload also narrows the check by idProdutoAplicacao. The one-argument form is chosen
	 * by arity.
	 */
	public boolean imagemVinculadaNRegistros(Long idImagem, Long idProdutoAplicacao);

}
