/*
 * Clones a list of farm projects into new projects, one per distinct pair of partner and location.
 * The list read from the context first loses varieties whose culture does not match their
 * project's, then is validated and grouped by partner and location ids; each group goes through
 * clonaProjetos, which builds one new project with clona, persists it, and clones every area of
 * the group onto it along with the dependent records the context flags ask for. The context is the
 * shared state: it supplies the target harvest, culture, branch and flags, passes each area to
 * ClonaProjetoAgricolaAreaBO and back, and collects all area clones across groups.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.ClonaProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideAplicacoes;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideEstimativas;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideOcorrencias;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DividePontoGps;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideRecomendacoes;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideServicos;
import com.dorrotec.sim3g.modulo.agricolav2.api.vo.ClienteNaoProspectParaAgricolaValidation;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PropriedadeRuralValidation;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Realiza a clonagem de uma lista de projetos agrícolas.
 * 
 * Procedimentos BO:
 * 
 * 1. Preparar listas de projetos clonáveis - <b> clientes e locais não podem ser repetidos</b>
 * 2. Executar para cada lista de projetos clonáveis:
 *    2.1. Clonar projeto agrícola
 *    2.2. Clonar área agrícola
 * 
 */
@SuppressWarnings("unchecked")
public class ClonaProjetoAgricolaListBO implements ICommand
{
	
    /**
     * Reads PROJETOAGRICOLALIST, groups it and calls clonaProjetos once per group, so N distinct
     * partner-location pairs yield N new projects; e.g. three projects where two share partner 7
     * and location 3 become two clones.
     */
    public void execute(Context c) throws Exception 
    {
        List projetoAgricolaList = ( List )c.get( "PROJETOAGRICOLALIST" );
        
        if( projetoAgricolaList != null )
		{
			info( "Iniciando clonagem de " + projetoAgricolaList.size() + " projetos agrícolas." );
		}
        
        //retirar variedades que não possuam vinculo com a cultura selecionada
        removeVariedadeCulturaSemVinculo(projetoAgricolaList);
        
        // Grouping validates every project before the loop below starts, so a validation failure
        // aborts the run before any project is cloned.
        Map mapParceiroXLocal = makeDistinctListPorParceiroELocal( projetoAgricolaList );
        
        info( " Serão clonados projetos agrícolas pertencentes a " + mapParceiroXLocal.size() + " diferentes locais e clientes." );
        
        int count = 0;
        
        // HashMap iteration order is unspecified, so groups are cloned in no fixed order and count
        // is only a sequence number for the log.
        for( Iterator llIt = mapParceiroXLocal.keySet().iterator() ; llIt.hasNext() ; )
        {
        	List projetos = ( List )mapParceiroXLocal.get( llIt.next() );
        	
        	info( "  Clonando " + projetos.size() + " projetos pertencentes ao grupo [" + count++ + "] de clientes e locais." );
        	
        	clonaProjetos( c, projetos );
        }
        
        info( "Clonagem concluída." );
    }

    /**
	 * Remove variedades que não possuam vinculo com a cultura selecionada
	 * @param projetoAgricolaList
	 */
	private void removeVariedadeCulturaSemVinculo(List projetoAgricolaList)
	{
		// Changes the caller's area objects in place: an area keeps its variety only when the
		// variety's culture equals the project's culture by equals; areas with no variety are left
		// as they are.
		for(Iterator itProj = projetoAgricolaList.iterator(); itProj.hasNext();)
		{
			ProjetoAgricola prj = (ProjetoAgricola)itProj.next();
			Cultura cultura = prj.getCultura();
			
			List<ProjetoAgricolaArea> projetoAgricolaAreaList = prj.getProjetoAgricolaAreaList();
			for(ProjetoAgricolaArea paa : projetoAgricolaAreaList)
			{
				Variedade variedade = paa.getVariedade();
				if (variedade != null && !variedade.getCultura().equals(cultura))
				{
					paa.setVariedade(null);
				}
			}
		}
		
	}

	private void info( String message )
    {
    	Log.getLogger(this.getClass() ).info( message );
    }
    
    /**
     * Builds the groups: each project's location must pass the rural-property validation and its
     * partner the non-prospect client validation, and the first failing project stops everything
     * with a DAOException whose message prefixes the translated validation text.
     */
    private Map makeDistinctListPorParceiroELocal( List projetoAgricolaList )
    	throws DAOException
    {
    	Map mapParceiroXLocal = new HashMap( projetoAgricolaList.size() );
        
    	if( projetoAgricolaList != null )
        {
            for( Iterator itPRJ = projetoAgricolaList.iterator() ; itPRJ.hasNext() ; )
            {
            	ProjetoAgricola prj    = ( ProjetoAgricola )itPRJ.next();
            	Parceiro parceiro = prj.getParceiro();
            	Local local   = prj.getLocal();
            	
            	try { new PropriedadeRuralValidation().isValid( local ); }
            	catch ( FieldValidationException e ) 
            	{ throw new DAOException( "Para algum(ns) dos projetos selecionados: " + AppMessages.get( e.getMessage() ), e ); }
            	
            	try { new ClienteNaoProspectParaAgricolaValidation().isValid( parceiro ); }
            	catch ( FieldValidationException e ) 
            	{ throw new DAOException( "Para algum(ns) dos projetos selecionados: " + AppMessages.get( e.getMessage() ), e ); }
            	
            	// The key joins partner id and location id with a hyphen, e.g. partner 7 and
            	// location 3 give "7-3"; projects sharing a key land in the same list in input
            	// order.
            	String key = String.valueOf( parceiro.getIdParceiro() ) + "-" + String.valueOf( local.getIdLocal() );
            	
        		List ll;
        		if( mapParceiroXLocal.containsKey( key ) )
            	{
        			ll = (List)mapParceiroXLocal.get( key );
            	}
        		else
        		{
        			ll = new ArrayList( projetoAgricolaList.size() );
            	}
        		ll.add( prj );
        		// For an existing key this stores the same list object again, so the put is only
        		// needed for new keys.
        		mapParceiroXLocal.put( key, ll );
            }
        }   
    	
    	return mapParceiroXLocal;
    }
    
    /**
     * Creates and persists one new project for a group and clones every area onto it. Steps run in
     * a fixed order: gather areas, reject a target harvest and culture already used by a source
     * project, set the spacing flag, persist the new project, compare harvest types, then clone
     * and persist each area followed by its dependents.
     */
    private void clonaProjetos( Context c, List projetos ) throws BusinessObjectException, DAOException, ValidationException, Exception
    {
    	// Atributos de entrada
        boolean    isFilial 	= ( Boolean )c.get( "isFilial" ); 
        // isFilial must be present in the context since it is unboxed; when true the new project
        // gets LOCAL as its branch, otherwise local stays null and no branch is set.
        Local	        local    	= null;
        Cultura    cultura   	= (Cultura) c.get( "CULTURA" );     
        Safra      safra    = ( Safra )c.get( "SAFRA" );
        if( isFilial )
        {
        	local = ( Local )c.get( "LOCAL" );
        }

        Atendimento atendimento = ( Atendimento )( c.getUnsafe( "ATENDIMENTO" ) );
        Usuario    	usuario     = ( Usuario )c.get( "USUARIO" );
        // Each flag turns on one kind of dependent record to copy per area; they are unboxed
        // inside the area loop, so they must be set whenever the group has areas.
        Boolean 	idnGPS 					  = ( Boolean )c.get( "IDNCORDENADASGPS" );            
        Boolean		idnEstimativa 			  = ( Boolean )c.get( "IDNESTIMATIVAS" );
        Boolean		idnOcorrencia 			  = ( Boolean )c.get( "IDNOCORRENCIAS" );
        Boolean		idnAplicacao 				= ( Boolean )c.get( "IDNAPLICACOES" );
        Boolean		idnRecomendacao		= ( Boolean )c.get( "IDNRECOMENDACOES" );
		Boolean		idnServico 				= ( Boolean )c.get( "IDNSERVICOS" );
		Boolean		idnNumeroART 		  = ( Boolean )c.get( "IDNNUMEROART" );
										 
		// Atributos não recebidos na entrada
        List 			areas 	= (List)( c.getUnsafe( "PROJETOAGRICOLAAREALIST" ) );
        
        //Obtém lsita de áreas.
        if( areas == null )
        {
            // With no area list in the context, the areas of every project in the group are
            // concatenated, so the single new project receives the union of their areas.
            areas = new ArrayList();
        	if( projetos != null )
	        {
	            for( Iterator itPRJ = projetos.iterator() ; itPRJ.hasNext() ; )
	            {
                    ProjetoAgricola prj = ( ProjetoAgricola )itPRJ.next();
                    areas.addAll( prj.getProjetoAgricolaAreaList() );
	            }
	        }   
        }
        
        if( projetos != null )
		{
			info( "   Clonadas " + areas.size() + " áreas antes pertencentes à " + projetos.size() +" projetos agrícolas e serão atribuídas para um novo e único projeto agrícola." );
		}
        
        //Verifica se existe algum projeto com mesma Safra e Cultura já determinada, casoo tenha será lançado um erro 
        //e o usuário não poderá clonar os projetos em questão
        if( projetos != null )
        {
            for( Iterator itPRJ = projetos.iterator() ; itPRJ.hasNext() ; )
            {
            	ProjetoAgricola prj    = ( ProjetoAgricola )itPRJ.next();
				// Comparing by PK, the whole group is rejected if any source project already has
				// both the target harvest and the target culture; this happens before the group's
				// new project is persisted.
				if(prj.getSafra().getPK() == safra.getPK()
						&& prj.getCultura().getPK() == cultura.getPK())
				{
					throw new BusinessObjectException("projetoagricola.clonagem.erro.valores.duplicados");
				}
            }
        }   
        
        //Verifica se deve ser clonada a configuração de espaçamento e adubação que está nos produtos de plantio
        boolean mesmaCultura = this.isMesmaCultura(projetos, cultura);
        // Because of the check above, mesmaCultura true means the culture is kept while the
        // harvest changes.
        c.set("IDNCLONAESPACAMENTO", new Boolean(mesmaCultura));
        
        // Clona projeto
        ProjetoAgricola novo = clona( projetos );
        // Only user, location and partner come from the sources via clona; the rest, and the user
        // when the context has one, is set here from the context.
        novo.setPK( 0L );
        novo.setData( DateUtil.newDate() );
        novo.setSafra( safra );
        
        if( isFilial )
        {
        	novo.setFilial( local );
        }
        
		novo.setCultura( cultura );
		// A null ATENDIMENTO or USUARIO simply leaves the value from clona in place.
		if( atendimento != null ) novo.setAtendimento( atendimento );
		if( usuario != null )     novo.setUsuario( usuario );
            
        // The project is saved before any area so the areas persisted below point at a stored
        // project.
        DAOFactory.getDao( ProjetoAgricola.class ).persist( novo );
        
        // Clona área
        ClonaProjetoAgricolaAreaBO bo = new ClonaProjetoAgricolaAreaBO();
        
        //Verifica se o tipo de safra do novo projeto é igual ao dos projetos originais
        boolean isTipoSagraIgual = false;
        // safraOriginal is null when the sources disagree on harvest, which keeps isTipoSagraIgual
        // false and so clears all planting dates of the clones.
        Safra safraOriginal = this.getSafraOriginal(projetos);
        
        if (novo.getSafra() != null && safraOriginal != null)
        {
            // Both harvests are reloaded by PK so their harvest types are read from stored data
            // rather than from the objects held in memory.
            safra = (Safra)DAOFactory.getDao(Safra.class).findByPk(novo.getSafra().getPK());
            safraOriginal = (Safra)DAOFactory.getDao(Safra.class).findByPk(safraOriginal.getPK());
           
            TipoSafra tipoSafraClone = safra.getTipoSafra();
            TipoSafra tipoSafraOriginal = safraOriginal.getTipoSafra();
            
            // Types count as equal only when both are set and their PKs match.
            if (tipoSafraClone != null && tipoSafraOriginal != null && tipoSafraClone.getPK() == tipoSafraOriginal.getPK())
            {
                isTipoSagraIgual = true;
            }
        }
        
        // Clones from earlier groups are kept: an existing list is appended to and stored back, so
        // after all groups it holds every area clone of the run.
        List<ProjetoAgricolaArea> paaList = new ArrayList<ProjetoAgricolaArea>(0);
        //Clonar áreas do projeto
        if( c.containsKey("PROJETOAGRICOLAAREALISTACLONE") )
        {
        	paaList = (List<ProjetoAgricolaArea>)c.get("PROJETOAGRICOLAAREALISTACLONE");
        }
        
        IDAO daoArea = DAOFactory.getDao(ProjetoAgricolaArea.class);
        for(Iterator it = areas.iterator(); it.hasNext();)
        {
        	ProjetoAgricolaArea area = (ProjetoAgricolaArea)it.next();
        	ProjetoAgricolaArea clone;
	
	        // Each area reaches ClonaProjetoAgricolaAreaBO through the context and its clone comes
	        // back under PROJETOAGRICOLAAREACLONE; IDNCLONAESPACAMENTO set above is also in the
	        // context while it runs.
	        c.set("PROJETOAGRICOLAAREA", area);
	        // Clonar area
	        bo.execute(c);
	        clone = (ProjetoAgricolaArea) c.get("PROJETOAGRICOLAAREACLONE");
	        
	        paaList.add(clone);
	        
	        // The ART number is copied only when IDNNUMEROART is true.
	        if( !idnNumeroART ) clone.setNumeroART( null );
	        clone.setProjetoAgricola( novo );
	        
	        //Se o tipo de safra for igual, as datas de início e fim de plantio passam a ter 1 ano a mais; caso contrário, são removidas.
	        if (clone.getDataInicioPlantio() != null && isTipoSagraIgual)
	        {
	            // E.g. a planting start in March of one year becomes March of the following year;
	            // a null date stays null.
	            clone.setDataInicioPlantio(DateUtil.addMonthToDate(clone.getDataInicioPlantio(), 12));
	        }
	        else if (!isTipoSagraIgual)
	        {
	            clone.setDataInicioPlantio(null);
	        }
	        
	        if (clone.getDataFimPlantio() != null && isTipoSagraIgual)
	        {
	            clone.setDataFimPlantio(DateUtil.addMonthToDate(clone.getDataFimPlantio(), 12));
	        }
	        else if (!isTipoSagraIgual)
	        {
	            clone.setDataFimPlantio(null);
	        }
	        
	        // The clone is saved before its dependents so they are linked to a stored area.
	        daoArea.persist(clone);
	        
	        // Tabelas dependentes da área. A clonagem deve obedecer a ordem de criação: Ocorrências --> Recomendações --> Aplicações
	        // Uma vez que Recomendações e Aplicações dependem das ocorrências de doenças e insetos.
	        Map<Long, IPrimaryKey> ocorrenciaMap      = null;
	        // Both maps stay null when their flag is off and are then passed as null to the later
	        // steps.
	        Map<Long, IPrimaryKey> recomendacaoMap = null; 
	        
	        //OCORRÊNCIAS
	        if( idnOcorrencia )
	        {
	        	// The returned map, keyed by Long, is handed to the recommendation and application
	        	// steps below.
	        	ocorrenciaMap = new DivideOcorrencias(area).vincular(clone);
	        }
	        
	        //GPS
	        if( idnGPS )
	    	{
	        	new DividePontoGps(area).vincular(clone);
	    	}

	        // SERVIÇOS
	        if( idnServico )
	    	{
	        	new DivideServicos(area).vincular(clone);
	    	}

	        //RECOMENDAÇÕES 
	        if( idnRecomendacao )
	    	{
	        	// Receives the occurrence map and returns its own map, which the application step
	        	// needs next.
	        	recomendacaoMap = new DivideRecomendacoes(area).vincular(clone, ocorrenciaMap);
	    	}

	        //APLICAÇÕES + RESULTADOS OBSERVADOS
	    	if( idnAplicacao )
	    	{
	    		new DivideAplicacoes(area).vincular(clone, ocorrenciaMap, recomendacaoMap);
	    	}	        
	    	
	    	//ESTIMATIVAS
	        if( idnEstimativa )
	        {
	        	new DivideEstimativas(area).vincular(clone);
	        }
        } 
        
        // Stored back even when the group had no areas, so the key exists after every group.
        c.set("PROJETOAGRICOLAAREALISTACLONE", paaList);
    }
    
    /**
     * Builds an unsaved project holding the group's shared location and partner and the user of
     * the last project in the list. Every project must match the first one's location PK and
     * partner PK, else a DAOException naming both descriptions or both partner names is thrown; a
     * null or empty list yields a project with all three null.
     */
    @SuppressWarnings("unchecked")
	public static ProjetoAgricola clona( List<ProjetoAgricola> projetos ) throws DAOException
    {
    	// Fields para identificar -unicidade de parceior e Local
        Usuario       	usuario 	= null;
        Local	        local		= null;
        Parceiro  	    parceiro 	= null;

        ProjetoAgricola  novo		= new ProjetoAgricola();
        
        //Validação
        if( projetos != null )
        {
            for( Iterator<ProjetoAgricola> itPRJ = projetos.iterator() ; itPRJ.hasNext() ; )
            {
            	ProjetoAgricola prj = itPRJ.next();
            	usuario = prj.getUsuario();
	        	if( local == null )
	        	{
	        		local = prj.getLocal();
	        	}
	        	else if( local.getPK() != prj.getLocal().getPK() )
	        	{
	        		throw new DAOException( "Projetos agrícolas não podem serem clonados a partir de Locais distintos: " + 
	        				local.getDescricao() + " e " + prj.getLocal().getDescricao() );	
	        	}
	        	
	        	if( parceiro == null )
	        	{
	        		parceiro = prj.getParceiro();
	        	}
	        	else if( parceiro.getPK() != prj.getParceiro().getPK() )
	        	{
	        		throw new DAOException( "Projetos agrícolas não podem serem clonados a partir de Parceiros distintos: " + 
	        				parceiro.getNomeParceiro() + " e " + prj.getParceiro().getNomeParceiro() );
	        	}
            }
        }
  
		novo.setUsuario( usuario );
		novo.setLocal( local );
		novo.setParceiro( parceiro );
        // Every clone starts with the export flag at 0.
        novo.setIdnExportadoErp( (byte)0 );
        
        return novo;
    }
    
    /**
     * Retorna true se todos os projetos a serem clonados pertencem a mesma cultura.
     * Caso contrário, retorna false.
     * @param projetos
     * @param cultura
     */
    private boolean isMesmaCultura(List projetos, Cultura cultura)
    {
    	// True only when getCulturaOriginal finds a single culture whose PK equals the target's;
    	// e.g. sources all of culture 5 with target 5 give true, mixed sources give false.
    	boolean mesmaCultura = false;
    	
    	Cultura culturaOriginal = getCulturaOriginal( projetos );
    	
		if( culturaOriginal != null
		&& 	culturaOriginal.getPK( ) == cultura.getPK( ) )
		{
			mesmaCultura = true;
		}
		return mesmaCultura;
    }
    /**
     * Retorna a cultura dos projetos a serem clonados. 
     * <p>Retornará nulo se a lista é nula ou se exitem diferentes culturas na lista.
     * @param projetos
     */
    private Cultura getCulturaOriginal(List projetos)
    {
    	// Cases traced: [A, A] gives A, [A, B] gives null, [A, null] gives null, and [null, A]
    	// gives A, because a null first culture leaves culturaOriginal null and the next one is
    	// taken.
    	Cultura culturaOriginal = null;
        if( projetos != null )
        {
            for( Iterator itPRJ = projetos.iterator() ; itPRJ.hasNext() ; )
            {
                ProjetoAgricola prj = ( ProjetoAgricola )itPRJ.next();
                Cultura cultura = prj.getCultura();
                
               	if( culturaOriginal != null
				&&  ( cultura == null
					|| culturaOriginal.getPK( ) != cultura.getPK( ) ) )
				{
               		return null;
				}
				else
				{
					culturaOriginal = cultura;
				}
            }
        }
        return culturaOriginal;
    }
    /**
     * Retorna a safra dos projetos a serem clonados. 
     * <p>Retornará nulo se a lista é nula ou se exitem diferentes safras na lista.
     * @param projetos
     */
    private Safra getSafraOriginal(List projetos)
    {
    	// Same rule as for culture: [A, A] gives A, [A, B] or [A, null] give null, and [null, A]
    	// gives A since a null first harvest is simply replaced.
    	Safra safraOriginal = null;
        if( projetos != null )
        {
            for( Iterator itPRJ = projetos.iterator() ; itPRJ.hasNext() ; )
            {
                ProjetoAgricola prj = ( ProjetoAgricola )itPRJ.next();
                Safra safra = prj.getSafra();
                
               	if( safraOriginal != null
				&&  ( safra == null
					|| safraOriginal.getPK( ) != safra.getPK( ) ) )
				{
					return null;
				}
				else
				{
					safraOriginal = safra;
				}
            }
        }
        return safraOriginal;
    }
}
