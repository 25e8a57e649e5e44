/*
 * Declares the contract for user-to-production-cost-parameter links. It offers two overloads that
 * remove links by a list of ids, one anchored on a Usuario and one on a ParametroProdutivCusto,
 * plus a paged search.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;

import java.util.List;
import java.util.Set;

public interface IUsuarioParamProdCustoDAO extends IDAO {

    public void removeVinculo(Usuario usuario, List ids) throws DAOException;

    public void removeVinculo(ParametroProdutivCusto parametroProdutivCusto, List ids) throws DAOException;

    /**
     * The Class argument comes before the ids Set here, in a different order from other getList
     * signatures in this package.
     */
    public SearchReturn getList(String nome, String codigo, Byte[] situacoes, long idUsuario,
                                int primeiroResultado, int quantidadeResultados,
                                Class classe, Set<Long> ids);

}
