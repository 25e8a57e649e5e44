/*
 * Carries three ComboTO lists used as a listing's initial data. They are fixed at construction and
 * there are no setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.visao360.bloqueio.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisBloqueioListagemTO {
	
	private List<ComboTO> localList;
	private List<ComboTO> tipoBloqueioList;
	private List<ComboTO> localFilialList;
	
	public DadosIniciaisBloqueioListagemTO(List<ComboTO> localList, List<ComboTO> tipoBloqueioList, List<ComboTO> localFilialList) {
		// The given list references are stored as they are, so later changes the caller makes to
		// those lists show through the getters.
		this.localList = localList;
		this.tipoBloqueioList = tipoBloqueioList;
		this.localFilialList = localFilialList;
	}
	
	/**
	 * Combo de unidade
	 * @return
	 */
	public List<ComboTO> getLocalList() {
		return localList;
	}
	
	/**
	 * Combo de tipo de bloqueio
	 * @return
	 */
	public List<ComboTO> getTipoBloqueioList() {
		return tipoBloqueioList;
	}
	
	/**
	 * Combo de unidade filial
	 * @return
	 */
	public List<ComboTO> getLocalFilialList() {
		return localFilialList;
	}
}
