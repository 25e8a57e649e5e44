/*
 * Static facade that forwards every catalogue call to one ICatalogoRepositoryService, picked once
 * when the class loads. It takes the service from ServiceManager and falls back to the
 * CatalogoRepository singleton when the lookup gives null. The configuration flags and
 * getIdsProdutoBusca pass straight through. The other calls start a CronometroTempoUtils timer
 * before calling the repository and stop and print it afterwards. Some of them also wrap any
 * exception in WSException, so the same failure reaches callers as different types depending on
 * the method.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.ICatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.catalogo.logic.service.ICatalogoRepositoryService;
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

import java.util.List;
import java.util.Set;

public class CatalogoServiceLogic {
	
	/**
	 * Shared by all static methods and assigned only in the static initializer, so every call goes
	 * to the same service.
	 */
	private static ICatalogoRepositoryService repository;
	
	static {
		// The local repository is used only when no registered service is found.
		repository = ServiceManager.get(ICatalogoRepositoryService.class, false);
		if(repository == null) {
			repository = CatalogoRepository.getInstance();
		}
	}

	/**
	 * Returns the repository's flag unchanged, with no timing and no exception wrapping; the next
	 * four flag methods work the same way.
	 */
	public static boolean utilizaGrade() {
		return repository.utilizaGrade();
	}
	
	public static boolean utilizaConjuntoGradeSemImagemProduto() {
		return repository.utilizaConjuntoGradeSemImagemProduto();
	}
	
	public static boolean utilizaEmbalagem() {
		return repository.utilizaEmbalagem();
	}
	
	public static boolean utilizaEstoque() {
		return repository.utilizaEstoque();
	}
	
	public static boolean isPermiteVendaSemEstoque() {
		return repository.isPermiteVendaSemEstoque();
	}
	
	/**
	 * Any exception, including a WSException the repository already threw, is wrapped in a new
	 * WSException. The timer is stopped and printed only when the repository call returns
	 * normally.
	 */
	public static List<CatalogoTO> buscaCatalogos(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<PerfilAcessoEntity> idPerfilAcesso) throws WSException {
		try {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			List<CatalogoTO> catalogoList = repository.buscaCatalogos(idUsuario, idParceiro, idPerfilAcesso);
			c.pararEImprimirMillisegundosESegundos();
			return catalogoList;
		} catch (Exception e) {
			throw new WSException(e);
		}
	}	
	
	/**
	 * Has no try/catch, unlike its neighbours: RepositoryException and WSException reach the
	 * caller as the repository throws them. No timing is printed when the call fails.
	 */
	public static CatalogoDadosIniciaisTO buscarCatalogoDadosIniciais(long idCatalogo, Identity<AtendimentoEntity> atendimento, Identity<ClienteEntity> cliente, Identity<GrupoParceiroEntity> grupoParceiro, Identity<ClassificacaoClienteEntity> classificaoParceiro, Identity<CondicaoPagamentoEntity> condicaoPagamento, Identity<LocalAggregate> local, Identity<FilialEntity> filial, Identity<TipoPedidoEntity> tipoPedido, Identity<TabelaPrecoEntity> tabelaPreco, Identity<TipoCobrancaEntity> tipoCobranca, Identity<CidadeEntity> cidade, Identity<UnidadeFederativaEntity> uf, Identity<TipologiaEntity> tipologia, Identity<SegmentoEntity> segmento) throws RepositoryException, WSException {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		
		CatalogoDadosIniciaisTO itensCatalogo = repository.buscarCatalogoDadosIniciais(idCatalogo, atendimento, cliente, grupoParceiro, classificaoParceiro, condicaoPagamento, local, filial, tipoPedido, tabelaPreco, tipoCobranca, cidade, uf, tipologia, segmento);
		c.pararEImprimirMillisegundosESegundos();
		return itensCatalogo;
	}
	
	/**
	 * Exceptions from the repository are not wrapped here.
	 */
	public static ICatalogoProdutoVO carregarItem(ICatalogoProdutoVO itemSelecionado) throws WSException {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		ICatalogoProdutoVO vo = repository.carregarItem(itemSelecionado);
		c.pararEImprimirMillisegundosESegundos();
		return vo;
	}
	
	/**
	 * Returns the repository's two-dimensional grid array as is; failures come back as
	 * WSException.
	 */
	public static CatalogoGradeTO[][] buscarCatalogoGradeTO(long idProduto, ICatalogoProdutoVO itemCatalogoVO) throws WSException {
		try {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			CatalogoGradeTO[][] catalogoGradeTO = repository.buscarCatalogoGradeTO(idProduto, itemCatalogoVO);
			c.pararEImprimirMillisegundosESegundos();
			return catalogoGradeTO;
		} catch (Exception e) {
			throw new WSException(e);
		}
	}
	
	/**
	 * The boxed id is forwarded unchanged, null included, and any failure is wrapped in
	 * WSException.
	 */
	public static byte[] buscarProdutoImagem(Long idImagemPadrao) throws WSException {
		try {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			byte[] imagemPadrao = repository.buscarProdutoImagem(idImagemPadrao);
			c.pararEImprimirMillisegundosESegundos();
			return imagemPadrao;
		} catch (Exception e) {
			throw new WSException(e);
		}
	}
	
	/**
	 * Resolves the barcode through the repository rather than through CatalogoCache.
	 */
	public static ICatalogoProdutoVO selecionarProdutoGrade(String codigoDeBarra) throws WSException {
		try {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			ICatalogoProdutoVO itemSelecionado = repository.selecionarProdutoGrade(codigoDeBarra);
			c.pararEImprimirMillisegundosESegundos();
			return itemSelecionado;
		} catch (Exception e) {
			throw new WSException(e);
		}
	}
	
	/**
	 * Forwards the order id without timing or exception wrapping.
	 */
	public static Set<Long> getIdsProdutoBusca(Long idPedido) {
		return repository.getIdsProdutoBusca(idPedido);
	}
	
}
