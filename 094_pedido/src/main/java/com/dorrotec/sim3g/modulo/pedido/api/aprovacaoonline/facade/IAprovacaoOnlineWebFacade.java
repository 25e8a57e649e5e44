/*
 * Declares the server-side approval operations: list and fetch approvals, change an approval's
 * situation from an AprovacaoOnlineDadosTO, load the filter combo lists, read the observation
 * history and count pending approvals. Only the list and count methods take the user id as an
 * argument.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade;

import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public interface IAprovacaoOnlineWebFacade {

	List<AprovacaoOnlineTO> getPedidoAprovacaoList(Long idUsuario, Long idCliente, AprovacaoOnlineFiltroTO aprovacaoOnlineFiltroTO) throws Exception;

	AprovacaoOnlineTO getPedidoAprovacao(long idPedidoAprovacao) throws Exception;

	/**
	 * Takes every input, including the user id, inside the data object rather than as separate
	 * arguments.
	 */
	AprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(AprovacaoOnlineDadosTO aprovacaoOnlineDadosTO) throws Exception;

	AprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO() throws WSException;

	List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws Exception;

	int buscarQuantidadeAprovacoesPendentes(Long idUsuario) throws WSException;

}
