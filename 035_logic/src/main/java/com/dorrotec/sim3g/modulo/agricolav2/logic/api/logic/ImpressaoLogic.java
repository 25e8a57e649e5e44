/*
 * Builds the AtendimentoRelatorioTO behind a printed service report for an agricultural project.
 * The static getRelatorio overloads take ids and entities from a ProjetoAgricolaFacade and read
 * the service record, logged user, company branch, client location, partner and project through
 * DAOs. From these they fill the TO's text fields, item lists, counts and logo stream. The
 * instance overload takes explicit ids instead, fills only the header fields and keeps its result
 * in the atendimentoRelatorioTO field. Each call starts from a new TO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.enums.ELogotipo;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao.AtendimentoRelatorioTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Only the instance getRelatorio touches instance state; the static overloads and logo helpers
 * share nothing between calls.
 */
public class ImpressaoLogic {

    /**
     * Holds the TO built by the most recent call of the instance getRelatorio on this object; each
     * such call overwrites it, and the static overloads never read or write it.
     */
    private AtendimentoRelatorioTO atendimentoRelatorioTO;

    /**
     * Shortcut that passes null for all four selection lists, so each facade ...Impressao method
     * receives null and decides for itself what a missing selection means.
     */
    public static AtendimentoRelatorioTO getRelatorio(ProjetoAgricolaFacade facade, final Long idUnidade, final Long idContato) throws Exception {

        return getRelatorio(facade, idUnidade, idContato,null,null,null,null);
    }

    /**
     * The facade supplies the service id, logged user id, client location, partner and project.
     * idUnidade is the branch used when there is no service or the service has none. idContato is
     * the contact used when the service names none, with null or 0 meaning no contact. The four
     * lists are handed unchanged to the facade, which filters the occurrences, recommendations,
     * applications and services to print. DAO and service failures propagate as exceptions.
     */
    public static AtendimentoRelatorioTO getRelatorio(ProjetoAgricolaFacade facade, final Long idUnidade, final Long idContato, List aplicacoesSelecionadas,
                                                      List ocorrenciasSelecionadas, List recomendacoesSelecionadas, List servicosSelecionados) throws Exception {

        AtendimentoRelatorioTO to = new AtendimentoRelatorioTO();

        // Print time and date come from the current clock, not from the service record, so they
        // are filled even when there is no service.
        to.setHoraAtual(TimeUtils.timeToString(new Date()));
        to.setDataAtual(DateUtil.dateToString(DateUtil.newDate()));
        // The area unit is always the hectare message; no per-project unit is consulted.
        to.setUnidadeMedidaArea(AppMessages.get("unidade.medida.hectare"));

        IDAO dao = DAOFactory.getDao(Atendimento.class);

        Atendimento at;

        //Recupera o atendimento
        if (facade.getIdAtendimento() == null) {
            // With no service id, the service type, service date, company phone and the service's
            // own contact are never set, and the branch lookup below falls back to idUnidade.
            at = null;
        } else {
            at = (Atendimento) dao.findByPk(facade.getIdAtendimento());
        }

        if (at != null) {
            //Configura o tipo de atendimento
            to.setTipoAtendimento(at.getTipoAtendimento() != null ? at.getTipoAtendimento().getDescricao() : "");

            //Configura a data com horário de início e fim
            String data = DateUtil.dateToString(at.getDataCadastro());
            String hora1 = at.getHoraInicio();
            // The message has a date slot and two hour slots. For a finished service starting at
            // 08:00 and ending at 09:30 the arguments are (date, "08:00", "09:30"); for an
            // unfinished one they are (date, "", "08:00"), so the start hour moves into the second
            // slot and the first stays blank.
            if (at.getHoraFim() != null) {
                String hora2 = at.getHoraFim();
                to.setData(AppMessages.get("inicio.data.hora.inicio.fim", data, hora1, hora2));
            } else {
                // quando atendimento não finalizado
                to.setData(AppMessages.get("inicio.data.hora.inicio.fim", data, "", hora1));
            }
        }

        dao = DAOFactory.getDao(Usuario.class);
        // The facade must hold a logged user id that resolves to a Usuario, because longValue()
        // and getUsuarioTelefoneList() are called on the results without checks.
        Usuario usu = (Usuario) dao.findByPk(facade.getIdUsuarioLogado().longValue());

        List<UsuarioTelefone> fonesUsuario = usu.getUsuarioTelefoneList();
        // The first phone with idnPadrao 1 and a non-null number is masked and used. An empty or
        // null list sets "", but a non-empty list with no qualifying phone leaves foneProfissional
        // unset.
        if ( fonesUsuario != null && !fonesUsuario.isEmpty() ){
            for (UsuarioTelefone fone : fonesUsuario ){
                if ( (fone.getIdnPadrao() == 1)&&(fone.getTelefone()!=null) ){
                    to.setFoneProfissional(EnumComponentValidation.TELEFONE.aplicaMascara(fone.getTelefone()));
                    break;
                }
            }
        }else{
            to.setFoneProfissional("");
        }      

        to.setProfissional(usu.getNome());

        Local filial;

        // Company data comes from the service's branch first.
        if (at != null) {
            filial = at.getLocalFilial();
        } else {
            filial = null;
        }

        // idUnidade is queried only when the service is missing or has no branch; a null result
        // leaves every company field unset.
        if (filial == null) {
            dao = DAOFactory.getDao(Local.class);
            filial = (Local) dao.findByPk(idUnidade);
        }

        if (filial != null) {

            if (filial.getDescricao() != null) {
                to.setEmpresa(filial.getDescricao());
            } else {
                to.setEmpresa("");
            }

            // The number is appended after ", " only when present; a number without a street
            // prints nothing.
            if (filial.getLogradouro() != null) {
                to.setEnderecoEmpresa(filial.getLogradouro() + (filial.getNumeroLogradouro() != null ? ", " + filial.getNumeroLogradouro() : ""));
            } else {
                to.setEnderecoEmpresa("");
            }

            // The branch must have a city with a federative unit. Here the unit is shown by its
            // abbreviation, as "city - abbreviation", while the client city below uses the unit's
            // full description.
            Cidade cidade = filial.getCidade();
            to.setCidadeEmpresa(cidade.getDescricao() + " - " + cidade.getUnidadeFederativa().getSigla() );
        } 

        if (at != null) {

            TelefoneTO fone = null;

            // The company phone comes from the service's attended location and must have idnPadrao
            // 1. Unlike the client phone further down, there is no fallback to the first entry, so
            // with no flagged phone foneEmpresa stays unset. getLocalAtendido() must be non-null.
            List<LocalTelefone> telefones = at.getLocalAtendido().getLocalTelefoneList();
            for (LocalTelefone telefone : telefones) {
                if (telefone.getIdnPadrao() == 1) {
                    // The TelefoneTO only carries the chosen number; nothing but getTelefone() is
                    // read from it afterwards.
                    fone = new TelefoneTO("1", telefone.getOperadora(), telefone.getTelefone(), (telefone.getIdnPadrao()==1), telefone.getObservacao(), false);
                    break;
                }
            }      

            if (fone!=null && fone.getTelefone()!=null) {
                to.setFoneEmpresa(EnumComponentValidation.TELEFONE.aplicaMascara(fone.getTelefone()));
            } 

            // Contact order: the service's own contact wins, then idContato. The combo for the
            // service's contact is dereferenced without a null check, so the repository must find
            // it, while the idContato lookups tolerate a missing contact.
            if (at.getContatoPessoa() != null) {                
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(at.getContatoPessoa());
                ComboTO contato = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                to.setContatoCliente(contato.getDescricao());
            } else if (idContato != null && idContato != 0L) {
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(idContato);
                ComboTO contatoEntity = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                if (contatoEntity != null) {
                    to.setContatoCliente(contatoEntity.getDescricao());
                }                
            }
        } else if (idContato != null && idContato != 0L) {
            Identity<ContatoEntity> contatoIdentity = Identity.createFrom(idContato);
            ComboTO contatoEntity = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
            if (contatoEntity != null) {
                to.setContatoCliente(contatoEntity.getDescricao());
            }
        }
                        
        //Recupera os DAO necessarios para preencher dados do relatorio
        IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
        ILocalDAO localDAO = (ILocalDAO) daoFactory.getDaoByEntity(Local.class);

        // The client location is taken as the facade holds it, without a query; localCliente below
        // is re-read from the DAO by the same primary key.
        Local localFilial = facade.getLocal();        
        if (localFilial != null) {
            Cidade cidade = localFilial.getCidade();
            to.setCidadeCliente(cidade.getDescricao()+" - "+cidade.getUnidadeFederativa().getDescricao());
            to.setPropriedade(localFilial.getLogradouro() + (localFilial.getNumeroLogradouro() != null ? ", " + localFilial.getNumeroLogradouro() : ""));
            to.setLocal(localFilial.getDescricao());
        
            //Recupera o telefone padrao do local atendido, se nao encontrar usa o primeiro da lista.
            String fone = "";            
            // The client phone is the first entry with idnPadrao 1; if there is none, it is the
            // first entry of the list. Example: two unflagged phones A and B give A's number. A
            // flagged phone with a null number leaves fone null, which skips the fallback and the
            // setter; a flagged phone with an empty number falls through to the first entry.
            List<LocalTelefone> fones = localFilial.getLocalTelefoneList();
            for (LocalTelefone telefone : fones) {
                if (telefone.getIdnPadrao() == 1) {
                    fone = telefone.getTelefone();            
                    break;
                }
            }
            if ( "".equals(fone) ) {
                LocalTelefone telefone;
                if ( fones.size()>0 ) {
                    telefone = fones.get(0);
                    fone = telefone.getTelefone();
                }
            }
            if (fone!=null) {
                to.setFoneCliente(EnumComponentValidation.TELEFONE.aplicaMascara(fone));
            } 
            
        } 

        //Recupera o cliente atendido
        IParceiroDAO daoByEntity = (IParceiroDAO) daoFactory.getDaoByEntity(Parceiro.class);
        // The facade's partner must be non-null, as its name is read directly.
        Parceiro cliente = facade.getParceiro();
        to.setCliente(cliente.getNomeParceiro());

        if (localFilial != null) {
            //Busca CPF/ CNPJ (PessoaFisica/ PessoaJuridica )
            Local localCliente = (Local) localDAO.findByPk(localFilial.getPK());
            // getSglTipoPessoa() must be non-null. "PJ" tries, in order, the partner's
            // legal-person document typed CNPJ, the location's own CNPJ, then the first CNPJ in
            // the location's identification list. Other types try the partner's CPF, then the
            // location's CPF, and never scan the list. When nothing matches, cnpjCpfCliente stays
            // unset.
            if (cliente.getSglTipoPessoa().equals("PJ")) {
                //Para PessoaJuridica quando essa tem cnpj
                if ((cliente.getPessoaJuridica().getTipoIdentificacao() != null) &&
                        (EnumComponentValidation.CNPJ.isEquals(cliente.getPessoaJuridica().getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(cliente.getPessoaJuridica().getDocumentoIdentificacao()));
                } else if (localCliente.getTipoIdentificacao() != null &&
                        (EnumComponentValidation.CNPJ.isEquals(localCliente.getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(localCliente.getDocumentoIdentificacao()));
                } else {
                    List<LocalIdentificacao> lista = localCliente.getLocalIdentificacaoList();
                    if (lista != null) {
                        for (LocalIdentificacao li : lista) {
                            if ((li.getTipoIdentificacao() != null) &&
                                    (EnumComponentValidation.CNPJ.isEquals(li.getTipoIdentificacao().getSigla()))) {
                                to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(li.getDocumentoIdentificacao()));
                                break;
                            }
                        }
                    }
                }
            } else {
                //Para PessoaFisica quando essa tem cpf
                if ((cliente.getPessoaFisica().getDocumentoIdentificacao() != null) &&
                        (cliente.getPessoaFisica().getTipoIdentificacao() != null) &&
                        (EnumComponentValidation.CPF.isEquals(cliente.getPessoaFisica().getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(cliente.getPessoaFisica().getDocumentoIdentificacao()));
                } else if (localCliente.getTipoIdentificacao() != null &&
                        (EnumComponentValidation.CPF.isEquals(localCliente.getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(localCliente.getDocumentoIdentificacao()));
                }

            }
        }
        
        //Preenche dados do projeto agrícola atual
        ProjetoAgricola projetoAgricola  = facade.getProjetoAgricola();
        // The project is kept in a local variable, so each call reads its own facade's project.
        // When a project exists, its harvest and crop must be non-null.
        if (projetoAgricola!=null) {
            to.setAnoAgricola(projetoAgricola.getSafra().getDescricao());
            to.setCultura(projetoAgricola.getCultura().getDescricao());
        }

        //Preenche as ocorrências
        List<OcorrenciaIdentificadaTO> oco = facade.getOcorrenciaIdentificadaImpressao(ocorrenciasSelecionadas);
        to.setOcorrencias(oco);
        to.setNumOcorrencias(""+oco.size());


        //Preenche as recomendações
        List<ProdutoAgricolaTO> rec = facade.getRecomendacoesImpressao(recomendacoesSelecionadas);
        to.setRecomendacoes(rec);
        to.setNumRecomendacoes(""+rec.size());
        

        //Preenche as aplicações
        List<ProdutoAgricolaTO> aplicacao = facade.getAplicacoesImpressao(aplicacoesSelecionadas);
        to.setAplicacao(aplicacao);
        to.setNumAplicacao(""+aplicacao.size());
        //Preenche os serviços
        List<ServicoRealizadoTO> servicos = facade.getServicosImpressao(servicosSelecionados);
        to.setServicos(servicos);
        to.setNumServicos(""+servicos.size());

        //Preenche a logo
        byte[] imagem = buscaImagemLogo();

        if (null == imagem || imagem.length == 0) {
            imagem = buscaImagemLogoPadrao();
        }

        if (null != imagem) {
        	// A new stream is created on each call, positioned at the first byte of the image.
        	InputStream input = new ByteArrayInputStream(imagem);
            to.setLogo(input);
        }

        return to;
    }

    /**
     * Obtains a new logo facade from ServiceManager and asks for the RELATORIO_PADRAO image in the
     * WEB environment; it may return null or an empty array, which the caller handles.
     */
    private static byte[] buscaImagemLogo() throws Exception {
        ILogotipoFacadeFactory facadeFactory = ServiceManager.get(ILogotipoFacadeFactory.class);
        ILogotipoFacade facade = facadeFactory.create();
        final byte bytes[] = facade.recuperaImagem(ELogotipo.RELATORIO_PADRAO.getChave(), ESglAmbiente.WEB);
        return bytes;
    }

    /**
     * Same lookup as buscaImagemLogo but with the LOGIN_SOFTWARE key; used only when the report
     * logo is missing.
     */
    private static byte[] buscaImagemLogoPadrao() throws Exception {
        ILogotipoFacadeFactory facadeFactory = ServiceManager.get(ILogotipoFacadeFactory.class);
        ILogotipoFacade facade = facadeFactory.create();
        final byte bytes[] = facade.recuperaImagem(ELogotipo.LOGIN_SOFTWARE.getChave(), ESglAmbiente.WEB);
        return bytes;
    }
    
    /**
     * Variant driven by explicit ids instead of facade state; the facade is used only for the
     * project. It sets no area unit, item lists, counts or logo. idContato is text here, and null
     * or "0" after trimming means no contact. The result is also stored in atendimentoRelatorioTO.
     */
    public AtendimentoRelatorioTO getRelatorio(long idUnidade, String idContato,Long idAtendimento, Long idUsuario, Long idLocal, Long idParceiro,ProjetoAgricolaFacade facade) throws Exception{
        
        AtendimentoRelatorioTO to = new AtendimentoRelatorioTO();
        
        to.setHoraAtual(TimeUtils.timeToString(new Date()));
        to.setDataAtual(DateUtil.dateToString(DateUtil.newDate()));
                
        IDAO dao = DAOFactory.getDao(Atendimento.class);
        
        Atendimento at;
        
        //Recupera o atendimento
        at = (Atendimento) dao.findByPk(idAtendimento);
        
        if (at!=null) {
            //Configura o tipo de atendimento
            to.setTipoAtendimento(at.getTipoAtendimento() != null? at.getTipoAtendimento().getDescricao():"");
            
            //Configura a data com horário de início e fim
            String data = DateUtil.dateToString(at.getDataCadastro());
            String hora1 = at.getHoraInicio();
            if (at.getHoraFim()!=null) {
                String hora2 = at.getHoraFim();
                to.setData(AppMessages.get("inicio.data.hora.inicio.fim",data, hora1, hora2));
            } else {
                // quando atendimento não finalizado
                to.setData(AppMessages.get("inicio.data.hora.inicio.fim",data, "", hora1));
            }
        }
        
        dao = DAOFactory.getDao(Usuario.class);
        // idUsuario must resolve to a user; its phone list and name are read without checks.
        Usuario usu = (Usuario) dao.findByPk(idUsuario);

        List<UsuarioTelefone> fonesUsuario = usu.getUsuarioTelefoneList();
        if ( fonesUsuario != null && !fonesUsuario.isEmpty() ){
            for (UsuarioTelefone fone: fonesUsuario ){
                if ( (fone.getIdnPadrao() == 1)&&(fone.getTelefone()!=null) ){
                    to.setFoneProfissional(EnumComponentValidation.TELEFONE.aplicaMascara(fone.getTelefone()));
                    break;
                }
            }
        }else{
            to.setFoneProfissional("");
        }
        to.setProfissional(usu.getNome());
        
        Local filial;
        
        if (at!=null) {
            filial = at.getLocalFilial();
        } else {
            filial = null;
        }
        
        // Unlike the static overload, idUnidade is used only when there is no service at all; a
        // service without a branch leaves every company field unset.
        if (filial==null && at==null){
            dao = DAOFactory.getDao(Local.class);
            filial = (Local) dao.findByPk(idUnidade);
        }
        
        if (filial!=null){
            
            if (filial.getDescricao()!=null) {
                to.setEmpresa(filial.getDescricao());
            } else {
                to.setEmpresa("");
            }
            
            if (filial.getLogradouro()!=null){
                to.setEnderecoEmpresa(filial.getLogradouro()+(filial.getNumeroLogradouro()!=null?", "+filial.getNumeroLogradouro():""));
            }else{
                to.setEnderecoEmpresa("");
            }
            
            Cidade cidade = filial.getCidade();            
            to.setCidadeEmpresa(cidade.getDescricao() + " - " + cidade.getUnidadeFederativa().getSigla() );
        } 
                
        if (at!=null) {
            
            TelefoneTO fone = null;
            
            List<LocalTelefone> telefones = at.getLocalAtendido().getLocalTelefoneList();
            for (LocalTelefone telefone: telefones){
                if (telefone.getIdnPadrao()==1) {
                    fone = new TelefoneTO("1", telefone.getOperadora(), telefone.getTelefone(), (telefone.getIdnPadrao()==1), telefone.getObservacao(), false);
                    break;
                }
            }      
            
            if (fone!=null && fone.getTelefone()!=null) {
                to.setFoneEmpresa(EnumComponentValidation.TELEFONE.aplicaMascara(fone.getTelefone()));
            } 
            
            if (at.getContatoPessoa()!=null) {                
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(at.getContatoPessoa());
                ComboTO contato = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                to.setContatoCliente(contato.getDescricao());
            } else if (idContato!=null && !idContato.trim().equals("0")) {
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(idContato);
                ComboTO contatoEntity = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                if (contatoEntity!=null) {
                    to.setContatoCliente(contatoEntity.getDescricao());                
                }                
            }
        } else if (idContato!=null && !idContato.trim().equals("0")) {
            Identity<ContatoEntity> contatoIdentity = Identity.createFrom(idContato);
            ComboTO contatoEntity = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
            if (contatoEntity!=null) {
                to.setContatoCliente(contatoEntity.getDescricao());
            }
        }
                        
        //Recupera os DAO necessarios para preencher dados do relatorio
        IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
        ILocalDAO localDAO = (ILocalDAO) daoFactory.getDaoByEntity(Local.class);
        
        // The client location is queried by idLocal rather than taken from a facade. A null result
        // skips the client city, property, location, phone and document fields.
        Local localFilial =(Local) localDAO.findByPk(idLocal);
        if (localFilial!=null){
            Cidade cidade = localFilial.getCidade();
            to.setCidadeCliente(cidade.getDescricao()+" - "+cidade.getUnidadeFederativa().getDescricao());
            to.setPropriedade(localFilial.getLogradouro()+(localFilial.getNumeroLogradouro()!=null?", "+localFilial.getNumeroLogradouro():""));
            to.setLocal(localFilial.getDescricao());
        
            //Recupera o telefone padrao do local atendido, se nao encontrar usa o primeiro da lista.
            String fone = "";            
            List<LocalTelefone> fones = localFilial.getLocalTelefoneList();
            for (LocalTelefone telefone: fones) {
                if (telefone.getIdnPadrao()==1) {
                    fone = telefone.getTelefone();            
                    break;
                }
            }
            if ( "".equals(fone) ) {
                LocalTelefone telefone;
                if ( fones.size()>0 ) {
                    telefone = fones.get(0);
                    fone = telefone.getTelefone();
                }
            }
            if (fone!=null) {
                to.setFoneCliente(EnumComponentValidation.TELEFONE.aplicaMascara(fone));
            } 
            
        } 

        //Recupera o cliente atendido
         IParceiroDAO parceiroDAO = (IParceiroDAO) daoFactory.getDaoByEntity(Parceiro.class);
        // idParceiro must resolve to a partner, because its name and person type are read
        // directly.
        Parceiro cliente = (Parceiro) parceiroDAO.findByPk(idParceiro);
        to.setCliente(cliente.getNomeParceiro());
        
        if (localFilial!=null){
            //Busca CPF/ CNPJ (PessoaFisica/ PessoaJuridica )
            Local localCliente = (Local) localDAO.findByPk(localFilial.getPK());
            if (cliente.getSglTipoPessoa().equals("PJ")) {
                //Para PessoaJuridica quando essa tem cnpj
                if ((cliente.getPessoaJuridica().getTipoIdentificacao() != null) &&
                        (EnumComponentValidation.CNPJ.isEquals(cliente.getPessoaJuridica().getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(cliente.getPessoaJuridica().getDocumentoIdentificacao()));
                } else if (localCliente.getTipoIdentificacao() != null &&
                        (EnumComponentValidation.CNPJ.isEquals(localCliente.getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(localCliente.getDocumentoIdentificacao()));                    
                } else {
                    List<LocalIdentificacao> lista = localCliente.getLocalIdentificacaoList();
                    if (lista != null) {
                        for (LocalIdentificacao li : lista) {
                            if ((li.getTipoIdentificacao() != null) &&
                                    (EnumComponentValidation.CNPJ.isEquals(li.getTipoIdentificacao().getSigla()))) {
                                to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(li.getDocumentoIdentificacao()));
                                break;
                            }
                        }
                    }
                }
            } else {
                //Para PessoaFisica quando essa tem cpf
                if ((cliente.getPessoaFisica().getDocumentoIdentificacao() != null) &&
                        (cliente.getPessoaFisica().getTipoIdentificacao() != null) &&
                        (EnumComponentValidation.CPF.isEquals(cliente.getPessoaFisica().getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(cliente.getPessoaFisica().getDocumentoIdentificacao()));
                } else if (localCliente.getTipoIdentificacao() != null &&
                        (EnumComponentValidation.CPF.isEquals(localCliente.getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(localCliente.getDocumentoIdentificacao()));                    
                }

            }
        }
        
        //Preenche dados do projeto agrícola atual
        to.setCultura(facade.getProjetoAgricola().getCultura().getDescricao());
        to.setAnoAgricola(facade.getProjetoAgricola().getSafra().getDescricao());
        // The field is overwritten with this call's TO and then returned, so the field and the
        // return value are the same object.
        this.atendimentoRelatorioTO = to;
        
        return this.atendimentoRelatorioTO;
        
    }

}
