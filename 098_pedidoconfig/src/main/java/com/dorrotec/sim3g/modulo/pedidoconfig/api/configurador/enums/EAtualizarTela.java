/*
 * Fixed set of identifiers: mostly entity-ID fields, plus MOEDA and ten numbered CABECALHO_CAMPO
 * slots. in checks whether a constant appears among the values it is given, and get maps a text
 * name back to a constant.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

public enum EAtualizarTela {
	
	IDUSUARIOPROFISSIONAL,
	PARCEIRO_IDPARCEIRO,
	PARCEIRO_IDGRUPOPARCEIRO,
	LOCAL_IDLOCAL,
	LOCALCOBRANCA_IDLOCAL,
	CONTROLEFLEX_IDCONTROLEFLEX,
	LOCALFILIAL_IDLOCAL,
	SEGMENTO_IDSEGMENTO,
	TIPOPEDIDO_IDTIPOPEDIDO,
	TIPOESTOQUE_IDTIPOESTOQUE,
	TABELAPRECO_IDTABELAPRECO,
	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO,
	TIPOCOBRANCA_IDTIPOCOBRANCA,
	TIPOLOGIA_IDTIPOLOGIA,
	OPERACAO_IDOPERACAO,
	GRUPOPARCEIRO_IDGRUPOPARCEIRO,
	TIPOPRODUTO_IDTIPOPRODUTO,
	GRUPOPRODUTO_IDGRUPOPRODUTO,
	TIPOFRETE_IDTIPOFRETE,
	LOCALENTREGA_IDLOCALENTREGA,
	TIPODESCONTO_IDTIPODESCONTO,
	MOEDA,
	CABECALHO_CAMPO_1,
	CABECALHO_CAMPO_2,
	CABECALHO_CAMPO_3,
	CABECALHO_CAMPO_4,
	CABECALHO_CAMPO_5,
	CABECALHO_CAMPO_6,
	CABECALHO_CAMPO_7,
	CABECALHO_CAMPO_8,
	CABECALHO_CAMPO_9,
	CABECALHO_CAMPO_10;
	
	/**
	 * Linear scan that skips null entries and stops at the first match; with no arguments the loop
	 * never runs, so X.in() returns false.
	 */
	public boolean in(EAtualizarTela... eAtualizarCampo) {
       
       boolean inList = false;
       
       for(EAtualizarTela object : eAtualizarCampo){
       
           if(object != null && object.equals(this)){
               inList = true;
               break;
           }
       }
       
       return inList;
    }
	
	/**
	 * Compares against name() ignoring case, so "moeda" yields MOEDA; unknown or null text returns
	 * null.
	 */
	public static EAtualizarTela get(String identificacao) {
		
		for (EAtualizarTela eAtualizarTela : EAtualizarTela.values()) {
			if(eAtualizarTela.name().equalsIgnoreCase(identificacao))
				return eAtualizarTela;
		}
		
		return null;
	}
}
