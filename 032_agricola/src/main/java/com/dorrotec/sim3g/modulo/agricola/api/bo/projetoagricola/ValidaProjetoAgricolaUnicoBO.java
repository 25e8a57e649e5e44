/*
 * Rejects PROJETOAGRICOLA when a search finds any existing project matching its local, partner,
 * season and culture, raising a BusinessObjectException with a message key.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.List;

/**
 * Classe ValidaProjetoAgricolaUnicoBO para verificar se ja existe um projeto
 * agricola para o mesmo local, parceiro, safra e cultura.
 */
@SuppressWarnings("unchecked")
public class ValidaProjetoAgricolaUnicoBO implements ICommand {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context
	 * )
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		// The project's local, partner, season and culture are put in the context ahead of the
		// search, whose result is then read from PROJETOAGRICOLALIST.
		contexto.set(projetoAgricola.getLocal());
		contexto.set(projetoAgricola.getParceiro());
		contexto.set(projetoAgricola.getSafra());
		contexto.set(projetoAgricola.getCultura());

		new BuscaProjetoAgricolaPorLocalEParceiroEAnoAgricolaESafraBO().execute(contexto);

		List projetos = (List) contexto.get("PROJETOAGRICOLALIST");

		// A single match is enough to reject the project; an empty result lets execution continue.
		if (projetos.size() > 0) {
			throw new BusinessObjectException(
					"projetoagricola.form.validacao.projetoagricola");
		}
	}
}
