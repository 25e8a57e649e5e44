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
 * Descrição: Classe que busca todos os Titulos Pagos de um Parceiro em um Local.<br>
 */
public class BuscaFinanceiroTituloListPagoPorLocalBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {
		
		// Local and partner are read under "LOCAL" and "PARCEIRO" and passed on as read, with no
		// check for absence.
		Local local = (Local)contexto.get("LOCAL");
		
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		
		IFinanceiroTituloDAO dao =
			(IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		// Narrowed to one partner and one local, partner first. Unlike
		// BuscaFinanceiroTituloListPagoPorParceiroELocalListBO, no count or period limit is
		// applied.
		List titulosPagos = dao.buscaPagos(parceiro, local);
		contexto.set("FINANCEIROTITULOLIST", titulosPagos);

	}

}
