package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Desconto;

import java.util.List;

/**
 * buscaDesconto and buscaDescontosVigentesVinculadosOuNao take boxed Long ids, so null is
 * expressible there, while buscaPor takes primitive longs and needs a value for every id.
 */
public interface IDescontoDAO extends IDAO {

    /**
     * Busca desconto para um determinado produto, grupo de produto e tipo de cliente.
     * 
     * @param idProduto
     * @param idGrupoProduto
     * @param idTipoCliente
     * @return
     * @throws DAOException
     */
    public List buscaDesconto(Long idProduto, Long idGrupoProduto, Long idTipoCliente) throws DAOException;

    /**
     * Retorna o desconto para o código passado como parâmetro. Pode estar vinculado ao produto ou não.
     * 
     * @param idFilial
     * @param idCategoria
     * @param idProduto
     * @param idGrupoProduto
     * @param idTipoCliente
     * @param idTabela
     * @param idEmpresa
     * @param idUnidade
     * @param idPrazo
     * @param idLocal
     * @param idEstrutura
     * @param codigo
     * @return
     * @throws DAOException
     */
    public Desconto buscaPor(long idFilial, long idCategoria, long idProduto, long idGrupoProduto, long idTipoCliente, long idTabela, long idEmpresa,
            long idUnidade, long idPrazo, long idLocal, long idEstrutura, String codigo) throws DAOException;

    /**
     * Busca os descontos que estão vigentes.
     * 
     * @param type
     * 
     * @return
     * @throws DAOException
     */
    public List buscaDescontosVigentes(Class type) throws DAOException;

    /**
     * The boxed Long return type permits a null result, so callers should not unbox it without
     * checking.
     */
    public Long getIdProduto(Desconto obj);

    /**
     * Same as getIdProduto: the boxed result may be null, so callers should check before unboxing.
     */
    public Long getIdGrupoProduto(Desconto obj);

    /**
     * Busca lista de descontos vigentes vinculados a algum dos parâmetros passados ou sem vínculo algum.
     * 
     * @param idProduto
     * @param idGrupoProduto
     * @param idTipoCliente
     * @param idFilial
     * @param idTabela
     * @param timestamp
     * @return
     * @throws DAOException
     */
    public List buscaDescontosVigentesVinculadosOuNao(Long idProduto, Long idGrupoProduto, Long idTipoCliente, Long idFilial, Long idTabela,
            Class timestamp) throws DAOException;

}
