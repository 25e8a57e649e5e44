/*
 * Offers a static test of whether two Estagio references denote the same stage by primary key.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

public class ComparaEstagioBO implements ICommand {

	public void execute(Context contexto) throws Exception {

	}

	/**
	 * Two nulls are equal and a single null is not. Otherwise the result is the == comparison of
	 * their getPK() values.
	 */
	public static boolean equals(Estagio estagio, Estagio estagioOriginal2) {
		if (estagioOriginal2 == null && estagio == null)
			return true;
		if (estagioOriginal2 != null && estagio != null && (estagio.getPK() == estagioOriginal2.getPK())) {
			return true;
		} else
			return false;
	}
}
