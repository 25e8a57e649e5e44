/*
 * Holds the option lists for the positivity search form, one for branches and one for segments.
 * The fields are package-private and stay null until set.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ProdutoPositivacaoDadosIniciaisPesquisaTO {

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
