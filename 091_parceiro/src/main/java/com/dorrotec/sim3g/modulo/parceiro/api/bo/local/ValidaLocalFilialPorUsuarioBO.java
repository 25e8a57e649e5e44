/*
 * Rejects the operation with InvalidFilialException when the context holds no branch list under
 * LOCALFILIALLIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.parceiro.api.exception.InvalidFilialException;

import java.util.List;

 /**
 * validações de filial associada ao usuario
 */
public class ValidaLocalFilialPorUsuarioBO implements ICommand {
	
	public void execute(Context ctx) throws Exception {
	    List filiais = (List)ctx.getUnsafe("LOCALFILIALLIST");

	    // A null list and an empty list fail in the same way.
	    if (filiais == null || filiais.size() == 0) {
            throw new InvalidFilialException();
        }
    }

}
