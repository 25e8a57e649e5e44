/*
 * Carries one OcorrenciaIdentificada between entity and grid row. The constructor flattens each
 * related entity into a ComboTO of key and label, and toEntity reverses this by copying the plain
 * fields and reloading each related entity by key through DAOFactory. Date, area size, loss
 * percentage and observation pass both ways unchanged. tipoOcorrencia, the three counters and
 * idPontoGpsArea are neither filled by the constructor nor written back by toEntity, so they
 * travel only through their setters.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.INivelComprometimentoDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The id kept by ASlickGridKey is the entity's primary key: the constructor stores getPK() through
 * setId, and toEntity writes getId() back with setPK.
 */
public class ProjetoAgricolaOcorrenciaTO extends ASlickGridKey {

    private ComboTO projetoAgricolaArea;
    private ComboTO tipoOcorrencia;
    private Date data;
    private ComboTO ocorrenciaDegenerativa;
    private BigDecimal tamanhoArea;
    private ComboTO nivelComprometimento;
    private ComboTO estagio;
    private BigDecimal percentualPerda;
    private String observacao;
    private ComboTO usuario;
    /**
     * The counters are primitive long, so a row that never had them set reports 0 rather than
     * null.
     */
    private long qtdImagens;
    private long qtdRecomendacao;
    private long qtdAplicacao;
    /**
     * Nullable, unlike the counters above.
     */
    private Long idPontoGpsArea;

    /**
     * Leaves every object field null and every counter 0, for building a row through setters
     * alone.
     */
    public ProjetoAgricolaOcorrenciaTO() {
    }

    /**
     * Requires a non-null ocorrencia. Each related entity that is null leaves the matching ComboTO
     * null, rather than producing a ComboTO with no key.
     */
    public ProjetoAgricolaOcorrenciaTO(OcorrenciaIdentificada ocorrencia) {
        setId(ocorrencia.getPK());
        this.data = ocorrencia.getData();
        this.tamanhoArea = ocorrencia.getTamanhoArea();
        this.percentualPerda = ocorrencia.getPercentualPerda();
        this.observacao = ocorrencia.getObservacao();

        if (ocorrencia.getProjetoAgricolaArea() != null) {
            this.projetoAgricolaArea = new ComboTO(ocorrencia.getProjetoAgricolaArea().getPK(),
                    ocorrencia.getProjetoAgricolaArea().getDescricao());
        }

        if (ocorrencia.getOcorrenciaDegenerativa() != null) {
            this.ocorrenciaDegenerativa = new ComboTO(ocorrencia.getOcorrenciaDegenerativa().getPK(),
                    ocorrencia.getOcorrenciaDegenerativa().getDescricao());
        }

        if (ocorrencia.getNivelComprometimento() != null) {
            this.nivelComprometimento = new ComboTO(ocorrencia.getNivelComprometimento().getPK(),
                    ocorrencia.getNivelComprometimento().getDescricao());
        }

        if (ocorrencia.getEstagio() != null) {
            this.estagio = new ComboTO(ocorrencia.getEstagio().getPK(),
                    ocorrencia.getEstagio().getDescricao());
        }

        // Unlike the other relations, the user's label comes from getNome instead of getDescricao.
        if (ocorrencia.getUsuario() != null) {
            this.usuario = new ComboTO(ocorrencia.getUsuario().getPK(),
                    ocorrencia.getUsuario().getNome());
        }
    }

    public ComboTO getProjetoAgricolaArea() {
        return projetoAgricolaArea;
    }

    public void setProjetoAgricolaArea(ComboTO projetoAgricolaArea) {
        this.projetoAgricolaArea = projetoAgricolaArea;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public ComboTO getOcorrenciaDegenerativa() {
        return ocorrenciaDegenerativa;
    }

    public void setOcorrenciaDegenerativa(ComboTO ocorrenciaDegenerativa) {
        this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
    }

    public ComboTO getTipoOcorrencia() {
        return tipoOcorrencia;
    }

    public void setTipoOcorrencia(ComboTO tipoOcorrencia) {
        this.tipoOcorrencia = tipoOcorrencia;
    }

    public BigDecimal getTamanhoArea() {
        return tamanhoArea;
    }

    public void setTamanhoArea(BigDecimal tamanhoArea) {
        this.tamanhoArea = tamanhoArea;
    }

    public ComboTO getNivelComprometimento() {
        return nivelComprometimento;
    }

    public void setNivelComprometimento(ComboTO nivelComprometimento) {
        this.nivelComprometimento = nivelComprometimento;
    }

    public ComboTO getEstagio() {
        return estagio;
    }

    public void setEstagio(ComboTO estagio) {
        this.estagio = estagio;
    }

    public BigDecimal getPercentualPerda() {
        return percentualPerda;
    }

    public void setPercentualPerda(BigDecimal percentualPerda) {
        this.percentualPerda = percentualPerda;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public ComboTO getUsuario() {
        return usuario;
    }

    public void setUsuario(ComboTO usuario) {
        this.usuario = usuario;
    }


    /**
     * Builds a fresh OcorrenciaIdentificada, so the result holds only what this row carries plus
     * the relations reloaded by key.
     */
    @Override
    public OcorrenciaIdentificada toEntity() {
        return toEntity(new OcorrenciaIdentificada());
    }

    @Override
    public OcorrenciaIdentificada toEntity(IPrimaryKey entity) {
        // The cast throws ClassCastException if entity is not an OcorrenciaIdentificada. The
        // object passed in is filled in place and is the same object returned.
        OcorrenciaIdentificada o = (OcorrenciaIdentificada) entity;
        o.setData(data);
        o.setTamanhoArea(tamanhoArea);
        o.setPercentualPerda(percentualPerda);
        o.setObservacao(observacao);

        // All five lookups share one try, so a DAOException from one of them skips every lookup
        // after it. The exception is only printed, and the method still returns the partly filled
        // entity.
        try {

            // A lookup runs only when both the ComboTO and its id are non-null. Otherwise the
            // relation on o is not touched, so an existing entity passed in keeps its old value
            // rather than having it cleared. For example, a row whose estagio is null, passed an
            // entity that already has an estagio, leaves that estagio in place.
            if (projetoAgricolaArea != null && projetoAgricolaArea.getId() != null) {
                IProjetoAgricolaAreaDAO proAgrAr = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
                o.setProjetoAgricolaArea((ProjetoAgricolaArea) proAgrAr.findByPk(projetoAgricolaArea.getIdLong()));
            }

            if (usuario != null && usuario.getId() != null) {
                IUsuarioDAO usu = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
                o.setUsuario((Usuario) usu.findByPk(usuario.getIdLong()));
            }

            if (ocorrenciaDegenerativa != null && ocorrenciaDegenerativa.getId() != null) {
                IOcorrenciaDegenerativaDAO ocoDeg = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
                o.setOcorrenciaDegenerativa((OcorrenciaDegenerativa) ocoDeg.findByPk(ocorrenciaDegenerativa.getIdLong()));
            }


            if (nivelComprometimento != null && nivelComprometimento.getId() != null) {
                INivelComprometimentoDAO nvlComp = (INivelComprometimentoDAO) DAOFactory.getDao(NivelComprometimento.class);
                o.setNivelComprometimento((NivelComprometimento) nvlComp.findByPk(nivelComprometimento.getIdLong()));
            }

            if (estagio != null && estagio.getId() != null) {
                IEstagioDAO est = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
                o.setEstagio((Estagio) est.findByPk(estagio.getIdLong()));
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }

        // The key is written last and is set even when a lookup above failed.
        o.setPK(getId());
        return o;
    }

    public long getQtdImagens() {
        return qtdImagens;
    }

    public void setQtdImagens(long qtdImagens) {
        this.qtdImagens = qtdImagens;
    }

    public long getQtdRecomendacao() {
        return qtdRecomendacao;
    }

    public void setQtdRecomendacao(long qtdRecomendacao) {
        this.qtdRecomendacao = qtdRecomendacao;
    }

    public long getQtdAplicacao() {
        return qtdAplicacao;
    }

    public void setQtdAplicacao(long qtdAplicacao) {
        this.qtdAplicacao = qtdAplicacao;
    }

    public Long getIdPontoGpsArea() {
        return idPontoGpsArea;
    }

    public void setIdPontoGpsArea(Long idPontoGpsArea) {
        this.idPontoGpsArea = idPontoGpsArea;
    }
}
