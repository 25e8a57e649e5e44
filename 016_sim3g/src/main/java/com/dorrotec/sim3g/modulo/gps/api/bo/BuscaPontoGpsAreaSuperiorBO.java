package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;

/** 
 * Responsável por indicar a área que engloba a entidade associada passada como parâmetro.
 * 
 * Para isso, sabe traçar as seguintes associações de entidades e suas áreas:
 *    Local               => nenhuma
 *    LocalArea           => PontoGpsArea
 *    ProjetoAgricolaArea => PontoGpsArea (do Local associado ao Projeto) 
 *    ServiçoRealiz       => PontoGpsArea (do Projeto) ou PontoGpsArea (do Local do Servico, quando o mesmo não possui Projeto associado)
 *    Ocorrencia          => PontoGpsArea (do Projeto Associado à Ocorrência).
 *
 */
public class BuscaPontoGpsAreaSuperiorBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IContemPontoGpsArea entidadeAssociada = (IContemPontoGpsArea)contexto.get("ENTIDADEASSOCIADAGPS");
		PontoGpsArea pontoGpsAreaSuperior = buscaPontoGpsAreaSuperior(entidadeAssociada);
		contexto.set("PONTOGPSAREASUPERIOR", pontoGpsAreaSuperior);
	}

	/**
	 * Returns null for a null entity, for a Local, and for any type not listed below.
	 */
	public static PontoGpsArea buscaPontoGpsAreaSuperior(IContemPontoGpsArea entidadeAssociada) throws Exception {
		PontoGpsArea pga = null;
        if (entidadeAssociada instanceof Local) {
        	// Para o Local associado ao área não há PontoGpsAreaSuperior
        	pga = null; 
        } else if (entidadeAssociada instanceof LocalArea) {
            LocalArea localArea = (LocalArea) entidadeAssociada;
        	// For a LocalArea the superior is the area returned by its own getPontoGpsArea.
        	pga = localArea.getPontoGpsArea();
        } else if (entidadeAssociada instanceof ProjetoAgricolaArea) {
        	ProjetoAgricolaArea paa = (ProjetoAgricolaArea) entidadeAssociada;
        	// Resolves through the project's Local to that Local's LocalArea, then to its area.
        	pga = getPontoGpsArea(paa.getProjetoAgricola().getLocal());
        } else if (entidadeAssociada instanceof ServicoRealizado) {
        	ServicoRealizado servico = (ServicoRealizado) entidadeAssociada;

        	// Sem projeto associado, usa o Local do próprio serviço
        	if(servico.getProjetoAgricolaArea() != null && servico.getProjetoAgricolaArea().getProjetoAgricola() != null) {
        		pga = getPontoGpsArea(servico.getProjetoAgricolaArea().getProjetoAgricola().getLocal());	
        	}
        	else {
        		pga = getPontoGpsArea(servico.getLocal());
        	}
		 } else if (entidadeAssociada instanceof OcorrenciaIdentificada) {
        	OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) entidadeAssociada;        	
        	
        	// Sem projeto ou Local associado à ocorrência, não há área superior
        	if(ocorrencia != null && (ocorrencia.getProjetoAgricolaArea() != null) && ocorrencia.getProjetoAgricolaArea().getProjetoAgricola() != null 
        			&& ocorrencia.getProjetoAgricolaArea().getProjetoAgricola().getLocal() != null) {
        		pga = getPontoGpsArea(ocorrencia.getProjetoAgricolaArea().getProjetoAgricola().getLocal());
        	}
        }

		return pga;
	}

	/**
	 * Returns null when no LocalArea is found for the local.
	 */
	private static PontoGpsArea getPontoGpsArea(Local local) throws Exception {
		LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
		return (localArea != null) ? localArea.getPontoGpsArea() : null;
	}
}
