/*
 * Declares image links for ProdutoRecomendado: lists per recomendado or per usuario and tipo, two
 * boolean checks on an image id, and the list of ids for a registro.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.List;

public interface IProdutoRecomendaImagemDAO extends IDAO {
	
	public List busca(ProdutoRecomendado produtoRecomendado ) throws DAOException;

	public List busca(Usuario usuario, Byte tipo) throws DAOException;

	public boolean imagemVinculadaNRegistros(Long idImagem);

	/**
	 * This overload also takes idRegistro. Both overloads take boxed Long ids and return a
	 * primitive boolean.
	 */
	public boolean imagemVinculadaNRegistros(Long idImagem, Long idRegistro);

	public List<Long> getIdListByRecomendacao(Long idRegistro);
}
