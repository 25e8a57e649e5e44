/*
 * Builds and splits string keys. A single product becomes its identity text or its primary key,
 * several identities are joined with underscores, and splitChave and getChave cut such a key back
 * into parts.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.StringUtil;

public class GetChaveItemPorProduto {

	public static String toChave(Identity<ProdutoAggregate> produtoIdentity) {
		return produtoIdentity != null ? produtoIdentity.toString() : null;
	}

	public static String toChave(Produto produto) {
		return produto != null ? String.valueOf(produto.getPK()) : null;
	}

	public static String toChave(Identity ... identities) {
		// Joins the identities in argument order with "_" only between items. Two identities
		// printing as 12 and 7 give "12_7", and no arguments give an empty string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < identities.length; i++) {
			Identity identity = identities[i];
			sb.append(identity.toString());
			if (i < identities.length - 1) {
				sb.append("_");
			}
		}
		return sb.toString();
	}


	public static String[] splitChave(String chaveComposta) {
		return StringUtil.split(chaveComposta, "_");
	}

	
	public static String getChave(String chaveComposta, int index){
		String[] chaves = splitChave(chaveComposta);
		return chaves[index];
	}
	

}
