/*
 * Holds the fields of a Consulta entity as a plain object for XStream, written under the element
 * name consulta once the XStream instance has processed this class's annotations. Fields without
 * their own alias are written under their Java field names. The accessors only store and return
 * values, and getEEntityXmlTO tags every instance with CONSULTA.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("consulta")
public class ConsultaXmlTO extends AEntityXmlTO<Consulta, ConsultaXmlTO> {
	
	private String descricao;
	/**
	 * The explicit 0 is the value a byte field gets anyway. Because a primitive is never null,
	 * XStream writes this element even when it was never set.
	 */
	private byte idnConsiderarUsuario = 0;
	private String nomeParametro;
    private String campoUsuarioLogado;
    private byte idnVerificado;    
    /**
     * XStream writes byte arrays as Base64 text by default. A null array is left out of the XML.
     */
    private byte[] consultaSql;    
    private byte idnAtivo;
    
    @Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public byte getIdnConsiderarUsuario() {
		return idnConsiderarUsuario;
	}
	public void setIdnConsiderarUsuario(byte idnConsiderarUsuario) {
		this.idnConsiderarUsuario = idnConsiderarUsuario;
	}
	public String getNomeParametro() {
		return nomeParametro;
	}
	public void setNomeParametro(String nomeParametro) {
		this.nomeParametro = nomeParametro;
	}
	public String getCampoUsuarioLogado() {
		return campoUsuarioLogado;
	}
	public void setCampoUsuarioLogado(String campoUsuarioLogado) {
		this.campoUsuarioLogado = campoUsuarioLogado;
	}
	public byte getIdnVerificado() {
		return idnVerificado;
	}
	public void setIdnVerificado(byte idnVerificado) {
		this.idnVerificado = idnVerificado;
	}
	public byte[] getConsultaSql() {
		// Returns the stored array itself, so a caller that changes its bytes changes this object
		// too. The setter likewise keeps the caller's array rather than a copy.
		return consultaSql;
	}
	public void setConsultaSql(byte[] consultaSql) {
		this.consultaSql = consultaSql;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.CONSULTA;
    }

}
