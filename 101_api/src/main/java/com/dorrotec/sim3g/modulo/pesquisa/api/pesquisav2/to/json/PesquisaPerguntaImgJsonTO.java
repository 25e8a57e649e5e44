package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import java.io.Serializable;

public class PesquisaPerguntaImgJsonTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
