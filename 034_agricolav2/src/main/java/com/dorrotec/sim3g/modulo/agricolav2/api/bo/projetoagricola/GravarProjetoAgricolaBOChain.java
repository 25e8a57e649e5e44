/*
 * Adds both project validations, including the uniqueness check, ahead of BeginTransactionBO. The
 * area save and the project save sit between the begin and commit steps.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;

public class GravarProjetoAgricolaBOChain  extends ACommandChain {
	protected void prepare() {
		
		
		add(new ValidaProjetoAgricolaBO());
		add(new ValidaProjetoAgricolaUnicoBO());
		

		
		add(new BeginTransactionBO());
		
		
		
		add(new GravarAreaProjetoAgricolaBO());
		add(new GravarProjetoAgricolaBO());
		
		
		add(new CommitTransactionBO());
	}

}
