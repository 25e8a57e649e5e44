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
 * Descrição: Classe que busca os Títulos não Pagos de uma lista de parceiros e de uma lista de locais.<br>
 */
public class BuscaFinanceiroTituloListNaoPagoPorParceiroELocalListBO implements ICommand {
	
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes
	 */
	public void execute(Context contexto) throws Exception {

		// Unlike the single-entity commands, the lists are keyed by the fully qualified class
		// names of Parceiro and Local, not by "PARCEIRO" and "LOCAL", so callers must set them
		// under those names.
		List parceiroList = (List)contexto.get(Parceiro.class.getName());
		List localList = (List)contexto.get(Local.class.getName());
		
		IFinanceiroTituloDAO dao = (IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);

		// Both lists go to the DAO unchanged; their contents are not examined here.
		contexto.set("FINANCEIROTITULOLIST", dao.buscaNaoPagos(parceiroList, localList));
	}

}
