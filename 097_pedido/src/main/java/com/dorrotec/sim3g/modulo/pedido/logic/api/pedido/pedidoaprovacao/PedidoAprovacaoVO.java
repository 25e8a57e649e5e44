/*
 * Holds one approval of an order: its state code ("PD", "AP" or "RP" in the code shown), the
 * approver, observation texts, approver users, and a percentage and value. Instances come from
 * createNew (pending), createFrom (read from a persisted PedidoAprovacao) or cloneFrom (pending
 * copy). The alterar*, aprovar and reprovar methods return new instances with the changed parts;
 * alterarPk instead mutates in place. toPedidoAprovacao writes the state back onto the entity: it
 * rebuilds the approval control rows and appends observation rows when isGravarObservacao is set.
 * toPedidoAprovacaoTO builds a transfer object.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoControleDAO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglPedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoControle;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.OperacaoSegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PedidoAprovacaoVO implements IPedidoAprovacaoVO<PedidoAprovacaoVO> {

	/**
	 * Texts written as separate ObservacaoAprovacao rows by toObservacaoAprovacao; when this list
	 * is empty, the single observacao field is used instead.
	 */
	private List<String> observacaoList = new ArrayList<String>();
	/**
	 * Users whose ids filter the TipoAprovacaoUsuario rows that become control records in
	 * toTipoAprovacaoControle; duplicates collapse to one id there.
	 */
	private List<Identity<UsuarioEntity>> aprovadores = new ArrayList<Identity<UsuarioEntity>>();
	
	/**
	 * Sigla of the TipoAprovacao, looked up in toPedidoAprovacao; a value containing the
	 * PEDIDO_PADRAO text is stored on the entity as a null sigla.
	 */
	String		   chave;
	long             pk;
	String           situacaoPedido;
	DataHoraVO       dataAprovacao;
	/**
	 * alterarSituacao calls equals on this field, so it must not be null when that method runs;
	 * every factory here sets it.
	 */
	String           sglTipoSituacaoAprovacao;
	String           sglOrigemAprovacao;
	Identity<UsuarioEntity> usuarioAprovador;
	String           chaveAprovacao;
	String           observacao;
	boolean          aprovado;
	boolean          reprovado;
	/**
	 * Decides whether toPedidoAprovacao appends observation rows; it is false after createFrom and
	 * cloneFrom, so an untouched loaded copy writes none.
	 */
	boolean 	     isGravarObservacao;
	/**
	 * Copied to the entity only when DecimalUtils.diferenteDeZero accepts it, so the zero set by
	 * createNew leaves the entity's stored percentage as it was.
	 */
	private BigDecimal percentual;
	private BigDecimal valor;

	/**
	 * Stores every argument as given, and the lists are not copied. Instances derived through the
	 * alterar* methods therefore share the same list objects as their source.
	 */
	public PedidoAprovacaoVO(final String chave, final long pk, final String situacaoPedido,
			final DataHoraVO dataAprovacao, final String sglTipoSituacaoAprovacao,
			final String sglOrigemAprovacao, final Identity<UsuarioEntity> usuarioAprovador,
			final String chaveAprovacao, final String observacao, final boolean aprovado,
			final boolean reprovado, final boolean isGravarObservacao, final List<String> observacaoList,
			final List<Identity<UsuarioEntity>> aprovadores, final BigDecimal percentual, final BigDecimal valor) {

		this.chave = chave;
		this.pk = pk;
		this.situacaoPedido = situacaoPedido;
		this.dataAprovacao = dataAprovacao;
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
		this.sglOrigemAprovacao = sglOrigemAprovacao;
		this.usuarioAprovador = usuarioAprovador;
		this.chaveAprovacao = chaveAprovacao;
		this.observacao = observacao;
		this.aprovado = aprovado;
		this.reprovado = reprovado;
		this.isGravarObservacao = isGravarObservacao;
		this.observacaoList = observacaoList;
		this.aprovadores = aprovadores;
		this.percentual = percentual;
		this.valor = valor;
	}
	
	@Override
	public String getChave() {
		return this.chave;
	}
	
	@Override
	public long getPk() {
		return this.pk;
	}
	
	public String getSituacaoPedido() {
		return situacaoPedido;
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

	public Identity<UsuarioEntity>  getUsuarioAprovador() {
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
	
	public BigDecimal getPercentual() {
		return percentual;
	}
	
	public BigDecimal getValor() {
		return valor;
	}
	
	/**
	 * Unlike the other alterar* methods, this changes the current instance instead of returning a
	 * new one.
	 */
	@SuppressWarnings("hiding")
	public void alterarPk(long pk) {
		this.pk = pk;
	}
	
	/**
	 * Stamps the current time and sets isGravarObservacao only when the state code changes. For
	 * example, "PD" to "AP" gives true, while "AP" to "AP" gives false. The aprovado and reprovado
	 * flags are carried over unchanged.
	 */
	@Override
	@SuppressWarnings("hiding")
	public PedidoAprovacaoVO alterarSituacao(final String sglTipoSituacaoAprovacao, final String sglOrigemAprovacao,
			final Identity<UsuarioEntity> usuarioAprovador, final String chaveAprovacao) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, DataHoraVO.agora(), sglTipoSituacaoAprovacao, sglOrigemAprovacao, usuarioAprovador,
				chaveAprovacao, this.observacao, this.aprovado, this.reprovado, !this.sglTipoSituacaoAprovacao.equals(sglTipoSituacaoAprovacao), this.observacaoList,
				this.aprovadores, this.percentual, this.valor);
	}
	
	/**
	 * Changes the origin and approver and restamps the date to now; the state code, approval key
	 * and observation flag stay the same.
	 */
	public PedidoAprovacaoVO alterarUsuario(final String sglOrigemAprovacao,
			final Identity<UsuarioEntity> usuario) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, DataHoraVO.agora(), this.sglTipoSituacaoAprovacao, sglOrigemAprovacao, usuario,
				this.chaveAprovacao, this.observacao, this.aprovado, this.reprovado, this.isGravarObservacao, this.observacaoList,
				this.aprovadores, this.percentual, this.valor);
	}
	
	/**
	 * Keeps the current isGravarObservacao and restamps the date. Compare alterarObs, which forces
	 * the flag to true and keeps the date.
	 */
	@Override
	@SuppressWarnings("hiding")
	public PedidoAprovacaoVO alterarObservacao(final String observacao) {

		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, DataHoraVO.agora(), this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador,
				this.chaveAprovacao, observacao, this.aprovado, this.reprovado, this.isGravarObservacao, this.observacaoList,
				this.aprovadores, this.percentual, this.valor);
	}
	
	public PedidoAprovacaoVO alterarGravarObservacao(final boolean isGravarObservacao) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, DataHoraVO.agora(), this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador,
				this.chaveAprovacao, this.observacao, this.aprovado, this.reprovado, isGravarObservacao, this.observacaoList,
				this.aprovadores, this.percentual, this.valor);
	}
	
	/**
	 * Replacing the observation list forces isGravarObservacao to true and keeps the existing
	 * approval date. The next toPedidoAprovacao then writes one row per non-empty text.
	 */
	public PedidoAprovacaoVO alterarObservacaoList(final List<String> observacaoList) {
			
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, this.dataAprovacao, this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador,
				this.chaveAprovacao, this.observacao, this.aprovado, this.reprovado, true, observacaoList,
				this.aprovadores, this.percentual, this.valor);
	}
	
	/**
	 * Also forces isGravarObservacao to true, so saving after changing the approvers writes
	 * observation rows too, if any text is present.
	 */
	public PedidoAprovacaoVO alterarAprovadoresList(final List<Identity<UsuarioEntity>> aprovadores) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, this.dataAprovacao, this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador,
				this.chaveAprovacao, this.observacao, this.aprovado, this.reprovado, true, this.observacaoList,
				aprovadores, this.percentual, this.valor);
	}
	
	/**
	 * Sets the single observation, forces isGravarObservacao to true and, unlike
	 * alterarObservacao, keeps the existing approval date.
	 */
	public PedidoAprovacaoVO alterarObs(final String observacao) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, this.dataAprovacao, this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador,
				this.chaveAprovacao, observacao, this.aprovado, this.reprovado, true, this.observacaoList,
				this.aprovadores, this.percentual, this.valor);
	}
	/**
	 * Keeps the date and observation flag; only the value changes.
	 */
	public PedidoAprovacaoVO alterarValor(final BigDecimal valorNovo) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, this.dataAprovacao, this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador,
				this.chaveAprovacao, this.observacao, this.aprovado, this.reprovado, this.isGravarObservacao, this.observacaoList,
				this.aprovadores, this.percentual, valorNovo);
	}
	
	/**
	 * Keeps the date and observation flag; only the percentage changes.
	 */
	public PedidoAprovacaoVO alterarPercentual(final BigDecimal percentualNovo ) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, this.dataAprovacao, this.sglTipoSituacaoAprovacao, this.sglOrigemAprovacao, this.usuarioAprovador,
				this.chaveAprovacao, this.observacao, this.aprovado, this.reprovado, this.isGravarObservacao, this.observacaoList,
				this.aprovadores, percentualNovo, this.valor);
	}
	
	/**
	 * Sets "AP" and aprovado but leaves reprovado as it was. The observation is recorded only when
	 * it is non-empty: for example, "" gives isGravarObservacao false.
	 */
	public PedidoAprovacaoVO aprovar(final String sglOrigemAprovacao,
			final Identity<UsuarioEntity> usuarioAprovador, final String chaveAprovacao, final String observacao ) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, DataHoraVO.agora(), "AP", sglOrigemAprovacao, usuarioAprovador,
				chaveAprovacao, observacao, true, this.reprovado, !StringUtil.isEmpty(observacao), this.observacaoList,
				this.aprovadores, this.percentual, this.valor);
		}
	
	/**
	 * Mirror of aprovar with "RP": it sets reprovado and leaves aprovado as it was, so an instance
	 * can carry both flags set to true.
	 */
	public PedidoAprovacaoVO reprovar(final String sglOrigemAprovacao,
			final Identity<UsuarioEntity> usuarioAprovador, final String chaveAprovacao, final String observacao) {
		
		return new PedidoAprovacaoVO(this.chave, this.pk, this.situacaoPedido, DataHoraVO.agora(), "RP", sglOrigemAprovacao, usuarioAprovador,
				chaveAprovacao, observacao, this.aprovado, true, !StringUtil.isEmpty(observacao), this.observacaoList,
				this.aprovadores, this.percentual, this.valor);
		}
	
	/**
	 * Pending state "PD" with pk 0, no date, empty lists, zero amounts and isGravarObservacao set
	 * to true.
	 */
	public static PedidoAprovacaoVO createNew(final String chave,
			final String sglOrigemAprovacao, final Identity<UsuarioEntity> usuario) {
		return new PedidoAprovacaoVO(chave, 0, null, null, "PD", sglOrigemAprovacao, usuario, null, null, false, false, true, new ArrayList<String>(), new ArrayList<Identity<UsuarioEntity>>(), BigDecimal.ZERO, BigDecimal.ZERO);
	}
	
	/**
	 * Same as the other createNew but with no origin or user, so toPedidoAprovacao clears the
	 * entity's approver.
	 */
	public static PedidoAprovacaoVO createNew(final String chave) {
		return new PedidoAprovacaoVO(chave, 0, null, null, "PD", null, null, null, null, false, false, true, new ArrayList<String>(), new ArrayList<Identity<UsuarioEntity>>(), BigDecimal.ZERO, BigDecimal.ZERO);
	}
	
	/**
	 * Reads pk, order situation, date, state code, origin, approver, key, observation and amounts
	 * from the entity. The observation and approver lists start empty and are not loaded.
	 */
	public static PedidoAprovacaoVO createFrom(final String chave, final PedidoAprovacao pedidoAprovacao) {
		
		long pk = pedidoAprovacao.getPK();
		String situacaoPedido = pedidoAprovacao.getPedido().getTipoSituacaoPedido().getSglTipoSituacaoPedido();
		DataHoraVO dataAprovacao = new DataHoraVO(pedidoAprovacao.getDataAprovacao(), pedidoAprovacao.getHoraAprovacao());
		String sglTipoSituacaoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
		String sglOrigemAprovacao = pedidoAprovacao.getSglOrigemAprovacao();
		Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(pedidoAprovacao.getUsuarioAprovador());
		String chaveAprovacao = pedidoAprovacao.getChave();
		String observacao = pedidoAprovacao.getObservacao();
		BigDecimal percentual = pedidoAprovacao.getPercentual();
		BigDecimal valor = pedidoAprovacao.getValor();
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		// Stays true only if getBoolean throws WSException; otherwise the parameter's resolved
		// value decides.
		boolean isConsiderarSituacaoPedidoAprovacao = true;
		
		try {
			isConsiderarSituacaoPedidoAprovacao = getParam.getBoolean("sim3g.pedido.consulta.aprovacao.idnConsiderarSituacaoPedidoAprovacao", false);
		}catch (WSException e) {
			/* Se o parâmetro não estiver preenchido, ele segue com valor true. */
		}
		
		// When the parameter is false, the state comes from the newest observation row instead of
		// the approval row. For example, an approval row "PD" whose latest observation is "RP"
		// yields reprovado true.
		if(!isConsiderarSituacaoPedidoAprovacao){
			ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao(pedidoAprovacao);
			if(observacaoAprovacao != null){
				sglTipoSituacaoAprovacao = observacaoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
			}
		}
		// Any code other than "AP" or "RP" leaves both flags false.
		boolean aprovado = false;
		boolean reprovado = false;
		if(sglTipoSituacaoAprovacao.equals("AP")){
			aprovado = true;
		}
		if(sglTipoSituacaoAprovacao.equals("RP")){
			reprovado = true;
		}
		List<String> observacaoList = new ArrayList<String>();
		List<Identity<UsuarioEntity>> aprovadores = new ArrayList<Identity<UsuarioEntity>>();
		
		return new PedidoAprovacaoVO(chave, pk, situacaoPedido, dataAprovacao, sglTipoSituacaoAprovacao, sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao, aprovado, reprovado, false, observacaoList, aprovadores, percentual, valor);
	}
	
	/**
	 * Retorna a última observação da aprovação.
	 */
	private static ObservacaoAprovacao getLastObservacaoAprovacao(final PedidoAprovacao pedidoAprovacao) {
		// Sorts the entity's own list in place, so its order changes as a side effect of this
		// call.
		List<ObservacaoAprovacao> observacaoAprovacaoList = pedidoAprovacao.getObservacaoAprovacaoList();
			
		if(ModelUtil.listIsEmpty(observacaoAprovacaoList)) {
			return null;
		}
		
		Collections.sort(observacaoAprovacaoList, new Comparator<ObservacaoAprovacao>() {
			
			@Override
			public int compare(final ObservacaoAprovacao o1, final ObservacaoAprovacao o2) {
		
				// Dates descending: a later dataCadastro sorts first.
				if (o1.getDataCadastro().after(o2.getDataCadastro())) {
					
					return -1;
				} 
				else if (o1.getDataCadastro().before(o2.getDataCadastro())) {
					
					return 1;
				} 
				else {
			
					// On the same date, hour strings are compared as text, with null treated as
					// "", so a null hour sorts after any non-empty one. The "HH:mm:ss" format
					// written by createObservacaoAprovacao makes text order match time order.
					if (getString((o1.getHoraCadastro())).compareTo(getString((o2.getHoraCadastro()))) == 0) {
						
						// On an identical date and hour, the lower id sorts first. For example,
						// ids 5 and 7 at the same instant return id 5.
						return Long.valueOf(o1.getIdObservacaoAprovacao()).compareTo(Long.valueOf(o2.getIdObservacaoAprovacao()));
					} else {
						
						// Negating the text comparison puts the later hour first.
						return getString((o1.getHoraCadastro())).compareTo(getString((o2.getHoraCadastro()))) * -1;
					}
				}
			}
			
			private String getString(final String s) {
				if (s == null) {
					return ""; 
				}
				
				return s;
			}
		});
		
		// After the descending sort, the first element is the most recent observation.
		return observacaoAprovacaoList.get(0);	
	}

	@SuppressWarnings("hiding")
	public static PedidoAprovacaoVO cloneFrom(final String chave,
			final String sglOrigemAprovacao, final Identity<UsuarioEntity> usuario,
			final PedidoAprovacao pedidoAprovacao) {

		// Only the observation and amounts come from the entity; the result is pending "PD" with
		// pk 0 and isGravarObservacao false.
		String observacao = pedidoAprovacao.getObservacao();
		BigDecimal percentual = pedidoAprovacao.getPercentual();
		BigDecimal valor = pedidoAprovacao.getValor();
		
		return new PedidoAprovacaoVO(chave, 0, null, null, "PD", null, null, null, observacao, false, false, false, new ArrayList<String>(), new ArrayList<Identity<UsuarioEntity>>(), percentual, valor);
		
		}

	@Override
	public void toPedidoAprovacao(final PedidoAprovacao pedidoAprovacao,
			final ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO, final Identity<UsuarioEntity> usuarioLogado) throws LogicException {
		try {
			ITipoAprovacaoDAO dao = (ITipoAprovacaoDAO) DAOFactory.getDao(TipoAprovacao.class);
			
			// The lookup uses the raw chave, even when the sigla stored on the entity below
			// becomes null.
			TipoAprovacao tipoAprovacao = dao.buscaPorSigla(this.chave);
			
			if(getChave().contains(ESglPedidoAprovacao.PEDIDO_PADRAO.toString())) {
				pedidoAprovacao.setSglTipoAprovacao(null);
			} else {
				pedidoAprovacao.setSglTipoAprovacao(getChave());
			}
			
			// A pk of 0, as set by the factories for new approvals, is written as is.
			pedidoAprovacao.setPK(getPk());
			TipoSituacaoAprovacao tipoSituacaoAprovacao = tipoSituacaoAprovacaoDAO.buscaPorSigla(getSglTipoSituacaoAprovacao());
			pedidoAprovacao.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
			// The date is written only for non-pending states that have a date (case-insensitive
			// check); a pending approval leaves the entity's date fields untouched.
			if (!"PD".equalsIgnoreCase(this.sglTipoSituacaoAprovacao)&& this.dataAprovacao!= null) {
				pedidoAprovacao.setDataAprovacao(this.dataAprovacao.getData());
				pedidoAprovacao.setHoraAprovacao(this.dataAprovacao.getHora());
			}

			// toTipoAprovacaoControle reads pa.getTipoAprovacao(), so this must run before that
			// call.
			pedidoAprovacao.setTipoAprovacao(tipoAprovacao);
			
			if(getUsuarioAprovador() != null) {
				// The approver is linked by a new Usuario carrying only the id.
				Usuario usuario = new Usuario();
				usuario.setIdUsuario(getUsuarioAprovador().longValue());
				pedidoAprovacao.setUsuarioAprovador(usuario);
				
			} else {
				pedidoAprovacao.setUsuarioAprovador(null);
			}
			
			// The approval key is kept for any state except "AP" and cleared once approved.
			if(!"AP".equalsIgnoreCase(this.sglTipoSituacaoAprovacao)) {
				pedidoAprovacao.setChave(getChaveAprovacao());
			} else {
				pedidoAprovacao.setChave(null);
			}
			
			// Rebuilds the control rows before the amounts and observations are written, using the
			// state just resolved.
			toTipoAprovacaoControle(pedidoAprovacao, tipoSituacaoAprovacao);
			
			if(DecimalUtils.diferenteDeZero(percentual)) {
				pedidoAprovacao.setPercentual(percentual);
				}
			if(DecimalUtils.diferenteDeZero(valor)) {
				pedidoAprovacao.setValor(valor);
			}
			// Observations are appended only when the flag is set. This is true after createNew,
			// aprovar or reprovar with text, and the list, approver or alterarObs changes.
			if (isGravarObservacao) {
				toObservacaoAprovacao(pedidoAprovacao, tipoSituacaoAprovacao, usuarioLogado);
			}
			
		} catch (DAOException e) {
			// DAO failures from any lookup or removal above surface as LogicException.
			throw new LogicException(e);
		}
	}
	
	/**
	 * Rebuilds the entity's control rows from the approver identities, deleting the non-approved
	 * rows from the database first.
	 */
	private void toTipoAprovacaoControle(PedidoAprovacao pa, TipoSituacaoAprovacao tipoSituacaoAprovacao) throws DAOException {
		ITipoAprovacaoControleDAO tipoAprovacaoControleDAO = (ITipoAprovacaoControleDAO) DAOFactory.getDao(TipoAprovacaoControle.class);
		
		// Primeiro remove no banco todos os tipo aprovacao controle que não estão aprovados.
		List<TipoAprovacaoControle> atuais = pa.getTipoAprovacaoControleList();
		// Rows already in state "AP" are not deleted, but the list set at the end contains only
		// the newly built rows.
		if(ModelUtil.listNotEmpty(atuais)) {
			for(TipoAprovacaoControle tac : atuais) {
				String sglTipoSituacaoAprovacao = tac.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
				if(!"AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
					tipoAprovacaoControleDAO.remove(tac);
				}
			}
		}
		
		// Depois percorre a lista de aprovadores, buscando os usuarios aprovadores do tipo de aprovação, para compor o registro de aprovação.
		List<TipoAprovacaoControle> tipoAprovacaoControleList = new ArrayList<TipoAprovacaoControle>(0);
		if(ModelUtil.listNotEmpty(aprovadores)) {
			// The set removes repeated ids: the same user listed twice yields one query id.
			Set<Long> idsUsuarios = new HashSet<Long>();
			for(Identity<UsuarioEntity> usuario : aprovadores) {
				idsUsuarios.add(usuario.longValue());
			}
			
			TipoAprovacaoUsuarioQueryBuilder tipoAprovacaoUsuarioQuery = TipoAprovacaoUsuarioQueryBuilder.and();
			tipoAprovacaoUsuarioQuery.tipoAprovacao(pa.getTipoAprovacao().getIdTipoAprovacao());
			tipoAprovacaoUsuarioQuery.usuarios(idsUsuarios);
			List<TipoAprovacaoUsuario> listaTipoAprovUsuario = tipoAprovacaoUsuarioQuery.getLista();
			
			boolean isAprovacaoHierarquiaSequencia = this.isAprovacaoHierarquiaSequencia(pa);
			
			// One control row per matching TipoAprovacaoUsuario. Approvers not configured for this
			// approval type get no row.
			for(TipoAprovacaoUsuario usuarioAprovador : listaTipoAprovUsuario) {
				TipoAprovacaoControle oa = createTipoAprovacaoControle(pa, tipoSituacaoAprovacao, usuarioAprovador, isAprovacaoHierarquiaSequencia);
				tipoAprovacaoControleList.add(oa);
			}
		}
		// With no approvers, the entity ends with an empty control list.
		pa.setTipoAprovacaoControleList(tipoAprovacaoControleList);
	}

	/**
	 * True only when the order has a segment with at least one OperacaoSegmento for "APROV_HIER";
	 * a null segment gives false.
	 */
	private boolean isAprovacaoHierarquiaSequencia(PedidoAprovacao pa) throws DAOException {
		boolean z = false;
		
		Segmento segmento = pa.getPedido().getSegmento();
		if(segmento != null) {
			OperacaoSegmentoQueryBuilder opSegQuery = OperacaoSegmentoQueryBuilder.and();
			opSegQuery.segmento(Identity.createFrom(segmento));
			opSegQuery.operacao("APROV_HIER");
			if(opSegQuery.getCount().intValue() > 0) {
				z = true;
			}
		}
		
		return z;
	}

	private TipoAprovacaoControle createTipoAprovacaoControle(final PedidoAprovacao pa,
			final TipoSituacaoAprovacao tipoSituacaoAprovacao, final TipoAprovacaoUsuario tipoAprovUsuario,
			final boolean isAprovacaoHierarquiaSequencia) {
		
		TipoAprovacaoControle tac = new TipoAprovacaoControle();
		
		tac.setPedidoAprovacao(pa);
		tac.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
		
		Usuario usuario = new Usuario();
		usuario.setIdUsuario(tipoAprovUsuario.getUsuario().getIdUsuario());
		tac.setUsuario(usuario);
		
		// In hierarchical mode, the sequence is limiteMinimo truncated by longValue (for example,
		// 2.7 becomes 2). A null value stops the save with WSRuntimeException.
		if(isAprovacaoHierarquiaSequencia) {
			BigDecimal limiteMinimo = tipoAprovUsuario.getLimiteMinimo();
			if(limiteMinimo == null) {
				throw new WSRuntimeException(AppMessages.get("standard.pedido.tipoaprovacao.sequencia.nao.cadastrada"));
			}
			
			tac.setSequencia(limiteMinimo.longValue());
		}
		
		return tac;
	}

	private void toObservacaoAprovacao(final PedidoAprovacao pa,
			final TipoSituacaoAprovacao tipoSituacaoAprovacao, final Identity<UsuarioEntity> usuarioLogado) throws LogicException {
		
		// Appends to the entity's existing observations; a null list is replaced by a new one.
		List<ObservacaoAprovacao> observacoes = pa.getObservacaoAprovacaoList();
		if(observacoes == null) {
			observacoes = new ArrayList<ObservacaoAprovacao>(0);
		}
		
		// A non-empty observation list takes precedence; the single observacao field is used only
		// when the list is empty.
		if(ModelUtil.listNotEmpty(observacaoList)) {
			for(String ob : observacaoList) {
				ObservacaoAprovacao oa = createObservacaoAprovacao(pa, tipoSituacaoAprovacao, usuarioLogado, ob);
				if(oa != null) {
					observacoes.add(oa);
				}
			}
		} else {
			ObservacaoAprovacao oa = createObservacaoAprovacao(pa, tipoSituacaoAprovacao, usuarioLogado, this.observacao);
			if(oa != null) {
				observacoes.add(oa);
				}
			}

		pa.setObservacaoAprovacaoList(observacoes);
	}

	private ObservacaoAprovacao createObservacaoAprovacao(final PedidoAprovacao pa,
			final TipoSituacaoAprovacao tipoSituacaoAprovacao, final Identity<UsuarioEntity> usuarioLogado,
			final String observacao) {

		ObservacaoAprovacao oa;
		// Empty text produces no row, and callers skip the null.
		if(StringUtil.isEmpty(observacao)) {
			oa = null;

		} else {
			oa = new ObservacaoAprovacao();
			Date dataCadastro = new Date();

			oa.setPedidoAprovacao(pa);
			// The text passes through AppMessages.get before being stored.
			oa.setObservacao(AppMessages.get(observacao));
			oa.setDataCadastro(dataCadastro);
			// The hour is written as "HH:mm:ss", the text form the comparator in
			// getLastObservacaoAprovacao relies on.
			oa.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
			oa.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);

			// The user is set only for a non-empty, non-new identity; otherwise the row has no
			// user.
			if (ModelUtil.isNotEmptyAndNotNew(usuarioLogado)) {
				Usuario usuario = new Usuario();
				usuario.setPK(usuarioLogado.longValue());
				oa.setUsuario(usuario);
			}
		}
		return oa;
	}

	/**
	 * The TO flags are recomputed from the state code with case-sensitive checks, not taken from
	 * the stored flags. For example, after aprovar then reprovar, the stored aprovado stays true
	 * but the TO has only reprovado true.
	 */
	public PedidoAprovacaoTO toPedidoAprovacaoTO() {
		boolean aprovado = false;
		boolean reprovado = false;
		
		if("AP".equals(this.sglTipoSituacaoAprovacao)) {
			aprovado = true;
		}
		
		if("RP".equals(this.sglTipoSituacaoAprovacao)) {
			reprovado = true;
		}
		
		// Needs a non-null dataAprovacao, which createNew and cloneFrom leave null until a method
		// such as aprovar or alterarObservacao stamps it.
		return new PedidoAprovacaoTO(getChave(), getObservacao(), aprovado, reprovado, getDataAprovacao().getData(), getDataAprovacao().getHora(), getSglTipoSituacaoAprovacao());
	}
}
