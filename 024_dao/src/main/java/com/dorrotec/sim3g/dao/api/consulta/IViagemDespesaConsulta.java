package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

public interface IViagemDespesaConsulta extends IConsulta {

	/**
	 * Filtra as despesas das viagens selecionadas por outra IViagemConsulta.
	 */
	void inViagem(IViagemConsulta viagem) throws DAOException;

	/**
	 * Filtra somente as despesas de combustível.
	 */
	void somenteCombustivel() throws DAOException;

	public Number getSomatorioQuantidade() throws DAOException;

	public Number getSomatorioValor() throws DAOException;

}
