/*
 * Extends IDAO with queries that take UnidadeMedida values or a set of ids and return
 * ConversaoUnidadeMedida entities, a SearchReturn page or an untyped Object array.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public interface IConversaoUnidadeMedidaDAO extends IDAO {
    /**
     * Needs both an origin and a destination unit and yields one record; unlike the list overload
     * below, it declares DAOException.
     */
    ConversaoUnidadeMedida conversaoUnidadeMedida(UnidadeMedida unidadeOrigem, UnidadeMedida unidadeDestino) throws DAOException;
    
    List<ConversaoUnidadeMedida> unidadeMedidaOrigem(UnidadeMedida unidadeOrigem);
    
    SearchReturn unidadeMedidaOrigem(UnidadeMedida unidadeOrigem, int first,int max);
    
    public List<ConversaoUnidadeMedida> buscaPorProjetoAgricolaArea(Set<Long> unidadeMedidaIds) throws DAOException;
    
    /**
     * The result is an untyped Object array, so callers must know its layout from the
     * implementation.
     */
    Object[] getListTO(Class entity, String nome, Long[] unidadeOrigemIds, BigDecimal fator, Long unidadeId, int min, int max);
  
}
