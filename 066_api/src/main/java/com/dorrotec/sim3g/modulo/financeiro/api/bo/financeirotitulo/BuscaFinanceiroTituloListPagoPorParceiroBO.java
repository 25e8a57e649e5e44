package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Descrição: Classe que busca os Títulos Pagos de um Parceiro.<br>
 */
public class BuscaFinanceiroTituloListPagoPorParceiroBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {
		// Only the partner filters this query; any "LOCAL" value in the context is ignored.
		Parceiro cliente = (Parceiro)contexto.get("PARCEIRO");
		IFinanceiroTituloDAO dao =
			(IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		// The result goes to "FINANCEIROTITULOLIST", not "FINANCEIROTITULOPAGOLIST" as in the
		// list-based paid command.
		contexto.set("FINANCEIROTITULOLIST", dao.buscaPagos(cliente));
	}

}
