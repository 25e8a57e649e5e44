/*
 * Validates a production estimate taken from the context against the other estimates of its area,
 * read from a reloaded copy of that area. An estimate of type PO, or of type PV when
 * BLOQUEIA_VARIOS_LANCAMENTOS_DA_MESMA_ESTIMATIVA is on, may not share its type with another
 * estimate; such a clash throws BusinessObjectException. Otherwise the first other estimate with
 * the same type, area and date is placed in the context under PROJETOAGRAREAPRODUCAODIA. Dates are
 * compared after DateUtil.corrigeHorario.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.projetoagricolaproducao;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.config.Configuracao;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Iterator;
import java.util.List;

public class VerificaDuplicidadeProjetoAgrAreaProducaoBO implements ICommand {
	
	@Override
	public void execute(Context contexto) throws Exception {
		ProjetoAgrAreaProducao pap = (ProjetoAgrAreaProducao) contexto.get("PROJETOAGRAREAPRODUCAO");
		
		ProjetoAgricolaArea projetoAgricolaArea = pap.getProjetoAgricolaArea();
		// The estimate list comes from this reloaded copy of the area, not from the instance
		// attached to pap.
		ProjetoAgricolaArea projetoAgricolaAreaRecarregada = (ProjetoAgricolaArea) RecarregaEntidadeBO.recarregaEntidade(projetoAgricolaArea);
		List papList = projetoAgricolaAreaRecarregada.getProjetoAgrAreaProducaoList();
			
		// Se não possuir TipoProducaoAgricola não verifica
		if((pap != null) && (pap.getTipoProducaoAgricola() != null) && (papList != null)) {
			// Comparing each entry against the estimate's own key keeps an estimate that is being
			// edited from matching itself.
			long pkEstimativaAtual = pap.getPK();
			long pkTipo = pap.getTipoProducaoAgricola().getPK();
			long pkArea = pap.getProjetoAgricolaArea().getPK();

			if("PO".equals(pap.getTipoProducaoAgricola().getSglTipoProducaoAgricola())) {
				
				//Busca por tipo
				for (Iterator i = papList.iterator(); i.hasNext();) {
					ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) i.next();
					
					if(tmp.getTipoProducaoAgricola().getPK() == pkTipo && (tmp.getPK() != pkEstimativaAtual)){
							throw new BusinessObjectException("projetoagricola.validation.estimativa.producaoobtidaduplicidade");			
						
					}
				}
				
			}
			boolean isProducaoPrevista = "PV".equals(pap.getTipoProducaoAgricola().getSglTipoProducaoAgricola());
			if( isProducaoPrevista) {
				// The setting defaults to false, so without it several PV estimates may coexist
				// and only the date check below applies.
				boolean idnBloqueiaItensDuplicados = Configuracao.getBoolean("BLOQUEIA_VARIOS_LANCAMENTOS_DA_MESMA_ESTIMATIVA", false);
				
				if (idnBloqueiaItensDuplicados) {
				
					for (Iterator i = papList.iterator(); i.hasNext();) {
						ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) i.next();
						
						if(tmp.getTipoProducaoAgricola().getPK() == pkTipo && (tmp.getPK() != pkEstimativaAtual)){
								throw new BusinessObjectException("projetoagricola.validation.estimativa.tipoproducaoduplicidade");			
							
						}
					}
				}
			}
			// Busca por data
			for (Iterator i = papList.iterator(); i.hasNext();) {
				ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) i.next();

				if( (tmp.getTipoProducaoAgricola().getPK() == pkTipo) &&
					(DateUtil.corrigeHorario( tmp.getData() ).compareTo( DateUtil.corrigeHorario( pap.getData() ) ) == 0) &&
					(tmp.getProjetoAgricolaArea().getPK() == pkArea) && (tmp.getPK() != pkEstimativaAtual) ) {
						
					// A same-day match only records the other estimate and returns; unlike the two
					// type checks above, it does not throw.
					contexto.set("PROJETOAGRAREAPRODUCAODIA", tmp);
				    return;
				}
			}
		}
	}
}
