package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.io.Serializable;

public class ImagemTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
