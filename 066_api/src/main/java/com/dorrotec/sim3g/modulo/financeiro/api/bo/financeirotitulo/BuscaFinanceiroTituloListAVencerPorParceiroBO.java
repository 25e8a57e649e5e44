package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Descrição: Classe que busca os Titulos a Vencer de um parceiro.<br>
 */
public class BuscaFinanceiroTituloListAVencerPorParceiroBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {
		// The partner is read from "PARCEIRO" even though the variable is called cliente; callers
		// must use that key.
		Parceiro cliente = (Parceiro) contexto.get("PARCEIRO");
		IFinanceiroTituloDAO dao =
			(IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		// Same DAO method as the unfiltered and per-local variants, chosen here by the
		// single-partner overload.
		contexto.set("FINANCEIROTITULOLIST", dao.buscaTitulosAVencer(cliente));
	}
}
