/*
 * Turns one ServicoRealizado entity into a flat, text-based row for the dossier report, including
 * its images as DossieImagemTO entries, and orders such rows for display. createFrom formats the
 * service date as text, and compareTo parses that text back so that rows sort by date, then by
 * service type and then by service name.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DossieServicosRealizadosTO implements Comparable<DossieServicosRealizadosTO> {

    /**
     * Holds the date as the text produced by DateUtil.dateToString; compareTo depends on
     * DateUtil.stringToDate reading this text back.
     */
    private String data;
    private String estagio;
    private List<DossieImagemTO> imagens;
    private String observacao;
    private String servico;
    private String tempo;
    private String tipoDeServico;

    public DossieServicosRealizadosTO() {

    }

    public String getTipoDeServico() {
        return tipoDeServico;
    }

    public void setTipoDeServico(String tipoDeServico) {
        this.tipoDeServico = tipoDeServico;
    }

    public String getServico() {
        return servico;
    }

    public void setServico(String servico) {
        this.servico = servico;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getEstagio() {
        return estagio;
    }

    public void setEstagio(String estagio) {
        this.estagio = estagio;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    
    public void setImagens(List<DossieImagemTO> imagens) {
        this.imagens = imagens;
    }
    
    public List<DossieImagemTO> getImagens() {
        return imagens;
    }

    public static DossieServicosRealizadosTO createFrom(ServicoRealizado servico) {
        DossieServicosRealizadosTO to = new DossieServicosRealizadosTO();

        to.setData(DateUtil.dateToString(servico.getData()));
        to.setObservacao(servico.getObservacao());
        to.setServico(servico.getServico().getDescricao());
        to.setTempo(servico.getTempo());
        to.setTipoDeServico(servico.getServico().getTipoServico().getDescricao());
        // Estagio is optional: when the service has none, the field stays null.
        if (servico.getEstagio() != null) {
            to.setEstagio(servico.getEstagio().getDescricao());
        }

        // The list is always created, so a service with no images gets an empty list rather than
        // null; each image entry keeps its latitude, longitude and altitude.
        List<DossieImagemTO> imagensTO = new ArrayList<>();
        List<ServicoImagem> imagens = servico.getServicoImagemList();
        for (ServicoImagem imagem : imagens) {
            imagensTO.add(DossieImagemTO.createFrom(imagem.getIdImagem().getImagem(), imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude()));
        }
        to.setImagens(imagensTO);
        return to;
    }

    @Override
    public int compareTo(DossieServicosRealizadosTO other) {

        int retorno = 0;

        // Comparing the parsed dates rather than the formatted strings keeps the order by date
        // whatever text pattern dateToString uses.
        Date data = DateUtil.stringToDate(this.getData());
        Date dataOther = DateUtil.stringToDate(other.getData());
        retorno = DateUtil.compareTo(data, dataOther);

        // Rows on the same date fall back to lowercased, trimmed text. For example, types "Plantio
        // " and "colheita" compare as "plantio" and "colheita", so the colheita row comes first;
        // when the types are equal, the servico names are compared the same way.
        if (retorno == 0) {
            retorno = this.getTipoDeServico().toLowerCase().trim().compareTo(other.getTipoDeServico().toLowerCase().trim());
            if (retorno == 0) {
                retorno = this.getServico().toLowerCase().trim().compareTo(other.getServico().toLowerCase().trim());
            }
        }

        return retorno;

    }

}
