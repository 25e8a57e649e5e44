/*
 * Validates a price table's own validity period. When the constructor flag is set, it also reruns
 * the product validation for every product stored under that table, using the incoming table's
 * dates. Both checks are registered as field validators in configure. The product check reports
 * through a single boolean, which the vigenciaProduto validator turns into an exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public class TabelaPrecoValidacaoLogica extends EntityValidatorTemplate {
    /**
     * Set per instance through the constructor; when false, the stored products are not loaded and
     * vigenciaProduto is given false.
     */
    boolean validaVigenciaProdutos = false;
	public TabelaPrecoValidacaoLogica(Boolean validaVigenciaProdutos) {
        this.validaVigenciaProdutos = validaVigenciaProdutos;
    }

    protected void configure(Object obj) {
        
        get("dataFimVigencia").add(new FieldValidator() {
            public void isValid(Object objField) throws FieldValidationException {
                TabelaPreco tabelaPreco = (TabelaPreco) objField;
                Date dataInicioVigencia = tabelaPreco.getDataInicioVigencia();
                Date dataFimVigencia = tabelaPreco.getDataFimVigencia();

                // Same rule as in the product validator: if either date is present, both must be
                // present and the start may not be after the end.
                if (((dataFimVigencia != null) ^ (dataInicioVigencia != null)) || (dataInicioVigencia != null && dataFimVigencia != null)) {
                    if (dataInicioVigencia == null || dataFimVigencia == null || dataInicioVigencia.compareTo(dataFimVigencia) > 0) {
                        throw new FieldValidationException("datafim.maior.datainicio", dataFimVigencia);
                    }
                }
            }
        }).value(obj);
        
        
        get("vigenciaProduto").add(new FieldValidator() {
            public void isValid(Object objField) throws FieldValidationException {
                boolean field = (Boolean) objField;
                if (field) {
                    throw new FieldValidationException("Ocorreu um erro", objField);
                }
            }
        });
        
        boolean valid = false;
        if (validaVigenciaProdutos) {
        
	        TabelaPreco objTP = (TabelaPreco) obj;
	        TabelaPreco tabelaPreco = null;
	        try {
	            @SuppressWarnings("unchecked")
				ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
	            // The stored table is looked up by the incoming object's key; when the lookup
	            // returns null, the loop is skipped.
	            tabelaPreco = (TabelaPreco) dao.findByPk(objTP.getPK());
	            if (tabelaPreco != null) {
	                List<TabelaPrecoProduto> list2 = tabelaPreco.getTabelaPrecoProdutoList();
	                for (TabelaPrecoProduto tabelaPrecoProduto : list2) {
	                	// The product validator reads an entity's table directly, so pointing each
	                	// product at the incoming table makes it compare against the edited dates
	                	// rather than the stored ones.
	                	tabelaPrecoProduto.setTabelaPreco(objTP);
	                    new TabelaPrecoProdutoValidacaoLogica().isValid(tabelaPrecoProduto);
	                }
	            }
	        } catch (DAOException e) {
	            e.printStackTrace();
	        } catch (ValidationException e) {
				e.printStackTrace();
				// The first failing product ends the loop. valid being true here means a failure,
				// and it makes vigenciaProduto throw.
				valid=true;
			}
        }
        get("vigenciaProduto").value(valid);
    }
}
