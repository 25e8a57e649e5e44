/*
 * Exposes the parceiro of a NotaFiscal as an IPrimaryKey by casting the argument and returning
 * getParceiro unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

public class ReturnNotaFiscalParceiro implements IRetornaIPrimaryKey {
	public IPrimaryKey getIPrimaryKey(Object obj) {
		return ((NotaFiscal)obj).getParceiro();
	}
}
