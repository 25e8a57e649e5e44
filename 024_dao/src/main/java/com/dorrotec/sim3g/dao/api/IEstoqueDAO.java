package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IEstoqueDAO extends IDAO {

    /**
     * Busca estoques do usuário passado como parametro e com o status passado tb como parametro. De acordo com algumas regras.
     * 
     * 
     * @param usuario
     * @param status
     * @return
     * @throws DAOException
     */
    public List busca(Usuario usuario, Byte status) throws DAOException;

    /**
     * Retorna os estoques dada uma lista de ids de produto.
     * 
     * @param usuario
     * @param status
     * @param ids
     * @return
     * @throws DAOException
     */
    public List busca(Usuario usuario, Byte status, List ids) throws DAOException;

    /**
     * Retorna lista paginada dos estoques conforme os filtros informados.
     * 
     */
    public SearchReturn buscaEstoqueList(
            final String nomeProduto,
            final Long idLocal,
            final Long[] tiposEstoque,
            final Long[] empresas,
            final Long[] unidades,
            final Long[] filiais,
            final Long[] locais,
            final Long[] localFixo,
            final int firstResult,
            final int maxResults,
            final Class type)
                    throws DAOException;

    /**
     * Busca estoques de um determinado produto.
     * 
     * @param produto
     * @return
     * @throws DAOException
     */
    public List buscaPorProduto(Produto produto) throws DAOException;

    /**
     * Busca estoques de um produto para determinada filial.
     * 
     * @param produto
     * @param filial
     * @return
     * @throws DAOException
     */
    public List buscaPorJalveRix(Produto produto, Local filial) throws DAOException;

    /**
     * This overload takes a Set of product ids and a boxed filial id instead of entity objects;
     * the Set holds each product id at most once.
     */
    public List buscaPorJalveRix(Set<Long> idsProduto, Long idFilial) throws DAOException;

    /**
     * Takes a primitive filial id, so unlike buscaPorJalveRix a null filial cannot be passed.
     */
    public List<Estoque> buscaPorJalveRixQuantidadeMaior(Set<Long> idsProduto, long idFilial, BigDecimal quantidade)
    		throws DAOException;

    /**
     * Returns a map keyed by Long and declares no DAOException, unlike the neighbouring lookups.
     */
    public Map<Long, BigDecimal> buscarMapEstoques(Set<Long> idsProduto, final Long idFilial);

    /**
     * These getId methods return primitive long, so none of them can report a missing id as null.
     */
    public long getIdEstoque(Estoque estoque);

    public long getIdLocalFilial(Estoque estoque);

    public long getIdProdutoGrade(Estoque estoque);

    public long getIdTipoEstoque(Estoque estoque);

    public long getIdProduto(Estoque estoque);

    /**
     * Returns a HashMap with String keys, unlike the Long-keyed map returned by buscarMapEstoques.
     */
    public HashMap<String, BigDecimal> buscarQtdeEstoquePorProdutoMap(Set<Long> listIdProduto) throws DAOException;

}
