/*
 * Holds one visit record as a plain bean: planned and realized dates, coordinates, flag bytes and
 * a dias amount, plus references to related entities and four child lists. Each property is a
 * private field whose getter and setter read or write it directly, with no checks and no derived
 * values. getPK and setPK forward to the idVisita accessors, so generic code can handle the record
 * by id alone. The class is marked for Hibernate Envers auditing, so changes to its properties are
 * kept as revisions, except the image list, which is left out of auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Visita implements IPrimaryKey {

	/**
	 * Fixes the Java serialization version id at 1, so serialized instances stay compatible for as
	 * long as this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive id: a new instance reads 0 until setIdVisita or setPK assigns a value, and it has
	 * no null state.
	 */
	private long idVisita;	
	/**
	 * Dates are stored and handed out by reference, not copied, so changing a Date returned by a
	 * getter also changes this record.
	 */
	private Date dataPrevista;	
	private Date dataRealizada;
	private Local local;
	/**
	 * nomeParceiro and localParceiro are free-text strings kept alongside the parceiro and
	 * parceiroLocal references, and nothing in this class keeps the two in step.
	 */
	private String nomeParceiro;
	private String localParceiro;
	private Parceiro parceiro;
	private ParceiroLocal parceiroLocal;
	private Demanda demanda;
	/**
	 * usuarioCriador and profissional are separate Usuario references, and either may be null or
	 * both may point to the same object.
	 */
	private Usuario usuarioCriador;
	private Usuario profissional;
	private VisitaSituacao visitaSituacao;
	private VisitaTipo visitaTipo;
	/**
	 * The four lists are raw List types with no declared element type, so callers must cast what
	 * they read. Each list is shared by reference with whoever set it.
	 */
	private List visitaProdList;
	private List visitaProdConcorrList;
	private List visitaCampoList;
	private List visitaImagemList;
	private Safra safra;
	private Cultura cultura;
	/**
	 * Plain reference: nothing here checks that this configuration's visitaTipo matches the
	 * visit's own visitaTipo.
	 */
	private VisitaConfig visitaConfig;
	/**
	 * BigDecimal keeps the coordinates as exact decimals, and null means not set.
	 */
	private BigDecimal latitude;
	private BigDecimal longitude;
	private Date dataCadastro;
	private Date dataAlteracao;
	private String codigoERP;
	/**
	 * wsVersao is a primitive long that starts at 0, and this class never changes it on its own.
	 */
	private long wsVersao;
	/**
	 * The flag bytes start at 0 in a new instance, and their setters accept any byte value
	 * unchecked.
	 */
	private byte idnObrigatorio;
	private byte idnAdicional;
	private byte idnAvulso;
	private byte idnMultiplosProdutos;
	private byte idnExibir;
	/**
	 * Unlike the primitive fields, dias is an object and stays null until it is set.
	 */
	private BigDecimal dias;
	private Entidade entidade;
	private Agenda agenda;
		
	/**
	 * Reads through getIdVisita, so getPK always reports the same value as getIdVisita.
	 */
	public long getPK() {
		return getIdVisita();
	}

	public void setPK(long pkValue) {
		setIdVisita(pkValue);
	}
	
	public long getIdVisita() {
		return this.idVisita;
	}

	public void setIdVisita(long idVisita) {
		this.idVisita = idVisita;
	}

	public Date getDataPrevista() {
		return this.dataPrevista;
	}

	public void setDataPrevista(Date dataPrevista) {
		this.dataPrevista = dataPrevista;
	}
	
	public Date getDataRealizada() {
		return this.dataRealizada;
	}

	public void setDataRealizada(Date dataRealizada) {
		this.dataRealizada = dataRealizada;
	}
	
	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	public void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}
	
	public byte getIdnObrigatorio() {
		return this.idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}
	
    public byte getIdnAdicional() {
	    return idnAdicional;
    }

	public void setIdnAdicional(byte idnAdicional) {
	    this.idnAdicional = idnAdicional;
    }

    public BigDecimal getDias() {
	    return dias;
    }

	public void setDias(BigDecimal dias) {
	    this.dias = dias;
    }

    public String getNomeParceiro() {
	    return nomeParceiro;
    }

	public void setNomeParceiro(String nomeParceiro) {
	    this.nomeParceiro = nomeParceiro;
    }

    public String getLocalParceiro() {
	    return localParceiro;
    }

	public void setLocalParceiro(String localParceiro) {
	    this.localParceiro = localParceiro;
    }
	
    public ParceiroLocal getParceiroLocal() {
	    return parceiroLocal;
    }

	public void setParceiroLocal(ParceiroLocal parceiroLocal) {
	    this.parceiroLocal = parceiroLocal;
    }
	
	public VisitaSituacao getVisitaSituacao() {
		return this.visitaSituacao;
	}

	public void setVisitaSituacao(VisitaSituacao visitaSituacao) {
		this.visitaSituacao = visitaSituacao;
	}
	
	public VisitaTipo getVisitaTipo() {
		return this.visitaTipo;
	}

	public void setVisitaTipo(VisitaTipo visitaTipo) {
		this.visitaTipo = visitaTipo;
	}	
	
	public Demanda getDemanda() {
		return this.demanda;
	}

	public void setDemanda(Demanda demanda) {
		this.demanda = demanda;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}	
	
	public Local getLocal() {
	    return this.local;
	}

	public void setLocal(Local local) {
	    this.local = local;
	}	
	
	public Usuario getUsuarioCriador() {
		return this.usuarioCriador;
	}

	public void setUsuarioCriador(Usuario usuarioCriador) {
		this.usuarioCriador = usuarioCriador;
	}	
	
	public Usuario getProfissional() {
		return this.profissional;
	}

	public void setProfissional(Usuario profissional) {
		this.profissional = profissional;
	}

	public VisitaConfig getVisitaConfig() {
		return this.visitaConfig;
	}

	public void setVisitaConfig(VisitaConfig visitaConfig) {
		this.visitaConfig = visitaConfig;
	}

	public Safra getSafra() {
		return this.safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}	
	
	public Cultura getCultura() {
		return this.cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public BigDecimal getLatitude() {
		return this.latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}	
	
	public BigDecimal getLongitude() {
		return this.longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

    public byte getIdnMultiplosProdutos() {
	    return idnMultiplosProdutos;
    }

	public void setIdnMultiplosProdutos(byte idnMultiplosProdutos) {
	    this.idnMultiplosProdutos = idnMultiplosProdutos;
    }

	/**
	 * Returns the stored list itself, not a copy, and returns null if no list was set.
	 */
	public List getVisitaProdList() {
		return this.visitaProdList;
	}

	public void setVisitaProdList(List visitaProdList) {
		this.visitaProdList = visitaProdList;
	}
	
	public List getVisitaProdConcorrList() {
	    return visitaProdConcorrList;
    }

	public void setVisitaProdConcorrList(List visitaProdConcorrList) {
	    this.visitaProdConcorrList = visitaProdConcorrList;
    }

	public List getVisitaCampoList() {
		return this.visitaCampoList;
	}

	public void setVisitaCampoList(List visitaCampoList) {
		this.visitaCampoList = visitaCampoList;
	}

	@NotAudited
	public List getVisitaImagemList() {
		return this.visitaImagemList;
	}

	public void setVisitaImagemList(List visitaImagemList) {
		this.visitaImagemList = visitaImagemList;
	}
	
	public String getCodigoERP() {
		return this.codigoERP;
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
	
    public byte getIdnAvulso() {
	    return idnAvulso;
    }

	public void setIdnAvulso(byte idnAvulso) {
	    this.idnAvulso = idnAvulso;
    }

	public Entidade getEntidade() {
		return this.entidade;
	}

	public void setEntidade(Entidade entidade) {
		this.entidade = entidade;
	}

	public Agenda getAgenda() {
		return this.agenda;
	}

	public void setAgenda(Agenda agenda) {
		this.agenda = agenda;
	}

    public byte getIdnExibir() {
	    return idnExibir;
    }

	public void setIdnExibir(byte idnExibir) {
	    this.idnExibir = idnExibir;
    }
}
