/*
 * Casts the argument to ControleCotaUsuario and returns its getQuantidadeUtilizada BigDecimal, for
 * IRetornaBigDecimal callers; other types throw.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;

import java.math.BigDecimal;

public class ReturnControleCotaQuantidadeUtilizada implements IRetornaBigDecimal{

	public BigDecimal getBigDecimal(Object obj) {
		ControleCotaUsuario contusu = (ControleCotaUsuario)obj;
		return contusu.getQuantidadeUtilizada();
	}

}
