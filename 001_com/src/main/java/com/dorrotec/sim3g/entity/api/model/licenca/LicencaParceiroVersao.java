/*
 * Holds one version record linked to a Parceiro: a version string, a description, a byte flag and
 * a long wsVersao. Envers auditing is on for the class, so Hibernate keeps a revision history of
 * its changes. The key lives in idLicencaParceiroVersao, which both getPK/setPK and the named
 * accessors reach. The nested Key and Versao classes only hold string constants for callers.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import org.hibernate.envers.Audited;

@Audited
public class LicencaParceiroVersao implements IPrimaryKey // NOSONAR equals hashCode
{
    private static final long serialVersionUID = 1L;
    
    //-----------------------------------------------
    // Attributes
    //-----------------------------------------------
    private String descricao;
    private long idLicencaParceiroVersao;
    private Parceiro parceiro;
    private String versao;
    private long wsVersao;
    /**
     * Starts at 0 for every new instance and changes only through setIdnManterCompatibilidade.
     */
    private byte idnManterCompatibilidade = 0;

    //-----------------------------------------------
    // Getters and Setters
    //-----------------------------------------------
    public static final class Key
    {
        /**
         * Key pairs three of the fields with fixed upper-case strings; the id, parceiro and
         * wsVersao fields have no entry here.
         */
        public static final String descricao = "LPVDESCRICAO";
        public static final String idnManterCompatibilidade = "LPVIDNMANTERCOMPATIBILIDADE";
        public static final String versao = "LPVVERSAO";
    }
    public static final class Versao // NOSONAR interfaces
    {
        public static final String v2_2_1 = "2.2.1";
        /**
         * The constant names do not match the form of their values: v2_4_0 holds "2.4" and v3_0_0
         * holds "3.0", so a comparison against "2.4.0" or "3.0.0" will not match them.
         */
        public static final String v2_4_0 = "2.4";
        public static final String v3_0_0 = "3.0";
        public static final String v5_0_0 = "5.0.0";
    }
    @Override
    public long getPK()
    {
        // Reads the field directly rather than going through getIdLicencaParceiroVersao, so
        // overriding that getter would not change the key reported here.
        return idLicencaParceiroVersao;
    }
    
    @Override
    public void setPK(long idLicencaParceiroVersao)
    {
        this.idLicencaParceiroVersao = idLicencaParceiroVersao;
    }

	public long getIdLicencaParceiroVersao()
	{
		return idLicencaParceiroVersao;
	}

	public void setIdLicencaParceiroVersao(long idLicencaParceiroVersao)
	{
		this.idLicencaParceiroVersao = idLicencaParceiroVersao;
	}

	public byte getIdnManterCompatibilidade()
	{
		return idnManterCompatibilidade;
	}

	public void setIdnManterCompatibilidade(byte idnManterCompatibilidade)
	{
		this.idnManterCompatibilidade = idnManterCompatibilidade;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

    public String getVersao() 
    {
        return versao;
    }
    
    public void setVersao(String versao) 
    {
        this.versao = versao;
    }

    public Parceiro getParceiro() 
    {
        return parceiro;
    }
    
    public void setParceiro(Parceiro parceiro) 
    {
        this.parceiro = parceiro;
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
