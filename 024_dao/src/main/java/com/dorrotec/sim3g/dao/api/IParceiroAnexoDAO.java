/*
 * Declares access to partner attachments as entity lists, typed summary lists, single objects, raw
 * bytes and paged lists.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IParceiroAnexoDAO extends IDAO{

	/**
	 * Runs a query string supplied by the caller.
	 */
	public List getParceiroAnexoList( String query )throws DAOException;
	public List getParceiroAnexoSimpleTOList( long idParc, Class simpleTO )throws DAOException;
	/**
	 * Takes a query string built by the caller plus an id, and declares no exception.
	 */
	public void executeUpdate( String query, long id );
	public Object getParceiroAnexo( long id, Class c );
	/**
	 * Returns the attachment content as a byte array for one id.
	 */
	public byte[] getParceiroAnexoByte( long id );
	public List getList( long idParceiro, String nomeNumeroCategoria, int offset, int amount, Class c );
	public long getSelectedSize( List<Long> listIdAnexos, Class c )throws DAOException;
	
}
