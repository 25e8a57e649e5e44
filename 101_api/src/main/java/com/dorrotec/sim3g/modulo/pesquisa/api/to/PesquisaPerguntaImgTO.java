package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import java.io.Serializable;

public class PesquisaPerguntaImgTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
