/*
 * Combines IDAO with IEntidadeVinculoAnonimizavelDAO and adds a bounded raw-list search and a
 * count over the same status, descricao and dado filters, a by-id read, a TabelaPreco lookup and a
 * long getProximaOrdem.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.List;

public interface IClassificacaoParceiroDAO
    extends IDAO, IEntidadeVinculoAnonimizavelDAO
{

    public int getCountParceiroClassificacao(String status, String descricao, Byte[] dado);

    public List getTO(long id, Class classFrom);

    public List getList(String status, String descricao, Byte[] dado, int limInf, int limSup, Class classFrom);

    public List busca(TabelaPreco tabelaPreco) throws DAOException;

    public long getProximaOrdem();
}
