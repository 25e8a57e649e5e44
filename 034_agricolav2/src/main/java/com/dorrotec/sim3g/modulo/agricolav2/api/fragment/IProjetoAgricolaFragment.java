/*
 * Declares update and a query for the set of selected Long ids.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.fragment;

import java.util.Set;

public interface IProjetoAgricolaFragment {

	public void update();
	public Set<Long> getSelectedItens();
	
}
