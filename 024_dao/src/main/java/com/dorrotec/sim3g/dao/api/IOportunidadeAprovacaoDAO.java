/*
 * Declares queries and cache handling for OportunidadeAprovacao data. The generic list methods are
 * bounded to ASlickGridKey subclasses, so their results come back typed as the grid row class the
 * caller passes in. The other queries return a map, an entity looked up by key, or
 * ObservacaoAprovacao rows.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IOportunidadeAprovacaoDAO extends IDAO {

    <T extends ASlickGridKey> List<T> getList(final Long idOportunidade, final Class<T> slickGridClass);

    /**
     * Receives a list of Long ids and returns String keys, each mapped to a list of Long values.
     */
    Map<String, List<Long>> getTipoAprovacaoList(List<Long> ids);

    /**
     * Takes a raw List of opportunity ids and returns a concrete HashMap from Long to lists of
     * strings, and it may fail with DAOException.
     */
    HashMap<Long, List<String>> getSglTipoSituacaoAprovacaoOportunidade(final List idsOportunidade)
	throws DAOException;

    OportunidadeAprovacao buscaPorChave(String chave) throws DAOException;

    /**
     * Takes an already loaded OportunidadeAprovacao and can fail with DAOException.
     */
    void evict(OportunidadeAprovacao oppAprovacao) throws DAOException;
    
    <T extends ASlickGridKey> List<T> getOportunidadeAprovacaoList(final Long idOportunidade,
	    final Class<T> slickGridClass);

    List<ObservacaoAprovacao> getObservacaoAprovacaoList(final Long idOportunidade);

}
