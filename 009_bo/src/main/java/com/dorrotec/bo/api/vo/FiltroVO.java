package com.dorrotec.bo.api.vo;

import com.dorrotec.entity.api.IDescricao;

/**
 * FiltroVO
 * Value Object que representa um filtro de pesquisa.
 */ 

public class FiltroVO implements IDescricao {
  
  //Identificador 
    private int idn;
  
  //Descrição deste filtro
    private String descricao;
  
   //Chave que indica o tipo de pesquisa deste filtro
    private String pesquisaPor;
  
  /**
   * Instancia um novo FiltroVO
   */
    public FiltroVO(int idn, String descricao) {
        // pesquisaPor stays null for filters built this way.
        this(idn, descricao, null);
    }
  
  /**
   * Instancia um novo FiltroVO
   */
    public FiltroVO(int idn, String descricao, String pesquisaPor) {
        super();
        this.idn        = idn;
        this.descricao  = descricao;
        this.pesquisaPor = pesquisaPor;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getIdn() {
        return idn;
    }
  
	/**
	 * Null when the two-argument constructor was used.
	 */
	public String getPesquisaPor() {
	  return pesquisaPor;
	}
}
