/*
 * Grid listener for CdaConsultaAprovacaoTO rows. It adds hooks to replace the whole item list and
 * to refresh an observation, given either a row TO or a standalone CdaObservacaoAprovacaoTO.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade;

import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaConsultaAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface ICdaConsultaAprovacaoListener extends ISlickGridListener<CdaConsultaAprovacaoTO>{
	public void atualizaItems( List<CdaConsultaAprovacaoTO> itemList );
	public void atualizaObservacaoAprovacao( CdaConsultaAprovacaoTO item );
	public void atualizaObservacaoAprovacao( CdaObservacaoAprovacaoTO obsAprovacao );
}
