/*
 * Holds one order's situation as a PedidoSituacaoVO and changes it in place by swapping in the VO
 * returned by each change method. createFrom builds the VO from a Pedido entity, combining its
 * flags with repository checks for transmitted, updated and in-transit state. Later changes go
 * through alteraTipoSituacao or alteraSglOrigemPedido, including the change triggered when an
 * approval update arrives. toPedido then writes the current VO back onto a Pedido, using the
 * TipoSituacaoPedido DAO from DAOFactory.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.situacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoSituacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.IPedidoAprovacaoComponentListener;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.util.Date;

import lombok.Getter;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;

public class PedidoSituacaoComponent implements IPedidoAprovacaoComponentListener {

	private final Logger logger = Log.getLogger(PedidoSituacaoComponent.class);
	
	@Getter private PedidoSituacaoVO pedidoSituacaoVO;
	
	public PedidoSituacaoComponent(PedidoSituacaoVO pedidoSituacaoVO) {
		this.pedidoSituacaoVO = pedidoSituacaoVO;
	}
	
	public PedidoSituacaoVO getPedidoSituacaoVO() {
		return pedidoSituacaoVO;
	}

	public void setPedidoSituacaoVO(PedidoSituacaoVO pedidoSituacaoVO) {
		Validate.notNull(pedidoSituacaoVO);
		this.pedidoSituacaoVO = pedidoSituacaoVO;
	}
	
	@Override
	public void aprovacaoAtualizada(PedidoAprovacaoVO pedidoAprovacaoVO) {
		// The approval code is compared with equals on the returned value, so a null code throws
		// NullPointerException; "RP" moves the situation to "PC", and any other code leaves it
		// unchanged.
		if (pedidoAprovacaoVO.getSglTipoSituacaoAprovacao().equals("RP"))
			alteraTipoSituacao("PC");
	}
		
	/**
	 * The order counts as finalized exactly when the current VO reports it is not editable.
	 */
	public boolean isFinalizado() {
		return !pedidoSituacaoVO.isEditavel();
	}
	
	/**
	 * A RepositoryException from the repository check is rethrown unchecked, so callers need no
	 * throws clause.
	 */
	public <T> boolean emTransito(Identity<T> pedido) {
		try {
			return new EntityRepository(Pedido.class).emTransito(pedido);
		} catch (RepositoryException e) {
			throw new RuntimeException(e);
		}
	}
	
	public <W extends IEntity<W>> boolean isFinalizadoTransmitido(Identity<W> pedido) {
		try {
			// The transmitted check runs before isFinalizado is read, so it queries the repository
			// even when the order is not finalized; both must be true.
			boolean isTransmitido = new EntityRepository(Pedido.class).isTransmitido(pedido);
			return isFinalizado() && isTransmitido;
		} catch (RepositoryException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Deprecated
	public void alteraTipoSituacao(String sglTipoSituacao, String obs) {
		alteraTipoSituacao(sglTipoSituacao);
	}
	
	public void alteraTipoSituacao(String sglTipoSituacaoPedido) {
		logger.info("PedidoSituacaoComponent.alteraTipoSituacao: ALTERANDO TIPOSITUACAOPEDIDO DE "
				+ pedidoSituacaoVO.getSglTipoSituacao() + " PARA " + sglTipoSituacaoPedido);
		
		// The VO is replaced by the value alteraTipoSituacao returns, so the date adjustments
		// below operate on the VO that already carries the new code.
		pedidoSituacaoVO = pedidoSituacaoVO.alteraTipoSituacao(sglTipoSituacaoPedido);
		
		// "PP" stamps the finalized date and time; "NF" clears them only if a finalized date
		// exists; any other code leaves them untouched.
		if ("PP".equals(sglTipoSituacaoPedido)) {
			pedidoSituacaoVO = pedidoSituacaoVO.alteraDataEHoraFinalizado();
		} else if ("NF".equals(sglTipoSituacaoPedido) && pedidoSituacaoVO.getDataFinalizado() != null) {
			pedidoSituacaoVO = pedidoSituacaoVO.reverteDataEHoraFinalizado();
		}
	}
	
	public void alteraSglOrigemPedido(String sglOrigemPedido) {
		logger.info("PedidoSituacaoComponent.alterarSglOrigemPedido: ALTERANDO SGLORIGEMPEDIDO DE "
				+ pedidoSituacaoVO.getSglOrigemPedido() + " PARA " + sglOrigemPedido);
		
		pedidoSituacaoVO = pedidoSituacaoVO.alteraSglOrigemPedido(sglOrigemPedido);
	}
	
	public static PedidoSituacaoComponent createNew() {
		return new PedidoSituacaoComponent(PedidoSituacaoVO.createNew());
	}
	
	/**
	 * Returns the same result as createNew; pedido is not read.
	 */
	public static PedidoSituacaoComponent cloneFrom(Pedido pedido) {
		return createNew();
	}
	
	public static PedidoSituacaoComponent createFrom(Pedido pedido) throws WSException {

		Identity<IPedidoAggregate> idPedido = Identity.createFrom(pedido);
		boolean pedidoLido;
		// Only the value 1 maps to true; 0 or any other value gives false, and the same rule
		// applies to the ERP export flag below.
		if (pedido.getIdnPedidoLido() == 1) {
			pedidoLido = true;
		} else {
			pedidoLido = false;
		}
		
		boolean exportadoParaERP;
		if (pedido.getIdnExportadoErp() == 1) {
			exportadoParaERP = true;
		} else {
			exportadoParaERP = false;
		}
		
		Date dataFinalizado = null;
		String horaFinalizado = null;
		// Each check creates its own EntityRepository for Pedido and queries it with the same
		// identity.
		boolean isTransmitido = new EntityRepository(Pedido.class).isTransmitido(idPedido);
		boolean isAtualizado = new EntityRepository(Pedido.class).isAtualizado(idPedido);
		boolean emTransito = new EntityRepository(Pedido.class).emTransito(idPedido);
		String sglTipoSituacao = pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido();
		// Pedido nao transmitido (ou atualizado apos a transmissao) volta a situacao NF sem data de finalizacao
		if (isTransmitido && !isAtualizado) {
			dataFinalizado = pedido.getDataFinalizado();
			horaFinalizado = pedido.getHoraFinalizado();
		} else if (!sglTipoSituacao.equals("NF")) {
			sglTipoSituacao = "NF";
		} else {
			dataFinalizado = pedido.getDataFinalizado();
			horaFinalizado = pedido.getHoraFinalizado();
		}

		PedidoSituacaoVO pedidoSituacaoVO = new PedidoSituacaoVO(pedidoLido, exportadoParaERP, isTransmitido,
		                                   pedido.getDataSituacao(), sglTipoSituacao,
				                           dataFinalizado, horaFinalizado,
		                                   pedido.getSglOrigemPedido(), emTransito);

		return new PedidoSituacaoComponent(pedidoSituacaoVO);
	}

	public void toPedido(Pedido pedido) throws DAOException, LogicException	{
		
		// A null VO makes this a no-op, leaving pedido unchanged and no DAO looked up.
		if(pedidoSituacaoVO != null) {
			ITipoSituacaoPedidoDAO tspDAO = (ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class);
			pedidoSituacaoVO.toPedido(pedido, tspDAO);
		}
	}
}
