/*
 * Abstract command that chooses between a control and a fallback. execute asks valida about the
 * context; if it is true, it runs the command built by criaControle, and otherwise it runs the
 * wrapped bo. Subclasses decide both.
 */
package com.dorrotec.sim3g.modulo.cota.impl.controle;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public abstract class ControlaPedidoProduto implements ICommand {

	protected ICommand bo = null;

	protected TipoControle tc = null;

	protected ControlaPedidoProduto(TipoControle tc, ICommand bo) {
		this.tc = tc;
		this.bo = bo;
	}

	/**
	 * Leaves tc null.
	 */
	protected ControlaPedidoProduto(ICommand bo) {
		this( null, bo );
	}

	public void execute(Context contexto) throws Exception {
		if (valida( contexto )) {
			criaControle().execute( contexto );
		} else {
			bo.execute( contexto );
		}
	}

	protected abstract ICommand criaControle();

	protected abstract boolean valida(Context contexto);
}
