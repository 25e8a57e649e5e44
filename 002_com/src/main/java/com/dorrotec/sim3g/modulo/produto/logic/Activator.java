/*
 * Registers this module's service implementations with a service manager and reports which modules
 * it belongs to. The class keeps no fields: getModule builds a single Module value from VENDA and
 * PRODUTO, and inicializar creates one new implementation for each interface and passes each pair
 * to IServiceManager.registerService. Each key is an interface type and each value a concrete
 * class from this module's logic packages, except the segment lookup service, whose interface and
 * implementation both come from the parceiro module's packages. Nothing here unregisters or looks
 * up services, so the lifetime of the registered instances is up to the service manager.
 */
package com.dorrotec.sim3g.modulo.produto.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.parceiro.api.IBuscaSegmentoService;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.service.SegmentoService;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoPickListFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.cor.facade.ICorFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.embalagem.IEmbalagemFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.fabricante.IFabricanteFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.facade.IGrupoCorFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.facade.IGrupoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.facade.IGrupoTamanhoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.imposto.IImpostoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.localentrega.ILocalEntregaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.marca.IMarcaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.IMixFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixlocal.IMixLocalFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixpremiacao.IMixPremiacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixproduto.IMixProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixtipologia.IMixTipologiaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.filial.facade.IJalveRixFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.IProdutoCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.pacote.IProdutoPacoteFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.usuario.IProdutoUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.facade.IProdutoConcorrenteFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.search.facade.IProdutoGradeSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.search.facade.IProdutoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.search.strategy.IProdutoGradeSearchStrategy;
import com.dorrotec.sim3g.modulo.produto.api.search.strategy.IProdutoSearchStrategy;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.facade.ITamanhoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.facade.ITipoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IConversaoUnidadeMedidaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IUnidadeMedidaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade.ProdutoCatalogoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade.ProdutoCatalogoPickListFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.cor.facade.CorFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.facade.EmbalagemFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.facade.EstoqueFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.fabricante.FabricanteFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupocor.facade.GrupoCorFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.facade.GrupoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupotamanho.facade.GrupoTamanhoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.ImpostoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.localentrega.facade.LocalEntregaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.marca.MarcaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.MixFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixlocal.MixLocalFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixpremiacao.MixPremiacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixproduto.MixProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixtipologia.MixTipologiaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixusuario.MixUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.ProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.filial.JalveRixFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.geral.ProdutoCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.imagem.ProdutoImagemFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.linha.ProdutoLinhaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.pacote.ProdutoPacoteFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.usuario.ProdutoUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoconcorrente.ProdutoConcorrenteFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.facade.ProdutoPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.search.facade.ProdutoGradeSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.search.facade.ProdutoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.search.strategy.ProdutoGradeSearchStrategy;
import com.dorrotec.sim3g.modulo.produto.logic.api.search.strategy.ProdutoSearchStrategy;
import com.dorrotec.sim3g.modulo.produto.logic.api.tamanho.facade.TamanhoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.facade.TipoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.facade.ConversaoUnidadeMedidaFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.facade.UnidadeMedidaFacadeFactory;

/**
 * IBundleManager implementation without state of its own; every object created during
 * initialization is reachable only through the service manager it was handed to.
 */
public class Activator 
	implements IBundleManager {

	/**
	 * Reports the modules this bundle is tied to as one combined Module value rather than a
	 * collection, so tying it to a further module means chaining one more or call onto the
	 * expression below.
	 */
	@Override
	public Module getModule() {
		return Module.VENDA
					 .or(Module.PRODUTO);
	}

	/**
	 * Runs the registrations one after another in source order with no try/catch; since the method
	 * declares throws Exception, the first registerService call that throws ends the method,
	 * leaving the interfaces after it unregistered while those before it stay registered.
	 */
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		// Each call pairs an interface class with a fresh instance from a no-argument constructor,
		// and no interface appears twice in this list, so each of the 36 interfaces gets exactly
		// one new object per run of inicializar.
		serviceManager.registerService(IEstoqueFacadeFactory.class, new EstoqueFacadeFactory());
		serviceManager.registerService(IMixProdutoFacadeFactory.class, new MixProdutoFacadeFactory());
		serviceManager.registerService(IMixUsuarioFacadeFactory.class, new MixUsuarioFacadeFactory());
		serviceManager.registerService(IMixLocalFacadeFactory.class, new MixLocalFacadeFactory());
		serviceManager.registerService(IMixPremiacaoFacadeFactory.class, new MixPremiacaoFacadeFactory());
		serviceManager.registerService(IProdutoCadastroFacadeFactory.class, new ProdutoCadastroFacadeFactory());
		serviceManager.registerService(IMixTipologiaFacadeFactory.class, new MixTipologiaFacadeFactory());
		serviceManager.registerService(IProdutoPacoteFacadeFactory.class, new ProdutoPacoteFacadeFactory());
		serviceManager.registerService(IUnidadeMedidaFacadeFactory.class, new UnidadeMedidaFacadeFactory());
		serviceManager.registerService(IConversaoUnidadeMedidaFacadeFactory.class, new ConversaoUnidadeMedidaFacadeFactory());
		serviceManager.registerService(IProdutoLinhaFacadeFactory.class, new ProdutoLinhaFacadeFactory());
		serviceManager.registerService(IProdutoImagemFacadeFactory.class, new ProdutoImagemFacadeFactory());
		serviceManager.registerService(IProdutoUsuarioFacadeFactory.class, new ProdutoUsuarioFacadeFactory());
		// The interface comes from the api.produto.filial package while the implementation sits
		// under logic.api.produto.facade.filial, so the two packages do not mirror each other;
		// follow the imports rather than the package pattern when moving either class.
		serviceManager.registerService(IJalveRixFacadeFactory.class, new JalveRixFacadeFactory());
		serviceManager.registerService(IProdutoConcorrenteFacadeFactory.class, new ProdutoConcorrenteFacadeFactory());
		serviceManager.registerService(IProdutoFacadeFactory.class, new ProdutoFacadeFactory());
		serviceManager.registerService(ITipoProdutoFacadeFactory.class, new TipoProdutoFacadeFactory());
		// Unlike every other line here, both types come from the parceiro module, so this bundle
		// publishes a service of that module during its own initialization; changing the package
		// or constructor of SegmentoService breaks this bundle's startup.
		serviceManager.registerService(IBuscaSegmentoService.class, new SegmentoService());
		// Here too the package layouts differ: the interface lives under
		// api.produto.produtopositivacao, but the implementation lives under
		// logic.api.produtopositivacao.facade, outside the logic.api.produto tree that holds the
		// other product facade factories.
		serviceManager.registerService(IProdutoPositivacaoFacadeFactory.class, new ProdutoPositivacaoFacadeFactory());
		serviceManager.registerService(IMixFacadeFactory.class, new MixFacadeFactory());
		serviceManager.registerService(IProdutoCatalogoFacadeFactory.class, new ProdutoCatalogoFacadeFactory());
		serviceManager.registerService(IProdutoCatalogoPickListFacadeFactory.class, new ProdutoCatalogoPickListFacadeFactory());
		serviceManager.registerService(ICorFacadeFactory.class, new CorFacadeFactory());
		serviceManager.registerService(IGrupoTamanhoFacadeFactory.class, new GrupoTamanhoFacadeFactory());
		serviceManager.registerService(ITamanhoFacadeFactory.class, new TamanhoFacadeFactory());
		serviceManager.registerService(IGrupoCorFacadeFactory.class, new GrupoCorFacadeFactory());
		// Product search and grid search each have a facade factory and, further down, a strategy
		// registered under its own interface, so the two search facade factories and the two
		// strategies are four separate services with four separate instances.
		serviceManager.registerService(IProdutoSearchFacadeFactory.class, new ProdutoSearchFacadeFactory());
		serviceManager.registerService(IGrupoProdutoFacadeFactory.class, new GrupoProdutoFacadeFactory());
		serviceManager.registerService(IProdutoGradeSearchFacadeFactory.class, new ProdutoGradeSearchFacadeFactory());
		// The strategies are published as services in their own right, after the search facade
		// factories; each gets a new instance here, separate from anything the facade factories
		// above may hold.
		serviceManager.registerService(IProdutoSearchStrategy.class, new ProdutoSearchStrategy());
		serviceManager.registerService(IProdutoGradeSearchStrategy.class, new ProdutoGradeSearchStrategy());
		serviceManager.registerService(IImpostoFacadeFactory.class, new ImpostoFacadeFactory());
		serviceManager.registerService(IFabricanteFacadeFactory.class, new FabricanteFacadeFactory());
		serviceManager.registerService(IEmbalagemFacadeFactory.class, new EmbalagemFacadeFactory());
		serviceManager.registerService(IMarcaFacadeFactory.class, new MarcaFacadeFactory());
		// Last registration in the list; a factory added after it is registered only if every call
		// above completed without throwing.
		serviceManager.registerService(ILocalEntregaFacadeFactory.class, new LocalEntregaFacadeFactory());
	}

	
}
