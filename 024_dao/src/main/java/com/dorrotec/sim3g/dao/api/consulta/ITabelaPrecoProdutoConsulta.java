/*
 * Extends IConsulta with three void methods that take a TabelaPreco, a Produto and a Pacote and
 * declare DAOException. indexar takes nothing and declares no exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public interface ITabelaPrecoProdutoConsulta extends IConsulta {
	void tabelaPreco(TabelaPreco tabelaPreco) throws DAOException;

	void produto(Produto produto) throws DAOException;

	void pacote(Pacote pacote) throws DAOException;

	void indexar();
}
