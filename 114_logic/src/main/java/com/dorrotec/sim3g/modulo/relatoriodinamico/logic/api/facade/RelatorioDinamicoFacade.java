/*
 * Serves the dynamic report screens for one user. It lists the reports that user may see on the
 * current date, loads a single report's header, and builds a report's two-level tree of data
 * items. Each public method follows the same path: private buscar* methods query repositories and
 * sort the items by their ordem field, then to* methods turn entities into transfer objects whose
 * ids and dates are strings. Every RepositoryException is rethrown wrapped in a plain Exception.
 * The only state is the user identity, which is fixed at construction.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.relatoriodinamico.facade.IRelatorioDinamicoFacade;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.model.DadoNomenclaturaEntity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.model.DadoNomenclaturaEntityRepository;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model.RelatorioEntity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model.RelatorioEntityRepository;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.query.RelatorioQueryBuilder;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatoriodado.model.RelatorioDadoEntity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatoriodado.model.RelatorioDadoEntityRepository;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatoriodado.query.RelatorioDadoQueryBuilder;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.DadoNomenclaturaTO;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDadoTO;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDinamicoDadosIniciaisRelatorioDadoTO;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDinamicoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RelatorioDinamicoFacade implements IRelatorioDinamicoFacade
{
	/**
	 * User identity that filters the report list query; the factory passes null when it receives
	 * user id 0.
	 */
	Identity<UsuarioEntity> usuario; 
	
	public RelatorioDinamicoFacade( Identity<UsuarioEntity> usuario )
	{
		this.usuario = usuario; 
	}
	
	private Identity<UsuarioEntity> getUsuario()
	{
		return this.usuario; 
	}
	
	/**
	 * Returns the reports of the current user that are valid today, or that have no validity
	 * period. The list inside the result is empty when nothing matches.
	 */
	public RelatorioDinamicoDadosIniciaisTO getDadosIniciaisRelatorioDinamicoTO() throws Exception 
	{		
		List<RelatorioEntity> relatorioEntityLista = buscarRelatorioLista(); 	
		List<RelatorioTO> relatorioTOLista = toRelatorioTOLista( relatorioEntityLista ); 
		return new RelatorioDinamicoDadosIniciaisTO( relatorioTOLista );
	}
	
	public RelatorioDinamicoDadosIniciaisRelatorioDadoTO getDadosIniciaisRelatorioDadoTO( String relatorio ) throws Exception 
	{
		Identity<RelatorioEntity> idRelatorio = Identity.createFrom( relatorio );
		// Stays empty and is returned as is when the id gives no identity or the report has no
		// top-level items.
		List<RelatorioDadoTO> relatorioDadoSuperiorTOLista = new ArrayList<RelatorioDadoTO>( 0 ); 
		new ArrayList<RelatorioDadoTO>( 0 );
		
		if (idRelatorio != null)
		{
			List<RelatorioDadoEntity> relDadoSuperiorLista = buscarRelatorioDadoSuperiorLista( idRelatorio ); 	
			if (relDadoSuperiorLista != null && relDadoSuperiorLista.size() > 0)
			{
				relatorioDadoSuperiorTOLista = toRelatorioDadoTOLista( relDadoSuperiorLista ); 
				// Each top-level item's id string is parsed back into an Identity to fetch its
				// direct children. Children receive no children of their own, so the tree has
				// exactly two levels.
				for (RelatorioDadoTO dadoSuperiorTO : relatorioDadoSuperiorTOLista)
				{
					Identity<RelatorioDadoEntity> idRelatorioDadoSuperior = Identity.createFrom( dadoSuperiorTO.getIdRelatorioDado() ); 
					List<RelatorioDadoEntity> relSubordinadoLista = buscarRelatorioDadoSubordinadoLista( idRelatorioDadoSuperior );	
					List<RelatorioDadoTO> relatorioDadoSubordinadoTOLista = toRelatorioDadoTOLista( relSubordinadoLista );
					// Replaces the empty list that toRelatorioDadoTO put on every item, so only
					// top-level items carry children.
					dadoSuperiorTO.setRelDadoSubordLista( relatorioDadoSubordinadoTOLista );
				}				
			}
		}
		
		return new RelatorioDinamicoDadosIniciaisRelatorioDadoTO( relatorioDadoSuperiorTOLista );			 
	}

	/**
	 * Returns a blank RelatorioTO when the id is null or no report is found, because toRelatorioTO
	 * turns a null entity into an empty TO.
	 */
	public RelatorioTO getDadosIniciaisRelatorio( String idRelatorio ) throws Exception
	{	
		RelatorioTO relatorioTO = new RelatorioTO();
		
		if (idRelatorio != null)
		{
			Identity<RelatorioEntity> relatorio = Identity.createFrom( idRelatorio );
			relatorioTO = toRelatorioTO( buscarRelatorio( relatorio ) );
		}
		
		return relatorioTO; 			 
	}

	
	//----- COVERTENDO -----/
	
	private List<RelatorioTO> toRelatorioTOLista(List<RelatorioEntity> relatorioEntityLista)
	{
		List<RelatorioTO> toLista = new ArrayList<RelatorioTO>(0); 
		RelatorioTO to;
		
		// A null or empty input gives an empty list, never null.
		if (relatorioEntityLista != null && relatorioEntityLista.size() > 0)
		{
			for (RelatorioEntity entity : relatorioEntityLista)
			{
				to = toRelatorioTO( entity );
				toLista.add( to );
			}
		}
		
		return toLista; 
		
	}
	/**
	 * Date fields are formatted with DateUtil.dateToString, and a null date stays null instead of
	 * being formatted. The hour is copied as it is.
	 */
	private RelatorioTO toRelatorioTO( RelatorioEntity entity )
	{
		RelatorioTO to = new RelatorioTO ();
		
		if (entity != null)
		{
			to.setIdRelatorio( entity.getId().toString() );
			to.setDescricao( entity.getDescricao() );
			to.setInicioVigencia( entity.getInicioVigencia() != null ? DateUtil.dateToString( entity.getInicioVigencia()) : null );
			to.setFimVigencia( entity.getFimVigencia() != null ? DateUtil.dateToString( entity.getFimVigencia() ) : null );
			to.setDataUltimaAtualizacao( entity.getDataUltimaAtualizacao() != null ? DateUtil.dateToString( entity.getDataUltimaAtualizacao() ) : null );
			to.setHoraUltimaAtualizacao( entity.getHoraUltimaAtualizacao() );
			to.setObservacao( entity.getObservacao() );						
		}
		
		return to; 	
	}	

	/**
	 * Declares Exception because each item conversion can hit the repository to resolve its
	 * nomenclature.
	 */
	private List<RelatorioDadoTO> toRelatorioDadoTOLista(List<RelatorioDadoEntity> relatorioDadoLista) throws Exception
	{
		List<RelatorioDadoTO> toLista = new ArrayList<RelatorioDadoTO>(0); 
		RelatorioDadoTO to;
		
		if (relatorioDadoLista != null && relatorioDadoLista.size() > 0)
		{
			for (RelatorioDadoEntity entity : relatorioDadoLista)
			{
				to = toRelatorioDadoTO( entity );
				toLista.add( to );
			}
		}
		
		return toLista; 		
	}
	private RelatorioDadoTO toRelatorioDadoTO(RelatorioDadoEntity entity) throws Exception
	{
		RelatorioDadoTO to = new RelatorioDadoTO ();
		
		if (entity != null)
		{
			to.setIdRelatorioDado( entity.getId().toString() );
			to.setIdRelatorio( entity.getRelatorio().toString() );
			// Resolves the nomenclature with a separate repository lookup for each item, so n
			// items cause up to n extra reads.
			to.setDadoNomenclaturaTO( toDadoNomenclaturaTO( entity.getDadoNomenclatura() ) ); 
			to.setIdRelatorioDadoSuperior( entity.getRelatorioDadoSuperior() != null ? entity.getRelatorioDadoSuperior().toString() : null );
			// Every item starts with an empty children list rather than null, so callers can
			// iterate it without checking.
			to.setRelDadoSubordLista( new ArrayList<RelatorioDadoTO>(0) );
			to.setDescricao( entity.getDescricao() != null ? entity.getDescricao() : null );
			to.setIdCor(entity.getCor() != null ? entity.getCor().toString() : null );
			to.setCodigoCor(entity.getCodigoCor() != null ? entity.getCodigoCor() : null );
			// The numeric order becomes text, for example 5 becomes "5".
			to.setOrdem( String.valueOf( entity.getOrdem() ) );
			to.setNegrito( entity.isNegrito() );
			to.setItalico( entity.isItalico() );
			to.setSublinhado( entity.isSublinhado() );
		}
				
		return to; 
	}

	/**
	 * Returns null when the identity is null or new, or when no record exists for it. Otherwise it
	 * copies the entity's fields into a DadoNomenclaturaTO, with ids as strings.
	 */
	private DadoNomenclaturaTO toDadoNomenclaturaTO(Identity<DadoNomenclaturaEntity> dadoNomenclatura) throws Exception
	{
		DadoNomenclaturaTO to = null; 
		DadoNomenclaturaEntity entity;
		
		if (dadoNomenclatura != null && dadoNomenclatura.isNew() == false)
		{
			try
			{
				entity = buscarDadoNomenclatura( dadoNomenclatura ); 
				if (entity != null)
				{ 
					to = new DadoNomenclaturaTO();
					to.setDadoNomenclatura(entity.getId().toString());
					to.setDescricao( entity.getDescricao() != null ? entity.getDescricao() : null );
					to.setCor(entity.getCor() != null ? entity.getCor().toString() : null);
					to.setCodigoCor(entity.getCodigoCor() != null ? entity.getCodigoCor() : null);
					to.setNegrito(entity.isNegrito());
					to.setItalico(entity.isItalico());				
					to.setSublinhado(entity.isSublinhado());
				}
			}
			catch (RepositoryException e)
			{
				throw new Exception( e );
			}
		}
		
		return to;
	}
	
	//----- ENTITY -----/
	private List<RelatorioEntity> buscarRelatorioLista() throws Exception 
	{
		List<RelatorioEntity> retorno = new ArrayList<RelatorioEntity>(0);
		
		try
		{
			RelatorioEntityRepository rERepository = new RelatorioEntityRepository(); 
			RelatorioQueryBuilder query = RelatorioQueryBuilder.and();
			query.usuario( getUsuario() );			
			query.vigenciaOuSemVigencia( DateUtil.newDate() );
			List<RelatorioEntity> entityLista = rERepository.getEntityList(query);
			// A null or empty repository result is normalized to the empty list created above.
			if (entityLista != null && entityLista.size() > 0)
			{
				retorno = entityLista;
			}
			
			return retorno;
		}
		catch (RepositoryException e)
		{
			throw new Exception( e );
		}
	}
	/**
	 * Finds the top-level items of a report by combining, with AND, the report id and the
	 * isDadoSuperior(true) flag. The result is sorted by ordem. A null or new identity returns an
	 * empty list without running any query.
	 */
	private List<RelatorioDadoEntity> buscarRelatorioDadoSuperiorLista(Identity<RelatorioEntity> relatorio) throws Exception 
	{
		List<RelatorioDadoEntity> retorno = new ArrayList<RelatorioDadoEntity>(0);
		
		if (relatorio != null)
		{
			try
			{
				if (relatorio.isNew() == false)
				{
					RelatorioDadoEntityRepository rdRepository = new RelatorioDadoEntityRepository(); 
					RelatorioDadoQueryBuilder query = RelatorioDadoQueryBuilder.and();
					query.relatorio( relatorio );
					query.isDadoSuperior(true);
					List<RelatorioDadoEntity> entityLista = rdRepository.getEntityList(query);
					if (entityLista != null && entityLista.size() > 0)
					{
						retorno = ordenarRelatorioDadoPorCampoOrdem( entityLista );
					}
				}
			}
			catch (RepositoryException e)
			{
				throw new Exception( e );
			}
		}
		
		return retorno;
	}
	/**
	 * Finds the direct children of one item through its superior-item id, sorted by ordem. A null
	 * or new identity returns an empty list without running any query.
	 */
	private List<RelatorioDadoEntity> buscarRelatorioDadoSubordinadoLista(Identity<RelatorioDadoEntity> relatorioDado) throws Exception 
	{
		List<RelatorioDadoEntity> retorno = new ArrayList<RelatorioDadoEntity>(0);
		
		if (relatorioDado != null)
		{
			try
			{
				if (relatorioDado.isNew() == false)
				{
					RelatorioDadoEntityRepository rdRepository = new RelatorioDadoEntityRepository(); 
					RelatorioDadoQueryBuilder query = RelatorioDadoQueryBuilder.and();
					query.relatorioDadoSuperior( relatorioDado );
					List<RelatorioDadoEntity> entityLista = rdRepository.getEntityList(query);
					if (entityLista != null && entityLista.size() > 0)
					{
						retorno = ordenarRelatorioDadoPorCampoOrdem( entityLista );
					}
				}
			}
			catch (RepositoryException e)
			{
				throw new Exception( e );
			}
		}
		
		return retorno;
	}
	/**
	 * Loads a single nomenclature by id through a new repository, and returns null for a null or
	 * new identity.
	 */
	private DadoNomenclaturaEntity buscarDadoNomenclatura( Identity<DadoNomenclaturaEntity> dadoNomenclatura ) throws Exception 
	{
		DadoNomenclaturaEntity retorno = null;
	
		if (dadoNomenclatura != null && dadoNomenclatura.isNew() == false)
		{
			try
			{
				retorno = new DadoNomenclaturaEntityRepository().get( dadoNomenclatura );
			}
			catch (RepositoryException e)
			{
				throw new Exception( e );
			}
		}
		
		return retorno; 	
	}	
	/**
	 * Loads a single report by id through a new repository, and returns null for a null or new
	 * identity.
	 */
	private RelatorioEntity buscarRelatorio( Identity<RelatorioEntity> relatorio ) throws Exception 
	{
		RelatorioEntity retorno = null;
	
		if (relatorio != null && relatorio.isNew() == false)
		{
			try
			{
				retorno = new RelatorioEntityRepository().get( relatorio );
			}
			catch (RepositoryException e)
			{
				throw new Exception( e );
			}
		}
		
		return retorno; 
	}
	/**
	 * Sorts the given list in place and returns that same list object.
	 */
	private List<RelatorioDadoEntity> ordenarRelatorioDadoPorCampoOrdem( List<RelatorioDadoEntity> relatorioDadoLista )
	{
		Comparator<RelatorioDadoEntity> comparator = new Comparator<RelatorioDadoEntity>() 
		{
		     public int compare(RelatorioDadoEntity o1, RelatorioDadoEntity o2)
		     {
		    	 // Orders by ascending ordem when both items are non-null and both orders are zero
		    	 // or more; for example, items with 3 and 1 end up as 1, 3. Any other pair counts
		    	 // as equal (0).
		    	 return (((o1 != null) && (o1.getOrdem() >= 0) && (o2 != null) && (o2.getOrdem() >= 0)) ? (new Long( o1.getOrdem() ).compareTo( new Long( o2.getOrdem() ) )) : 0);
		     }
		 };
		 Collections.sort( relatorioDadoLista,comparator);
		 
		 return relatorioDadoLista;
	}
}
