/*
 * Holds the configuration of one search filter attached to an Indicador: where its values come
 * from (a Conexao, source table and column, a where clause, key and description fields, or stored
 * SQL bytes), its data and component types, display order, option list, defaults, date period
 * settings and user-based settings. Every method is a plain getter or setter with no validation or
 * derived value, so any rule linking the fields is kept by the code that reads them. getPK and
 * setPK delegate to the id accessors, and @Audited has Hibernate Envers record revisions of the
 * persisted state.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Configuração de filtros para as consultas aos indicadores.
 */
@Audited
public class FiltroPesquisa implements IPrimaryKey, IDescricao, IOrdem, IIdnAtivo {

    private static final long serialVersionUID = 1L;
    private long idFiltroPesquisa;
    private String descricao;
    /**
     * conexao, nomeTabelaOrigem, nomeColunaOrigem, instrucaoWhere, campoChave and campoDescricao
     * are independent nullable references and strings; this class requires none of them, and each
     * stays null until its setter is called.
     */
    private Conexao conexao;
    private String nomeTabelaOrigem;
    private String nomeColunaOrigem;
    private String instrucaoParametro;
    private String nomeParametro;
    private String instrucaoWhere;
    private String campoChave;
    private String campoDescricao;
    /**
     * valorPadrao is a String whatever the filter's data type, so a numeric or date default is
     * held here as text.
     */
    private String valorPadrao;
    private String limiteFaixaParametro;
    /**
     * dataInicioPadrao and dataFimPadrao are mutable java.util.Date objects stored and returned by
     * reference, so changing a Date obtained from the getter also changes this entity's state.
     */
    private Date dataInicioPadrao;
    private Date dataFimPadrao;
    private long ordem;
    /**
     * Field initializers give new instances idnUtilizarDataCorrente 1, idnObrigatorio 1,
     * idnMultiSelecao 0, idnAtivo 1 and idnDrillDown 1, and these values hold until a setter
     * replaces them.
     */
    private byte idnUtilizarDataCorrente = 1;
    private byte idnObrigatorio = 1;
    private byte idnMultiSelecao = 0;
    private byte idnAtivo = 1;
    private byte idnDrillDown = 1;
    private Indicador indicador;
    /**
     * consultaSQL holds raw bytes, not a String; the getter returns the same array, so edits to it
     * alter the entity, and any character decoding is left to the caller.
     */
    private byte[] consultaSQL;
    private FiltroPesquisaTipoDado filtroPesquisaTipoDado;
    private FiltroPesqTipoComponente filtroPesqTipoComponente;
    /**
     * The option list is a raw List, so its element type is not checked at compile time and
     * readers must cast each element.
     */
    private List filtroPesquisaOpcaoList;
    private byte idnFiltroVisao = 0;
    /**
     * filtroPesquisaGlobal points at another instance of this same type and is null unless set;
     * nothing here prevents a chain of such references or one that leads back to this instance.
     */
    private FiltroPesquisa filtroPesquisaGlobal;
    private String nomeParametroUsuario;
    /**
     * idnDadosUsuarioLogado has no initializer and starts at byte 0, unlike every other idn flag
     * in this class, each of which has an explicit initializer.
     */
    private byte idnDadosUsuarioLogado;
    private String campoUsuarioLogado;
    private String sglTipoFiltro;
    private String codigoERP;
    private long wsVersao;
    private String sglPeriodo;
    private String sglFrequencia;
    /**
     * valorFrequencia starts at 1 rather than 0, so a new instance carries 1 until
     * setValorFrequencia is called.
     */
    private long valorFrequencia = 1;
    /**
     * dataInicial is another mutable Date kept by reference, and idnPeriodoAteData and
     * idnConfirmado both start at 0.
     */
    private Date dataInicial;
    private byte idnPeriodoAteData = 0;
    private byte idnConfirmado = 0;

    /**
     * The constructor does nothing, so a new instance holds only the field initializer defaults
     * above.
     */
    public FiltroPesquisa() {
    }

    /**
     * getPK and setPK go through getIdFiltroPesquisa and setIdFiltroPesquisa, so generic code
     * using IPrimaryKey and code using the named accessors read and write the same field.
     */
    @Override
    public long getPK() {
        return getIdFiltroPesquisa();
    }

    @Override
    public void setPK(long value) {
        setIdFiltroPesquisa(value);
    }

    /**
     * ID PK
     *
     * @return
     */
    public long getIdFiltroPesquisa() {
        return idFiltroPesquisa;
    }

    public void setIdFiltroPesquisa(long idFiltroPesquisa) {
        this.idFiltroPesquisa = idFiltroPesquisa;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * texto contendo informação que indica os limites da faixa dos parâmetros
     *
     * @return
     */
    public String getLimiteFaixaParametro() {
        return limiteFaixaParametro;
    }

    public void setLimiteFaixaParametro(String limiteFaixaParametro) {
        this.limiteFaixaParametro = limiteFaixaParametro;
    }

    /**
     * nome da tabela origem
     *
     * @return
     */
    public String getNomeTabelaOrigem() {
        return nomeTabelaOrigem;
    }

    public void setNomeTabelaOrigem(String nomeTabelaOrigem) {
        this.nomeTabelaOrigem = nomeTabelaOrigem;
    }

    /**
     * Instrução do parâmetro
     *
     * @return
     */
    public String getInstrucaoParametro() {
        return instrucaoParametro;
    }

    public void setInstrucaoParametro(String instrucaoParametro) {
        this.instrucaoParametro = instrucaoParametro;
    }

    /**
     * nome da coluna origem
     *
     * @return
     */
    public String getNomeColunaOrigem() {
        return nomeColunaOrigem;
    }

    public void setNomeColunaOrigem(String nomeColunaOrigem) {
        this.nomeColunaOrigem = nomeColunaOrigem;
    }

    /**
     * apelido do campo.
     *
     * @return
     */
    public String getNomeParametro() {
        return nomeParametro;
    }

    public void setNomeParametro(String nomeParametro) {
        this.nomeParametro = nomeParametro;
    }

    /**
     * Instrução where
     *
     * @return
     */
    public String getInstrucaoWhere() {
        return instrucaoWhere;
    }

    public void setInstrucaoWhere(String instrucaoWhere) {
        this.instrucaoWhere = instrucaoWhere;
    }

    /**
     * Data inicio padrão para datas.
     *
     * @return
     */
    public Date getDataInicioPadrao() {
        return dataInicioPadrao;
    }

    public void setDataInicioPadrao(Date dataInicioPadrao) {
        this.dataInicioPadrao = dataInicioPadrao;
    }

    /**
     * Data final padrão para datas.
     *
     * @return
     */
    public Date getDataFimPadrao() {
        return dataFimPadrao;
    }

    public void setDataFimPadrao(Date dataFimPadrao) {
        this.dataFimPadrao = dataFimPadrao;
    }

    /**
     * Valor padrão
     *
     * @return
     */
    public String getValorPadrao() {
        return valorPadrao;
    }

    public void setValorPadrao(String valorPadrao) {
        this.valorPadrao = valorPadrao;
    }

    /**
     * Ordem de exibição deste filtro.
     *
     * @return
     */
    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    /**
     * Indica se deve utilizar a data corrente
     *
     * @return
     */
    public byte getIdnUtilizarDataCorrente() {
        return idnUtilizarDataCorrente;
    }

    public void setIdnUtilizarDataCorrente(byte idnUtilizarDataCorrente) {
        this.idnUtilizarDataCorrente = idnUtilizarDataCorrente;
    }

    /**
     * Indica se é obrigatório
     *
     * @return
     */
    public byte getIdnObrigatorio() {
        return idnObrigatorio;
    }

    public void setIdnObrigatorio(byte idnObrigatorio) {
        this.idnObrigatorio = idnObrigatorio;
    }

    /**
     * Indica se Mult-Seleção
     *
     * @return
     */
    public byte getIdnMultiSelecao() {
        return idnMultiSelecao;
    }

    public void setIdnMultiSelecao(byte idnMultiSelecao) {
        this.idnMultiSelecao = idnMultiSelecao;
    }

    /**
     * Indica se está ativo
     *
     * @return
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * Indica se habilita drill down
     *
     * @return
     */
    public byte getIdnDrillDown() {
        return idnDrillDown;
    }

    public void setIdnDrillDown(byte idnDrillDown) {
        this.idnDrillDown = idnDrillDown;
    }

    /**
     * @return the indicador
     */
    public Indicador getIndicador() {
        // indicador is a plain reference, and setting it does not add this filter to any
        // collection on the Indicador.
        return indicador;
    }

    /**
     * @param indicador the indicador to set
     */
    public void setIndicador(Indicador indicador) {
        this.indicador = indicador;
    }

    /**
     * @return the filtroPesquisaTipoDado
     */
    public FiltroPesquisaTipoDado getFiltroPesquisaTipoDado() {
        // The data type and the component type are set independently; nothing here checks that a
        // given FiltroPesqTipoComponente fits the chosen FiltroPesquisaTipoDado.
        return filtroPesquisaTipoDado;
    }

    /**
     * @param filtroPesquisaTipoDado the filtroPesquisaTipoDado to set
     */
    public void setFiltroPesquisaTipoDado(FiltroPesquisaTipoDado filtroPesquisaTipoDado) {
        this.filtroPesquisaTipoDado = filtroPesquisaTipoDado;
    }

    /**
     * @return the filtroPesqTipoComponente
     */
    public FiltroPesqTipoComponente getFiltroPesqTipoComponente() {
        return filtroPesqTipoComponente;
    }

    /**
     * @param filtroPesqTipoComponente the filtroPesqTipoComponente to set
     */
    public void setFiltroPesqTipoComponente(FiltroPesqTipoComponente filtroPesqTipoComponente) {
        this.filtroPesqTipoComponente = filtroPesqTipoComponente;
    }

    /**
     * @return the filtroPesquisaOpcaoList
     */
    @NotAudited
    public List getFiltroPesquisaOpcaoList() {
        // @NotAudited on this getter keeps the option list out of the Envers revision records
        // while the rest of the entity is audited.
        return filtroPesquisaOpcaoList;
    }

    /**
     * @param filtroPesquisaOpcaoList the filtroPesquisaOpcaoList to set
     */
    public void setFiltroPesquisaOpcaoList(List filtroPesquisaOpcaoList) {
        // The setter stores the caller's list reference itself, so later changes to that list are
        // seen by this entity.
        this.filtroPesquisaOpcaoList = filtroPesquisaOpcaoList;
    }

    /**
     * @return the codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * @param codigoERP the codigoERP to set
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    /**
     * @return the wsVersao
     */
    public long getWsVersao() {
        return wsVersao;
    }

    /**
     * @param wsVersao the wsVersao to set
     */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public Conexao getConexao() {
        return conexao;
    }

    public void setConexao(Conexao conexao) {
        this.conexao = conexao;
    }

    public byte[] getConsultaSQL() {
        return consultaSQL;
    }

    public void setConsultaSQL(byte[] consultaSQL) {
        // setConsultaSQL keeps the passed array rather than a copy, so later writes to that array
        // by the caller show up here.
        this.consultaSQL = consultaSQL;
    }

    public String getCampoChave() {
        return campoChave;
    }

    public void setCampoChave(String campoChave) {
        this.campoChave = campoChave;
    }

    public String getCampoDescricao() {
        return campoDescricao;
    }

    public void setCampoDescricao(String campoDescricao) {
        this.campoDescricao = campoDescricao;
    }

    /**
     * sglTipoFiltro is a free string, separate from the component and data type references, and no
     * constants for it appear in this class.
     */
    public String getSglTipoFiltro() {
        return sglTipoFiltro;
    }

    public void setSglTipoFiltro(String sglTipoFiltro) {
        this.sglTipoFiltro = sglTipoFiltro;
    }

    /**
     * define se filtro herda dados do usuário
     *
     * @return
     */
    public byte getIdnDadosUsuarioLogado() {
        return idnDadosUsuarioLogado;
    }

    public void setIdnDadosUsuarioLogado(byte idnDadosUsuarioLogado) {
        this.idnDadosUsuarioLogado = idnDadosUsuarioLogado;
    }

    public String getNomeParametroUsuario() {
        return nomeParametroUsuario;
    }

    public void setNomeParametroUsuario(String nomeParametroUsuario) {
        this.nomeParametroUsuario = nomeParametroUsuario;
    }

    /**
     * apelido do campo no aplicativo.
     *
     * @return
     */
    public String getCampoUsuarioLogado() {
        // campoUsuarioLogado is stored independently of idnDadosUsuarioLogado, so it may be set
        // while that flag is 0.
        return campoUsuarioLogado;
    }

    public void setCampoUsuarioLogado(String campoUsuarioLogado) {
        this.campoUsuarioLogado = campoUsuarioLogado;
    }

    /**
     * 1 filtro visão / 0 filtro padrão
     *
     * @return
     */
    public byte getIdnFiltroVisao() {
        return idnFiltroVisao;
    }

    public void setIdnFiltroVisao(byte idnFiltroVisao) {
        // The setter accepts any byte, not only the 1 and 0 described above, and nothing here maps
        // other values.
        this.idnFiltroVisao = idnFiltroVisao;
    }

    /**
     * @return the filtroPesquisaGlobal
     */
    public FiltroPesquisa getFiltroPesquisaGlobal() {
        return filtroPesquisaGlobal;
    }

    /**
     * @param filtroPesquisaGlobal the filtroPesquisaGlobal to set
     */
    public void setFiltroPesquisaGlobal(FiltroPesquisa filtroPesquisaGlobal) {
        this.filtroPesquisaGlobal = filtroPesquisaGlobal;
    }

    /**
     * Sigla do período de apuração
     *
     * @return
     */
    public String getSglPeriodo() {
        return sglPeriodo;
    }

    public void setSglPeriodo(String sglPeriodo) {
        this.sglPeriodo = sglPeriodo;
    }

    /**
     * Sigla da frequência
     *
     * @return
     */
    public String getSglFrequencia() {
        return sglFrequencia;
    }

    public void setSglFrequencia(String sglFrequencia) {
        this.sglFrequencia = sglFrequencia;
    }

    /**
     * Valor da frequência
     *
     * @return
     */
    public long getValorFrequencia() {
        return valorFrequencia;
    }

    public void setValorFrequencia(long valorFrequencia) {
        // Any long is stored, so a zero or negative frequency is not rejected here.
        this.valorFrequencia = valorFrequencia;
    }

    /**
     * @return the dataInicial
     */
    public Date getDataInicial() {
        return dataInicial;
    }

    /**
     * @param dataInicial the dataInicial to set
     */
    public void setDataInicial(Date dataInicial) {
        // Stores the Date reference as given, so a null clears the initial date, and later changes
        // to the passed Date are shared with this entity.
        this.dataInicial = dataInicial;
    }

    /**
     * Indica se o período vai até a data
     *
     * @return
     */
    public byte getIdnPeriodoAteData() {
        return idnPeriodoAteData;
    }

    public void setIdnPeriodoAteData(byte idnPeriodoAteData) {
        this.idnPeriodoAteData = idnPeriodoAteData;
    }

    /**
     * Indica se está confirmado
     *
     * @return
     */
    public byte getIdnConfirmado() {
        return idnConfirmado;
    }

    public void setIdnConfirmado(byte idnConfirmado) {
        // Like the other flag setters, this stores the byte unchanged, with no check for 0 or 1.
        this.idnConfirmado = idnConfirmado;
    }

}
