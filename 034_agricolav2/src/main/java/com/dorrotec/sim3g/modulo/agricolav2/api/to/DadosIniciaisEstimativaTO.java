/*
 * Holds the estagio and tipoProducao combo lists. The accessors pass each list through unchanged,
 * under names without the fields' sp prefix.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisEstimativaTO {
	private List<ComboTO> spestagio;
	private List<ComboTO> sptipoProducao;

	public List<ComboTO> getTipoProducao() {
		return sptipoProducao;
	}

	public void setTipoProducao(List<ComboTO> sptipoProducao) {
		this.sptipoProducao = sptipoProducao;
	}

	public List<ComboTO> getEstagio() {
		return spestagio;
	}

	public void setEstagio(List<ComboTO> spestagio) {
		this.spestagio = spestagio;
	}

}
