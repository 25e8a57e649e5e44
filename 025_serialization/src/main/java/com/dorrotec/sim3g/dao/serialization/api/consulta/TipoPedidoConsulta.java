/*
 * Narrows the inherited result list to the order types linked to a user, to a location, or to
 * both. Each filter reads the list straight from the entity, with no search, and passes it to
 * intersects. The first call sets the shared result, and each later call keeps only the items also
 * in the new list. Calling usuario and then local therefore leaves the order types that the user
 * and the location have in common.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.sim3g.dao.api.consulta.ITipoPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class TipoPedidoConsulta extends SerializationConsulta implements
        ITipoPedidoConsulta {
    public TipoPedidoConsulta(EntityManager em) {
        super(em);
    }

    /**
     * Usa a lista informada como resultado, ou a intersecta com o resultado
     * atual quando ja existe um.
     * 
     * @param lista
     */
    private void intersects(ILazyList lista) {
        // A null list means no filter has run yet, so the given list becomes the whole result
        // instead of being intersected with nothing.
        if (this.list == null) {
            this.list = lista;
        } else {
            // LazyListUtils does the intersection, and its output replaces the previous result.
            this.list = LazyListUtils.intersects(lista, this.list);
        }
    }

    public void usuario(Usuario usuario) throws DAOException {
        // The cast makes the user's order-type list usable by LazyListUtils, which works on
        // ILazyList.
        ILazyList lista = (ILazyList) usuario.getTipoPedidoList();
        intersects(lista);
    }

    public void local(Local local) throws DAOException {
        // Same as the user filter, but the list comes from the location, so the order of filter
        // calls does not change which items are kept.
        ILazyList lista = (ILazyList) local.getTipoPedidoList();
        intersects(lista);

    }
}
