/*
 * Serializable type with no fields, declaring only its serialization version.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import java.io.Serializable;

public class ResumoAtendimentoAbastecimentoTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
