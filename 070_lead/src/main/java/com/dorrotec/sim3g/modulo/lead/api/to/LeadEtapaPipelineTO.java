package com.dorrotec.sim3g.modulo.lead.api.to;

import java.util.List;

/**
 * One stage column of the lead pipeline with the leads that sit in it.
 */
public class LeadEtapaPipelineTO {

	private long id;
	private String descricao;
	private String cor;
	private String descLeadEtapa;
	private List<LeadPipelineTO> leadList;

	public void setId(long id) {
		this.id = id;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public void setDescLeadEtapa(String descLeadEtapa) {
		this.descLeadEtapa = descLeadEtapa;
	}

	public void setLeadList(List<LeadPipelineTO> leadList) {
		this.leadList = leadList;
	}
}
