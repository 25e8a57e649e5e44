/*
 * Holds one approval observation for display. It stores the author's name, the registration date
 * and an optional hour string, the text, and the situation code with its description. Two
 * factories build it: one from an ObservacaoAprovacao entity and one from a pedido approval grid
 * row. Two signature methods join the fields into display lines. compareTo orders observations
 * newest first.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class ObservacaoAprovacaoTO implements Comparable<ObservacaoAprovacaoTO> {

    private long idObservacaoAprovacao;
    private String usuarioNome;
    private Date dataCadastro;
    private String horaCadastro;
    private String observacao;
    private String sglTipoSituacaoAprovacao;
    private String descricaoTipoSituacaoAprovacao;

    public ObservacaoAprovacaoTO(final long idObservacaoAprovacao, final String usuarioNome, final Date dataCadastro,
            final String horaCadastro, final String observacao, final String sglTipoSituacaoAprovacao,
            final String descricaoTipoSitucaoAprovacao) {
        this.idObservacaoAprovacao = idObservacaoAprovacao;
        this.usuarioNome = usuarioNome;
        this.dataCadastro = dataCadastro;
        this.horaCadastro = horaCadastro;
        this.observacao = observacao;
        this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
        this.descricaoTipoSituacaoAprovacao = descricaoTipoSitucaoAprovacao;
    }

    /**
     * @return the idObservacaoAprovacao
     */
    public long getIdObservacaoAprovacao() {
        return this.idObservacaoAprovacao;
    }

    /**
     * @return the usuarioNome
     */
    public String getUsuarioNome() {
        return this.usuarioNome;
    }

    /**
     * @return the dataCadastro
     */
    public Date getDataCadastro() {
        return this.dataCadastro;
    }

    /**
     * @return the horaCadastro
     */
    public String getHoraCadastro() {
        return this.horaCadastro;
    }

    /**
     * @return the observacao
     */
    public String getObservacao() {
        return this.observacao;
    }

    /**
     * @return the sglTipoSituacaoAprovacao
     */
    public String getSglTipoSituacaoAprovacao() {
        return this.sglTipoSituacaoAprovacao;
    }

    /**
     * @return the descricaoTipoSituacaoAprovacao
     */
    public String getDescricaoTipoSituacaoAprovacao() {
        return this.descricaoTipoSituacaoAprovacao;
    }

    /**
     * Builds "descricao | usuario | <dia> <date>", then appends the time connector and
     * horaCadastro only when the hour is set. The connector and the word for the day both come
     * from AppMessages lookups. DateUtil formats the date.
     */
    public String getAssinatura() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.descricaoTipoSituacaoAprovacao);
        sb.append(" | ").append(this.usuarioNome);
        sb.append(" | ").append(AppMessages.get("dia"));
        sb.append(" ").append(DateUtil.dateToString(this.dataCadastro));
        if (this.horaCadastro != null) {
            sb.append(AppMessages.get(" \u00e0s ")).append(this.horaCadastro);
        }
        return sb.toString();
    }

    /**
     * Puts the same parts in a different order: usuario, the day word, the date, then the optional
     * " <connector> hour", and finally " - descricao". Here the connector key has no surrounding
     * spaces, and the spaces are appended around it.
     */
    public String getAssinaturaWeb() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.usuarioNome);
        sb.append(" ").append(AppMessages.get("dia"));
        sb.append(" ").append(DateUtil.dateToString(this.dataCadastro));
        if (this.horaCadastro != null) {
            sb.append(" ").append(AppMessages.get("\u00e0s")).append(" ").append(this.horaCadastro);
        }
        sb.append(" - ").append(this.descricaoTipoSituacaoAprovacao);
        return sb.toString();
    }

    /**
     * The entity's usuario and tipoSituacaoAprovacao must both be non-null, because the name, sgl
     * and description are read through them.
     */
    public static ObservacaoAprovacaoTO createFrom(final ObservacaoAprovacao observacaoAprovacao) {
        return new ObservacaoAprovacaoTO(
            observacaoAprovacao.getIdObservacaoAprovacao(),
            observacaoAprovacao.getUsuario().getNome(),
            observacaoAprovacao.getDataCadastro(),
            observacaoAprovacao.getHoraCadastro(),
            observacaoAprovacao.getObservacao(),
            observacaoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao(),
            observacaoAprovacao.getTipoSituacaoAprovacao().getDescricao());
    }

    /**
     * The grid row's id becomes the observation id, and its last observation text becomes the
     * observacao.
     */
    public static ObservacaoAprovacaoTO createFrom(final PedidoAprovacaoSlickGridKeyTO to) {
        return new ObservacaoAprovacaoTO(
            to.getId(),
            to.getUsuarioNome(),
            to.getDataCadastro(),
            to.getHoraCadastro(),
            to.getUltimaObservacao(),
            to.getSglTipoSituacaoAprovacao(),
            to.getDescricaoTipoSituacao());
    }

    @Override
    public int compareTo(final ObservacaoAprovacaoTO o) {
    	// Mais recentes primeiro: data, depois hora; empate resolvido pelo id
    	if (this.dataCadastro.after(o.getDataCadastro())) {
			return -1;
		} else if (this.dataCadastro.before(o.getDataCadastro())) {
			return 1;
		} else {
			if (getString(this.horaCadastro).compareTo(getString(o.getHoraCadastro())) == 0) {
				return Long.valueOf(this.idObservacaoAprovacao).compareTo(Long.valueOf(o.getIdObservacaoAprovacao()));  
			} else {
				return getString(this.horaCadastro).compareTo(getString(o.getHoraCadastro())) * -1;
			}
		}
    }
    
    /**
     * Maps null to "" so that hour comparison never dereferences null.
     */
    private String getString(String s) {
    	return s != null ? s : "";
    }

    public void setIdObservacaoAprovacao(final long idObservacaoAprovacao) {
        this.idObservacaoAprovacao = idObservacaoAprovacao;
    }

    public void setUsuarioNome(final String usuarioNome) {
        this.usuarioNome = usuarioNome;
    }

    public void setDataCadastro(final Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public void setHoraCadastro(final String horaCadastro) {
        this.horaCadastro = horaCadastro;
    }

    public void setObservacao(final String observacao) {
        this.observacao = observacao;
    }

    public void setSglTipoSituacaoAprovacao(final String sglTipoSituacaoAprovacao) {
        this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
    }

    public void setDescricaoTipoSituacaoAprovacao(final String descricaoTipoSituacaoAprovacao) {
        this.descricaoTipoSituacaoAprovacao = descricaoTipoSituacaoAprovacao;
    }

}
