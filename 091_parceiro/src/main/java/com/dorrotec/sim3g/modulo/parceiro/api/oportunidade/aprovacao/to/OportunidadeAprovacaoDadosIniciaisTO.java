/*
 * Splits approval rows into three lists by their situation code, for loading a screen's initial
 * grids. Each list starts empty, and the getters return the internal lists themselves, so callers'
 * changes show here.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to;

import java.util.ArrayList;
import java.util.List;

public class OportunidadeAprovacaoDadosIniciaisTO {
	
	private List<OportunidadeAprovacaoSlickGridKeyTO> aprovadas = new ArrayList<OportunidadeAprovacaoSlickGridKeyTO>(0);
    
	private List<OportunidadeAprovacaoSlickGridKeyTO> pendentes = new ArrayList<OportunidadeAprovacaoSlickGridKeyTO>(0);
    
	private List<OportunidadeAprovacaoSlickGridKeyTO> reprovadas = new ArrayList<OportunidadeAprovacaoSlickGridKeyTO>(0);

	public List<OportunidadeAprovacaoSlickGridKeyTO> getAprovadas() {
		return aprovadas;
	}

	public List<OportunidadeAprovacaoSlickGridKeyTO> getPendentes() {
		return pendentes;
	}

	public List<OportunidadeAprovacaoSlickGridKeyTO> getReprovadas() {
		return reprovadas;
	}
	
	/**
	 * "AP" goes to aprovadas, "PD" to pendentes and "RP" to reprovadas. Any other code, including
	 * null, is dropped without error. A null row throws on the getter call.
	 */
	public void addOportunidadeAprovacaoSlickGridKeyTO(OportunidadeAprovacaoSlickGridKeyTO oportunidadeAprovacaoSlickGridKeyTO){
		if ("AP".equals(oportunidadeAprovacaoSlickGridKeyTO.getSglTipoSituacaoAprovacao())){
			aprovadas.add(oportunidadeAprovacaoSlickGridKeyTO);
		}else if ("PD".equals(oportunidadeAprovacaoSlickGridKeyTO.getSglTipoSituacaoAprovacao())){
			pendentes.add(oportunidadeAprovacaoSlickGridKeyTO);
		}else if ("RP".equals(oportunidadeAprovacaoSlickGridKeyTO.getSglTipoSituacaoAprovacao())){
			reprovadas.add(oportunidadeAprovacaoSlickGridKeyTO);
		}
	}

}
