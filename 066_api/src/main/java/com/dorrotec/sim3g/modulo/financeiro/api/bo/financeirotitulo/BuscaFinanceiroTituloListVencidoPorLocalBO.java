package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

/**
 * Descrição: Classe que busca todos os Titulos Vencidos de um parceiro e de um local especificados.<br>
 */
public class BuscaFinanceiroTituloListVencidoPorLocalBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {
		
		// Reads "LOCAL" and "PARCEIRO", the same keys as the due, credit and paid per-local
		// commands.
		Local local = (Local)contexto.get("LOCAL");
		
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		
		IFinanceiroTituloDAO dao =
			(IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		// Partner first, then local; the list, named titulosPagos but holding buscaVencidos
		// results, replaces any earlier "FINANCEIROTITULOLIST".
		List titulosPagos = dao.buscaVencidos(parceiro, local);
		contexto.set("FINANCEIROTITULOLIST", titulosPagos);

	}

}
