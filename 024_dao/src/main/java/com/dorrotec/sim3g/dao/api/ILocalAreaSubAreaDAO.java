package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;

import java.util.List;

/**
 * Interface que contem todos os metodos acessores de banco de dados da classe LocalAreaSubArea
 */
public interface ILocalAreaSubAreaDAO extends IDAO {

    public List buscaPorLocalArea(LocalArea localArea) throws DAOException;

    /**
     * Declares no checked exception, unlike buscaPorLocalArea. idLocalArea is a primitive long and
     * cannot be null.
     */
    public SearchReturn getListPorLocalArea(String nomeLocalArea, String nomeAreaSubArea, final Byte[] situacoes, long idLocalArea, int primeiroElemento, int quantidade, Class retorno);

    /**
     * Returns a primitive boolean, while idSubArea is a boxed Long that may be null.
     */
    public boolean containsLocalArea(Long idSubArea);

}
