package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroAnexoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.conjuge.ConjugeVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente.ClienteFisicoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente.ClienteJuridicoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.TipoSituacaoCadastroEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * • Uma instância representa uma entidade CLIENTE. <br/>
 * • Os métodos classificados como de negócio correspondem à regras de negócio relativas a uma instância da entidade CLIENTE. <br/>
 */
public class ClienteEntity implements IEntity<ClienteEntity> {

    /** The anexo map. */
    private Map<String, ParceiroAnexoTO> anexoMap = new HashMap<String, ParceiroAnexoTO>();

    /** The pk. */
    // Atributos:
    long pk;

    /** The nome parceiro. */
    String nomeParceiro;

    /** The nome parceiro fantasia. */
    String nomeParceiroFantasia;

    /** The numero matricula. */
    String numeroMatricula;

    /** The data cadastro. */
    Date dataCadastro;

    /** The is contribuinte. */
    boolean isContribuinte;

    /** The is ativo. */
    boolean isAtivo;

    /** The classificacao. */
    Identity<ClassificacaoClienteEntity> classificacao;

    /** The cliente fisico. */
    ClienteFisicoVO clienteFisico;

    /** The cliente juridico. */
    ClienteJuridicoVO clienteJuridico;

    /** The conjuge. */
    ConjugeVO conjuge;

    /** The home page. */
    String homePage;

    /** The observacao. */
    String observacao;

    /** The sgl fisico Juridico. */
    String sglFisicoJuridico;

    /** The grupos cliente. */
    List<Identity<GrupoParceiroEntity>> gruposCliente;

    /** The parceirosuperior. */
    Identity<Parceiro> parceirosuperior;

    /** The cliente prospect. */
    String clienteProspect;

    /** The situacao cadastro. */
    Identity<TipoSituacaoCadastroEntity> situacaoCadastro;

    /** The exportado erp. */
    boolean exportadoERP;

    /** The usuario gerador. */
    Identity<UsuarioEntity> usuarioGerador;

    /** The id lead. */
    Long idLead;

    /** The is contribuinte default. */
    boolean isContribuinteDefault;
    
    /** The cnae*/
    private String cnae;

    /**
     * Instancia um novo ClienteEntity.
     */
    ClienteEntity() {
        /*
         * Construtor.
         */
    }

    /**
     * Instantiates a new cliente entity.
     * 
     * @param pk the pk
     * @param nomeParceiro the nome parceiro
     * @param nomeParceiroFantasia the nome parceiro fantasia
     * @param numeroMatricula the numero matricula
     * @param isContribuinte the is contribuinte
     * @param isAtivo the is ativo
     * @param classificacao the classificacao
     * @param clienteFisico the cliente fisico
     * @param clienteJuridico the cliente juridico
     * @param conjuge the conjuge
     * @param homePage the home page
     * @param observacao the observacao
     * @param sglFisicoJuridico the sgl fisico Juridico
     * @param dataCadastro the data cadastro
     * @param gruposCliente the grupos cliente
     * @param parceirosuperior the parceirosuperior
     * @param usuario the usuario gerador
     * @param clienteProspect the cliente prospect
     * @param situacaoCadastro the situacao cadastro
     * @param exportadoERP the exportado erp
     */
    ClienteEntity(long pk, String nomeParceiro, String nomeParceiroFantasia, String numeroMatricula, boolean isContribuinte, boolean isAtivo,
            Identity<ClassificacaoClienteEntity> classificacao, ClienteFisicoVO clienteFisico, ClienteJuridicoVO clienteJuridico, ConjugeVO conjuge,
            String homePage, String observacao, String sglFisicoJuridico, Date dataCadastro, List<Identity<GrupoParceiroEntity>> gruposCliente,
            Identity<Parceiro> parceirosuperior, String clienteProspect, Identity<TipoSituacaoCadastroEntity> situacaoCadastro, boolean exportadoERP,
            Identity<UsuarioEntity> usuario) {
        // The constructor leaves isContribuinteDefault false, idLead null and cnae null. anexoMap
        // starts as an empty map from its initializer.
        super();
        this.pk = pk;
        this.nomeParceiro = nomeParceiro;
        this.nomeParceiroFantasia = nomeParceiroFantasia;
        this.numeroMatricula = numeroMatricula;
        this.dataCadastro = dataCadastro;
        this.isContribuinte = isContribuinte;

        this.isAtivo = isAtivo;
        this.classificacao = classificacao;
        this.clienteFisico = clienteFisico;
        this.clienteJuridico = clienteJuridico;
        this.conjuge = conjuge;
        this.homePage = homePage;
        this.observacao = observacao;
        this.sglFisicoJuridico = sglFisicoJuridico;
        this.dataCadastro = dataCadastro;
        this.gruposCliente = gruposCliente;
        this.parceirosuperior = parceirosuperior;
        this.clienteProspect = clienteProspect;
        this.situacaoCadastro = situacaoCadastro;
        this.exportadoERP = exportadoERP;
        this.usuarioGerador = usuario;
    }

    /**
     * (non-Javadoc).
     * 
     * @see com.dorrotec.model.api.IEntity#getId()
     */
    @Override
    public Identity<ClienteEntity> getId() {
        // A new Identity is built on each call. An unsaved client gives pk 0.
        return new Identity<ClienteEntity>(this.pk);
    }

    /**
     * Gets the nome parceiro.
     * 
     * @return the nomeParceiro
     */
    public String getNomeParceiro() {
        return this.nomeParceiro;
    }

    /**
     * Sets the nome parceiro.
     * 
     * @param nomeParceiro the nomeParceiro to set
     */
    public void setNomeParceiro(String nomeParceiro) {
        this.nomeParceiro = nomeParceiro;
    }

    /**
     * Gets the nome parceiro fantasia.
     * 
     * @return the nomeParceiroFantasia
     */
    public String getNomeParceiroFantasia() {
        return this.nomeParceiroFantasia;
    }

    /**
     * Sets the nome parceiro fantasia.
     * 
     * @param nomeParceiroFantasia the nomeParceiroFantasia to set
     */
    public void setNomeParceiroFantasia(String nomeParceiroFantasia) {
        this.nomeParceiroFantasia = nomeParceiroFantasia;
    }

    /**
     * Gets the numero matricula.
     * 
     * @return the numeroMatricula
     */
    public String getNumeroMatricula() {
        return this.numeroMatricula;
    }

    /**
     * Sets the numero matricula.
     * 
     * @param numeroMatricula the numeroMatricula to set
     */
    public void setNumeroMatricula(String numeroMatricula) {
        this.numeroMatricula = numeroMatricula;
    }

    /**
     * Gets the classificacao.
     * 
     * @return the classificacao
     */
    public Identity<ClassificacaoClienteEntity> getClassificacao() {
        return this.classificacao;
    }

    /**
     * Sets the classificacao.
     * 
     * @param classificacao the classificacao to set
     */
    public void setClassificacao(Identity<ClassificacaoClienteEntity> classificacao) {
        this.classificacao = classificacao;
    }

    /**
     * Gets the cliente fisico.
     * 
     * @return ClienteFisicoVO ClienteFisicoVO
     */
    public ClienteFisicoVO getClienteFisico() {
        return this.clienteFisico;
    }

    /**
     * Gets the situacao cadastro.
     * 
     * @return the situacaoCadastro
     */
    public Identity<TipoSituacaoCadastroEntity> getSituacaoCadastro() {
        return this.situacaoCadastro;
    }

    /**
     * Sets the cliente fisico.
     * 
     * @param clienteFisico the cliente fisico to set
     */
    public void setClienteFisico(ClienteFisicoVO clienteFisico) {
        this.clienteFisico = clienteFisico;
    }

    /**
     * Gets the cliente juridico.
     * 
     * @return ClienteJuridicoVO ClienteJuridicoVO
     */
    public ClienteJuridicoVO getClienteJuridico() {
        return this.clienteJuridico;
    }

    /**
     * Sets the cliente juridico.
     * 
     * @param clienteJuridico the cliente juridico to set
     */
    public void setClienteJuridico(ClienteJuridicoVO clienteJuridico) {
        this.clienteJuridico = clienteJuridico;
    }

    /**
     * Gets the conjuge.
     * 
     * @return ConjugeVO ConjugeVO
     */
    public ConjugeVO getConjuge() {
        return this.conjuge;
    }

    /**
     * Sets the conjuge.
     * 
     * @param conjuge the conjuge to set
     */
    public void setConjuge(ConjugeVO conjuge) {
        this.conjuge = conjuge;
    }

    /**
     * Gets the home page.
     * 
     * @return the homePage
     */
    public String getHomePage() {
        return this.homePage;
    }

    /**
     * Gets the cliente prospect.
     * 
     * @return the clienteProspect
     */
    public String getClienteProspect() {
        return this.clienteProspect;
    }

    /**
     * Sets the home page.
     * 
     * @param homePage the homePage to set
     */
    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    /**
     * Gets the observacao.
     * 
     * @return the observacao
     */
    public String getObservacao() {
        return this.observacao;
    }

    /**
     * Is exportado erp.
     * 
     * @return the exportadoERP
     */
    public boolean isExportadoERP() {
        return this.exportadoERP;
    }

    /**
     * Sets the observacao.
     * 
     * @param observacao the observacao to set
     */
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Gets the tipo cliente.
     * 
     * @return String tipoCliente
     */
    public String getSglFisicoJuridico() {
        return this.sglFisicoJuridico;
    }

    /**
     * Sets the tipo cliente.
     * 
     * @param tipoCliente the sglFisicoJuridico to set
     */
    public void setSglFisicoJuridico(String tipoCliente) {
        this.sglFisicoJuridico = tipoCliente;
    }

    /**
     * Sets the ativo.
     * 
     * @param isAtivo the new ativo
     */
    public void setAtivo(boolean isAtivo) {
        this.isAtivo = isAtivo;
    }

    /**
     * Sets the situacao cadastro.
     * 
     * @param situacaoCadastro the situacaoCadastro to set
     */
    public void setSituacaoCadastro(Identity<TipoSituacaoCadastroEntity> situacaoCadastro) {
        this.situacaoCadastro = situacaoCadastro;
    }

    /**
     * Gets the grupos cliente.
     * 
     * @return the gruposCliente
     */
    public List<Identity<GrupoParceiroEntity>> getGruposCliente() {
        return this.gruposCliente;
    }

    /**
     * Gets the parceirosuperior.
     * 
     * @return the parceirosuperior
     */
    public Identity<Parceiro> getParceirosuperior() {
        return this.parceirosuperior;
    }

    /**
     * Sets the grupos cliente.
     * 
     * @param gruposCliente the gruposCliente to set
     */
    public void setGruposCliente(List<Identity<GrupoParceiroEntity>> gruposCliente) {
        this.gruposCliente = gruposCliente;
    }

    /**
     * Sets the cliente prospect.
     * 
     * @param clienteProspect the clienteProspect to set
     */
    public void setClienteProspect(String clienteProspect) {
        this.clienteProspect = clienteProspect;
    }

    /**
     * Sets the exportado erp.
     * 
     * @param exportadoERP the exportadoERP to set
     */
    public void setExportadoERP(boolean exportadoERP) {
        this.exportadoERP = exportadoERP;
    }

    /**
     * Gets the id lead.
     * 
     * @return the idLead
     */
    public Long getIdLead() {
        return this.idLead;
    }

    /**
     * Sets the id lead.
     * 
     * @param idLead the idLead to set
     */
    public void setIdLead(long idLead) {
        // Takes a primitive, so this setter cannot reset idLead to null.
        this.idLead = idLead;
    }

    /**
     * Adiciona grupo.
     * 
     * @param grupo the grupo
     */
    public void adicionaGrupo(Identity<GrupoParceiroEntity> grupo) {
        Validate.notNull(grupo, "Grupo não pode ser nulo");
        // Requires gruposCliente to be set. The no-argument constructor leaves it null until
        // setGruposCliente or toClienteEntity assigns it.
        this.gruposCliente.add(grupo);
    }

    /**
     * Remove grupo.
     * 
     * @param grupo the grupo
     */
    public void removeGrupo(Identity<GrupoParceiroEntity> grupo) {
        Validate.notNull(grupo, "Grupo não pode ser nulo");
        // List.remove takes out only the first element equal to grupo under Identity.equals.
        // Nothing happens if none matches.
        this.gruposCliente.remove(grupo);
    }

    /**
     * Remove todos grupos.
     */
    public void removeTodosGrupos() {
        // Empties the same list instance, so any list obtained earlier from getGruposCliente is
        // emptied as well.
        this.gruposCliente.clear();
    }

    /**
     * Gets the grupo parceiro.
     * 
     * @param grupo the grupo
     * @return the grupo parceiro
     */
    public Identity<GrupoParceiroEntity> getGrupoParceiro(Identity<GrupoParceiroEntity> grupo) {
        Validate.notNull(grupo, "Grupo não pode ser nulo");
        Identity<GrupoParceiroEntity> grupoRetorno = null;
        Iterator<Identity<GrupoParceiroEntity>> iterator = this.gruposCliente.iterator();
        while (iterator.hasNext()) {
            Identity<GrupoParceiroEntity> grupoAtual = iterator.next();
            // Matches by numeric id, not by object equality. The stored instance is returned, or
            // null if no group has that id.
            if (grupoAtual.longValue() == grupo.longValue()) {
                grupoRetorno = grupoAtual;
                break;
            }
        }
        return grupoRetorno;
    }

    /**
     * Gets the data cadastro.
     * 
     * @return Data data cadastro
     */
    public Date getDataCadastro() {
        return this.dataCadastro;
    }

    /**
     * Obtém lista de locais ativos do cliente. */
    public List<LocalAggregate> getLocais() throws LogicException {
        try {
            // Queries on each call without caching. Only active locais of this client's pk are
            // returned.
            return new LocalAggregateRepository().buscaLocaisAtivosDeCliente(this.pk);
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    /**
     * Obtém lista identity dos locais ativos do cliente. */
    public List<Identity<LocalAggregate>> getIdentityLocalList() throws LogicException {
        try {
            // Same filter as getLocais (this client, active only), but only the identities are
            // fetched.
            return new LocalAggregateRepository().getIdentityList(LocalQueryBuilder.and().cliente(this.pk).somenteAtivos());
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    /**
     * Gets the tipologia.
     * 
     * @param idLocal the id local
     * @param sglTipologia the sgl tipologia
     * @return the tipologia
     * @throws LogicException the logic exception
     */
    public Identity<TipologiaEntity> getTipologia(Identity<LocalAggregate> idLocal, String sglTipologia) throws LogicException {
        try {
            // Each call loads the local again through a new repository. Repository failures reach
            // the caller as LogicException.
            LocalAggregate local = new LocalAggregateRepository().get(idLocal);
            List<TipologiaEntity> tipologias = local.getTipologias();
            for (TipologiaEntity tipologiaEntity : tipologias) {
                // Tipologias with a null sigla are skipped. A null sglTipologia argument never
                // matches, so the method returns null.
                if (tipologiaEntity.getSglTipologia() != null && tipologiaEntity.getSglTipologia().equals(sglTipologia)) {
                    // Returns the first match in the order the local lists them.
                    return tipologiaEntity.getId();
                }

            }
            return null;
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    /**
     * Is contribuinte.
     * 
     * @return true, if is contribuinte
     */
    public boolean isContribuinte() {
        return this.isContribuinte;
    }

    /**
     * Is ativo.
     * 
     * @return the isAtivo
     */
    public boolean isAtivo() {
        return this.isAtivo;
    }

    /**
     * To cliente.
     * 
     * @param parceiro the parceiro
     */
    protected void toCliente(Parceiro parceiro) {
        // Only the fields below are copied. Other Parceiro fields, such as the classification and
        // groups, are left as they already are on the target.
        parceiro.setPK(this.pk);
        parceiro.setNomeParceiro(this.nomeParceiro);
        parceiro.setNomeParceiroFantasia(this.nomeParceiroFantasia);
        parceiro.setNumeroMatricula(this.numeroMatricula);
        parceiro.setHomePage(this.homePage);
        parceiro.setObservacao(this.observacao);
        // Booleans are stored as bytes, 1 for true and 0 for false. The same applies to
        // contribuinte and exportadoERP below.
        parceiro.setIdnAtivo((byte) (this.isAtivo ? 1 : 0));
        parceiro.setIdnContribuinte((byte) (this.isContribuinte ? 1 : 0));
        // The update date is always stamped with the current time, not taken from this entity.
        parceiro.setDataUltimaAtualizacao(DateUtil.newDate());
        parceiro.setSglTipoPessoa(this.sglFisicoJuridico);
        parceiro.setDataCadastro(this.dataCadastro);
        // A null Identity is passed straight to ModelUtil.fromIdentity, so the result depends on
        // that call.
        parceiro.setTipoSituacaoCadastro(ModelUtil.fromIdentity(this.situacaoCadastro, TipoSituacaoCadastro.class));
        parceiro.setParceiroSuperior(ModelUtil.fromIdentity(this.parceirosuperior, Parceiro.class));
        parceiro.setIdnExportadoERP((byte) (this.exportadoERP ? 1 : 0));
    }

    /**
     * Obtem o TO relacionado a este agregado.
     * 
     * @return ClienteTO
     */
    public ClienteTO getClienteTO() {
        // The TO carries only these fields plus exportadoERP. Other client data is not
        // transferred.
        ClienteTO to = new ClienteTO(this.pk, this.nomeParceiro, this.numeroMatricula, this.nomeParceiroFantasia, this.dataCadastro, this.isAtivo);
        to.setExportadoERP(this.exportadoERP);
        return to;
    }

    /**
     * To cliente entity.
     * 
     * @param dados the dados
     */
    public void toClienteEntity(DadosCadastroTO dados) {
        /*
         * Método para interligar os dados de tela com os dados do entity original.
         */

        String entidade = "parceiro";
        // Unlike the getDado fields, classificacao is always overwritten from the screen, whatever
        // its editability. parceirosuperior below follows the same rule.
        String idClassificacao = (String) dados.getDado(entidade, "classificacaoparceiro").getValue();
        this.classificacao = Identity.createFrom(idClassificacao);
        this.homePage = (String) getDado(dados, entidade, "homepage", this.homePage);
        this.nomeParceiro = (String) getDado(dados, entidade, "nomeparceiro", this.nomeParceiro);
        this.nomeParceiroFantasia = (String) getDado(dados, entidade, "nomeparceirofantasia", this.nomeParceiroFantasia);
        this.observacao = (String) getDado(dados, entidade, "observacao", this.observacao);
        this.sglFisicoJuridico = (String) getDado(dados, entidade, "sgltipopessoa", this.sglFisicoJuridico);
        this.clienteProspect = (String) getDado(dados, entidade, "tipocliente", this.clienteProspect);
        this.numeroMatricula = (String) getDado(dados, entidade, "numeromatricula", this.numeroMatricula);
        // The screen may return the groups as a list of ComboTO or of String ids. They are turned
        // into Identity values on the next line. If nothing is sent, the list ends up empty, not
        // null.
        this.gruposCliente = (List<Identity<GrupoParceiroEntity>>) getDado(dados, entidade, "grupoparceiro", this.gruposCliente);
        this.gruposCliente = convertComboTOToIdentity(this.gruposCliente);
        String idParceirosuperior = (String) dados.getDado(entidade, "parceirosuperior").getValue();
        this.parceirosuperior = Identity.createFrom(idParceirosuperior);
        String idSituacaoCadastro = (String) dados.getDado(entidade, "tiposituacaocadastro").getValue();
        Identity<TipoSituacaoCadastroEntity> identity = Identity.createFrom(idSituacaoCadastro);
        // The stored situacao cadastro is replaced only when the screen value yields an Identity.
        // A null result keeps the current one.
        if (identity != null) {
            this.situacaoCadastro = identity;
        }
        // The screen may send a Boolean or a String. When the cast fails, only the exact string
        // "sim" means true, and any other string means false. A null value leaves isAtivo
        // unchanged.
        if (dados.getDado(entidade, "idnativo").getValue() != null) {
            try {
                this.isAtivo = (Boolean) dados.getDado(entidade, "idnativo").getValue();
            } catch (ClassCastException e) {
                this.isAtivo = "sim".equals(dados.getDado(entidade, "idnativo").getValue());
            }
        }
        // Same rule as idnativo. A Boolean is used directly, otherwise only "sim" is true, and
        // null keeps the current value.
        if (dados.getDado(entidade, "idncontribuinte").getValue() != null) {
            try {
                this.isContribuinte = (Boolean) dados.getDado(entidade, "idncontribuinte").getValue();
            } catch (ClassCastException e) {
                this.isContribuinte = "sim".equals(dados.getDado(entidade, "idncontribuinte").getValue());
            }
        }

        // Applied after reading the screen, so a client with no tipocliente from either source is
        // treated as CLI. toDadosCadastro relies on this value when it locks fields.
        if (this.clienteProspect == null) {
            this.clienteProspect = "CLI";
        }
    }

    /**
     * Converte lista de comboto em Identity.
     * 
     * @param lista lista de objetos.
     * @return lista de Identity.
     */
    @SuppressWarnings("unchecked")
    private List convertComboTOToIdentity(List lista) {
        // Always returns a new list, never null. Elements that are neither ComboTO nor String are
        // dropped.
        List retorno = new ArrayList(0);

        if (lista != null) {

            for (int i = 0; i < lista.size(); i++) {
                Object o = lista.get(i);
                if (o instanceof ComboTO) {
                    ComboTO to = (ComboTO) o;
                    // A ComboTO without an id is skipped, so it adds no group.
                    if (to.getId() != null) {
                        Identity<GrupoParceiroEntity> identity = Identity.createFrom(to.getId());
                        retorno.add(identity);
                    }
                } else if (o instanceof String) {
                    // A plain String is taken as the group id itself.
                    Identity<GrupoParceiroEntity> identity = Identity.createFrom(o.toString());
                    retorno.add(identity);
                }
            }
        }

        return retorno;
    }

    /**
     * Gets the dado.
     * 
     * @param dados the dados
     * @param entidade the entidade
     * @param nomeCampo the nome campo
     * @param oldValue the old value
     * @return the dado
     */
    private Object getDado(DadosCadastroTO dados, String entidade, String nomeCampo, Object oldValue) {

        CamposTO dado = dados.getDado(entidade, nomeCampo);

        Object value = dado.getValue();

        // Rule for fields read through here: the stored value survives only when the field is not
        // editable, the screen sent null, and the stored value is not null. For example, a locked
        // field with screen value null and stored "abc" keeps "abc". An editable field with screen
        // value null clears to null.
        return dado.isEditavel() || value != null || oldValue == null ? value : oldValue;
    }

    /**
     * Popula um objeto DadosCadastroTO com os dados da instância de <b>entity</b>.
     * 
     * @param dados the dados
     */
    @SuppressWarnings("unchecked")
    public void toDadosCadastro(DadosCadastroTO dados) {

        String entidade = "parceiro";

        // The contribuinte default is applied only to unsaved clients (pk 0), and only once per
        // instance. On WSException the flag stays false, so the next call tries the parameter
        // again. The current isContribuinte is used as the fallback value.
        if (this.pk == 0 && !this.isContribuinteDefault) {
            try {
                IGetParam getParam = ServiceManager.get(IGetParam.class);

                this.isContribuinte = getParam.getBoolean("sim3g.cliente.novo.contribuinte", this.isContribuinte);
                this.isContribuinteDefault = true;
            } catch (WSException e) {
                Log.getLogger(ClienteEntity.class).error(e.getMessage());
            }
        }

        if (this.classificacao != null) {
            // Written in its string form so that toClienteEntity can rebuild it with
            // Identity.createFrom.
            dados.alteraValue(entidade, "classificacaoparceiro", this.classificacao.toString());
        }

        // These values are written even when null, so the screen shows exactly the entity's state.
        dados.alteraValue(entidade, "idnativo", this.isAtivo);
        dados.alteraValue(entidade, "idncontribuinte", this.isContribuinte);
        dados.alteraValue(entidade, "homepage", this.homePage);
        dados.alteraValue(entidade, "nomeparceiro", this.nomeParceiro);
        dados.alteraValue(entidade, "nomeparceirofantasia", this.nomeParceiroFantasia);
        dados.alteraValue(entidade, "observacao", this.observacao);
        dados.alteraValue(entidade, "sgltipopessoa", this.sglFisicoJuridico);
        dados.alteraValue(entidade, "tipocliente", this.clienteProspect);
        dados.alteraValue(entidade, "numeromatricula", this.numeroMatricula);
        // Situacao cadastro and parceirosuperior are written only when set. Otherwise the screen
        // keeps whatever value it already held.
        if (this.situacaoCadastro != null) {
            dados.alteraValue(entidade, "tiposituacaocadastro", this.situacaoCadastro.toString());
        }

        // Groups go to the screen as ComboTO carrying only the id, with a null label. Null entries
        // are skipped, and toClienteEntity converts them back through convertComboTOToIdentity.
        List<ComboTO> grupos = new ArrayList<ComboTO>(0);
        for (Identity<GrupoParceiroEntity> identity : this.getGruposCliente()) {
            if (identity != null) {
                grupos.add(new ComboTO(identity.longValue(), null));
            }
        }

        dados.alteraValue(entidade, "grupoparceiro", grupos);

        if (this.parceirosuperior != null) {
            dados.alteraValue(entidade, "parceirosuperior", this.parceirosuperior.toString());
        }
        // Editability of tipocliente. A saved client (pk not 0) marked CLI, or any client marked
        // PRO, gets tipocliente locked. Any other case, including a new CLI and a null or unknown
        // value, leaves tipocliente as is and locks idnativo instead.
        if (this.pk != 0 && "CLI".equals(this.clienteProspect)) {
            CamposTO to = dados.getDado(entidade, "tipocliente");
            to.setEditavel(false);

            dados.adicionarCampo(to);
        } else {
            if ("PRO".equals(this.clienteProspect)) {
                CamposTO to = dados.getDado(entidade, "tipocliente");
                to.setEditavel(false);

                dados.adicionarCampo(to);
            } else {
                CamposTO to = dados.getDado(entidade, "idnativo");
                to.setEditavel(false);
                dados.adicionarCampo(to);
                // tiposituacaocadastro is added back unchanged here, with no editability change.
                to = dados.getDado(entidade, "tiposituacaocadastro");
                dados.adicionarCampo(to);
            }
        }
    }

    /**
     * To string.
     * 
     * @return Nome do Cliente.
     */
    @Override
    public String toString() {
        return this.nomeParceiro;
    }

    /**
     * Gets the usuario gerador.
     * 
     * @return the usuarioGerador
     */
    public Identity<UsuarioEntity> getUsuarioGerador() {
        return this.usuarioGerador;
    }

    /**
     * Sets the usuario gerador.
     * 
     * @param usuarioGerador the usuarioGerador to set
     */
    public void setUsuarioGerador(Identity<UsuarioEntity> usuarioGerador) {
        this.usuarioGerador = usuarioGerador;
    }

    /**
     * Gets the anexo map.
     * 
     * @return the anexoMap
     */
    public Map<String, ParceiroAnexoTO> getAnexoMap() {
        return this.anexoMap;
    }

    /**
     * Sets the anexo map.
     * 
     * @param anexoMap the anexoMap to set
     */
    public void setAnexoMap(Map<String, ParceiroAnexoTO> anexoMap) {
        // The given map is stored as is. Later changes through either reference are shared.
        this.anexoMap = anexoMap;
    }

    /**
     * Gets the cnae.
     * @return the cnae
     */
    public String getCnae() {
        return cnae;
    }

    /**
     * Sets the cnae.
     * @param cnae the cnae to set
     */
    public void setCnae(String cnae) {
        this.cnae = cnae;
    }

    
}
