package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITamanhoDAO;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.validation.api.entity.TamanhoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/**
 * DAO for Tamanho on the PocketDAO base.
 */
public class TamanhoDAO extends PocketDAO implements ITamanhoDAO {


	/**
	 * Construction can fail with DAOException raised by the PocketDAO constructor.
	 */
	public TamanhoDAO() throws DAOException {
		super();
	}


	public Class getAcessedClass() {
		return Tamanho.class;
	}


	/**
	 * A fresh TamanhoValidacao is created on every call, so no validator state is shared between
	 * callers.
	 */
	public EntityValidator getValidador() {
		return new TamanhoValidacao();
	}

  public Tamanho busca(String sigla) throws DAOException {
    throw new DAOException("nao implementado!");
  }


	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITamanhoDAO#getList(java.lang.String, java.lang.String, java.lang.Byte[], int, int, java.lang.Class)
	 */
	public List getList(String termo, String descricao, Byte[] idnAtivo,
			int first, int rowsPg, Class clazz) {
		// TODO Auto-generated method stub
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITamanhoDAO#getCountTamanho(java.lang.String, java.lang.String, java.lang.Byte[])
	 */
	public int getCountTamanho(String termo, String descricao, Byte[] idnAtivo) {
		// TODO Auto-generated method stub
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITamanhoDAO#getCountTamanho(java.lang.String, java.lang.String, java.lang.Byte[], java.lang.Long)
	 */
	public int getCountTamanho(String termo, String descricao, Byte[] idnAtivo,
			Long idGrupoTamanho) {
		// TODO Auto-generated method stub
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITamanhoDAO#getList(java.lang.String, java.lang.String, java.lang.Byte[], java.lang.Integer, java.lang.Integer, java.lang.Long, java.util.Set, java.lang.Class)
	 */
	public List getList(String termo, String descricao, Byte[] idnAtivo,
			Integer first, Integer rowsPg, Long idGrupoTamanho,
			Set<Long> idsNotIn, Class clazz) {
		// TODO Auto-generated method stub
		throw new UnsupportedOperationException("Not implemented, yet!");
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITamanhoDAO#getIdsTamanhoPorGrupoTamanho(long)
	 */
	public Set<Long> getIdsTamanhoPorGrupoTamanho(long idGrupoTamanho) {
		// TODO Auto-generated method stub
		throw new UnsupportedOperationException("Not implemented, yet!");
	}
	
	public long getMaxOrder() {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}
}
