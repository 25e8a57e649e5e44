package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarEstagioException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarUltimaEstimativaException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.EstimativaExistenteException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.EstimativaProducaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.validacao.ValidarEstimativaProducao;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Facade over one ProjetoAgricolaAggregate. Batch operations collect the resulting TOs, notify the
 * listener once, and only then rethrow any deferred AtualizarEstagioException or
 * AtualizarUltimaEstimativaException, so the listener is updated even when the caller then gets
 * one of these exceptions.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {

    private ProjetoAgricolaAggregate projetoAgricolaAggregate;

    private IProjetoAgricolaFacadeListener listener;

    public void alterarFinanciamentoValorFinanciado(BigDecimal valorF) throws LogicException {
        projetoAgricolaAggregate.getAreaEdicao().alterarFinanciadaValor(valorF);
        // The listener receives the value read back from the area, not the argument, so it
        // reflects whatever the area actually stored.
        listener.atualizarProjetoAgrAreaValorFinanciado(projetoAgricolaAggregate.getAreaEdicao().getFinanciadaValor());
    }

    @Override
    public void alterarPontoCentral(BigDecimal latitude, BigDecimal longitude, BigDecimal altitude) {
        PontoGpsEntity pontoCentral = projetoAgricolaAggregate.getAreaEdicao().getPontoCentral();
        // 0 is the key used when the area has no central point yet; otherwise the new point takes
        // the old point's key so it replaces that point instead of adding another.
        long pk = 0L;
        if (pontoCentral != null) {
            pk = pontoCentral.getId();
        }
        // All three coordinates must be non-null. They are converted to double, so digits beyond
        // double precision are lost.
        pontoCentral = new PontoGpsEntityFactory().create(latitude.doubleValue(),
                                                          longitude.doubleValue(),
                                                          altitude.doubleValue());
        pontoCentral.alterarPk(pk);
        projetoAgricolaAggregate.getAreaEdicao().alterarPontoCentral(pontoCentral);
    }

    @Override
    public PontoGpsTO getPontoCentral() throws Exception {
        PontoGpsEntity pontoCentral = projetoAgricolaAggregate.getAreaEdicao().getPontoCentral();
        return pontoCentral != null ? pontoCentral.getPontoGPSTO() : null;
    }

    @Override
    public PontoGpsTO getPontoSede() throws Exception {
        // The project key must parse as a long, or NumberFormatException is thrown.
        return new ProjetoAgricolaAggregateRepository().getPontoGpsSede(Long.parseLong(this.getProjetoAgricola()
                                                                                           .getChave()));
    }

    @Override
    public void adicionarEstimativaProducao(List<String> idAreas,
                                            EstimativaProducaoTO estimativaTO,
                                            boolean atualizarEstimativaDiaria) throws EstimativaExistenteException,
                                                                                      AtualizarEstagioException,
                                                                                      Exception {
        String idEstimativa = verificaChave(estimativaTO.getChave());
        estimativaTO.setChave(idEstimativa);
        boolean atualizarEstagio = false;

        List<EstimativaProducaoTO> estimativasTOList = new ArrayList<EstimativaProducaoTO>(0);
        EstimativaProducaoEntityFactory estimativaFactory = new EstimativaProducaoEntityFactory();

        // Validação integrada
        if (!atualizarEstimativaDiaria) {
            EstimativaProducaoEntity estimativaEntity = estimativaFactory.createNew(estimativaTO);
            new ValidarEstimativaProducao().isValid(estimativaEntity);
            for (String idArea : idAreas) {
                ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
                if (areaEntity != null) {
                    areaEntity.validaAdicionarEstimativa(estimativaEntity, true);
                }
            }
        }

        // Adicionando a estimativa a área(s)
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                try {
                    // Reads the highest existing ordem from a copy of the area's estimate list.
                    List<EstimativaProducaoEntity> estimativaList = new ArrayList<EstimativaProducaoEntity>(areaEntity.getEstimativasProducao());
                    long ordem = 0L;
                    for (EstimativaProducaoEntity estimativa : estimativaList) {
                        ordem = Math.max(estimativa.getOrdem(), ordem);
                    }
                    // The new estimate goes after the highest existing order. For example, orders
                    // 1 and 3 give 4, and an area with no estimates gives 1.
                    ordem = ordem + 1;
                    // The same TO is reused for every area, so ordem and tamanhoArea must be
                    // overwritten before each createNew.
                    estimativaTO.setOrdem(ordem);

                    estimativaTO.setTamanhoArea(areaEntity.getTamanhoArea());
                    EstimativaProducaoEntity estimativaEntity = estimativaFactory.createNew(estimativaTO);

                    BigDecimal producao =
                        estimativaEntity.calcularProducao(estimativaTO.getProdutividade(), areaEntity.getTamanhoArea());
                    estimativaEntity.alterarProducao(producao);

                    areaEntity.adicionarEstimativaProducao(estimativaEntity, atualizarEstimativaDiaria, false);
                    estimativasTOList.addAll(areaEntity.getEstimativaTO());
                } catch (AtualizarEstagioException e) {
                    estimativasTOList.addAll(areaEntity.getEstimativaTO());
                    atualizarEstagio = true;
                }
            }
        }
        listener.atualizarEstimativas(estimativasTOList);
        if (atualizarEstagio) {
            throw new AtualizarEstagioException();
        }
    }

    @Override
    public void removerEstimativaProducao(String idArea, String idEstimativa, String idUsuario) throws Exception {
        Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        if (areaEntity != null) {
            areaEntity.removerEstimativa(idEstimativa, usuario);
        }
    }

    @Override
    public BigDecimal calcularProducao(List<String> idAreas, BigDecimal produtividade) throws LogicException {
        // Unknown area ids are skipped. With none found, the total area passed on is zero.
        BigDecimal totalArea = DecimalUtils.zero();
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                totalArea = DecimalUtils.somar(totalArea, areaEntity.getTamanhoArea());
            }
        }
        EstimativaProducaoEntity entity = new EstimativaProducaoEntity();
        return entity.calcularProducao(produtividade, totalArea);
    }

    @Override
    public BigDecimal calcularProdutividade(List<String> idAreas, BigDecimal producao) throws LogicException {
        BigDecimal totalArea = DecimalUtils.zero();
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                totalArea = DecimalUtils.somar(totalArea, areaEntity.getTamanhoArea());
            }
        }
        EstimativaProducaoEntity entity = new EstimativaProducaoEntity();
        return entity.calcularProdutividade(producao, totalArea);
    }

    @Override
    public List<EstimativaProducaoTO> getEstimativasProducaoTO(List<String> idAreas) throws LogicException {
        List<EstimativaProducaoTO> estimativas = new ArrayList<EstimativaProducaoTO>(0);
        // A null list means every area in the aggregate, while an empty list yields an empty
        // result.
        if (idAreas == null) {
            for (ProjetoAgricolaAreaEntity areaEntity : projetoAgricolaAggregate.getAreas()) {
                estimativas.addAll(areaEntity.getEstimativaTO());
            }
        } else {
            for (String idArea : idAreas) {
                ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
                if (areaEntity != null) {
                    estimativas.addAll(areaEntity.getEstimativaTO());
                }
            }
        }
        // The result is ordered by EstimativaProducaoTO's natural ordering, across all requested
        // areas together.
        Collections.sort(estimativas);
        return estimativas;
    }

    @Override
    public EstimativaProducaoTO getEstimativaProducao(String idArea, String idEstimativa) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        EstimativaProducaoTO estimativaTO;
        if (areaEntity != null) {
            EstimativaProducaoEntity estimativaEntity = areaEntity.getEstimativa(idEstimativa);
            estimativaTO = estimativaEntity.getEstimativaTO();
        } else {
            // null is returned only when the area is not found.
            estimativaTO = null;
        }
        return estimativaTO;
    }

    @Override
    public String getUnidadeMedida(String idCultura) throws LogicException {
        // "--" is returned for a null id, an unknown culture, or a culture without an area unit.
        // Repository errors are rethrown as LogicException.
        try {
            String s;
            if (idCultura == null) {
                s = "--";
            } else {

                Identity<CulturaEntity> identity = Identity.createFrom(idCultura);

                CulturaEntity cultura = new CulturaEntityRepository().get(identity);
                if (cultura == null) {
                    s = "--";
                } else {
                    if (cultura.getUnidadeMedidaArea() == null) {
                        s = "--";
                    } else {
                        s = cultura.getUnidadeMedidaArea().getSglUnidadeMedida();
                    }
                }
            }
            return s;
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }

    }

    @Override
    public UnidadeMedidaTO getUnidadeMedida() throws LogicException {
        try {
            Identity<CulturaEntity> identity = projetoAgricolaAggregate.getCultura();
            CulturaEntity cultura = new CulturaEntityRepository().get(identity);
            // This returns the culture's general unit, unlike getUnidadeMedidaArea below.
            return cultura.getUnidadeMedidaTO();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }

    }

    @Override
    public UnidadeMedidaTO getUnidadeMedidaArea() throws LogicException {
        try {
            Identity<CulturaEntity> identity = projetoAgricolaAggregate.getCultura();
            CulturaEntity cultura = new CulturaEntityRepository().get(identity);
            return cultura.getUnidadeMedidaAreaTO();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    @Override
    public UnidadeMedidaTO getUnidadeMedidaEspacamento() throws LogicException {
        try {
            Identity<CulturaEntity> identity = projetoAgricolaAggregate.getCultura();
            CulturaEntity cultura = new CulturaEntityRepository().get(identity);
            return cultura.getUnidadeMedidaEspacamentoTO();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    @Override
    public UnidadeMedidaTO getUnidadeMedidaSemeadura() throws LogicException {
        try {
            Identity<CulturaEntity> identity = projetoAgricolaAggregate.getCultura();
            CulturaEntity cultura = new CulturaEntityRepository().get(identity);
            return cultura.getUnidadeMedidaSemeaduraTO();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }


    @Override
    public void atualizarUltimaEstimativa(List<String> idAreas,
                                          OcorrenciaIdentificadaTO ocorrenciaTO) throws ValidationException,
                                                                                        WSException,
                                                                                        AtualizarEstagioException {
        List<EstimativaProducaoTO> estimativas = new ArrayList<EstimativaProducaoTO>(0);
        boolean atualizarEstagio = false;
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                try {
                    areaEntity.atualizarUltimaEstimativa(ocorrenciaTO);
                    estimativas.addAll(areaEntity.getEstimativaTO());
                } catch (AtualizarEstagioException e) {
                    estimativas.addAll(areaEntity.getEstimativaTO());
                    atualizarEstagio = true;
                }
            }
        }
        listener.atualizarEstimativas(estimativas);
        if (atualizarEstagio) {
            throw new AtualizarEstagioException();
        }
    }

    @Override
    public void atualizarUltimaEstimativa(List<String> idAreas,
                                          List<OcorrenciaIdentificadaTO> lista) throws ValidationException,
                                                                                       WSException,
                                                                                       AtualizarEstagioException {
        List<EstimativaProducaoTO> estimativas = new ArrayList<EstimativaProducaoTO>(0);
        boolean atualizarEstagio = false;
        // The area is taken from each ocorrência's own idArea rather than from the idAreas
        // argument. Ocorrências whose area is not found are skipped.
        for (int i = 0; i < lista.size(); i++) {
            OcorrenciaIdentificadaTO ocorrenciaTO = lista.get(i);
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(ocorrenciaTO.getIdArea());
            if (areaEntity != null) {
                try {
                    areaEntity.atualizarUltimaEstimativa(ocorrenciaTO);
                    estimativas.addAll(areaEntity.getEstimativaTO());
                } catch (AtualizarEstagioException e) {
                    estimativas.addAll(areaEntity.getEstimativaTO());
                    atualizarEstagio = true;
                }
            }
        }
        // Each area's full estimate list is added once per ocorrência, so an area named by several
        // ocorrências appears several times.
        listener.atualizarEstimativas(estimativas);
        if (atualizarEstagio) {
            throw new AtualizarEstagioException();
        }

    }

    @Override
    public void adicionarOcorrenciaIdentificada(List<OcorrenciaIdentificadaTO> ocorrencias,
                                                boolean atualizarUltimaEstimativa,
                                                boolean atualizarEstagio) throws ValidationException, WSException,
                                                                                 AtualizarEstagioException,
                                                                                 AtualizarUltimaEstimativaException,
                                                                                 Exception {

        OcorrenciaIdentificadaTO ocorrenciaTO;
        try {
            // The first element serves as a template for every ocorrência in the list. zerarChave
            // is cleared before cloning so the clone carries it as false. If cloning fails, the
            // first element itself is used and is modified below. An empty list ends in
            // IndexOutOfBoundsException.
            ocorrencias.get(0).setZerarChave(false);
            ocorrenciaTO = (OcorrenciaIdentificadaTO)ocorrencias.get(0).clone();
        } catch (Exception e) {
            ocorrenciaTO = ocorrencias.get(0);
        }

        // Esta parte do código faz o load das imagens
        Set<Long> idsOcorrencia = new HashSet<Long>();
        for (OcorrenciaIdentificadaTO ocorrencia : ocorrencias) {
            String chave = this.verificaChave(ocorrencia.getChave());
            if (!chave.equals("0")) {
                idsOcorrencia.add(new Long(chave));
            }
        }
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<String>());
        cache.habilitaBuscaNoBanco(false).loadImagensOcorrecia(idsOcorrencia);

        Map<String, String> ocorrenciaPorArea = new HashMap<String, String>();
        String idOcorrencia = verificaChave(ocorrenciaTO.getChave());
        ocorrenciaTO.setChave(idOcorrencia);
        boolean estagio = false;
        boolean ultimaEstimativa = false;
        OcorrenciaIdentificadaEntityFactory factory = new OcorrenciaIdentificadaEntityFactory();
        List<OcorrenciaIdentificadaTO> ocorrenciasTOList = new ArrayList<OcorrenciaIdentificadaTO>(0);
        // Only key, degenerative ocorrência, type and area are copied from each element. Colour,
        // points and images always come from the first element.
        for (int i = 0; i < ocorrencias.size(); i++) {
            ocorrenciaTO.setChave(ocorrencias.get(i).getChave() != null ? ocorrencias.get(i).getChave() : "0");
            ocorrenciaTO.setIdOcorrenciaDegenerativa(ocorrencias.get(i).getIdOcorrenciaDegenerativa());
            ocorrenciaTO.setIdTipo(ocorrencias.get(i).getIdTipo());
            ocorrenciaTO.setIdArea(ocorrencias.get(i).getIdArea());
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(ocorrenciaTO.getIdArea());
            // Unlike the other methods, an unknown area here fails instead of being skipped.
            Validate.notNull(areaEntity, "Area n\u00e3o pode ser null em ocorrencia");

            ocorrenciaTO.setTamanhoArea(areaEntity.getTamanhoArea());

            OcorrenciaIdentificadaEntity entity = factory.createNew(ocorrenciaTO);
            entity.alterarCor(ocorrenciaTO.getCorAreaMapeada());
            entity.alterarPontos(ocorrenciaTO.getPontos());
            try {
                areaEntity.adicionarOcorrenciaIdentificada(entity, atualizarUltimaEstimativa, atualizarEstagio, cache);
                ocorrenciasTOList.add(entity.getOcorrenciaTO());
            } catch (AtualizarUltimaEstimativaException e) {
                ocorrenciasTOList.add(entity.getOcorrenciaTO());
                ultimaEstimativa = true;
            } catch (AtualizarEstagioException e) {
                ocorrenciasTOList.add(entity.getOcorrenciaTO());
                estagio = true;
            }

            // Keyed by area id, so when two ocorrências share an area only the last one's id is
            // kept.
            ocorrenciaPorArea.put(areaEntity.getId().toString(), entity.getId().toString());

            // Images are attached only after the area has accepted the ocorrência, and an entity
            // has been created.
            for (ImagemTO imagemTO : ocorrenciaTO.getImagens()) {
                adicionarImagemOcorrenciaIdentificada(entity, imagemTO, true);
            }
        }
        listener.atualizarOcorrenciasIdentificadas(ocorrenciasTOList, ocorrenciaPorArea);
        if (ultimaEstimativa) {
            throw new AtualizarUltimaEstimativaException();
        }
        if (estagio) {
            throw new AtualizarEstagioException();
        }

    }

    @Override
    public void adicionarOcorrenciaIdentificada(List<String> idAreas,
                                                OcorrenciaIdentificadaTO ocorrenciaTO,
                                                boolean atualizarUltimaEstimativa,
                                                boolean atualizarEstagio) throws ValidationException, WSException,
                                                                                 AtualizarEstagioException,
                                                                                 AtualizarUltimaEstimativaException {


        Map<String, String> ocorrenciaPorArea = new HashMap<String, String>();
        String idOcorrencia = verificaChave(ocorrenciaTO.getChave());
        ocorrenciaTO.setChave(idOcorrencia);
        // The cache is limited to the areas being changed.
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(idAreas);
        boolean estagio = false;
        boolean ultimaEstimativa = false;
        OcorrenciaIdentificadaEntityFactory factory = new OcorrenciaIdentificadaEntityFactory();
        List<OcorrenciaIdentificadaTO> ocorrenciasTOList = new ArrayList<OcorrenciaIdentificadaTO>(0);
        // Adicionando a ocorrência a área(s)
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);

            // With a single area, the TO's own tamanhoArea is kept. With several areas, each
            // entity takes its own area's size.
            if (idAreas.size() > 1 && areaEntity != null) {
                ocorrenciaTO.setTamanhoArea(areaEntity.getTamanhoArea());
            }

            // The entity is created and mapped even when the area is not found; it is then just
            // not added to any area.
            OcorrenciaIdentificadaEntity entity = factory.createNew(ocorrenciaTO);
            entity.alterarCor(ocorrenciaTO.getCorAreaMapeada());

            // Images are attached with false before the ocorrência is added to the area, and again
            // with true after it.
            for (ImagemTO imagemTO : ocorrenciaTO.getImagens()) {
                adicionarImagemOcorrenciaIdentificada(entity, imagemTO, false);
            }

            if (areaEntity != null) {
                try {
                    areaEntity.adicionarOcorrenciaIdentificada(entity,
                                                               atualizarUltimaEstimativa,
                                                               atualizarEstagio,
                                                               cache);
                    // The area's whole ocorrência list is reported, not just the new entity, so
                    // with several areas the listener receives every ocorrência of each one.
                    ocorrenciasTOList.addAll(areaEntity.getOcorrenciasIdentificadasTO());
                } catch (AtualizarUltimaEstimativaException e) {
                    ocorrenciasTOList.addAll(areaEntity.getOcorrenciasIdentificadasTO());
                    ultimaEstimativa = true;
                } catch (AtualizarEstagioException e) {
                    ocorrenciasTOList.addAll(areaEntity.getOcorrenciasIdentificadasTO());
                    estagio = true;
                }
            }

            ocorrenciaPorArea.put(idArea, entity.getId().toString());
            // GPS points are attached only when the incoming key is "0". They use the TO's idArea,
            // not the loop's idArea.
            if (idOcorrencia.equals("0")) {
                adicionarPontoGPS(entity, ocorrenciaTO.getPontos(), ocorrenciaTO.getIdArea());
            }

            for (ImagemTO imagemTO : ocorrenciaTO.getImagens()) {
                adicionarImagemOcorrenciaIdentificada(entity, imagemTO, true);
            }
        }
        listener.atualizarOcorrenciasIdentificadas(ocorrenciasTOList, ocorrenciaPorArea);
        if (ultimaEstimativa) {
            throw new AtualizarUltimaEstimativaException();
        }
        if (estagio) {
            throw new AtualizarEstagioException();
        }
    }
}
