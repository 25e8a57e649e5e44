/*
 * Runs the save steps for a project area in order: permission check, project save, area save, then
 * area total and culture text.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;

public class GravarProjetoAgricolaAreaBOChain extends ACommandChain {

	protected void prepare() {		
		add(new VerificaPermissaoGravacaoAreaCafeBO());
		add(new GravarProjetoAgricolaBO());
		add(new GravarProjetoAgricolaAreaBO());
		add(new CalculaProjetoAgricolaAreaTotalBO());
		add(new CriaTextCulturaAreaProjetoAgricola());
	}
}
