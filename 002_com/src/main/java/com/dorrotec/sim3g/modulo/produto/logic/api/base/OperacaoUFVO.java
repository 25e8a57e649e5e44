/*
 * Holds the value and validity period of one operation, identified by its sglOperacao, for a pair
 * of UnidadeFederativaEntity identities: ufEmissor and ufRecebedora. isVigente delegates the date
 * check entirely to the stored VigenciaVO.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.base;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

import java.util.Date;

public class OperacaoUFVO {
	
	private String sglOperacao;
	
	private OperacaoValorVO valor;
	
	private VigenciaVO vigencia;
	
	private Identity<UnidadeFederativaEntity> ufEmissor;
	
	private Identity<UnidadeFederativaEntity> ufRecebedora;

	public OperacaoUFVO(String sglOperacao, OperacaoValorVO valor, VigenciaVO vigencia, Identity<UnidadeFederativaEntity> ufEmissor, Identity<UnidadeFederativaEntity> ufRecebedora) {
		this.sglOperacao = sglOperacao;
		this.valor = valor;
		this.vigencia = vigencia;
		this.ufEmissor = ufEmissor;
		this.ufRecebedora = ufRecebedora;
	}

	public Identity<UnidadeFederativaEntity> getUfEmissor(){
		return ufEmissor;
	}

	public Identity<UnidadeFederativaEntity> getUfRecebedora(){
		return ufRecebedora;
	}

	public String getOperacao(){
		return sglOperacao;
	}

	/**
	 * Throws NullPointerException when the object was built with a null vigencia. Otherwise the
	 * result is whatever VigenciaVO.isVigente decides for the date.
	 */
	public boolean isVigente(Date data){
		return vigencia.isVigente(data);
	}

	public OperacaoValorVO getValorOperacao(){
		return valor;
	}
	
	public VigenciaVO getVigencia(){
		return vigencia;
	}

}
