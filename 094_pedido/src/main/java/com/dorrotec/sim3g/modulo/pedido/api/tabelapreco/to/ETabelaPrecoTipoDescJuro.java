package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.util.api.AppMessages;

public enum ETabelaPrecoTipoDescJuro {

	INATIVO ("","standard.pedido.tabelapreco.descricao.tipo.desc.juro.inativo"),
	
	JUROS_SIMPLES ("SIMAM","standard.pedido.tabelapreco.descricao.tipo.desc.juro.simples"),
	
	JUROS_COMPOSTOS ("COMAM","standard.pedido.tabelapreco.descricao.tipo.desc.juro.composto");
	

	private ETabelaPrecoTipoDescJuro(String sgl,String descricao){
		this.sgl = sgl;
        this.descricao = descricao;		
	}
	
	/** Recupera o tipo de juros de acordo com o código passado. 
	 * @param sgl
	 * @return
	 */
	public static ETabelaPrecoTipoDescJuro getTipoJuro(String sgl) {
		// Comparison ignores case, so "simam" also returns JUROS_SIMPLES. A null or unmatched code
		// returns null, so callers must check the result.
		for (ETabelaPrecoTipoDescJuro tipo : values()) {
			if (tipo.getSgl().equalsIgnoreCase(sgl)) {
				return tipo;
			}
		}
		
		return null;
	}
	
	private String sgl;
    
	public String getSgl() {
		return sgl;
	}

	/** Chave da mensagem com a descrição do tipo. */
	private String descricao;
	
	/**
	 * Looks the stored key up in AppMessages on every call; the key itself is never exposed.
	 */
	public String getDescricao() {
		return AppMessages.get(descricao);
	}
	
}
