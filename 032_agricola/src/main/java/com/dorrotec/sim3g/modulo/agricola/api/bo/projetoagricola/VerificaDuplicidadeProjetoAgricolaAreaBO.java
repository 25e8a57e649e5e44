package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.Iterator;
import java.util.List;

/**
 * Percorre as areas existentes do projeto agrícola comparando a variedade /
 * estágio de desenvolvimento de grãos com os da area nova.
 */
public class VerificaDuplicidadeProjetoAgricolaAreaBO implements ICommand {

	@Override
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		// requer no contexto PROJETOAGRICOLA e PROJETOAGRICOLAAREA

		new BuscaAreasPorProjetoAgricolaBO().execute(contexto);
		List list = (List) contexto.get("PROJETOAGRICOLAAREALIST");
		ProjetoAgricolaArea areaNova = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

		// Cereal projects (classification "CF") whose new area has an estagio compare by estagio
		// and skip the variety comparison. All others compare by variedade.
		boolean necessitaInfoSgr = true;

		String error = null;
		// The new area's PK lets the variety comparison skip the area itself when it is being
		// edited.
		long idAreaNova = areaNova.getPK();

		// projeto.getCultura() must not be null here.
		if (projeto.getCultura().getSglClassificacaoCultura() != null && projeto.getCultura().getSglClassificacaoCultura().equals("CF")) {
			if (areaNova.getEstagio() != null) {
				// cultura de grãos com estágio informado: compara pelo estágio
				necessitaInfoSgr = false;
				for (Iterator it = list.iterator(); it.hasNext();) {
					ProjetoAgricolaArea tmp = (ProjetoAgricolaArea) it.next();
					if (tmp.getEstagio() != null && tmp.getEstagio().getPK() == areaNova.getEstagio().getPK()) {

					}
				}
			}
		}

		if (necessitaInfoSgr) {
			if (areaNova.getVariedade() != null) {
				// compara pela variedade, ignorando a propria area
				for (Iterator it = list.iterator(); it.hasNext();) {
					ProjetoAgricolaArea tmp = (ProjetoAgricolaArea) it.next();
					if (tmp.getVariedade() != null && tmp.getVariedade().getPK() == areaNova.getVariedade().getPK()) {
						if (tmp.getPK() != idAreaNova) {

						}
					}
				}
			}
		}

		if (error != null) {
			throw new BusinessObjectException(error);
		}
	}
}
