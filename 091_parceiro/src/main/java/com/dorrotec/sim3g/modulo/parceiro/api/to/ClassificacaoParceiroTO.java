/*
 * Carries a partner classification (description, active flag and ordering) as a grid row keyed
 * through ASlickGridKey. It converts back into a ClassificacaoParceiro entity and sorts by its
 * ordem value.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ClassificacaoParceiroTO extends ASlickGridKey implements Comparable<ClassificacaoParceiroTO> {

	private String descricao;
	private byte idnAtivo;
	private long ordem;
	
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public ClassificacaoParceiro toEntity() {
		return this.toEntity(new ClassificacaoParceiro());
	}	
	
	/**
	 * Copies the three fields and the grid id into the given entity and returns that same
	 * instance, so an existing entity is updated in place. Anything other than a
	 * ClassificacaoParceiro makes the cast throw ClassCastException.
	 */
	public ClassificacaoParceiro toEntity(IPrimaryKey entity) {
		
		ClassificacaoParceiro p = (ClassificacaoParceiro) entity;
		
		p.setDescricao(this.descricao);
		p.setIdnAtivo(this.idnAtivo);
		p.setOrdem(this.ordem);
		p.setPK(this.getId());
		
		return p;
	}
	@Override
	public int compareTo(ClassificacaoParceiroTO o) {
		int result = (int) (this.ordem - o.getOrdem());
		return result;
	}	
}
