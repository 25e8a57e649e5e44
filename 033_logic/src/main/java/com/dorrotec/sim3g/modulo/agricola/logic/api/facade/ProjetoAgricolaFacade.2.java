package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.TipoPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.querybuilder.NivelTecnologicoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.ProdutoCompendioEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.querybuilder.ProdutoCompendioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.querybuilder.VariedadeQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.ParceiroBancoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.ConversaoUnidadeMedidaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Facade for agricultural project screens. The no-argument overloads read their keys from
 * projetoAgricolaAggregate, and results that change the screen are pushed to listener, so both
 * fields must be set before those methods run.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade
{

    private ProjetoAgricolaAggregate projetoAgricolaAggregate;
    private IProjetoAgricolaFacadeListener listener;

    public List<ProdutoResumoTO> buscarProdutos(String idtipoBusca, String codigo_Descricao,
    		boolean iniciaComCodigoNome, String tipoBuscar,
    		String valorBuscar) throws LogicException, DAOException, WSException
    {
        ProdutoQueryBuilder query = new ProdutoQueryBuilder();
        
        // Only "1" searches by code. Any other value, including null, searches by description.
        if ("1".equals(idtipoBusca))
        {
            query.codigo(codigo_Descricao, iniciaComCodigoNome);
        }
        else
        {
            query.descricao(codigo_Descricao, iniciaComCodigoNome);
        }
        // The extra filter is applied only when both type and value are present. Any type other
        // than "3" or "4" is treated as a product line, so an unknown code still filters by line.
        if (tipoBuscar != null && valorBuscar != null)
        {
        	//fabricante
            if ("3".equals(tipoBuscar))
            {
                Identity<FabricanteEntity> idFabricante = Identity.createFrom(valorBuscar);
                query.fabricante(idFabricante);
            }
            //grupo produto
            else if ("4".equals(tipoBuscar))
            {
                Identity<GrupoProdutoEntity> idGrupoProduto = Identity.createFrom(valorBuscar);
                query.grupoProduto(idGrupoProduto.longValue());
            }
            //linha
            else
            {
                Identity<LinhaEntity> idLinha = Identity.createFrom(valorBuscar);
                query.linha(idLinha);
            }
        }
        query.somenteAtivos();
        
        IAmbienteService ambiente = (IAmbienteService) ServiceManager.get(IAmbienteService.class);
        // Counts with the same query object used for the search below, so the limit check and the
        // results always agree on filters.
        int retornoRegistro = new DAOFactory().getDao(Produto.class).getCount(query.getQueryObject());
        int maxResultPesquisa = 0;
        if (ambiente.isWeb())
        {
            maxResultPesquisa =((IGetParam) ServiceManager
                    .get(IGetParam.class)).getInt(
                    "sim3g.web.pesquisas.maximoresultados", 1000);
        }
        else if(ambiente.isAndroid())
        {
            maxResultPesquisa =((IGetParam) ServiceManager
                    .get(IGetParam.class)).getInt(
                    "sim3g.android.pesquisas.maximoresultados", 1000);
        }
        // When the environment is neither web nor Android the limit stays 0, so any non-empty
        // search throws here. The count query must run before the real search so an oversized
        // result is rejected without loading it.
        if (retornoRegistro > maxResultPesquisa)
        {
            throw new PesquisaMaxResultsException(maxResultPesquisa, retornoRegistro);
        }
        
        ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();
        List<ProdutoResumoTO> produtos = produtoRepository.busca(query);
        return produtos;
    }

    
    public List<ProdutoResumoTO> buscarProdutosCompendio(String idtipoBusca, String codigo_Descricao,
    		boolean iniciaComCodigoNome, String tipoBuscar,
    		String valorBuscar) throws LogicException, DAOException, WSException
    {
    	try
    	{
	        ProdutoCompendioQueryBuilder query = new ProdutoCompendioQueryBuilder();
	        
	        if ("1".equals(idtipoBusca))
	        {
	            query.codigo(codigo_Descricao, iniciaComCodigoNome);
	        }
	        else
	        {
	            query.descricao(codigo_Descricao, iniciaComCodigoNome);
	        }
	        // Any type other than "3" or "4" falls through to the product line filter.
	        if (tipoBuscar != null && valorBuscar != null)
	        {	
	        	//fabricante
	            if ("3".equals(tipoBuscar))
	            {
	                Identity<FabricanteEntity> idFabricante = Identity.createFrom(valorBuscar);
	                query.fabricante(idFabricante);
	            }
	            //grupo produto
	            else if ("4".equals(tipoBuscar))
	            {
	                Identity<GrupoProdutoEntity> idGrupoProduto = Identity.createFrom(valorBuscar);
	                query.grupoProduto(idGrupoProduto);
	            }
	            //linha
	            else
	            {
	                Identity<LinhaEntity> idLinha = Identity.createFrom(valorBuscar);
	                query.linha(idLinha);
	            }
	        }
	        query.somenteAtivos();
	    
	        IAmbienteService ambiente = (IAmbienteService) ServiceManager.get(IAmbienteService.class);
	        int retornoRegistro = new DAOFactory().getDao(ProdutoCompendio.class).getCount(query.getQueryObject());
	        int maxResultPesquisa = 0;
	        if (ambiente.isWeb())
	        {
	            maxResultPesquisa =((IGetParam) ServiceManager
	                    .get(IGetParam.class)).getInt(
	                    "sim3g.web.pesquisas.maximoresultados", 1000);
	        }
	        else if(ambiente.isAndroid())
	        {
	            maxResultPesquisa =((IGetParam) ServiceManager
	                    .get(IGetParam.class)).getInt(
	                    "sim3g.android.pesquisas.maximoresultados", 1000);
	        }
	        // Same rule as the product search: the count must not exceed the environment limit,
	        // and outside web and Android the limit is 0.
	        if (retornoRegistro > maxResultPesquisa)
	        {
	            throw new PesquisaMaxResultsException(maxResultPesquisa, retornoRegistro);
	        }
	        
	        ProdutoCompendioEntityRepository produtoRepository = new ProdutoCompendioEntityRepository();
	        
	        List<ProdutoResumoTO> produtos;
	        produtos = produtoRepository.buscaProdutoResumoTOList(query);

	        return produtos;
	    }
	    catch (RepositoryException e)
	    {
            // Repository failures are rethrown as LogicException so callers only deal with the
            // declared checked exceptions.
            throw new com.dorrotec.model.api.exception.LogicException(e);
	    }
    }
    
    public ArrayList<ProdutoResumoTO> buscarProdutos(List<String> idCodigos) throws LogicException
    {
    	try
    	{
	    	// A set, so repeated codes query once. Each entry must parse as a long; a null or
	    	// non-numeric string throws NumberFormatException, which is not wrapped below.
	    	Set<Long> PKs = new HashSet<Long>();
	        for (String cod : idCodigos)
	        {
	            PKs.add(new Long(cod));
	        }
	        
	        ProdutoQueryBuilder query = new ProdutoQueryBuilder();
	        query.produtoPorCodigo(PKs);
	        query.somenteAtivos();
	        
	        ProdutoAggregateRepository repProduto = new ProdutoAggregateRepository();
	        ArrayList<ProdutoResumoTO> produtos = repProduto.busca(query);
	        
	        return produtos;
    	}
	    catch (RepositoryException e)
	    {
            throw new com.dorrotec.model.api.exception.LogicException(e);
	    }
    }

    public ArrayList<ProdutoResumoTO> buscarProdutosCompendio(List<String> idCodigos) throws LogicException
    {
    	try
    	{
	    	// Same parsing rule as buscarProdutos: duplicates collapse and every code must be
	    	// numeric.
	    	Set<Long> PKs = new HashSet<Long>();
	        for (String cod : idCodigos)
	        {
	            PKs.add(new Long(cod));
	        }
	        
	        ProdutoCompendioQueryBuilder query = new ProdutoCompendioQueryBuilder();
	        query.somenteAtivos();
	        query.idProdutoCompendio(PKs);
	        
	        ProdutoCompendioEntityRepository repProdutoCompendio = new ProdutoCompendioEntityRepository();
	        ArrayList<ProdutoResumoTO> produtos;
	        produtos = repProdutoCompendio.buscaProdutoResumoTOList(query);
			   
	        return produtos;
    	}
	    catch (RepositoryException e)
	    {
            throw new com.dorrotec.model.api.exception.LogicException(e);
	    }
    }

    /**
     * A null culture yields an empty list that is still configured, so the combo shape matches the
     * non-null case.
     */
    public List<ComboTO> buscarVariedades(String idCultura) throws Exception
    {
    	List variedades = null;
    	if( idCultura == null )
    	{
    	    variedades = new ArrayList<ComboTO>(0);
    	    variedades = ModelUtil.configureComboToList(variedades, true, true);
    	}    		
    	else
    	{    	   
    	Identity<CulturaEntity> cultura = Identity.createFrom( idCultura );
        VariedadeQueryBuilder query = new VariedadeQueryBuilder();
        query.somenteAtivos().cultura(cultura);

        	List<ComboTO> aux = query.getComboList();
        	variedades = ModelUtil.configureComboToList(aux, true, true);
    	}  
    	
		return variedades;
    }

    /**
     * Lists the sub-areas of the first location matching idLocal that are not yet linked to the
     * given project. If no location, no area or no sub-area list is found, an empty list is still
     * passed through configureComboToList.
     */
    public List<ComboTO> buscarSubAreas(Identity<LocalAggregate> idLocal,Identity<ProjetoAgricolaAggregate> idProjetoAgricola) throws Exception
    {   	
    	IProjetoAgricolaAreaDAO paaDAO = (IProjetoAgricolaAreaDAO)DAOFactory.getDao(ProjetoAgricolaArea.class);
    	
        LocalQueryBuilder query = new LocalQueryBuilder();
        query.local(idLocal);        
        
    	LocalArea  localArea = null;
        List<ComboTO> areas = new ArrayList<ComboTO>(0);
        List<Local> locais = query.getLista();
        // Transient project holding only the primary key. It serves as the lookup key for
        // paaDAO.busca and is never saved.
        ProjetoAgricola pa = new ProjetoAgricola();
        pa.setPK(idProjetoAgricola.longValue());
        if ( locais != null && locais.size() > 0)
        {        	
        	localArea = ObtemLocalAreaPorLocalBO.getLocalArea(locais.get(0));
        }
        if( localArea != null )
        {
        	List localAreaSubAreaList = localArea.getLocalAreaSubAreaList();  
        	if( localAreaSubAreaList != null )
        	{
        		areas = new ArrayList<ComboTO>(localAreaSubAreaList.size());
        		Iterator it = localAreaSubAreaList.iterator();
        		
        		while( it.hasNext() )
            	{
        			LocalAreaSubArea lasa = (LocalAreaSubArea)it.next();
            		
        			ProjetoAgricolaArea paa = paaDAO.busca(lasa,pa);
            		
            		// Sub-areas that already have a project area are skipped, so the same sub-area
            		// cannot be offered for import twice.
            		if( paa == null )           		
            			areas.add(new ComboTO(lasa
            					.getIdLocalAreaSubArea(), lasa
            					.getDescricao()));
            	}
        	}        		
        }     
        return ModelUtil.configureComboToList(areas, true, true);
    }
    
    
    /**
     * Imports a location sub-area into the project only when no project area already points at
     * that sub-area. Otherwise nothing is created and the listener is not called.
     */
    public void importarArea(Long idProjetoAgricola, Long idLocalAreaSubArea) throws Exception
    {
    	// Pega a instancia de LocalAreaSubArea que dá origem ao import
    	LocalAreaSubArea lasa = buscarLocalAreaSubArea(idLocalAreaSubArea);
    	ProjetoAgricola projeto;
    	
    	// Busca o projeto agricola pela PK
    	IDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
    	projeto = (ProjetoAgricola) dao.findByPk(idProjetoAgricola); 
    	   	
    	// Buscar no banco se este Projeto_Agricola_Area com LocalAreaSubArea origem 
    	IProjetoAgricolaAreaDAO paaDAO = (IProjetoAgricolaAreaDAO)DAOFactory.getDao(ProjetoAgricolaArea.class);
    	ProjetoAgricolaArea paa = paaDAO.busca(lasa,projeto);
    	
        ProjetoAgricolaAreaTO to = new ProjetoAgricolaAreaTO();            
    	if ( paa == null )
    	{    	
    		// Preencher o TO com o LocalAreaSubArea
    		to.setTamanho(lasa.getTamanhoArea());
    		to.setDescricaoArea(lasa.getDescricao());
    		to.setPontos(toPontoGpsTO(lasa.getPontoGpsArea()));
    		// Stores the origin id so this area can be found later by paaDAO.busca and left out of
    		// buscarSubAreas.
    		to.setIdLocalAreaSubAreaOrigem(String.valueOf(idLocalAreaSubArea));
    	
    		// mandar TO para método que cria uma área
    		criarArea(to,false,false);
    		adicionarArea();
    		
    		String chave = projetoAgricolaAggregate.getAreaEdicao().getId().toString();
    		
    		IPontoGPSArea pontos = getPontoGPSArea(chave,null,TipoPontoGPSArea.PROJETO_AGRICOLA_AREA);
			adicionarPontoGPS(pontos, to.getPontos(), chave);
    		// The listener receives the point list after the points are added, so the screen shows
    		// the imported shape.
    		listener.atualizarPontosGPS(pontos.getPontosGPSTO());
    	}
        
    }
    
    /**
     * Copies GPS points in the iteration order of the source list and keeps each point's own order
     * number. A null area gives an empty list.
     */
    private List<PontoGpsTO> toPontoGpsTO(PontoGpsArea pontoGpsArea)
    {
    	List<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
    	if( pontoGpsArea !=  null )
    	{
    		Iterator<?> it = pontoGpsArea.getPontoGpsList().iterator();
    		
    		while( it.hasNext() )
    		{
    			PontoGps pontoGps = (PontoGps)it.next();
    			PontoGpsTO ponto = new PontoGpsTO();
    			ponto.setAltitude(pontoGps.getAltitude().doubleValue());
    			ponto.setLatitude(pontoGps.getLatitude().doubleValue());
    			ponto.setLongitude(pontoGps.getLongitude().doubleValue());
    			ponto.setOrdem(pontoGps.getOrdemPonto());
    			pontos.add(ponto);
    		}
    	}
    	return pontos;    
    }
    
    public List<ComboTO> buscarSubAreas() throws Exception
    {
    	return buscarSubAreas(this.projetoAgricolaAggregate.getLocal(),this.projetoAgricolaAggregate.getId());
    }
 
    /**
     * Returns the first match, or null when no sub-area has that id.
     */
    public LocalAreaSubArea buscarLocalAreaSubArea(Long id) throws Exception
    {
    	LocalAreaSubAreaQueryBuilder query = new LocalAreaSubAreaQueryBuilder();
        query.field("idLocalAreaSubArea",id);
        
        List<LocalAreaSubArea> list = query.getLista();
        return ( list != null && list.size() > 0) ? list.get(0) : null;
    }

    public List<ComboTO> buscarVariedades() throws Exception
    {
    	// The culture identity is passed as its string form and parsed back with
    	// Identity.createFrom in the overload.
    	return buscarVariedades(this.projetoAgricolaAggregate.getCultura().toString());
    }

    public List<ComboTO> buscarNiveisTecnologicos() throws Exception
    {
        NivelTecnologicoQueryBuilder query = new NivelTecnologicoQueryBuilder();
        query.somenteAtivos();
        
        List<ComboTO> aux = query.getComboList();
        List<ComboTO> niveis = ModelUtil.configureComboToList(aux, true, true);
        return niveis; 
    }

    public List<ComboTO> buscarTipoPlantio() throws Exception
    {
        IQueryBuilder query = new QueryBuilder(TipoPlantio.class);
        query.somenteAtivos();
        
        List<ComboTO> aux = query.getComboList();
        List<ComboTO> tiposPlantio = ModelUtil.configureComboToList(aux, true, true);
        return tiposPlantio;
    }    
 
    /**
     * The product's own unit is always the first entry, followed by every destination unit that
     * has a conversion from it. Unlike the other combo lists, this one passes false as the third
     * configureComboToList argument.
     */
    public List<ComboTO> buscarUnidadeMedidaComFatorConversao(Long idUnidadeMedidaProduto) throws Exception
    {
        List<ComboTO> unidadeMedidasList = new ArrayList<ComboTO>(0);
        UnidadeMedidaTO unidadeMedidaProduto = buscarUnidadeMedida(idUnidadeMedidaProduto);
        
        unidadeMedidasList.add(new ComboTO(unidadeMedidaProduto.getId(), unidadeMedidaProduto.getDescricao()));
        
        ConversaoUnidadeMedidaQueryBuilder queryCUM = new ConversaoUnidadeMedidaQueryBuilder();
        
        queryCUM.unidadeMedidaOrigem(idUnidadeMedidaProduto);
        
        List<ConversaoUnidadeMedida> conversaoUM = queryCUM.getLista();
        
        for(ConversaoUnidadeMedida item : conversaoUM)
        {
            unidadeMedidasList.add(new ComboTO(item.getUnidadeMedidaDestino().getPK(), item.getUnidadeMedidaDestino().getDescricao()));
        }
        
        
        List<ComboTO> aux = unidadeMedidasList;
        unidadeMedidasList = ModelUtil.configureComboToList(aux, true, false);
        return unidadeMedidasList;
        
    }
    
    /**
     * Returns null when no conversion exists from origin to destination. If several match, only
     * the first is used.
     */
    public ConversaoUnidadeMedidaTO buscaConversaoUnidadeMedida(Long idUnidadeMedidaOrigem, Long idUnidadeMedidaDestino) throws Exception
    {
        ConversaoUnidadeMedidaQueryBuilder queryCUM = new ConversaoUnidadeMedidaQueryBuilder();
        queryCUM.unidadeMedidaOrigem(idUnidadeMedidaOrigem);
        queryCUM.unidadeMedidaDestino(idUnidadeMedidaDestino);
        
        List<ConversaoUnidadeMedida> conversaoUM = queryCUM.getLista();
        ConversaoUnidadeMedidaTO conversaoUnidadeMedidaTO;
        if ( conversaoUM.size() > 0 )
        {
            ConversaoUnidadeMedida item = conversaoUM.get(0);
            conversaoUnidadeMedidaTO = new ConversaoUnidadeMedidaTO();
            conversaoUnidadeMedidaTO.setDescricaoUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getDescricao());
            conversaoUnidadeMedidaTO.setFatorConversao(item.getFatorConversao());
            conversaoUnidadeMedidaTO.setIdUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getPK());
            conversaoUnidadeMedidaTO.setIdUnidadeMedidaOrigem(item.getUnidadeMedidaOrigem().getPK());
            conversaoUnidadeMedidaTO.setPk(item.getPK());
        }
        else
        {
            conversaoUnidadeMedidaTO = null;
        }
        return conversaoUnidadeMedidaTO;
    }
    
    // Busca unidade de medida por PK
    
    public UnidadeMedidaTO buscarUnidadeMedida(Long pk) throws Exception{
        
        UnidadeMedidaEntityRepository unidadeMedidaEntityRepository = new UnidadeMedidaEntityRepository();
        UnidadeMedidaEntity unidadeMedidaEntity = unidadeMedidaEntityRepository.getByPk(pk);
        
        UnidadeMedidaTO unidadeMedidaTO;
        if (unidadeMedidaEntity!=null)
        {
            unidadeMedidaTO = new UnidadeMedidaTO();
            unidadeMedidaTO.setId(unidadeMedidaEntity.getId().longValue());
            unidadeMedidaTO.setDescricao(unidadeMedidaEntity.getDescricao());
            unidadeMedidaTO.setSglUnidadeMedida(unidadeMedidaEntity.getSglUnidadeMedida());
            unidadeMedidaTO.setIdnAtivo(unidadeMedidaEntity.getSituacao());
        }
        else
        {
            unidadeMedidaTO = null;
        }
       
        return unidadeMedidaTO;
    }
    
    
    public ComboTO getUsuarioComboTO(long idUsuario) throws Exception
    {
        Identity<UsuarioEntity> pkUsuario = Identity.createFrom(idUsuario);
        UsuarioEntityRepository usuarioEntityRepository = new UsuarioEntityRepository();
        ComboTO usuarioComboTO = usuarioEntityRepository.getUsuarioComboTO(pkUsuario);
        return usuarioComboTO;
    }
       
    public List<ComboTO> buscarBancos() throws Exception
    {
        ParceiroBancoQueryBuilder query = new ParceiroBancoQueryBuilder();
        query.somenteAtivos();
        
        query.getQueryObject();
        BancoEntityRepository bancoEntityRepository = new BancoEntityRepository();
        List<ComboTO> aux = bancoEntityRepository.getComboTOList(query);
        List<ComboTO> bancos = ModelUtil.configureComboToList(aux, true, true);
        return bancos;
    }
    
    /**
     * A null or empty bank id skips the query and returns an empty configured list. Otherwise
     * idBanco must be numeric, and only active locations of type "AGB" belonging to that partner
     * are listed.
     */
    public List<ComboTO> buscarAgenciaBancaria(String idBanco) throws Exception
    {
        List<ComboTO> agencias = new ArrayList<ComboTO>(0);
        if (idBanco != null && !idBanco.equals(""))
        {
            LocalQueryBuilder queryLocal = new LocalQueryBuilder(); 
            queryLocal.cliente(new Long(idBanco));
            queryLocal.tipoLocal("AGB");
            queryLocal.somenteAtivos();
            
            queryLocal.getQueryObject();
            
            LocalAggregateRepository repository = new LocalAggregateRepository();
            agencias = repository.buscaComboTo(queryLocal);
            
        }
        List<ComboTO> aux = agencias;
        agencias = ModelUtil.configureComboToList(aux, true, true);
        return  agencias;
        
    }    
    
    /**
     * Reloads the branches for the bank and hands them to the listener, so listener must be set
     * before this is called.
     */
    public void atualizarAgenciasBancarias(String idBanco) throws Exception
    {
        List<ComboTO> agencias =buscarAgenciaBancaria(idBanco);
        listener.atualizarProjetoAgrAreaAgenciasBancarias(agencias);
    }
    
}
