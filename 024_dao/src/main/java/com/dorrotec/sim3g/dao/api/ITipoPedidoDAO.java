/*
 * Extends IDAO with a sigla lookup, a Linha-based search, a default lookup, buscaAtivos, and a
 * count and list over catalogo, digital, padrao and fatura flags.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.util.List;

public interface ITipoPedidoDAO extends IDAO {

	public TipoPedido busca(String sigla) throws DAOException;

	/**
	 * PFAtivo and PFCorporativo are boxed Booleans, so null is a third value an implementation may
	 * receive.
	 */
	public List busca(Linha linha, Boolean PFAtivo, Boolean PFCorporativo) throws DAOException;

	public TipoPedido buscaPadrao() throws DAOException;

	public List buscaAtivos() throws DAOException;

	public int getCountTipoPedido(String sigla, String nome, String abreviatura, Byte[] catalogo, Byte[] digital, Byte[] padrao, Byte[] fatura);

	/**
	 * The third String parameter is ativo here but abreviatura in getCountTipoPedido, so the two
	 * methods do not share that filter.
	 */
	public List getList(String sigla, String nome, String ativo, Byte[] catalogo, Byte[] digital, Byte[] padrao, Byte[] fatura, int primeiro, int quantidade, Class classe);

}
