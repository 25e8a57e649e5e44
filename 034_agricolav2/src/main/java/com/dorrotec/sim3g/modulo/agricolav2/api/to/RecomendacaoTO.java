/*
 * Moves a product recommendation between form data and the ProdutoRecomendado entity. parseEntity
 * builds a new entity from this object's fields and loads the related unit, area, user and
 * atendimento through DAOFactory by id. parseTO goes the other way: it fills this same instance
 * from an entity and turns its related records into ComboTO values, ImagemTO items, a
 * MapeamentoGenericTO and a set of area ids. idAtendimentoAtual and isEdicao have setters but no
 * getters and only steer how parseEntity picks the atendimento, so they must be set before it is
 * called.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecomendacaoTO {

    /**
     * Null marks a recommendation with no id yet; parseEntity uses it to decide whether a stored
     * hora is reused.
     */
    private Long idRecomendacao;
    private Date dataRecomendacao;
    private Date dataAplicar;
    private ComboTO usuario;
    private ComboTO unidade;

    private BigDecimal tamanhoHA;
    private BigDecimal dosagem;
    private BigDecimal total;
    private BigDecimal capacidadeBomba;
    private BigDecimal vazaoBomba;
    private BigDecimal dosePorBomba;

    private String modoDeAplicacao;

    /**
     * Ids of projeto agrícola areas. parseTO fills it with at most one id, the entity's own area,
     * while parseEntity ignores it and takes the area id as an argument.
     */
    private Set<Long> areas;
    private List<ComboTO> ocorrencias;
    private Produto produto;
    private ProdutoCompendio produtoCompendio;

    private List<ImagemTO> imagens;
    private MapeamentoGenericTO mapeamento;

    private ComboTO atendimento;

    /**
     * Primitive long, so 0 means "not set" in parseEntity; any non-zero value takes priority over
     * the atendimento combo.
     */
    private long idAtendimentoAtual;
    /**
     * Read only in parseEntity, where it lets the atendimento combo be used when
     * idAtendimentoAtual is 0.
     */
    private boolean isEdicao;

    public Long getIdRecomendacao() {
        return idRecomendacao;
    }

    public void setIdRecomendacao(Long idRecomendacao) {
        this.idRecomendacao = idRecomendacao;
    }

    public Date getDataRecomendacao() {
        return dataRecomendacao;
    }

    public void setDataRecomendacao(Date dataRecomendacao) {
        this.dataRecomendacao = dataRecomendacao;
    }

    public Date getDataAplicar() {
        return dataAplicar;
    }

    public void setDataAplicar(Date dataAplicar) {
        this.dataAplicar = dataAplicar;
    }

    public ComboTO getUsuario() {
        return usuario;
    }

    public void setUsuario(ComboTO usuario) {
        this.usuario = usuario;
    }

    public ComboTO getUnidade() {
        return unidade;
    }

    public void setUnidade(ComboTO unidade) {
        this.unidade = unidade;
    }

    public BigDecimal getTamanhoHA() {
        return tamanhoHA;
    }

    public void setTamanhoHA(BigDecimal tamanhoHA) {
        this.tamanhoHA = tamanhoHA;
    }

    public BigDecimal getDosagem() {
        return dosagem;
    }

    public void setDosagem(BigDecimal dosagem) {
        this.dosagem = dosagem;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BigDecimal getCapacidadeBomba() {
        return capacidadeBomba;
    }

    public void setCapacidadeBomba(BigDecimal capacidadeBomba) {
        this.capacidadeBomba = capacidadeBomba;
    }

    public BigDecimal getVazaoBomba() {
        return vazaoBomba;
    }

    public void setVazaoBomba(BigDecimal vazaoBomba) {
        this.vazaoBomba = vazaoBomba;
    }

    public BigDecimal getDosePorBomba() {
        return dosePorBomba;
    }

    public void setDosePorBomba(BigDecimal dosePorBomba) {
        this.dosePorBomba = dosePorBomba;
    }

    public String getModoDeAplicacao() {
        return modoDeAplicacao;
    }

    public void setModoDeAplicacao(String modoDeAplicacao) {
        this.modoDeAplicacao = modoDeAplicacao;
    }

    public List<ComboTO> getOcorrencias() {
        return ocorrencias;
    }

    public void setOcorrencias(List<ComboTO> ocorrencias) {
        this.ocorrencias = ocorrencias;
    }

    public Set<Long> getAreas() {
        return areas;
    }

    public void setAreas(Set<Long> areas) {
        this.areas = areas;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public ProdutoCompendio getProdutoCompendio() {
        return produtoCompendio;
    }

    public void setProdutoCompendio(ProdutoCompendio produtoCompendio) {
        this.produtoCompendio = produtoCompendio;
    }

    public List<ImagemTO> getImagens() {
        return imagens;
    }

    public void setImagens(List<ImagemTO> imagens) {
        this.imagens = imagens;
    }

    public MapeamentoGenericTO getMapeamento() {
        return mapeamento;
    }

    public void setMapeamento(MapeamentoGenericTO mapeamento) {
        this.mapeamento = mapeamento;
    }

    public ComboTO getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(ComboTO atendimento) {
        this.atendimento = atendimento;
    }

    public void setIdAtendimentoAtual(long idAtendimentoAtual) {
        this.idAtendimentoAtual = idAtendimentoAtual;
    }

    public void setEdicao(boolean isEdicao) {
        this.isEdicao = isEdicao;
    }

    /**
     * Returns a new entity on each call. Field values are copied as references and related records
     * are looked up one by one, so any DAO failure propagates as the declared Exception.
     */
    public ProdutoRecomendado parseEntity(Long idProjetoAgricolaArea) throws Exception {
        ProdutoRecomendado entity = new ProdutoRecomendado();
        entity.setData(dataRecomendacao);
        entity.setDataSugestaoAplicacao(dataAplicar);
        entity.setTamanhoArea(tamanhoHA);
        entity.setDosagem(dosagem);
        entity.setCapacidadePulverizador(capacidadeBomba);
        entity.setVazao(vazaoBomba);
        entity.setDoseBomba(dosePorBomba);
        entity.setModoAplicacao(modoDeAplicacao);
        entity.setProduto(produto);
        entity.setProdutoCompendio(produtoCompendio);

        // With an id, the entity takes that id and keeps the hora already stored for it, so
        // editing does not move the original time. If no stored row is found, or there is no id,
        // the current time with seconds is used.
        if (idRecomendacao != null) {
            entity.setIdProdutoRecomendado(idRecomendacao);

            ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) DAOFactory.getDao(ProdutoRecomendado.class).findByPk(idRecomendacao);

            if (produtoRecomendado == null) {
                entity.setHora(TimeUtils.newTimeComSegundos());
            } else {
                entity.setHora(produtoRecomendado.getHora());
            }
        } else {
            entity.setHora(TimeUtils.newTimeComSegundos());
        }

        // The unit is loaded only when the combo has an id; otherwise the entity's unit is left
        // unset.
        if (unidade != null && unidade.getId() != null) {
            entity.setUnidadeMedida((UnidadeMedida) DAOFactory.getDao(UnidadeMedida.class).findByPk(unidade.getIdLong()));
        }
        entity.setProjetoAgricolaArea((ProjetoAgricolaArea) DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(idProjetoAgricolaArea));

        // usuario is dereferenced without a check, so a user must be selected before parseEntity
        // is called.
        entity.setUsuario((Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));

        // Traced atendimento choice: idAtendimentoAtual 15 loads atendimento 15 whatever the combo
        // holds. With idAtendimentoAtual 0 and isEdicao true, the combo's atendimento is loaded if
        // its id is non-zero. With idAtendimentoAtual 0 and isEdicao false, no atendimento is set.
        if (idAtendimentoAtual != 0) {
            entity.setAtendimento((Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimentoAtual));
        } else if (isEdicao) {
            if (atendimento != null && atendimento.getIdLong() != 0) {
                entity.setAtendimento((Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(atendimento.getIdLong()));
            }
        }

        return entity;
    }

    /**
     * Fills this instance from the entity and returns this for chaining; a null entity leaves the
     * object unchanged. Scalar fields are always overwritten, but related fields whose source is
     * absent keep their previous values.
     */
    public RecomendacaoTO parseTO(ProdutoRecomendado entity) {
        if (entity != null) {
            idRecomendacao = entity.getIdProdutoRecomendado();
            this.dataRecomendacao = entity.getData();
            this.dataAplicar = entity.getDataSugestaoAplicacao();
            this.tamanhoHA = entity.getTamanhoArea();
            this.dosagem = entity.getDosagem();
            this.capacidadeBomba = entity.getCapacidadePulverizador();
            this.vazaoBomba = entity.getVazao();
            this.dosePorBomba = entity.getDoseBomba();
            this.modoDeAplicacao = entity.getModoAplicacao();
            this.produto = entity.getProduto();
            this.produtoCompendio = entity.getProdutoCompendio();

            Usuario us = entity.getUsuario();

            if (us != null) {
                this.usuario = new ComboTO(us.getPK(), us.getNome());
            }

            Atendimento at = entity.getAtendimento();

            if (at != null) {
                // Only the atendimento id is carried; its description is left empty.
                this.atendimento = new ComboTO(at.getPK(), "");
            }

            UnidadeMedida um = entity.getUnidadeMedida();

            if (um != null) {
                this.unidade = new ComboTO(um.getPK(), um.getDescricao());
            }

            // Images are appended: the list is created only when missing, so calling parseTO twice
            // on the same instance keeps the first entity's images too.
            if (this.imagens == null) {
                this.imagens = new ArrayList<>(0);
            }

            //recupera o registros das imagens recomendadas
            List<ProdutoRecomendaImagem> imgs = entity.getProdutoRecomendaImagemList();

            // The entity's image list is iterated without a null check. Each item keeps its own
            // key, the linked image's id and content when an image is attached, and its
            // description.
            for (ProdutoRecomendaImagem item : imgs) {
                ImagemTO to = new ImagemTO();
                to.setPk(item.getPK());

                if (item.getIdImagem() != null) {
                    to.setIdEntityImage(item.getIdImagem().getIdImagem());
                    to.setImagem(item.getIdImagem().getImagem());
                }

                to.setDescricao(item.getDescricao());
                this.imagens.add(to);
            }

            //recupera o registro do mapeamento
            PontoGpsArea map = entity.getPontoGpsArea();

            // A mapping is built only when the entity has a GPS area; it copies the colour, the
            // key and the points converted by convertPontoGps.
            if (map != null) {
                this.mapeamento = new MapeamentoGenericTO();
                this.mapeamento.setCor(map.getCorAreaMapeada());
                this.mapeamento.setPk(map.getPK());
                this.mapeamento.setPontoGpsList(RecomendacaoTO.convertPontoGps(map.getPontoGpsList()));
            }

            //recupera a área do projeto agricola
            ProjetoAgricolaArea paa = entity.getProjetoAgricolaArea();

            // areas is replaced by a new one-element set holding the area's key.
            if (paa != null) {
                Set<Long> a = new HashSet<>(0);
                a.add(paa.getPK());
                this.areas = a;
            }
            //recuperar as ocorrencias
            List<ProdutoReOIdentificada> produtoReOIdentificadaList = entity.getProdutoReOIdentificadaList();
            // Occurrences are replaced only when the entity has at least one. Each becomes a
            // ComboTO with the identified occurrence's key and an empty description, in list
            // order.
            if (ModelUtil.listNotEmpty(produtoReOIdentificadaList)) {
                List<ComboTO> ocorrencias = new ArrayList<>();
                for (ProdutoReOIdentificada produtoReOIdentificada : produtoReOIdentificadaList) {
                    ocorrencias.add(new ComboTO(produtoReOIdentificada.getOcorrenciaIdentificada().getPK(), ""));
                }
                this.ocorrencias = ocorrencias;
            }
        }
        return this;
    }

    /**
     * Transforma a lista de entidades de pontos de gps em uma lista com seu correspondente de TO, com chave,
     * altitude, latitude, longitude e ordem
     *
     * @param list - Lista de entidades de pontos de gps
     * @return Lista de TOs dos pontos de gps
     */
    private static ArrayList<PontoGpsTO> convertPontoGps(List<PontoGps> list) {
        // Builds a new list in the same order as the input, which must be non-null.
        ArrayList<PontoGpsTO> retorno = new ArrayList<>(0);
        for (PontoGps pontoGps : list) {
            PontoGpsTO ponto = new PontoGpsTO();
            // The key becomes text by string concatenation; for example, key 42 gives "42".
            ponto.setChave(pontoGps.getPK() + "");
            // Null coordinates stay null; present ones are converted with doubleValue.
            ponto.setAltitude(pontoGps.getAltitude() != null ? pontoGps.getAltitude().doubleValue() : null);
            ponto.setLatitude(pontoGps.getLatitude() != null ? pontoGps.getLatitude().doubleValue() : null);
            ponto.setLongitude(pontoGps.getLongitude() != null ? pontoGps.getLongitude().doubleValue() : null);
            // ordemPonto is copied as is, so each point keeps its own order number alongside its
            // position in the list.
            ponto.setOrdem(pontoGps.getOrdemPonto());
            retorno.add(ponto);
        }
        return retorno;
    }
}
