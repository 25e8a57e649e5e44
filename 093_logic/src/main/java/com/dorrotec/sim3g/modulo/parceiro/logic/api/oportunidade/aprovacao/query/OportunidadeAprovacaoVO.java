/*
 * Holds the state of one oportunidade approval. Each alterar, aprovar and reprovar method returns
 * a new instance instead of changing this one; alterarPk is the exception and sets pk in place.
 * createNew, createFrom and cloneFrom build instances, either from nothing or from a stored
 * OportunidadeAprovacao. toOportunidadeAprovacao writes the state back onto such an entity,
 * looking up TipoAprovacao and TipoSituacaoAprovacao rows by sigla and appending
 * ObservacaoAprovacao records when isGravarObservacao is set. toOportunidadeAprovacaoTO turns the
 * state into a transfer object. The situação siglas used throughout are PD, AP and RP.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.OportunidadeAprovacaoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OportunidadeAprovacaoVO {

    /**
     * Observation texts written by toObservacaoAprovacao; when this list is empty, the single
     * observacao field is written instead. Only the 13-argument constructor replaces this default,
     * so copies built through the 12-argument one start with an empty list.
     */
    private List<String> observacaoList = new ArrayList<String>();

    String chave;
    long pk;
    String situacaoOportunidade;
    DataHoraVO dataAprovacao;
    String sglTipoSituacaoAprovacao;
    String sglOrigemAprovacao;
    Identity<UsuarioEntity> usuarioAprovador;
    String chaveAprovacao;
    String observacao;
    boolean aprovado;
    boolean reprovado;
    /**
     * When true, toOportunidadeAprovacao appends ObservacaoAprovacao records to the entity;
     * createFrom and cloneFrom set it false, so reading an approval back writes no observation.
     */
    boolean isGravarObservacao;
    
    public OportunidadeAprovacaoVO(String chave, long pk, String situacaoOportunidade, DataHoraVO dataAprovacao,
            String sglTipoSituacaoAprovacao, String sglOrigemAprovacao, Identity<UsuarioEntity> usuarioAprovador,
            String chaveAprovacao, String observacao, boolean aprovado, boolean reprovado,
            boolean isGravarObservacao) {
        super();
        this.chave = chave;
        this.pk = pk;
        this.situacaoOportunidade = situacaoOportunidade;
        this.dataAprovacao = dataAprovacao;
        this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
        this.sglOrigemAprovacao = sglOrigemAprovacao;
        this.usuarioAprovador = usuarioAprovador;
        this.chaveAprovacao = chaveAprovacao;
        this.observacao = observacao;
        this.aprovado = aprovado;
        this.reprovado = reprovado;
        this.isGravarObservacao = isGravarObservacao;
    }
    
    /**
     * Same as the 12-argument constructor, then replaces the default empty observacaoList with the
     * given list as passed.
     */
    public OportunidadeAprovacaoVO(String chave, long pk, String situacaoOportunidade, DataHoraVO dataAprovacao,
            String sglTipoSituacaoAprovacao, String sglOrigemAprovacao, Identity<UsuarioEntity> usuarioAprovador,
            String chaveAprovacao, String observacao, boolean aprovado, boolean reprovado,
            boolean isGravarObservacao, List<String> observacaoList) {
        this(chave, pk, situacaoOportunidade, dataAprovacao, sglTipoSituacaoAprovacao, sglOrigemAprovacao,
                usuarioAprovador, chaveAprovacao, observacao, aprovado, reprovado, isGravarObservacao);
        this.observacaoList = observacaoList;
    }

    public String getChave() {
        return chave;
    }

    public long getPk() {
        return pk;
    }

    public String getSituacaoOportunidade() {
        return situacaoOportunidade;
    }

    public DataHoraVO getDataAprovacao() {
        return dataAprovacao;
    }

    public String getSglTipoSituacaoAprovacao() {
        return sglTipoSituacaoAprovacao;
    }

    public String getSglOrigemAprovacao() {
        return sglOrigemAprovacao;
    }

    public Identity<UsuarioEntity> getUsuarioAprovador() {
        return usuarioAprovador;
    }

    public String getChaveAprovacao() {
        return chaveAprovacao;
    }

    public String getObservacao() {
        return observacao;
    }

    public List<String> getObservacaoList() {
        return observacaoList;
    }

    public boolean isAprovado() {
        return aprovado;
    }

    public boolean isReprovado() {
        return reprovado;
    }

    /**
     * The only method that changes this instance rather than returning a copy.
     */
    public void alterarPk(long pk) {
        this.pk = pk;
    }

    /**
     * Returns a copy stamped with the current time and the new situação. isGravarObservacao
     * becomes true only when the sigla changes: PD to AP gives true, AP to AP gives false. The
     * current sigla must be non-null because equals is called on it. The copy keeps observacao but
     * not observacaoList.
     */
    public OportunidadeAprovacaoVO alterarSituacao(String sglTipoSituacaoAprovacao, String sglOrigemAprovacao,
            Identity<UsuarioEntity> usuarioAprovador, String chaveAprovacao) {
        return new OportunidadeAprovacaoVO(this.chave, this.pk, this.situacaoOportunidade, DataHoraVO.agora(),
                sglTipoSituacaoAprovacao,
                sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, this.observacao,
                this.aprovado, this.reprovado, !this.sglTipoSituacaoAprovacao.equals(sglTipoSituacaoAprovacao));
    }

    /**
     * Copy with a new origem, a new aprovador and a fresh timestamp; situação, chaveAprovacao and
     * the gravar flag are kept, observacaoList is not.
     */
    public OportunidadeAprovacaoVO alterarUsuario(String sglOrigemAprovacao, Identity<UsuarioEntity> usuario) {
        return new OportunidadeAprovacaoVO(this.chave, this.pk, this.situacaoOportunidade, DataHoraVO.agora(),
                this.sglTipoSituacaoAprovacao, sglOrigemAprovacao, usuario, this.chaveAprovacao, this.observacao, this.aprovado,
                this.reprovado, this.isGravarObservacao);
    }

    public OportunidadeAprovacaoVO alterarObservacao(String observacao) {
        return new OportunidadeAprovacaoVO(this.chave, this.pk, this.situacaoOportunidade, DataHoraVO.agora(),
                this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador, this.chaveAprovacao,
                observacao, this.aprovado, this.reprovado, this.isGravarObservacao);
    }

    public OportunidadeAprovacaoVO alterarGravarObservacao(boolean isGravarObservacao) {
        return new OportunidadeAprovacaoVO(this.chave, this.pk, this.situacaoOportunidade, DataHoraVO.agora(),
                this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador, this.chaveAprovacao,
                this.observacao, this.aprovado, this.reprovado, isGravarObservacao);
    }

    /**
     * Unlike the methods above, keeps the existing dataAprovacao and forces isGravarObservacao to
     * true, so toOportunidadeAprovacao writes the given list.
     */
    public OportunidadeAprovacaoVO alterarObservacaoList(List<String> observacaoList) {
        return new OportunidadeAprovacaoVO(this.chave, this.pk, this.situacaoOportunidade,this.dataAprovacao,
                this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador, this.chaveAprovacao,
                this.observacao, this.aprovado, this.reprovado, true, observacaoList);
    }

    /**
     * Keeps dataAprovacao and observacaoList and forces isGravarObservacao to true; when
     * observacaoList is non-empty, toObservacaoAprovacao writes the list and this text is not
     * used.
     */
    public OportunidadeAprovacaoVO alterarObs(String observacao) {
        return new OportunidadeAprovacaoVO(this.chave, this.pk, this.situacaoOportunidade, this.dataAprovacao,
                this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador, this.chaveAprovacao,
                observacao, this.aprovado, this.reprovado, true, this.observacaoList);
    }

    /**
     * Moves to AP with the current time and sets aprovado, keeping reprovado as it was. An
     * observation is recorded only when the given text is non-empty, so null or empty text gives
     * isGravarObservacao false.
     */
    public OportunidadeAprovacaoVO aprovar(String sglOrigemAprovacao, Identity<UsuarioEntity> usuarioAprovador,
            String chaveAprovacao, String observacao) {
        return new OportunidadeAprovacaoVO(this.chave, this.pk, this.situacaoOportunidade, DataHoraVO.agora(),
                "AP", sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao, true, this.reprovado,
                !StringUtil.isEmpty(observacao));
    }

    /**
     * Mirror of aprovar for RP: sets reprovado, keeps aprovado, and records an observation only
     * for non-empty text.
     */
    public OportunidadeAprovacaoVO reprovar(String sglOrigemAprovacao, Identity<UsuarioEntity> usuarioAprovador,
            String chaveAprovacao, String observacao) {
        return new OportunidadeAprovacaoVO(chave, this.pk, this.situacaoOportunidade, DataHoraVO.agora(),
                "RP", sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao,
                this.aprovado, true, !StringUtil.isEmpty(observacao));
    }

    /**
     * Starts an unsaved approval in PD with pk 0, no date and isGravarObservacao true, so the
     * first write also adds an observation even though observacao is null.
     */
    public static OportunidadeAprovacaoVO createNew(String chave, String sglOrigemAprovacao,
            Identity<UsuarioEntity> usuario) {
        return new OportunidadeAprovacaoVO(chave, 0, null, null, "PD", sglOrigemAprovacao, usuario, null, null, false, false, true);
    }

    /**
     * Same as the other createNew, but with no origem and no user.
     */
    public static OportunidadeAprovacaoVO createNew(String chave) {
        return new OportunidadeAprovacaoVO(chave, 0, null, null, "PD", null, null, null, null, false, false, true);
    }

    /**
     * Rebuilds the state from a stored entity: aprovado and reprovado are derived from the stored
     * situação sigla, observacao starts empty and isGravarObservacao is false. The entity's pedido
     * with its situação, and its situação de aprovação, are dereferenced, so they must be
     * non-null.
     */
    public static OportunidadeAprovacaoVO createFrom(String chave, OportunidadeAprovacao oportunidadeAprovacao) {

        long pk = oportunidadeAprovacao.getPK();
        String situacaoOportunidade = oportunidadeAprovacao.getPedido().getTipoSituacaoPedido()
                .getSglTipoSituacaoPedido();
        DataHoraVO dataAprovacao = new DataHoraVO(oportunidadeAprovacao.getDataAprovacao(),
                oportunidadeAprovacao.getHoraAprovacao());
        String sglTipoSituacaoAprovacao = oportunidadeAprovacao.getTipoSituacaoAprovacao()
                .getSglTipoSituacaoAprovacao();
        String sglOrigemAprovacao = oportunidadeAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
        Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(oportunidadeAprovacao.getUsuarioAprovador());
        String chaveAprovacao = oportunidadeAprovacao.getChave();
        oportunidadeAprovacao.getObservacaoAprovacaoList();
        boolean aprovado = false;
        boolean reprovado = false;

        // Any sigla other than AP and RP leaves both flags false; PD, for example, gives false and
        // false.
        if (sglTipoSituacaoAprovacao.equals("AP")) {
            aprovado = true;
        }
        if (sglTipoSituacaoAprovacao.equals("RP")) {
            reprovado = true;
        }

        return new OportunidadeAprovacaoVO(chave, pk, situacaoOportunidade, dataAprovacao, sglTipoSituacaoAprovacao,
                sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, "", aprovado, reprovado, false);

    }

    /**
     * Returns a fresh PD state for chave with pk 0, an empty observacao and isGravarObservacao
     * false.
     */
    public static OportunidadeAprovacaoVO cloneFrom(String chave, String sglOrigemAprovacao,
            Identity<UsuarioEntity> usuario, OportunidadeAprovacao oportunidadeAprovacao) {

        oportunidadeAprovacao.getObservacaoAprovacaoList();

        return new OportunidadeAprovacaoVO(chave, 0, null, null, "PD", null, null, null, "", false, false, false);
    }

    /**
     * Copies this state onto the given entity. chave is used as the TipoAprovacao sigla, and the
     * situação is looked up by its sigla through the passed DAO; a DAOException from either lookup
     * is rethrown as a LogicException. Observations are appended last, after the situação is
     * resolved, because each one references it.
     */
    public void toOportunidadeAprovacao(OportunidadeAprovacao oportunidadeAprovacao,
            ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO, Identity<UsuarioEntity> usuarioLogado) throws LogicException {

        try {
            ITipoAprovacaoDAO dao = DAOFactory.getDao(TipoAprovacao.class);
            TipoAprovacao tipoAprovacao = dao.buscaPorSigla(chave);
            oportunidadeAprovacao.setPK(getPk());

            TipoSituacaoAprovacao tipoSituacaoAprovacao = tipoSituacaoAprovacaoDAO
                    .buscaPorSigla(getSglTipoSituacaoAprovacao());
            oportunidadeAprovacao.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
            // Date and time are written only for a situação other than PD that has a date; for PD
            // the entity keeps whatever date it already had.
            if (!"PD".equalsIgnoreCase(sglTipoSituacaoAprovacao) && dataAprovacao != null) {
                oportunidadeAprovacao.setDataAprovacao(dataAprovacao.getData());
                oportunidadeAprovacao.setHoraAprovacao(dataAprovacao.getHora());
            }
            oportunidadeAprovacao.setTipoAprovacao(tipoAprovacao);
            // A new Usuario carrying only the id is set as a reference; a null aprovador clears
            // any previous one.
            if (getUsuarioAprovador() != null) {
                Usuario usuario = new Usuario();
                usuario.setIdUsuario(getUsuarioAprovador().longValue());
                oportunidadeAprovacao.setUsuarioAprovador(usuario);
            } else {
                oportunidadeAprovacao.setUsuarioAprovador(null);
            }
            // AP clears the entity's chave; any other situação stores chaveAprovacao.
            if (!"AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
                oportunidadeAprovacao.setChave(getChaveAprovacao());
            } else {
                oportunidadeAprovacao.setChave(null);
            }
            if (isGravarObservacao) {
                toObservacaoAprovacao(oportunidadeAprovacao, tipoSituacaoAprovacao, usuarioLogado);
            }

        } catch (DAOException e) {
            throw new LogicException(e);
        }

    }

    /**
     * Appends to the entity's existing observations rather than replacing them, so repeated writes
     * accumulate records. For example, an entity with 2 observations and an observacaoList of 3
     * ends with 5; with an empty list it ends with 3, the extra one taken from observacao.
     */
    private void toObservacaoAprovacao(OportunidadeAprovacao pa,
            TipoSituacaoAprovacao tipoSituacaoAprovacao, Identity<UsuarioEntity> usuarioLogado)
            throws LogicException {

        List<ObservacaoAprovacao> observacoes = pa.getObservacaoAprovacaoList();

        // A null list from the entity is replaced with a new one, which is why the list is set
        // back on the entity at the end.
        if (observacoes == null) {
            observacoes = new ArrayList<>(0);
        }

        if (!observacaoList.isEmpty()) {
            for (String ob : observacaoList) {
                ObservacaoAprovacao oa = createObservacaoAprovacao(pa, tipoSituacaoAprovacao, usuarioLogado, ob);
                observacoes.add(oa);
            }
        } else {
            ObservacaoAprovacao oa = createObservacaoAprovacao(pa, tipoSituacaoAprovacao, usuarioLogado, observacao);
            observacoes.add(oa);
        }
        pa.setObservacaoAprovacaoList(observacoes);
    }

    /**
     * Builds one observation linked to the entity and the situação, passing the text through
     * AppMessages.get before storing it. Date and hora come from the same Date, so they always
     * match. The user is attached only when ModelUtil.isNotEmptyAndNotNew accepts usuarioLogado;
     * otherwise it is left unset.
     */
    private ObservacaoAprovacao createObservacaoAprovacao(OportunidadeAprovacao pa,
            TipoSituacaoAprovacao tipoSituacaoAprovacao, Identity<UsuarioEntity> usuarioLogado, String observacao) {

        ObservacaoAprovacao oa = new ObservacaoAprovacao();
        Date dataCadastro = new Date();
        oa.setOportunidadeAprovacao(pa);
        oa.setObservacao(AppMessages.get(observacao));
        oa.setDataCadastro(dataCadastro);
        oa.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
        oa.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
        if (ModelUtil.isNotEmptyAndNotNew(usuarioLogado)) {
            Usuario usuario = new Usuario();
            usuario.setPK(usuarioLogado.longValue());
            oa.setUsuario(usuario);
        }

        return oa;
    }

    /**
     * aprovado and reprovado are recomputed from the sigla rather than taken from the fields, so
     * the transfer object reflects the current situação. dataAprovacao must be non-null. Instances
     * from createNew or cloneFrom have no date until a copy method stamps the current time.
     */
    public OportunidadeAprovacaoTO toOportunidadeAprovacaoTO() {

        boolean aprovado = false;
        boolean reprovado = false;

        if ("AP".equals(this.sglTipoSituacaoAprovacao)) {
            aprovado = true;
        }

        if ("RP".equals(this.sglTipoSituacaoAprovacao)) {
            reprovado = true;
        }

        return new OportunidadeAprovacaoTO(
                getChave(),
                getObservacao(),
                aprovado,
                reprovado,
                getDataAprovacao().getData(),
                getDataAprovacao().getHora(),
                getSglTipoSituacaoAprovacao());
    }

}
