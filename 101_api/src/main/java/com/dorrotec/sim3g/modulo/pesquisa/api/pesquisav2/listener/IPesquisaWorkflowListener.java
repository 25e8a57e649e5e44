/*
 * Grid listener over PesquisaTO rows that also receives workflow messages and template lists.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IPesquisaWorkflowListener extends ISlickGridListener<PesquisaTO> {
	
	/**
	 * The message text comes with a separate type string; both are plain Strings.
	 */
	public void atualizaWorkflow(String message, String tipoMsg);
	public void atualizaTemplateList(List<TemplateTO> resultListTO);
	
}
