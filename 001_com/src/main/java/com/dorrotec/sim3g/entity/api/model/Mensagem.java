/*
 * Represents an audited message with a subject, a body, a sender Usuario, Agenda and Pedido
 * references, separate date and time fields, and two byte flags for sending by SMS and e-mail.
 * Recipients are held in a raw list whose getter carries @NotAudited, so Envers revisions of a
 * Mensagem leave that list out. getPK/setPK delegate to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Mensagem implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
	private long idMensagem;
    private String codigoERP;
    private long wsVersao;
    /**
     * Both sending flags start at 0 on construction and change only through their setters.
     */
    private byte idnEnviarSms = 0;
    private byte idnEnviarEmail = 0;
    private Agenda agenda;
    private Pedido pedido;
    private Usuario usuarioRemetente;
    private String assunto;
    private String mensagem;
    /**
     * The time of day is kept as a String apart from the Date in data, so no format is enforced
     * here and this class never combines the two values.
     */
    private String hora;
    private Date data;
    
    /**
     * This is a raw List with no element type, so the compiler does not check what is added and
     * readers must cast each element.
     */
    private List mensagemDestinatarioList;

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        return getIdMensagem();
    }

    @Override
    public void setPK(long idMensagem) {
        setIdMensagem(idMensagem);
    }

    // Getters/Setters

    public long getIdMensagem() {
        return idMensagem;
    }

    
    public void setIdMensagem(long idMensagem) {
        this.idMensagem = idMensagem;
    }

    public Usuario getUsuarioRemetente() {
        return usuarioRemetente;
    }

    public void setUsuarioRemetente(Usuario usuarios) {
        this.usuarioRemetente = usuarios;
    }

    
    public Agenda getAgenda() {
        return agenda;
    }

    
    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

   
    public String getAssunto() {
        return assunto;
    }

    
    public void setAssunto(String assunto) {
        this.assunto = assunto;
    }

    
    public String getMensagem() {
        return mensagem;
    }

    
    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

  
    public String getHora() {
        return hora;
    }
    
    public void setHora(String hora) {
        this.hora = hora;
    }

    
    public Date getData() {
        return data;
    }

   
    public void setData(Date data) {
        this.data = data;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

  
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
	
    @NotAudited
    public List getMensagemDestinatarioList() {
        return mensagemDestinatarioList;
    }

    public void setMensagemDestinatarioList(List mensagemdestinatarioList) {
        this.mensagemDestinatarioList = mensagemdestinatarioList;
    }

	public byte getIdnEnviarSms() {
		return idnEnviarSms;
	}

	public void setIdnEnviarSms(byte idnEnviarSms) {
		this.idnEnviarSms = idnEnviarSms;
	}

	
	public byte getIdnEnviarEmail() {
		return idnEnviarEmail;
	}

	
	public void setIdnEnviarEmail(byte idnEnviarEmail) {
		this.idnEnviarEmail = idnEnviarEmail;
	}

	
	public long getWsVersao() {
		return wsVersao;
	}

	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	
	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}
}
