/*
 * Extends IDAO with title queries built on a few filter shapes: no argument, a Parceiro, a
 * Parceiro with a Local, or collections of partners and locations. Most methods return a raw List
 * and throw DAOException. getList instead wraps its page in a SearchReturn.
 * buscarTitulosFinanceiro declares no checked exception, so its failures can only surface as
 * unchecked exceptions.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface IFinanceiroTituloDAO extends IDAO {

	public List buscaVencidos() throws DAOException;
	
	public List buscaVencidos(Parceiro parceiro) throws DAOException;
	
	public List buscaVencidos(Parceiro parceiro, Local local) throws DAOException;
	
	public List buscaNaoPagos(Usuario usuario, Byte status) throws DAOException;
	
	public List buscaTitulosAVencer(Parceiro parceiro) throws DAOException;
	
	public List buscaTitulosAVencer(Parceiro parceiro, Local local) throws DAOException;
	
	public List buscaTitulosAVencer() throws DAOException;
	
	public List buscaNaoPagos(Collection parc, Collection locais) throws DAOException;
	
	/**
	 * The document type is a primitive byte and cannot be null, unlike the boxed Byte status taken
	 * by buscaNaoPagos.
	 */
	public List buscaPagos(Collection parc, Collection locais, byte tipoDocumentoFinanceiro, String hierarquia) throws DAOException;
	
	public List buscaTituloCredito(Parceiro parceiro) throws DAOException;
	
	public List buscaTituloCredito(Parceiro parceiro, Local local) throws DAOException;
	
	public List buscaPagos(Parceiro parceiro) throws DAOException;
	
	public List buscaPagos(Parceiro parceiro, Local estoque) throws DAOException;
	
	public List buscaPagos() throws DAOException;
	
	/**
	 * Returns a single String for one title id, unlike the list lookups around it.
	 */
	public String getTipoTituloFinanceiro(Long idFinanceiroTitulo) throws DAOException;
	 
	/**
	 * The array parameters let one call filter on several situacao, liberation and document-type
	 * values at once; offSet and length select the page returned inside SearchReturn.
	 */
	public SearchReturn getList( String noParceiroLocal, String noSegmento, String hierarquia,String codigo,
			   Long[] situacao, String[] situacaoLiberacao, String[] tipoDocumento,
			   Date dtInicial, Date dtFinal, int offSet, int length, String domain, Class clazz)throws DAOException;
		
	/**
	 * Pages with long offset and limit, while getList uses int; the two boolean flags are separate
	 * switches.
	 */
	public List buscarTitulosFinanceiro(Usuario usuario, long offset,  long limit, Date dataInicial, Date dataFinal, boolean buscarEmAberto, boolean buscarVencidos);
	
}
