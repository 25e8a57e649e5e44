/*
 * Validates a production estimate on top of the inherited rules. The area, productivity and
 * production must be set and non-zero. The production type must be set and must not have the sigla
 * "PE"; when a vigência is found for the culture and safra of the area's project, it must also be
 * current. The date rule receives the whole entity: it rejects future dates and, for new or
 * re-dated "PV" estimates, dates earlier than another estimate of the same area. The private
 * helpers load the stored record, the area's estimates and the vigência, and each logs any failure
 * and returns a fallback.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnProjetoAgrAreaProducaoData;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao.BuscaProjetoAgrAreaProducaoListPorAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao.BuscaTipoProdAgrVigenciaListPorTipoECulturaESafraBO;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgrAreaProducaoValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.LoggerFactory;

public class ProjetoAgrAreaProducaoValidacaoLogica extends ProjetoAgrAreaProducaoValidacao
{   
    @SuppressWarnings("unchecked")
    protected void configure(Object obj)
    {
        super.configure(obj);
        final ProjetoAgrAreaProducao pap = (ProjetoAgrAreaProducao)obj;
        get("projetoAgricolaArea")
        .add(new NotNullValidator())
        .value(pap.getProjetoAgricolaArea());
        
        get("produtividade")
        .add(new NotNullValidator())
        .add(new NotZeroValidator())
        .value(pap.getProdutividade());
        
        get("producao")
        .add(new NotNullValidator())
        .add(new NotZeroValidator())
        .value(pap.getProducao());
        
        NotNullValidator tpafv1 = new NotNullValidator();
        // Rejects a type whose sigla is "PE". A null value is skipped here and left to tpafv1 on
        // the same field.
        FieldValidator tpafv2  = new FieldValidator(){
        	public void isValid(Object value) throws FieldValidationException {
				if (value != null)
				{
					TipoProducaoAgricola tpa = (TipoProducaoAgricola)value;
					if (tpa.getSglTipoProducaoAgricola().equals("PE"))
						throw new FieldValidationException("projetoagricola.validation.estimativa.tipoproducao", tpa);
				}
			}
        };
        FieldValidator tpafv3  = new FieldValidator(){
        	public void isValid(Object value) throws FieldValidationException {
				if (value != null && pap.getProjetoAgricolaArea() != null)
				{
					TipoProducaoAgricola tpa = (TipoProducaoAgricola)value;
					
					// Without an area it is skipped here; culture and safra are read from the area's
					// project when the validator runs.
					Cultura cultura = pap.getProjetoAgricolaArea().getProjetoAgricola().getCultura();
					Safra safra = pap.getProjetoAgricolaArea().getProjetoAgricola().getSafra();
					TipoProdAgrVigencia vigencia = buscaVigenciaDeTipoProducaoAgricola(tpa,cultura,safra);
					
					// Fails only when a vigência is found and DateUtil.isVigente reports it as not
					// current. A null from the lookup, including one caused by a logged exception,
					// lets the type pass.
					if ( vigencia != null && !DateUtil.isVigente(vigencia.getDataInicioVigencia(), vigencia.getDataFimVigencia()) )
						throw new FieldValidationException("projetoagricola.validation.estimativa.tipoproducao.vigencia", tpa);
				}
			}
        };
        get("tipoProducaoAgricola")
        .add(tpafv1)
        .add(tpafv2)
		.value(pap.getTipoProducaoAgricola())
		.add(tpafv3)
        .value(pap.getTipoProducaoAgricola());
        
        
        get("data")
        .add(new NotNullValidator())
        .add(new FieldValidator(){
            // The value is the whole ProjetoAgrAreaProducao given by value(pap), not its date, so
            // this rule can read the type, the area and the PK.
            public void isValid(Object value) throws FieldValidationException 
            {
            	if (value != null)
            	{
                    ProjetoAgrAreaProducao estimativa = (ProjetoAgrAreaProducao)value;
                    
                    // Only "PV" estimates are compared with the area's other estimates. Other
                    // types get only the future-date check below.
                    if ( estimativa.getTipoProducaoAgricola() != null && estimativa.getTipoProducaoAgricola().getSglTipoProducaoAgricola().equals("PV"))
                    {
                    	ProjetoAgricolaArea paa = estimativa.getProjetoAgricolaArea();
                        // The comparison runs for a new estimate (PK 0), or when
                        // verificaDataAlterada reports a date that differs from the stored one. An
                        // edit that keeps the same date skips the lookup.
                        if ( estimativa.getPK()==0 || verificaDataAlterada(estimativa) )
                        {
                            List itens = buscaEstimativas(paa);
                            long pkAtual = estimativa.getPK();

                            // remove a propria estimativa da lista antes de comparar as datas
                            if (itens != null)
                            {
                                // The list returned by the BO is changed in place. The loop breaks
                                // after the first entry with the same PK.
                                for (Iterator it = itens.iterator(); it.hasNext();) 
                                {
                                    ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) it.next();
                                    if (pkAtual==tmp.getPK())
                                    {
                                        it.remove();
                                        break;
                                    }
                                }
                            }
                            
                            // A null list (failed lookup) or an area with no other estimates sets
                            // no lower bound.
                            if (itens!=null && itens.size()>0){
                                // After sorting with ComparaDatas on each estimate's date, the
                                // first entry's date becomes the minimum. For example, if that
                                // entry is dated 10 March, 5 March fails and 12 March passes.
                                Collections.sort(itens, new ComparaDatas(new ReturnProjetoAgrAreaProducaoData(),true));
                                ProjetoAgrAreaProducao recente = (ProjetoAgrAreaProducao)itens.get(0);
                                new RangeDateValidator().min(recente.getData()).isValid( estimativa.getData() );
                            }
                            
                        }
                        
                    }
                    // Applies to every non-null entity of any type: the date may not be later than
                    // the moment of validation.
                    new RangeDateValidator().max(new Date()).isValid( estimativa.getData() );
            	}
            }
        })
        .value(pap);
    }

	/**
	 * Returns true for a new estimate and whenever reading the stored record throws, because the
	 * exception is logged and ret stays true. Returns false only when the stored and submitted
	 * dates compare equal.
	 */
	private boolean verificaDataAlterada(ProjetoAgrAreaProducao estimativa) 
	{
	    boolean ret = true;
	    try {
	        if ( estimativa.getPK()!=0 )
	        {
	            IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
	            ProjetoAgrAreaProducao original = (ProjetoAgrAreaProducao) dao.findByPk(estimativa.getPK());
	            if (original.getData().compareTo(estimativa.getData())==0)
	                ret = false;
	        }
        } catch (Exception e) {
            LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
        }
	    return ret;
	}

	/**
	 * Runs the area-listing BO through a Context, passing the area under "PROJETOAGRICOLAAREA" and
	 * reading the list from "PROJETOAGRAREAPRODUCAOLIST". Any exception is logged and yields null.
	 */
	private List buscaEstimativas(ProjetoAgricolaArea area) 
	{
	    List ret;
	    try {
			Context ctx = new Context();
			ctx.set("PROJETOAGRICOLAAREA", area);
			
	        new BuscaProjetoAgrAreaProducaoListPorAreaBO().execute(ctx);
	        ret = (List) ctx.get("PROJETOAGRAREAPRODUCAOLIST");
        } catch (Exception ex) {
        	LoggerFactory.getLogger(getClass()).error(ex.getMessage(), ex);
        	ret =null;
        }
        return ret;
	}

	/**
	 * Delegates to the BO's static busca. Any exception is logged and yields null, which the
	 * vigência rule treats as passing.
	 */
	private TipoProdAgrVigencia buscaVigenciaDeTipoProducaoAgricola(TipoProducaoAgricola tpa,Cultura cultura, Safra safra) 
	{
		TipoProdAgrVigencia ret;
	    try {
	    	ret = BuscaTipoProdAgrVigenciaListPorTipoECulturaESafraBO.busca(tpa, cultura, safra);
        } catch (Exception ex) {
        	LoggerFactory.getLogger(getClass()).error(ex.getMessage(), ex);
        	ret =null;
        }
        return ret;
	}
}
