/*
 * Holds one configuration record as a plain bean: a long key, a description, a few strings and
 * longs, and many byte flags, with a getter and setter for each field. Hibernate Envers' @Audited
 * marks the class for revision auditing, so changes to its persisted state are kept as audit
 * history. The IPrimaryKey methods getPK and setPK go through the idAtendimentoConfig accessors,
 * so both pairs read and write the same field. No accessor checks or changes its value: flags
 * accept any byte, strings accept any value including null, and longs accept any number.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoConfig implements IPrimaryKey, IDescricao {

    /**
     * Backing field for both getPK and getIdAtendimentoConfig. It reads 0, Java's long default,
     * until a key is set.
     */
    private long idAtendimentoConfig;
    private String descricao;
    /**
     * This is the only flag that starts at 1, so a new instance counts as active while every other
     * idn flag starts at 0.
     */
    private byte idnAtivo = 1;
    /**
     * ordem and ordemExibeWeb are free strings. They start as null, and nothing here checks their
     * format or keeps them consistent with each other.
     */
    private String ordem;
    private String ordemExibeWeb;
    private byte idnExibeTempo = 0;
    private byte idnExibePedido = 0;
    private byte idnExibeHomologacao = 0;
    private byte idnExibeBtnCatalogo = 0;
    private byte idnExibeInfComple = 0;
    private byte idnExibeTitulos = 0;
    private byte idnExibeJustificativa = 0;
    private byte idnExibeBtnIniciar = 0;
    private byte idnImgDaCamera = 0;
    /**
     * idnPontoGpsImagens and idnSolicitarLegenda have no initializer, but Java still starts them
     * at 0, the same as the flags set to 0 explicitly.
     */
    private byte idnPontoGpsImagens;
    private byte idnSolicitarLegenda;
    /**
     * Starts at 0 and is stored exactly as given. This class enforces no range or unit on it.
     */
    private long gpsTimeOut;
    private byte idnPermitCliLocalInativo = 0;
    private byte idnBloqueiaNovo = 0;
    private byte idnContatoObrigatorio = 0;
    private byte idnExibeProfResp = 0;
    private byte idnExibeOutProf = 0;
    private byte idnExibeContato = 0;
    @Deprecated
    private byte idnExibeTipoAtend;
    private byte idnExibeAgricola = 0;
    private byte idnNovoPedido = 0;
        
    /**
     * Stored as given. Nothing in this class increments or compares it.
     */
    private long wsVersao;
    /**
     * Free string that starts as null. It is separate from the numeric key and from descricao.
     */
    private String codigo;
    private byte idnExibeProdutividade = 0;
    private byte idnBloquearCadPontoSede = 0;
    
    /***********************************************************************
     * O IDN_EDITAR_DATA_HORA serve para a habilitação do botão altera data hora do atendimento
     * no SFA
     */
    private byte idnEditarDataHora = 0; 
    
    /**
     * Like idnExibeTipoAtend, this field is deprecated but still readable and writable through its
     * accessors.
     */
    @Deprecated
    private byte idnExibeCartaoPonto = 0;
    
    /**
     * Starts at 0 and is stored like the other display flags.
     */
    private byte idnExibeJustWeb = 0;
    
    /**
     * ([0-N]) e ([Null]) Configuração aba cliente
     * 
     * Index	Descrição
     * 0	Situação
     * 1	Ponto A
     * 2	Ponto B
     * 3	Mapa
     * 4	Ponto A Mapa
     * 5	Ponto A Ponto B
     * 6	Ponto B Mapa
     * 7	Ponto A Ponto B Mapa
     * 
     * exemplo: '[0-2-4]'

     */
    private String configuracaoAbaCliente;
    
    /** 
     * ([0-1]) Informação geral exibe (CPF, Nome, Telefone e Email)
     * Caso esteja desabilitado exibe apenas CPF
     */
    private byte idnExibeInfGeral = 0;
    
    /**
     * ([0-1]) Radio Informação Relatorio Padrão Geral no Sim e Gerente de Vendas
     */
    private byte idnPadraoGeral = 0;
    
    /**
     * ([0-1]) Habilita botão editar do cliente
     */
    private byte idnExibeBtnEditarCliente = 0;
    
    /**
     * ([0-1]) Atendimento deve ser criado somente por meio da Rota de visitar		
    */
    private byte idnAtendimentoSomentePelaRota = 0;
    
    /**
     * idnBuscaNfPorUsuario and idnBuscaNfPorUsuHierarquia are independent flags that both start at
     * 0. Nothing here prevents setting both, or neither.
     */
    private byte idnBuscaNfPorUsuario = 0;
    
    private byte idnBuscaNfPorUsuHierarquia = 0;

    /**
     * Implements IPrimaryKey by delegating to getIdAtendimentoConfig, so the generic key and the
     * named id always return the same value.
     */
    public long getPK() {
        return getIdAtendimentoConfig();
    }

    /**
     * Delegates to setIdAtendimentoConfig. Code that sets the key through the generic interface
     * therefore changes the same field that getIdAtendimentoConfig reads.
     */
    public void setPK(long pkValue) {
        setIdAtendimentoConfig(pkValue);
    }

    public long getIdAtendimentoConfig() {
        return idAtendimentoConfig;
    }

    public void setIdAtendimentoConfig(long idAtendimentoConfig) {
        this.idAtendimentoConfig = idAtendimentoConfig;
    }

    /**
     * Satisfies IDescricao. It returns the stored description, which may be null.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Returns 1 on a fresh instance because of the field initializer. Any byte passed to
     * setIdnAtivo replaces it unchecked.
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getOrdem() {
        return ordem;
    }

    public void setOrdem(String ordem) {
        this.ordem = ordem;
    }

    public byte getIdnExibeTempo() {
        return idnExibeTempo;
    }

    public void setIdnExibeTempo(byte idnExibeTempo) {
        this.idnExibeTempo = idnExibeTempo;
    }

    public byte getIdnExibePedido() {
        return idnExibePedido;
    }

    /**
     * The parameter has a different name from the field, but the value lands in idnExibePedido,
     * the field getIdnExibePedido returns.
     */
    public void setIdnExibePedido(byte idnExibeBtnPedido) {
        this.idnExibePedido = idnExibeBtnPedido;
    }

    public byte getIdnExibeHomologacao() {
        return idnExibeHomologacao;
    }

    public void setIdnExibeHomologacao(byte idnExibeHomologacao) {
        this.idnExibeHomologacao = idnExibeHomologacao;
    }

    public byte getIdnExibeBtnCatalogo() {
        return idnExibeBtnCatalogo;
    }

    public void setIdnExibeBtnCatalogo(byte idnExibeBtnCatalogo) {
        this.idnExibeBtnCatalogo = idnExibeBtnCatalogo;
    }

    public byte getIdnExibeInfComple() {
        return idnExibeInfComple;
    }

    public void setIdnExibeInfComple(byte idnExibeInfComple) {
        this.idnExibeInfComple = idnExibeInfComple;
    }

    public byte getIdnExibeTitulos() {
        return idnExibeTitulos;
    }

    public void setIdnExibeTitulos(byte idnExibeTitulos) {
        this.idnExibeTitulos = idnExibeTitulos;
    }

    public byte getIdnExibeJustificativa() {
        return idnExibeJustificativa;
    }

    /**
     * As with the pedido setter, the differently named parameter is written to
     * idnExibeJustificativa.
     */
    public void setIdnExibeJustificativa(byte idnExibeBtnJustificativa) {
        this.idnExibeJustificativa = idnExibeBtnJustificativa;
    }

    public byte getIdnExibeBtnIniciar() {
        return idnExibeBtnIniciar;
    }

    public void setIdnExibeBtnIniciar(byte idnExibeBtnIniciar) {
        this.idnExibeBtnIniciar = idnExibeBtnIniciar;
    }
    
     public byte getIdnEditarDataHora() {
        return idnEditarDataHora;
    }

    public void setIdnEditarDataHora(byte idnEditarDataHora) {
        this.idnEditarDataHora = idnEditarDataHora;
    }

    public byte getIdnImgDaCamera() {
        return idnImgDaCamera;
    }

    public void setIdnImgDaCamera(byte idnImgDaCamera) {
        this.idnImgDaCamera = idnImgDaCamera;
    }

    public long getGpsTimeOut() {
        return gpsTimeOut;
    }

    public void setGpsTimeOut(long gpsTimeOut) {
        this.gpsTimeOut = gpsTimeOut;
    }

    public byte getIdnPermitCliLocalInativo() {
        return idnPermitCliLocalInativo;
    }

    public void setIdnPermitCliLocalInativo(byte idnPermitCliLocalInativo) {
        this.idnPermitCliLocalInativo = idnPermitCliLocalInativo;
    }

    public byte getIdnBloqueiaNovo() {
        return idnBloqueiaNovo;
    }

    public void setIdnBloqueiaNovo(byte idnBloqueiaNovo) {
        this.idnBloqueiaNovo = idnBloqueiaNovo;
    }

    public byte getIdnContatoObrigatorio() {
        return idnContatoObrigatorio;
    }

    public void setIdnContatoObrigatorio(byte idnContatoObrigatorio) {
        this.idnContatoObrigatorio = idnContatoObrigatorio;
    }

    public byte getIdnExibeProfResp() {
        return idnExibeProfResp;
    }

    public void setIdnExibeProfResp(byte idnExibeProfResp) {
        this.idnExibeProfResp = idnExibeProfResp;
    }

    public byte getIdnExibeOutProf() {
        return idnExibeOutProf;
    }

    public void setIdnExibeOutProf(byte idnExibeOutProf) {
        this.idnExibeOutProf = idnExibeOutProf;
    }

    public byte getIdnExibeContato() {
        return idnExibeContato;
    }

    public void setIdnExibeContato(byte idnExibeContato) {
        this.idnExibeContato = idnExibeContato;
    }

    public byte getIdnExibeTipoAtend() {
        return idnExibeTipoAtend;
    }

    public void setIdnExibeTipoAtend(byte idnExibeTipoAtend) {
        this.idnExibeTipoAtend = idnExibeTipoAtend;
    }

    public byte getIdnNovoPedido() {
        return idnNovoPedido;
    }

    public void setIdnNovoPedido(byte idnNovoPedido) {
        this.idnNovoPedido = idnNovoPedido;
    }

    public String getOrdemExibeWeb() {
        return ordemExibeWeb;
    }

    public void setOrdemExibeWeb(String ordemExibeWeb) {
        this.ordemExibeWeb = ordemExibeWeb;
    }

    public byte getIdnExibeInfGeral() {
        return idnExibeInfGeral;
    }

    public void setIdnExibeInfGeral(byte idnExibeInfGeral) {
        this.idnExibeInfGeral = idnExibeInfGeral;
    }

    
    /**
     * ([0-1]) Radio Informação Relatorio Padrão Geral no Sim e Gerente de Vendas
     */
    public byte getIdnPadraoGeral() {
        return idnPadraoGeral;
    }
    /**
     * ([0-1]) Radio Informação Relatorio Padrão Geral no Sim e Gerente de Vendas
     */
    public void setIdnPadraoGeral(byte idnPadraoGeral) {
        this.idnPadraoGeral = idnPadraoGeral;
    }
    
    public byte getIdnExibeAgricola() {
        return idnExibeAgricola;
    }

    /**
     * The parameter name differs, but the value is stored in idnExibeAgricola, which
     * getIdnExibeAgricola returns.
     */
    public void setIdnExibeAgricola(byte idnExibeBtnAgricola) {
        this.idnExibeAgricola = idnExibeBtnAgricola;
    }

    public byte getIdnPontoGpsImagens() {
        return idnPontoGpsImagens;
    }

    public void setIdnPontoGpsImagens(byte idnPontoGpsImagens) {
        this.idnPontoGpsImagens = idnPontoGpsImagens;
    }
    
    public byte getIdnSolicitarLegenda() {
        return idnSolicitarLegenda;
    }

    public void setIdnSolicitarLegenda(byte idnSolicitarLegenda) {
        this.idnSolicitarLegenda = idnSolicitarLegenda;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public byte getIdnExibeProdutividade() {
        return idnExibeProdutividade;
    }

    public void setIdnExibeProdutividade(byte idnExibeProdutividade) {
        this.idnExibeProdutividade = idnExibeProdutividade;
    }

    public byte getIdnBloquearCadPontoSede() {
        return idnBloquearCadPontoSede;
    }

    public void setIdnBloquearCadPontoSede(byte idnBloquearCadPontoSede) {
        this.idnBloquearCadPontoSede = idnBloquearCadPontoSede;
    }

    /**
     * Accessor for the deprecated idnExibeCartaoPonto field. It carries no deprecation mark of its
     * own, so uses of it produce no warning.
     */
    public byte getIdnExibeCartaoPonto() {
        return idnExibeCartaoPonto;
    }

    public void setIdnExibeCartaoPonto(byte idnExibeCartaoPonto) {
        this.idnExibeCartaoPonto = idnExibeCartaoPonto;
    }

    public byte getIdnExibeJustWeb() {
        return idnExibeJustWeb;
    }

    public void setIdnExibeJustWeb(byte idnExibeJustWeb) {
        this.idnExibeJustWeb = idnExibeJustWeb;
    }

    /**
     * Returns the raw string exactly as stored, for example '[0-2-4]'. Nothing here splits it into
     * indexes, so each caller must parse the bracketed, hyphen-separated list itself.
     */
    public String getConfiguracaoAbaCliente() {
        return configuracaoAbaCliente;
    }

    /**
     * Stores any string or null unchanged. A value outside the documented bracketed index format
     * is accepted without error.
     */
    public void setConfiguracaoAbaCliente(String configuracaoAbaCliente) {
        this.configuracaoAbaCliente = configuracaoAbaCliente;
    }
    
    public byte getIdnExibeBtnEditarCliente() {
        return idnExibeBtnEditarCliente;
    }

    public void setIdnExibeBtnEditarCliente(byte idnExibeBtnEditarCliente) {
        this.idnExibeBtnEditarCliente = idnExibeBtnEditarCliente;
    }

    /**
     * Only holds the flag. No method of this class applies the route-only rule.
     */
    public byte getIdnAtendimentoSomentePelaRota() {
        return idnAtendimentoSomentePelaRota;
    }

    public void setIdnAtendimentoSomentePelaRota(byte idnAtendimentoSomentePelaRota) {
        this.idnAtendimentoSomentePelaRota = idnAtendimentoSomentePelaRota;
    }

    public byte getIdnBuscaNfPorUsuario() {
        return idnBuscaNfPorUsuario;
    }

    public void setIdnBuscaNfPorUsuario(byte idnBuscaNfPorUsuario) {
        this.idnBuscaNfPorUsuario = idnBuscaNfPorUsuario;
    }

    public byte getIdnBuscaNfPorUsuHierarquia() {
        return idnBuscaNfPorUsuHierarquia;
    }

    public void setIdnBuscaNfPorUsuHierarquia(byte idnBuscaNfPorUsuHierarquia) {
        this.idnBuscaNfPorUsuHierarquia = idnBuscaNfPorUsuHierarquia;
    }
}
