/*
 * Declares one raw-List query taking a TipoPedido and a Usuario, which may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IUsuarioTipoPedidoDAO extends IDAO {

    public List list(TipoPedido tp, Usuario u) throws DAOException;
}
