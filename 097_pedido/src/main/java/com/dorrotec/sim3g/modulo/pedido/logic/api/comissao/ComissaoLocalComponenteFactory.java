package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.IComissaoLocalComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.IComissaoLocalComponenteFactory;

/**
 * Factory a ser utilizado para criação do Componente.
 * 
 */
public class ComissaoLocalComponenteFactory implements IComissaoLocalComponenteFactory {

	/**
	 * Cria um novo componente.
	 * 
	 * @return Componente
	 */
	@Override
	public IComissaoLocalComponente createNew() {
		// Each call returns a new component with its own empty maps, so pending changes are never
		// shared between instances.
		return new ComissaoLocalComponente();
	}

}
