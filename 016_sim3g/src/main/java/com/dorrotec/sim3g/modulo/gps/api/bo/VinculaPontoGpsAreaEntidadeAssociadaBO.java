/*
 * Links a GPS area and the entity it was collected for in both directions, so each side references
 * the other. The context command reads the area, the entity and the optional SEDE flag, then
 * delegates to the static three-argument method, which callers can also use without a context. A
 * true flag with a LocalArea sets only the headquarters links. Otherwise the entity's general area
 * link is set, and the matching typed back-reference is chosen by the entity's runtime class.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

/**
 * Aqui deve-se popular o campo da entidade que foi coletado (local, área, subárea, ocorrência identificada, etc)
 * na área GPS.
 */
public class VinculaPontoGpsAreaEntidadeAssociadaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PontoGpsArea pontoGpsArea = (PontoGpsArea) contexto.get("PONTOGPSAREA");
		IContemPontoGpsArea entidadeAssociada = (IContemPontoGpsArea) contexto.get("ENTIDADEASSOCIADAGPS");
		// SEDE may be null; the static method treats null the same as false.
		Boolean ehPontoSede = (Boolean) contexto.getUnsafe("SEDE");	
				
		vinculaPontoGpsAreaComEntidade(pontoGpsArea, entidadeAssociada, ehPontoSede);
	}
	
	/**
	 * Vincula sem tratar ponto sede; não trabalha com o contexto.
	 */
	public static void vinculaPontoGpsAreaComEntidade(PontoGpsArea pontoGpsArea, IContemPontoGpsArea entidadeAssociada) {
		// A null flag sends every entity, LocalArea included, down the ordinary non-headquarters
		// branch.
		vinculaPontoGpsAreaComEntidade(pontoGpsArea,entidadeAssociada,null);	
	}

	/**
	 * For example, a LocalArea with the flag true gets pontoGpsAreaSede. The same LocalArea with
	 * the flag null gets pontoGpsArea, and the area gets localArea.
	 */
	public static void vinculaPontoGpsAreaComEntidade(PontoGpsArea pontoGpsArea, IContemPontoGpsArea entidadeAssociada, Boolean ehPontoSede) {		
		
		// Se for pontoSede...
		if (ehPontoSede != null && ehPontoSede && entidadeAssociada instanceof LocalArea) {
			
			// In the headquarters case only the sede fields are set, so this call leaves the
			// ordinary pontoGpsArea and localArea links untouched.
			LocalArea localArea = (LocalArea) entidadeAssociada;
						
			localArea.setPontoGpsAreaSede(pontoGpsArea);
			pontoGpsArea.setLocalAreaSede(localArea);
		
		} else {
			
			entidadeAssociada.setPontoGpsArea(pontoGpsArea);
			
			// At most one typed back-reference is set, and the first matching type wins. An entity
			// matching none of the seven types gets only the forward link, with no reference from
			// the area back to it.
			if (entidadeAssociada instanceof LocalArea) {
				pontoGpsArea.setLocalArea((LocalArea)entidadeAssociada);
					
			} else if (entidadeAssociada instanceof LocalAreaSubArea) {
				pontoGpsArea.setLocalAreaSubArea((LocalAreaSubArea)entidadeAssociada);
					
			} else if (entidadeAssociada instanceof ProjetoAgricolaArea) {
				pontoGpsArea.setProjetoAgricolaArea((ProjetoAgricolaArea)entidadeAssociada);
					
			} else if (entidadeAssociada instanceof ServicoRealizado) {
				pontoGpsArea.setServicoRealizado((ServicoRealizado)entidadeAssociada);
						
			} else if (entidadeAssociada instanceof OcorrenciaIdentificada) {
				pontoGpsArea.setOcorrenciaIdentificada((OcorrenciaIdentificada)entidadeAssociada);
							
			} else	if (entidadeAssociada instanceof ProdutoRecomendado) {			
				pontoGpsArea.setProdutoRecomendado((ProdutoRecomendado)entidadeAssociada);
											
			} else if (entidadeAssociada instanceof ProdutoAplicacao) {
				pontoGpsArea.setProdutoAplicacao((ProdutoAplicacao)entidadeAssociada);
			}
		}
	}	
}
