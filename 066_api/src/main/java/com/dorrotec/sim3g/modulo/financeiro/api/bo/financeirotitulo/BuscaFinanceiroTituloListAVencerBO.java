package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

import java.util.List;

/**
 * Descrição: Classe que busca todos os Titulos a Vencer.<br>
 */
public class BuscaFinanceiroTituloListAVencerBO implements ICommand {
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
		
		// No filter is applied: the DAO is asked for every title due, across all partners and
		// locals.
		List titulosAVencer = dao.buscaTitulosAVencer();
		// Stored under "FINANCEIROTITULOLIST", the key the other list commands and
		// CalculaFinanceiroTituloTotalBO share, so running two list commands on one context keeps
		// only the last result.
		contexto.set("FINANCEIROTITULOLIST", titulosAVencer);

	}

}
