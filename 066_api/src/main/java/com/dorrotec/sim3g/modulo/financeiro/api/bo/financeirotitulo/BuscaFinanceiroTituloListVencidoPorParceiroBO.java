package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Descrição: Classe que busca os Titulos Vencidos de um parceiro.<br>
 */
public class BuscaFinanceiroTituloListVencidoPorParceiroBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {

		// Only "PARCEIRO" is read; local does not narrow this query.
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		
		// The DAO is fetched and queried inline, with the same effect as the other per-partner
		// commands: the result goes to "FINANCEIROTITULOLIST".
		contexto.set("FINANCEIROTITULOLIST",
				((IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class)).buscaVencidos(parceiro));
	
	}

}
