/*
 * Checks a production estimate taken from the context against the other estimates of its area, and
 * either rejects a duplicate or flags an entry on the same day. The estimate's area is passed
 * through RecarregaEntidadeBO, and the production list is read from the entity that call returns.
 * Type "PO" always allows only one estimate per type in that list, while type "PV" does so only
 * when the configuration flag is on. For any type, the first other estimate with the same type,
 * area and corrected date goes into the context under PROJETOAGRAREAPRODUCAODIA for later
 * commands.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.projetoagricolaproducao;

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

public class VerificaDuplicidadeProjetoAgrAreaProducaoBO  implements ICommand{

	public void execute(Context contexto) throws Exception {
		ProjetoAgrAreaProducao pap = (ProjetoAgrAreaProducao) contexto.get("PROJETOAGRAREAPRODUCAO");
		if (pap == null) {
			return;
		}
		
		ProjetoAgricolaArea projetoAgricolaArea = pap.getProjetoAgricolaArea();
		ProjetoAgricolaArea projetoAgricolaRecarregada = (ProjetoAgricolaArea)RecarregaEntidadeBO.recarregaEntidade(projetoAgricolaArea);
		List papList = projetoAgricolaRecarregada.getProjetoAgrAreaProducaoList();
		
		if (pap != null && pap.getTipoProducaoAgricola() != null && papList != null) {
			// Leaving out the estimate's own key lets an estimate that is already saved be checked
			// again without matching itself.
			long pkEstimativaAtual = pap.getPK();
			long pkTipo = pap.getTipoProducaoAgricola().getPK(); 
			long pkArea = pap.getProjetoAgricolaArea().getPK();
			
			if("PO".equals(pap.getTipoProducaoAgricola().getSglTipoProducaoAgricola())) {	
				for (Iterator i = papList.iterator(); i.hasNext();) {
					ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) i.next();	
										
					if (tmp.getTipoProducaoAgricola().getPK() == pkTipo && tmp.getPK() != pkEstimativaAtual) {
						throw new BusinessObjectException("projetoagricola.validation.estimativa.producaoobtidaduplicidade");
					}
				}
			}
			
			boolean isProducaoPrevista = "PV".equals(pap.getTipoProducaoAgricola().getSglTipoProducaoAgricola());
			
			if(isProducaoPrevista) {
				// The flag defaults to false, so with no setting several "PV" entries of one type
				// are accepted.
				boolean idnBloqueiaItensDuplicados = Configuracao.getBoolean("BLOQUEIA_VARIOS_LANCAMENTOS_DA_MESMA_ESTIMATIVA", false);
				
				if(idnBloqueiaItensDuplicados) {		
					for (Iterator i = papList.iterator(); i.hasNext();) {
						ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) i.next();	
											
						if (tmp.getTipoProducaoAgricola().getPK() == pkTipo && tmp.getPK() != pkEstimativaAtual) {
							throw new BusinessObjectException("projetoagricola.validation.estimativa.tipoproducaoduplicidade");
						}
					}
				}
			}				
							
			for (Iterator i = papList.iterator(); i.hasNext();) {
				ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) i.next();				
				// Both dates go through DateUtil.corrigeHorario before compareTo, and the value
				// stored is the existing entry, not the one being checked.
				if (tmp.getTipoProducaoAgricola().getPK() == pkTipo 
						&& (DateUtil.corrigeHorario(tmp.getData())).compareTo(DateUtil.corrigeHorario(pap.getData())) == 0
						&& tmp.getProjetoAgricolaArea().getPK() == pkArea
						&& tmp.getPK() != pkEstimativaAtual) {
					contexto.set("PROJETOAGRAREAPRODUCAODIA",tmp);
					break;
				}
			}			
		}
	}

}
