package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

import java.util.List;

/**
 * Descrição: Classe que busca todos os Titulos Vencidos.<br>
 */
public class BuscaFinanceiroTituloListVencidoBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {
		IFinanceiroTituloDAO dao =
			(IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		
		// Holds the result of buscaVencidos, not paid titles, fetched for all partners and locals.
		List titulosPagos = dao.buscaVencidos();
		// Replaces any earlier "FINANCEIROTITULOLIST"; CalculaFinanceiroTituloTotalBO can then
		// total it.
		contexto.set("FINANCEIROTITULOLIST", titulosPagos);
	}

}
