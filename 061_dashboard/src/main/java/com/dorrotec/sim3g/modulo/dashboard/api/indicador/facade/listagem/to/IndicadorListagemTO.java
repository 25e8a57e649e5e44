package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

/**
 * TO para a listagem de indicadores.
 * 
 */
public class IndicadorListagemTO extends ASlickGridKey {

    /**
     * createFrom copies this same id into the grid key, so both match for rows built there.
     */
    private long idIndicador;

    private String descricao;

    private String titulo;

    private Date dataCriacao;

    private String tipoGrafico;

    /**
     * 0 = inactive, 1 = active. The six-argument constructor fills this from permiteAcesso.
     */
    private byte idnAtivo;

    private byte idnInconsistente;

    /**
     * Construtor Default.
     */
    public IndicadorListagemTO() {

    }

    /**
     * Construtor.
     * 
     * @param idIndicador Id.
     * @param descricao Descrição.
     * @param titulo Título.
     * @param dataCriacao Data de criação.
     * @param tipoGrafico Tipo do gráfico.
     * @param permiteAcesso Permite Acesso.
     */
    public IndicadorListagemTO(long idIndicador, String descricao, String titulo, Date dataCriacao,
            String tipoGrafico, byte permiteAcesso) {
        // This constructor sets neither the grid key nor the persisted flag nor idnInconsistente,
        // which stays 0; only createFrom fills those.
        super();
        this.idIndicador = idIndicador;
        this.descricao = descricao;
        this.titulo = titulo;
        this.dataCriacao = dataCriacao;
        this.tipoGrafico = tipoGrafico;
        this.idnAtivo = permiteAcesso;
    }

    /**
     * Recuperar indicador.
     * 
     * @return idIndicador.
     */
    public long getIdIndicador() {
        return idIndicador;
    }

    /**
     * Setar indicador.
     * 
     * @param idIndicador Id.
     */
    public void setIdIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    /**
     * Recuperar a descrição.
     * 
     * @return Descrição.
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Setar a descrição.
     * 
     * @param descricao Descrição.
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Recuperar o título.
     * 
     * @return Título.
     */
    public String getTitulo() {
        return titulo;
    }

    /**
     * Setar o título.
     * 
     * @param titulo Título.
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Recuperar a data de criação.
     * 
     * @return Data de criação.
     */
    public Date getDataCriacao() {
        return dataCriacao;
    }

    /**
     * Setar a data de criação.
     * 
     * @param dataCriacao Data de criação.
     */
    public void setDataCriacao(Date dataCriacao) {
        this.dataCriacao = dataCriacao;
    }

    /**
     * Recuperar o tipo do gráfico.
     * 
     * @return Tipo do gráfico.
     */
    public String getTipoGrafico() {
        return tipoGrafico;
    }

    /**
     * Setar o tipo de gráfico.
     * 
     * @param tipoGrafico Tipo do gráfico.
     */
    public void setTipoGrafico(String tipoGrafico) {
        this.tipoGrafico = tipoGrafico;
    }

    /**
     * Retornar se o indicador está ativo.
     * 
     * @return 0 - inativo; 1 - ativo.
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Setar se o indicador está ativo.
     * 
     * @param idnAtivo 0 - inativo; 1 - ativo.
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * Retornar se o indicador está inconsistente.
     * 
     * @return 0 - Não; 1 - Sim
     */
    public byte getIdnInconsistente() {
        return idnInconsistente;
    }

    /**
     * Setar se o indicador está inconsistente.
     * 
     * @param idnInconsistente 0 - Não; 1 - Sim
     */
    public void setIdnInconsistente(byte idnInconsistente) {
        this.idnInconsistente = idnInconsistente;
    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IPrimaryKey#toEntity()
     */
    @Override
    public IPrimaryKey toEntity() {

        // Always returns null; this listing row is never turned back into an entity.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IPrimaryKey#toEntity(com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {

        // Always returns null and leaves the given entity untouched.
        return null;
    }

    /**
     * Criar um IndicadorListagemTO a partir de um Indicador.
     * 
     * @param indicador Indicador.
     * @return IndicadorListagemTO
     */
    public static IndicadorListagemTO createFrom(Indicador indicador) {

        // indicador and its chart type must not be null, or a NullPointerException is thrown.
        final IndicadorListagemTO indTO = new IndicadorListagemTO();

        // The grid key is the indicator id, so a row built here is found by the same id as
        // idIndicador.
        indTO.setId(indicador.getIdIndicador());
        // Rows built from a loaded Indicador are flagged as already persisted.
        indTO.setIdnPersistido(true);

        indTO.setIdIndicador(indicador.getIdIndicador());
        indTO.setDescricao(indicador.getDescricao());
        indTO.setTitulo(indicador.getTitulo());
        indTO.setDataCriacao(indicador.getDataCriacao());
        // Keeps the chart type's description, not its id, for display in the grid.
        indTO.setTipoGrafico(indicador.getTipoGrafico().getDescricao());
        indTO.setIdnAtivo(indicador.getIdnAtivo());
        indTO.setIdnInconsistente(indicador.getIdnInconsistente());

        return indTO;
    }

}
