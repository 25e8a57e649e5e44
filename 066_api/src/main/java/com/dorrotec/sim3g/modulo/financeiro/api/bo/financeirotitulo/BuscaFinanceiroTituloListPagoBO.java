package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

import java.util.List;

/**
 * Descrição: Classe que busca todos os Titulos Pagos.<br>
 */
public class BuscaFinanceiroTituloListPagoBO implements ICommand {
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
		
		// Fetches every paid title with no partner or local filter, so the result is not limited
		// here.
		List titulosPagos = dao.buscaPagos();
		// Stored under the shared list key "FINANCEIROTITULOLIST", which
		// CalculaFinanceiroTituloTotalBO reads.
		contexto.set("FINANCEIROTITULOLIST", titulosPagos);

	}

}
