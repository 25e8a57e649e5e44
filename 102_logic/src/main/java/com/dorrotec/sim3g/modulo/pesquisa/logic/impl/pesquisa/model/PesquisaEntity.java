/*
 * Wraps a persisted Pesquisa record and reads its title, description, validity dates, approval
 * situation and model code directly from it. Questions and results live in lists on the record.
 * The counts treat a null list as empty, results are added with a back-reference and removed by
 * numeric key, and the latest result is chosen by end date and then end time. toTO gathers these
 * reads into one PesquisaTO, and isEditavel combines the finalized flag with a DAO query for
 * transmission.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PesquisaEntity extends AEntity<Pesquisa> implements IPesquisaEntity {
    public PesquisaEntity() {
        super(new Pesquisa());
    }

    public PesquisaEntity(Pesquisa pesquisa) {
        super(pesquisa);
    }

    public String getNomePesquisa() {
        return this.dbEntity.getTitulo();
    }

    public String getObservacaoPesquisa() {
        return this.dbEntity.getDescricao();
    }

    public Date getDataInicioVigencia() {
        return this.dbEntity.getDataInicioVigencia();
    }

    public Date getDataFimVigencia() {
        return this.dbEntity.getDataFimVigencia();
    }

    public Identity<UsuarioEntity> getUsuarioProfissional() {
        return Identity.createFrom(this.dbEntity.getUsuario());
    }

    public String getSglTipoSituacaoAprovacao() {
        return this.dbEntity.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
    }

    public ESglModeloPesquisa getESglModeloPesquisa() {
        return ESglModeloPesquisa.getInstance(this.getSglModeloPesquisa());
    }

    public String getSglModeloPesquisa() {
        return this.dbEntity.getSglModeloPesquisa();
    }

    public boolean isFinalizada() {
        return this.dbEntity.isFinalizada();
    }

    public boolean isPermiteVariasResp() {
        // Only the stored value 1 means several answers are allowed; any other value gives false.
        return this.dbEntity.getIdnPermiteVariasResp() == 1;
    }

    public boolean isTransmitida() throws WSException {
        IPesquisaDAO dao = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);
        return dao.isTransmitida(this.dbEntity);
    }

    public boolean isEditavel() throws WSException {
        // The finalized flag is tested first, so the DAO query in isTransmitida runs only for
        // surveys that are not finalized.
        return !this.isFinalizada() && !this.isTransmitida();
    }

    // Most recent result by interview end date, then by end time when the dates match.
    public PesquisaResultado getUltimaPesquisaRealizada() {
        // As in getQtdResultados, a null list counts as empty; an empty list returns null.
        List<PesquisaResultado> pesquisasRealizadas = this.dbEntity.getPesquisaResultadoList() == null ? new ArrayList<>() : this.dbEntity.getPesquisaResultadoList();
        PesquisaResultado ultimo = null;
        for (PesquisaResultado pesquisa : pesquisasRealizadas) {
            // The first element is taken unconditionally, even if its end date is null.
            if (ultimo == null) {
                ultimo = pesquisa;
            } else if (pesquisa.getDataFimEntrevista() != null) {
                // Both dates are present and differ, so the later date wins. For example, a chosen
                // result ending on day 5 is replaced by one ending on day 7.
                if (ultimo.getDataFimEntrevista() != null && !ultimo.getDataFimEntrevista().equals(pesquisa.getDataFimEntrevista())) {
                    if (ultimo.getDataFimEntrevista().before(pesquisa.getDataFimEntrevista())) {
                        ultimo = pesquisa;
                    }
                } else if (ultimo.getDataFimEntrevista() == null) {
                    ultimo = pesquisa;
                } else {
                    // Dates are equal, so the end times decide. If either time is null the chosen
                    // result is kept, and on an exact tie the earlier element in list order stays.
                    String horaFimUltimo = ultimo.getHoraFimEntrevista();
                    String horaFimPesquisa = pesquisa.getHoraFimEntrevista();
                    if (horaFimPesquisa != null && horaFimUltimo != null) {
                        int compareTo = this.compara(horaFimUltimo, horaFimPesquisa);
                        if (compareTo < 0) {
                            ultimo = pesquisa;
                        }
                    }
                }
            }
        }

        return ultimo;
    }

    private int compara(String horaFimUltimo, String horaFimPesquisa) {
        // A negative result means the first time comes before the second, which is the only case
        // that makes getUltimaPesquisaRealizada switch results.
        return TimeUtils.compareTo(horaFimUltimo, horaFimPesquisa);
    }

    public PesquisaTO toTO() {
        String horaUltimaPesquisaRealizada = null;
        PesquisaResultado ultimaPesquisaRealizada = this.getUltimaPesquisaRealizada();
        // Date and time both come from the same latest result, and both stay null when there are
        // no results.
        Date date = ultimaPesquisaRealizada != null ? ultimaPesquisaRealizada.getDataFimEntrevista() : null;
        if (ultimaPesquisaRealizada != null) {
            horaUltimaPesquisaRealizada = ultimaPesquisaRealizada.getHoraFimEntrevista();
        }

        // The question count passed here excludes header rows, while the result count includes
        // every result in the list.
        return new PesquisaTO(this.getPkString(), this.getNomePesquisa(), this.getQtdPerguntas(), this.getQtdResultados(), this.getDataInicioVigencia(), this.getDataFimVigencia(), date, horaUltimaPesquisaRealizada, this.getObservacaoPesquisa(), this.isPermiteVariasResp(), this.getSglModeloPesquisa());
    }

    // Counts only questions that are not headers.
    public int getQtdPerguntas() {
        int quantidade = 0;
        List<PesquisaPergunta> list = this.dbEntity.getPesquisaPerguntaList();
        if (list != null) {
            Iterator<PesquisaPergunta> iterator = list.iterator();
            while (iterator.hasNext()) {
                PesquisaPergunta pesquisaPergunta = iterator.next();
                // Any nonzero flag value excludes the question from the count.
                if (pesquisaPergunta.getIdnCabecalho() == 0) {
                    quantidade++;
                }
            }
        }

        return quantidade;
    }

    public int getQtdPerguntasTotal() {
        // Header rows are included here. For example, five questions of which one is a header give
        // 5 here but 4 from getQtdPerguntas.
        return this.dbEntity.getPesquisaPerguntaList() == null ? 0 : this.dbEntity.getPesquisaPerguntaList().size();
    }

    public int getQtdResultados() {
        return this.dbEntity.getPesquisaResultadoList() == null ? 0 : this.dbEntity.getPesquisaResultadoList().size();
    }

    public PesquisaResultadoEntity getPesquisaResultado(String pk) {
        // A null or blank key yields null without searching. A non-numeric key makes
        // Long.parseLong throw NumberFormatException.
        return pk != null && pk.trim().length() > 0 ? EntityHelper.getFromList(Long.parseLong(pk), this.dbEntity.getPesquisaResultadoList(), PesquisaResultadoEntity.class) : null;
    }

    public void addPesquisaResultado(PesquisaResultadoEntity pesquisaResultadoEntity) {
        // The back-reference is set before insertion, so the added result points to this survey.
        pesquisaResultadoEntity.setPesquisa(this);
        if (this.dbEntity.getPesquisaResultadoList() == null) {
            // The list is created lazily, on the first add, when the record has none.
            this.dbEntity.setPesquisaResultadoList(new ArrayList<>(1));
        }

        EntityHelper.addToList(pesquisaResultadoEntity, this.dbEntity.getPesquisaResultadoList());
    }

    public void removerPesquisaResultado(Identity<PesquisaResultadoEntity> pesquisaResultadoIdentity) throws Exception {
        // Null identities and new identities are ignored. Only an identity that is not new is
        // removed, matched by its numeric key.
        if (pesquisaResultadoIdentity != null && !pesquisaResultadoIdentity.isNew()) {
            EntityListUtils.removeEntityFromList(pesquisaResultadoIdentity.longValue(), this.dbEntity.getPesquisaResultadoList());
        }

    }
}
