/*
 * Describes an occurrence type as an Envers-audited bean that implements ICodigo as well as the
 * key, description and active-flag interfaces, so generic code can read its codigo field. It also
 * carries a raw, unaudited list named ocorrenciaDegenerativaList. A nested class lists the
 * abbreviation constants that sglTipoOcorrencia may hold.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoOcorrencia implements IPrimaryKey, IDescricao, IIdnAtivo, ICodigo {

	private static final long serialVersionUID = 1L;

	private long idTipoOcorrencia;
	/**
	 * Starts at 1 for a new instance.
	 */
	private byte idnAtivo = 1;
	private String descricao;
	private String codigo;
	private String sglTipoOcorrencia;
	private String codigoERP;
	private List ocorrenciaDegenerativaList;
	private long wsVersao;
	
	@Override
    public long getPK() {
        return getIdTipoOcorrencia();
    }
	/**
	 * Implements IPrimaryKey.setPK through the id setter, so both paths write idTipoOcorrencia.
	 */
	public void setPK(long pkValue) {
	    setIdTipoOcorrencia(pkValue);
	}	
	public long getIdTipoOcorrencia() {
		return idTipoOcorrencia;
	}	
	public void setIdTipoOcorrencia(long idTipoOcorrencia) {
		this.idTipoOcorrencia = idTipoOcorrencia;
	}
	@Override
    public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	@Override
    public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	/**
	 * Satisfies ICodigo. This value is distinct from both codigoERP and the abbreviation.
	 */
	@Override
    public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getSglTipoOcorrencia() {
		return sglTipoOcorrencia;
	}

	public void setSglTipoOcorrencia(String sglTipoOcorrencia) {
		this.sglTipoOcorrencia = sglTipoOcorrencia;
	}

	/**
	 * Excluded from Envers auditing. As a raw List its elements are unchecked, and the setter
	 * keeps the caller's reference.
	 */
	@NotAudited
	public List getOcorrenciaDegenerativaList() {
		return ocorrenciaDegenerativaList;
	}
	public void setOcorrenciaDegenerativaList(List ocorrenciaDegenerativaList) {
		this.ocorrenciaDegenerativaList = ocorrenciaDegenerativaList;
	}

	public String getCodigoERP() {
		return codigoERP;
	}
	
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	/**
	 * Ten two-letter abbreviation constants, each a distinct string, such as PRAGAS = "PR".
	 * Nothing in this class checks that sglTipoOcorrencia matches one of them.
	 */
	public class SglTipoOcorrencia {
		
		public static final String MOLESTIAS = "MO";
		public static final String DESENVOLVIMENTO_VEGETATIVO = "DV";
		public static final String FASE_REPRODUTIVA = "FP";
		public static final String PRAGAS = "PR";
		public static final String ERVAS_DANINHAS = "ED";
		public static final String DEFICIENCIA_MINERAL = "DM"; 
		public static final String EROSAO = "ER";
		public static final String GERM_MORTE_DE_PLANTULA = "GM";
		public static final String OPERACIONAIS = "OP";
		public static final String OUTROS = "OT";
	}
}
