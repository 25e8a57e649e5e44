package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.validacao.ProjetoAgricolaAreaValidacaoLogica;

/**
 * Classe ValidaProjetoAgricolaAreaBO para validar a area do projeto agricola.
 */
public class ValidaProjetoAgricolaAreaBO implements ICommand {

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	@Override
	public void execute(Context contexto) throws Exception {

		ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

		// The area is linked to the context's project before validation so the validator sees its
		// parent. The link stays on the area whatever the result.
		projetoAgricolaArea.setProjetoAgricola(projetoAgricola);

		// Faço a validação das propriedades mínimas necessárias para o
		// ProjetoAgricolaArea
		new ProjetoAgricolaAreaValidacaoLogica().isValid(projetoAgricolaArea);

	}
}
