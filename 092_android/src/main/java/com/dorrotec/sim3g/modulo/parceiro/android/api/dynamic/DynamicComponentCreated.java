/*
 * Carries a list of views together with either an OperacaoCadastroTO or a CampoTO, depending on
 * which constructor is called. The reference that constructor does not set stays null, so callers
 * must know which getter applies to a given instance.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic;

import android.view.View;

import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadastroTO;

import java.util.List;

public class DynamicComponentCreated {
	private List<View> viewList;
	private OperacaoCadastroTO operacaoCadastroTO;
	private CampoTO campoTO;

	public DynamicComponentCreated(List<View> viewList, OperacaoCadastroTO operacaoCadastroTO) {
		this.viewList = viewList;
		this.operacaoCadastroTO = operacaoCadastroTO;
	}
	
	public DynamicComponentCreated(List<View> viewList, CampoTO campoTO) {
		this.viewList = viewList;
		this.campoTO = campoTO;
	}

	public List<View> getViewList() {
		return viewList;
	}

	public OperacaoCadastroTO getOperacaoCadastroTO() {
		return operacaoCadastroTO;
	}
	
	public CampoTO getCampoTO() {
		return campoTO;
	}
}
