package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarEstagioException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.TipoPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.AtendimentoRelatorioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.EstimativaProducaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.CabecalhoClienteAtendimentoVO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoPessoaImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Facade over a single ProjetoAgricolaAggregate. Most methods dereference the aggregate without a
 * null check, so callers use existeAggregate first. The last report built is also kept here.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {
    
    private AtendimentoRelatorioTO atendimentoRelatorioTO;
    private ProjetoAgricolaAggregate projetoAgricolaAggregate;
    
    /**
     * For PROJETO_AGRICOLA_AREA only chave is used and subChave is ignored. The other types first
     * find the area by chave, then look up the child item by subChave. Returns null when the area
     * is missing or tipo matches no branch.
     */
    private IPontoGPSArea getPontoGPSArea(String chave, String subChave, TipoPontoGPSArea tipo) {
        
        IPontoGPSArea pontoGPSArea = null;
        
        if (TipoPontoGPSArea.PROJETO_AGRICOLA_AREA.equals(tipo)) {
            pontoGPSArea = this.projetoAgricolaAggregate.getArea(chave);
        } else if (TipoPontoGPSArea.PRODUTO_APLICACAO.equals(tipo)) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(chave);
            if (areaEntity != null) {
                pontoGPSArea = areaEntity.getProdutoAplicado(subChave);
            }
        } else if (TipoPontoGPSArea.PRODUTO_RECOMENDADO.equals(tipo)) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(chave);
            if (areaEntity != null) {
                pontoGPSArea = areaEntity.getProdutoRecomento(subChave);
            }
        } else if (TipoPontoGPSArea.OCORRENCIA_IDENTIFICADA.equals(tipo)) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(chave);
            if (areaEntity != null) {
                pontoGPSArea = areaEntity.getOcorrenciaIdentificada(subChave);
            }
        } else if (TipoPontoGPSArea.SERVICO_REALIZADO.equals(tipo)) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(chave);
            if (areaEntity != null) {
                pontoGPSArea = areaEntity.getServicoRealizado(subChave);
            }
        }
        
        return pontoGPSArea;
    }
    
    private String verificaChave(final String chave) {
        // A null or blank key becomes "0". getRelatorio reads "0" as no contact selected.
        return (chave == null || chave.trim().equals("")) ? "0" : chave;
    }
    
    /**
     * Builds the printable report from the aggregate plus database lookups and caches it in
     * atendimentoRelatorioTO. The aggregate's usuario and cliente are dereferenced without checks,
     * so both must be present.
     */
    public AtendimentoRelatorioTO getRelatorio(final long idUnidade, final String idContato) throws Exception {
        AtendimentoRelatorioTO to = new AtendimentoRelatorioTO();
        
        to.setHoraAtual(TimeUtils.timeToString(new Date()));
        to.setDataAtual(DateUtil.dateToString(DateUtil.newDate()));
        
        IDAO dao = DAOFactory.getDao(Atendimento.class);
        
        Identity<AtendimentoEntity> atendimento = this.projetoAgricolaAggregate.getAtendimento();
        Atendimento at = atendimento == null ? null : (Atendimento) dao.findByPk(atendimento.longValue());
        
        if (at != null) {
            
            to.setTipoAtendimento(at.getTipoAtendimento() != null ? at.getTipoAtendimento().getDescricao() : "");
            
            String data = DateUtil.dateToString(at.getDataCadastro());
            String hora1 = at.getHoraInicio();
            if (at.getHoraFim() != null) {
                String hora2 = at.getHoraFim();
                to.setData(AppMessages.get("inicio.data.hora.inicio.fim", new Object[] { data, hora1, hora2 }));
            } else {
                // Without an end hour the start hour goes in the third slot and the second is left
                // empty. The message therefore receives {data, "", hora1} instead of {data, hora1,
                // hora2}.
                to.setData(AppMessages.get("inicio.data.hora.inicio.fim", new Object[] { data, "", hora1 }));
            }
            
        }
        
        dao = DAOFactory.getDao(Usuario.class);
        
        Usuario usu = (Usuario) dao.findByPk(this.projetoAgricolaAggregate.getUsuario().longValue());
        
        List<UsuarioTelefone> fonesUsuario = usu.getUsuarioTelefoneList();
        
        // An empty or null list sets "". A non-empty list with no default phone that has a number
        // leaves the field unset.
        if ((fonesUsuario != null) && (!fonesUsuario.isEmpty())) {
            for (UsuarioTelefone fone : fonesUsuario) {
                // Takes the first phone flagged default (idnPadrao == 1) that has a number.
                if ((fone.getIdnPadrao() == 1) && (fone.getTelefone() != null)) {
                    to.setFoneProfissional(EnumComponentValidation.TELEFONE.aplicaMascara(fone.getTelefone()));
                    break;
                }
            }
        } else {
            
            to.setFoneProfissional("");
        }
        
        to.setProfissional(usu.getNome());
        
        Local filial = at != null ? at.getLocalFilial() : null;
        
        // The unit passed in is used only when there is no atendimento. If an atendimento exists
        // but has no filial, all company fields stay unset.
        if ((filial == null) && (at == null)) {
            filial = (Local) DAOFactory.getDao(Local.class).findByPk(idUnidade);
        }
        
        if (filial != null) {
            if (filial.getDescricao() != null) {
                to.setEmpresa(filial.getDescricao());
            } else {
                to.setEmpresa("");
            }
            
            if (filial.getLogradouro() != null) {
                to.setEnderecoEmpresa(filial.getLogradouro()
                    + ((filial.getNumeroLogradouro() == null) ? ""
                    : (", " + filial.getNumeroLogradouro())));
            } else {
                to.setEnderecoEmpresa("");
            }
            
            Cidade cidade = filial.getCidade();
            // The company city uses the state abbreviation (sigla). The client city further down
            // uses the state description.
            to.setCidadeEmpresa(cidade.getDescricao() + " - "
                + cidade.getUnidadeFederativa().getSigla());
            
        }
        
        if (at != null) {
            TelefoneTO fone = null;
            List<LocalTelefone> telefones = at.getLocalAtendido().getLocalTelefoneList();
            
            // Only a phone flagged default is taken. If none is flagged, foneEmpresa stays unset,
            // with no fallback to the first phone.
            for (LocalTelefone telefone : telefones) {
                if (telefone.getIdnPadrao() == 1) {
                    fone = new TelefoneTO("1", telefone.getOperadora(),
                        telefone.getTelefone(),
                        (telefone.getIdnPadrao() == 1), telefone.getObservacao(), false);
                    break;
                }
            }
            if ((fone != null) && (fone.getTelefone() != null)) {
                to.setFoneEmpresa(EnumComponentValidation.TELEFONE.aplicaMascara(fone.getTelefone()));
            }
            
            // The atendimento's own contact takes precedence over idContato. A null idContato or
            // "0" means no contact was chosen.
            if (at.getContatoPessoa() != null) {
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(at.getContatoPessoa());
                ComboTO contato = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                to.setContatoCliente(contato.getDescricao());
            } else if ((idContato != null) && (!idContato.trim().equals("0"))) {
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(idContato);
                ComboTO contatoEntity = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                
                if (contatoEntity != null) {
                    to.setContatoCliente(contatoEntity.getDescricao());
                }
            }
        } else {
            
            if ((idContato != null) && (!idContato.trim().equals("0"))) {
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(idContato);
                ComboTO contatoEntity = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                
                if (contatoEntity != null) {
                    to.setContatoCliente(contatoEntity.getDescricao());
                }
            }
            
        }
        
        IDAOFactoryService daoFactory = (IDAOFactoryService) ServiceManager.get(IDAOFactoryService.class);
        
        ILocalDAO localDAO = (ILocalDAO) daoFactory.getDaoByEntity(Local.class);
        Local localFilial = (Local) localDAO.findByPk(this.projetoAgricolaAggregate.getLocal().longValue());
        
        if (localFilial != null) {
            Cidade cidade = localFilial.getCidade();
            to.setCidadeCliente(cidade.getDescricao() + " - " + cidade.getUnidadeFederativa().getDescricao());
            
            to.setPropriedade(localFilial.getLogradouro()
                + ((localFilial.getNumeroLogradouro() == null) ? ""
                : (", " + localFilial.getNumeroLogradouro())));
            
            to.setLocal(localFilial.getDescricao());
            
            String fone = "";
            List<LocalTelefone> fones = localFilial.getLocalTelefoneList();
            for (LocalTelefone telefone : fones) {
                if (telefone.getIdnPadrao() == 1) {
                    fone = telefone.getTelefone();
                    break;
                }
            }
            
            // fone stays "" only when no phone is flagged default. In that case the first phone in
            // the list is used, whatever its flag.
            if (fone.equals("") && fones.size() > 0) {
                LocalTelefone telefone = fones.get(0);
                fone = telefone.getTelefone();
            }
            
            if (fone != null) {
                to.setFoneCliente(EnumComponentValidation.TELEFONE.aplicaMascara(fone));
            }
            
        }
        
        IParceiroDAO parceiroDAO = (IParceiroDAO) daoFactory.getDaoByEntity(Parceiro.class);
        Parceiro cliente = (Parceiro) parceiroDAO.findByPk(this.projetoAgricolaAggregate.getCliente().longValue());
        
        to.setCliente(cliente.getNomeParceiro());
        
        if (localFilial != null) {
            
            // Loaded again by the same key as localFilial, so it refers to the same Local.
            Local localCliente = (Local) localDAO.findByPk(localFilial.getPK());
            
            // For "PJ" the CNPJ is searched in a fixed order: the partner's legal-person document,
            // then the local's own document, then the first CNPJ in the local's identification
            // list. Any other type looks for a CPF on the physical person first, then on the
            // local.
            if (cliente.getSglTipoPessoa().equals("PJ")) {
                if ((cliente.getPessoaJuridica().getTipoIdentificacao() != null)
                    && (EnumComponentValidation.CNPJ.isEquals(cliente.getPessoaJuridica()
                        .getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(cliente.getPessoaJuridica()
                        .getDocumentoIdentificacao()));
                } else {
                    if ((localCliente.getTipoIdentificacao() != null)
                        && (EnumComponentValidation.CNPJ.isEquals(localCliente.getTipoIdentificacao()
                            .getSigla()))) {
                        to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(localCliente.getDocumentoIdentificacao()));
                    } else {
                        List<LocalIdentificacao> lista = localCliente.getLocalIdentificacaoList();
                        if (lista != null) {
                            for (LocalIdentificacao li : lista) {
                                if ((li.getTipoIdentificacao() != null)
                                    && (EnumComponentValidation.CNPJ.isEquals(li.getTipoIdentificacao()
                                        .getSigla()))) {
                                    to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(li.getDocumentoIdentificacao()));
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if ((cliente.getPessoaFisica().getDocumentoIdentificacao() != null)
                && (cliente.getPessoaFisica().getTipoIdentificacao() != null)
                && EnumComponentValidation.CPF.isEquals(cliente.getPessoaFisica()
                    .getTipoIdentificacao().getSigla())) {
                to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(cliente.getPessoaFisica()
                    .getDocumentoIdentificacao()));
            } else if ((localCliente.getTipoIdentificacao() != null)
                && (EnumComponentValidation.CPF.isEquals(localCliente.getTipoIdentificacao()
                    .getSigla()))) {
                to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(localCliente.getDocumentoIdentificacao()));
            }
        }
        
        to.setCultura(getProjetoAgricola().getCultura());
        to.setAnoAgricola(getProjetoAgricola().getAnoAgricola());
        
        List<OcorrenciaIdentificadaTO> oco = getOcorrenciaIdentificadaTO(null);
        to.setOcorrencias(oco);
        // Each list count is stored as text next to its list, e.g. three ocorrencias give "3".
        to.setNumOcorrencias("" + oco.size());
        List<ProdutoAgricolaTO> rec = getProdutosRecomendadosTO(null);
        to.setRecomendacoes(rec);
        to.setNumRecomendacoes("" + rec.size());
        List<ProdutoAgricolaTO> aplicados = getProdutosAplicadosTO(null);
        to.setAplicacao(aplicados);
        to.setNumAplicacao(String.valueOf(aplicados.size()));
        List<ServicoRealizadoTO> ser = getServicoRealizadoTO(null);
        to.setServicos(ser);
        to.setNumServicos("" + ser.size());
        
        List<EstimativaProducaoTO> est = getEstimativasProducaoTO(null);
        if (est == null) {
            est = new ArrayList<EstimativaProducaoTO>();
        }
        
        // The unit abbreviation is taken from the aggregate's area measurement unit.
        to.setUnidadeMedidaArea(getUnidadeMedidaArea().getSglUnidadeMedida());
        
        // Kept so getAtendimentoRelatorioTO returns the most recent report. That getter returns
        // null until this method has run.
        this.atendimentoRelatorioTO = to;
        
        return to;
    }
    
    public AtendimentoRelatorioTO getAtendimentoRelatorioTO() {
        return this.atendimentoRelatorioTO;
    }
    
    public boolean buscarIsFiltrarCulturaPorUsuario() throws Exception {
        
        IGetParam getParam = (IGetParam) ServiceManager.get(IGetParam.class);
        
        ILoginController loginController = (ILoginController) ServiceManager.get(ILoginController.class);
        
        long idUsuario = loginController.getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
        
        // Per-user parameter for the logged-in session user. It is false when the parameter is not
        // set.
        boolean sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(idUsuario).getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
        
        return sim3gAgricolaCulturaFiltroPorusuario;
    }
    
    public void selecionarAreas(List<ComboTO> areas) throws Exception {
        this.projetoAgricolaAggregate.setAreasSelecionadas(areas);
    }
    
    public List<ProjetoAgricolaAreaTO> getAreasSelecionadasCroqui() throws Exception {
        return this.projetoAgricolaAggregate.getAreasSelecionadas();
    }
    
    public boolean isProdutoAplicado(final String chaveProduto) throws LogicException {
        // The product key is read as a recommended product's identity, not an applied one.
        Identity<ProdutoRecomendadoEntity> idProdutoRecomendado = Identity.createFrom(chaveProduto);
        return this.projetoAgricolaAggregate.isProdutoAplicado(idProdutoRecomendado);
    }
    
    public boolean existeAggregate() throws LogicException {
        return this.projetoAgricolaAggregate != null;
    }
    
    /**
     * These isContains checks all return false when idArea matches no area in the aggregate.
     */
    public boolean isContainsEstimativa(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getEstimativaTO().size() > 0;
    }
    
    public boolean isContainsOcorrencia(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getOcorrenciasIdentificadasTO().size() > 0;
    }
    
    public boolean isContainsRecomendacao(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getProdutosRecomendados().size() > 0;
    }
    
    public boolean isContainsAplicacao(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getProdutosAplicados().size() > 0;
    }
    
    public boolean isContainsServico(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getServicosRealizadosTO().size() > 0;
    }
    
    public long getCultura() {
        return this.projetoAgricolaAggregate.getCultura().longValue();
    }
    
    /**
     * ValidationException and WSException are only printed, and the loop moves on to the next
     * area. Only AtualizarEstagioException stops the loop, and it is rethrown as a new instance
     * without the original cause. Area ids with no matching area are skipped.
     */
    public void validarEstagios(final List<String> idAreas, final OcorrenciaIdentificadaTO ocorrenciaTO) throws AtualizarEstagioException {
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                try {
                    areaEntity.atualizarUltimaEstimativa(ocorrenciaTO);
                } catch (AtualizarEstagioException e) {
                    throw new AtualizarEstagioException();
                } catch (ValidationException e) {
                    e.printStackTrace();
                } catch (WSException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public CabecalhoClienteAtendimentoVO getCabecalhoClienteAtendimentoVO(long idcliente) throws Exception {
        Parceiro cliente = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idcliente);
        
        // String.valueOf turns a null field into the text "null" rather than an empty string.
        String razaoSocial = String.valueOf(cliente.getNomeParceiro());
        String nomeFantasia = String.valueOf(cliente.getNomeParceiroFantasia());
        String website = String.valueOf(cliente.getHomePage());
        
        return new CabecalhoClienteAtendimentoVO(razaoSocial, nomeFantasia,
            website);
    }
    
    /**
     * Returns null when the contact has no image or when the query fails. Failures are only logged
     * as a warning with the key.
     */
    public byte[] getImagemContatoPorContatoPessoa(final long pk) {
        
        Identity<ContatoEntity> identity = Identity.createFrom(pk);
        
        ContatoPessoaImagemQueryBuilder query = new ContatoPessoaImagemQueryBuilder();
        query.contatoPessoa(identity);
        try {
            ContatoPessoaImagem imagem = (ContatoPessoaImagem) query.getUniqueResult(false, true, false);
            if (imagem != null && imagem.getImagem() != null) {
                return imagem.getImagem();
            }
            
        } catch (DAOException e) {
            Log.getLogger(this.getClass()).warn("Erro ao carregar imagem do contato " + pk);
        }
        return null;
    }
    
    /**
     * Queried directly from the database by project id, independent of the aggregate's current
     * state.
     */
    public List<ProjetoAgricolaArea> getAreasByProjetoAgricola(final Long idProjetoAgricola) throws DAOException {
        QueryBuilder<IQueryBuilder> query = new QueryBuilder(ProjetoAgricolaArea.class);
        query.field("projetoAgricola.idProjetoAgricola", idProjetoAgricola);
        return query.getLista();
    }
    
    public boolean isFilial() {
        return this.buscarParametroUsuarioOuFilial().equals("FIL");
    }
    
    public boolean isUsuario() {
        return this.buscarParametroUsuarioOuFilial().equals("USU");
    }
    
    /**
     * The parameter falls back to "LOC" when it is not configured. If reading it throws
     * WSException, the error is logged and null is returned. The result is compared against "FIL"
     * and "USU".
     */
    public String buscarParametroUsuarioOuFilial() {
        IGetParam getParam = (IGetParam) ServiceManager.get(IGetParam.class);
        String sgl = null;
        try {
            sgl = getParam.getString("sim3gm.agricola.projetoagricola.modelo", "LOC");
        } catch (WSException e) {
            Log.getLogger(this.getClass()).error("Erro oao recuperar parametro");
        }
        return sgl;
    }
    
}
