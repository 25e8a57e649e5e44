/*
 * Registers this module's logic layer with the bundle framework. getModule reports the module as
 * Module.CLIENTE, and inicializar binds each API interface to a newly constructed implementation
 * through the supplied IServiceManager. Every registration pairs an interface class from an api
 * package with a concrete class from this logic package, or from its impl subpackage for the two
 * Visao360 factories, so consumers look services up by interface and never name the concrete
 * types. The registrations run one after another in a single method. Because inicializar declares
 * throws Exception, a failure in any call propagates and leaves every later line unregistered.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.agencia.IAgenciaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.facade.IParceiroAnotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.IAtividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.banco.IBancoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.classificacao.IClassificacaoClienteEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.dispositivo.IDispositivoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.etapa.IEtapaFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ICarteiraClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IClassificacaoParceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IEscolaridadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IEstadoCivilFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IGrupoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoContatoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoSituacaoAnotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoSituacaoCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipologiaFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.wagrparceiro.IWAgrParceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.icone.IIconeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.IEmailTelefoneFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.IMapeamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.facade.ILocalAgenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.operacao.facade.IOperacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.IOportunidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.facade.IOportunidadeAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.facade.IParceiroBancoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.IParceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IClassificacaoParceiroSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IClienteSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IContatoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IFilialSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ILocalSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ISegmentoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ISituacaoCadastralSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IClassificacaoParceiroSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IClienteAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IClienteSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IContatoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IFilialSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ILocalAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ILocalSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ISegmentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ISituacaoCadastralSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.facade.ISegmentoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade.ITipoAtividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.ITipoBloqueioFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoemail.ITipoEmailFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.facade.ITipoOportunidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade.ITipoSituacaoAtividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone.ITipoTelefoneFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.visao360.IVisao360MenuFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.visao360.bloqueio.facade.IVisao360BloqueioListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.ClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.facade.ParceiroAnotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.facade.TipoSituacaoAnotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade.AtividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia.AgenciaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.facade.ContatoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.dispositivo.DispositivoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.estadocivil.facade.EstadoCivilFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.etapa.EtapaFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.facade.CarteiraClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.facade.ClassificaoParceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.facade.EscolaridadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.facade.TipoContatoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.facade.wagrparceiro.WAgrParceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.facade.GrupoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.icone.IconeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade.EmailTelefoneFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade.LocalFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade.MapeamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.facade.LocalAgenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacao.facade.OperacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and.OportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.facade.OportunidadeAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.facade.ParceiroBancoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirov2.ParceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.facade.ParceiroPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade.ClassificacaoParceiroSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade.ClienteSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade.ContatoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade.FilialSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade.LocalSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade.SegmentoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade.SituacaoCadastralSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.ClassificacaoParceiroSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.ClienteSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.ContatoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.FabricanteSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.FilialSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.LocalSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.SegmentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.SituacaoCadastralSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.specific.ClienteAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.specific.LocalAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.facade.SegmentoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoatividade.TipoAtividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipobloqueio.TipoBloqueioFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoemail.TipoEmailFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.facade.TipologiaFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidade.facade.TipoOportunidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaoatividade.TipoSituacaoAtividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.facade.TipoSituacaoCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipotelefone.TipoTelefoneFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.impl.visao360.bloqueio.facade.Visao360BloqueioListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.impl.visao360.menu.Visao360MenuFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IFabricanteSearchStrategy;

/**
 * Activator
 */
public class Activator implements IBundleManager
{

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.osgi.api.util.IBundleManager#getModule()
	 */
	@Override
	public Module getModule()
	{
		// Returns a fixed constant with no state involved, so every call reports the same module,
		// CLIENTE, even though the package path says parceiro.
		return Module.CLIENTE;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.osgi.api.util.IBundleManager#inicializar(com.dorrotec.osgi.api.util.BundleInfo, com.dorrotec.osgi.api.util.IServiceManager)
	 */
	@Override
	public void inicializar(BundleInfo info, IServiceManager sm) throws Exception
	{
		//lógica do módulo
		sm.registerService(ITipoContatoFacadeFactory.class, new TipoContatoFacadeFactory());
		// Each registration constructs its implementation inline, so this class keeps no reference
		// to the instance it hands to the service manager. Every constructor here takes no
		// arguments, so no factory receives another service at construction time.
		sm.registerService(IEscolaridadeFacadeFactory.class, new EscolaridadeFacadeFactory());
		// IClienteFacadeFactory sits at the root of the api package, while IParceiroFacadeFactory
		// on the next line comes from the parceirov2 subpackage. They are separate interface keys,
		// so each resolves on its own and neither registration replaces the other.
		sm.registerService(IClienteFacadeFactory.class, new ClienteFacadeFactory());
		sm.registerService(IParceiroFacadeFactory.class, new ParceiroFacadeFactory());
		
		// Starts a block of four type factories: e-mail type, telephone type, activity type and
		// activity-situation type. No order dependency is visible among them, since none is passed
		// to another.
		sm.registerService(ITipoEmailFacadeFactory.class, new TipoEmailFacadeFactory());
		sm.registerService(ITipoTelefoneFacadeFactory.class, new TipoTelefoneFacadeFactory());
		sm.registerService(ITipoAtividadeFacadeFactory.class, new TipoAtividadeFacadeFactory());
		sm.registerService(ITipoSituacaoAtividadeFacadeFactory.class, new TipoSituacaoAtividadeFacadeFactory());
		
		// Etapa, Mapeamento and TipoOportunidade are grouped here. IMapeamentoFacadeFactory
		// belongs to the local.facade package, like ILocalFacadeFactory and
		// IEmailTelefoneFacadeFactory further down, so keep that package in mind when searching
		// for related code.
		sm.registerService(IEtapaFacadeFactory.class, new EtapaFacadeFactory());
		sm.registerService(IMapeamentoFacadeFactory.class, new MapeamentoFacadeFactory());
		sm.registerService(ITipoOportunidadeFacadeFactory.class, new TipoOportunidadeFacadeFactory());
		
		sm.registerService(IDispositivoFacadeFactory.class, new DispositivoFacadeFactory());
		sm.registerService(ILocalFacadeFactory.class, new LocalFacadeFactory());
		sm.registerService(IContatoFacadeFactory.class, new ContatoFacadeFactory());
		// The implementation comes from the logic.impl package rather than logic.api. Only this
		// factory and the Visao360 menu factory near the end are taken from impl.
		sm.registerService(IVisao360BloqueioListagemFacadeFactory.class, new Visao360BloqueioListagemFacadeFactory());
		sm.registerService(ITipoBloqueioFacadeFactory.class, new TipoBloqueioFacadeFactory());
		sm.registerService(IOperacaoFacadeFactory.class, new OperacaoFacadeFactory());
		// This is registered as an entity factory rather than a facade factory, as is
		// IAgenciaEntityFactory a few lines below. Both sit in the same flat sequence and are
		// keyed by interface class like every other service.
		sm.registerService(IClassificacaoClienteEntityFactory.class, new ClassificacaoClienteEntityFactory());
		// The BancoFacadeFactory implementation lives in a banco.parceirobanco.model package. It
		// is distinct from ParceiroBancoFacadeFactory, which comes from parceirobanco.facade and
		// is registered below under its own key.
		sm.registerService(IBancoFacadeFactory.class, new BancoFacadeFactory());
		sm.registerService(ISegmentoFacadeFactory.class, new SegmentoFacadeFactory());
		sm.registerService(IAgenciaEntityFactory.class, new AgenciaEntityFactory());
		sm.registerService(ILocalAgenciaFacadeFactory.class, new LocalAgenciaFacadeFactory());
		sm.registerService(IParceiroBancoFacadeFactory.class, new ParceiroBancoFacadeFactory());
		sm.registerService(IParceiroAnotacaoFacadeFactory.class, new ParceiroAnotacaoFacadeFactory());
		sm.registerService(IParceiroPositivacaoFacadeFactory.class, new ParceiroPositivacaoFacadeFactory());
		// Starts the search facade factories for cliente, segmento, filial, contato and local.
		// Each of these has a matching search strategy registered in the next block, so a facade
		// and its strategy occupy two separate keys and can be replaced independently.
		sm.registerService(IClienteSearchFacadeFactory.class, new ClienteSearchFacadeFactory());
		sm.registerService(ISegmentoSearchFacadeFactory.class, new SegmentoSearchFacadeFactory());
		sm.registerService(IFilialSearchFacadeFactory.class, new FilialSearchFacadeFactory());
		sm.registerService(IContatoSearchFacadeFactory.class, new ContatoSearchFacadeFactory());
		sm.registerService(ILocalSearchFacadeFactory.class, new LocalSearchFacadeFactory());
		
		// This is the general cliente search strategy. The attendance variant on the next line is
		// a separate class from the strategy.specific package, registered under its own interface.
		sm.registerService(IClienteSearchStrategy.class, new ClienteSearchStrategy());
		// Uses the three-argument registerService with true. Only this call and the last one in
		// the method do so. The effect of the flag is defined by IServiceManager, and dropping it
		// would fall back to the two-argument form used everywhere else.
		sm.registerService(IClienteAtendimentoSearchStrategy.class, new ClienteAtendimentoSearchStrategy(), true);
		
		// The interface comes from the usuario module's API package, while the implementation is
		// this module's FabricanteSearchStrategy. This module therefore supplies the
		// implementation for a lookup key defined in another module's API.
		sm.registerService(IFabricanteSearchStrategy.class, new FabricanteSearchStrategy());
		sm.registerService(IFilialSearchStrategy.class, new FilialSearchStrategy());
		sm.registerService(ILocalSearchStrategy.class, new LocalSearchStrategy());
		// This uses the two-argument form, unlike the cliente attendance strategy above, which
		// passes true, even though both implementations come from the same strategy.specific
		// package.
		sm.registerService(ILocalAtendimentoSearchStrategy.class, new LocalAtendimentoSearchStrategy());
		sm.registerService(IContatoSearchStrategy.class, new ContatoSearchStrategy());
		sm.registerService(ISegmentoSearchStrategy.class, new SegmentoSearchStrategy());
		// The ClassificacaoParceiro search facade and its strategy are registered back to back, as
		// is the SituacaoCadastral pair below. The other search types had their facade factories
		// registered earlier, in a block ahead of their strategies.
		sm.registerService(IClassificacaoParceiroSearchFacadeFactory.class, new ClassificacaoParceiroSearchFacadeFactory());
		sm.registerService(IClassificacaoParceiroSearchStrategy.class, new ClassificacaoParceiroSearchStrategy());
		
		sm.registerService(ISituacaoCadastralSearchFacadeFactory.class, new SituacaoCadastralSearchFacadeFactory());
		sm.registerService(ISituacaoCadastralSearchStrategy.class, new SituacaoCadastralSearchStrategy());
		// Grupo, WAgrParceiro, Tipologia, EstadoCivil and the two situation-type factories follow
		// as independent facade factories, each under its own interface key.
		sm.registerService(IGrupoFacadeFactory.class, new GrupoFacadeFactory());
		sm.registerService(IWAgrParceiroFacadeFactory.class, new WAgrParceiroFacadeFactory());
		sm.registerService(ITipologiaFacadeFactory.class, new TipologiaFacadeFactory());
		sm.registerService(IEstadoCivilFacadeFactory.class, new EstadoCivilFacadeFactory());
		// This plain facade factory is separate from the SituacaoCadastral search facade and
		// strategy registered just above. The three are distinct keys and can resolve to unrelated
		// objects.
		sm.registerService(ITipoSituacaoCadastroFacadeFactory.class, new TipoSituacaoCadastroFacadeFactory());
		sm.registerService(ITipoSituacaoAnotacaoFacadeFactory.class, new TipoSituacaoAnotacaoFacadeFactory());
		
		// The interface and implementation names differ in spelling, Classificacao against
		// Classificao. Registration binds class objects, so callers look the service up by the
		// interface name IClassificacaoParceiroFacadeFactory.
		sm.registerService(IClassificacaoParceiroFacadeFactory.class, new ClassificaoParceiroFacadeFactory());
		sm.registerService(ICarteiraClienteFacadeFactory.class, new CarteiraClienteFacadeFactory());
		sm.registerService(IAtividadeFacadeFactory.class, new AtividadeFacadeFactory());
		// Both opportunity factories are registered here. IOportunidadeFacadeFactoryAnd and its
		// implementation come from a separate oportunidade.and package and get their own key, so
		// the two can be looked up side by side.
		sm.registerService(IOportunidadeFacadeFactory.class, new OportunidadeFacadeFactory());
		sm.registerService(IOportunidadeFacadeFactoryAnd.class, new OportunidadeFacadeFactoryAnd());
		
		// This is the second, and last, registration whose implementation is taken from logic.impl
		// instead of logic.api.
		sm.registerService(IVisao360MenuFacadeFactory.class, new Visao360MenuFacadeFactory());
		
		//Email/Telefone Facade
		sm.registerService(IEmailTelefoneFacadeFactory.class, new EmailTelefoneFacadeFactory());
		// The interface comes from the icone package, not local.facade, although it sits under the
		// e-mail and telephone heading comment.
		sm.registerService(IIconeFacadeFactory.class, new IconeFacadeFactory());
		
		// This is the second of the two calls that pass true. As the final statement, any
		// exception it throws surfaces only after every other service in this method has already
		// been registered.
		sm.registerService(IOportunidadeAprovacaoFacadeFactory.class, new OportunidadeAprovacaoFacadeFactory(), true);

	}

}
