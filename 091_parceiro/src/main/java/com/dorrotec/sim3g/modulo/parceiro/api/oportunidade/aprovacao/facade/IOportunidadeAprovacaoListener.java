/*
 * Slick-grid listener over approval rows. It adds callbacks to refresh one row or a list of rows,
 * and to refresh an observation. The observation comes either as an ObservacaoAprovacaoTO or as a
 * grid row, which ObservacaoAprovacaoTO.createFrom can convert.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.OportunidadeAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IOportunidadeAprovacaoListener extends ISlickGridListener<OportunidadeAprovacaoSlickGridKeyTO>{

	void atualizaItem(OportunidadeAprovacaoSlickGridKeyTO oportunidadeAprovacaoTo);
	
	void atualizaObservacaoAprovacao(ObservacaoAprovacaoTO observacaoAprovacao);
	
	void atualizaObservacaoAprovacao(OportunidadeAprovacaoSlickGridKeyTO oportunidadeAprovacao);
	
	void atualizaItems(List<OportunidadeAprovacaoSlickGridKeyTO> lista);
}
