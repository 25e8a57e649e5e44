/*
 * Checks a price-table product, given either as a transfer object or as the entity, against its
 * own price and quantity limits and against the validity period of its price table. configure
 * first registers one validator per field. It then reads the values, computes boolean flags and
 * date markers, and finally assigns them as the values those validators judge. The price
 * validators do no arithmetic themselves: each throws its message key when the flag computed below
 * is true.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TabelaPrecoProdutoValidacaoLogica extends EntityValidatorTemplate {

    /**
     * Markers used as the dataFimVigencia value: MENOR when the product's own period is incomplete
     * or reversed, DIVERGENCIA when it falls outside the price table's period.
     */
    private enum DATE {
        MENOR, DIVERGENCIA;
    }

    protected void configure(Object obj) {

        get("precoMinimo").add(new FieldValidator() {

            public void isValid(Object objField) throws FieldValidationException {
                // The value is the flag assigned at the end of configure, and true means the check
                // computed below failed.
                boolean field = (Boolean) objField;
                if (field) {
                    throw new FieldValidationException("cadastro.modulo.venda.tabelapreco.precominimo", objField);
                }
            }
        });

        get("precoMaximo").add(new FieldValidator() {

            public void isValid(Object objField) throws FieldValidationException {
                boolean field = (Boolean) objField;
                if (field) {
                    throw new FieldValidationException("cadastro.modulo.venda.tabelapreco.precomaximo", objField);
                }
            }
        });

        get("precoFlex").add(new FieldValidator() {
            public void isValid(Object objField) throws FieldValidationException {
                boolean field = (Boolean) objField;
                if (field) {
                    throw new FieldValidationException("cadastro.modulo.venda.tabelapreco.precoflex", objField);
                }
            }
        });

        get("preco").add(new FieldValidator() {

            public void isValid(Object objField) throws FieldValidationException {
                boolean field = (Boolean) objField;
                if (field) {
                    throw new FieldValidationException("cadastro.modulo.venda.tabelapreco.preco", objField);
                }

            }
        });
        
        get("quantidadeMaxima").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				// Unlike the other flag validators, this one tolerates a null value before
				// unboxing it.
				if (value != null && (Boolean) value) {
	                throw new FieldValidationException("cadastro.modulo.venda.tabelapreco.quantidademaxima", value);
				}
			}
        });

        get("dataFimVigencia").add(new FieldValidator() {
            public void isValid(Object objField) throws FieldValidationException {

                // The value starts as the validated object itself, which equals neither marker, so
                // this passes unless a date check below sets a marker.
                if (objField.equals(DATE.MENOR)) {
                    throw new FieldValidationException("cadastro.modulo.venda.tabelapreco.datafim", objField);
                } else if (objField.equals(DATE.DIVERGENCIA)) {
                    throw new FieldValidationException("cadastro.modulo.venda.tabelapreco.vigencia", objField);
                }
            }
        }).value(obj);

        // Each flag starts false and is set true only by a failed check; the flags are handed to
        // the validators of the same names at the end.
        boolean isPreco = false, precoMinimo = false, precoMaximo = false, precoFlex = false, quantidade = false;
        BigDecimal preco, pFlex, precoMin, precoMax;
        Date dataInicioVigencia, dataFimVigencia;
        TabelaPreco tabelaPreco = null;
        BigDecimal quantidadeMaxima, quantidadeMinima;
        boolean isPrecoFixo;
        
        try {
            // A cast failure here means obj is the entity, and the catch block reads the same
            // fields from it instead.
            TabelaPrecoProdutoTO to = (TabelaPrecoProdutoTO) obj;
            // Missing prices count as zero, so with no maximum given, a price of 5 compares as
            // above a maximum of 0.
            preco = to.getPreco() != null ? to.getPreco() : BigDecimal.ZERO;
            pFlex = to.getPrecoFlex() != null ? to.getPrecoFlex() : BigDecimal.ZERO;
            precoMin = to.getPrecoMinimo() != null ? to.getPrecoMinimo() : BigDecimal.ZERO;
            precoMax = to.getPrecoMaximo() != null ? to.getPrecoMaximo() : BigDecimal.ZERO;
            // An indicator of 1 marks a fixed price; any other value takes the range checks below.
            isPrecoFixo = to.getIdnPrecoFixo() == 1 ? true : false;
            dataInicioVigencia = to.getDataInicioVigencia();
            dataFimVigencia = to.getDataFimVigencia();
            quantidadeMaxima = to.getQuantidadeMaxima();
            quantidadeMinima = to.getQuantidadeMinima();
            
            try {
                @SuppressWarnings("unchecked")
				ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
                // The table is loaded by the id held in the transfer object; a DAO failure is only
                // printed and leaves tabelaPreco null.
                tabelaPreco = (TabelaPreco) dao.findByPk(to.getTabelaPreco().getIdLong());
            } catch (DAOException e) {
                e.printStackTrace();
            }
        } catch (ClassCastException e) {
            // Not a TO: read the values from the entity itself
            TabelaPrecoProduto entity = (TabelaPrecoProduto) obj;
            tabelaPreco = entity.getTabelaPreco();
            preco = entity.getPreco() != null ? entity.getPreco() : BigDecimal.ZERO;
            pFlex = entity.getPrecoFlex() != null ? entity.getPrecoFlex() : BigDecimal.ZERO;
            precoMin = entity.getPrecoMinimo() != null ? entity.getPrecoMinimo() : BigDecimal.ZERO;
            precoMax = entity.getPrecoMaximo() != null ? entity.getPrecoMaximo() : BigDecimal.ZERO;
            isPrecoFixo = entity.getIdnPrecoFixo() == 1 ? true : false;
            dataInicioVigencia = entity.getDataInicioVigencia();
            dataFimVigencia = entity.getDataFimVigencia();
            quantidadeMaxima = entity.getQuantidadeMaxima();
            quantidadeMinima = entity.getQuantidadeMinima();
        } 
        
        if (pFlex != null) {
            get("precoMaximo").add(new NotNullValidator());
        }

        // For a non-fixed price, both the price and the flex price must lie within minimum and
        // maximum. Price 12 with minimum 10 and maximum 11 sets precoMaximo, flex 9 sets
        // precoFlex, and a negative price sets isPreco. A fixed price only requires that the
        // minimum is not above the maximum.
        if (!isPrecoFixo) {
            if (preco.compareTo(precoMin) < 0) {
                precoMinimo = true;
            }

            if (preco.compareTo(precoMax) > 0) {
                precoMaximo = true;
            }

            if (pFlex.compareTo(precoMin) < 0) {
                precoFlex = true;
            }

            if (pFlex.compareTo(precoMax) > 0) {
                precoFlex = true;
            }

            if (preco.compareTo(BigDecimal.ZERO) < 0) {
                isPreco = true;
            }
        } else {
            if (precoMin.compareTo(precoMax) > 0) {
                precoMinimo = true;
            }
        }

        // The condition holds whenever at least one date is present. Then both dates must be
        // present and the start may not be after the end, otherwise MENOR is set; start 10/03 with
        // end 05/03 is one such case.
        if (((dataFimVigencia != null) ^ (dataInicioVigencia != null)) || (dataInicioVigencia != null && dataFimVigencia != null)) {
            if (dataInicioVigencia == null || dataFimVigencia == null || dataInicioVigencia.compareTo(dataFimVigencia) > 0) {
                get("dataFimVigencia").value(DATE.MENOR);
            }
        }
        
        // Checked only when both quantities are given; minimum 20 with maximum 10 sets the
        // quantidadeMaxima flag.
        if (quantidadeMinima != null && quantidadeMaxima != null) {
        	if (quantidadeMinima.compareTo(quantidadeMaxima) > 0) {
        		quantidade = true;
        	}
        }

        Date inicioVTabelaPreco = tabelaPreco.getDataInicioVigencia();
        Date fimVTabelaPreco = tabelaPreco.getDataFimVigencia();

        // Formatting and re-parsing with dd/MM/yyyy drops the time of day, so the comparisons below
        // are by calendar day.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Applies only when the product has a date and the table has both dates. The product
        // period must then lie within the table's period, compared by day. A table running 01/01
        // to 31/01 with a product starting 15/12 gives DIVERGENCIA, as does a product with only
        // one date.
        if ((((dataFimVigencia != null) ^ (dataInicioVigencia != null)) || (dataInicioVigencia != null && dataFimVigencia != null))
                && (inicioVTabelaPreco != null && fimVTabelaPreco != null)) {

            try {
                Date inicio = dataInicioVigencia != null ? format.parse(format.format(dataInicioVigencia)) : null;
                Date fim = dataFimVigencia != null ? format.parse(format.format(dataFimVigencia)) : null;
                Date inicioTP = format.parse(format.format(inicioVTabelaPreco));
                Date fimTP = format.parse(format.format(fimVTabelaPreco));

                if (dataInicioVigencia == null || dataFimVigencia == null || inicio.compareTo(inicioTP) < 0 || fim.compareTo(fimTP) > 0) {
                    get("dataFimVigencia").value(DATE.DIVERGENCIA);
                }
            } catch (ParseException e) {
                // A parse failure is only printed, so no marker is set for it.
                e.printStackTrace();
            }
        }

        get("precoMinimo").value(precoMinimo);
        get("precoMaximo").value(precoMaximo);
        get("precoFlex").value(precoFlex);
        get("preco").value(isPreco);
        get("quantidadeMaxima").value(quantidade);
    }
}
