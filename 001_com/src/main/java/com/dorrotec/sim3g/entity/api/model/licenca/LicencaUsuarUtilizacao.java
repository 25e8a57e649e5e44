/*
 * Records one use of a licence by a licence user, linking a Licenca and a LicencaUsuario with a
 * serial, a device string, a creation date and a last-update date. It implements IPrimaryKey,
 * keyed by idLicencaUsuarUtilizacao through the named accessors, and IIdnAtivo through
 * getIdnAtivo. Envers audits the class, so Hibernate keeps revisions of its changes.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LicencaUsuarUtilizacao implements IPrimaryKey, IIdnAtivo // NOSONAR equals hashCode
{
    private static final long serialVersionUID = 1L;

    // -----------------------------------------------
    // Atributos
    // -----------------------------------------------
    private long idLicencaUsuarUtilizacao;
    private Licenca licenca;
    private LicencaUsuario licencaUsuario;
    /**
     * Starts at 1, so a new instance returns 1 from getIdnAtivo until setIdnAtivo is called; the
     * idnAtivo field in LicencaUsuario starts at 0 instead.
     */
    private byte idnAtivo = 1;
    private Date dataCadastro;
    private Date dataUltimaAtualizacao;
    private String serial;
    private String dispositivo;
    private long wsVersao;

    public long getIdLicencaUsuarUtilizacao()
    {
        return idLicencaUsuarUtilizacao;
    }

    public void setIdLicencaUsuarUtilizacao(long idLicencaUsuarUtilizacao)
    {
        this.idLicencaUsuarUtilizacao = idLicencaUsuarUtilizacao;
    }

    public Date getDataCadastro()
    {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro)
    {
        this.dataCadastro = dataCadastro;
    }

    public Date getDataUltimaAtualizacao()
    {
        return dataUltimaAtualizacao;
    }

    /**
     * Nothing here updates this date on its own: it changes only when this setter is called, and
     * the Date is stored by reference.
     */
    public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao)
    {
        this.dataUltimaAtualizacao = dataUltimaAtualizacao;
    }

    public String getSerial()
    {
        return serial;
    }

    public void setSerial(String serial)
    {
        this.serial = serial;
    }

    public String getDispositivo()
    {
        return dispositivo;
    }

    public void setDispositivo(String dispositivo)
    {
        this.dispositivo = dispositivo;
    }

    @Override
    public byte getIdnAtivo()
    {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo)
    {
        this.idnAtivo = idnAtivo;
    }

    public LicencaUsuario getLicencaUsuario() 
    {
        return licencaUsuario;
    }

    public void setLicencaUsuario(LicencaUsuario licencaUsuario) 
    {
        this.licencaUsuario = licencaUsuario;
    }

    public Licenca getLicenca() 
    {
        return licenca;
    }

    public void setLicenca(Licenca licenca) 
    {
        this.licenca = licenca;
    }

    @Override
    public long getPK()
    {
        // Reads through getIdLicencaUsuarUtilizacao, so an override of that getter also changes
        // the key; setPK routes through the named setter the same way.
        return this.getIdLicencaUsuarUtilizacao();
    }

    @Override
    public void setPK(long pkValue)
    {
        this.setIdLicencaUsuarUtilizacao(pkValue);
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
