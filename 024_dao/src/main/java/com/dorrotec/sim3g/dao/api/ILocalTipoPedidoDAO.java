/*
 * Declares a list lookup by TipoPedido and Usuario, plus a paged search and its matching count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ILocalTipoPedidoDAO
extends IDAO
{
	public List list (TipoPedido tipoPedido, Usuario usuario)
	throws DAOException;
	
	public List getList (String descricao, Long localTipoPedidoId,Long[] locaisIds, Long[] tiposPedidoIds, Long[] usuariosIds, Long[] grupoEmpresaIds, Long[] grupoFilialIds, Byte[] situacoes, int pageNumber, int pageSize, Class clazz) throws Exception;
	/**
	 * In getList the user ids come fifth, before the group arrays; here they come seventh, after
	 * them, so copying an argument list between the two calls swaps Long arrays silently.
	 */
	public int getCountLocalTipoPedido (String descricao, Long localTipoPedidoId, Long[] localIds, Long[] tipoPedidoIds, Long[] grupoEmpresasIds, Long[] grupoFiliaisIds, Long[] usuarioIds, Byte[] situacoes);
}
