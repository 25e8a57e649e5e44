/*
 * Declares access to LinhaProduto records: reading the linha and produto ids, finding one record
 * for a Linha and Produto pair or for a Produto, and collecting a Set of Long ids from a
 * LinhaProduto.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.Set;

public interface ILinhaProdutoDAO extends IDAO {

    /**
     * Both id getters return a primitive long, so neither can return null for a missing id.
     */
    public long getIdLinha(LinhaProduto linhaProduto);

    public long getIdProduto(LinhaProduto linhaProduto);

    public LinhaProduto busca(Linha linha, Produto produto) throws DAOException;

    public Set<Long> buscaPorLinha(LinhaProduto linhaProduto) throws DAOException;

    public LinhaProduto buscaPorProduto(Produto produto) throws DAOException;

}
