/*
 * Holds one agricultural project: its date, user, culture, locations, partner, season, ERP fields
 * and two lists of child rows. Hibernate Envers audits the entity, but the area list is excluded
 * from auditing through its getter. The primary key is a long id reached directly or through
 * getPK/setPK. getClone copies field values into a new instance with the id set to zero and does
 * not carry over the lists.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ProjetoAgricola implements IPrimaryKey, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * Read and written directly only by its named getter and setter. getPK and setPK go through
	 * those accessors, so a subclass that overrides them also changes what getPK returns.
	 */
	private long idProjetoAgricola;

	private Date data;

	private Usuario usuario;

	private Cultura cultura;

	private Local local;
	
	/**
	 * A second Local reference kept apart from local. Each has its own setter, so assigning one
	 * leaves the other unchanged.
	 */
	private Local filial;

	private Atendimento atendimento;
	
	private Parceiro parceiro;

	private Safra safra;

	private long wsVersao;

	private byte idnExportadoErp;

	private byte idnImagemAtualizada;
	
	private String codigoERP;
	
	private String observacaoIntegracao;
	
	/**
	 * Declared as a raw List. The element type ProjetoAgricolaArea appears only in the getter's
	 * return type, and the setter accepts any List.
	 */
	private List projetoAgricolaAreaList;

	/**
	 * Also a raw List, and no element type is stated in its getter or setter.
	 */
	private List projetoAgricolaUsuarioList;
	
	public long getIdProjetoAgricola() {
		return idProjetoAgricola;
	}

	public void setIdProjetoAgricola(long idProjetoAgricola) {
		this.idProjetoAgricola = idProjetoAgricola;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Cultura getCultura() {
		return cultura;
	}
	
	public String getObservacaoIntegracao()
	{
		return this.observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao)
	{
		this.observacaoIntegracao = observacaoIntegracao;
	}	

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getPK() {
		return getIdProjetoAgricola();
	}

	public void setPK(long pkValue) {
		setIdProjetoAgricola(pkValue);
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}
	
	
	public Local getFilial() {
		return filial;
	}

	public void setFilial(Local filial) {
		this.filial = filial;
	}

	/**
	 * Excludes the area list from Envers revisions, so a change that touches only this collection
	 * adds no audit entry.
	 */
	@NotAudited
	public List<ProjetoAgricolaArea> getProjetoAgricolaAreaList() {
		return projetoAgricolaAreaList;
	}
	

	public void setProjetoAgricolaAreaList(List projetoAgricolaAreaList) {
		this.projetoAgricolaAreaList = projetoAgricolaAreaList;
	}
	
	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public byte getIdnImagemAtualizada() {
		return idnImagemAtualizada;
	}

	public void setIdnImagemAtualizada(byte idnImagemAtualizada) {
		this.idnImagemAtualizada = idnImagemAtualizada;
	}
	
	public Atendimento getAtendimento()
	{
		return this.atendimento;
	}
	
	public void setAtendimento(Atendimento atendimento)
	{
		this.atendimento = atendimento;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	
	/**
	 * Copies values through the setters into a new project. Object fields such as Date, Usuario
	 * and Safra are assigned by reference, so the copy and the source share those objects.
	 */
	public ProjetoAgricola getClone()
	{
		ProjetoAgricola clone = new ProjetoAgricola();
		clone.setAtendimento(this.getAtendimento());
		clone.setCodigoERP(this.getCodigoERP());
		clone.setCultura(this.getCultura());
		clone.setData(this.getData());
		clone.setIdnExportadoErp(this.getIdnExportadoErp());
		clone.setIdnImagemAtualizada(this.getIdnImagemAtualizada());
		
		// Setting the id to zero keeps the source's key off the copy. Cloning project 7, for
		// example, gives a copy whose getPK() is 0.
		clone.setIdProjetoAgricola(0);
		clone.setLocal(this.getLocal());
		clone.setObservacaoIntegracao(this.getObservacaoIntegracao());
		clone.setParceiro(this.getParceiro());
		clone.setSafra(this.getSafra());
		clone.setUsuario(this.getUsuario());
		clone.setWsVersao(this.getWsVersao());		
		
		return clone;
	}

	
	public List getProjetoAgricolaUsuarioList() {
		return projetoAgricolaUsuarioList;
	}
	

	public void setProjetoAgricolaUsuarioList(List projetoAgricolaUsuarioList) {
		this.projetoAgricolaUsuarioList = projetoAgricolaUsuarioList;
	}
	
}
