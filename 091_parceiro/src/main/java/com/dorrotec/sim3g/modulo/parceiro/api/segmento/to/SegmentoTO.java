/*
 * Holds a segment's editable fields for the grid and copies them onto a Segmento entity.
 * toEntity() fills a new Segmento, while toEntity(entity) writes description, code, acronym, both
 * flags and the key onto the given one.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.segmento.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class SegmentoTO extends ASlickGridKey{

    /**
     * Not read by toEntity; the entity key comes from the inherited getId().
     */
    private String idSemento;
    private String descricao;
    private String sigla;
    /**
     * Flags stored as bytes, so an instance that never sets them passes 0 to the entity.
     */
    private byte idnAtivo;
    private byte idnConsomeCotaSupervisor;

    private String codigo; 
    
    public SegmentoTO() {};
    
    /**
     * Leaves codigo null and idnConsomeCotaSupervisor at 0 until their setters are called.
     */
    public SegmentoTO( String idSemento, String descricao, String sigla, byte ativo ) {
    	this.idSemento = idSemento;
    	this.descricao = descricao;
    	this.sigla = sigla; 
    	this.idnAtivo = ativo;
    }
    
    public String getIdSemento() {
		return idSemento;
	}

	public void setIdSemento(String idSemento) {
		this.idSemento = idSemento;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnConsomeCotaSupervisor() {
		return idnConsomeCotaSupervisor;
	}

	public void setIdnConsomeCotaSupervisor(byte idnConsomeCotaSupervisor) {
		this.idnConsomeCotaSupervisor = idnConsomeCotaSupervisor;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public IPrimaryKey toEntity() {
		Segmento segmento = toEntity(new Segmento());
		return segmento;
	}
	
	@Override
	public Segmento toEntity(IPrimaryKey entity) {
		// Every field is passed to the entity's setters unconditionally, nulls included.
		Segmento segmento = (Segmento)entity;
		segmento.setDescricao(this.descricao);
		segmento.setCodigo(this.codigo);
		segmento.setSigla(this.sigla);
		segmento.setIdnAtivo(this.idnAtivo);
		segmento.setIdnConsomeCotaSupervisor(this.idnConsomeCotaSupervisor);
		
		// The key is taken from the inherited getId(), not from idSemento.
		segmento.setPK(this.getId());
		return segmento;
	}
	
}
