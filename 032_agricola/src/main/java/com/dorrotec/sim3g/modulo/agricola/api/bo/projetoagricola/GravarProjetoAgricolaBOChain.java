/*
 * Runs both checks on the project first, then opens a transaction around the area save and the
 * project save, so both writes are committed together.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;

public class GravarProjetoAgricolaBOChain extends ACommandChain {
	protected void prepare() {
		add(new ValidaProjetoAgricolaBO());
		add(new ValidaProjetoAgricolaUnicoBO());
		add(new BeginTransactionBO());
		add(new GravarAreaProjetoAgricolaBO());
		add(new GravarProjetoAgricolaBO());
		add(new CommitTransactionBO());
	}
}
