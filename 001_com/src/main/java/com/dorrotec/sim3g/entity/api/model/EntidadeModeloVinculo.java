package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Entidade que representa os vinculos entre entidades.
 */
@Audited
public class EntidadeModeloVinculo implements  IDescricao, IPrimaryKey {
	
	/**
	 * Audited by Envers, so changes to the fields below are kept in history. idnAtivo starts at 1,
	 * so a new link is active until set otherwise.
	 */
	private static final long serialVersionUID = 1L;
	
	/* atributos */	
	
	/**
	 * Id EntidadeModeloVinculo (PK).
	 * (not-null)
	 */
	private long idEntidadeModeloVinculo;	
	
	/**
	 * Descricao do vinculo..
	 * (not-null)
	 */	
	private String descricao;	
	
	/**
	 * Caminho da Entidade..
	 * (not-null)
	 */	
	private byte[] caminhoEntidade;	
	
	/**
	 * Planejamento EntidadeModelo Origem.
	 */
	private PlanejamentoEntModelo planejamentoEntModeloOri;
	
	/**
	 * Planejamento EntidadeModelo Destino.
	 */
	private PlanejamentoEntModelo planejamentoEntModeloDes;
	
	/**
	 * Indicador de Ativo.
	 * (not-null)
	 */
	private byte idnAtivo = 1;
	
	/**
	 * Código ERP.
	 */
	private String codigoERP;	
	
	/**
	 * Versionamento para Webservice.
	 */
	private long wsVersao;	
	
	
	/* metodos */	
	/**
	 * PrimaryKey.
	 * @return	getIdEntidadeModeloVinculo
	 */
	@Override
	public long getPK() {
		// Goes through the id getter, so getPK and getIdEntidadeModeloVinculo always return the
		// same value.
		return getIdEntidadeModeloVinculo();		
	}
	
	/**
	 * setPrimaryKey.
	 * @param long pkValue
	 */
	@Override	
	public void setPK(long pkValue) {
		// Writes the same field as setIdEntidadeModeloVinculo, so the two setters can be used in
		// place of each other.
		setIdEntidadeModeloVinculo(pkValue); 
	}
	
	/* get e set */	
	/**
	 * Getter de idEntidadeModeloVinculo.
	 * @return	long
	 */
	public long getIdEntidadeModeloVinculo() {
		return idEntidadeModeloVinculo;
	}
	
	/**
	 * Setter para idEntidadeModeloVinculo.
	 * @param idEntidadeModeloVinculo
	 */
	public void setIdEntidadeModeloVinculo(long idEntidadeModeloVinculo) {
		this.idEntidadeModeloVinculo = idEntidadeModeloVinculo;
	}	
	
	/**
	 * Getter de descricao.
	 * @return	String
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Setter para descricao.
	 * @param descricao
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	
	/**
	 * Getter de caminhoEntidade.
	 * @return	byte[]
	 */
	public byte[] getCaminhoEntidade() {
		// Returns the stored array itself, not a copy. Changing its bytes changes this entity.
		return caminhoEntidade;
	}
	
	/**
	 * Setter para caminhoEntidade.
	 * @param caminhoEntidade
	 */
	public void setCaminhoEntidade(byte[] caminhoEntidade) {
		// Keeps the caller's array by reference. Later writes to it by the caller show up here.
		this.caminhoEntidade = caminhoEntidade;
	}	
	
	/**
	 * Getter de planejamentoEntModeloOri - relacionamento com planejamentoEntModelo.
	 * @return	planejamentoEntModeloOri
	 */
	public PlanejamentoEntModelo getPlanejamentoEntModeloOri() {
		return planejamentoEntModeloOri;
	}

	/**
	 * Setter para planejamentoEntModeloOri. relacionamento com planejamentoEntModelo
	 * @param planejamentoEntModeloOri
	 */
	public void setPlanejamentoEntModeloOri(PlanejamentoEntModelo planejamentoEntModeloOri) {
		// Origin and destination have the same type, and nothing here keeps them distinct or
		// non-null.
		this.planejamentoEntModeloOri = planejamentoEntModeloOri;
	}

	/**
	 * Getter de planejamentoEntModeloDes - relacionamento com planejamentoEntModelo.
	 * @return	planejamentoEntModeloDes
	 */
	public PlanejamentoEntModelo getPlanejamentoEntModeloDes() {
		return planejamentoEntModeloDes;
	}

	/**
	 * Setter para planejamentoEntModeloDes. relacionamento com planejamentoEntModelo.
	 * @param planeEntModelo
	 */
	public void setPlanejamentoEntModeloDes(PlanejamentoEntModelo planeEntModelo) {
		this.planejamentoEntModeloDes = planeEntModelo;
	}
	
	/**
	 * Getter de idnAtivo.
	 * @return	byte
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	/**
	 * Setter para idnAtivo.
	 * @param idnAtivo
	 */
	public void setIdnAtivo(byte idnAtivo) {
		// Accepts any byte. Nothing here limits it to 0 or 1.
		this.idnAtivo = idnAtivo;
	}	
	
	/**
	 * Getter de codigoERP.
	 * @return	String
	 */
	public String getCodigoERP() {
		return codigoERP;
	}
	
	/**
	 * Setter para codigoERP.
	 * @param codigoERP
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	/**
	 * Getter de wsVersao.
	 * @return long
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Setter para wsVersao.
	 * @param wsVersao
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
