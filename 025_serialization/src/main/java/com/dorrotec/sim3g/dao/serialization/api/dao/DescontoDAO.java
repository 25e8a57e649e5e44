/*
 * Queries Desconto entities through the manager's Search API. Every query keeps only rows whose
 * validity window contains the current moment, meaning dataInicioVigencia <= now <=
 * dataFimVigencia. buscaDesconto and buscaDescontosVigentesVinculadosOuNao let some dimensions
 * match either the given id or an unset field. buscaPor instead demands an exact profile, in which
 * a zero id means the field must be null. getIdProduto and getIdGrupoProduto read ids either from
 * a lazy instance or from the loaded associations. Each PersistenceException is rethrown as a
 * DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IDescontoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DescontoLazy;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.validation.api.entity.DescontoValidacao;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class DescontoDAO extends PocketDAO implements IDescontoDAO {

	public Class getAcessedClass() {
		return Desconto.class;
	}


	public EntityValidator getValidador() {
		return new DescontoValidacao();
	}

    /**
     * @see IDescontoDAO#getIdProduto
     */
    public Long getIdProduto(Desconto desconto) {
        Long idProduto = null;
        // instanceof is false for null, so a null desconto falls to the else branch, whose null
        // check leaves the result null. A DescontoLazy gives its stored id without calling
        // getProduto.
        if (desconto instanceof DescontoLazy) {
            idProduto = ((DescontoLazy)desconto).getIdProduto();
        } else if (desconto != null && desconto.getProduto() != null) {
            idProduto = desconto.getProduto().getIdProduto();
        }
        return idProduto;
    }

    /**
     * @see IDescontoDAO#getIdGrupoProduto(Desconto)
     */
    public Long getIdGrupoProduto(Desconto desconto) {
        Long idGrupoProduto = null;
        if (desconto instanceof DescontoLazy) {
            // Same two-path rule as getIdProduto. A lazy instance answers from its own field, a
            // loaded one goes through getGrupoProduto, and null input or a missing group yields
            // null.
            idGrupoProduto = ((DescontoLazy)desconto).getIdGrupoProduto();
        } else if (desconto != null && desconto.getGrupoProduto() != null) {
            idGrupoProduto = desconto.getGrupoProduto().getIdGrupoProduto();
        }
        return idGrupoProduto;
    }

    public List buscaDesconto(Long idProduto, Long idSegmento, Long idLocal) throws DAOException {



        try {
			Search search = this.manager.createSearch();

			// The product test accepts either the given product or a Desconto with no product. A
			// discount with an empty produto therefore matches every product searched here.
			search.add(CriterionUtil.or(CriterionUtil.eq("produto",idProduto), CriterionUtil.isNull("produto"))) ;
			// Both bounds are inclusive. The row must end on or after now and start on or before
			// now, each bound taking its own DateUtil.newDate() value.
			search.add(CriterionUtil.ge("dataFimVigencia",DateUtil.newDate())) ;
			search.add(CriterionUtil.le("dataInicioVigencia",DateUtil.newDate())) ;
			// Unlike produto, segmento and local have no null fallback, so a Desconto must name
			// exactly these two ids.
			search.add(CriterionUtil.eq("segmento",idSegmento)) ;
			search.add(CriterionUtil.eq("local",idLocal)) ;




			return (List) search.list();


        }
        catch (PersistenceException pe) {
           throw new DAOException(pe);
        }

    }


	public Desconto buscaPor(long idParceiro, long idGrupoParceiro,
			long idLocal, long idTipologia, long idTabelaPreco, long idProduto,
			long idUF, long idMarca, long idCondicaoPagto, long idTipoPedido,
			long idLinha, String sglTipoDesconto) throws DAOException {


        try {
			Search search = this.manager.createSearch();

			 // Each of the eleven id dimensions follows the same rule: a nonzero id requires
			 // equality and 0 requires the field to be null. For example, idParceiro=0 with
			 // idGrupoParceiro=7 selects only rows that have no parceiro and grupoParceiro 7.
			 if(idParceiro != 0){
                 search.add(CriterionUtil.eq("parceiro",idParceiro)) ;
             }else{
                 search.add(CriterionUtil.isNull("parceiro")) ;
             }

			 if(idGrupoParceiro != 0){
                 search.add(CriterionUtil.eq("grupoParceiro",idGrupoParceiro)) ;
             }else{
                 search.add(CriterionUtil.isNull("grupoParceiro")) ;
             }

			 if(idLocal != 0){
                 search.add(CriterionUtil.eq("local",idLocal)) ;
             }else{
                 search.add(CriterionUtil.isNull("local")) ;
             }

			 if(idTipologia != 0){
                 search.add(CriterionUtil.eq("tipologia",idTipologia)) ;
             }else{
                 search.add(CriterionUtil.isNull("tipologia")) ;
             }

			 if(idTabelaPreco != 0){
                 search.add(CriterionUtil.eq("tabelaPreco",idTabelaPreco)) ;
             }else{
                 search.add(CriterionUtil.isNull("tabelaPreco")) ;
             }

			 if(idProduto != 0){
                 search.add(CriterionUtil.eq("produto",idProduto)) ;
             }else{
                 search.add(CriterionUtil.isNull("produto")) ;
             }

			 if(idUF != 0){
                 search.add(CriterionUtil.eq("unidadeFederativa",idUF)) ;
             }else{
                 search.add(CriterionUtil.isNull("unidadeFederativa")) ;
             }

             if(idMarca != 0){
                 search.add(CriterionUtil.eq("marca",idMarca)) ;
             }else{
                 search.add(CriterionUtil.isNull("marca")) ;
             }

             if(idCondicaoPagto != 0){
                 search.add(CriterionUtil.eq("condicaoPagamento",idCondicaoPagto)) ;
             }else{
                 search.add(CriterionUtil.isNull("condicaoPagamento")) ;
             }

             if(idTipoPedido != 0){
                 search.add(CriterionUtil.eq("tipoPedido",idTipoPedido)) ;
             }else{
                 search.add(CriterionUtil.isNull("tipoPedido")) ;
             }

             if(idLinha != 0){
                 search.add(CriterionUtil.eq("linha",idLinha)) ;
             }else{
                 search.add(CriterionUtil.isNull("linha")) ;
             }

			 // The type filter is optional. When StringUtil.isNotEmpty rejects sglTipoDesconto, no
			 // criterion is added and any sglTipoDesconto value matches.
			 if(StringUtil.isNotEmpty(sglTipoDesconto)){
				 search.add(CriterionUtil.eq("sglTipoDesconto", sglTipoDesconto));
			 }

             search.add(CriterionUtil.ge("dataFimVigencia",DateUtil.newDate())) ;
			 search.add(CriterionUtil.le("dataInicioVigencia",DateUtil.newDate())) ;

        // The result comes from unique(), so the full set of criteria is expected to pick out one
        // Desconto. It is cast directly to that type.
        return (Desconto)search.unique();

        }

        catch (PersistenceException pe) {

           throw new DAOException(pe);

        }


	}
	
	public List buscaDescontosVigentes(Class clazz) throws DAOException {
		try {
			Search search = this.manager.createSearch();
			// This is the same inclusive validity window as the other queries, with no further
			// filter. Every Desconto valid at this moment is returned.
			search.add(CriterionUtil.ge("dataFimVigencia",DateUtil.newDate())) ;
			search.add(CriterionUtil.le("dataInicioVigencia",DateUtil.newDate())) ;
			return search.list();
		} catch(PersistenceException pe) {
			throw new DAOException(pe);
		}
	}

	public List buscaDescontosVigentesVinculadosOuNao(Long idParceiro,
			Long idGrupoParceiro, Long idTipologia, Long idUF, Long idTipoPedido, Class clazz) throws DAOException {
		
		try {
			Search search = this.manager.createSearch();
			
			// Each dimension accepts the given id or an unset field, so generic discounts are
			// included. For example, idUF=3 keeps rows with unidadeFederativa 3 or none, but drops
			// rows with unidadeFederativa 5.
			search.add(CriterionUtil.or(CriterionUtil.eq("parceiro",idParceiro), CriterionUtil.isNull("parceiro")));
			
			search.add(CriterionUtil.or(CriterionUtil.eq("grupoParceiro",idGrupoParceiro), CriterionUtil.isNull("grupoParceiro")));
			
			search.add(CriterionUtil.or(CriterionUtil.eq("tipologia",idTipologia), CriterionUtil.isNull("tipologia")));
			
			search.add(CriterionUtil.or(CriterionUtil.eq("unidadeFederativa",idUF), CriterionUtil.isNull("unidadeFederativa")));
			
			search.add(CriterionUtil.or(CriterionUtil.eq("tipoPedido",idTipoPedido), CriterionUtil.isNull("tipoPedido")));
			
			search.add(CriterionUtil.ge("dataFimVigencia",DateUtil.newDate())) ;
			search.add(CriterionUtil.le("dataInicioVigencia",DateUtil.newDate())) ;
			
			return search.list();
		} catch(PersistenceException pe) {
			throw new DAOException(pe);
		}
	}

}
