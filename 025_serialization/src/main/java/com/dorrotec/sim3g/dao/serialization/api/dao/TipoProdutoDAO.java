/*
 * Binds the PocketDAO serialization base to TipoProduto entities by reporting that class as the
 * one handled and supplying a TipoProdutoValidacao; it also declares the lookup, paging and count
 * methods of ITipoProdutoDAO with their full filter signatures.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.validation.api.entity.TipoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoProdutoDAO extends PocketDAO implements ITipoProdutoDAO
{
	
	public TipoProdutoDAO()
	{
		super();
	}
	
	/**
	 * Class literal that identifies the entity type this DAO works with.
	 */
	@Override
	public Class getAcessedClass()
	{
		return TipoProduto.class;
	}
	
	/**
	 * Creates a fresh validator per call, so no validation state carries over between uses.
	 */
	@Override
	public EntityValidator getValidador()
	{
		return new TipoProdutoValidacao();
	}
	
	@Override
	public List busca(Produto produto) throws DAOException
	{
		throw new DAOException("nao implementado");
	}
	
	@Override
	public List busca(List ids) throws DAOException
	{
		throw new DAOException("nao implementado");
	}
	
	@Override
	public TipoProduto busca(String sigla) throws DAOException
	{
		throw new DAOException("nao implementado");
	}
	
	@Override
	public List getList(String termo, String sglTipoProduto, String descricao, Long[] tipoProdutoSuperior,
	        Byte[] idnAtivo, int first, int rowsPg, Class clazz)
	{
		return null;
	}
	
	@Override
	public int getCount(String termo, String sglTipoProduto, String descricao, Long[] tipoProdutoSuperior, Byte[] idnAtivo)
	{
		return 0;
	}
}
