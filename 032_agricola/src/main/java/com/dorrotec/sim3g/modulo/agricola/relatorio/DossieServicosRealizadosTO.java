package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Report row for one service performed on a plot, with its date kept as formatted text. Rows sort
 * by date, then service type, then service name.
 */
public class DossieServicosRealizadosTO implements Comparable<DossieServicosRealizadosTO> {

    private String tipoDeServico;

    private String servico;

    private String data;

    private String tempo;

    private String estagio;

    private String observacao;

    private List<DossieImagemTO> imagens;

    /**
     * @return the tipoDeServico
     */
    public String getTipoDeServico() {
        return tipoDeServico;
    }

    /**
     * @param tipoDeServico the tipoDeServico to set
     */
    public void setTipoDeServico(final String tipoDeServico) {
        this.tipoDeServico = tipoDeServico;
    }

    /**
     * @return the servico
     */
    public String getServico() {
        return servico;
    }

    /**
     * @param servico the servico to set
     */
    public void setServico(final String servico) {
        this.servico = servico;
    }

    /**
     * @return the data
     */
    public String getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(final String data) {
        this.data = data;
    }

    /**
     * @return the tempo
     */
    public String getTempo() {
        return tempo;
    }

    /**
     * @param tempo the tempo to set
     */
    public void setTempo(final String tempo) {
        this.tempo = tempo;
    }

    /**
     * @return the estagio
     */
    public String getEstagio() {
        return estagio;
    }

    /**
     * @param estagio the estagio to set
     */
    public void setEstagio(final String estagio) {
        this.estagio = estagio;
    }

    /**
     * @return the observacao
     */
    public String getObservacao() {
        return observacao;
    }

    /**
     * @param observacao the observacao to set
     */
    public void setObservacao(final String observacao) {
        this.observacao = observacao;
    }

    /**
     * @param imagens the imagens to set
     */
    public void setImagens(final List<DossieImagemTO> imagens) {
        this.imagens = imagens;
    }

    /**
     * @return the imagens
     */
    public List<DossieImagemTO> getImagens() {
        return imagens;
    }

    /**
     * Método utilizado para preencher o objeto TO a partir do Objeto original.
     * @param pServico Servico realizado.
     * @return Objeto DossieServicosRealizadosTO do Servico.
     */
    public static DossieServicosRealizadosTO createFrom(final ServicoRealizado pServico) {
        final DossieServicosRealizadosTO lTO = new DossieServicosRealizadosTO();
        // The date is stored as a string, and compareTo parses it back with stringToDate, so both
        // DateUtil calls must agree on the format.
        lTO.setData(DateUtil.dateToString(pServico.getData()));
        lTO.setObservacao(pServico.getObservacao());
        // Both the service and its type must be non-null. The stage is the only optional reference
        // here.
        lTO.setServico(pServico.getServico().getDescricao());
        lTO.setTempo(pServico.getTempo());
        lTO.setTipoDeServico(pServico.getServico().getTipoServico().getDescricao());

        if (pServico.getEstagio() != null) {
            lTO.setEstagio(pServico.getEstagio().getDescricao());
        }

        // Coleta as imagens do servico realizado no talhao.
        final List<DossieImagemTO> imagensTO = new ArrayList<DossieImagemTO>();
        final List<ServicoImagem> imagens = pServico.getServicoImagemList();

        // The image list must be non-null. An empty one still yields an empty, non-null list on
        // the row.
        for (final ServicoImagem servicoImagem : imagens) {
            imagensTO.add(DossieImagemTO.createFrom(servicoImagem.getImagem(), servicoImagem.getLatitude(), servicoImagem
                    .getLongitude(), servicoImagem.getAltitude()));
        }

        lTO.setImagens(imagensTO);

        return lTO;
    }

    // Implementacao da comparacao do data + tipo de servico + servico
    @Override
    public int compareTo(final DossieServicosRealizadosTO pOther) {

        // Each comparison parses both dates again. Ties fall through to type and then service
        // name, compared lowercased and trimmed; both must be non-null, since nothing here
        // replaces nulls.
        final Date data = DateUtil.stringToDate(getData());
        final Date dataOther = DateUtil.stringToDate(pOther.getData());
        int retorno = DateUtil.compareTo(data, dataOther);

        if (retorno == 0) {
            retorno = getTipoDeServico().toLowerCase().trim().compareTo(pOther.getTipoDeServico().toLowerCase().trim());
            if (retorno == 0) {
                retorno = getServico().toLowerCase().trim().compareTo(pOther.getServico().toLowerCase().trim());
            }
        }
        return retorno;
    }
}
