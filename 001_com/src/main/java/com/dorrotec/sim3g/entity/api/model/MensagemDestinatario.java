/*
 * Tracks one recipient of a Mensagem as an audited record: the recipient Usuario, read flags for
 * the message and for SMS, and the date and time of reading. Each flag has a primitive setter plus
 * a Byte overload that ignores null, and isLida turns idnLida into a boolean. getPK/setPK delegate
 * to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class MensagemDestinatario implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
	private long idMensagemDestinatario;
    private String codigoERP;
    private long wsVersao;
    /**
     * Both read flags start at 0, so isLida is false for a newly built instance.
     */
    private byte idnLida = 0;
    private byte idnLidaSms = 0;
    private Mensagem mensagem;
    private Usuario usuarioDestinatario;
    private String horaLeitura;
    private Date dataLeitura;

    public long getIdMensagemDestinatario() {
		return idMensagemDestinatario;
	}

	public void setIdMensagemDestinatario(long idMensagemDestinatario) {
		this.idMensagemDestinatario = idMensagemDestinatario;
	}
	
	public byte getIdnLida() {
		return idnLida;
	}

	public void setIdnLida(byte idnLida) {
		this.idnLida = idnLida;
	}
	/**
	 * This overload takes boxed values, and a null argument leaves the current flag unchanged
	 * instead of throwing on unboxing. For example, with idnLida already 1, setIdnLida((Byte)
	 * null) keeps 1. byteValue() yields a primitive, so the inner call picks the byte overload and
	 * does not recurse.
	 */
	public void setIdnLida(Byte idnLida) {
		if (idnLida != null) {
			setIdnLida(idnLida.byteValue());
		}
	}

	public Date getDataLeitura() {
		return dataLeitura;
	}

	
	public void setDataLeitura(Date dataLeitura) {
		this.dataLeitura = dataLeitura;
	}

	public String getHoraLeitura() {
		return horaLeitura;
	}
	
	public void setHoraLeitura(String horaLeitura) {
		this.horaLeitura = horaLeitura;
	}
    
    public Mensagem getMensagem() {
        return mensagem;
    }

    public void setMensagem(Mensagem mensagem) {
        this.mensagem = mensagem;
    }
    
    public Usuario getUsuarioDestinatario() {
        return usuarioDestinatario;
    }
    
    public void setUsuarioDestinatario(Usuario usuarioDestinatario) {
        this.usuarioDestinatario = usuarioDestinatario;
    }

    
    public String getCodigoERP() {
        return codigoERP;
    }

   
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        return getIdMensagemDestinatario();
    }

    @Override
    public void setPK(long idMensagemDestinatario) {
        setIdMensagemDestinatario(idMensagemDestinatario);
    }
    
    /**
     * Only the exact value 1 counts as read; 0, 2 or -1 all give false.
     */
    public boolean isLida() {
        return getIdnLida() == 1;
    }

	public byte getIdnLidaSms() {
		return idnLidaSms;
	}

	
	public void setIdnLidaSms(byte idnLidaSms) {
		this.idnLidaSms = idnLidaSms;
	}

	/**
	 * Applies the same null-skipping rule as setIdnLida(Byte), but to idnLidaSms.
	 */
	public void setIdnLidaSms(Byte idnLida) {
		if (idnLida != null) {
			setIdnLidaSms(idnLida.byteValue());
		}
	}
	
	public long getWsVersao() {
		return wsVersao;
	}

	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
