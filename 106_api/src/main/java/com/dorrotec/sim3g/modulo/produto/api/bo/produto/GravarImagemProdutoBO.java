/*
 * A command whose execute body is empty, so running it leaves the context unchanged.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class GravarImagemProdutoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
	}

}
