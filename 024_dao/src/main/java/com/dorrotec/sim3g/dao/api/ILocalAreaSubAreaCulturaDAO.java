package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;

import java.util.List;

/**
 * Interface que contem todos os metodos acessores de banco de dados da classe LocalAreaSubAreaCultura
 */
public interface ILocalAreaSubAreaCulturaDAO extends IDAO {

    public List buscaPorLocalAreaSubArea(LocalAreaSubArea localAreaSubArea) throws DAOException;

    /**
     * Unlike buscaPorLocalAreaSubArea, this declares no checked exception. primeiroElemento and
     * quantidade are primitive ints and cannot be null. retorno is a raw Class.
     */
    public SearchReturn getList(String nomeLocalCultura, String nomeCultura, final Byte[] situacoes, long idLocalAreaSubArea, int primeiroElemento, int quantidade, Class retorno);

}
