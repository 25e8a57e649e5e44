/*
 * Records one usage report for a Licenca: the period it covers, when it was extracted and
 * transmitted, the licence counts granted per kind and the counts used, plus a verification flag
 * and a verification string. Every value is a plain field set and read through accessors, and no
 * method computes, compares or checks them, so any consistency between counts and usage is left to
 * callers. Envers auditing is on for the class, and the key sits in idLicencaRelatorioUso, reached
 * by getPK/setPK through the named accessors.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LicencaRelatorioUso implements IPrimaryKey // NOSONAR
{
    private static final long serialVersionUID = 1L;
    
    //-----------------------------------------------
    // Attributes
    //-----------------------------------------------
    private Date dataExtracao;
    private Date dataTransmissao;
    private Date dataFim;
    private Date dataInicio;
    private long idLicencaRelatorioUso;
    /**
     * idnVerificado defaults to 0 and verificador to null until they are set, and the class never
     * ties one to the other.
     */
    private byte idnVerificado;
    private Licenca licenca;
    private String verificador;
    
    // Licenças
    private long licencasExtras, licencasPadrao, licencasTeste, licencasTesteExtras, licencasWeb;

    // Uso Licenças
    private long usoExtras, usoPadrao, usoTeste, usoTesteExtras, usoWeb, usoLicencaTemporaria;
    
    private long wsVersao;
    
    //-----------------------------------------------
    // Getters and Setters
    //-----------------------------------------------
    @Override
    public long getPK()
    {
        // Delegates to the named getter rather than reading the field, so an override of
        // getIdLicencaRelatorioUso also changes the key.
        return this.getIdLicencaRelatorioUso();
    }
    
    @Override
    public void setPK(long pkValue)
    {
        this.setIdLicencaRelatorioUso(pkValue);
    }

    public long getIdLicencaRelatorioUso()
    {
        return idLicencaRelatorioUso;
    }

    public void setIdLicencaRelatorioUso(long idLicencaRelatorioUso)
    {
        this.idLicencaRelatorioUso = idLicencaRelatorioUso;
    }

    public Licenca getLicenca()
    {
        return licenca;
    }

    public void setLicenca(Licenca licenca)
    {
        this.licenca = licenca;
    }

	public Date getDataExtracao() {
		return dataExtracao;
	}

	/**
	 * The Date setters store the caller's object, not a copy, so later changes to it appear here;
	 * nothing checks that dataInicio comes before dataFim.
	 */
	public void setDataExtracao(Date dataExtracao) {
		this.dataExtracao = dataExtracao;
	}

	public Date getDataTransmissao() {
		return dataTransmissao;
	}

	public void setDataTransmissao(Date dataTransmissao) {
		this.dataTransmissao = dataTransmissao;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public byte getIdnVerificado() {
		return idnVerificado;
	}

	public void setIdnVerificado(byte idnVerificado) {
		this.idnVerificado = idnVerificado;
	}

	/**
	 * Five licencas counts pair with uso counts of the same kind (Padrao, Extras, Teste,
	 * TesteExtras, Web). All of them default to 0 and are stored as given, so licencasPadrao 10
	 * with usoPadrao 12 is kept without complaint.
	 */
	public long getLicencasPadrao() {
		return licencasPadrao;
	}

	public void setLicencasPadrao(long licencasPadrao) {
		this.licencasPadrao = licencasPadrao;
	}

	public long getLicencasExtras() {
		return licencasExtras;
	}

	public void setLicencasExtras(long licencasExtras) {
		this.licencasExtras = licencasExtras;
	}

	public long getLicencasTeste() {
		return licencasTeste;
	}

	public void setLicencasTeste(long licencasTeste) {
		this.licencasTeste = licencasTeste;
	}

	public long getLicencasTesteExtras() {
		return licencasTesteExtras;
	}

	public void setLicencasTesteExtras(long licencasTesteExtras) {
		this.licencasTesteExtras = licencasTesteExtras;
	}

	public long getLicencasWeb() {
		return licencasWeb;
	}

	public void setLicencasWeb(long licencasWeb) {
		this.licencasWeb = licencasWeb;
	}

	public long getUsoPadrao() {
		return usoPadrao;
	}

	public void setUsoPadrao(long usoPadrao) {
		this.usoPadrao = usoPadrao;
	}

	public long getUsoExtras() {
		return usoExtras;
	}

	public void setUsoExtras(long usoExtras) {
		this.usoExtras = usoExtras;
	}

	public long getUsoTeste() {
		return usoTeste;
	}

	public void setUsoTeste(long usoTeste) {
		this.usoTeste = usoTeste;
	}

	public long getUsoTesteExtras() {
		return usoTesteExtras;
	}

	public void setUsoTesteExtras(long usoTesteExtras) {
		this.usoTesteExtras = usoTesteExtras;
	}

	public long getUsoWeb() {
		return usoWeb;
	}

	public void setUsoWeb(long usoWeb) {
		this.usoWeb = usoWeb;
	}

	/**
	 * usoLicencaTemporaria is the only usage count with no licencas counterpart, so there is no
	 * granted total here to compare it against.
	 */
	public long getUsoLicencaTemporaria() {
		return usoLicencaTemporaria;
	}

	public void setUsoLicencaTemporaria(long usoLicencaTemporaria) {
		this.usoLicencaTemporaria = usoLicencaTemporaria;
	}

	public String getVerificador()
    {
        return verificador;
    }

    public void setVerificador(String verificador)
    {
        this.verificador = verificador;
    }

    public long getWsVersao()
    {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao)
    {
        this.wsVersao = wsVersao;
    }
}
