/*
 * Connects the PocketDAO serialization base to the LocalTipoPedido entity through two overrides:
 * the entity class and its validator. The other ILocalTipoPedidoDAO methods read no stored data.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LocalTipoPedidoDAO extends PocketDAO implements ILocalTipoPedidoDAO {

    /**
     * Hands LocalTipoPedido.class to the inherited PocketDAO operations as the type this DAO deals
     * with.
     */
    @Override
    public Class getAcessedClass() {
        return LocalTipoPedido.class;
    }

    /**
     * Builds a new LocalTipoPedidoValidacao on every call, so two callers never hold the same
     * validator instance.
     */
    @Override
    public EntityValidator getValidador() {
        return new LocalTipoPedidoValidacao();
    }

    public List list(TipoPedido tipoPedido, Usuario usuario) throws DAOException {
        throw new RuntimeException("Not implemented, Yet!");
    }

    public List getList(String termo, Long idTipoPedido, Long[] idsLocal, Long[] idsUsuario, Long[] idsSegmento, Long[] idsFilial, Long[] idsTipologia, Byte[] idnPadrao, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    public int getCountLocalTipoPedido(String termo, Long idTipoPedido, Long[] idsLocal, Long[] idsUsuario, Long[] idsSegmento, Long[] idsFilial, Long[] idsTipologia, Byte[] idnPadrao) {
        return 0;
    }
}
