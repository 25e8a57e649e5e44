/*
 * Holds the two combo lists, branches and segments, that fill the positivation search form; both
 * stay null until their setters run.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ParceiroPositivacaoDadosIniciaisPesquisaTO 
{
	List<ComboTO> cmbFilial;
	List<ComboTO> cmbSegmento;
	
	public List<ComboTO> getCmbFilial() {
		return cmbFilial;
	}
	public void setCmbFilial(List<ComboTO> cmbFilial) {
		this.cmbFilial = cmbFilial;
	}
	public List<ComboTO> getCmbSegmento() {
		return cmbSegmento;
	}
	public void setCmbSegmento(List<ComboTO> cmbSegmento) {
		this.cmbSegmento = cmbSegmento;
	}
	
	
	

}
