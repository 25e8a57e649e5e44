package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Descrição: Classe que busca os Titulos a Vencer de um parceiro e de um local especificados.<br>
 */
public class BuscaFinanceiroTituloListAVencerPorLocalBO implements ICommand {
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {

		// Both filters come from the fixed keys "LOCAL" and "PARCEIRO"; the caller must set them
		// before this command runs.
		Local local = (Local)contexto.get("LOCAL");
		
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		
		IFinanceiroTituloDAO dao =
			(IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		// The argument order is partner then local, the reverse of the order they are read above.
		contexto.set("FINANCEIROTITULOLIST", dao.buscaTitulosAVencer(parceiro, local));
	}

}
