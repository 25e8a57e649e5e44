/*
 * Stores and looks up ContatoPessoa entities on top of PocketDAO, adding a removal guard and
 * several query paths. Removal first walks the contact's Atendimento list and refuses when an
 * entry still points back at the same key, then hands off to the inherited remove. Name and local
 * lookups go through the persistence layer, either the inherited manager or a Search built from
 * the factory's entity manager for this class, and turn a null result into an empty list. The
 * name-within-local lookup reuses the local lookup and filters in memory, while several interface
 * queries return null or zero.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.ComparaStringsContains;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnContatoPessoaNome;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.ContatoPessoaValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ContatoPessoaDAO extends PocketDAO implements IContatoPessoaDAO 
{
	public Class getAcessedClass()
	{
		return ContatoPessoa.class;
	}
	
	public EntityValidator getValidador()
	{
		return new ContatoPessoaValidacao();
	}
	
	public void remove(IPrimaryKey object) throws DAOException 
	{
		// Callers must pass a ContatoPessoa or null; any other IPrimaryKey fails this cast with
		// ClassCastException before anything is removed.
		ContatoPessoa contatoPessoa = (ContatoPessoa) object;
		
		// With a null object or no Atendimento list the guard is skipped and the object goes
		// straight to super.remove.
		if (contatoPessoa != null && contatoPessoa.getAtendimentoList() != null)
		{
			List atendimentoList = contatoPessoa.getAtendimentoList();
			
			for (Iterator atendimentoIter = atendimentoList.iterator(); atendimentoIter.hasNext();)
			{
				Atendimento at = (Atendimento) atendimentoIter.next();
				
				
				
				if (at != null && at.getContatoPessoa() != null)
				{
					ContatoPessoa cpFK = at.getContatoPessoa();
					// One matching Atendimento is enough to abort: the DAOException names its key
					// and the contact's key, and super.remove is never reached, so nothing is
					// removed.
					if(cpFK.getPK() == contatoPessoa.getPK())
						throw new DAOException(String.format("Restrição de integridade (Atendimento.idContatoPessoa) para o Atendimento de " +
								"idAtendimento  = %s não respeitada ao tentar remover um ContatoPessoa de idContatoPessoa = %s.", 
								at.getPK(), contatoPessoa.getPK()));
				}
			}
		}
		
		// Reached only when no Atendimento in the list refers back to this contact's key.
		super.remove(object);
	}
	
	public List buscaContatosAtivos() throws DAOException 
	{
		// Delegates to FindBy with the active flag value 1 and this DAO as the source of entities.
		return FindBy.findByAtivo((byte) 1, this);
	}

	
	public List buscaContatosPorNome(String nome) throws DAOException 
	{
		List contatos;
		try
		{
			// Uses the inherited manager to find contacts whose nome contains the given text;
			// matching follows CriterionUtil.contains.
			contatos = manager.search(CriterionUtil.contains("nome", nome));
		}
		catch (PersistenceException e)
		{
			// PersistenceException is rewrapped so callers deal only with DAOException.
			throw new DAOException("exception.dao", "Contato pessoa", e);
		}
		// A null search result becomes an empty list, so callers can iterate without a null check.
		if (contatos==null) contatos= new ArrayList(0);
		return contatos;
	}

	
	public List busca(Usuario usuario, Byte enviaClient, Date data)
			throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	
	public List busca(Local local) throws DAOException {
		try
		{
			// Builds the search from the factory's entity manager for getAcessedClass, not from
			// the inherited manager used by buscaContatosPorNome.
			Search srch = super.factory.getEntityManager(this.getAcessedClass()).createSearch();
			// Keeps only contacts whose local property equals the given Local.
			srch.add(CriterionUtil.eq("local", local));
			List list = srch.list();
			return list==null?new ArrayList(0):list;
		}
		catch (PersistenceException e)
		{
			throw new DAOException(e);
		}
	}

	
	public List busca(Local local, String nome) throws DAOException {
	
		List contatos = this.busca(local);
		// Filters the local's contacts in memory, comparing the given name with each contact's
		// nome as read by ReturnContatoPessoaNome.
		List lista = BuscaString.filtraPorCampo(contatos,nome,new ComparaStringsContains(new ReturnContatoPessoaNome(), false));
		// Guards against a null filter result the same way the other lookups do.
		return lista==null?new ArrayList(0):lista;
			
	}
	
	public List busca(List locais) throws DAOException 
	{
		throw new DAOException("Não implementado...");
	}

	@Override
	public List getListComEmail(String contato, String email, String oab, int first, int rowsPage, Class classRetorno) {
		return null;
	}

	@Override
	public int getCountComEmail(String contato) {
		return 0;
	}

	@Override
	public List getContatoList(long idContato, String termo, String nome, Long[] tiposContato, Long[] clientes, Long[] locais, String departamento, String cargo, Byte[] situacao, int first, int rowsPage, Class classRetorno) throws Exception {
		return null;
	}

	@Override
	public int getCountContatoPessoa(long idContato, String termo, String nome, Long[] tiposContato, Long[] clientes, Long[] locais, String departamento, String cargo, Byte[] situacao) {
		return 0;
	}

	public List getContatoPessoaComboTO() throws DAOException {
		return null;
	}

	@Override
	public List getContatoPessoaComboTO(String idContato) throws DAOException {
		List<ComboTO> response = new ArrayList<ComboTO>();
		// Fetches the DAO through DAOFactory rather than using this instance, so whatever
		// implementation the factory registers for ContatoPessoa supplies the active list.
		IContatoPessoaDAO dao = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
		List<ContatoPessoa> list = dao.getListAtivos();
		// The loop needs a non-null list; each contact becomes one ComboTO keyed by its primary
		// key and labelled with its name, in the order getListAtivos returns them.
		for (ContatoPessoa parceiro: list) {
			response.add(new ComboTO(parceiro.getPK(), parceiro.getNome()));
		}
		return response;
	}

	@Override
	public List<String> getNomeContatoById(List<Long> idContatos) {
		return null;
	}

	@Override
	public List getContatoList(long idParceiro, int first, int rowsPage, Class classRetorno) {
		return null;
	}
	
}
