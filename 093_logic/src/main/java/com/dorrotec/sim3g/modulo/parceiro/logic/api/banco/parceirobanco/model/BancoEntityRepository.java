/*
 * Loads and saves banks as partner records through the DAO layer, mapping them to bank entities or
 * to id-and-name combo entries. Saving either inserts a new partner or updates the one with the
 * entity's key, then links it to the partner type with sigla "BAN" if no link exists yet. Query
 * methods run the query object of the given builder. DAO and validation failures are rethrown
 * wrapped in RepositoryException, except in the two paged listing methods, which let DAOException
 * through.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroTipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.to.ParceiroBancoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.ParceiroBancoQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class BancoEntityRepository implements IRepository<BancoEntity> {

	
	public void add(BancoEntity entity) throws RepositoryException {
		try {
            byte valorAtivo = 1;
			IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
			ITipoParceiroDAO tpDao = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);
			// The bank type is fetched before any write, so a failure here happens before anything
			// is persisted in this call.
			TipoParceiro tipoParceiroBanco = tpDao.findBySigla("BAN", true);
			Parceiro cp;
			// Key 0 means a new bank: a fresh partner gets the registration date, person type "PJ"
			// and contributor flag 0, which are set only on insert. Otherwise the stored partner
			// is loaded and updated in place.
			if (entity.pk == 0) {
				cp = new Parceiro();
				cp.setDataCadastro(DateUtil.newDate());
				cp.setSglTipoPessoa ( ("PJ"));
				cp.setIdnContribuinte((byte)0);
			}
			else {				
				cp = (Parceiro)dao.findByPk(entity.pk);
			}
			// Only the name, home page, update time and active flag are copied from the entity.
			// Trade name and registration number are not written here.
			cp.setNomeParceiro(entity.nomeParceiro);
			cp.setHomePage(entity.homePage);
			cp.setDataUltimaAtualizacao(DateUtil.newDate());
			// Maps the boolean to the byte indicator: false gives 0 and true gives 1.
			cp.setIdnAtivo((entity.ativo==false) ? (byte)0 : valorAtivo);
			dao.persist(cp);
			// Copies the saved partner's key back into the entity, so after an insert the caller's
			// entity no longer has key 0.
			entity.pk = cp.getPK();
			
			// Vincula o parceiro ao tipo banco, caso ainda não esteja vinculado
        	IParceiroTipoParceiroDAO ptpDAO = (IParceiroTipoParceiroDAO)DAOFactory.getDao(ParceiroTipoParceiro.class);
        	// A repeated save of the same bank finds the existing link and adds no second one.
        	ParceiroTipoParceiro parceiroTipoParceiro = ptpDAO.busca(tipoParceiroBanco, cp);
            if (parceiroTipoParceiro == null) {
            	ParceiroTipoParceiro novoParceiroTipoParceiro = new ParceiroTipoParceiro();
            	novoParceiroTipoParceiro.setParceiro(cp);
            	novoParceiroTipoParceiro.setTipoParceiro(tipoParceiroBanco);
            	ptpDAO.persist(novoParceiroTipoParceiro);
            }
		}
		catch (DAOException e ) {
			throw new RepositoryException(e);
		}
        catch (ValidationException e) {
            throw new RepositoryException(e);
        }
	}

	
	public void remove(BancoEntity entity) throws RepositoryException {
		throw new RepositoryException(("Não implementado."));
	}

	public BancoEntity getByPk(long pk) throws RepositoryException {
		try {
			Parceiro banco = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(pk);
			// If the DAO returns null, the result is null, since the factory maps null to null.
			return  new BancoEntityFactory().createFrom(banco);	
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public BancoEntity get(Identity<BancoEntity> idEntity) throws RepositoryException {
		
		// A null identity returns null without a lookup. Otherwise its numeric value is used as
		// the primary key.
		return (idEntity == null) ? null : getByPk( idEntity.longValue());
		
	}

	
	public Identity<BancoEntity> getIdentity(ParceiroBancoQueryBuilder query) throws RepositoryException {
		try {
			List<Parceiro> list = DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
			// Returns an identity only for a single match. Zero or several results, or a null
			// list, give null; for example, two banks matching the query yield null.
			return ( (list == null || list.size() != 1) ? null : new Identity(list.get(0).getPK()));
		}
		catch ( DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getComboTOList(ParceiroBancoQueryBuilder query) throws RepositoryException {
		try {			
			// Starts empty, so a null query result gives an empty list rather than null.
			List<ComboTO>  retorno = new ArrayList<ComboTO>(0);
			List<Parceiro> list = DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
			if (list != null) {
			    for (Parceiro p : list) {
		            retorno.add(new ComboTO(p.getPK(), p.getNomeParceiro()));
			    }
			}
			return retorno;
		}
		catch ( DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getOrdenado(ParceiroBancoQueryBuilder query) throws RepositoryException {
		List<ComboTO> retorno = null;
		List<Parceiro> lista = null;
		try {
			lista = (List<Parceiro>) DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
			// Entries keep the order in which the query returned the partners.
			retorno = new ArrayList<ComboTO>(lista.size());
			for (Parceiro cp : lista) {
				retorno.add(new ComboTO(cp.getPK(), cp.getNomeParceiro()));
			}
			return retorno;
		}
		catch (DAOException e){
			throw new RepositoryException(e);
		}
	}

	public List<BancoEntity> getEntityList(ParceiroBancoQueryBuilder qb) throws RepositoryException {
		try {
			List<Parceiro> lista = DAOFactory.getDao(Parceiro.class).execute(qb.getQueryObject());
			List<BancoEntity> retorno = new ArrayList<BancoEntity>(0);
			for (Parceiro cp :lista) {
				BancoEntity cc = new BancoEntity(cp.getPK(), cp.getNomeParceiro(),
						                                   cp.getNomeParceiroFantasia(),
						                                   cp.getNumeroMatricula(),
						                                   cp.getHomePage(),
						                                   (cp.getIdnAtivo() == 1) ? true : false );
				retorno.add(cc);
			}
			return retorno;
		}
		catch (DAOException e ){
			throw new RepositoryException(e);
		}
	}

	public List<ComboTO> getListComboTO(String descricao) throws RepositoryException {
		// Chains the builder's somenteAtivos and nomeParceiro(descricao) calls, then delegates to
		// getOrdenado for the combo entries.
		return getOrdenado(new ParceiroBancoQueryBuilder().somenteAtivos().nomeParceiro(descricao));
	 }
	
	public ComboTO getComboTO(Identity<BancoEntity> idParceiroBanco) throws RepositoryException {
		try {
			// A null identity, or one whose isNew is true, returns null before any database
			// access.
			if ( idParceiroBanco == null || idParceiroBanco.isNew() ) return null;
			Parceiro parceiro = ((Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idParceiroBanco.longValue()));
			// A null lookup result gives null rather than an entry.
			return ((parceiro != null) ? new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()) : null);
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public int getListCount( String termo, String nomeParceiro, String homePage, Byte[] situacao) 
			throws DAOException{
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		// The count is restricted by the fixed sigla "BAN" passed to the DAO; calling toString on
		// a string literal returns the same string.
		return dao.getParceiroBancoCount(termo, nomeParceiro, homePage, situacao, ("BAN").toString());
	}
	
	public List<ParceiroBancoTO> getList( String termo, String nomeParceiro, String homePage, Byte[] situacao,
			int first, int rowsPg, Class clazz )
			throws DAOException {
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		// Paged counterpart of getListCount with the same filters and sigla. The first and rowsPg
		// values select the page, and clazz is handed to the DAO unchanged.
		return dao.getParceiroBancoList(termo, nomeParceiro, homePage, situacao, ("BAN").toString(), first, rowsPg, clazz); 
	}
}
