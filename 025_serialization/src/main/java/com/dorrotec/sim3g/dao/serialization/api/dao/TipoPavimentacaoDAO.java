/*
 * Serves TipoPavimentacao records through PocketDAO by naming the entity class and validator. It
 * lists active records by filtering the full stored set in memory on the idnAtivo byte.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.validation.api.entity.TipoPavimentacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoPavimentacaoDAO extends PocketDAO implements ITipoPavimentacaoDAO
{
	public TipoPavimentacaoDAO() throws DAOException
	{
		super();
	}
	
	/**
	 * Passes every record from manager.getAll() to BuscaByte.filtraPorCampo, which keeps those
	 * whose idnAtivo, read through ReturnIdnAtivo, compares equal to the byte 1. On a
	 * PersistenceException the stack trace is printed first and the exception is then wrapped in
	 * DAOException. The failure is therefore written to standard error and also propagated.
	 */
	@Override
	public List buscaAtivos() throws DAOException 
	{
		try
		{
			return BuscaByte.filtraPorCampo(manager.getAll(), (byte)1, new ByteComparator(new ReturnIdnAtivo()));
		}
		catch (PersistenceException e)
		{
			e.printStackTrace();
			throw new DAOException("Erro ao recuperar objetos da classe TipoPavimentacao.", e);
		}
	}
	
    /**
     * Returns TipoPavimentacao.class as the entity type this DAO handles.
     */
    public Class getAcessedClass()
    {
        return TipoPavimentacao.class;
    }
    
    /**
     * A new TipoPavimentacaoValidacao is created on every call.
     */
    public EntityValidator getValidador()
    {
        return new TipoPavimentacaoValidacao();
    }

	@Override
	public List getList(String sgl, String dsc, Byte[] idnAtivo, int first, int rowsPg, Class clazz) 
	{
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public int getCountPavimentacao(String sgl, String dsc, Byte[] idnAtivo) 
	{
		throw new UnsupportedOperationException("Not implemented, yet!");
	}
}
