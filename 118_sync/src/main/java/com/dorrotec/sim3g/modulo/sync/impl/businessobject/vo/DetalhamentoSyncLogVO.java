/*
 * Formats one sync log record for display. The constructor computes every text field at once from
 * the record's dates, user and flags. The getters only return those precomputed strings, alongside
 * the original record.
 */
package com.dorrotec.sim3g.modulo.sync.impl.businessobject.vo;

import com.dorrotec.sim3g.entity.api.model.WsSyncLog;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateDiff;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class DetalhamentoSyncLogVO {
    /**
     * Referencia para a variavel ws_sync_log.
     */
    private WsSyncLog syncLog;
    private String inicioConexao;
    private String dataInicioConexao;
    private String fimConexao;
    private String usuario;
    private String login;
    private String atualizou;
    private String finalizou;
    private String duracao;

    public DetalhamentoSyncLogVO(WsSyncLog syncLog) {
        this.syncLog = syncLog;

        Date inicioConexao = syncLog.getInicioConexao();
        Date fimConexao = syncLog.getFimConexao();

        this.inicioConexao = DateUtil.dateHourToString(inicioConexao);
        // The date-only start value is taken after corrigeHorario adjusts the date, unlike the
        // full date-hour string above.
        this.dataInicioConexao = DateUtil.dateToString(DateUtil.corrigeHorario(inicioConexao));
        this.fimConexao = DateUtil.dateHourToString(fimConexao);
        // The record must have a user, and that user's name and login are kept as plain strings.
        this.usuario = syncLog.getUsuario().getNome();
        this.login = syncLog.getUsuario().getLogin();
        // Any flag value other than 1 counts as not updated, so both 0 and unexpected values show
        // the nao message.
        this.atualizou = AppMessages.get(syncLog.getIdnAtualizouVersao() == 1 ? "sim" : "nao");

        // A duration is computed only for finished syncs, and unfinished ones show "--" instead.
        if (syncLog.getIdnFinalizado() == 1) {
            this.finalizou = AppMessages.get("sim");

            // When the end comes before the start, the minutes are measured from end to start and
            // prefixed with "-". Equal start and end dates also take this negative branch.
            if (inicioConexao.compareTo(fimConexao) < 0) {
                duracao = DateDiff.toStringInMinutes(inicioConexao, fimConexao);
            } else {
                duracao = "-" + DateDiff.toStringInMinutes(fimConexao, inicioConexao);
            }
        } else {
            finalizou = AppMessages.get("nao");
            duracao = "--";
        }
    }

    /**
     * @return login The login to get.
     */
    public String getLogin() {
        return login;
    }

    /**
     * @return the syncLog
     */
    public WsSyncLog getSyncLog() {
        return syncLog;
    }

    /**
     * @return the inicioConexao
     */
    public String getInicioConexao() {
        return inicioConexao;
    }

    /**
     * @return the dataInicioConexao
     */
    public String getDataInicioConexao() {
        return dataInicioConexao;
    }

    /**
     * @return the fimConexao
     */
    public String getFimConexao() {
        return fimConexao;
    }

    /**
     * @return the usuario
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * @return the duracao
     */
    public String getDuracao() {
        return duracao;
    }

    /**
     * @return the atualizou
     */
    public String getAtualizou() {
        return atualizou;
    }

    /**
     * @return the finalizou
     */
    public String getFinalizou() {
        return finalizou;
    }

}
