/*
 * Carries one control row for a grid and converts it into a Controle entity. The no-argument
 * toEntity builds a fresh Controle and delegates to toEntity(entity). That method copies the
 * scalar fields and attaches Funcionalidade and Tela objects that carry only their keys, so the
 * result refers to its parents by id and does not hold loaded parents.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * DTO do controle.
 * 
 *
 */
public class ControleTO extends ASlickGridKey {

	private byte idnAtivo;
	private String codigo;
	private String descricao1;
	private String descricao2;
	private String descricao3;
	private long idTela;
	private long idFuncionalidade;
	
	/**
	 * @return IPrimaryKey retornado pelo método toEntity(IPrimaryKey entity).
	 */
	public IPrimaryKey toEntity() {
		// Starting from a new Controle means any field not copied below keeps the entity's own
		// default.
		return toEntity(new Controle());
	}

	/**
	 * Método para copiar as informações de Controle.
	 * @param entity Entidade de Controle.
	 * @return IPrimaryKey
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The argument must really be a Controle, since any other IPrimaryKey fails this cast with
		// ClassCastException; the control id comes from the inherited getId().
		Controle controle = ((Controle)entity);
		controle.setIdControle(getId());
		controle.setIdnAtivo(getIdnAtivo());
		controle.setCodigo(getCodigo());
		controle.setDescricao1(getDescricao1());
		controle.setDescricao2(getDescricao2());
		controle.setDescricao3(getDescricao3());
		
		// Both parent ids are primitive longs, so an unset id reaches the stub as 0, never null,
		// and a stub is attached in every case.
		Funcionalidade funcionalidade = new Funcionalidade();
		funcionalidade.setPK(getIdFuncionalidade());
		controle.setFuncionalidade(funcionalidade);
		
		Tela tela = new Tela();
		tela.setIdTela(getIdTela());
		controle.setTela(tela);
		
		return controle;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao1() {
		return descricao1;
	}

	public void setDescricao1(String descricao1) {
		this.descricao1 = descricao1;
	}

	public String getDescricao2() {
		return descricao2;
	}

	public void setDescricao2(String descricao2) {
		this.descricao2 = descricao2;
	}

	public String getDescricao3() {
		return descricao3;
	}

	public void setDescricao3(String descricao3) {
		this.descricao3 = descricao3;
	}

	public long getIdTela() {
		return idTela;
	}

	public void setIdTela(long idTela) {
		this.idTela = idTela;
	}

	public long getIdFuncionalidade() {
		return idFuncionalidade;
	}

	public void setIdFuncionalidade(long idFuncionalidade) {
		this.idFuncionalidade = idFuncionalidade;
	}
	
}
