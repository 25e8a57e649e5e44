/*
 * Carries a ResponsavelSinc entity's contact data to and from a grid row, with the key held
 * through the inherited setId and getId. The IPrimaryKey constructor copies entity to object, and
 * toEntity copies object to entity, so both directions move the same fields.
 */
package com.dorrotec.sim3g.modulo.usuario.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ResponsavelSinc;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * TO do responsável pelo cliente/sincronia
 */
public class ResponsavelSincTO extends ASlickGridKey {

    private String nome;
    private String telefone;
    private String email;
    private String observacao;
    /**
     * Stored as a byte; isResponsavel is true only for the value 1.
     */
    private byte responsavel;

    public ResponsavelSincTO() {
    }

    /**
     * Construtor
     * @param ipk responsável pelo cliente/sincronia
     */
    public ResponsavelSincTO(IPrimaryKey ipk) {
	// The argument must be a ResponsavelSinc, or the cast throws ClassCastException.
	ResponsavelSinc res = (ResponsavelSinc)ipk;
	this.setId(res.getPK());
	this.nome = res.getNome();
	this.telefone = res.getTelefone();
	this.email = res.getEmail();
	this.observacao = res.getObservacao();
	this.responsavel = res.getIdnResponsavel();
    }
    
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public boolean isResponsavel() {
        return responsavel == 1;
    }

    public void setResponsavel(Byte idnResponsavel) {
        // A null flag is stored as 0, so isResponsavel then returns false.
        this.responsavel = (idnResponsavel != null) ? idnResponsavel : 0;
    }
    
    public byte getResponsavel() {
    		return responsavel;
	}

    @Override
    public IPrimaryKey toEntity() {
	// Fills a new entity, so the result carries this object's id as its PK.
	return this.toEntity(new ResponsavelSinc());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey enity) {
	// Overwrites every copied field of the given entity, PK included, and returns that same
	// instance.
	ResponsavelSinc res = (ResponsavelSinc)enity;
	res.setPK(this.getId());
	res.setNome(this.nome);
	res.setTelefone(this.telefone);
	res.setEmail(this.email);
	res.setObservacao(this.observacao);
	res.setIdnResponsavel(this.responsavel);
	return res;
    }
    
    

}
