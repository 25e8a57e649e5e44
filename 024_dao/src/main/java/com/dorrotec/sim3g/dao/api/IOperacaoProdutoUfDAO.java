/*
 * Declares lookups of OperacaoProdutoUF records on top of IDAO. The single-result busca overloads
 * take an Operacao, then fewer and fewer criteria (product, origin and destination UF or a single
 * UF, TipoLocal), and end with a reference Date. The list overloads and buscaUnique take a list of
 * TipoLocal in place of the date. Failures surface as DAOException in every method except
 * busca(UnidadeFederativa).
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.util.Date;
import java.util.List;

public interface IOperacaoProdutoUfDAO extends IDAO{

	public OperacaoProdutoUF busca( Operacao operacao , Produto produto , UnidadeFederativa ufOrigem , UnidadeFederativa ufDestino , TipoLocal tipoLocal , Date dataBase)throws DAOException;
	public OperacaoProdutoUF busca( Operacao operacao , Produto produto , UnidadeFederativa ufOrigem , UnidadeFederativa ufDestino, Date dataBase)throws DAOException;
	public OperacaoProdutoUF busca( Operacao operacao , Produto produto , UnidadeFederativa uf , Date dataBase)throws DAOException;
	public OperacaoProdutoUF busca( Operacao operacao , UnidadeFederativa ufOrigem , UnidadeFederativa ufDestino , Date dataBase)throws DAOException;
	public OperacaoProdutoUF busca( Operacao operacao , UnidadeFederativa uf , Date dataBase)throws DAOException;
	public OperacaoProdutoUF busca( Operacao operacao , Date dataBase)throws DAOException;
	
	public List busca( Operacao operacao, Produto produto, UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino, List<TipoLocal> parametros )throws DAOException;
	public List busca(Produto produto)throws DAOException;
	/**
	 * Declares plain Exception rather than DAOException, so callers must catch the wider type.
	 */
	public List busca(UnidadeFederativa uf) throws Exception;
	public OperacaoProdutoUF buscaUnique( Operacao operacao, Produto produto, UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino, List<TipoLocal> parametros )throws DAOException;
	/**
	 * Extends the five-argument buscaUnique with a boolean enderecoDesatualizado, which the
	 * shorter form does not take.
	 */
	public OperacaoProdutoUF buscaUnique( Operacao operacao, Produto produto, UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino, List<TipoLocal> parametros, boolean enderecoDesatualizado)throws DAOException;
}
