/*
 * Declares the data-access contract for vehicles. It looks them up by user, by user and a byte
 * flag, or by flag alone. It also offers a paged search with a matching count and a list built
 * from a query string.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IVeiculoDAO extends IDAO {

    public List buscaPorUsuario(Usuario usuario) throws DAOException;

    /**
     * The ativo flag is a primitive byte, not a boolean, so callers pass the numeric value that
     * the implementation compares.
     */
    public List busca(Usuario usuario, byte ativo) throws DAOException;

    public List findByAtivo(byte ativo) throws DAOException;

    /**
     * @param placa
     * @param descricao
     * @param cor
     * @param ano
     * @param idDetalheVeiculo
     * @param idModelo
     * @param marcas
     * @param situacoes
     * @param primeiroResultado
     * @param quantidadeResultados
     * @param classe
     * @return
     */
    public List getList(String placa,
                        String descricao,
                        String cor,
                        String ano,
                        String idDetalheVeiculo,
                        Long idModelo,
                        Byte[] marcas,
                        Byte[] situacoes,
                        int primeiroResultado,
                        int quantidadeResultados,
                        Class classe);

    /**
     * Takes the same filters as getList without paging or Class, so a count and a page can be
     * requested with identical arguments.
     */
    public int getCountVeiculo(String placa,
                               String descricao,
                               String cor,
                               String ano,
                               String idDetalheVeiculo,
                               Long idModelo,
                               Byte[] marcas,
                               Byte[] situacoes
    );

    /**
     * Takes a query string from the caller together with a Class argument.
     */
    public List getListComboTO(String hql, Class classe);
}
