/*
 * Reads a primary-key value as a long: through the IRetornaIPrimaryKey when one is given,
 * otherwise by casting the object itself to IPrimaryKey.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaLong;

public class ReturnPrimaryKey implements IRetornaLong {

	private IRetornaIPrimaryKey returnPk;
	
	
	public ReturnPrimaryKey(IRetornaIPrimaryKey returnPk) {
		this.returnPk = returnPk;
	}
	
	public ReturnPrimaryKey() {
		
	}
	
	@Override
	public long getLong(Object objeto) {
		// The no-argument constructor leaves returnPk null, so the object passed in must then be
		// an IPrimaryKey.
		return returnPk != null ? returnPk.getIPrimaryKey(objeto).getPK() : ((IPrimaryKey) objeto).getPK();
	}

}
