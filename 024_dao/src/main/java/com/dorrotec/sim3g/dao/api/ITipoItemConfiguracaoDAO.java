/*
 * Extends IDAO with an id lookup, a filtered list, a matching count and buscaAtivos. The id is a
 * primitive long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;

import java.util.List;

public interface ITipoItemConfiguracaoDAO extends IDAO {

	public TipoItemConfiguracao buscaTipoItemConfiguracao(long idTipoItemConf) throws DAOException;

	/**
	 * The Long array empresasVisiveis is one of the four filters shared with the count. The count
	 * takes them without the paging ints and Class.
	 */
	public List getList(String nome, String sigla, Byte[] padrao, Long[] empresasVisiveis, int primeiro, int quantidade, Class classe);

	public int getCountTipoItemConfiguracao(String nome, String sigla, Byte[] padrao, Long[] empresasVisiveis);

	public List buscaAtivos() throws DAOException;

}
