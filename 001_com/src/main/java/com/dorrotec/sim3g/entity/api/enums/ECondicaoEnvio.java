/*
 * Lists the conditions linked to an e-mail message type, each with an id from 1 to 18, a message
 * key in descricao, an e-mail context and a sigla. getDescricao and toString translate the key
 * through AppMessages.get. getAllValues keeps the constants whose context equals the argument, in
 * declaration order.
 */
package com.dorrotec.sim3g.entity.api.enums;

import com.dorrotec.sim3g.entity.api.IEnum;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum para relacionar a Condição de Envio com o tipo de Mensagem
 */
public enum ECondicaoEnvio implements IEnum {
	
			
	/**
	 * Ids are unique and follow declaration order, but a sigla is unique only within its context:
	 * FINALIZADO is used by both PEDIDO_FINALIZADO under PEDIDO and FORMULARIO_FINALIZADO under
	 * FORMULARIO, so a lookup by sigla also needs the context.
	 */
	ANEXO_ADICIONADO(		1, "anexo.adicionado"					, EContextoEmail.OPORTUNIDADE, "ANEXO"),
	CONTATO_REALIZADO(		2, "contato.realizado"					, EContextoEmail.OPORTUNIDADE, "CONTATO"),
	COMENTARIO_ADICIONADO(	3, "comentario.adicionado"				, EContextoEmail.OPORTUNIDADE, "COMENTARIO"),
	ETAPA_ATUALIZADA(		4, "etapa.atualizada"					, EContextoEmail.OPORTUNIDADE, "ETAPA"),
	OPORTUNIDADE_CRIADA(	5, "oportunidade.criada"				, EContextoEmail.OPORTUNIDADE, "CRIADA"),
	OPORTUNIDADE_PERDIDA(	6, "oportunidade.perdida"				, EContextoEmail.OPORTUNIDADE, "PERDIDA"),
	OPORTUNIDADE_FINALIZADA(7, "oportunidade.finalizada"			, EContextoEmail.OPORTUNIDADE, "FINALIZADA"),
	/**
	 * getAllValues(RELATORIO) returns DIARIO, SEMANAL and MENSAL, in that order.
	 */
	DIARIO(					8, "diario"								, EContextoEmail.RELATORIO, "DIARIO"),
	SEMANAL(				9, "semanal"							, EContextoEmail.RELATORIO, "SEMANAL"),
	MENSAL(					10, "mensal"							, EContextoEmail.RELATORIO, "MENSAL"),
	PEDIDO_GRAVADO(			11, "pedido.gravado"					, EContextoEmail.PEDIDO, "GRAVADO"),
	PEDIDO_FINALIZADO(		12, "pedido.finalizado"					, EContextoEmail.PEDIDO, "FINALIZADO"),
	FORMULARIO_FINALIZADO(  13, "formulario.finalizado"			, EContextoEmail.FORMULARIO, "FINALIZADO"),
	FORMULARIO_PENDENTE_RESPONDIDO(  14, "formulario.pendente.respondido"			, EContextoEmail.FORMULARIO, "FINALIZADO_RESPONDIDO"),
	PEDIDO_FINALIZADO_APROVADO (  	15,   "aprovacao.pedido.finalizado.aprovado",  EContextoEmail.APROVACAO , "FINALIZADO_APROVADO") ,
	PEDIDO_FINALIZADO_APROVACAO_PENDENTE (16,   "aprovacao.pedido.finalizado.pedente",  EContextoEmail.APROVACAO , "APROVACAO_PENDENTE") ,
	PEDIDO_REPROVADO(                17      ,  "aprovacao.pedido.reprovado",  EContextoEmail.APROVACAO, "REPROVADO"),
	PEDIDO_FINALIZADO_REPROVADO(	 18      ,  "aprovacao.pedido.finalizado.reprovado",  EContextoEmail.APROVACAO, "FINALIZADO_REPROVADO");
	
	
	private long id;
	private String descricao;
	private EContextoEmail contexto;
	private String sigla;
	
	private ECondicaoEnvio(long id, String label, EContextoEmail contexto, String sigla) {
		this.id = id;
		this.descricao = label;
		this.contexto = contexto;
		this.sigla = sigla;
	}


	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	public String getDescricao() {
		// Returns the translated text, not the stored key; a value stored by setDescricao is also
		// passed through AppMessages.get on the next call.
		return AppMessages.get(this.descricao);
	}

	@Override
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public String toString() {
		return AppMessages.get(this.descricao);
	}

	public EContextoEmail getContexto() {
		return contexto;
	}
	
	public String getSigla() {
		return sigla;
	}

	/**
	 * Builds a new ArrayList on every call; for example, APROVACAO yields four constants with ids
	 * 15 to 18, and a null context yields an empty list.
	 */
	public static List<ECondicaoEnvio> getAllValues(EContextoEmail contexto){
		
		List<ECondicaoEnvio> result = new ArrayList<ECondicaoEnvio>();
		
		for (ECondicaoEnvio campoEnvio : ECondicaoEnvio.values()) {
			if ( campoEnvio.getContexto()== contexto) {
				result.add(campoEnvio);	
			}
		}
	
		return result;
	}

}
