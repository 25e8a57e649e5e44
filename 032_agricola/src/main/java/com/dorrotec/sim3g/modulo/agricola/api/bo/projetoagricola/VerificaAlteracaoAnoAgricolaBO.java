package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * Classe VerificaAlteracaoAnoAgricolaBO para verificar se ja existe um projeto
 * agricola com a mesma cultura, safra e local.
 */
public class VerificaAlteracaoAnoAgricolaBO implements ICommand {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context
	 * )
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

		Cultura cultura = projetoAgricola.getCultura();
		Safra safra = projetoAgricola.getSafra();
		Local local = projetoAgricola.getLocal();

		// Looks for any project with the same cultura, safra and local.
		ProjetoAgricola result = dao.findByCulturaSafraLocal(cultura, safra, local);

		// No exception is thrown here. Callers read PERMITIRALTERAR, and MENSAGEM is set, as a
		// message key, only when a match exists.
		if (result == null) {
			// Permito fazer o save normalmente
			contexto.set("PERMITIRALTERAR", new Boolean(true));
		} else {

			// nao permito fazer o save e informo a mensagem
			contexto.set("PERMITIRALTERAR", new Boolean(false));
			String mensagem = "projetoagricola.validacao.naoalteraranoagricola";

			contexto.set("MENSAGEM", mensagem);
		}
	}
}
