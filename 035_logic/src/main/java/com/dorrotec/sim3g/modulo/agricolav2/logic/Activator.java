/*
 * Registers the implementation side of the agricultural module with a service registry. When
 * inicializar is called, Activator builds one facade factory for each of eighteen api interfaces.
 * It hands each factory to the supplied IServiceManager, keyed by that interface's Class object.
 * Implementations come from the logic.api packages and are published under the matching interfaces
 * from the api packages, so code holding only the interface types can reach them through the
 * registry. The class keeps no fields, and everything it creates is passed to the service manager.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.facade.IProjetoAgricolaAplicacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.facade.IProjetoAgricolaEstimativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.INivelTecnologicoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProdutividadeCustoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola.IAnoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.cultura.ICulturaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.servico.IServicoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.tipoocorrencia.ITipoOcorrenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.facade.IProjetoAgricolaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.facade.IProjetoAgricolaLocacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.facade.IProjetoAgricolaOcorrenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.facade.IOcorrenciaDegenerativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.facade.IProjetoAgricolaRecomendacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.facade.IProjetoAgricolaResumoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.facade.IProjetoAgricolaServicoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.facade.IProjetoAgricolaAreaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.facade.ITipoServicoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.aplicacao.facade.ProjetoAgricolaAplicacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.estimativa.facade.ProjetoAgricolaEstimativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.AnoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.cultura.CulturaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ocorrenciadegenerativa.OcorrenciaDegenerativaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.servico.ServicoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.tipoocorrencia.TipoOcorrenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.facade.ProjetoAgricolaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.locacao.facade.ProjetoAgricolaLocacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.niveltecnologico.facade.NivelTecnologicoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.ocorrencia.facade.ProjetoAgricolaOcorrenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.produtividadecusto.facade.ProdutividadeCustoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.recomendacao.facade.ProjetoAgricolaRecomendacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.resumo.facade.ProjetoAgricolaResumoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.servico.facade.ProjetoAgricolaServicoFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.talhao.facade.ProjetoAgricolaAreaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.tipoServico.facade.TipoServicoFacadeFactory;

/**
 * Implements IBundleManager, whose two methods let the host ask which module this bundle belongs
 * to and trigger the registrations.
 */
public class Activator implements IBundleManager {

    /**
     * There is nothing to set up here because the class holds no state, and every factory is
     * created inside inicializar instead.
     */
    public Activator() {
    }

    /**
     * Returns the same AGRICOLA constant on every call, whatever bundle or manager is later passed
     * to inicializar.
     */
    public Module getModule() {
        return Module.AGRICOLA;
    }

    /**
     * Registration runs straight through with no try/catch. If a constructor or registerService
     * call throws, the exception leaves through the throws clause and the remaining factories are
     * never registered. Those already handed over are not withdrawn by this method. A second call
     * creates a fresh set of factory instances and registers them again.
     */
    public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
        // Each pair creates one factory and registers it under the interface it implements. The
        // Class argument is the lookup key, so changing an interface here changes how callers find
        // the factory. The ProjetoAgricola-prefixed factories come first.
        ProjetoAgricolaFacadeFactory projetoAgricolaFacadeFactory = new ProjetoAgricolaFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaFacadeFactory.class, projetoAgricolaFacadeFactory);

        ProjetoAgricolaListagemFacadeFactory listagemFacadeFactory = new ProjetoAgricolaListagemFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaListagemFacadeFactory.class, listagemFacadeFactory);

        ProjetoAgricolaResumoFacadeFactory resumoFacadeFactory = new ProjetoAgricolaResumoFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaResumoFacadeFactory.class, resumoFacadeFactory);


        ProjetoAgricolaAreaFacadeFactory areaFacadeFactory = new ProjetoAgricolaAreaFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaAreaFacadeFactory.class, areaFacadeFactory);

        ProjetoAgricolaLocacaoFacadeFactory locacaoFacadeFactory = new ProjetoAgricolaLocacaoFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaLocacaoFacadeFactory.class, locacaoFacadeFactory);

        ProjetoAgricolaServicoFacadeFactory servicoFacadeFactory = new ProjetoAgricolaServicoFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaServicoFacadeFactory.class, servicoFacadeFactory);

        ProjetoAgricolaAplicacaoFacadeFactory aplicacaoFacadeFactory = new ProjetoAgricolaAplicacaoFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaAplicacaoFacadeFactory.class, aplicacaoFacadeFactory);

        ProjetoAgricolaRecomendacaoFacadeFactory recomendacaoFacadeFactory = new ProjetoAgricolaRecomendacaoFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaRecomendacaoFacadeFactory.class, recomendacaoFacadeFactory);

        ProjetoAgricolaOcorrenciaFacadeFactory ocorrenciaFacadeFactory = new ProjetoAgricolaOcorrenciaFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaOcorrenciaFacadeFactory.class, ocorrenciaFacadeFactory);

        ProjetoAgricolaEstimativaFacadeFactory estimativaFacadeFactory = new ProjetoAgricolaEstimativaFacadeFactory();
        serviceManager.registerService(IProjetoAgricolaEstimativaFacadeFactory.class, estimativaFacadeFactory);

        // ProdutividadeCusto and OcorrenciaDegenerativa lack the ProjetoAgricola prefix but are
        // registered the same way, with one instance per interface.
        ProdutividadeCustoFacadeFactory produtividadeCustoFacadeFactory = new ProdutividadeCustoFacadeFactory();
        serviceManager.registerService(IProdutividadeCustoFacadeFactory.class, produtividadeCustoFacadeFactory);

        OcorrenciaDegenerativaFacadeFactory ocorrenciaDegenerativaFacadeFactory = new OcorrenciaDegenerativaFacadeFactory();
        serviceManager.registerService(IOcorrenciaDegenerativaFacadeFactory.class, ocorrenciaDegenerativaFacadeFactory);


        // This local holds a ServicoFacadeFactory, registered under IServicoFacadeFactory. That is
        // a different class and a different key from the ProjetoAgricolaServicoFacadeFactory
        // registered above, so the two entries are separate.
        ServicoFacadeFactory servicoFacadeGateway = new ServicoFacadeFactory();
        serviceManager.registerService(IServicoFacadeFactory.class, servicoFacadeGateway);

        // The remaining factories (AnoAgricola, TipoOcorrencia, TipoServico, Cultura and
        // NivelTecnologico) follow the same create-then-register pattern, each under its own
        // interface.
        AnoAgricolaFacadeFactory anoAgricolaFacadeFactory = new AnoAgricolaFacadeFactory();
        serviceManager.registerService(IAnoAgricolaFacadeFactory.class, anoAgricolaFacadeFactory);

        TipoOcorrenciaFacadeFactory tipoOcorrenciaGateway = new TipoOcorrenciaFacadeFactory();
        serviceManager.registerService(ITipoOcorrenciaFacadeFactory.class, tipoOcorrenciaGateway);

        TipoServicoFacadeFactory tipoServicoFacadeFactory = new TipoServicoFacadeFactory();
        serviceManager.registerService(ITipoServicoFacadeFactory.class, tipoServicoFacadeFactory);

        CulturaFacadeFactory culturaGateway = new CulturaFacadeFactory();
        serviceManager.registerService(ICulturaFacadeFactory.class, culturaGateway);

        // This is the last of the eighteen registrations. A factory added to the module needs its
        // own create-and-register pair like these, since nothing else in this method publishes it.
        NivelTecnologicoFacadeFactory nivelTecnologicoGateway = new NivelTecnologicoFacadeFactory();
        serviceManager.registerService(INivelTecnologicoFacadeFactory.class, nivelTecnologicoGateway);


    }
}
