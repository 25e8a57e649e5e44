/*
 * Reads and validates ContatoPessoaImagem entities through PocketDAO, reporting that entity class
 * and a fresh ContatoPessoaImagemValidacao per call. The partner and local lookups each build a
 * QueryObject for ContatoPessoaImagem, add one restriction that follows the image's contatoPessoa
 * to the owning record's key, and pass the query to the inherited execute, whose result is
 * returned unchanged. getImagemContato returns null for any id.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.validation.api.entity.ContatoPessoaImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ContatoPessoaImagemDAO extends PocketDAO implements IContatoPessoaImagemDAO 
{
	public EntityValidator getValidador() 
	{
		return new ContatoPessoaImagemValidacao();
	}
			
	public Class getAcessedClass()
	{
		return ContatoPessoaImagem.class;
	} 

	public ContatoPessoaImagem getImagemContato(Long idContato) throws Exception 
	{
		return null;
	}
	
	/**
	 * @param idParceiro id do parceiro
	 * @return imagens dos contatos do parceiro
	 * @throws DAOException 
	 */
	@Override
	public List findByParceiro(Long idParceiro) throws DAOException
	{
		QueryObject query = new QueryObject(ContatoPessoaImagem.class);

		// The IN restriction is given a single id, so it selects images whose contact belongs to
		// that one partner; the path is walked from ContatoPessoaImagem through contatoPessoa.
		query.getGroup().add(new Restriction(IRestriction.IN,"contatoPessoa.parceiro.idParceiro",idParceiro));

		return execute(query);
		
	}

	/**
	 * @param idLocal id do local
	 * @return imagens dos contatos do local
	 * @throws DAOException 
	 */
	@Override
	public List findByLocal(Long idLocal) throws DAOException 
	{
		QueryObject query = new QueryObject(ContatoPessoaImagem.class);

		// Same shape as findByParceiro, but the path goes through the contact's local to idLocal.
		query.getGroup().add(new Restriction(IRestriction.IN,"contatoPessoa.local.idLocal",idLocal));

		return execute(query);
	}
	
}
