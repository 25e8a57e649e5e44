/*
 * Deletes a stored agricultural project by first running ExcluirProjetoAgricolaAreaBO for each of
 * its areas and then removing the project through its DAO. Private helpers describe a per-area
 * cascade: seed, financing and production rows are removed through their DAOs; occurrences,
 * recommended products, applied products and services are looked up by area and removed through
 * deletaLista; rentals are removed through their own command; and the area's GPS point goes last.
 * The public static helpers are shared building blocks: one deletes an entity list together with
 * any attached GPS points, and the others remove the images of recommendations and of
 * applications.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProjetoAgrArFinanciadaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaSementeDAO;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.locacao.ExcluiProjetoAgrAreaLocacaoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada.BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.locacao.BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao.BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado.BuscaServicoRealizadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.gps.api.bo.ExcluiPontoGpsAreaBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Exclui o projeto agrícola e suas áreas
 *  
 */
public class ExcluiProjetoAgricolaBO implements ICommand{
    
    /**
     * @see com.dorrotec.bo.api.ICommand#execute(Context)
     */
    public void execute(Context contexto) throws Exception {

    	// The project must be in the context with its area list loaded; each area is deleted
    	// before the project row itself is removed.
    	ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    	List<ProjetoAgricolaArea> projetoAgricolaAreaList=projeto.getProjetoAgricolaAreaList();
    	for(ProjetoAgricolaArea area:projetoAgricolaAreaList){
    		// A fresh context per area holds only that area and the caller's USUARIO, both set
    		// without an explicit key, so nothing else from the outer context reaches the area
    		// deletion.
    		Context ctx=new Context();
			ctx.set(area);
			ctx.set(contexto.get("USUARIO"));
			ExcluirProjetoAgricolaAreaBO exclProjetoAgricolaAreaBO = new ExcluirProjetoAgricolaAreaBO();
			exclProjetoAgricolaAreaBO.execute(ctx);
    	}
    	// This removal runs only after every area deletion has returned; an exception from any of
    	// them ends execute before this line is reached.
    	DAOFactory.getDao(ProjetoAgricola.class).remove(projeto);
    	
    }
    
    /**
     * Deletes each area of the context's project directly: first its dependent records, then the
     * area row through the ProjetoAgricolaArea DAO.
     */
    private void removeDependencias(Context contexto) throws Exception, DAOException {
    	ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    	List<ProjetoAgricolaArea> projetoAgricolaAreaList=projeto.getProjetoAgricolaAreaList();
    	for(ProjetoAgricolaArea area:projetoAgricolaAreaList){
    		Context ctx=new Context();
			ctx.set(area);
			removeDependenciasProjetoAgricolaAreaArea(area);
			DAOFactory.getDao(ProjetoAgricolaArea.class).remove(area);
    	}
    	
    	
    }
    
    /**
	 * Executa as ações necessárias para remover as dependencias da entidade ProjetoAgricolaArea
	 * @param paa
	 * @throws Exception
	 */
    private void removeDependenciasProjetoAgricolaAreaArea(ProjetoAgricolaArea paa) throws Exception
	{
    	// Seed, financing and production rows are read from the area's own lists, so each of the
    	// three lists must be non-null; an empty list removes nothing.
    	IProjetoAgrAreaSementeDAO paasDAO = (IProjetoAgrAreaSementeDAO) DAOFactory.getDao(ProjetoAgrAreaSemente.class);
   	 	IProjetoAgrArFinanciadaDAO paafDAO = (IProjetoAgrArFinanciadaDAO) DAOFactory.getDao(ProjetoAgrArFinanciada.class);
	 	IProjetoAgrAreaProducaoDAO paapDAO = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
   	 	
    	List l = paa.getProjetoAgrAreaSementeList();    	
		for(Iterator iterator = l.iterator(); iterator.hasNext();)
		{
			ProjetoAgrAreaSemente paas = (ProjetoAgrAreaSemente) iterator.next();			
			paasDAO.remove(paas);
		}
		
		List lFinanc = paa.getProjetoAgrArFinanciadaList();    	
		for(Iterator iterator = lFinanc.iterator(); iterator.hasNext();)
		{
			ProjetoAgrArFinanciada paaf = (ProjetoAgrArFinanciada) iterator.next();			
			paafDAO.remove(paaf);
		}	
		
		List lProducao = paa.getProjetoAgrAreaProducaoList();    	
		for(Iterator iterator = lProducao.iterator(); iterator.hasNext();)
		{
			ProjetoAgrAreaProducao paap = (ProjetoAgrAreaProducao) iterator.next();			
			paapDAO.remove(paap);
		}							
		
		// Apagar as entidades dependentes da Area.
		Context ctx = new Context();
		// The lookup commands below read the area from PROJETOAGRICOLAAREA in this shared context
		// and write their result lists back into it.
		ctx.set("PROJETOAGRICOLAAREA", paa);						
		
		// Exclusão de Ocorrência
		deletaOcorrencia(ctx);
	
		// Deletar os produtos recomendados
		deletaProdutoRecomendado(ctx);
				
		// Deletar os produtos de aplicação
		deletaProdutoAplicacao(ctx);
		
		// Deletar os serviços
		deletaServicos(ctx);
		
		// Deleta as locações
		deletaLocacoes(ctx);
		
		// Deletar pontoGPS
		removePontoGPS(paa);
	}
    
	/**
	 * 
	 * @param ctx
	 * @throws Exception
	 */
	private void deletaOcorrencia(Context ctx) throws Exception {
		// Exclusão de Ocorrência
		BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO baOc = new BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO();
		baOc.execute(ctx);
		// Each lookup leaves its result under its own key; deletaLista then removes every entry,
		// and does nothing if the lookup left no list.
		List itens = (List) ctx.get("OCORRENCIAIDENTIFICADALIST");
		deletaLista(itens, OcorrenciaIdentificada.class);
	}

	/**
	 * 
	 * @param ctx
	 * @throws Exception
	 */
	private void deletaProdutoRecomendado(Context ctx) throws Exception{
		BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO baPr = new BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO();
		baPr.execute(ctx);
		List itens = (List) ctx.get("PRODUTORECOMENDADOLIST");
		deletaLista(itens, ProdutoRecomendado.class);
	}
	
	/**
	 * 
	 * @param ctx
	 * @throws Exception
	 */
	private void deletaProdutoAplicacao(Context ctx) throws Exception {
		BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO baAp = new BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO();
		baAp.execute(ctx);
		List itens = (List) ctx.get("PRODUTOAPLICACAOLIST");
		deletaLista(itens, ProdutoAplicacao.class);
	}
	
	/**
	 * 
	 * @param ctx
	 * @throws Exception
	 */
	private void deletaServicos(Context ctx) throws Exception {
		BuscaServicoRealizadoListPorProjetoAgricolaAreaBO baSr = new BuscaServicoRealizadoListPorProjetoAgricolaAreaBO();
		baSr.execute(ctx);
		List itens = (List) ctx.get("SERVICOREALIZADOLIST");
		deletaLista(itens, ServicoRealizado.class);
	}
	
	/**
	 * 
	 * @param ctx
	 * @throws Exception
	 */
	private void deletaLocacoes(Context ctx) throws Exception {
		BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO baPc = 
			new BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO();
		baPc.execute(ctx);
		// Rentals are read from the key PRODUTOAGRAREALOCACAOLIST and, unlike the other lists,
		// each one is deleted through ExcluiProjetoAgrAreaLocacaoBO rather than a plain DAO
		// remove.
		List itens = (List) ctx.get("PRODUTOAGRAREALOCACAOLIST");
		if (itens != null)
		{
			for (Iterator it = itens.iterator(); it.hasNext();)
			{
				ProjetoAgrAreaLocacao loc = (ProjetoAgrAreaLocacao) it.next();
				// The same context is reused, so PROJETOAGRAREALOCACAO is overwritten for each
				// rental and holds the last one after the loop.
				ctx.set("PROJETOAGRAREALOCACAO", loc);
				ExcluiProjetoAgrAreaLocacaoBO ex = new ExcluiProjetoAgrAreaLocacaoBO();
				ex.execute(ctx);
			}
		}		
	}
    
    /**
     * Removes every item of a list through the DAO registered for the given class, fetched once
     * for the whole list; a null list does nothing. Items must implement IPrimaryKey.
     */
    public static void deletaLista(List itens, Class classe) throws Exception
	{		
		if (itens != null)
		{
			IDAO dao = DAOFactory.getDao(classe);
			for (Iterator it = itens.iterator(); it.hasNext();)
			{
				IPrimaryKey ipk = (IPrimaryKey) it.next();
				
				// Items that carry a GPS point have it deleted before the item itself; dao.remove
				// runs for every item either way.
				if (ipk instanceof IContemPontoGpsArea)
					removePontoGPS((IContemPontoGpsArea)ipk);
			
					dao.remove(ipk);
			}
		}
	}
    
    /**
     * Deletes the GPS point attached to an entity through ExcluiPontoGpsAreaBO, passing the owner
     * under ENTIDADEASSOCIADAGPS and the point under PONTOGPSAREA; an entity with no point is left
     * untouched.
     */
    private static void removePontoGPS(IContemPontoGpsArea icpga) throws Exception
	{
		PontoGpsArea pga = icpga.getPontoGpsArea();		
	
		// Apagar o ponto de GPS, se existir
		if (pga != null)
		{
			Context ctx = new Context();
			ctx.set("ENTIDADEASSOCIADAGPS", icpga);
			ctx.set("PONTOGPSAREA", pga);
			
			ExcluiPontoGpsAreaBO del = new ExcluiPontoGpsAreaBO();
			del.execute(ctx);
		}
	}
    
    /**
	 * Método responsável pela exclusão de imagens de uma Recomendação.
	 * @param itens
	 * @param classe
	 * @throws DAOException
	 */
	public static void removeImagensRecomendacao(List itens, Class classe)  throws DAOException{

		// Every item must be a ProdutoRecomendado. The DAO fetched from the given class removes
		// its recommendation images, while the images of its linked applications go through
		// removeImagensAplicacao with ProdutoAplicacaoImagem. Only images are removed here, not
		// the recommendations or applications themselves.
		if (itens != null)
		{
			IDAO dao = DAOFactory.getDao(classe);
			for (Iterator it = itens.iterator(); it.hasNext();)
			{
				ProdutoRecomendado pr = (ProdutoRecomendado) it.next(); 
				
				List<ProdutoRecomendaImagem> listaImagems = pr.getProdutoRecomendaImagemList();
				List<ProdutoRecProAplicacao> prpas =  pr.getProdutoRecProAplicacaoList();
				
				if (listaImagems != null && listaImagems.size() > 0) {
					for (ProdutoRecomendaImagem pri : listaImagems) {
						dao.remove(pri);
					}
				}
				
				// RECUPERAR A LISTA DE APLICAÇÃO
				if(prpas != null && prpas.size() > 0){
					// Collects the application behind each link entry of this recommendation, so
					// the same application appears twice if two links point to it.
					List<ProdutoAplicacao> listAplicacao = new ArrayList<ProdutoAplicacao>();
					for(ProdutoRecProAplicacao prpa : prpas){
						listAplicacao.add(prpa.getProdutoAplicacao());
					}
					
					removeImagensAplicacao(listAplicacao, ProdutoAplicacaoImagem.class);
				}
			}
		}		
	}
	
	/**
	 * Método responsável pela exclusão de imagens de uma Aplicação.
	 * @param itens
	 * @param classe
	 * @throws DAOException
	 */
	public static void removeImagensAplicacao(List itens, Class classe)  throws DAOException{

		// Removes the images of each ProdutoAplicacao in the list through the DAO for the given
		// class; a null or empty list returns before any DAO is fetched, and applications without
		// images are skipped.
		if (itens != null && itens.size() > 0)
		{
			IDAO dao = DAOFactory.getDao(classe);
			for (Iterator it = itens.iterator(); it.hasNext();)
			{
				ProdutoAplicacao pa = (ProdutoAplicacao) it.next();
				
				List<ProdutoAplicacaoImagem> listaImagems = pa.getProdutoAplicacaoImagemList();
				
				if (listaImagems != null && listaImagems.size() > 0) {
					for (ProdutoAplicacaoImagem imagem : listaImagems) {
						dao.remove(imagem);
					}
				}
			}
		}		
	}
	
	
}
