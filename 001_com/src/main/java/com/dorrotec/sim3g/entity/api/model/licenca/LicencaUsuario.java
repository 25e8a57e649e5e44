/*
 * Describes one licence user under a Licenca, holding the login, contact details, department, ERP
 * code, Local and linked Usuario. It also holds byte flags, dates, an extra-device count, a
 * temporary-licence string and a verification string. It implements IPrimaryKey, with getPK/setPK
 * routed through the idLicencaUsuario accessors, and IIdnAtivo. Envers audits the class, while
 * licencaUsuarUtilizacaoList is left out of auditing by the annotation on its getter. Every member
 * is a plain accessor, so any rules tying the flags, dates and counts together live in callers.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class LicencaUsuario implements IPrimaryKey, IIdnAtivo, IDescricao // NOSONAR equals e hashCode
{
    private static final long serialVersionUID = 1L;

    // -----------------------------------------------
    // Atributos
    // -----------------------------------------------
    private long idLicencaUsuario;
    private Licenca licenca;
    private Usuario usuario;
    /**
     * All byte flags here start at 0, including idnAtivo, unlike LicencaUsuarUtilizacao, whose
     * idnAtivo starts at 1; this class does not limit any flag to 0 or 1.
     */
    private byte idnAtivo;
    private String login;
    private String descricao;
    private String telefone;
    private String email;
    private String departamento;
    private Date dataCadastro;
    private String codigoERP;
    private Local local;
    /**
     * A long that defaults to 0; no bound or sign check is applied, so a negative value is stored
     * as given.
     */
    private long dispositivosExtras;
    private byte idnPermitirAcesso;
    private byte idnLicencaTeste;
    private byte idnBloquearTroca;
    private byte idnAcessoWebLivre;
    /**
     * dataRemocao stays null until set, and nothing here clears idnAtivo or any other flag when it
     * is filled in.
     */
    private Date dataRemocao;
    private String licencaTemporaria;
    private byte idnGeracaoAutomatica;
    private String verificador;
    private String telefoneMovel;
    private List licencaUsuarUtilizacaoList;
    private long wsVersao;

    // -----------------------------------------------
    // nested classes
    // -----------------------------------------------
    public class SglLoginUsuarioSuporte
    {
        public static final String USUARIOSUPORTE = "USUARIOSUPORTE";
    }

    public byte getIdnAtivo()
    {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo)
    {
        this.idnAtivo = idnAtivo;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public long getIdLicencaUsuario()
    {
        return idLicencaUsuario;
    }

    /**
     * The parameter is named pkValue because setPK forwards here; both paths write the same field.
     */
    public void setIdLicencaUsuario(long pkValue)
    {
        this.idLicencaUsuario = pkValue;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public String getLogin()
    {
        return login;
    }

    public void setLogin(String login)
    {
        this.login = login;
    }

    public String getTelefone()
    {
        return telefone;
    }

    public void setTelefone(String telefone)
    {
        this.telefone = telefone;
    }

    public String getEmail()
    {
        return email;
    }

    public String getTelefoneMovel()
    {
        return telefoneMovel;
    }

    public void setTelefoneMovel(String telefoneMovel)
    {
        this.telefoneMovel = telefoneMovel;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getDepartamento()
    {
        return departamento;
    }

    public void setDepartamento(String departamento)
    {
        this.departamento = departamento;
    }

    public Date getDataCadastro()
    {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro)
    {
        this.dataCadastro = dataCadastro;
    }

    public String getCodigoERP()
    {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP)
    {
        this.codigoERP = codigoERP;
    }

    public Local getLocal()
    {
        return local;
    }

    public void setLocal(Local local)
    {
        this.local = local;
    }

    public Usuario getUsuario()
    {
        return usuario;
    }

    public void setUsuario(Usuario usuario)
    {
        this.usuario = usuario;
    }

    public Licenca getLicenca()
    {
        return licenca;
    }

    public void setLicenca(Licenca licenca)
    {
        this.licenca = licenca;
    }

    public long getDispositivosExtras()
    {
        return dispositivosExtras;
    }

    public void setDispositivosExtras(long dispositivosExtras)
    {
        this.dispositivosExtras = dispositivosExtras;
    }

    public byte getIdnPermitirAcesso()
    {
        return idnPermitirAcesso;
    }

    public void setIdnPermitirAcesso(byte idnPermitirAcesso)
    {
        this.idnPermitirAcesso = idnPermitirAcesso;
    }

    public byte getIdnLicencaTeste()
    {
        return idnLicencaTeste;
    }

    public void setIdnLicencaTeste(byte idnLicencaTeste)
    {
        this.idnLicencaTeste = idnLicencaTeste;
    }

    public byte getIdnBloquearTroca()
    {
        return idnBloquearTroca;
    }

    public void setIdnBloquearTroca(byte idnBloquearTroca)
    {
        this.idnBloquearTroca = idnBloquearTroca;
    }

    public byte getIdnAcessoWebLivre()
    {
        return idnAcessoWebLivre;
    }

    public void setIdnAcessoWebLivre(byte idnAcessoWebLivre)
    {
        this.idnAcessoWebLivre = idnAcessoWebLivre;
    }

    public Date getDataRemocao()
    {
        return dataRemocao;
    }

    public void setDataRemocao(Date dataRemocao)
    {
        this.dataRemocao = dataRemocao;
    }

    public String getLicencaTemporaria() {
        return licencaTemporaria;
    }

    public void setLicencaTemporaria(String licencaTemporaria) {
        this.licencaTemporaria = licencaTemporaria;
    }

    public String getVerificador() {
        return verificador;
    }

    public void setVerificador(String verificador) {
        this.verificador = verificador;
    }

    public byte getIdnGeracaoAutomatica()
    {
        return idnGeracaoAutomatica;
    }

    public void setIdnGeracaoAutomatica(byte idnGeracaoAutomatica)
    {
        this.idnGeracaoAutomatica = idnGeracaoAutomatica;
    }

    @Override
    public long getPK()
    {
        // Goes through getIdLicencaUsuario, so an override of that getter also changes the key
        // reported to IPrimaryKey callers.
        return this.getIdLicencaUsuario();
    }

    @Override
    public void setPK(long pkValue)
    {
        this.setIdLicencaUsuario(pkValue);
    }

    @NotAudited
    public List getLicencaUsuarUtilizacaoList()
    {
        return licencaUsuarUtilizacaoList;
    }

    /**
     * This is a raw List with no element type, so the compiler checks nothing about its contents
     * and readers must cast each element; the setter keeps the caller's list object rather than a
     * copy.
     */
    public void setLicencaUsuarUtilizacaoList(List licencaUsuarUtilizacaoList)
    {
        this.licencaUsuarUtilizacaoList = licencaUsuarUtilizacaoList;
    }

    public long getWsVersao()
    {
        return wsVersao;
    }

    /**
     * As in the other entities here, wsVersao changes only through this setter, and no method in
     * the class increments it.
     */
    public void setWsVersao(long wsVersao)
    {
        this.wsVersao = wsVersao;
    }
}
