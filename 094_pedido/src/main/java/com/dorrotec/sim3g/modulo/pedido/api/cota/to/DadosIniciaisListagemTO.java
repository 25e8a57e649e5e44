/*
 * Holds the combo option lists a listing screen needs at startup, one for units of measure and one
 * for cota types. The constructor stores the given lists as they are, with no setters, so a null
 * list or later changes to a passed list show through the getters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cota.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisListagemTO {
	
	private List<ComboTO> unidadeMedidaList;
	private List<ComboTO> tipoCotaList;
	
	public DadosIniciaisListagemTO(List<ComboTO> unidadeMedidaList, List<ComboTO> tipoCotaList) {
		this.unidadeMedidaList = unidadeMedidaList;
		this.tipoCotaList = tipoCotaList;
	}

	public List<ComboTO> getUnidadeMedidaList() {
		return unidadeMedidaList;
	}

	public List<ComboTO> getTipoCotaList() {
		return tipoCotaList;
	}
}
