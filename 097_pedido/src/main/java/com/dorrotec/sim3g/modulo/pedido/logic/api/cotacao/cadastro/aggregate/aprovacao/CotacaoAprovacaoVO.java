/*
 * Holds the approval state of a quotation for one approval key and copies that state onto a
 * PedidoAprovacao entity for saving. Instances start from createNew, createFrom (a stored TO) or
 * cloneFrom, and each state change through alterarSituacao, alterarUsuario, aprovar, reprovar and
 * similar methods returns a new copy instead of editing this one; alterarPk is the one method that
 * changes the object in place. toPedidoAprovacao then looks up the approval type and situation
 * through DAOs, fills the entity, and, when isGravarObservacao is set, appends ObservacaoAprovacao
 * records built from observacaoList or from the single observacao.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.aprovacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglPedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.to.CotacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Most copies are built with the 12-argument constructor, which leaves observacaoList at its empty
 * default, so only alterarObservacaoList and alterarObs carry a list forward.
 */
public class CotacaoAprovacaoVO {
    
    /**
     * Starts empty so that toObservacaoAprovacao can call isEmpty safely; the 13-argument
     * constructor replaces it with whatever it is given, so a null passed there would fail once
     * observations are written.
     */
    private List<String> observacaoList = new ArrayList<>();
    
    /**
     * Used as the sigla when toPedidoAprovacao looks up the TipoAprovacao, and written as the
     * entity's sglTipoAprovacao unless it contains the PEDIDO_PADRAO name.
     */
    String chave;
    long pk;
    DataHoraVO dataAprovacao;
    String sglTipoAprovacao;
    String sglTipoSituacaoAprovacao;
    String sglOrigemAprovacao;
    Identity<UsuarioEntity> usuarioAprovador;
    String chaveAprovacao;
    String observacao;
    boolean aprovado;
    boolean reprovado;
    /**
     * When true, toPedidoAprovacao appends observation records to the entity; when false, the
     * entity's observations are left as they are.
     */
    boolean isGravarObservacao;

    public CotacaoAprovacaoVO(final String chave,
    		                  final long pk,
    		                  final DataHoraVO dataAprovacao,
    		                  final String sglTipoAprovacao,
    		                  final String sglTipoSituacaoAprovacao,
    		                  final String sglOrigemAprovacao,
    		                  final Identity<UsuarioEntity> usuarioAprovador,
    		                  final String chaveAprovacao,
    		                  final String observacao,
    		                  final boolean aprovado,
    		                  final boolean reprovado,
    		                  final boolean isGravarObservacao) {
        super();
        this.chave = chave;
        this.pk = pk;
        this.dataAprovacao = dataAprovacao;
        this.sglTipoAprovacao = sglTipoAprovacao;
        this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
        this.sglOrigemAprovacao = sglOrigemAprovacao;
        this.usuarioAprovador = usuarioAprovador;
        this.chaveAprovacao = chaveAprovacao;
        this.observacao = observacao;
        this.aprovado = aprovado;
        this.reprovado = reprovado;
        this.isGravarObservacao = isGravarObservacao;
    }
    
    public CotacaoAprovacaoVO(final String chave,
	                final long pk,
	                final DataHoraVO dataAprovacao,
	                final String sglTipoAprovacao,
	                final String sglTipoSituacaoAprovacao,
	                final String sglOrigemAprovacao,
	                final Identity<UsuarioEntity> usuarioAprovador,
	                final String chaveAprovacao,
	                final String observacao,
	                final boolean aprovado,
	                final boolean reprovado,
	                final boolean isGravarObservacao,
	                final List<String> observacaoList) {

    	// Delegates so that every field is set in one place, and only then replaces the default
    	// empty list.
    	this(chave, pk, dataAprovacao, sglTipoAprovacao, sglTipoSituacaoAprovacao, sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, 
    			observacao, aprovado, reprovado, isGravarObservacao);
    	this.observacaoList = observacaoList;
    }    
    
    /**
     * @return the chave
     */
    public String getChave() {
        return chave;
    }

    /**
     * @return the pk
     */
    public long getPk() {
        return pk;
    }

    /**
     * @return the dataAprovacao
     */
    public DataHoraVO getDataAprovacao() {
        return dataAprovacao;
    }

    /**
     * @return the sglTipoAprovacao
     */
    public String getSglTipoAprovacao() {
        return sglTipoAprovacao;
    }


    /**
     * @return the sglTipoSituacaoAprovacao
     */
    public String getSglTipoSituacaoAprovacao() {
        return sglTipoSituacaoAprovacao;
    }

    /**
     * @return the sglOrigemAprovacao
     */
    public String getSglOrigemAprovacao() {
        return sglOrigemAprovacao;
    }

    /**
     * @return the usuarioAprovador
     */
    public Identity<UsuarioEntity> getUsuarioAprovador() {
        return usuarioAprovador;
    }

    /**
     * @return the chaveAprovacao
     */
    public String getChaveAprovacao() {
        return chaveAprovacao;
    }

    /**
     * @return the observacao
     */
    public String getObservacao() {
        return observacao;
    }

    /**
     * Returns the live list, so a caller that adds to it changes which observation records
     * toPedidoAprovacao will create later.
     */
    public List<String> getObservacaoList() {
		return observacaoList;
	}

	/**
     * @return the aprovado
     */
    public boolean isAprovado() {
        return aprovado;
    }

    /**
     * @return the reprovado
     */
    public boolean isReprovado() {
        return reprovado;
    }

    /**
     * @param pk the pk to set
     */
    public void alterarPk(final long pk) {
        // Unlike the other alterar methods this mutates the current instance, so every holder of
        // this object sees the new key.
        this.pk = pk;
    }

    /**
     * @param sglTipoSituacaoAprovacao the sglTipoSituacaoAprovacao to set
     */
    public CotacaoAprovacaoVO alterarSituacao(final String sglTipoSituacaoAprovacao,
                                        final String sglOrigemAprovacao,
                                        final Identity<UsuarioEntity> usuarioAprovador,
                                        final String chaveAprovacao) {
        // The copy is stamped with the current time and starts with an empty observacaoList. The
        // observation flag is true only when the situation actually changes: going from "PD" to
        // "AP" gives true, while "AP" to "AP" gives false. The current situation must be non-null,
        // because equals is called on it.
        return new CotacaoAprovacaoVO(this.chave,
        		this.pk,
                DataHoraVO.agora(),
                this.sglTipoAprovacao,
                sglTipoSituacaoAprovacao,
                sglOrigemAprovacao,
                usuarioAprovador,
                chaveAprovacao,
                this.observacao,
                this.aprovado,
                this.reprovado,
                (!this.sglTipoSituacaoAprovacao.equals(sglTipoSituacaoAprovacao)));
    }

    /**
     * @param sglOrigemAprovacao the sglOrigemAprovacao to set
     * @param usuario the usuario to set
     */
    public CotacaoAprovacaoVO alterarUsuario(final String sglOrigemAprovacao,
            						   final Identity<UsuarioEntity> usuario) {
        // Keeps the situation and the observation flag and replaces only the origin and the
        // approving user, but the date is still reset to now.
        return new CotacaoAprovacaoVO(this.chave,
        		this.pk,
                DataHoraVO.agora(),
                this.sglTipoAprovacao,
                this.sglTipoSituacaoAprovacao,
                sglOrigemAprovacao,
                usuario,
                this.chaveAprovacao,
                this.observacao,
                this.aprovado,
                this.reprovado,
                this.isGravarObservacao);
    }

    /**
     * @param observacao the observacao to set
     */
    public CotacaoAprovacaoVO alterarObservacao(final String observacao) {
        // Replaces the observation text but leaves isGravarObservacao as it was, so the new text
        // is saved only if the flag was already set.
        return new CotacaoAprovacaoVO(this.chave,
        		this.pk,
                DataHoraVO.agora(),
                this.sglTipoAprovacao,
                this.sglTipoSituacaoAprovacao,
                this.sglOrigemAprovacao,
                this.usuarioAprovador,
                this.chaveAprovacao,
                observacao,
                this.aprovado,
                this.reprovado,
                this.isGravarObservacao);
    }

    /**
     * @param isGravarObservacao the isGravarObservacao to set
     */
    public CotacaoAprovacaoVO alterarGravarObservacao(final boolean isGravarObservacao) {
        // Used to switch observation writing on or off without touching any other state, although
        // the date is still reset to now.
        return new CotacaoAprovacaoVO(this.chave,
        		this.pk,
                DataHoraVO.agora(),
                this.sglTipoAprovacao,
                this.sglTipoSituacaoAprovacao,
                this.sglOrigemAprovacao,
                this.usuarioAprovador,
                this.chaveAprovacao,
                this.observacao,
                this.aprovado,
                this.reprovado,
                isGravarObservacao);
    }

    /**
     * @param observacaoList the observacaoList to set
     */
    public CotacaoAprovacaoVO alterarObservacaoList(List<String> observacaoList) {
        // Unlike the methods above, this one keeps the existing dataAprovacao. It also forces the
        // observation flag to true, so each entry in the new list becomes its own record on the
        // next toPedidoAprovacao.
        return new CotacaoAprovacaoVO(this.chave,
        		this.pk,
                this.dataAprovacao,
                this.sglTipoAprovacao,
                this.sglTipoSituacaoAprovacao,
                this.sglOrigemAprovacao,
                this.usuarioAprovador,
                this.chaveAprovacao,
                this.observacao,
                this.aprovado,
                this.reprovado,
                true,
                observacaoList);
    }

    /**
     * Altera a observação mantendo a lista de observações
     * @param observacao
     */
    public CotacaoAprovacaoVO alterarObs(final String observacao) {
        // Keeps the date and the current observacaoList and forces the flag to true, so when the
        // list is non-empty the list still wins over the new single observation.
        return new CotacaoAprovacaoVO(this.chave,
        		this.pk,
                this.dataAprovacao,
                this.sglTipoAprovacao,
                this.sglTipoSituacaoAprovacao,
                this.sglOrigemAprovacao,
                this.usuarioAprovador,
                this.chaveAprovacao,
                observacao,
                this.aprovado,
                this.reprovado,
                true,
                this.observacaoList);
    }
    
    /**
     * Altera os atributos para aprovar a cotação
     */
    public CotacaoAprovacaoVO aprovar(final String sglOrigemAprovacao,
                                final Identity<UsuarioEntity> usuarioAprovador,
                                final String chaveAprovacao,
                                final String observacao) {
        // Sets situation "AP" and aprovado to true but copies the current reprovado flag, so a
        // rejected copy that is later approved has both flags true. An observation is written only
        // when StringUtil.isEmpty reports the text as not empty.
        return new CotacaoAprovacaoVO(this.chave,
        		this.pk,
                DataHoraVO.agora(),
                this.sglTipoAprovacao,
                "AP",
                sglOrigemAprovacao,
                usuarioAprovador,
                chaveAprovacao,
                observacao,
                true,
                reprovado,
                (!StringUtil.isEmpty(observacao)));
    }

    /**
     * Altera os atributos para reprovar a cotação
     */
    public CotacaoAprovacaoVO reprovar(final String sglOrigemAprovacao,
                            final Identity<UsuarioEntity> usuarioAprovador,
                            final String chaveAprovacao,
                            final String observacao) {
        // Mirrors aprovar with situation "RP" and reprovado set to true, keeping the current
        // aprovado flag.
        return new CotacaoAprovacaoVO(this.chave,
        		this.pk,
                DataHoraVO.agora(),
                this.sglTipoAprovacao,
                "RP",
                sglOrigemAprovacao,
                usuarioAprovador,
                chaveAprovacao,
                observacao,
                aprovado,
                true,
                (!StringUtil.isEmpty(observacao)));
    }

    /**
     * A new, unsaved approval has pk 0, no date or type, situation "PD" and the observation flag
     * on, so the first toPedidoAprovacao creates one observation record from the null observacao,
     * since the list is empty.
     */
    public static CotacaoAprovacaoVO createNew(final String chave,
    										final String sglOrigemAprovacao,
    										final Identity<UsuarioEntity> usuario) {

        return new CotacaoAprovacaoVO(chave,
                                0,
                                null,
                                null,
                                "PD",
                                sglOrigemAprovacao,
                                usuario,
                                null,
                                null,
                                false,
                                false,
                                true);
    }

    /**
     * Same starting state as the overload above, but without an origin or an approving user, so
     * toPedidoAprovacao clears the entity's approving user.
     */
    public static CotacaoAprovacaoVO createNew(final String chave) {

        return new CotacaoAprovacaoVO(chave,
                                0,
                                null,
                                null,
                                "PD",
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                true);
    }

    /**
     * Rebuilds the state from a stored TO. The flags come from the situation code, so "AP" gives
     * aprovado=true and "RP" gives reprovado=true, while any other code leaves both false. A null
     * situation in the TO throws at the first equals check.
     */
    public static CotacaoAprovacaoVO createFrom(final String chave,
            									final CotacaoAprovacaoTO pedidoAprovacao) {
    	long pk = pedidoAprovacao.getIdPedidoAprovacao();
        DataHoraVO dataAprovacao = new DataHoraVO(pedidoAprovacao.getDataAprovacao(), pedidoAprovacao.getHoraAprovacao());
        String sglTipoAprovacao = pedidoAprovacao.getSglTipoAprovacao();
        String sglTipoSituacaoAprovacao = pedidoAprovacao.getSglTipoSituacaoAprovacao();
        String sglOrigemAprovacao = pedidoAprovacao.getSglOrigemAprovacao();
        Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(pedidoAprovacao.getIdUsuarioAprovador());
        String chaveAprovacao  = pedidoAprovacao.getChave();
        // The observation starts empty and the flag is false, so converting a loaded approval back
        // to the entity adds no observation unless a later change turns the flag on.
        String observacao = "";
        boolean aprovado = false;
        boolean reprovado = false;
        
        if(sglTipoSituacaoAprovacao.equals("AP")){
        	aprovado = true;
        }
        
        if(sglTipoSituacaoAprovacao.equals("RP")){
        	reprovado = true;
        }
        
    	return new CotacaoAprovacaoVO(chave,
    							pk,
    							dataAprovacao,
    							sglTipoAprovacao,
    							sglTipoSituacaoAprovacao,
    							sglOrigemAprovacao,
    							usuarioAprovador,
    							chaveAprovacao,
    							observacao,
    							aprovado,
    							reprovado,
    							false);
    }

    /**
     * Only the entity's observation text is carried over. Everything else is reset to the pending
     * "PD" state with pk 0, and the observation flag is off.
     */
    public static CotacaoAprovacaoVO cloneFrom(final String chave,
			final String sglOrigemAprovacao,
			final Identity<UsuarioEntity> usuario,
			PedidoAprovacao pedidoAprovacao) {
    	
    	String observacao = pedidoAprovacao.getObservacao();
    	
    	return new CotacaoAprovacaoVO(chave,
                0,
                null,
                null,
                "PD",
                null,
                null,
                null,
                observacao,
                false,
                false,
                false);
    	
    }
    /**
     * Converte este Objeto em entidade para ser salva no Banco de Dados
     *
     * @param {@link PedidoAprovacao} pedidoAprovacao - entidade para alterações de dados
     * @param {@link ITipoSituacaoAprovacaoDAO} tipoSituacaoAprovacaoDAO - objeto para acessar banco de dados
     *
     * @throws {@link LogicException} caso ocorra erro de acesso ao banco de dados
     */
    public void toPedidoAprovacao(final PedidoAprovacao pedidoAprovacao,
            final ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO,
            final Identity<UsuarioEntity> usuarioLogado) throws LogicException {

        try {
        	
        	// The TipoAprovacao is looked up by the full key, even when the sglTipoAprovacao
        	// column is set to null just below.
        	ITipoAprovacaoDAO dao = (ITipoAprovacaoDAO) DAOFactory.getDao(TipoAprovacao.class);
        	TipoAprovacao tipoAprovacao = dao.buscaPorSigla(chave);
        	
        	// A key that contains the PEDIDO_PADRAO name, anywhere in the string, stores no type
        	// sigla on the entity. Any other key is stored as-is.
        	if(this.getChave().contains(ESglPedidoAprovacao.PEDIDO_PADRAO.toString())) {
        		pedidoAprovacao.setSglTipoAprovacao(null);
        	} else {
        		pedidoAprovacao.setSglTipoAprovacao(this.getChave());
        	}
            
            // A pk of 0, as set by createNew and cloneFrom, is passed straight through to the
            // entity.
            pedidoAprovacao.setPK(this.getPk());
            
            // The situation is resolved before the observations are built, because each
            // observation record uses the same TipoSituacaoAprovacao instance.
            TipoSituacaoAprovacao tipoSituacaoAprovacao = tipoSituacaoAprovacaoDAO.buscaPorSigla(this.getSglTipoSituacaoAprovacao());
            pedidoAprovacao.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
            
            // The date and time are written only for a non-pending situation (checked
            // case-insensitively) that has a date. Otherwise the entity keeps whatever date it
            // already had.
            if (!"PD".equalsIgnoreCase(sglTipoSituacaoAprovacao) && dataAprovacao != null) {
                pedidoAprovacao.setDataAprovacao(dataAprovacao.getData());
                pedidoAprovacao.setHoraAprovacao(dataAprovacao.getHora());
            }
            
            pedidoAprovacao.setTipoAprovacao(tipoAprovacao);
            
            if(this.getUsuarioAprovador()!=null){
                // Only the id is set on this Usuario, which is enough to reference an existing
                // user.
                Usuario usuario = new Usuario();
                usuario.setIdUsuario(this.getUsuarioAprovador().longValue());
                pedidoAprovacao.setUsuarioAprovador(usuario);
            }else{
                // Clears any previous approver on the entity when this state has none.
                pedidoAprovacao.setUsuarioAprovador(null);
            }
            
            // Na aprovação a chave não é atualizada
            if (!"AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
                // The comparison ignores case, so "ap" also leaves the entity's key unchanged.
                pedidoAprovacao.setChave(this.getChaveAprovacao());
            }

            // Cria a observação de aprovação
            if (isGravarObservacao) {
                // Runs inside the try block, after the entity fields are set, so the observations
                // reference the fully populated PedidoAprovacao.
                this.toObservacaoAprovacao(pedidoAprovacao, tipoSituacaoAprovacao,usuarioLogado );
            }

        } catch (DAOException e) {
            // DAO failures from either lookup reach callers only as LogicException.
            throw new LogicException(e);
        }

        return;
    }

    /**
     * Converte este Objeto em entidade para ser salva no Banco de Dados
     */
    private void toObservacaoAprovacao(final PedidoAprovacao pa,
                                       final TipoSituacaoAprovacao tipoSituacaoAprovacao,
                                       final Identity<UsuarioEntity> usuarioLogado) throws LogicException {

        // New records are appended to the entity's existing observations, so calling
        // toPedidoAprovacao twice with the flag on adds them twice.
        List<ObservacaoAprovacao> observacoes = pa.getObservacaoAprovacaoList();

        if (observacoes == null) {
            // A fresh list is not attached to the entity on its own, which is why it is set back
            // at the end of the method.
            observacoes = new ArrayList<>(0);
        }
        
        // A non-empty list takes priority. For example, a list of two entries yields two records
        // and the single observacao is ignored, while an empty list yields exactly one record from
        // observacao.
        if(!observacaoList.isEmpty()) {
            for (String ob : observacaoList) {
                ObservacaoAprovacao oa = this.createObservacaoAprovacao(pa, tipoSituacaoAprovacao, usuarioLogado, ob);
                observacoes.add(oa);
            }
        } else {
            ObservacaoAprovacao oa = this.createObservacaoAprovacao(pa, tipoSituacaoAprovacao, usuarioLogado, this.observacao);
            observacoes.add(oa);
        }
        
        // Needed when the entity had no list. For an existing list it simply re-sets the same
        // instance.
        pa.setObservacaoAprovacaoList(observacoes);
    }
    
    private ObservacaoAprovacao createObservacaoAprovacao(final PedidoAprovacao pa, final TipoSituacaoAprovacao tipoSituacaoAprovacao, 
    		final Identity<UsuarioEntity> usuarioLogado, final String observacao) {
    	
    	ObservacaoAprovacao oa = new ObservacaoAprovacao();
        oa.setPedidoAprovacao(pa);
        oa.setObservacao(AppMessages.get(observacao));
        // One Date value feeds both the date and the time fields so they cannot disagree, for
        // example a time of 14:05:09 on that same day.
        Date dataCadastro = new Date();
        oa.setDataCadastro(dataCadastro);
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe to
        // share.
        oa.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
        oa.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
        
        // A user is attached only when ModelUtil.isNotEmptyAndNotNew accepts the identity.
        // Otherwise the record is saved without a user.
        if(ModelUtil.isNotEmptyAndNotNew(usuarioLogado)) {
            Usuario usuario = new Usuario();
            usuario.setPK(usuarioLogado.longValue());
            oa.setUsuario(usuario);
        }
        
        return oa;
    }
}
