package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

/**
 * Descrição: Classe que busca um Título pela sua Chave Primária.<br>
 */
public class BuscaFinanceiroTituloBO implements ICommand {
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
		
		// The key is read from "ID" and cast to Long, so the caller must put a Long there; any
		// other type fails the cast with ClassCastException.
		Long primaryKey = (Long) contexto.get("ID");
		
		FinanceiroTitulo ft = (FinanceiroTitulo) dao.findByPk(primaryKey);

		// Later commands read the title from "FINANCEIROTITULO"; whatever findByPk returns is
		// stored as is.
		contexto.set("FINANCEIROTITULO", ft);

	}

}
