/*
 * Joins IDAO with IEntidadeVinculoAnonimizavelDAO and adds a no-argument list, a single lookup by
 * sigla, and a filtered count paired with a paged list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;

import java.util.List;

public interface ITipoSituacaoCadastroDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

	public List buscaAtivos() throws DAOException;

	public TipoSituacaoCadastro buscaPorSigla(String sigla) throws DAOException;

	public int getCountTipoSituacaoCadastro(String nome, String sigla, Byte[] ativos);

	/**
	 * Takes the same three filters as getCountTipoSituacaoCadastro, plus pagina and tamanho for
	 * paging and classe for the element type.
	 */
	public List getList(String nome, String sigla, Byte[] ativos, int pagina, int tamanho, Class classe);
}
