package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Descrição: Classe que busca todos os Titulos de Crédito de um Parceiro.<br>
 */
public class BuscaFinanceiroTituloListCreditoPorParceiroBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {
		// Only the partner filters this query, unlike BuscaFinanceiroTituloListCreditoPorLocalBO,
		// which also narrows by local.
		Parceiro cliente = (Parceiro)contexto.get("PARCEIRO");
		IFinanceiroTituloDAO dao =
			(IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		// Whatever the DAO returns, including an empty list, replaces any earlier value under
		// "FINANCEIROTITULOLIST".
		contexto.set("FINANCEIROTITULOLIST", dao.buscaTituloCredito(cliente));
	}

}
