/*
 * One paged search filtering by nome, descricao, situacoes and tipos, returning a SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IAgendaSituacaoDAO extends IDAO {

	SearchReturn getList(String nome, String descricao, Byte[] situacoes, Byte[] tipos, int inicio, int quantidade, Class clazz);

}
