/*
 * Serves TipoParceiro records through PocketDAO and looks them up by sigla by scanning every
 * stored record in memory. The interface variant of findBySigla delegates to an overload that can
 * turn a missing record into an error.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnTipoParceiroSigla;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.validation.api.entity.TipoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoParceiroDAO extends PocketDAO implements ITipoParceiroDAO 
{
    public TipoParceiroDAO() throws DAOException
    {
        super();
    }
    
    @Override
	public EntityValidator getValidador() 
    {
        return new TipoParceiroValidacao();
    }
    
    @Override
	public Class getAcessedClass()
    {
        return TipoParceiro.class;
    }
    

	/**
	 * Delegates with throwErrorIfMissing set to false, so a sigla with no matching record yields
	 * null instead of an exception.
	 */
	@Override
	public TipoParceiro findBySigla( String sglTipoParceiro ) throws DAOException
	{
		return findBySigla(sglTipoParceiro, false);
	}
	
	/**
	 * Hands every record from manager.getAll() to BuscaString.buscaPorCampo, which compares each
	 * record's sigla, read through ReturnTipoParceiroSigla, with the argument using
	 * ComparaStringsEquals. When nothing matches and the flag is true, a DAOException names the
	 * entity and the sigla searched; with the flag false the caller gets null. A
	 * PersistenceException becomes a DAOException carrying the class name.
	 */
	public TipoParceiro findBySigla( String sglTipoParceiro, boolean throwErrorIfMissing ) throws DAOException
	{
		try
		{
			TipoParceiro tm = (TipoParceiro) BuscaString.buscaPorCampo(this.manager.getAll(), sglTipoParceiro, 
					new ComparaStringsEquals( new ReturnTipoParceiroSigla() ));
			
			if( tm == null && throwErrorIfMissing)
				throw new DAOException("Não existe um registro em " + TipoParceiro.class.getSimpleName() + " com sglTipoParceiro == " + sglTipoParceiro );
			
			return tm;
		} catch (PersistenceException ex)
	    {
	        throw new DAOException( "Erro ao recuperar objetos da classe "+TipoParceiro.class.getName(), ex );
	    }
	}



	@Override
	public List busca(Parceiro parceiro) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public List busca(Long[] ids) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public List buscaValoresParaAnonimizacao(String sglEntidade, int numRegistros, Class entityClassObj) {
		return null;
	}

	@Override
	public Object buscaEntidadeAnonima(Long idEntidade, Class entityClassObj) {
		return null;
	}
}
