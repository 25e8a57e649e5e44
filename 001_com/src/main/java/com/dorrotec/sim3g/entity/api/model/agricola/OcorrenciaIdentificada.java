/*
 * Holds one identified occurrence, audited by Hibernate Envers. It links to a ProjetoAgricolaArea,
 * ProjetoAgrAreaPlanta, Vistoria, Atendimento, Usuario, Estagio and OcorrenciaDegenerativa, and it
 * stores a loss percentage, a damage level, a date, an hour held as text and ERP fields. The three
 * child lists are kept out of auditing by @NotAudited on their getters. getKey returns the
 * ProjetoAgricolaArea, and OcorrenciaIdentImagem reaches that area through its own getKey. clonar
 * copies the scalar and reference fields into a new instance with the id set to zero and leaves
 * the lists unset.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class OcorrenciaIdentificada implements IPrimaryKey, IContemPontoGpsArea, IProjetoAgricolaCache,
        Cloneable {

	private static final long serialVersionUID = 1L;

	// Fields

	private long idOcorrenciaIdentificada;

	private Atendimento atendimento;

	private String codigoERP;

	private Date data;

	private NivelComprometimento nivelComprometimento;

	private String observacao;

	/**
	 * Loss percentage as a BigDecimal; its setter applies no bounds.
	 */
	private BigDecimal percentualPerda;

	/**
	 * Raw List with no element type. Only the getter declares List<OcorrenciaIdentImagem>, so the
	 * setter accepts a list of any element type, and a wrong element surfaces only as a
	 * ClassCastException when it is read as an image.
	 */
	private List ocorrenciaIdentImagemList;

	private List produtoReOIdentificadaList;

	private OcorrenciaDegenerativa ocorrenciaDegenerativa;

	private PontoGpsArea pontoGpsArea;

	private ProjetoAgricolaArea projetoAgricolaArea;

	private Vistoria vistoria;

	/**
	 * Byte flag that clonar copies unchanged; no value range is enforced here.
	 */
	private byte idnNecessitaControle;

	private byte idnExportadoERP;

	private ProjetoAgrAreaPlanta projetoAgrAreaPlanta;

	private String observacaoIntegracao;

	private Usuario usuario;

	private long wsVersao;

	private Estagio estagio;

	private BigDecimal tamanhoArea;
	
	private List ocorrenciaIPrAplicacaoList;
	
	private BigDecimal nivelDano;
	
	/**
	 * Held as a String, so no format is checked when it is set.
	 */
	private String hora;


	@Override
	public long getPK() {
		return getIdOcorrenciaIdentificada();
	}

	@Override
	public void setPK(long pkValue) {
		setIdOcorrenciaIdentificada(pkValue);
	}

	public long getIdOcorrenciaIdentificada() {
		return idOcorrenciaIdentificada;
	}

	/**
	 * The parameter name differs from the field, but the value is stored as this occurrence's own
	 * id, the same one getPK returns.
	 */
	public void setIdOcorrenciaIdentificada(long idOcorrenciaDegenerativa) {
		this.idOcorrenciaIdentificada = idOcorrenciaDegenerativa;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public byte getIdnNecessitaControle() {
		return idnNecessitaControle;
	}

	public void setIdnNecessitaControle(byte idnNecessitaControle) {
		this.idnNecessitaControle = idnNecessitaControle;
	}

	public BigDecimal getPercentualPerda() {
		return this.percentualPerda;
	}

	public void setPercentualPerda(BigDecimal percentualdePerda) {
		this.percentualPerda = percentualdePerda;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@Override
    public PontoGpsArea getPontoGpsArea() {
		return pontoGpsArea;
	}

	@Override
    public void setPontoGpsArea(PontoGpsArea pontoGpsArea) {
		this.pontoGpsArea = pontoGpsArea;
	}

	public Atendimento getAtendimento() {
		return this.atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public NivelComprometimento getNivelComprometimento() {
		return this.nivelComprometimento;
	}

	public void setNivelComprometimento(NivelComprometimento nivelComprometimento) {
		this.nivelComprometimento = nivelComprometimento;
	}

	public OcorrenciaDegenerativa getOcorrenciaDegenerativa() {
		return this.ocorrenciaDegenerativa;
	}

	public void setOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrenciaDegenerativa) {
		this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
	}

	@NotAudited
	public List<OcorrenciaIdentImagem> getOcorrenciaIdentImagemList() {
		return this.ocorrenciaIdentImagemList;
	}

	public void setOcorrenciaIdentImagemList(List ocorrenciaIdentImagemList) {
		this.ocorrenciaIdentImagemList = ocorrenciaIdentImagemList;
	}

	@NotAudited
	public List getProdutoReOIdentificadaList() {
		return produtoReOIdentificadaList;
	}

	public void setProdutoReOIdentificadaList(List produtoReOIdentificadaList) {
		this.produtoReOIdentificadaList = produtoReOIdentificadaList;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return this.projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public Vistoria getVistoria() {
		return vistoria;
	}

	public void setVistoria(Vistoria vistoria) {
		this.vistoria = vistoria;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public ProjetoAgrAreaPlanta getProjetoAgrAreaPlanta() {
		return projetoAgrAreaPlanta;
	}

	public void setProjetoAgrAreaPlanta(ProjetoAgrAreaPlanta projetoAgrAreaPlanta) {
		this.projetoAgrAreaPlanta = projetoAgrAreaPlanta;
	}

	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Estagio getEstagio() {
		return estagio;
	}

	public void setEstagio(Estagio estagio) {
		this.estagio = estagio;
	}

    /**
     * Keys this occurrence by its ProjetoAgricolaArea; returns null when no area is set.
     */
    @Override
	public IPrimaryKey getKey()
    {
        return getProjetoAgricolaArea();
    }

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	
	@NotAudited
	public List getOcorrenciaIPrAplicacaoList() {
		return ocorrenciaIPrAplicacaoList;
	}

	public void setOcorrenciaIPrAplicacaoList(
			List ocorrenciaIPrAplicacaoList) {
		this.ocorrenciaIPrAplicacaoList = ocorrenciaIPrAplicacaoList;
	}

	/**
	 * Builds a new instance field by field. The id is set to 0 so the copy does not carry the
	 * source's key, and every other reference (the Date, the BigDecimals, the linked entities) is
	 * shared and not duplicated.
	 */
	public OcorrenciaIdentificada clonar() {
		OcorrenciaIdentificada clone = new OcorrenciaIdentificada();
		clone.setIdOcorrenciaIdentificada(0);
		clone.setAtendimento(getAtendimento());
		clone.setCodigoERP(getCodigoERP());
		// Date is mutable and is passed by reference, so changing the clone's date object also
		// changes the source's date.
		clone.setData(getData());
		clone.setEstagio(getEstagio());
		clone.setIdnExportadoERP(getIdnExportadoERP());
		clone.setIdnNecessitaControle(getIdnNecessitaControle());
		clone.setNivelComprometimento(getNivelComprometimento());
		clone.setObservacao(getObservacao());
		clone.setObservacaoIntegracao(getObservacaoIntegracao());
		clone.setOcorrenciaDegenerativa(getOcorrenciaDegenerativa());
		clone.setPercentualPerda(getPercentualPerda());
		clone.setPontoGpsArea(getPontoGpsArea());
		clone.setProjetoAgrAreaPlanta(getProjetoAgrAreaPlanta());
		clone.setProjetoAgricolaArea(getProjetoAgricolaArea());
		clone.setTamanhoArea(getTamanhoArea());
		clone.setUsuario(getUsuario());
		clone.setVistoria(getVistoria());
		clone.setWsVersao(getWsVersao());
		clone.setNivelDano(getNivelDano());
		clone.setHora(getHora());
		// The image, product and application lists are never set, so the clone starts with all
		// three null, and the existing images still point to the source as their parent.
		return clone;
	}

	public BigDecimal getNivelDano() {
		return nivelDano;
	}

	public void setNivelDano(BigDecimal nivelDano) {
		this.nivelDano = nivelDano;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}
}
