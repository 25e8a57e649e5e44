package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.io.Serializable;

public class ImagemProdutoRecomendadoTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
