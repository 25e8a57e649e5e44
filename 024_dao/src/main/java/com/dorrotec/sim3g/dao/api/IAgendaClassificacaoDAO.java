/*
 * DAO contract for AgendaClassificacao: a lookup by nome returning one entity, a raw-List query,
 * and a paged search returned as a SearchReturn rather than a List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;

import java.util.List;

public interface IAgendaClassificacaoDAO extends IDAO {

	List buscaClassificacoesAtivas() throws DAOException;

	AgendaClassificacao busca(String nome) throws DAOException;

	SearchReturn getList(String nome, String descricao, Byte[] situacoes, int inicio, int quantidade, Class clazz);

}
