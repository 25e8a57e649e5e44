/*
 * Chains the steps that save a culture's degenerative occurrences: load the culture into CULTURA,
 * copy its current occurrences to OCORRENCIALISTANTIGA, load the occurrences chosen by id into
 * OCORRENCIALISTATUAL, then let GravaOcorrenciaCulturaListBO apply the changes.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.BuscaOcorrenciaDegenerativaListPorIdsBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico.BuscaOcorrenciaDegenerativaListPorCulturaBO;

public class GravaOcorrenciaCulturaBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		this.add(new BuscaEntidadePorClasseEIdBO(null, Cultura.class, "CULTURA"));
		this.add(new BuscaOcorrenciaDegenerativaListPorCulturaBO());
		// The old list must be copied out now, because the next lookup writes its result to the
		// same OCORRENCIADEGENERATIVALIST key.
		this.add(new ConversorBO().add("OCORRENCIADEGENERATIVALIST", "OCORRENCIALISTANTIGA", true));
		this.add(new BuscaOcorrenciaDegenerativaListPorIdsBO());
		this.add(new ConversorBO().add("OCORRENCIADEGENERATIVALIST", "OCORRENCIALISTATUAL"));
		this.add(new GravaOcorrenciaCulturaListBO());
	}
	
}
