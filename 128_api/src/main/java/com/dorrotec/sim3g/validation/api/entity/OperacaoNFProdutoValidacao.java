package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoNFProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoNFProduto. The id and operacao must be non-null. codigo is limited to 20 and
 * descricao to 80 in length.
 */
public class OperacaoNFProdutoValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoNFProdutoValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoNFProduto entity = (OperacaoNFProduto) object;
		
		get("idOperacaoNFProduto").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoNFProduto()));
		
		get("codigo").add(new LengthValidator().max(20)
		).value(entity.getCodigo());
		
		get("descricao").add(new LengthValidator().max(80)
		).value(entity.getDescricao());
		
		get("operacao").add(new NotNullValidator()
		).value(entity.getOperacao());
		
	}
}
