/*
 * Serializable marker type for a profissional, carrying no fields.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to;

import java.io.Serializable;

public class ProfissionalTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
