package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

/**
 * A demand ties together a partner, a location, a crop, a season and the assigned professional.
 * Envers records a revision for each change to it.
 */
@Audited
public class Demanda implements IPrimaryKey, IIdnAtivo 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is 0 until assigned, because a primitive long has no null state.
	 */
	private long idDemanda;
	/**
	 * The Date fields are stored and returned as the same mutable instances. Changing a Date
	 * returned by a getter also changes this entity's value.
	 */
	private Date dataInicio;
	private Date dataCadastro;
	private Date dataAlteracao;
	private String observacao;
	private Usuario usuarioCriador;
	
	//Nome do parceiro da demanda
	private String nomeParceiro;
	//Nome do local do parceiro da demanda
	private String localParceiro;
	
	//Parceiro local
	private ParceiroLocal parceiroLocal;
	
	//Parceiro relacionado a demanda
	private Parceiro parceiro;
	
	//Profissional escalado para fazer a demanda 
	private Usuario profissional;
	
	//Safra da demanda
	private Safra safra;
	
	//Cultura a qual a demanda está relacionada
	private Cultura cultura;
	
	//Cultura anterior associada a essa demanda
	private Cultura culturaAnterior;
	
	//Local do parceiro onde a demanda será feita
	private Local local;
	
	//Tipo da demanda
	private DemandaTipo demandaTipo;
	
	/**
	 * These lists are raw, so their element types are not declared. The getters return the stored
	 * instance, so adding or removing elements changes this entity's list directly. Each list is
	 * null until its setter is called.
	 */
	private List visitaList;
	private List demandaProdutoList;
	private List demandaProdConcorrList;
	private List demandaUsuarioList;

	/**
	 * This is null until set.
	 */
	private String codigoERP;
	/**
	 * idnAtivo is exposed through IIdnAtivo. Here it starts at 0, unlike Departamento, where it
	 * starts at 1.
	 */
	private byte idnAtivo;
	private long wsVersao;
	
	/**
	 * This returns the same value as idDemanda. setPK writes through setIdDemanda, so the two
	 * always agree.
	 */
	public long getPK() {
		return getIdDemanda();
	}

	public void setPK( long pkValue ) {
		setIdDemanda(pkValue);
	}	
	
	/**
	 * Retorna o identificador
	 * @return
	 */
	public long getIdDemanda() {
		return idDemanda;
	}
	
	/**
	 * Atribui o identificador
	 * @param value
	 */
	public void setIdDemanda( long value ) {
		this.idDemanda = value;
	}
	
	/**
	 * Retorna a data de início da demanda
	 * @return
	 */
	public Date getDataInicio() {
		return dataInicio;
	}
	
	/**
	 * Atribui a data de início da demanda
	 * @param value
	 */
	public void setDataInicio( Date value ) {
		this.dataInicio = value;
	}
	
	/**
	 * Retorna a data de cadastro da demanda
	 * @return
	 */
	public Date getDataCadastro() {
		return dataCadastro;
	}
	
	/**
	 * Atribui a data de cadastro da demanda
	 * @param value
	 */
	public void setDataCadastro( Date value ) {
		this.dataCadastro = value;
	}
	
	/**
	 * Retorna a data de alteração
	 * @return
	 */
	public Date getDataAlteracao() {
		return dataAlteracao;
	}
	
	/**
	 * Atribui a data de alteração da demanda
	 * @param value
	 */
	public void setDataAlteracao( Date value ) {
		this.dataAlteracao = value;
	}
	
	/**
	 * Retorna a observação associada a demanda
	 * @return
	 */
	public String getObservacao() {
		return observacao;
	}
	
	/**
	 * Atribui a observação associada a demanda 
	 * @param value
	 */
	public void setObservacao( String value ) {
		this.observacao = value;
	}
	
	/**
	 * Retorna o nome do parceiro que foi associado na demanda 
	 * @return
	 */
	public String getNomeParceiro() {
		// This is free text kept apart from parceiro. setParceiro never fills it, and
		// setNomeParceiro never changes parceiro.
		return nomeParceiro;
	}
	
	/**
	 * Atribui o nome do parceiro que foi associado na demanda 
	 * @param value
	 */
	public void setNomeParceiro( String value ) {
		this.nomeParceiro = value;
	}
	
	/**
	 * Retorna o local associado ao parceiro da demanda 
	 * @return
	 */
	public String getLocalParceiro() {
		// Like nomeParceiro, this is plain text and is independent of parceiroLocal and local.
		return localParceiro;
	}
	
	/**
	 * Atribui o local associado ao parceiro da demanda 
	 * @param value
	 */
	public void setLocalParceiro( String value ) {
		this.localParceiro = value;
	}

	/**
	 * Retorna o parceiro local 
	 * @return
	 */
	public ParceiroLocal getParceiroLocal() {
		return parceiroLocal;
	}
	
	/**
	 * Atribui o parceiro local
	 * @param value
	 */
	public void setParceiroLocal( ParceiroLocal value ) {
		this.parceiroLocal = value;
	}
		
	/**
	 * Retorna a safra
	 * @return
	 */
	public Safra getSafra() {
		return safra;
	}
	
	/**
	 * Atribui a safra
	 * @param value
	 */
	public void setSafra( Safra value ) {
		this.safra = value;
	}

	/**
	 * Retorna o parceiro da demanda
	 * @return
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}
	
	/**
	 * Atribui o parceiro da demanda
	 * @param value
	 */
	public void setParceiro( Parceiro value ) {
		this.parceiro = value;
	}
	
	/**
	 * Retorna a cultura associada a demanda
	 * @return
	 */
	public Cultura getCultura() {
		return cultura;
	}
	
	/**
	 * Atribui a cultura a demanda
	 * @param value
	 */
	public void setCultura( Cultura value ) {
		this.cultura = value;
	}
	
	/**
	 * Retorna o tipo da demanda
	 * @return
	 */
	public DemandaTipo getDemandaTipo() {
		return demandaTipo;
	}
	
	/**
	 * Atribui o tipo da demanda
	 * @param value
	 */
	public void setDemandaTipo( DemandaTipo value ) {
		this.demandaTipo = value;
	}
	
	/**
	 * Retorna o usuário que criou a demanda
	 * @return
	 */
	public Usuario getUsuarioCriador() {
		return usuarioCriador;
	}
	
	/**
	 * Atribui o usuário que criou a demanda
	 * @param value
	 */
	public void setUsuarioCriador( Usuario value ) {
		this.usuarioCriador = value;
	}
	
	/**
	 * Retorna o profissional que vai fazer a demanda
	 * @return
	 */
	public Usuario getProfissional() {
		return profissional;
	}
	
	/**
	 * Atribui o profissional que vai fazer a demanda
	 * @param value
	 */
	public void setProfissional( Usuario value ) {
		this.profissional = value;
	}
	
	/**
	 * Retorna o local associado a demanda
	 * @return
	 */
	public Local getLocal() {
		return local;
	}
	
	/**
	 * Atribui o local relacionado a demanda
	 * @param value
	 */
	public void setLocal( Local value ) {
		this.local = value;
	}
	
	/**
	 * Retorna se a demanda está ativa ou não
	 * @return
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	/**
	 * Atribui se a demanda está ativa ou não
	 * @param value
	 */
	public void setIdnAtivo( byte value ) {
		this.idnAtivo = value;
	}
	
	/**
	 * Retorna as visitas da demanda
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public List getVisitaList() {
		return visitaList;
	}
	
	/**
	 * Atribui a lista de visitas para a demanda
	 * @param value
	 */
	@SuppressWarnings("rawtypes")
	public void setVisitaList( List value ) {
		this.visitaList = value;
	}
	
	/**
	 * Retorna os produtos vinculados a demanda
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public List getDemandaProdutoList() {
		return demandaProdutoList;
	}
	
	/**
	 * Atribui os produtos vinculados a demanda
	 * @param value
	 */
	@SuppressWarnings("rawtypes")
	public void setDemandaProdutoList( List value ) {
		this.demandaProdutoList = value;
	}
	
	/**
	 * Retorna os produtos concorrentes vinculados a demanda
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public List getDemandaProdConcorrList() {
		return demandaProdConcorrList;
	}
	
	/**
	 * Atribui os produtos concorrentes vinculados a demanda
	 * @param value
	 */
	@SuppressWarnings("rawtypes")
	public void setDemandaProdConcorrList( List value ) {
		this.demandaProdConcorrList = value;
	}
	
	/**
	 * Retorna o código ERP
	 * @return
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Atribui o código ERP
	 * @param value
	 */
	public void setCodigoERP( String value ) {
		this.codigoERP = value;
	}

	/**
	 * Retorna a versão para o WS
	 * @return
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Atribui a versão para o WS
	 * @param value
	 */
	public void setWsVersao( long value ) {
		this.wsVersao = value;
	}

	/**
	 * Retorna a cultura anterior
	 * @return
	 */
	public Cultura getCulturaAnterior() {
		// This is held separately from cultura. Setting one never changes the other.
		return culturaAnterior;
	}

	/**
	 * Atribui a cultura anterior
	 * @param value
	 */
	public void setCulturaAnterior(Cultura value) {
		this.culturaAnterior = value;
	}
	
	/**
	 * Retorna os usuarios vinculados a demanda
	 * @return
	 */
	public List getDemandaUsuarioList() {
		// The same list instance is returned. DemandaUsuario.setDemanda does not add anything to
		// this list.
		return demandaUsuarioList;
	}

	/**
	 * Atribui os usuarios a demanda
	 * @param value
	 */
	public void setDemandaUsuarioList(List value) {
		this.demandaUsuarioList = value;
	}
}
