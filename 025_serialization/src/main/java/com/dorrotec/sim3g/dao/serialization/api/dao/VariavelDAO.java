/*
 * Adapts PocketDAO to the Variavel entity: getAcessedClass supplies the entity type and
 * getValidador a validator, which are the hooks this subclass provides to its base class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IVariavelDAO;
import com.dorrotec.sim3g.entity.api.model.Variavel;
import com.dorrotec.sim3g.validation.api.entity.VariavelValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.Map;

public class VariavelDAO extends PocketDAO implements IVariavelDAO {
  
    
	/**
	 * Explicit no-argument constructor; it does nothing beyond the implicit superclass constructor
	 * call and declares no checked exception.
	 */
	public VariavelDAO()
	{
	}
	/**
	 * A new VariavelValidacao is created on each call, so no validator instance is shared between
	 * callers.
	 */
	public EntityValidator getValidador()
	{
	  return new VariavelValidacao();
	}


    /**
     * Returns the Variavel class object as this DAO's entity type.
     */
    @Override
    public Class getAcessedClass() {
        return Variavel.class;
    }

    @Override
    public SearchReturn getList(String termo, String descricao, String nomeVariavel, String tipoVariavel, String valor, Byte[] idnAtivo, String[] sglModulo, int tipoDado, String[] modulos, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Variavel getVariavelbyName(String name) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Map<String, Object> getMapVariaveis() {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Map<String, BigDecimal> getMapVariaveisNumeric() {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }
  
  
}
