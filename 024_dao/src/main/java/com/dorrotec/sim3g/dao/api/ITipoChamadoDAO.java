/*
 * Declares TipoChamado lookups by TipoUrgencia, by TipoImpacto and by a list of Chamado records.
 * It also declares an ordered list of active records and a paged search with its count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

import java.util.List;

public interface ITipoChamadoDAO extends IDAO {

	public List busca(TipoUrgencia tipoUrgencia) throws DAOException;
	public List busca(TipoImpacto tipoImpacto) throws DAOException;
	/**
	 * Takes a typed List<Chamado>, while the result is a raw List.
	 */
	public List busca(List<Chamado> chamados) throws DAOException;
	public List buscaAtivosOrdenados() throws DAOException;
	/**
	 * getList and getCountTipoChamado take the same three filters; only getList adds paging and a
	 * result class.
	 */
	public List getList(String descricao, String sigla, Byte[] situacao, int inicio, int quantidade, Class classe);
	public int getCountTipoChamado(String descricao, String sigla, final Byte[] situacao);

}
