/*
 * Marks a type that exposes a CadastroResultado through a single getter.
 */
package com.dorrotec.sim3g.entity.api;

import com.dorrotec.sim3g.entity.api.model.CadastroResultado;

public interface IContemCadastroResultado {
	CadastroResultado getCadastroResultado();
}
