/*
 * Adds two field rules to the Conjunto validation: the set must list at least one product, and its
 * end of validity must not come before its start. configure runs the parent setup first, then
 * attaches each rule to its field and binds the value to check. setProdutos must be called before
 * the rules are checked.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.validation.api.entity.ConjuntoValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;
import java.util.List;

public class ConjuntoValidacaoLogica extends ConjuntoValidacao {

	private List<Long> produtos;
	private List<Long> ordem;

	@Override
	protected void configure(Object obj) {
		super.configure(obj);

		final Conjunto conjunto = (Conjunto) obj;
		
		get("produtos").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				List<Long> list = (List<Long>) value;
				// Checks the produtos field rather than the bound value; a null list and an empty
				// list both fail.
				if ((produtos != null && produtos.size() <1)||(produtos== null)) {
					throw new FieldValidationException(
							AppMessages.get("standard.catalogo.conjunto.produto.obrigatorio"), null);
				}
			}
		}).value(produtos);
		
		get("fimVigencia").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				// The start date is read from the entity when the rule runs, not when configure
				// binds it.
				Date inicioVigencia = conjunto.getInicioVigencia();
				Date fimVigencia = (Date) value;
				
				// The rule rejects only when DateUtil returns 1; a missing date on either side
				// passes. The message embeds the formatted start date.
				if(inicioVigencia != null && fimVigencia != null && DateUtil.compareTo(inicioVigencia, fimVigencia) == 1 ) {
					throw new FieldValidationException(AppMessages.get("standard.catalogo.conjunto.validacao.data",DateUtil.dateToString(inicioVigencia)), DateUtil.dateToString(fimVigencia));
				}
			}
		}).value(conjunto.getFimVigencia());
		
	}
	
	/**
	 * @return the produtos
	 */
	public List<Long> getProdutos() {
		return produtos;
	}

	/**
	 * @param produtos
	 *            the produtos to set
	 */
	public void setProdutos(List<Long> produtos) {
		this.produtos = produtos; 
	}
	
	/**
	 * @return the ordem
	 */
	public List<Long> getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem
	 *            the ordem to set
	 */
	public void setOrdem(List<Long> ordem) {
		this.ordem = ordem;
	}

}
