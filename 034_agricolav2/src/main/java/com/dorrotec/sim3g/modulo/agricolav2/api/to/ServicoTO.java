/*
 * Carries one service in two shapes: a catalog Servico row for the slick grid, and a
 * performed-service record (ServicoRealizado) for a project area. The constructor and toEntity
 * copy the catalog fields (descricao, valorHoraServico, tipoServico, idnAtivo, grid id) between
 * this bean and a Servico. parseEntity builds a new ServicoRealizado from the remaining fields and
 * loads each linked entity by primary key through DAOFactory. parseTO fills those fields back from
 * a ServicoRealizado, including images, GPS mapping points and the area id. equals and hashCode
 * look only at the performed-service fields.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * BEAN a ser usado pela grade de Serviço.
 * 
 */
public class ServicoTO extends ASlickGridKey {

    /**
     * Primary key of the ServicoRealizado. It is separate from the inherited grid id, which holds
     * the Servico primary key.
     */
    private Long idServico;

    /**
     * Chosen catalog Servico. parseEntity resolves its id to the entity only when both the combo
     * and its id are non-null.
     */
    private ComboTO servico;

    /**
     * Responsible user. parseEntity reads its id with no null check, so it must be set before that
     * call.
     */
    private ComboTO usuario;

    private Date dataServico;

    /**
     * Hour part of the duration. parseEntity joins it with tempoMM into the entity's "H:M" text,
     * and parseTO splits that text back.
     */
    private Integer tempoHH;

    private Integer tempoMM;

    private BigDecimal tamanhoHA;

    private BigDecimal valor;

    private String observacao;

    /**
     * Ids of project areas. parseTO fills it with at most one id, the record's own
     * ProjetoAgricolaArea. parseEntity does not read it and takes the area id as a parameter
     * instead.
     */
    private Set<Long> areas;

    private ComboTO estagio;

    private List<ImagemTO> imagens;

    private MapeamentoGenericTO mapeamento;

    private ComboTO atendimento;

    /**
     * Attendance to link when saving. 0 means none, and a non-zero value takes priority over the
     * atendimento combo in parseEntity.
     */
    private long idAtendimentoAtual;

    /**
     * Only when this is true and idAtendimentoAtual is 0 does parseEntity fall back to the
     * atendimento combo.
     */
    private boolean isEdicao;

    private String descricao;

    private BigDecimal valorHoraServico;

    /**
     * Active flag copied unchanged between this bean and Servico in both directions.
     */
    private byte idnAtivo;

    private ComboTO tipoServico;

    /**
     * Construtor.
     * 
     * @param serv Entidade Serviço.
     */
    public ServicoTO(IPrimaryKey serv) {
        // The cast throws ClassCastException for any IPrimaryKey that is not a Servico.
        Servico s = (Servico) serv;
        this.descricao = s.getDescricao();
        this.valorHoraServico = s.getValorHoraServico();

        // Without a TipoServico, tipoServico stays null, and toEntity then leaves the target's
        // type untouched.
        TipoServico ts = s.getTipoServico();
        if (ts != null) {
            this.tipoServico = new ComboTO(ts.getPK(), ts.getDescricao());
        }
        this.setIdnAtivo(s.getIdnAtivo());
        // The grid key is the Servico primary key, which toEntity writes back as the PK.
        this.setId(s.getPK());
    }

    public ServicoTO() {

    }

    /**
     * Getter do campo descricao.
     * 
     * @return Campo descricao.
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Setter do campo descricao.
     * 
     * @param descricao Campo descricao.
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Getter do campo valorHoraServico.
     * 
     * @return Campo valorHoraServico.
     */
    public BigDecimal getValorHoraServico() {
        return valorHoraServico;
    }

    /**
     * Setter do campo valorHoraServico.
     * 
     * @param valorHoraServico Campo valorHoraServico.
     */
    public void setValorHoraServico(BigDecimal valorHoraServico) {
        this.valorHoraServico = valorHoraServico;
    }

    /**
     * Getter do campo tipoServico.
     * 
     * @return Campo tipoServico.
     */
    public ComboTO getTipoServico() {
        return tipoServico;
    }

    /**
     * Setter do campo tipoServico.
     * 
     * @param tipoServico Campo tipoServico.
     */
    public void setTipoServico(ComboTO tipoServico) {
        this.tipoServico = tipoServico;
    }

    /**
     * Writes the catalog fields into the given Servico and returns that same instance. The cast
     * requires a Servico.
     */
    @Override
    public Servico toEntity(IPrimaryKey entity) {
        Servico s = (Servico) entity;
        // When tipoServico is null the entity keeps whatever type it already had. This means an
        // update cannot clear it through this path.
        if (tipoServico != null) {
            TipoServico ts = new TipoServico();
            // The TipoServico carries only its primary key, as a reference to an existing row. Its
            // description is not set.
            ts.setPK(new Long(this.tipoServico.getId()));
            s.setTipoServico(ts);
        }
        s.setDescricao(descricao);
        s.setValorHoraServico(valorHoraServico);
        s.setIdnAtivo(this.getIdnAtivo());
        s.setPK(this.getId());
        return s;
    }

    /**
     * With a fresh Servico and a null tipoServico, the result has no type.
     */
    @Override
    public Servico toEntity() {
        return this.toEntity(new Servico());
    }

    /**
     * Getter do campo idnAtivo.
     * 
     * @return Campo idnAtivo.
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Setter do campo idnAtivo.
     * 
     * @param idnAtivo Campo idnAtivo.
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * Getter do campo idServico.
     * 
     * @return Campo idServico.
     */
    public Long getIdServico() {
        return idServico;
    }

    /**
     * Setter do campo idServico.
     * 
     * @param idServico Campo idServico.
     */
    public void setIdServico(Long idServico) {
        this.idServico = idServico;
    }

    /**
     * Getter do campo dataServico.
     * 
     * @return Campo dataServico.
     */
    public Date getDataServico() {
        return dataServico;
    }

    /**
     * Setter do campo dataServico.
     * 
     * @param dataServico Campo dataServico.
     */
    public void setDataServico(Date dataServico) {
        this.dataServico = dataServico;
    }

    /**
     * Getter do campo tempoHH.
     * 
     * @return Campo tempoHH.
     */
    public Integer getTempoHH() {
        return tempoHH;
    }

    /**
     * Setter do campo tempoHH.
     * 
     * @param tempoHH Campo tempoHH.
     */
    public void setTempoHH(Integer tempoHH) {
        this.tempoHH = tempoHH;
    }

    /**
     * Getter do campo tempoMM.
     * 
     * @return Campo tempoMM.
     */
    public Integer getTempoMM() {
        return tempoMM;
    }

    /**
     * Setter do campo tempoMM.
     * 
     * @param tempoMM Campo tempoMM.
     */
    public void setTempoMM(Integer tempoMM) {
        this.tempoMM = tempoMM;
    }

    /**
     * Getter do campo usuario.
     * 
     * @return Campo usuario.
     */
    public ComboTO getUsuario() {
        return usuario;
    }

    /**
     * Setter do campo usuario.
     * 
     * @param usuario Campo usuario.
     */
    public void setUsuario(ComboTO usuario) {
        this.usuario = usuario;
    }

    /**
     * Getter do campo servico.
     * 
     * @return Campo servico.
     */
    public ComboTO getServico() {
        return servico;
    }

    /**
     * Setter do campo servico.
     * 
     * @param servico Campo servico.
     */
    public void setServico(ComboTO servico) {
        this.servico = servico;
    }

    /**
     * Getter do campo estagio.
     * 
     * @return Campo estagio.
     */
    public ComboTO getEstagio() {
        return estagio;
    }

    /**
     * Setter do campo estagio.
     * 
     * @param estagio Campo estagio.
     */
    public void setEstagio(ComboTO estagio) {
        this.estagio = estagio;
    }

    /**
     * Getter do campo tamanhoHA.
     * 
     * @return Campo tamanhoHA.
     */
    public BigDecimal getTamanhoHA() {
        return tamanhoHA;
    }

    /**
     * Setter do campo tamanhoHA.
     * 
     * @param tamanhoHA Campo tamanhoHA.
     */
    public void setTamanhoHA(BigDecimal tamanhoHA) {
        this.tamanhoHA = tamanhoHA;
    }

    /**
     * Getter do campo valor.
     * 
     * @return Campo valor.
     */
    public BigDecimal getValor() {
        return valor;
    }

    /**
     * Setter do campo valor.
     * 
     * @param valor Campo valor.
     */
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    /**
     * Getter do campo observacao.
     * 
     * @return Campo observacao.
     */
    public String getObservacao() {
        return observacao;
    }

    /**
     * Setter do campo observacao.
     * 
     * @param observacao Campo observacao.
     */
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Getter do campo areas.
     * 
     * @return Campo areas.
     */
    public Set<Long> getAreas() {
        return areas;
    }

    /**
     * Setter do campo areas.
     * 
     * @param areas Campo areas.
     */
    public void setAreas(Set<Long> areas) {
        this.areas = areas;
    }

    /**
     * Getter do campo imagens.
     * 
     * @return Campo imagens.
     */
    public List<ImagemTO> getImagens() {
        return imagens;
    }

    /**
     * Setter do campo imagens.
     * 
     * @param imagens Campo imagens.
     */
    public void setImagens(List<ImagemTO> imagens) {
        this.imagens = imagens;
    }

    /**
     * Getter do campo mapeamento.
     * 
     * @return Campo mapeamento.
     */
    public MapeamentoGenericTO getMapeamento() {
        return mapeamento;
    }

    /**
     * Setter do campo mapeamento.
     * 
     * @param mapeamento Campo mapeamento.
     */
    public void setMapeamento(MapeamentoGenericTO mapeamento) {
        this.mapeamento = mapeamento;
    }

    /**
     * Getter do campo atendimento.
     * 
     * @return Campo atendimento.
     */
    public ComboTO getAtendimento() {
        return atendimento;
    }

    /**
     * Setter do campo atendimento.
     * 
     * @param atendimento Campo atendimento.
     */
    public void setAtendimento(ComboTO atendimento) {
        this.atendimento = atendimento;
    }

    /**
     * Setter do campo idAtendimentoAtual.
     * 
     * @param idAtendimentoAtual Campo idAtendimentoAtual.
     */
    public void setIdAtendimentoAtual(long idAtendimentoAtual) {
        this.idAtendimentoAtual = idAtendimentoAtual;
    }

    /**
     * Setter do campo isEdicao.
     * 
     * @param isEdicao Campo isEdicao.
     */
    public void setEdicao(boolean isEdicao) {
        this.isEdicao = isEdicao;
    }

    /**
     * Parse do Bean para a Entidade.
     * 
     * @param idProjetoAgricolaArea Id da área do Projeto Agrícola.
     * @return ServicoRealizado parseado.
     * @throws Exception Caso ocorra um erro.
     */
    public ServicoRealizado parseEntity(Long idProjetoAgricolaArea) throws Exception {
        // Always builds a new entity. Scalar fields are copied directly, and every linked entity
        // is fetched with findByPk before the entity is returned. Any DAO failure propagates as
        // the declared Exception.
        ServicoRealizado entity = new ServicoRealizado();
        entity.setData(this.dataServico);
        entity.setTamanhoArea(this.tamanhoHA);
        entity.setValorTotalServico(this.valor);
        entity.setObservacao(this.observacao);

        // A null idServico leaves the entity's id unset, which is the case for a record not yet
        // stored.
        if (this.idServico != null) {
            entity.setIdServicoRealizado(this.idServico);
        }

        // Each part is written without zero padding, and a missing part becomes "00". For example,
        // tempoHH 8 with tempoMM null gives "8:00", and 7 with 5 gives "7:5".
        String tempoH;
        if (this.tempoHH != null) {
            tempoH = String.valueOf(this.tempoHH);
        } else {
            tempoH = "00";
        }

        String tempoM;
        if (this.tempoMM != null) {
            tempoM = String.valueOf(this.tempoMM);
        } else {
            tempoM = "00";
        }

        entity.setTempo(tempoH + ":" + tempoM);

        // Servico and Estagio are optional: an absent combo or combo id leaves that relation
        // unset.
        if (this.servico != null && this.servico.getId() != null) {
            entity.setServico(DAOFactory.getDao(Servico.class).findByPk(this.servico.getIdLong()));
        }

        if (this.estagio != null && this.estagio.getId() != null) {
            entity.setEstagio(DAOFactory.getDao(Estagio.class).findByPk(this.estagio.getIdLong()));
        }

        // The area comes from the caller's id, not from the areas set.
        entity.setProjetoAgricolaArea(DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(idProjetoAgricolaArea));
        // Unlike servico and estagio, usuario has no null guard, so a null combo throws
        // NullPointerException here.
        entity.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(this.usuario.getIdLong()));

        // The order of choice is the idAtendimentoAtual lookup first. Otherwise, in edit mode
        // only, the atendimento combo is used if its id is non-zero. Otherwise the attendance
        // stays unset.
        if (idAtendimentoAtual != 0) {
            entity.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(idAtendimentoAtual));
        } else {
            if (this.isEdicao) {
                if (this.atendimento != null && this.atendimento.getIdLong() != 0) {
                    entity.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(this.atendimento.getIdLong()));
                }
            }
        }

        return entity;
    }

    /**
     * Parse da Entidade para o Bean.
     * 
     * @param serv Entidade.
     * @return Bean parseado.
     */
    public ServicoTO parseTO(ServicoRealizado serv) {
        // A null entity leaves every field as it was and still returns this.
        if (serv != null) {
            this.idServico = serv.getIdServicoRealizado();
            this.dataServico = serv.getData();
            this.tamanhoHA = serv.getTamanhoArea();
            this.valor = serv.getValorTotalServico();
            this.observacao = serv.getObservacao();
            // The stored text must contain ':'. For example, "8:00" yields tempoHH 8 and tempoMM
            // 0. A non-empty value without ':' throws at index 1, and a non-numeric part throws
            // NumberFormatException.
            if (serv.getTempo() != null && !serv.getTempo().equals("")) {
                this.tempoHH = Integer.parseInt(serv.getTempo().split(":")[0]);
                this.tempoMM = Integer.parseInt(serv.getTempo().split(":")[1]);
            }

            Usuario us = serv.getUsuario();
            if (us != null) {
                this.usuario = new ComboTO(us.getPK(), us.getNome());
            }

            Servico se = serv.getServico();
            if (se != null) {
                this.servico = new ComboTO(se.getPK(), se.getDescricao());
            }

            Estagio es = serv.getEstagio();
            if (es != null) {
                this.estagio = new ComboTO(es.getPK(), es.getDescricao());
            }

            Atendimento at = serv.getAtendimento();
            if (at != null) {
                // Only the attendance key is kept; its label is empty.
                this.atendimento = new ComboTO(at.getPK(), "");
            }

            // Images are appended to any existing list rather than replacing it, so calling
            // parseTO twice on the same bean adds each image again.
            if (this.imagens == null) {
                this.imagens = new ArrayList<ImagemTO>(0);
            }
            List<ServicoImagem> imgs = serv.getServicoImagemList();
            for (ServicoImagem item : imgs) {
                ImagemTO to = new ImagemTO();
                to.setPk(item.getPK());
                // An image row with no linked image keeps only its pk and description.
                if (item.getIdImagem() != null) {
                    to.setIdEntityImage(item.getIdImagem().getIdImagem());
                    to.setImagem(item.getIdImagem().getImagem());
                }
                to.setDescricao(item.getDescricao());
                this.imagens.add(to);
            }

            // The GPS area becomes a MapeamentoGenericTO with its colour, key and points,
            // converted in list order.
            PontoGpsArea map = serv.getPontoGpsArea();
            if (map != null) {
                this.mapeamento = new MapeamentoGenericTO();
                this.mapeamento.setCor(map.getCorAreaMapeada());
                this.mapeamento.setPk(map.getPK());
                this.mapeamento.setPontoGpsList(convertPontoGps(map.getPontoGpsList()));
            }

            ProjetoAgricolaArea paa = serv.getProjetoAgricolaArea();
            if (paa != null) {
                // The set holds exactly one id: the area of this record.
                Set<Long> a = new HashSet<Long>(0);
                a.add(paa.getPK());
                this.areas = a;
            }
        }

        // Returns the same instance so the call can be chained after construction.
        return this;
    }

    /**
     * Convert entidade para bean.
     * 
     * @param list Lista da entidade.
     * @return Bean.
     */
    private static ArrayList<PontoGpsTO> convertPontoGps(List<PontoGps> list) {
        // Produces one PontoGpsTO per entity point, in the input order. The key is the primary key
        // as text, and coordinates become doubles.
        ArrayList<PontoGpsTO> retorno = new ArrayList<PontoGpsTO>(0);
        for (PontoGps pontoGps : list) {
            PontoGpsTO ponto = new PontoGpsTO();
            ponto.setChave(pontoGps.getPK() + "");
            // A null altitude, latitude or longitude stays null instead of being converted.
            ponto.setAltitude(pontoGps.getAltitude() != null ? pontoGps.getAltitude().doubleValue() : null);
            ponto.setLatitude(pontoGps.getLatitude() != null ? pontoGps.getLatitude().doubleValue() : null);
            ponto.setLongitude(pontoGps.getLongitude() != null ? pontoGps.getLongitude().doubleValue() : null);
            ponto.setOrdem(pontoGps.getOrdemPonto());
            retorno.add(ponto);
        }

        return retorno;
    }

    @Override
    public int hashCode() {
        // Combines the same sixteen performed-service fields as equals, using the 31-multiplier
        // pattern. descricao, valorHoraServico, idnAtivo, tipoServico and the grid id are not part
        // of it.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((areas == null) ? 0 : areas.hashCode());
        result = prime * result + ((atendimento == null) ? 0 : atendimento.hashCode());
        result = prime * result + ((dataServico == null) ? 0 : dataServico.hashCode());
        result = prime * result + ((estagio == null) ? 0 : estagio.hashCode());
        // The long is folded into an int by XOR-ing its high and low 32 bits.
        result = prime * result + (int) (idAtendimentoAtual ^ (idAtendimentoAtual >>> 32));
        result = prime * result + ((idServico == null) ? 0 : idServico.hashCode());
        result = prime * result + ((imagens == null) ? 0 : imagens.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (isEdicao ? 1231 : 1237);
        result = prime * result + ((mapeamento == null) ? 0 : mapeamento.hashCode());
        result = prime * result + ((observacao == null) ? 0 : observacao.hashCode());
        result = prime * result + ((servico == null) ? 0 : servico.hashCode());
        result = prime * result + ((tamanhoHA == null) ? 0 : tamanhoHA.hashCode());
        result = prime * result + ((tempoHH == null) ? 0 : tempoHH.hashCode());
        result = prime * result + ((tempoMM == null) ? 0 : tempoMM.hashCode());
        result = prime * result + ((usuario == null) ? 0 : usuario.hashCode());
        result = prime * result + ((valor == null) ? 0 : valor.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the same fields as hashCode. Two beans that differ only in catalog fields, such
        // as descricao, are equal.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a ServicoTO.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ServicoTO other = (ServicoTO) obj;
        if (areas == null) {
            if (other.areas != null) {
                return false;
            }
        } else if (!areas.equals(other.areas)) {
            return false;
        }
        if (atendimento == null) {
            if (other.atendimento != null) {
                return false;
            }
        } else if (!atendimento.equals(other.atendimento)) {
            return false;
        }
        if (dataServico == null) {
            if (other.dataServico != null) {
                return false;
            }
        } else if (!dataServico.equals(other.dataServico)) {
            return false;
        }
        if (estagio == null) {
            if (other.estagio != null) {
                return false;
            }
        } else if (!estagio.equals(other.estagio)) {
            return false;
        }
        if (idAtendimentoAtual != other.idAtendimentoAtual) {
            return false;
        }
        if (idServico == null) {
            if (other.idServico != null) {
                return false;
            }
        } else if (!idServico.equals(other.idServico)) {
            return false;
        }
        if (imagens == null) {
            if (other.imagens != null) {
                return false;
            }
        } else if (!imagens.equals(other.imagens)) {
            return false;
        }
        if (isEdicao != other.isEdicao) {
            return false;
        }
        if (mapeamento == null) {
            if (other.mapeamento != null) {
                return false;
            }
        } else if (!mapeamento.equals(other.mapeamento)) {
            return false;
        }
        if (observacao == null) {
            if (other.observacao != null) {
                return false;
            }
        } else if (!observacao.equals(other.observacao)) {
            return false;
        }
        if (servico == null) {
            if (other.servico != null) {
                return false;
            }
        } else if (!servico.equals(other.servico)) {
            return false;
        }
        if (tamanhoHA == null) {
            if (other.tamanhoHA != null) {
                return false;
            }
        } else if (!tamanhoHA.equals(other.tamanhoHA)) {
            return false;
        }
        if (tempoHH == null) {
            if (other.tempoHH != null) {
                return false;
            }
        } else if (!tempoHH.equals(other.tempoHH)) {
            return false;
        }
        if (tempoMM == null) {
            if (other.tempoMM != null) {
                return false;
            }
        } else if (!tempoMM.equals(other.tempoMM)) {
            return false;
        }
        if (usuario == null) {
            if (other.usuario != null) {
                return false;
            }
        } else if (!usuario.equals(other.usuario)) {
            return false;
        }
        if (valor == null) {
            if (other.valor != null) {
                return false;
            }
        } else if (!valor.equals(other.valor)) {
            return false;
        }
        return true;
    }

}
