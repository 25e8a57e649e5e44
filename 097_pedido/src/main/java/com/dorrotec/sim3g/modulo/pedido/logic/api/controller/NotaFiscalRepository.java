/*
 * Loads NotaFiscal entities through DAOFactory and flattens them into transfer objects for
 * callers. list runs any QueryObject and maps each note, listNotaFiscalProduto loads one note by
 * key and maps its product lines, and buscaUltimaNotaFiscal builds an AND query with
 * NotaFiscalQueryBuilder and picks the note with the latest emission date. A DAOException raised
 * by the DAO is wrapped in RepositoryException, with listNotaFiscalProduto getting this through
 * getByPK.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controller;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotaFiscalRepository {

     public NotaFiscal getByPK(long pk) throws RepositoryException {
          try {
               
               NotaFiscal notaFiscal = (NotaFiscal) DAOFactory.getDao(NotaFiscal.class).findByPk(pk);
               return notaFiscal;
          
          } catch (DAOException e) {
               throw new RepositoryException(e);
          }
     }

     public List<NotaFiscalTO> list(QueryObject query) throws RepositoryException
     {
    	 List<NotaFiscal> lista = new ArrayList<>();
    	 List<NotaFiscalTO> retorno = new ArrayList<>();
    	 try {

    		 // The cast is unchecked: the query's entity class must be NotaFiscal, otherwise the
    		 // loop below fails with ClassCastException when it reads the elements.
    		 lista = (List<NotaFiscal>) DAOFactory.getDao(query.getEntityClass()).execute(query);
			 
    		 for (NotaFiscal item : lista)
				{
					long idNotaFiscal = item.getIdNotaFiscal();
					String numeroNotaFiscal = item.getNumeroNotaFiscal();
					// Parceiro and local are dereferenced without checks, so each listed note must
					// have both; tipoNotaFiscal and centroCusto instead fall back to an empty
					// description.
					String cliente = item.getParceiro().getNomeParceiro();
					String local = item.getLocal().getDescricao();
					BigDecimal valorFaturado = item.getValorFaturado();
					Date dataEmissao = item.getDataEmissao();
					BigDecimal quantidade = item.getQuantidadeFaturada();
					// Counts product rows, not units; the unit total comes from
					// quantidadeFaturada.
					long totalProdudos = item.getNotaFiscalProdutoList().size();
					String serieNota = item.getSerie();
					String descricaoTipoNota ;
					if(item.getTipoNotaFiscal() != null) {
						descricaoTipoNota = item.getTipoNotaFiscal().getDescricao();
					}
					else {
						descricaoTipoNota = "";
					}
					String descricaoCentroCusto = item.getCentroCusto() != null ? item.getCentroCusto().getDescricao() : ""; 
					
					// quantidade is passed twice, the second time as longValue(), which drops the
					// fraction: 12.75 becomes 12. A null quantidadeFaturada throws
					// NullPointerException here.
					retorno.add(
							new NotaFiscalTO(idNotaFiscal,numeroNotaFiscal,cliente,item.getParceiro().getIdParceiro(),local
								,item.getLocal().getIdLocal(),valorFaturado,dataEmissao,quantidade,totalProdudos,quantidade.longValue(),serieNota,descricaoTipoNota,descricaoCentroCusto));
				}
		} catch (DAOException e) {
			// The stack trace is printed before wrapping, so the failure is logged even if the
			// caller discards the RepositoryException.
			e.printStackTrace();
			throw new RepositoryException(e);
		}

    	return retorno;
    }
     
    public List<NotaFiscalProdutoTO> listNotaFiscalProduto(long pk) throws RepositoryException
    {
    	NotaFiscal notaFiscal = getByPK(pk);
    	
    	List<NotaFiscalProduto> lista = notaFiscal.getNotaFiscalProdutoList();
    	
    	List<NotaFiscalProdutoTO> retorno = new ArrayList<>();
    	
    	for (NotaFiscalProduto item : lista)
		{
			long idNotaFiscalProduto = item.getIdNotaFiscalProduto();
			String numeroPedido = "";
			// A product line with no pedido gets an empty order number instead of failing; a
			// missing produto likewise yields an empty code and description.
			if(item.getPedido() != null) {
					numeroPedido = item.getPedido().getNumeroPedido();
			}else {
				numeroPedido = "";
			}
			Produto produto = item.getProduto();
			String codigo = produto == null ? "" : produto.getCodigo();
			String descricaoProduto = produto == null ? "" : produto.getDescricao();
			BigDecimal quantidade = item.getQuantidadeFaturada();
			BigDecimal precoUnit = item.getPrecoFaturado();
			// The line total is the faturated quantity times the faturated unit price, computed by
			// DecimalUtils.multiplicar rather than stored on the row.
			BigDecimal precoTotal = DecimalUtils.multiplicar(quantidade, precoUnit);
			NotaFiscalProdutoTO to = new NotaFiscalProdutoTO(idNotaFiscalProduto, numeroPedido, codigo, descricaoProduto, quantidade, precoUnit, precoTotal);
			retorno.add(to);
		}	
    	return retorno;
    }
     
    public  NotaFiscalTO buscaUltimaNotaFiscal(long idLocal) throws RepositoryException {
        NotaFiscalQueryBuilder builderPedido = new NotaFiscalQueryBuilder();
        NotaFiscalQueryBuilder query = NotaFiscalQueryBuilder.and();
        
        // Zero means no local filter, so the latest note across all locals is searched.
        if (idLocal != 0) {
             Identity<LocalAggregate> localEntity = new Identity<LocalAggregate>(Local.class, idLocal);
             query.local(localEntity);
        }        
        
        NotaFiscal ultima = null;  
        List<NotaFiscal> lista = new ArrayList<>();
                 
       try {
    	   // Every matching note is loaded and scanned in memory, since the query has no ordering
    	   // or limit.
    	   lista = (List<NotaFiscal>) DAOFactory.getDao(query.getQueryObject().getEntityClass()).execute(query.getQueryObject());
    	   // Mantém a nota com a data de emissão mais recente
    	   if (lista.size() > 0) {
    		   ultima = lista.get(0);
    		   for (NotaFiscal item : lista) {
    			   // Only a strictly later date replaces the current pick, so on ties the
    			   // earlier-listed note wins: emission days 5, 9, 9 select the first note dated
    			   // 9. A null dataEmissao throws NullPointerException.
    			   if (ultima.getDataEmissao().before(item.getDataEmissao())) {
    				   ultima = item;
    			   }
    		   }
    	   }
	} catch (DAOException e) {
		throw new RepositoryException(e);
	}
       
       // Returns null when no note matched; the shorter NotaFiscalTO constructor used here omits
       // serie, tipo and centro de custo descriptions that list() fills in.
       return ultima != null ? new NotaFiscalTO(ultima.getIdNotaFiscal(), ultima.getNumeroNotaFiscal(),
									ultima.getParceiro().getNomeParceiro(), ultima.getParceiro().getIdParceiro(),
									ultima.getLocal().getDescricao(), ultima.getLocal().getIdLocal(),
									ultima.getValorFaturado(), ultima.getDataEmissao(), ultima.getQuantidadeFaturada(),
									ultima.getNotaFiscalProdutoList().size()) : null;
    	  
    	  }
}
