package com.dorrotec.android.view.widget;

import java.util.List;

/**
 * A classe representa o modelo de informações de um item de lista expansível.
 * <ul>
 *  <li><code>id</code> {@link Integer} : id do item na lista</li>
 *  <li><code>descricao</code> {@link String} : descrição do item</li>
 *  <li><code>chave</code> {@link String} : chave de busca do item</li>
 *  <li><code>icone</code> int : id do recurso drawable utilizado na view.</li>
 *  <li><code>subItens</code> {@link WsItemExpandledList} : lista de subitens deste item.</li>
 * </ul>
 *
 */
public class WsItemExpandledList {
	
	private Integer idItem;			// id do item na lista
	private String descricao;		// descrição do item
	private String chave;			// chave de busca do item
	private int icone;				// id do recurso drawable utilizado na view.
	private List<WsItemExpandledList> subItens;		// lista de subitens.
	
	public Integer getId() {
		return idItem;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Returns 0 when no icon was set.
	 */
	public int getIcone() {
		return icone;
	}
	public String getChave() {
		return chave;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	/**
	 * Returns null until setSubItens is called. Check isSubItens before iterating.
	 */
	public List<WsItemExpandledList> getSubItens() {
		return subItens;
	}
	
	/**
	 * Usado para identificar o item da lista, configurando o id deste item.
	 * @see Integer
	 */
	public void setId(Integer idItem) {
		this.idItem = idItem;
	}
	
	/**
	 * Especifica a descrição para exibição do item.
	 * @see String
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * Seta o id do recurso de imagem para exibição do item.
	 */
	public void setIcone(int icone) {
		this.icone = icone;
	}
	
	/**
	 * Configura ou atualiza a lista de subitens para exibição na lista.
	 */
	public void setSubItens(List<WsItemExpandledList> subItens) {
		this.subItens = subItens;
	}
	
	/**
	 * Verifica se o item possui subitens.
	 */
	public boolean isSubItens() {
		return (getSubItens() != null && getSubItens().size() > 0);
	}
	
}
