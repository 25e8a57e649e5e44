/*
 * Serializable type declaring only its serialization version, with no fields.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.io.Serializable;

public class HomologacaoProdutoVisitaIgmTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
