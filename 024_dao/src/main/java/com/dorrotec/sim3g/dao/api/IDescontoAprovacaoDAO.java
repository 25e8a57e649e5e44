/*
 * Declares data access for DescontoAprovacao records on top of the generic IDAO operations.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IDescontoAprovacaoDAO extends IDAO {

    /**
     * Retorna os TipoAprovacaoDesconto vinculados aos pedidos informados.
     * 
     * @param idPedido
     * @return
     */
    public Map<String, List<Long>> getTipoAprovacaoList(List<Long> idPedido);

    public long getIdDesconto(DescontoAprovacao obj);

    public DescontoAprovacao buscaPorChave(String chave) throws DAOException;

    /**
     * Keys are Long and values are lists of String. The declared return type is the concrete
     * HashMap, so implementations must return one.
     */
    public HashMap<Long, List<String>> getSglTipoSituacaoAprovacaoDesconto(List filtrosInvalidos) throws DAOException;

}
