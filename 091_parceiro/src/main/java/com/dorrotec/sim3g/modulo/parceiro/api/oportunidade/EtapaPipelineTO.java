package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import java.util.List;

/**
 * One stage column of the opportunity pipeline with the opportunities that sit in it (null when
 * there are none).
 */
public class EtapaPipelineTO {

	private long id;
	private String descricao;
	private String cor;
	private String descTipoOp;
	private List<OpotunidadePipelineTO> oportunidadeList;

	public void setId(long id) {
		this.id = id;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public void setDescTipoOp(String descTipoOp) {
		this.descTipoOp = descTipoOp;
	}

	public void setOportunidadeList(List<OpotunidadePipelineTO> oportunidadeList) {
		this.oportunidadeList = oportunidadeList;
	}
}
