/*
 * Configures validation for a Tema entity. The id, descricao and two idn flags get presence or
 * flag checks, and a long run of style fields between them is registered the same way. Each field
 * is fetched by name, given its validators, then given the value from the matching getter, so
 * adding a field means repeating that get, add, value chain with a new name and getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Tema;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TemaValidacao extends EntityValidatorTemplate {
    protected void configure(Object object) {
        Tema entidade = (Tema) object;
		
        
		this.get("idTema")
			.add(new NotNullValidator())
		.value(new Long(entidade.getIdTema()));
		
        
		// descricao is the only field in this class with a NotEmptyStringValidator; it also gets a
		// LengthValidator set to max(80).
		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
		.value(entidade.getDescricao());
		
        
		// idnAtivo is wrapped in a new Byte and checked with IdnValidator, unlike idnPadrao at the
		// end, which gets a NotNullValidator.
		this.get("idnAtivo")
			.add(new IdnValidator())
		.value(new Byte(entidade.getIdnAtivo()));
		
        
		// From menuUsuarioHover through fonteCampoTextoTopo, each field gets only a
		// LengthValidator set to max(80) and no emptiness or null validator, and each value is
		// passed as its getter returns it.
		this.get("menuUsuarioHover")
			.add(new LengthValidator().max(80))
		.value(entidade.getMenuUsuarioHover());
		
        
		this.get("topo")
			.add(new LengthValidator().max(80))
		.value(entidade.getTopo());
		
        
		this.get("itemBorda")
			.add(new LengthValidator().max(80))
		.value(entidade.getItemBorda());
		
        
		this.get("menuUsuario")
			.add(new LengthValidator().max(80))
		.value(entidade.getMenuUsuario());
		
        
		this.get("menuHover")
			.add(new LengthValidator().max(80))
		.value(entidade.getMenuHover());
		
        
		// The icone entries, including iconeTopo and the iconeMenuUsuario pair further down,
		// follow the same single max(80) length rule as the menu entries above.
		this.get("icone")
			.add(new LengthValidator().max(80))
		.value(entidade.getIcone());
		
        
		this.get("iconeHover")
			.add(new LengthValidator().max(80))
		.value(entidade.getIconeHover());
		
        
		this.get("campoTexto")
			.add(new LengthValidator().max(80))
		.value(entidade.getCampoTexto());
		
        
		this.get("campoTextoFoco")
			.add(new LengthValidator().max(80))
		.value(entidade.getCampoTextoFoco());
		
        
		this.get("itemHover")
			.add(new LengthValidator().max(80))
		.value(entidade.getItemHover());
		
        
		this.get("itemAtivo")
			.add(new LengthValidator().max(80))
		.value(entidade.getItemAtivo());
		
        
		this.get("menuVisitado")
			.add(new LengthValidator().max(80))
		.value(entidade.getMenuVisitado());
		
        
		this.get("subMenuVisitado")
			.add(new LengthValidator().max(80))
		.value(entidade.getSubMenuVisitado());
		
        
		this.get("itemVisitado")
			.add(new LengthValidator().max(80))
		.value(entidade.getItemVisitado());
		
        
		this.get("menuLateral")
			.add(new LengthValidator().max(80))
		.value(entidade.getMenuLateral());
		
        
		this.get("bordaGeral")
			.add(new LengthValidator().max(80))
		.value(entidade.getBordaGeral());
		
        
		// The fonte entries also use only the max(80) length rule; no field in this class has a
		// longer or shorter bound.
		this.get("fontePrimaria")
			.add(new LengthValidator().max(80))
		.value(entidade.getFontePrimaria());
		
        
		this.get("fonteVisitado")
			.add(new LengthValidator().max(80))
		.value(entidade.getFonteVisitado());
		
        
		this.get("fontePrimariaHover")
			.add(new LengthValidator().max(80))
		.value(entidade.getFontePrimariaHover());
		
        
		this.get("fonteMenuUsuarioHover")
			.add(new LengthValidator().max(80))
		.value(entidade.getFonteMenuUsuarioHover());
		
        
		this.get("fonteMenuUsuario")
			.add(new LengthValidator().max(80))
		.value(entidade.getFonteMenuUsuario());
		
        
		this.get("iconeTopo")
			.add(new LengthValidator().max(80))
		.value(entidade.getIconeTopo());
		
        
		this.get("iconeTopoHover")
			.add(new LengthValidator().max(80))
		.value(entidade.getIconeTopoHover());
		
        
		this.get("iconeMenuUsuarioHover")
			.add(new LengthValidator().max(80))
		.value(entidade.getIconeMenuUsuarioHover());
		
        
		this.get("iconeMenuUsuario")
			.add(new LengthValidator().max(80))
		.value(entidade.getIconeMenuUsuario());
		
        
		this.get("campoTextoTopo")
			.add(new LengthValidator().max(80))
		.value(entidade.getCampoTextoTopo());
		
        
		this.get("fonteCampoTextoTopo")
			.add(new LengthValidator().max(80))
		.value(entidade.getFonteCampoTextoTopo());
		
        
		// idnPadrao is the last entry; like idnAtivo it is wrapped in a new Byte before value, but
		// it gets a NotNullValidator instead of IdnValidator.
		this.get("idnPadrao")
			.add(new NotNullValidator())
		.value(new Byte(entidade.getIdnPadrao()));
		
    }
}
