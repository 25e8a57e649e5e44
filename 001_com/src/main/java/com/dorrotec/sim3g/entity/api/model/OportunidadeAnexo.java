/*
 * Holds one file attached to an opportunity: the file name, its raw bytes, a date with a separate
 * time string, a note, and links to the opportunity, its stage type and the user. It also carries
 * an ERP export flag and code and a wsVersao number. Generic code reaches the identifier through
 * the IPrimaryKey methods, which route to the same field as the named id accessors. getTamanho
 * derives a size from the stored bytes on every call, so nothing has to be kept in step when the
 * content changes. @Audited lets Hibernate Envers record revisions of these fields.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OportunidadeAnexo implements IPrimaryKey {
    private long idOportunidadeAnexo;
    private String nomeArquivo;
    /**
     * The whole file content is held in memory. The setter stores the array reference it is given,
     * and the getter hands back that same reference.
     */
    private byte[] arquivo;
    private Date data;
    /**
     * The time of day is kept as a String apart from data, and no format is enforced here.
     */
    private String hora;
    private String observacao;
    private Oportunidade oportunidade;
    private TipoOportunidadeEtapa tipoOportunidadeEtapa;
    @Deprecated
    private EtapaTipoEtapa etapaTipoEtapa;
    @Deprecated
    private OportunidadeEtapa oportunidadeEtapa;
    /**
     * New instances start with the flag at 0, and only setIdnExportadoErp changes it.
     */
    private byte idnExportadoErp = 0;
    private String codigoErp;
    private long wsVersao;
    private Usuario usuario;


    private static final long serialVersionUID = 1L;

    /**
     * Delegates to the named getter, so the value is the same whether it is read through
     * IPrimaryKey or through getIdOportunidadeAnexo.
     */
    public long getPK() {
        return getIdOportunidadeAnexo();
    }

    public void setPK(long pkValue) {
        setIdOportunidadeAnexo(pkValue);
    }

    public long getIdOportunidadeAnexo() {
        return idOportunidadeAnexo;
    }

    public void setIdOportunidadeAnexo(long idOportunidadeAnexo) {
        this.idOportunidadeAnexo = idOportunidadeAnexo;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    public byte[] getArquivo() {
        return arquivo;
    }

    // Tamanho do arquivo em KB
    public long getTamanho(){
        // Integer division truncates toward zero. For example, 1500 bytes gives 1, 1023 bytes
        // gives 0, and 2048 bytes gives 2. A null array also gives 0, so an empty file and a
        // missing file can't be told apart by this value.
        return (arquivo!=null)?arquivo.length/1024:0;
    }
    /**
     * Replacing the bytes is all it takes to change getTamanho, because the size is never cached.
     */
    public void setArquivo(byte[] arquivo) {
        this.arquivo = arquivo;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Oportunidade getOportunidade() {
        return oportunidade;
    }

    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
    }

    public TipoOportunidadeEtapa getTipoOportunidadeEtapa() {
        return tipoOportunidadeEtapa;
    }

    public void setTipoOportunidadeEtapa(TipoOportunidadeEtapa tipoOportunidadeEtapa) {
        this.tipoOportunidadeEtapa = tipoOportunidadeEtapa;
    }

    @Deprecated
    public EtapaTipoEtapa getEtapaTipoEtapa() {
        return etapaTipoEtapa;
    }

    @Deprecated
    public void setEtapaTipoEtapa(EtapaTipoEtapa etapaTipoEtapa) {
        this.etapaTipoEtapa = etapaTipoEtapa;
    }

    @Deprecated
    public OportunidadeEtapa getOportunidadeEtapa() {
        return oportunidadeEtapa;
    }

    @Deprecated
    public void setOportunidadeEtapa(OportunidadeEtapa oportunidadeEtapa) {
        this.oportunidadeEtapa = oportunidadeEtapa;
    }

    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
    }

    public String getCodigoErp() {
        return codigoErp;
    }

    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
