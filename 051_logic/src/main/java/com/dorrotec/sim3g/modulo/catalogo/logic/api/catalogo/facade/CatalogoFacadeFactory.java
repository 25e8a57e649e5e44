/*
 * Builds catalog facades from an optional user, an optional access profile and a set of nullable
 * ids, and keeps each one in the inherited keyed store so that later requests with the same key
 * reach the same instance. createNew assembles and registers a facade, createFrom fetches it back
 * by key, and limparCache drops it. A facade must be created under a key before createFrom can
 * return it. Creation and lookup are each timed, and the elapsed milliseconds are printed.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ACatalogoFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.ICatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.model.PerfilAcessoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;

public class CatalogoFacadeFactory extends ACatalogoFacadeFactory implements ICatalogoFacadeFactory{

	/**
	 * Creates a facade with no context: every filter argument and the wrapper are passed as null,
	 * so the full overload supplies an empty CatalogoWrapper.
	 */
	@Override
	public ICatalogoFacade createNew(long key) throws WSException {
		
		return createNew(key, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	
	/**
	 * Turns each nullable id into a typed Identity and builds the facade over a product component
	 * bound to the same wrapper. It then stores the facade under key through the inherited add, so
	 * what happens to an existing entry for that key is decided by the superclass.
	 */
	@Override
	public ICatalogoFacade createNew(long key, Usuario usuario, PerfilAcesso perfilAcesso, Long idAtendimento, Long idCliente, Long idGrupoParceiro, Long idClassificacaoparceiro, Long idCondicaoPagamento,
			Long idLocal, Long idFilial, Long idTipoPedido, Long idTabelaPreco, Long idTipoCobranca, Long idCidade, Long idUnidadeFederativa, Long idTipologia, Long idSegmento,
			CatalogoWrapper wrapper) throws WSException {

		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		
		// Replacing a null wrapper here means the product component and the facade always share
		// one non-null wrapper instance.
		if (wrapper == null) {
			wrapper = new CatalogoWrapper();
		}		

		CatalogoProdutoComponent<ICatalogoProdutoVO> produtos = new CatalogoProdutoComponent<ICatalogoProdutoVO>(wrapper);
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(idAtendimento);		
		// The user and the profile are converted from the objects themselves, while every other
		// filter arrives as a Long id.
		Identity<UsuarioEntity> idUsuario = Identity.createFrom(usuario);
		Identity<PerfilAcessoEntity> idPerfilAcesso = Identity.createFrom(perfilAcesso);
		Identity<ClienteEntity> parceiro = Identity.createFrom(idCliente);
		Identity<GrupoParceiroEntity> grupoParceiro = Identity.createFrom(idGrupoParceiro);
		Identity<ClassificacaoClienteEntity> classificaoParceiro = Identity.createFrom(idClassificacaoparceiro);
		Identity<CondicaoPagamentoEntity> condicaoPagamento = Identity.createFrom(idCondicaoPagamento);
		Identity<LocalAggregate> local = Identity.createFrom(idLocal);
		Identity<FilialEntity> filial = Identity.createFrom(idFilial);
		Identity<TipoPedidoEntity> tipoPedido = Identity.createFrom(idTipoPedido);
		Identity<TabelaPrecoEntity> tabelaPreco = Identity.createFrom(idTabelaPreco);
		Identity<TipoCobrancaEntity> tipoCobranca = Identity.createFrom(idTipoCobranca);
		Identity<CidadeEntity> cidade = Identity.createFrom(idCidade);
		Identity<UnidadeFederativaEntity> uf = Identity.createFrom(idUnidadeFederativa);
		Identity<TipologiaEntity> tipologia = Identity.createFrom(idTipologia);
		Identity<SegmentoEntity> segmento = Identity.createFrom(idSegmento);
		
		
		CatalogoFacade catalogoFacade = new CatalogoFacade(produtos, atendimento, idUsuario, idPerfilAcesso, parceiro, grupoParceiro, classificaoParceiro, condicaoPagamento, local, filial,
				tipoPedido, tabelaPreco, tipoCobranca, cidade, uf, tipologia, segmento, wrapper);
		
		// Registration has to happen before returning, because createFrom only finds facades that
		// were added under this key.
		add(key, catalogoFacade);
		
		cronometro.pararEImprimirMillisegundos();
		
		return catalogoFacade;
		
	}

	
	@Override
	public ICatalogoFacade createFrom(long key) throws WSException {
		
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		
		// Returns whatever the inherited store holds for key, or null if nothing is there.
		ICatalogoFacade catalogoFacade = get(key);
		
		// A missing facade is only logged to standard output, so callers receive null and must
		// check for it, for example after limparCache(key) has run.
		if (catalogoFacade == null) {
			System.out.println("ICatalogoFacade não encontrado para a key: [" + key + "]");
		}
		
		cronometro.pararEImprimirMillisegundos();
		
		return catalogoFacade;
	}


	/**
	 * Drops the facade stored under key, so a later createFrom(key) yields null until createNew
	 * runs again for that key.
	 */
	@Override
	public void limparCache(long key) {
		
		remove(key);
		
	}


}
