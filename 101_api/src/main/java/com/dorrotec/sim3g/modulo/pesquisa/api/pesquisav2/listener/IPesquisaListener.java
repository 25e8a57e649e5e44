/*
 * Grid listener over PesquisaTO rows that receives survey entities, their questions, question
 * images and template lists; every callback except atualizaTemplateList may throw Exception back
 * to its caller.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IPesquisaListener extends ISlickGridListener<PesquisaTO> {
	/**
	 * Receives the survey, its question list and a combo list of images in a single call.
	 */
	public void atualizaPesquisa(Pesquisa pesquisa, List<PesquisaPergunta> itensLista, List<ComboTO> imagensList) throws Exception;
	public void atualizaTemplateList(List<TemplateTO> resultListTO);
	/**
	 * Single-image form; the next callback receives a list of images instead.
	 */
	public void retrievePesquisaPerguntaImgJSON(PesquisaPerguntaImg image) throws Exception;
	public void retrievePesquisaPerguntaImgJSONList(List<PesquisaPerguntaImg> images) throws Exception;
	/**
	 * Passes the whole Pesquisa entity, not just its id.
	 */
	public void atualizaIdPesquisa(Pesquisa pes) throws Exception;
	public void atualizaPesquisaJSON(Pesquisa pesquisa,
			List<PesquisaPergunta> iTemsList)throws Exception;
}
