/*
 * Declares Linha lookups that return raw Lists, keyed by a TipoPedido with a primitive totalPedido
 * flag, by a raw list of ids, by a Produto or by a Usuario. It also inherits the methods of
 * IBuscaCodigoDAO alongside IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ILinhaDAO extends IDAO, IBuscaCodigoDAO {

    public List busca(TipoPedido tipoPedido, boolean totalPedido) throws DAOException;

    public List busca(List ids) throws DAOException;

    public List busca(Produto produto) throws DAOException;

    public List busca(Usuario usuario) throws DAOException;
}
