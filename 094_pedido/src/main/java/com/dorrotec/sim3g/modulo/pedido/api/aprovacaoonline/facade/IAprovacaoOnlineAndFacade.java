package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade;

import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.List;

/**
 * Instances come from IAprovacaoOnlineAndFacadeFactory.createNew, which takes the user id and an
 * optional client id.
 */
public interface IAprovacaoOnlineAndFacade {

	/**
	 * Busca aprovações obedecendo a permissão de visualização
	 * 
	 * @param aprovacaoOnlineFiltroTO
	 * @throws Exception
	 */
	List<AprovacaoOnlineTO> getPedidoAprovacaoList(AprovacaoOnlineFiltroTO aprovacaoOnlineFiltroTO) throws Exception;

	/**
	 * Busca aprovação pelo id.
	 * 
	 * @param idPedidoAprovacao
	 * @throws Exception
	 */
	AprovacaoOnlineTO getPedidoAprovacao(long idPedidoAprovacao) throws Exception;

	/**
	 * Altera a situação da aprovação pela chave
	 * 
	 * @param sglTipo
	 * @param sglOrigemAprovacao
	 * @param sglTipoSituacaoAprovacao
	 * @param chaveAprovacao
	 * @throws Exception
	 */
	AprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(String sglTipo, String sglOrigemAprovacao, String sglTipoSituacaoAprovacao, String chaveAprovacao) throws Exception;

	/**
	 * Lista de observacôes que este usuário consegue ver das aprovacôes deste PedidoAprovacao.
	 * 
	 * @param idPedidoAprovacao
	 * @throws Exception
	 */
	List<ObservacaoAprovacaoTO> buscarAprovacaoHistoricoList(long idPedidoAprovacao) throws Exception;

	/**
	 * Indica se deve abrir uma janela para obter a observação do usuário antes de submeter a ação
	 */
	boolean isRequerObservacaoAprovacao();

	/**
	 * The buscar methods return ComboTO options for the filter fields. getAprovacaoOnlineFiltroTO
	 * returns an AprovacaoOnlineDadosIniciaisFiltroTO, which holds lists of the same kind.
	 */
	List<ComboTO> buscarTipoAprovacaoList() throws WSException;

	List<ComboTO> buscarClienteList() throws WSException;

	List<ComboTO> buscarSituacaoList() throws WSException;

	List<ComboTO> buscarProfissional() throws WSException;

	/**
	 * Unlike the buscar methods, this is declared to throw any Exception rather than only
	 * WSException.
	 */
	AprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO() throws Exception;

	/**
	 * Faz o download do PDF de um pedido ou cotação específica
	 * 
	 * @param tipo
	 * @param numeroDocumento
	 */
	File downloadPDF(String tipo, String numeroDocumento);

	/**
	 * Retorna se o Pedido informado pode ser aprovado online
	 * 
	 * @param numeroPedido
	 * @throws WSException
	 */
	boolean verificaPedidoExiste(String numeroPedido) throws WSException;

	/**
	 * Retorna se a Cotação informada pode ser aprovada online
	 * 
	 * @param numeroCotacao
	 * @throws WSException
	 */
	boolean verificaCotacaoExiste(String numeroCotacao) throws WSException;
}
