/*
 * Holds byte flags, strings, a timeout and two screen lists for one configuration record, editable
 * as a grid row through ASlickGridKey. The getters and setters only store and return values.
 * toEntity is the one place that moves them into an AtendimentoConfig entity, mapping each field
 * onto an entity setter with a different name. Flags are bytes rather than booleans, defaulting to
 * 0 until set. Some values, including both screen lists, live only on this object and are never
 * copied by toEntity.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.List;

public class AtendimentoConfigTO extends ASlickGridKey {
	/**
	 * Grid row key; toEntity writes it as the entity id, so a TO built without setId carries 0
	 * into the entity.
	 */
	private long id;
	private String descricao;
	/**
	 * Read through both isAtivo and getAtivo, which return this same byte.
	 */
	private byte ativo;
	/**
	 * Copied to setIdnBloqueiaNovo. Entity setter names differ from these field names throughout,
	 * so match fields through toEntity rather than by name.
	 */
	private byte bloquearNovoAtdmento;	
	/**
	 * A long copied as-is to setGpsTimeOut, with no range check, so 0 or negative values pass
	 * through unchanged.
	 */
	private long gpsTimeout;	
	/**
	 * ordem and ordemExibeWeb are free-form Strings handed to the entity unparsed; null stays
	 * null.
	 */
	private String ordem;
	private byte exibirTempo;
	private byte clienteLocalInativos;	
	private byte apenasImagemCamera;	
	private byte padraoGeral;	
	/**
	 * telas and telasWeb are held only here, because toEntity copies neither list into the entity.
	 */
	private List<AtendimentoTelasTO> telas;
	private List<AtendimentoTelasTO> telasWeb;
	private byte idnContatoObrigatorio;
	private byte exibePedido;
	private byte exibeJustificativa;
	private byte exibeHomologacao;
	private byte exibeInfoGerais;
	private byte exibeInfoComplementar;
	private byte exibeTitulosFinanceiros;
	/**
	 * There are three separate justification flags: exibeJustificativa, idnExibeJustificativa and
	 * this one. toEntity copies exibeJustificativa and idnExibeJustWeb but not
	 * idnExibeJustificativa.
	 */
	private byte idnExibeJustWeb;	
	private byte exibeAgricola;	
	private byte exibeBtnCatalogo;
	private byte exibeBtnIniciaAtendimento;
	private byte exibeTelaProdutividadeRota;
	private byte pontoGpsImagemCamera;	
	private byte bloquearCadPontoSede;
	private byte solicitarLegenda;
	private byte idnExibeProfResp;
	private byte idnExibeOutProf;
	private byte idnExibeContato;
	private byte idnNovoPedido;
	private String ordemExibeWeb;
	/**
	 * idnExibeJustificativa and idnResumo exist only on this object: toEntity sets the entity's
	 * justification flag from exibeJustificativa and copies neither of these.
	 */
	private byte idnExibeJustificativa;
	private byte idnResumo;
	private byte idnEditarDataHora;
	private byte idnAtendimentoSomentePelaRota;
	private String configuracaoAbaCliente;
	private byte idnBuscaNfPorUsuario;
	private byte idnBuscaNfPorUsuHierarquia;


	

	/**
	 * Overrides the grid key id; the same value becomes the entity id in toEntity.
	 */
	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Same field as getAtivo below; either accessor returns the raw byte, with no boolean
	 * conversion.
	 */
	public byte isAtivo() {
		return ativo;
	}

	public void setAtivo(byte ativo) {
		this.ativo = ativo;
	}

	public byte getExibirTempo() {
		return exibirTempo;
	}

	public void setExibirTempo(byte exibirTempo) {
		this.exibirTempo = exibirTempo;
	}

	public long getGpsTimeout() {
		return gpsTimeout;
	}

	public void setGpsTimeout(long gpsTimeout) {
		this.gpsTimeout = gpsTimeout;
	}

	public byte getClienteLocalInativos() {
		return clienteLocalInativos;
	}

	public void setClienteLocalInativos(byte clienteLocalInativos) {
		this.clienteLocalInativos = clienteLocalInativos;
	}

	public byte getBloquearNovoAtdmento() {
		return bloquearNovoAtdmento;
	}

	public void setBloquearNovoAtdmento(byte bloquearNovoAtdmento) {
		this.bloquearNovoAtdmento = bloquearNovoAtdmento;
	}
	
	public byte getApenasImagemCamera() {
		return apenasImagemCamera;
	}

	public void setApenasImagemCamera(byte apenasImagemCamera) {
		this.apenasImagemCamera = apenasImagemCamera;
	}
	
	public byte getAtivo() {
		return ativo;
	}

	public byte getIdnContatoObrigatorio() {
		return idnContatoObrigatorio;
	}

	public void setIdnContatoObrigatorio(byte idnContatoObrigatorio) {
		this.idnContatoObrigatorio = idnContatoObrigatorio;
	}

	public List<AtendimentoTelasTO> getTelasWeb() {
		return telasWeb;
	}

	public void setTelasWeb(List<AtendimentoTelasTO> telasWeb) {
		this.telasWeb = telasWeb;
	}

	public List<AtendimentoTelasTO> getTelas() {
		return telas;
	}

	public void setTelas(List<AtendimentoTelasTO> telas) {
		this.telas = telas;
	}

	public byte getPadraoGeral() {
		return padraoGeral;
	}

	public void setPadraoGeral(byte padraoGeral) {
		this.padraoGeral = padraoGeral;
	}

	public String getOrdem() {
		return ordem;
	}

	public void setOrdem(String ordem) {
		this.ordem = ordem;
	}

	public byte getExibePedido() {
		return exibePedido;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in exibePedido, which
	 * toEntity sends to setIdnExibePedido.
	 */
	public void setExibePedido(byte exibeBtnPedido) {
		this.exibePedido = exibeBtnPedido;
	}
	
	public byte getExibeHomologacao() {
		return exibeHomologacao;
	}

	public void setExibeHomologacao(byte exibeHomologacao) {
		this.exibeHomologacao = exibeHomologacao;
	}

	public byte getExibeJustificativa() {
		return exibeJustificativa;
	}

	/**
	 * Stored in exibeJustificativa, the flag toEntity uses for the entity's
	 * setIdnExibeJustificativa, not in idnExibeJustificativa.
	 */
	public void setExibeJustificativa(byte exibeBtnJustificativa) {
		this.exibeJustificativa = exibeBtnJustificativa;
	}

	public byte getExibeBtnIniciaAtendimento() {
		return exibeBtnIniciaAtendimento;
	}

	public void setExibeBtnIniciaAtendimento(byte exibeBtnIniciaAtendimento) {
		this.exibeBtnIniciaAtendimento = exibeBtnIniciaAtendimento;
	}

	public byte getExibeBtnCatalogo() {
		return exibeBtnCatalogo;
	}

	public void setExibeBtnCatalogo(byte exibeBtnCatalogo) {
		this.exibeBtnCatalogo = exibeBtnCatalogo;
	}

	public byte getExibeInfoGerais() {
		return exibeInfoGerais;
	}

	public void setExibeInfoGerais(byte exibeInfoGerais) {
		this.exibeInfoGerais = exibeInfoGerais;
	}

	public byte getExibeInfoComplementar() {
		return exibeInfoComplementar;
	}

	public void setExibeInfoComplementar(byte exibeInfoComplementar) {
		this.exibeInfoComplementar = exibeInfoComplementar;
	}

	public byte getExibeTitulosFinanceiros() {
		return exibeTitulosFinanceiros;
	}

	public void setExibeTitulosFinanceiros(byte exibeTitulosFinanceiros) {
		this.exibeTitulosFinanceiros = exibeTitulosFinanceiros;
	}
	
	public byte getExibeAgricola() {		
		return exibeAgricola;
	}

	public void setExibeAgricola(byte exibeAgricola) {
		this.exibeAgricola = exibeAgricola;
	}

	public byte getExibeTelaProdutividadeRota() {
		return exibeTelaProdutividadeRota;
	}

	public void setExibeTelaProdutividadeRota(byte exibeTelaProdutividadeRota) {
		this.exibeTelaProdutividadeRota = exibeTelaProdutividadeRota;
	}

	public byte getPontoGpsImagemCamera() {
		return pontoGpsImagemCamera;
	}

	public void setPontoGpsImagemCamera(byte pontoGpsImagemCamera) {
		this.pontoGpsImagemCamera = pontoGpsImagemCamera;
	}

	/**
	 * The matching setter, setBloquearCadPontoSede, appears further down the class.
	 */
	public byte getBloquearCadPontoSede(){
		return bloquearCadPontoSede;				
	}
	
	public byte getSolicitarLegenda(){
		return solicitarLegenda;	
	}


	public void setSolicitarLegenda(byte solicitarLegenda){
		this.solicitarLegenda = solicitarLegenda;
	}

	public byte getIdnExibeProfResp(){
		return idnExibeProfResp;	
	}
	
	public void setIdnExibeProfResp(byte idnExibeProfResp){
		this.idnExibeProfResp = idnExibeProfResp;
	}

	public byte getIdnExibeOutProf(){
		return idnExibeOutProf;	
	}
	
	
	public void setIdnExibeOutProf(byte idnExibeOutProf){
		this.idnExibeOutProf = idnExibeOutProf;
	}
	
	public byte getIdnExibeContato(){
		return idnExibeContato;	
	}
	
	public void setIdnExibeContato(byte idnExibeContato){
		this.idnExibeContato = idnExibeContato;
	}
	
	public byte getIdnExibeJustificativa(){
		return idnExibeJustificativa;	
	}
	
	public void setIdnExibeJustificativa(byte idnExibeJustificativa){
		this.idnExibeJustificativa = idnExibeJustificativa;
	}	
	
	public byte getIdnNovoPedido(){
		return idnNovoPedido;	
	}
	
	public void setIdnNovoPedido(byte idnNovoPedido){
		this.idnNovoPedido = idnNovoPedido;
	}
	
	public String getOrdemExibeWeb(){
		return ordemExibeWeb;	
	}
	
	public void setOrdemExibeWeb(String ordemExibeWeb){
		this.ordemExibeWeb = ordemExibeWeb;
	}	
	
	public byte getIdnExibeJustWeb() {
		return idnExibeJustWeb;
	}

	public void setIdnExibeJustWeb(byte idnExibeJustWeb) {
		this.idnExibeJustWeb = idnExibeJustWeb;
	}
	
	public byte getIdnResumo() {
		return idnResumo;
	}

	public void setIdnResumo(byte idnResumo) {
		this.idnResumo = idnResumo;
	}

	public void setBloquearCadPontoSede(byte bloquearCadPontoSede) {
		this.bloquearCadPontoSede = bloquearCadPontoSede;
	}

	public String getConfiguracaoAbaCliente() {
		return configuracaoAbaCliente;
	}

	public void setConfiguracaoAbaCliente(String configuracaoAbaCliente) {
		this.configuracaoAbaCliente = configuracaoAbaCliente;
	}

	/**
	 * Builds a fresh AtendimentoConfig and fills it through the overload below, so both paths copy
	 * the same fields.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new AtendimentoConfig());
	}

	/**
	 * Casts the given key to AtendimentoConfig, so any other IPrimaryKey type fails with
	 * ClassCastException, and a null entity fails on the first setter with NullPointerException.
	 * Each mapped setter is called with this object's value, including zeros and nulls never set
	 * here, so an existing entity passed in gets those values too. Example: a TO with only
	 * descricao set hands the entity id 0, ativo 0 and ordem null.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) { 
		AtendimentoConfig ac = (AtendimentoConfig) entity;
		ac.setIdAtendimentoConfig(id);
		ac.setIdnAtivo(ativo);
		ac.setDescricao(descricao);
		ac.setGpsTimeOut(gpsTimeout);
		ac.setIdnBloqueiaNovo(bloquearNovoAtdmento);
		ac.setIdnExibeBtnCatalogo(exibeBtnCatalogo);
		ac.setIdnExibeBtnIniciar(exibeBtnIniciaAtendimento);
		ac.setIdnExibeJustificativa(exibeJustificativa);
		ac.setIdnExibePedido(exibePedido);
		ac.setIdnExibeHomologacao(exibeHomologacao);
		ac.setIdnExibeInfComple(exibeInfoComplementar);
		ac.setIdnExibeInfGeral(exibeInfoGerais);
		ac.setIdnContatoObrigatorio(idnContatoObrigatorio);
		ac.setIdnExibeTempo(exibirTempo);
		ac.setIdnExibeTitulos(exibeTitulosFinanceiros);
		ac.setIdnImgDaCamera(apenasImagemCamera);
		ac.setIdnPadraoGeral(padraoGeral);
		ac.setIdnPermitCliLocalInativo(clienteLocalInativos);
		ac.setOrdem(ordem);
		ac.setIdnExibeAgricola(exibeAgricola);
		ac.setIdnExibeProdutividade(exibeTelaProdutividadeRota);
		ac.setIdnPontoGpsImagens(pontoGpsImagemCamera);
		ac.setIdnBloquearCadPontoSede(bloquearCadPontoSede);
		ac.setIdnSolicitarLegenda(solicitarLegenda);
		ac.setIdnExibeProfResp(idnExibeProfResp);
		ac.setIdnExibeOutProf(idnExibeOutProf);
		ac.setIdnExibeContato(idnExibeContato);
		ac.setIdnNovoPedido(idnNovoPedido);
		ac.setOrdemExibeWeb(ordemExibeWeb);
		ac.setIdnExibeJustWeb(idnExibeJustWeb);
		ac.setIdnEditarDataHora(idnEditarDataHora);
		ac.setIdnAtendimentoSomentePelaRota(idnAtendimentoSomentePelaRota);
		ac.setConfiguracaoAbaCliente(configuracaoAbaCliente);
		ac.setIdnBuscaNfPorUsuario(idnBuscaNfPorUsuario);
		ac.setIdnBuscaNfPorUsuHierarquia(idnBuscaNfPorUsuHierarquia);
		
		// Returns the same instance that was passed in, now filled, not a copy.
		return ac;
	}

	/**
	 * idnEditarDataHora, idnAtendimentoSomentePelaRota and the two NF search flags are copied by
	 * toEntity even though their accessors sit after it.
	 */
	public byte getIdnEditarDataHora() {
		return idnEditarDataHora;
	}

	public void setIdnEditarDataHora(byte idnEditarDataHora) {
		this.idnEditarDataHora = idnEditarDataHora;
	}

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
