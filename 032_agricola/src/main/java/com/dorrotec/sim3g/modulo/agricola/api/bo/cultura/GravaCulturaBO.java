package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.modulo.agricola.api.validacao.CulturaValidacaoLogica;

/**
 * Grava a cultura.
 */
public class GravaCulturaBO implements ICommand {

	/**
	 * Saves CULTURA and keeps at most one default cultura by demoting the previous one.
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		
		// CultureValidacaoLogica runs before any persistence, so an invalid cultura is never
		// written.
		Cultura cultura = (Cultura) contexto.get("CULTURA");
		
		// valida a lÃ³gica
		new CulturaValidacaoLogica().isValid(cultura);

		/*
		 * Se a cultura for a padrão, busca a cultura padrão atual com o
		 * idnPadrao desta cultura temporariamente zerado e depois o restaura.
		 */
		ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
		Cultura padrao = null;
		// The flag is cleared during the lookup so buscaPadrao returns the earlier default, not
		// this cultura. It is restored before persisting.
		if (cultura.getIdnPadrao() == 1) {
			cultura.setIdnPadrao((byte) 0);
			padrao = dao.buscaPadrao();
			cultura.setIdnPadrao((byte) 1);
		}
		
		// Grava a cultura
		dao.persist(cultura);
		// Se exisitir uma cultura padrÃ£o e esta for diferente da inserida
		if (padrao != null && padrao.getPK() != cultura.getPK()) {
			// This runs only after the new default is persisted and only when the old default
			// differs from it by key.
			padrao.setIdnPadrao((byte) 0);
			dao.persist(padrao);
		}
	}
}
