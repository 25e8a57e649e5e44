/*
 * Reads the id of the Parceiro that owns a ParceiroImagem, and ties this DAO to the ParceiroImagem
 * class and ParceiroImagemValidacao through its getAcessedClass and getValidador overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroImagemDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroImagemLazy;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.validation.api.entity.ParceiroImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Data Access Object da Superclasse ParceiroImagem - Camada DAO
 */
public class ParceiroImagemDAO extends PocketDAO implements IParceiroImagemDAO {

	@Override
    public EntityValidator getValidador() {
        // A new validator instance is built on every call.
        return new ParceiroImagemValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return ParceiroImagem.class;
    }
    
    @SuppressWarnings("rawtypes")
	public List getParceiroImagemList(long idParceiro){
    	throw new RuntimeException("Ainda não foi implementado");
    }
	
	public int getParceiroImagemCount(Long idParceiro){
		throw new RuntimeException("Ainda não foi implementado");
	}
    
	public Long getIdParceiro(ParceiroImagem parceiroImagem) {
		// A ParceiroImagemLazy hands over its stored id without calling getParceiro(). Any other
		// instance goes through getParceiro().getPK(). So the argument and its parceiro must be
		// non-null, or a NullPointerException is thrown.
		if (parceiroImagem instanceof ParceiroImagemLazy)
			return ((ParceiroImagemLazy) parceiroImagem).getIdParceiro();
		else
			return parceiroImagem.getParceiro().getPK();
	}


}
