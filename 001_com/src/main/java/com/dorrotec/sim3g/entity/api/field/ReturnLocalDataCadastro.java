/*
 * Returns a Local's DataCadastro, or null for anything that is not a Local, a null argument
 * included, rather than throwing.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Date;

public class ReturnLocalDataCadastro implements IRetornaDate{

	@Override
	public Date getDate(Object objeto) {
		if(objeto instanceof Local){
			Local l = (Local) objeto;
			return l.getDataCadastro();
		}else{
			return null;
		}
		
	}

}
