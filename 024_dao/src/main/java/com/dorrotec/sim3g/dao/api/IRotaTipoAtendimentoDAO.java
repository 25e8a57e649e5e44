/*
 * Declares data access for RotaTipoAtendimento records tied to a rota id on top of the IDAO base:
 * one typed list lookup that declares DAOException, and three queries that also take a List<Long>
 * of ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;

import java.util.List;

public interface IRotaTipoAtendimentoDAO extends IDAO {
    public List<RotaTipoAtendimento> buscaTipoAtendimentoPorRota(Long rotaId) throws DAOException;
    
    /**
     * Pages with start and limit and returns a SearchReturn, takes a raw Class argument whose use
     * is left to the implementation, and declares no DAOException.
     */
    public SearchReturn getTipoAtendimentoNaoVinculadoARota(List<Long> tipoAtendimentoDelete, String nome,
            Long rotaId, int start, int limit, Class clazz);

    public List getTipoAtendimentoVinculadoIdsList(Long rotaId, List<Long> tipoAtendimentoDelete);

    public SearchReturn getRotaAtendimentoTOVinculadoList(List<Long> rotaUsuarioDelete, String codigo, Long rotaId,
            int start, int limit, Class clazz);
}
