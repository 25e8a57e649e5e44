package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.io.Serializable;

public class RecomendacaoProdutoTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
