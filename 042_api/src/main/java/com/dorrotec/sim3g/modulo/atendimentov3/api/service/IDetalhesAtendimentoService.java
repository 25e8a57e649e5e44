/*
 * Service contract giving a title and an informative text, both computed from an
 * AtendimentoResumoTO, plus an icon string and an ordering number.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;

public interface IDetalhesAtendimentoService extends IService {

	String getTitulo(AtendimentoResumoTO atendimentoResumoTO);

	String getTextoInformativo(AtendimentoResumoTO resumo);

	String getIcone();
	
	int getOrdem();
}
