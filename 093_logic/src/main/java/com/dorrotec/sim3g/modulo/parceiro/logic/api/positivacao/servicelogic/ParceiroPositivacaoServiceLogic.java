/*
 * Keeps ParceiroPositivacao records, one per cliente, local and usuario, in step with the
 * customer's latest pedido and atendimento. Each public service method casts the untyped
 * identities and reads a boolean config flag through IGetParam, defaulting to false; only when the
 * flag is true does it call a private static helper. The update helpers look up the matching
 * record through ParceiroPositivacaoQueryBuilder, change it or create it with
 * ParceiroPositivacaoEntityFactory, and hand it to the repository's add(). The removal helper
 * instead loads every match and moves records to one of the two most recent valid pedidos.
 * Repository failures surface as WSException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.servicelogic;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IAtualizarParceiroPositivacaoService;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.model.ParceiroPositivacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.model.ParceiroPositivacaoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.model.ParceiroPositivacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.query.ParceiroPositivacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParceiroPositivacaoServiceLogic implements IAtualizarParceiroPositivacaoService {

	@SuppressWarnings("unchecked")
	@Override
	public void atualizarParceiroPositivacaoPorPedido(Identity<?> cliente, Identity<?> local, Identity<?> pedido, Identity<?> usuario, Date dataUltimoPedido) throws WSException {
		
		// The casts are unchecked under erasure, so nothing here verifies the identity types; a
		// mismatch shows up only where the values are used. pedido is passed on untyped.
		Identity<ClienteEntity> idCliente = (Identity<ClienteEntity> ) cliente;
		Identity<LocalAggregate> idLocal  = (Identity<LocalAggregate> ) local;
		Identity<UsuarioEntity> idUsuario = (Identity<UsuarioEntity> ) usuario;
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		// When the parameter is absent, the default false applies and the call does nothing.
		boolean idnAtualizarPorPedido = getParam.getBoolean(ConfigParametros.SIM3G_CLIENTE_POSITIVACAO_IDNATUALIZAPORPEDIDO, false);

		if (idnAtualizarPorPedido) {
			
			atualizarParceiroPositivacaoPedido(idCliente, idLocal, pedido, idUsuario, dataUltimoPedido);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void atualizarParceiroPositivacaoPorAtendimento(Identity<?> cliente, Identity<?> local, Identity<?> atendimento, Identity<?> usuario, Date dataUltimoAtendimento) throws WSException {
		
		Identity<ClienteEntity> idCliente = (Identity<ClienteEntity> ) cliente;
		Identity<LocalAggregate> idLocal = (Identity<LocalAggregate> ) local;
		Identity<UsuarioEntity> idUsuario = (Identity<UsuarioEntity> ) usuario;
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		boolean idnAtualizarPorAtendimento = getParam.getBoolean(ConfigParametros.SIM3G_CLIENTE_POSITIVACAO_IDNATUALIZAPORATENDIMENTO, false);
		
		if (idnAtualizarPorAtendimento) {

			atualizarParceiroPositivacaoAtendimento(idCliente, idLocal, atendimento, idUsuario, dataUltimoAtendimento);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void removerParceiroPositivacao(Identity<?> cliente, Identity<?> local, Identity<?> usuario) throws WSException {

		Identity<ClienteEntity> idCliente = (Identity<ClienteEntity> ) cliente;
		Identity<LocalAggregate> idLocal = (Identity<LocalAggregate> ) local;
		Identity<UsuarioEntity> idUsuario = (Identity<UsuarioEntity> ) usuario;
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		// Removal is governed by the same pedido flag as atualizarParceiroPositivacaoPorPedido, so
		// turning that flag off disables both.
		boolean idnAtualizarPorPedido = getParam.getBoolean(ConfigParametros.SIM3G_CLIENTE_POSITIVACAO_IDNATUALIZAPORPEDIDO, false);
		
		if (idnAtualizarPorPedido) {

			removerParceiroPositivacaoPorPedido(idCliente, idLocal, idUsuario);
		}
	}
	
	/**
	 * Atualiza ParceiroPositivacao por Atendimento.
	 * 
	 * @param cliente
	 * @param local
	 * @param atendimento
	 * @param usuario
	 * @param dataUltimoAtendimento
	 * 
	 * @throws WSException
	 */
	private static void atualizarParceiroPositivacaoAtendimento(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local, Identity<?> atendimento, Identity<UsuarioEntity> usuario, Date dataUltimoAtendimento) throws WSException {
		
		try {
			ParceiroPositivacaoEntityRepository ppeRepository = new ParceiroPositivacaoEntityRepository();
			// A null result means no record exists yet for this cliente, local and usuario, and a
			// new one is built.
			ParceiroPositivacaoEntity parceiroPositivacaoEntity = buscarParceiroPositivacao(cliente, local, usuario);
			
			if (parceiroPositivacaoEntity != null) {

				parceiroPositivacaoEntity.alterarAtendimento(atendimento, dataUltimoAtendimento);
			}
			else {

				// A new record gets only the atendimento and its date; pedido and dataUltimoPedido
				// are passed as null.
				parceiroPositivacaoEntity = new ParceiroPositivacaoEntityFactory().createNew(cliente, local, null, atendimento, usuario, null, dataUltimoAtendimento);
			}
			
			// add() is the only persisting call and runs on both branches, so the change made by
			// alterarAtendimento is stored here as well.
			ppeRepository.add(parceiroPositivacaoEntity);
		} 
		catch (RepositoryException e) {

			throw new WSException(e);
		}
	}

	/**
	 * Atualiza ParceiroPositivacao por Pedido.
	 * 
	 * @param cliente
	 * @param local
	 * @param pedido
	 * @param usuario
	 * @param dataUltimoPedido
	 * 
	 * @throws WSException
	 */
	private static void atualizarParceiroPositivacaoPedido(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local, Identity<?> pedido, Identity<UsuarioEntity> usuario, Date dataUltimoPedido) throws WSException {
		
		try {
			ParceiroPositivacaoEntityRepository ppeRepository = new ParceiroPositivacaoEntityRepository();
			ParceiroPositivacaoEntity parceiroPositivacaoEntity = buscarParceiroPositivacao(cliente, local, usuario);
			
			if (parceiroPositivacaoEntity != null) {
				
				parceiroPositivacaoEntity.alterarPedido(pedido, dataUltimoPedido);
			}
			else {
				
				// Mirror of the atendimento case: a new record gets null for atendimento and its
				// date.
				parceiroPositivacaoEntity = new ParceiroPositivacaoEntityFactory().createNew(cliente, local, pedido, null, usuario, dataUltimoPedido, null);
			}

			ppeRepository.add(parceiroPositivacaoEntity);
		} 
		catch (RepositoryException e) {
			
			throw new WSException(e);
		}
	}
	
	/**
	 * Remove ParceiroPositivacao por pedido.
	 * 
	 * @param cliente
	 * @param local
	 * @param usuario
	 * 
	 * @throws WSException
	 */
	private static void removerParceiroPositivacaoPorPedido(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local, Identity<UsuarioEntity> usuario) throws WSException {

		List<ParceiroPositivacaoEntity> parceiroPositivacaoLista = buscarParceiroPositivacaoLista(cliente, local, usuario);
		
		try {
			
			if ((parceiroPositivacaoLista != null) && (parceiroPositivacaoLista.size() > 0)) {
				
				boolean stop = false;
				
				// Asks for at most two recent valid pedidos of the cliente at the local; usuario
				// is not part of this lookup.
				Map<Identity<?>, Date> ultimosPedidos = buscarUltimosPedidos(cliente, local, 2);
				
				// Validar novamente a lista de ultimos 2, e adiocionar ParceiroPositivacaoEntity...
				if ((ultimosPedidos != null) && (ultimosPedidos.size() > 0)) {
					
					ParceiroPositivacaoEntityRepository ppeRepository = new ParceiroPositivacaoEntityRepository();

					// Each pedido entry is checked against the records in list order. A record
					// already on that pedido is set to null only when it is the sole recent
					// pedido. A record on another pedido, or on none while two exist, is moved to
					// this pedido, and the whole search stops. Example: with entries {P1}, a
					// record on P1 gets alterarPedido(null, null); with entries {P1, P2}, a record
					// on P1 ends on P2 in either iteration order.
					for (Map.Entry<Identity<?>, Date> entry : ultimosPedidos.entrySet()) {
						
						Identity<?> pedido = entry.getKey();
						Date dataUltimoPedido = entry.getValue();
						
						for (ParceiroPositivacaoEntity pp : parceiroPositivacaoLista) {
							
							if (pp.getPedido() != null) {
							
								if (pp.getPedido().equals(pedido)) {
		
									if ((pp.getPedido().equals(pedido)) && (ultimosPedidos.size() == 1)) {
										
										pp.alterarPedido(null, null);
										
										ppeRepository.add(pp);
									}
								}
								else {
									
									pp.alterarPedido(pedido, dataUltimoPedido);
									
									ppeRepository.add(pp);
									
									// stop ends both loops, so records after the first moved one
									// are left unchanged.
									stop = true;
									break;
								}
							}
							else {
								
								// With at most one recent pedido, a record without a pedido still
								// gets alterarPedido(null, null) and is saved.
								if (ultimosPedidos.size() <= 1) {
									
									pp.alterarPedido(null, null);
									
									ppeRepository.add(pp);
								}
								else {
									
									pp.alterarPedido(pedido, dataUltimoPedido);
									
									ppeRepository.add(pp);
									
									stop = true;
									break;
								}
							}
						}
						
						if (stop) {
							
							break;
						}
					}
				}
			}
		}
		catch (RepositoryException e) {
			
			throw new WSException(e);
		}
	}
	
	/**
	 * Returns the first record matching cliente, local and usuario, reloaded by id through the
	 * repository, or null when nothing matches. A null or new cliente is skipped by parceiro(), so
	 * the match then uses only local and usuario, and both of those must be non-null.
	 */
	private static ParceiroPositivacaoEntity buscarParceiroPositivacao(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local, Identity<UsuarioEntity> usuario) throws WSException {

		ParceiroPositivacaoEntity retorno = null;
		
		Identity<ParceiroPositivacaoEntity> idParceiroPositivacao = null;
		List<ParceiroPositivacaoEntity> entityList = new ArrayList<ParceiroPositivacaoEntity>(0);
		
		try {
			ParceiroPositivacaoEntityRepository ppeRepository = new ParceiroPositivacaoEntityRepository();
			ParceiroPositivacaoQueryBuilder query = ParceiroPositivacaoQueryBuilder.and();
			
			query.parceiro(cliente);
			query.local(local);
			query.usuario(usuario);
			
			entityList = ppeRepository.getEntityList(query);
			
			if ((entityList != null) && (entityList.size() > 0)) {
			
				// If several records match, only the first one's id is used.
				idParceiroPositivacao = entityList.get(0).getId();
			}
			
			if ((idParceiroPositivacao != null) && (!idParceiroPositivacao.isNew())) {

				retorno = ppeRepository.get(idParceiroPositivacao);
			}
		}
		catch (RepositoryException e) {
			
			throw new WSException();
		}
		
		return retorno;
	}
	
	private static List<ParceiroPositivacaoEntity> buscarParceiroPositivacaoLista(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local, Identity<UsuarioEntity> usuario) throws WSException {
		
		// Returns an empty list, not null, when nothing matches; the filters are the same as in
		// buscarParceiroPositivacao.
		List<ParceiroPositivacaoEntity> retorno = new ArrayList<ParceiroPositivacaoEntity>(0);
		
		List<ParceiroPositivacaoEntity> entityList = new ArrayList<ParceiroPositivacaoEntity>(0);
		
		try {
			ParceiroPositivacaoEntityRepository ppeRepository = new ParceiroPositivacaoEntityRepository();
			ParceiroPositivacaoQueryBuilder query = ParceiroPositivacaoQueryBuilder.and();
			
			query.parceiro(cliente);
			query.local(local);
			query.usuario(usuario);
			
			entityList = ppeRepository.getEntityList(query);
			
			if ((entityList != null) && (entityList.size() > 0)) {
			
				retorno = entityList;
			}
		}
		catch (RepositoryException e) {
			
			throw new WSException();
		}
		
		return retorno;
	}
	
	private static Map<Identity<?>, Date> buscarUltimosPedidos(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local, int quantidadeRegistros) throws WSException {

		Map<Identity<?>, Date> retorno = new HashMap<Identity<?>, Date>(0);
		
		try {
			
			// Without a persisted cliente and local, the repository is not queried and the empty
			// map is returned, which makes the removal do nothing.
			if (cliente != null && !cliente.isNew() && local != null && !local.isNew()) {
				
				ParceiroPositivacaoEntityRepository ppeRepository = new ParceiroPositivacaoEntityRepository();
				
				retorno = ppeRepository.buscarUltimosPedidosValidos(cliente, local, quantidadeRegistros);
			}
		} 
		catch (RepositoryException e) {
			
			throw new WSException(e);
		}
		
		return retorno;		
	}

}
