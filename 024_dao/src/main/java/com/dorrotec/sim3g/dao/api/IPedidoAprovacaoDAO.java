/*
 * Declares PedidoAprovacao queries: lookup by chave, the pedido id of an approval, type and status
 * lists grouped and keyed by pedido ids, and typed grid rows.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IPedidoAprovacaoDAO extends IDAO {
    public long getIdPedido(PedidoAprovacao entidade);

    public Map<String, List<Long>> getTipoAprovacaoList(List<Long> pedidoEventoIdList);
    
    /**
     * Returns a concrete HashMap and takes a raw List of ids.
     */
    public HashMap<Long, List<String>> getSglTipoSituacaoAprovacaoPedido(List placPedidoIds) throws DAOException;
    
    public PedidoAprovacao buscaPorChave(String chave) throws DAOException;
    
    /**
     * Generic over ASlickGridKey subclasses: the caller passes the row class and receives a list
     * of that type.
     */
    public <T extends ASlickGridKey> List<T> getPedidoAprovacaoList(Long pedidoId, Class<T> clazz);
    
    public List<ObservacaoAprovacao> getObservacaoAprovacaoList(Long pedidoId);

    public <T extends ASlickGridKey> List<T> getList(Long entidadeId, Class<T> dtoClass);
    
    
    public void evict(PedidoAprovacao pedidoAprovacao) throws DAOException;
}
