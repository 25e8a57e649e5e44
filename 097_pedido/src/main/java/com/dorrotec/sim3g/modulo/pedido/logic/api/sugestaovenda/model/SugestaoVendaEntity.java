/*
 * Wraps a SugestaoVenda row and passes its description, validity dates, active flag, no-filter
 * flag and primary key straight through to it. The audience filters (users, clients, cities, UFs,
 * typologies, partner classifications and partner groups) are held only in in-memory id sets on
 * this object. Those sets start empty and are replaced whole by their setters. They are read back
 * either as the same set or, for typology and the two partner filters, as a fresh array. getId
 * exposes the primary key as a typed Identity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugestaoVendaEntity extends AEntity<SugestaoVenda> implements ISugestaoVendaEntity, IEntity<SugestaoVendaEntity> {
	/**
	 * The filter id sets live only on this wrapper, and no method here writes them to dbEntity.
	 * Each starts empty, so a getter returns an empty result before its setter is called.
	 */
	Set<Long> setUsuario = new HashSet<Long>();
	Set<Long> setCliente = new HashSet<Long>();
	Set<Long> setCidade = new HashSet<Long>();
	Set<Long> setClassificacaoParceiro = new HashSet<Long>();
	Set<Long> setGrupoParceiro = new HashSet<Long>();
	Set<Long> setTipologia = new HashSet<Long>();
	Set<Long> setUFs = new HashSet<Long>();
	
	public SugestaoVendaEntity() {
		super(new SugestaoVenda());
	}
	
	public SugestaoVendaEntity(SugestaoVenda sv) {
		super(sv);
	}

	@Override
	public String getDescricao() {
		return dbEntity.getDescricao();
	}

	@Override
	public Date getInicioVigencia() {
		return dbEntity.getInicioVigencia();
	}

	@Override
	public Date getFimVigencia() {
		return dbEntity.getFimVigencia();
	}
	
	@Override
	public byte getIdnAtivo() {
		return dbEntity.getIdnAtivo();
	}

	@Override
	public long getIdSugestaoVenda() {
		// The row's primary key serves as the sale suggestion id.
		return dbEntity.getPK();
	}

	@Override
	public void setDescricao(String descricao) throws Exception {
		dbEntity.setDescricao(descricao);
	}

	@Override
	public void setInicioVigencia(Date inicioVigencia) throws Exception {
		dbEntity.setInicioVigencia(inicioVigencia);
	}

	@Override
	public void setFimVigencia(Date fimVigencia) throws Exception {
		dbEntity.setFimVigencia(fimVigencia);
	}

	@Override
	public void setIdnAtivo(byte idnAtivo) throws Exception {
		dbEntity.setIdnAtivo(idnAtivo);
	}

	@Override
	public void setIdSugestaoVenda(byte idSugestaoVenda) throws Exception {
		dbEntity.setPK(idSugestaoVenda);
	}

	public Identity<SugestaoVendaEntity> getId() {
		// A new Identity is built on each call from the current PK, so it reflects a PK set later.
		Identity<SugestaoVendaEntity> id = Identity.createFrom(dbEntity.getPK());
		return id;
	}
	
	@Override
	public void setSugestaoUsuario(Set<Long> idsUsuario) {
		// Stores the caller's set itself, not a copy, so later changes made by the caller show
		// through getIdsUsuario; the same holds for the other filter setters.
		this.setUsuario = idsUsuario;
	}
	
	@Override
	public Set<Long> getIdsUsuario() {
		return setUsuario;
	}

	@Override
	public void setSugestaoCliente(Set<Long> idsCliente) {
		this.setCliente = idsCliente;
	}

	@Override
	public Set<Long> getIdsCliente() {
		return setCliente;
	}
	
	@Override
	public void setSugestaoCidade(Set<Long> idsCidade) {
		this.setCidade = idsCidade;
	}
	
	@Override
	public Set<Long> getIdsCidade() {
		return setCidade;
	}
	
	@Override
	public void setSugestaoUF(Set<Long> idsUF) {
		this.setUFs = idsUF;
	}
	
	@Override
	public void setSugestaoTipologia(Set<Long> idsTipologia) {
		this.setTipologia = idsTipologia;
	}
	
	@Override
	public void setSugestaoClassificacaoParceiro(Set<Long> idsClassificacaoParceiro) {
		this.setClassificacaoParceiro = idsClassificacaoParceiro;
	}
	
	@Override
	public void setSugestaoGrupoParceiro(Set<Long> idsGrupoParceiro) {
		this.setGrupoParceiro = idsGrupoParceiro;
	}

	@Override
	public Set<Long> getIdsUF(){
		return setUFs;
	}
	
	@Override
	public Long[] getIdsTipologia(){
		// Copies the set into a new array sized to it on each call, so changing the array does not
		// change the filter set.
		return setTipologia.toArray(new Long[setTipologia.size()]);
	}
	@Override
	public Long[] getIdsClassificacaoParceiro(){
		return setClassificacaoParceiro.toArray(new Long[setClassificacaoParceiro.size()]);
	}
	@Override
	public Long[] getIdsGrupoParceiro(){
		return setGrupoParceiro.toArray(new Long[setGrupoParceiro.size()]);
	}
	
	@Override
	public byte getIdnNaoPossuiFiltro() throws Exception{// controle para salvar a situação quando não possui nenhum filtro
		return dbEntity.getIdnNaoPossuiFiltro();
	}
	@Override
	public void setIdnNaoPossuiFiltro(byte idnNaoPossuiFiltro) throws Exception{// controle para salvar a situação quando não possui nenhum filtro
		dbEntity.setIdnNaoPossuiFiltro(idnNaoPossuiFiltro);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Long[] toIds(List<IPrimaryKey> list, Class cls, String tabela, String campo) throws Exception {
		if(list == null || list.size() == 0)
			return null;
		
		Long[] retorno = new Long[list.size()];
		
		//Reflection para recuperar os IDS
		for(int i = 0; i < list.size(); i++) {
			IPrimaryKey obj = list.get(i);
			
			Method meth = cls.getMethod(tabela);
			Object entityResult = meth.invoke(obj);
			
			if(entityResult != null){
				Method meth2 = entityResult.getClass().getMethod(campo);
				retorno[i] = (Long) meth2.invoke(entityResult);
			}	
		}
		
		return retorno;
	}
}
