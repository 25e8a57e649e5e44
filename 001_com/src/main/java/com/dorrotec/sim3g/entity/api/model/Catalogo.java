/*
 * Holds one catalog record as an entity whose changes Hibernate Envers records, because the class
 * is @Audited. It carries scalar fields, a binary capa, a miniatura reference and lists of link
 * entities. getPK and setPK go through getIdCatalogo and setIdCatalogo, so the generic key and
 * idCatalogo are one field. Every list getter is marked @NotAudited, which leaves those
 * associations out of the revision records. The scalar fields and miniatura stay audited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Catalogo implements IPrimaryKey, IDescricao, IIdnAtivo  {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as a byte array. getCapa hands back this same array, so a caller that edits it also
     * changes this entity's capa.
     */
    private byte[] capa;
    /**
     * The list fields are raw Lists and their setters take any List, so nothing here checks
     * element types. The typed getters give only compile-time casts, and a wrong element shows up
     * as a ClassCastException where a caller reads it as that type.
     */
    private List catalogoGrupoUsuarioList;
    private List catalogoParceiroList;
    private List catalogoPermissaoList;
    private List catalogoUsuarioList;
    private String codigo;
    private String codigoERP;
    private List conjuntoCatalogoList;
    /**
     * dataInicio and dataFim are stored as given, and this class enforces no order between them.
     * The getters return the same mutable Date objects.
     */
    private Date dataFim;
    private Date dataInicio;
    private String descricao;
    private List formatacaoList;
    /**
     * This is a primitive, so a Catalogo that was never given a key reports 0 from both
     * getIdCatalogo and getPK.
     */
    private long idCatalogo;
    private String linkVideo;
    private ImagemMiniatura miniatura;
    private List produtoCatalogoList;
    private String titulo;
    private long wsVersao;
    /**
     * Starts at 1 rather than the primitive default 0, so a new Catalogo carries 1 until
     * setIdnAtivo changes it.
     */
    private byte idnAtivo = 1;

	/**
	 * Reads through getIdCatalogo, so after setPK(42) both getPK() and getIdCatalogo() return 42.
	 */
	public long getPK() {
        return getIdCatalogo();
    }

	public void setPK(long pkValue) {
        setIdCatalogo(pkValue);
    }

    public long getIdCatalogo() {
        return this.idCatalogo;
    }

    public void setIdCatalogo(long idCatalogo) {
        this.idCatalogo = idCatalogo;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
	public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Date getDataInicio() {
        return this.dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    public Date getDataFim() {
        return this.dataFim;
    }

    public void setDataFim(Date dataFim) {
        this.dataFim = dataFim;
    }

    public byte[] getCapa() {
        return this.capa;
    }

    public void setCapa(byte[] capa) {
        this.capa = capa;
    }

    public String getLinkVideo() {
        return this.linkVideo;
    }

    public void setLinkVideo(String linkVideo) {
        this.linkVideo = linkVideo;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

	public byte getIdnAtivo() {
        return this.idnAtivo;
    }

	public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    @NotAudited
    public List<CatalogoUsuario> getCatalogoUsuarioList() {
        return this.catalogoUsuarioList;
    }

    public void setCatalogoUsuarioList(List catalogoUsuarioList) {
        this.catalogoUsuarioList = catalogoUsuarioList;
    }

    @NotAudited
    public List<CatalogoParceiro> getCatalogoParceiroList() {
        return this.catalogoParceiroList;
    }

    public void setCatalogoParceiroList(List catalogoParceiroList) {
        this.catalogoParceiroList = catalogoParceiroList;
    }

    /**
     * Unlike the other list getters, this one returns a raw List, so callers must cast its
     * elements themselves.
     */
    @NotAudited
    public List getCatalogoGrupoUsuarioList() {
        return this.catalogoGrupoUsuarioList;
    }

    public void setCatalogoGrupoUsuarioList(List catalogoGrupoUsuarioList) {
        this.catalogoGrupoUsuarioList = catalogoGrupoUsuarioList;
    }

    public ImagemMiniatura getMiniatura() {
        return this.miniatura;
    }

    public void setMiniatura(ImagemMiniatura miniatura) {
        this.miniatura = miniatura;
    }

    @NotAudited
    public List<ConjuntoCatalogo> getConjuntoCatalogoList() {
        return this.conjuntoCatalogoList;
    }

    public void setConjuntoCatalogoList(List conjuntoCatalogoList) {
        this.conjuntoCatalogoList = conjuntoCatalogoList;
    }

    @NotAudited
    public List<ProdutoCatalogo> getProdutoCatalogoList() {
        return this.produtoCatalogoList;
    }

    public void setProdutoCatalogoList(List produtoCatalogoList) {
        this.produtoCatalogoList = produtoCatalogoList;
    }

    @NotAudited
    public List<CatalogoPermissao> getCatalogoPermissaoList() {
        return this.catalogoPermissaoList;
    }

    public void setCatalogoPermissaoList(List catalogoPermissaoList) {
        this.catalogoPermissaoList = catalogoPermissaoList;
    }

    @NotAudited
    public List<Formatacao> getFormatacaoList() {
        return this.formatacaoList;
    }

    public void setFormatacaoList(List formatacaoList) {
        this.formatacaoList = formatacaoList;
    }

}
