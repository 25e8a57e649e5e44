/*
 * Static lookups for order configuration: each method takes an Identity for a location, partner,
 * user or configuration record and returns either a related Identity, a loaded entity or a set of
 * codes. Each method builds its own query with a QueryBuilder or a module-specific builder and
 * reads a single row or a list. There is no shared state, so the methods can be called in any
 * order. Caught exceptions are rethrown as the unchecked WSRuntimeException. Identities that
 * ModelUtil reports as empty or new usually short-circuit to null, or to an empty set, without
 * querying.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoParcela;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.localtipolocal.LocalTipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.query.TipoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.query.IndexadorQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.query.RegiaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas.CompValidacaoValorQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static methods and no fields, so callers use it without an instance.
 */
public class PedidoConfigRepository {
	
	/**
	 * Buscar o ID da tipologia do Local de Tipo Cliente
	 * @param idLocal
	 */
	public static Identity<TipologiaEntity> buscarIdTipologia(Identity<?> idLocal) {
		// Stays null when the location identity is empty or new, and that null is what the method
		// returns.
		Identity<TipologiaEntity> idTipologia = null;
		try {
			if (ModelUtil.isNotEmptyAndNotNew(idLocal)) {
				
				// Builds a subquery over the location-to-tipologia link that projects only the
				// tipologia of the given location, so the outer query can filter with IN instead
				// of a join.
				QueryBuilder<IQueryBuilder> ltPers = new QueryBuilder(LocalTipologia.class);
				ltPers.addProjection("tipologia");
				ltPers.field("local.idLocal", idLocal.longValue());
				
				// Loads the Tipologia whose id is in the subquery result; getUniqueResult expects
				// a single match, so a location linked to several tipologias is not resolved to
				// one here.
				Tipologia t = (Tipologia) TipologiaQueryBuilder.and()
					.in("idTipologia", ltPers)
					.getUniqueResult(false, true, false);
				
				idTipologia = Identity.createFrom(t);
			}
			
			return idTipologia;
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Buscar o ID da regiao do Local de Tipo Parceiro
	 * @param idLocal
	 */
	public static Identity<RegiaoEntity> buscarIdRegiao(Identity<?> idLocal) {
		Identity<RegiaoEntity> idRegiao = null;
		try {
			if (ModelUtil.isNotEmptyAndNotNew(idLocal)) {
				// Same subquery pattern as the tipologia lookup, but over the location-to-regiao
				// link, projecting regiao.
				QueryBuilder<IQueryBuilder> ltPers = new QueryBuilder(LocalRegiao.class);
				ltPers.addProjection("regiao");
				ltPers.field("local.idLocal", idLocal.longValue());
				
				Regiao r = (Regiao) RegiaoQueryBuilder.and()
					.in("idRegiao", ltPers)
					.getUniqueResult(false, true, false);
				
				idRegiao = Identity.createFrom(r);
			}

			return idRegiao;
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}	
	}
	
	/**
	 * Buscar o ID do segmento do Local de Tipo Parceiro
	 * @param idLocal
	 */
	public static Identity<SegmentoEntity> buscarIdSegmento(Identity<?> idLocal) {
		Identity<SegmentoEntity> idSegmento = null;
		try {
			if (ModelUtil.isNotEmptyAndNotNew(idLocal)) {
				// Reads the segmento from the location-to-tipologia link rather than from a
				// separate location-segment link, so the segment returned is the one stored on
				// that link row.
				QueryBuilder<IQueryBuilder> ltPers = new QueryBuilder(LocalTipologia.class);
				ltPers.addProjection("segmento");
				ltPers.field("local.idLocal", idLocal.longValue());
				
				Segmento s = (Segmento) SegmentoQueryBuilder.and()
					.in("idSegmento", ltPers)
					.getUniqueResult(false, true, false);
				
				idSegmento = Identity.createFrom(s);
			}
			return idSegmento;
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	

	/**
	 * Buscar id da cidade do local
	 * @param idLocal
	 * @return Identity<CidadeEntity>
	 */
	public static Identity<CidadeEntity> buscarIdCidade(Identity<?> idLocal){
		Identity<CidadeEntity> idCidade = null;
		try {
			if (ModelUtil.isNotEmptyAndNotNew(idLocal)) {
				// Loads the whole Local by its id, then takes only its cidade reference.
				LocalQueryBuilder query = LocalQueryBuilder.and();
				query.field("idLocal", idLocal.longValue());
				
				Local local = (Local) query.getUniqueResult(false, true, false);
				
				// A missing Local leaves idCidade null, so callers get null both for an empty
				// identity and for an id with no row.
				if(local != null){
					idCidade = Identity.createFrom(local.getCidade());				
				}
			}				
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
		return idCidade;
	}
	
	/**
	 * Returns the Identity of the federative unit tied to a location, or null when the identity is
	 * empty or new or no unit matches; the link between location and unit is left to the builder's
	 * local filter.
	 */
	public static Identity<UnidadeFederativaEntity> buscarIdUnidadeFederativa(Identity<?> idLocal){
		Identity<UnidadeFederativaEntity> idUnidadeFederativa = null;
		try {
			if (ModelUtil.isNotEmptyAndNotNew(idLocal)) {
				UnidadeFederativa unidadeFederativa = (UnidadeFederativa) UnidadeFederativaQueryBuilder.and()
					.local(idLocal).getUniqueResult(false, true, false);
				
				if(unidadeFederativa != null){
					idUnidadeFederativa = Identity.createFrom(unidadeFederativa);				
				}
			}					
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
		return idUnidadeFederativa;
	}	
	
	/**
	 * Busca os TipoLocal do Cliente
	 * @param idLocal
	 */
	public static Set<String> buscarTipoLocalSet(Identity<?> idLocal) {
		try {
			// Created before the emptiness check so that an empty or new identity yields an empty
			// set rather than null.
			Set<String> retorno = new HashSet<String>();
			
			if(ModelUtil.isNotEmptyAndNotNew(idLocal)){
				// The link query restricted to the location is passed to the TipoLocal builder,
				// which selects the types reached through those link rows.
				LocalTipoLocalQueryBuilder localTipoLocal = new LocalTipoLocalQueryBuilder();
				localTipoLocal.field("local.idLocal", idLocal.longValue());
				
				TipoLocalQueryBuilder builder = TipoLocalQueryBuilder.and();
				builder.localTipoLocal(localTipoLocal);
				
				List<TipoLocal> lista = builder.getLista();
				
				// Only the sigla of each type is kept; because the result is a HashSet, repeated
				// siglas collapse into one and the order is not preserved.
				for (TipoLocal tipoLocal : lista) {
					String sglTipoLocal = tipoLocal.getSglTipoLocal();
					retorno.add(sglTipoLocal);
				}
			}
			
			return retorno;
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}

	/**
	 * Recupera a identidade da classificacao do Cliente
	 * @param idCliente
	 * @return Identity<ClassificacaoClienteEntity>
	 */
	public static Identity<ClassificacaoClienteEntity> buscarIdClassificacaoParceiro(Identity<?> idCliente) {
		Identity<ClassificacaoClienteEntity> idClassificacaoParceiro = null;
		try {
			if (ModelUtil.isNotEmptyAndNotNew(idCliente)) {
				// Loads the Parceiro row itself and returns the Identity of its classification, or
				// null when no partner has that id.
				QueryBuilder<IQueryBuilder> query = new QueryBuilder(Parceiro.class);
				query.field("idParceiro", Long.valueOf(idCliente.longValue()));
				
				Parceiro parceiro = (Parceiro) query.getUniqueResult(true, true, false);
				
				if (parceiro != null){
					idClassificacaoParceiro = Identity.createFrom(parceiro.getClassificacaoParceiro());
				}
			}
			return idClassificacaoParceiro;
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}	
	
	/**
	 * Buscar o grupo de parceiro do parceiro
	 * @param idCliente
	 */
	public static Identity<GrupoParceiroEntity> buscarIdGrupoParceiro(Identity<?> idCliente){
		Identity<GrupoParceiroEntity> idGrupoParceiro = null;
		try {
			if (ModelUtil.isNotEmptyAndNotNew(idCliente)) {
				// Reads the partner-to-group link; a partner is expected to have one link row
				// here, since a unique result is requested.
				QueryBuilder<IQueryBuilder> query = new QueryBuilder(ParceiroGrupoParceiro.class);
				query.field("parceiro.idParceiro", Long.valueOf(idCliente.longValue()));
				
				ParceiroGrupoParceiro parceiroGrupoParceiro = (ParceiroGrupoParceiro) query.getUniqueResult(false, true, false);
				
				if(parceiroGrupoParceiro != null) {
					idGrupoParceiro = Identity.createFrom(parceiroGrupoParceiro.getGrupoParceiro());
				}
			}
			
			return idGrupoParceiro;
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Buscar o grupo de usuario do usuario
	 * @param idCliente
	 */
	public static <T> Identity<T> buscarIdGrupoUsuario(Identity<UsuarioEntity> idCliente){
		// The type parameter T is chosen by the caller's assignment, so the returned Identity is
		// typed to whatever group entity the caller expects.
		Identity<T> idGrupoUsuario = null;
		try {
			if (ModelUtil.isNotEmptyAndNotNew(idCliente)) {
				// Reads the user-to-group link for the user id and returns the Identity of its
				// group, or null when the user has no link row.
				QueryBuilder<IQueryBuilder> query = new QueryBuilder(UsuarioGrupoUsuario.class);
				query.field("usuario.idUsuario", Long.valueOf(idCliente.longValue()));
				
				UsuarioGrupoUsuario usuarioGrupoUsuario = (UsuarioGrupoUsuario) query.getUniqueResult(false, true, false);
				
				if(usuarioGrupoUsuario != null) {
					idGrupoUsuario = Identity.createFrom(usuarioGrupoUsuario.getGrupoUsuario());
				}
			}
			
			return idGrupoUsuario;
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Returns every installment configuration row of a payment condition, or null when
	 * ModelUtil.isEmptyAndIsNew reports the identity as empty and new.
	 */
	public static List<CondicaoPagtoParcela> buscarConfigParcelasCondicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) {
		try {
			List<CondicaoPagtoParcela> list = null;
			if (ModelUtil.isEmptyAndIsNew(idCondicaoPagamento))
				return null;
			
			QueryBuilder<IQueryBuilder> query = new QueryBuilder(CondicaoPagtoParcela.class);
			query.field("condicaoPagamento.idCondicaoPagamento", Long.valueOf(idCondicaoPagamento.longValue()));
			
			list = query.getLista();
			
			return list;
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	public static <T> TipoParceiro buscarTipoParceiro(Identity<T> idParceiro){
		try {
			// No emptiness check is made before querying; the partner identity goes straight to
			// the builder's idParceiro filter, and only DAOException is caught.
			TipoParceiroQueryBuilder query = TipoParceiroQueryBuilder.and();
			query.idParceiro(idParceiro);
			
			return (TipoParceiro) query.getUniqueResult(false, true, false);
		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Loads the full Segmento by id, returning null when the identity is empty and new.
	 */
	public static Segmento buscarSegmento(Identity<SegmentoEntity> id){
		try {
			if(ModelUtil.isEmptyAndIsNew(id))
				return null;
			SegmentoQueryBuilder query = SegmentoQueryBuilder.and();
			query.segmento(id);
			
			return (Segmento) query.getUniqueResult(true, true, true);
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	public static <T> Local buscarLocal(Identity<T> id){
		try {
			if(ModelUtil.isEmptyAndIsNew(id))
				return null;
			LocalQueryBuilder query = LocalQueryBuilder.and();
			// The id is passed as a primitive long through longValue, so the identity must be
			// non-null past the emptiness check.
			query.local(id.longValue());
			return (Local) query.getUniqueResult(true, true, true);
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}

	/**
	 * Loads the full payment condition; the fully loaded entity is returned, unlike the
	 * Identity-returning lookups above.
	 */
	public static CondicaoPagamento buscarCondicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPagamento){
		try {
			if(ModelUtil.isEmptyAndIsNew(idCondicaoPagamento))
				return null;
			CondicaoPagamentoQueryBuilder query = CondicaoPagamentoQueryBuilder.and();
			query.condicaoPagamento(idCondicaoPagamento);
			
			return (CondicaoPagamento) query.getUniqueResult(true, true, true);
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Loads the full price table by id, or returns null for an empty, new identity.
	 */
	public static TabelaPreco buscarTabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco){
		try {
			if(ModelUtil.isEmptyAndIsNew(idTabelaPreco))
				return null;
			TabelaPrecoQueryBuilder query = TabelaPrecoQueryBuilder.and();
			query.tabelaPreco(idTabelaPreco);
			
			return (TabelaPreco) query.getUniqueResult(true, true, true);
		} catch(Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Loads the full charge type by id, or returns null for an empty, new identity.
	 */
	public static TipoCobranca buscarTipoCobranca(Identity<TipoCobrancaEntity> idTipoCobranca){
		try {
			if(ModelUtil.isEmptyAndIsNew(idTipoCobranca))
				return null;
			TipoCobrancaQueryBuilder query = TipoCobrancaQueryBuilder.and();
			query.tipoCobranca(idTipoCobranca);
			
			return (TipoCobranca) query.getUniqueResult(true, true, true);
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	public static TipoPedido buscarTipoPedido(Identity<TipoPedidoEntity> idTipoPedido){
		try {
			// somenteAtivos restricts the match to active order types, so an inactive type yields
			// no result even when the id exists.
			return ModelUtil.isEmptyAndIsNew(idTipoPedido)? null: (TipoPedido)TipoPedidoQueryBuilder.and().tipoPedido(idTipoPedido).somenteAtivos().getUniqueResult(false, true, false);
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	public static TipoFrete buscarTipoFrete(Identity<TipoFreteEntity> idTipoFrete){
		try {
			
			// Filters on idTipoFrete with a boxed Long; no active-only restriction is applied
			// here, unlike the order-type and stock-type lookups.
			return ModelUtil.isEmptyAndIsNew(idTipoFrete)? null:(TipoFrete)TipoFreteQueryBuilder.and()
					 .field("idTipoFrete", Long.valueOf(idTipoFrete.longValue())).getUniqueResult(false, true, false);
		
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}

	public static PerfilAcesso buscarPerfilAcesso(Identity<UsuarioEntity> idUsuario){
		try {
			// No emptiness guard: the user identity goes directly to the builder's usuario filter
			// to fetch that user's access profile.
			return (PerfilAcesso) new PerfilAcessoQueryBuilder().usuario(idUsuario).getUniqueResult(false, true, false);
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}		
	}
	
	public static <T> Parceiro buscarParceiro(Identity<T> id){
		try {
			// Only WSException is caught, so other exception types thrown by the query propagate
			// unwrapped.
			return ModelUtil.isEmptyAndIsNew(id)?  null:(Parceiro)ParceiroQueryBuilder.and().field("idParceiro", Long.valueOf(id.longValue())).getUniqueResult(false, true, false);
		} catch (WSException e) {
			throw new WSRuntimeException(e);
		}		
	}
	
	public static Tipologia buscarTipologia(Identity<TipologiaEntity> id){
		try {
			// Loads the Tipologia entity by id, or returns null for an empty, new identity; same
			// wrapping rule as the partner lookup.
			return ModelUtil.isEmptyAndIsNew(id)? null:(Tipologia)TipologiaQueryBuilder.and().field("idTipologia", Long.valueOf(id.longValue())).getUniqueResult(false, true, false);
		} catch (WSException e) {
			throw new WSRuntimeException(e);
		}		
	}
	
	public static Usuario buscarUsuario(Identity<UsuarioEntity> id){
		try {
			// Loads the Usuario entity by id, or returns null for an empty, new identity.
			return ModelUtil.isEmptyAndIsNew(id)? null:(Usuario)UsuarioQueryBuilder.and().field("idUsuario", Long.valueOf(id.longValue())).getUniqueResult(false, true, false);
		} catch (WSException e) {
			throw new WSRuntimeException(e);
		}		
	}
	
	public static TipoEstoque buscarTipoEstoque(Identity<TipoEstoqueEntity> idTipoEstoque){
		try {
			// Uses a generic QueryBuilder on TipoEstoque with somenteAtivos, so only an active
			// stock type is returned.
			return ModelUtil.isEmptyAndIsNew(idTipoEstoque)? null:(TipoEstoque)new QueryBuilder(TipoEstoque.class)
					.field("idTipoEstoque", Long.valueOf(idTipoEstoque.longValue())).somenteAtivos().getUniqueResult(false, true, false);
		}catch(Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	
	public static <T> Indexador buscarMoeda(Identity<T> id){
		try {
			// Loads the Indexador for the given id; the identity type is left generic, so any
			// Identity can be passed.
			return ModelUtil.isEmptyAndIsNew(id)? null:(Indexador)IndexadorQueryBuilder.and().field("idIndexador", Long.valueOf(id.longValue())).getUniqueResult(false, true, false);
		}catch(Exception e) {
			throw new WSRuntimeException(e);
		}
	}

	/**
	 * Retorna a data atual somada ao valor configurado no componente de validacao
	 * @param nomeEntidade
	 * @param sglComponenteValidacao
	 * @return data calculada, ou null se nao houver configuracao
	 */
	public static Date getDataValidacaoValor(String nomeEntidade, String sglComponenteValidacao) {
		// Used as the amount when the configuration exists but its valor is null, so the date
		// passed to DateUtil.add is shifted by zero.
		final int valorPadrao = 0;
		
		CompValidacaoValor compValidacaoValor = null;
		
		try{
			// Finds the validation setting by entity name and component sigla; only this lookup is
			// inside the try, so errors after it are not wrapped.
			compValidacaoValor = (CompValidacaoValor)CompValidacaoValorQueryBuilder.and()
					.nomeEntidade(nomeEntidade)
					.sglComponenteValidacao(sglComponenteValidacao)
					.getUniqueResult(false, true, false);
			
		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}
		
		// With no setting the method returns null; with a setting whose valor is 5, the current
		// date from DateUtil.newDate is passed to DateUtil.add with 5, and the unit of the shift
		// is whatever DateUtil.add applies.
		if(compValidacaoValor != null) {
			return DateUtil.add(DateUtil.newDate(), compValidacaoValor.getValor() != null ? Integer.valueOf(compValidacaoValor.getValor()) : valorPadrao);
		}else{
			return null;
		}
	}
}
