/*
 * Paged search contract: getCount and getList take the same nome, descricao and situacoes filters,
 * and getList adds the inicio/quantidade window and a Class argument.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IAcaoConcorrenciaDAO extends IDAO {

    public List busca() throws DAOException;

    public int getCount(String nome, String descricao, Byte[] situacoes);

    public List getList(String nome, String descricao, Byte[] situacoes, int inicio, int quantidade, Class clazz);

    public long getProximaOrdem();
}
