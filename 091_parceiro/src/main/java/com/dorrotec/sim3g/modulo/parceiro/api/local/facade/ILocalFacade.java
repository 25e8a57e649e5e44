/*
 * Declares the operations behind registering and editing a local: loading or cloning its
 * DadosCadastroTO, editing attached lists (e-mails, phones, contacts, filiais, price tables,
 * payment conditions, charge types, commissions, references, areas, sub-areas, culturas, users),
 * validating and saving. Most methods take an operation string and return void, so their outcome
 * reaches callers only through side effects, for example the listeners on the event delegators
 * exposed at the end. Sub-list changes are batched by arrays of Long ids through paired save and
 * cancel methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IComissaoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalAreaSubAreaCulturaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalAreaSubAreaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFilialListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IReferenciaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IUsuarioLocalListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalAreaSubAreaCulturaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalAreaSubAreaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalFilialTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalGridTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ReferenciaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PermissaoCamposComissaoTO;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ILocalFacade {

    /**
     * Returns a primitive long while setIdLocal takes a boxed Long, so a null id given to the
     * setter cannot come back unchanged through this getter.
     */
    public long getIdLocal();

    public void setIdLocal(Long idLocal);

    /**
     * Three overloads: this one takes the operation string, the next adds a boxed Boolean clone
     * flag, so null is a possible argument there, and the third takes no arguments.
     */
    public DadosCadastroTO getDadosLocal(final String operacao) throws Exception;

    public DadosCadastroTO getDadosLocal(final String operacao, final Boolean clone) throws Exception;

    public DadosCadastroTO getDadosLocal() throws Exception;

    public ConfigEntidadeTO getEntidadeTO(final String operacao)throws Exception;

    /**
     * Returns a boolean and declares only LogicException, unlike most methods here, which declare
     * Exception.
     */
    public boolean isEntidadeVisivel(final String operacao)throws LogicException;

    public void pesquisarTabelaPreco(final String operacao)throws Exception;

    public List<TableTO> getContatos();

    /**
     * Takes a primitive long, so the contact to select can never be passed as null.
     */
    public void selecionarContatoPeloID(final long operacao)throws LogicException;

    public List<Long> getContatoSelecionadoPrimaryKeyList()throws Exception;

    /**
     * Takes a raw List, so the element type is not checked at compile time and a wrong element
     * type shows up only at run time.
     */
    public void alteraContatoSelecionadoList(final List operacao)throws LogicException;

    public void alteraContato(final String operacao)throws Exception;

    public void alterarLocalFilial(LocalFilialTO localFilial) throws Exception;

    public void getUnidadeList()throws Exception ;

    /**
     * Takes three strings, an operation, a method name and a client, and returns nothing.
     */
    public void pesquisarLocais(final String operacao,final String metodo,final String cliente)throws Exception;

    public void getNivelTCombo()throws Exception;

    public void pesquisarCondicaoPagamento(final String operacao)throws Exception;

    /**
     * EmailTO and TelefoneTO here come from the usuario module, not from the local package used by
     * IEmailTelefoneFacade, so the two facades exchange distinct classes.
     */
    public void adicionaEmail(EmailTO email) throws Exception;

    public List<ComboTO> getTipoEmailList()throws RepositoryException;

    public void alteraEmailSelecionado(final String operacao)throws Exception;

    /**
     * Takes no id, so whichever e-mail it acts on comes from facade state; removerEmails below
     * declares no checked exception at all.
     */
    public void removeEmail()throws Exception;

    public void removerEmails();

    public void addSubArea(LocalAreaSubAreaTO subArea) throws Exception;

    public void addReferencia(ReferenciaTO referencia) throws Exception;

    public EmailTO getEmailLocalPeloId(final String operacao);

    public TelefoneTO getTelefoneLocalPeloId(final String operacao)throws Exception;

    public void removerEmailPadrao()throws Exception;

    public void verificaTelefonePadrao()throws ValidationException;

    public void adicionaTelefone(TelefoneTO telefone) throws Exception;

    /**
     * Adds a validation type and a boxed Boolean obrigatorio flag that the one-argument form
     * lacks.
     */
    public void adicionaTelefone(TelefoneTO telefone, EnumComponentValidation tipoValidacao, Boolean obrigatorio) throws Exception;

    /**
     * The same pairing as adicionaTelefone: one form with an EnumComponentValidation and one
     * without.
     */
    public void validaTelefone(TelefoneTO telefone, EnumComponentValidation tipoValidacao) throws Exception;

    public void validaTelefone(TelefoneTO telefone) throws Exception;

    public void adicionaLocalTabelaPreco(final String operacao)throws LogicException,Exception;

    public void adicionaRemoveTipoLocal(final String operacao)throws Exception;

    public void adicionaRemoveTipologia(final String operacao)throws Exception;

    /**
     * Takes both a string and a BigDecimal, the same pair of parameters as adicionaFilial.
     */
    public void adicionaRemoveFilial(final String operacaoString, final BigDecimal operacaoBigDecimal)throws Exception;

    public void adicionaRemoveProfissional(final String operacao)throws Exception;

    public void removerCultura(final long operacao)throws Exception;

    public void removerSubArea(final long operacao)throws Exception;

    /**
     * removerLocalFilial, saveLocalFilial and addLocalFilial all take Long arrays, which lets one
     * call act on several rows.
     */
    public void removerLocalFilial(Long[] ids)throws Exception;

    public void addCultura(LocalAreaSubAreaCulturaTO cultura)throws Exception;

    public void pesquisarProfissional(final String operacao,final String operacao1)throws Exception;

    public void getProfissionalList(final String operacao)throws Exception;

    public void adicionaTipoCobranca(final String operacao)throws Exception;

    public void pesquisarFilial(final String operacao,final String operacao1)throws Exception;

    public void adicionaCondicaoPagamento(final String operacao)throws Exception;

    public void adicionaParceiroRota(final ParceiroRotaTO operacao)throws Exception;

    public void pesquisarTipoCobranca(final String operacao)throws Exception;

    /**
     * Takes a primitive long and is the only method here that declares WSException, so a
     * web-service failure can surface from this check.
     */
    public boolean permitirAdicionarLocal(final long operacao)throws WSException;

    public void removerUsuarioLocal(Long[] ids)throws Exception;

    /**
     * The DadosCadastroTO produced here has the same type that validaDadosObrigatoriosCadastro,
     * gravaLocal and gravaLocalSemOpCadastro take.
     */
    public DadosCadastroTO getDadosToCLone(final String operacao)throws Exception;

    public void validaDadosObrigatoriosCadastro(final DadosCadastroTO operacao)throws Exception;

    public void gravaLocal(final DadosCadastroTO operacao)throws Exception;

    public void gravaLocalSemOpCadastro(final DadosCadastroTO operacao) throws Exception;

    /**
     * Receives its extra arguments as IParams and declares only LogicException.
     */
    public void clonarLocal(final String operacao,final String metodo,final IParams params)throws LogicException;

    /**
     * Overload of getEntidadeTO selected by the pais and uf strings instead of an operation
     * string.
     */
    public ConfigEntidadeTO getEntidadeTO(String pais, String uf) throws Exception;

    public void setTelefones(List<TableTO> telefones) throws Exception;

    public void validaEmail(EmailTO email) throws Exception;

    public EmailTO getEmailLocalTO(final String operacao);

    public TelefoneTO getTelefoneLocalTO(final String operacao)throws Exception;

    public List<String> getTelefoneStringList();

    public List<String> getEmailStringList();

    public ParceiroRotaTO getParceiroRota(Long idLocal) throws Exception;

    /**
     * The contact, reference and commission adders all take a whole DadosCadastroTO plus an
     * operation string.
     */
    public void adicionaContato(DadosCadastroTO contato,final String operacao)throws Exception;

    public void adicionaReferencia(DadosCadastroTO referencia,final String operacao)throws Exception;

    public void removerReferencia(long idLocal)throws Exception;;

    /**
     * Paged by the inicio and fim ints with a long orderBy; getListComissao below has the same
     * parameter list.
     */
    public void getListReferencia(long idLocal,long orderBy,int inicio,int fim)throws Exception;

    public void saveLocalFilial(Long[] ids)throws Exception;

    public void addLocalFilial(Long[] ids)throws Exception;

    /**
     * Permissions and columns are returned as maps from name to Boolean; permissoesComissao and
     * colunasComissao follow the same shape.
     */
    public Map<String,Boolean> permissoesReferencia()throws Exception;

    public Map<String,Boolean> colunasReferencia()throws Exception;

    public void dialogReferencia();

    public void cancelarReferencia(Long[] ids)throws Exception;

    public void saveReferencia(Long[] ids)throws Exception;

    public List<TableTO> getReferencias();

    public DadosCadastroTO getDadosReferencia(final String id)throws Exception;

    public void removeReferencia(final String id)throws Exception;

    public void saveUsuarioLocal(Long[] ids)throws Exception;

    public void addUsuarioLocal(Long[] ids)throws Exception;

    /**
     * Four searches share one signature: name filter, code, a Byte array of situações and an
     * inicio/quantidade window; two cover desvinculada and two vinculada locals or users.
     */
    public void searchDesvinculadaLocalList(String nomeFiltro, String codigo, Byte[] situacoes, int inicio, int quantidade)throws Exception;

    public void searchDesvinculadaUsuarioList(String nomeFiltro, String codigo, Byte[] situacoes, int inicio, int quantidade)throws Exception;

    public void searchVinculadaLocalList(String nomeFiltro, String codigo, Byte[] situacoes, int inicio, int quantidade)throws Exception;

    public void searchVinculadaUsuarioList(String nomeFiltro, String codigo, Byte[] situacoes, int inicio, int quantidade)throws Exception;

    public void buscaTipoReferenciaList()throws Exception;

    /**
     * Cultura, sub-area and commission each have a save and a cancel method taking Long id arrays.
     */
    public void saveCultura(Long[] ids)throws Exception;

    public void cancelarCultura(Long[] ids)throws Exception;

    public void saveSubArea(Long[] ids)throws Exception;

    public void cancelarSubArea(Long[] ids)throws Exception;

    public void saveComissao(Long[] ids)throws Exception;

    public void cancelarComissao(Long[] ids)throws Exception;

    public void getCulturaCombo()throws Exception;

    public void addComissao(ComissaoLocalTO comissao)throws Exception;

    public void dialogComissao();

    public void LocalAreaSubArea();

    public void LocalAreaSubAreaCultura();

    public void gravarParceiroRota(Long idLocal, Long idRota)throws Exception;

    /**
     * Four client lookups: TableTO rows or LocalGridTO rows, optionally restricted to active ones,
     * narrowed by a local id, or by a paged search with situações.
     */
    public List<TableTO> getLocalCliente(String cliente, boolean somenteAtivos)throws Exception;

    public List<LocalGridTO> getLocalClienteTO(String cliente, boolean somenteAtivos)throws Exception;

    public List<LocalGridTO> getLocalClienteTO(String nome, String codigo, String tipoPesquisa, Byte[] situacoes, int inicio, int registros) throws Exception;

    public List<TableTO> getLocalCliente(final String cliente,final Long idLocal,final boolean somenteAtivos)throws Exception;

    public void adicionaComissao(DadosCadastroTO contato,final String operacao)throws Exception;

    public List<TableTO> getEmails()throws Exception;

    public void buscarLocalAreaSubAreaList(long ids)throws Exception;

    public void alteraLocal(final String operacao,final String nome)throws Exception;

    public boolean permiteCadastrarLocal();

    public boolean permiteCadastrarRota();

    public boolean permiteEdicaoCampos()throws Exception;

    public void getCulturas(long ids)throws Exception;

    public void getListComissao(long idLocal,long orderBy,int inicio,int fim)throws Exception;

    /**
     * removeComissao takes the ids as one String, while removerComissao takes a single primitive
     * long.
     */
    public void removeComissao(String ids)throws Exception;

    public void removerComissao(long id)throws Exception;

    /**
     * Remove a condição de pagamento somenta da lista referente ao parceiro.
     *
     * @param id
     * @throws Exception
     */
    public void removeCondicaoPagamento(final String id)throws Exception;

    public void alteraTabelaPreco(final String operacao)throws Exception;

    /**
     * Declares LogicException beside Exception, as adicionaLocalTabelaPreco does.
     */
    public void removeLocalTabelaPreco(final String operacao)throws LogicException,Exception;

    public void alteraUsuario(final String operacao)throws LogicException;

    public void alteraRegiao(final String operacao)throws Exception;

    public void alteraSegmento(final String operacao)throws Exception;

    /**
     * alteraFilial and alteraProfissional declare RepositoryException rather than the general
     * Exception.
     */
    public void alteraFilial(final String operacao) throws RepositoryException;

    public void removeFilial(String operacao) throws Exception;

    public void removeTodasFiliais() throws Exception;

    public void alteraProfissional(final String operacao) throws RepositoryException;

    public void alteraCliente(final String operacao)throws Exception;

    public void alteraTipoLocal(final String operacao)throws Exception;

    /**
     * removeTodosTipoLocais declares no checked exception, whereas removeTodasFiliais above
     * declares Exception.
     */
    public void removeTodosTipoLocais();

    public void removeTipoCobranca(final String operacao) throws Exception;

    /**
     * Declares no exception, unlike the other altera methods around it.
     */
    public void alteraTipoTipoFrete(final String operacao);

    public void setUsuarioLogado(Usuario usuarioLogado);

    public void alteraCondicaoPagamento(final String operacao) throws Exception;

    public void adicionaFilial(final String operacao,final BigDecimal operacaoBigDecimal) throws Exception;

    public void removeTelefone()throws Exception;

    /**
     * removerTelefones takes no argument and declares no checked exception, matching
     * removerEmails.
     */
    public void removerTelefones();

    public void alteraUF(final String operacao)throws Exception;

    public void alteraPais(final String operacao)throws Exception;

    public void alteraTipologia(final String operacao)throws Exception;

    public void alteraTipoCobranca(final String operacao) throws Exception;

    public void alteraTelefoneSelecionado(final String operacao) throws Exception;

    public List<TableTO> getTelefones() throws Exception;

    /**
     * getTipoEmailList and getTipoTelefoneList return ComboTO lists directly, while
     * getTipoAreaList returns void and declares DAOException.
     */
    public List<ComboTO> getTipoTelefoneList() throws RepositoryException;

    public void getTipoAreaList() throws DAOException;

    public Map<String, Boolean> permissoesComissao() throws Exception;

    public Map<String, Boolean> colunasComissao() throws Exception;

    public ComissaoTO getComissao(final String id) throws Exception;

    public List<TableTO> getComissoes()throws Exception;

    public void removeContato(final String id) throws Exception;


    public ParceiroRotaTO getDadosParceiroRota();

    /**
     * Main delegator for ILocalFacadeListener; six more, one per sub-list listener type, are
     * declared at the end.
     */
    public EventDelegatorFactory.IEventDelegator<ILocalFacadeListener> getEventDelegatorListener();


    /**
     * Looks up initial registration data by an e-mail string; the e-mail and telephone TableTO
     * lists below take no argument.
     */
    public DadosIniciaisCadastroLocalTO getDadosIniciaisCadastro(final String email) throws Exception;

    public DadosCadastroTO getDadosCondicaoPagamento(final String string)throws Exception;

    public DadosCadastroTO getDadosTipoFrete(final String string)throws Exception;

    public DadosCadastroTO getDadosTabelaPreco(final String string)throws Exception;

    public List<TableTO> getDadosIniciaisCadastroEmail();

    public List<TableTO> getDadosIniciaisCadastroTelefone();


    public DadosCadastroTO getDadosComissao(final String string) throws Exception;

    /**
     * Takes a primitive boolean and declares no exception.
     */
    public void setExceptionTelefoneDuplicado(boolean value);
    /**
     * atualizaLocal and toDadosCadastro both take a DadosCadastroTO and return void, so any change
     * is made to that object or to facade state.
     */
    public void atualizaLocal(DadosCadastroTO dados) throws Exception;

    public void toDadosCadastro(DadosCadastroTO dados) throws Exception;

    public LocalTO getLocalTO() throws Exception;

    public void getTipoReferenciaList(String referencia)throws Exception;

    /**
     * Returns one PermissaoCamposComissaoTO per entry instead of the Map form used by
     * permissoesComissao.
     */
    public List<PermissaoCamposComissaoTO> verificarPermissoesCamposComissao()throws Exception;

    /**
     * UsuarioLocal and LocalFilial take the local id as a boxed Long and return nothing.
     */
    public void UsuarioLocal(Long idLocal);

    public void LocalFilial(Long idLocal);

    /**
     * Receives the custom-field service and user context as arguments rather than reading them
     * from the facade; the next method turns IParams into a String-to-String map.
     */
    public void persistirCamposAdicionaisCustomizadosWeb(String entidade, String idEntidade, IParams params, ContextoUsuario contextoUsuario, ICamposAdicionaisCustomService camposDinamicosService) throws Exception;
    public Map<String,String> paramsCamposAdicionaisParaPersistir(IParams paramsCampoCustomizadoEntity);

    /**
     * Declares both RepositoryException and DAOException, so a caller handling only one still has
     * to handle the other.
     */
    public void gravaOperacaoCadastro() throws RepositoryException, DAOException;

    public boolean isClienteExportado() throws Exception;

    /**
     * The setter and getCamposDinamicosFacade below form a pair around one ICamposDinamicosFacade.
     */
    public void setCamposDinamicosFacade( final ICamposDinamicosFacade service );

    public void carregarComportamentoCadastroEdicaoLogic(final Long idLocal);


    ICamposDinamicosFacade getCamposDinamicosFacade();


    /**
     * Checked by an entity string and declares only LogicException, as isEntidadeVisivel does.
     */
    public boolean isEntidadeParceiroRotaVisivel(final String entidade) throws LogicException;

    void validaDadosTipoLocal(DadosCadastroTO operacao) throws Exception;


    public IContatoFacade getFacadeContato();

    /**
     * Takes a primitive long id and declares DAOException.
     */
    public boolean isLocalPf(long idLocal) throws DAOException;

    /**
     * Each of these delegators carries one listener type: cultura, reference, commission, user,
     * sub-area and filial.
     */
    EventDelegatorFactory.IEventDelegator<ILocalAreaSubAreaCulturaListener> getEventDelegatorLASACListener();

    EventDelegatorFactory.IEventDelegator<IReferenciaListener> getEventDelegatorReferenciaListener();

    EventDelegatorFactory.IEventDelegator<IComissaoListener> getEventDelegatorComissaoListener();

    EventDelegatorFactory.IEventDelegator<IUsuarioLocalListener> getEventDelegatorUsuarioLocalListener();

    EventDelegatorFactory.IEventDelegator<ILocalAreaSubAreaListener> getEventDelegatorLASAListener();

    EventDelegatorFactory.IEventDelegator<ILocalFilialListener> getEventDelegatorLocalFilialListener();

}
