/*
 * Validates ProdutoConcorrenteProd by requiring its id and its two references, produto and
 * produtoConcorrente, and by running IdnValidator on the idnAtivo flag.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoConcorrenteProdValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoConcorrenteProd bean = (ProdutoConcorrenteProd) object;
		this.get("idProdutoConcorrenteProd").add(new NotNullValidator()).value(new Long(bean.getIdProdutoConcorrenteProd()));
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
		this.get("produtoConcorrente").add(new NotNullValidator()).value(bean.getProdutoConcorrente());
		// Unlike the not-null entries, idnAtivo is boxed into a Byte and checked by IdnValidator,
		// whose own rule decides which values are allowed.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(bean.getIdnAtivo()));
	}
}
