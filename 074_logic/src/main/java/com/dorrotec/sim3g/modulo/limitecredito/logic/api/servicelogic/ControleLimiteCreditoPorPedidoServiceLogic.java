/*
 * Records an order's use of a credit limit. It finds the LimiteCredito aggregate that matches the
 * user, branch, segment, partner, local and limit type, then adds a negative movement for the
 * order value and saves the aggregate. The shorter overloads fill the missing arguments with null
 * and call the nine-argument method. Repository and other failures are wrapped in LogicException,
 * while LimiteCreditoPedidoException passes through unchanged.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.servicelogic;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.limitecredito.api.exception.LimiteCreditoPedidoException;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregate;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito.TipoLimiteCreditoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;

public class ControleLimiteCreditoPorPedidoServiceLogic {
	public static void consomeLimiteCreditoPorPedido(final Identity<UsuarioEntity> aIdUsuario, final Identity<FilialEntity> aIdFilial,
			final Identity<ClienteEntity> aIdParceiro, final Identity<LocalAggregate> aIdLocal, final BigDecimal aValorPedido, final Identity<?> aIdPedido)
			throws LogicException {
		// Passes null for the segment.
		consomeLimiteCreditoPorPedido(aIdUsuario, aIdFilial, null, aIdParceiro, aIdLocal, aValorPedido, aIdPedido);
	}

	public static void consomeLimiteCreditoPorPedido(final Identity<UsuarioEntity> aIdUsuario, final Identity<FilialEntity> aIdFilial,
			final Identity<SegmentoEntity> aIdSegmento, final Identity<ClienteEntity> aIdParceiro, final Identity<LocalAggregate> aIdLocal,
			final BigDecimal aValorPedido, final Identity<?> aIdPedido)
			throws LogicException {
		
			// Passes null for both the logged-in user and the limit type.
			consomeLimiteCreditoPorPedido(aIdUsuario, null, aIdFilial, aIdSegmento, aIdParceiro, aIdLocal, null, aValorPedido, aIdPedido);
	}
	
	public static void consomeLimiteCreditoPorPedido(final Identity<UsuarioEntity> aIdUsuario, final Identity<FilialEntity> aIdFilial,
			final Identity<SegmentoEntity> aIdSegmento, final Identity<ClienteEntity> aIdParceiro, final Identity<LocalAggregate> aIdLocal, final Identity<TipoLimiteCreditoEntity> idTipoLimiteCredito, 
			final BigDecimal aValorPedido, final Identity<?> aIdPedido)
			throws LogicException {
		consomeLimiteCreditoPorPedido(aIdUsuario, null, aIdFilial, aIdSegmento, aIdParceiro, aIdLocal, idTipoLimiteCredito, aValorPedido, aIdPedido);
	}

	public static void consomeLimiteCreditoPorPedido(final Identity<UsuarioEntity> aIdUsuario, final Identity<UsuarioEntity> aIdUsuarioLogado, 
			final Identity<FilialEntity> aIdFilial, final Identity<SegmentoEntity> aIdSegmento,
			final Identity<ClienteEntity> aIdParceiro, final Identity<LocalAggregate> aIdLocal, final Identity<TipoLimiteCreditoEntity> idTipoLimiteCredito, 
			BigDecimal aValorPedido, final Identity<?> aIdPedido) throws LogicException {
		try {
			// A null or unsaved order id makes the method return without recording anything.
			if ((aIdPedido != null) && !aIdPedido.isNew()) {
				LimiteCreditoAggregate limCred = buscaLimiteCreditoPorParametros(aIdUsuario, aIdFilial, aIdSegmento, aIdParceiro, aIdLocal, idTipoLimiteCredito);
				// If no matching limit exists, nothing is recorded and no error is raised.
				if (limCred != null) {
					if (aValorPedido == null) {
						aValorPedido = DecimalUtils.zero();
					}

					// O consumo de limite é registrado como valor negativo.
					if (aValorPedido.compareTo(DecimalUtils.zero()) > 0) {
						aValorPedido = aValorPedido.negate();
					}
					
					// The parameter is read as an int with default 0 and passed as given to
					// adicionaLimiteCreditoMovimento, which decides how to use it.
					int valorParametro = ServiceManager.get(IGetParam.class).getInt("sim3g.limitecredito.finalizarpedidosemsaldo", 0);
					Usuario usuario = null;
					if(aIdUsuarioLogado != null) {
						// The user is loaded only when a logged-in id is given; otherwise null
						// goes to the movement.
						usuario = DAOFactory.getDao(Usuario.class).findByPk(aIdUsuarioLogado.longValue());
					}
					// The order id is passed as its String.valueOf text.
					limCred.adicionaLimiteCreditoMovimento(aValorPedido, String.valueOf(aIdPedido),valorParametro,usuario);
					// Saving comes after the movement is added, so the stored aggregate includes
					// it.
					new LimiteCreditoAggregateRepository().add(limCred);
				}
			}
		} catch (RepositoryException exe) {
			throw new LogicException(exe);
		} catch (LimiteCreditoPedidoException lcpe) {
			// Rethrown as it is so callers see the specific type; placed before the Exception
			// catch, which would otherwise wrap it.
			throw lcpe;
		} catch (Exception e) {
			// Any other failure, including runtime exceptions, is wrapped in LogicException.
			throw new LogicException(e);
		}
	}

	public static LimiteCreditoAggregate buscaLimiteCreditoPorParametros(Identity<UsuarioEntity> aIdUsuario, Identity<FilialEntity> aIdFilial, Identity<ClienteEntity> aIdParceiro,
			Identity<LocalAggregate> aIdLocal) throws LogicException {
		// Passes null for both the segment and the limit type.
		return buscaLimiteCreditoPorParametros(aIdUsuario, aIdFilial, null, aIdParceiro, aIdLocal, null);
	}

	public static LimiteCreditoAggregate buscaLimiteCreditoPorParametros(Identity<UsuarioEntity> aIdUsuario, Identity<FilialEntity> aIdFilial, Identity<SegmentoEntity> aIdSegmento, Identity<ClienteEntity> aIdParceiro,
			Identity<LocalAggregate> aIdLocal) throws LogicException {
		return buscaLimiteCreditoPorParametros(aIdUsuario, aIdFilial, aIdSegmento, aIdParceiro, aIdLocal, null);
	}
	
	public static LimiteCreditoAggregate buscaLimiteCreditoPorParametros(Identity<UsuarioEntity> aIdUsuario, Identity<FilialEntity> aIdFilial, Identity<SegmentoEntity> aIdSegmento, Identity<ClienteEntity> aIdParceiro,
			Identity<LocalAggregate> aIdLocal, Identity<TipoLimiteCreditoEntity> aIdTipoLimiteCredito)
			throws LogicException {
		// Stays null when no limit matches, and null is what the method then returns.
		Identity<LimiteCreditoAggregate> idLimiteCredito = null;
		LimiteCreditoAggregate limCred = null;
		try {
			LimiteCreditoAggregateRepository lcRepository = new LimiteCreditoAggregateRepository();
			// The repository takes the arguments in a different order than this method (parceiro,
			// local, segmento, filial, usuario, tipo), so keep that in mind when changing the
			// call.
			idLimiteCredito = lcRepository.buscaLimiteCredito(aIdParceiro, aIdLocal, aIdSegmento, aIdFilial, aIdUsuario, aIdTipoLimiteCredito);
			if (idLimiteCredito != null) {
				// The full aggregate is loaded only once an id was found.
				limCred = lcRepository.get(idLimiteCredito);
			}
		} catch (RepositoryException exe) {
			throw new LogicException(exe);
		}
		return limCred;

	}
}
