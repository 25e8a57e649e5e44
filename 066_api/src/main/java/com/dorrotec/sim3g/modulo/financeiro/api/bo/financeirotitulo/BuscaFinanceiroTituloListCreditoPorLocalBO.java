package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Descrição: Classe que busca todos os Titulos de Crédito de um Parceiro em um Local.<br>
 */
public class BuscaFinanceiroTituloListCreditoPorLocalBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {
		
		// Inputs come from "LOCAL" and "PARCEIRO", the same keys the due, paid and overdue
		// per-local commands read, so one context can feed all of them.
		Local local = (Local)contexto.get("LOCAL");
		
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		
		IFinanceiroTituloDAO dao =
			(IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		// The result replaces any earlier list under "FINANCEIROTITULOLIST".
		contexto.set("FINANCEIROTITULOLIST", dao.buscaTituloCredito(parceiro, local));
	}

}
