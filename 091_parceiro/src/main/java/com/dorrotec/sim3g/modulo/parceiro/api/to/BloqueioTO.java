package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IRetornaBoolean;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.Length;

import java.util.List;

/**
 * Classe TO de Bloqueio
 *
 */
public class BloqueioTO{

	/**
	 * Plain holder for a block record and the combo options used to edit it. No constructor or
	 * setter checks that the selected combos belong to their lists.
	 */
	private String					id;
	private ComboTO					cliente;
	/**
	 * paraLocal and paraFilial are independent flags, and nothing here stops both from being true.
	 */
	private boolean					paraLocal;
	private boolean					paraFilial;
	private ComboTO					local;
	private List<ComboTO>			localList;
	private ComboTO					localFilial;
	private List<ComboTO>			localFilialList;
	private ComboTO					tipoBloqueio;
	private List<ComboTO>			tipoBloqueioList;
	/**
	 * Filled from the constructors' semaforo parameter or from setSglSemaforo.
	 */
	private String					sglSemaforo;
	private String					corFundo;
	/**
	 * Limits observacao to 4000 characters when validated. The constructors and setters do not
	 * enforce it.
	 */
	@Length(max=4000)
	private String					observacao;
	private boolean					permiteIniciarPedido;
	private boolean					permiteFinalizarPedido;
	private boolean					requerAutorizacao;
	private boolean					requerAprovacao;
	/**
	 * Stored separately from tipoBloqueio and not derived from it, so the two can disagree.
	 */
	private String descricaoTipoBloqueio;

	/**
	 * No constructor sets codigo or descricao. They stay null until their setters run.
	 */
	private String	   codigo;
	private String	   descricao;

	/**
	 * All flags stay false here. A default instance requires neither approval nor authorization
	 * and allows neither starting nor finishing an order.
	 */
	public BloqueioTO(){
	}

	/**
	 * The lists, cliente, local, localFilial, corFundo and every permission flag keep their
	 * defaults.
	 */
	public BloqueioTO(boolean paraLocal, ComboTO tipoBloqueio, String semaforo, String observacao){
		this.paraLocal = paraLocal;
		this.tipoBloqueio = tipoBloqueio;
		this.sglSemaforo = semaforo;
		this.observacao = observacao;
	}

	public BloqueioTO(boolean paraLocal, ComboTO tipoBloqueio, String semaforo, String observacao, String id, ComboTO cliente, ComboTO local, ComboTO localFilial){
		// Chains to the four-argument constructor first, so these assignments add to its fields.
		this(paraLocal, tipoBloqueio,  semaforo, observacao);
		this.id = id;
		this.cliente = cliente;
		this.local = local;
		this.localFilial = localFilial;
	}

	/**
	 * Only this constructor, or setCorFundo, sets corFundo.
	 */
	public BloqueioTO(boolean paraLocal, ComboTO tipoBloqueio, String semaforo, String observacao, String id, ComboTO cliente, ComboTO local, ComboTO localFilial, String corFundo){
		this(paraLocal, tipoBloqueio,  semaforo, observacao, id, cliente, local, localFilial);
		this.corFundo = corFundo;
	}

	/**
	 * @param paraLocal the paraLocal to set
	 */
	public void setParaLocal(boolean paraLocal){
		this.paraLocal = paraLocal;
	}

	/**
	 * @return the localList
	 */
	public List<ComboTO> getLocalList(){
		return localList;
	}

	/**
	 * @param localList the localList to set
	 */
	public void setLocalList(List<ComboTO> localList){
		this.localList = localList;
	}

	/**
	 * @return the localFilialList
	 */
	public List<ComboTO> getLocalFilialList(){
		return localFilialList;
	}

	/**
	 * @param localFilialList the localFilialList to set
	 */
	public void setLocalFilialList(List<ComboTO> localFilialList){
		this.localFilialList = localFilialList;
	}

	/**
	 * @return the tipoBloqueioList
	 */
	public List<ComboTO> getTipoBloqueioList(){
		return tipoBloqueioList;
	}

	/**
	 * @param tipoBloqueioList the tipoBloqueioList to set
	 */
	public void setTipoBloqueioList(List<ComboTO> tipoBloqueioList){
		this.tipoBloqueioList = tipoBloqueioList;
	}

	/**
	 * @param sglSemaforo the sglSemaforo to set
	 */
	public void setSglSemaforo(String sglSemaforo){
		this.sglSemaforo = sglSemaforo;
	}

	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(String observacao){
		this.observacao = observacao;
	}

	/**
	 * @return the id
	 */
	public String getId(){
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id){
		this.id = id;
	}

	/**
	 * @return the paraLocal
	 */
	public final boolean isParaLocal(){
		return paraLocal;
	}

	/**
	 * @return the paraFilial
	 */
	public boolean isParaFilial(){
		return paraFilial;
	}

	/**
	 * @param paraFilial the paraFilial to set
	 */
	public void setParaFilial(boolean paraFilial){
		this.paraFilial = paraFilial;
	}

	/**
	 * @return the idCliente
	 */
	public String getIdCliente(){
		// Null-safe: returns null when no cliente is selected, rather than throwing.
		return cliente != null ? cliente.getId() : null;
	}

	/**
	 * @return the cliente
	 */
	public ComboTO getCliente(){
		return cliente;
	}

	/**
	 * @param cliente the cliente to set
	 */
	public void setCliente(ComboTO cliente){
		this.cliente = cliente;
	}

	/**
	 * @return the sglSemaforo
	 */
	public final String getSglSemaforo(){
		return sglSemaforo;
	}

	/**
	 * @return the observacao
	 */
	public final String getObservacao(){
		return observacao;
	}

	/**
	 * @return the local
	 */
	public ComboTO getLocal(){
		return local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(ComboTO local){
		this.local = local;
	}

	/**
	 * @return the localFilial
	 */
	public ComboTO getLocalFilial(){
		return localFilial;
	}

	/**
	 * @param localFilial the localFilial to set
	 */
	public void setLocalFilial(ComboTO localFilial){
		this.localFilial = localFilial;
	}

	/**
	 * @return the tipoBloqueio
	 */
	public ComboTO getTipoBloqueio(){
		return tipoBloqueio;
	}

	/**
	 * @param tipoBloqueio the tipoBloqueio to set
	 */
	public void setTipoBloqueio(ComboTO tipoBloqueio){
		this.tipoBloqueio = tipoBloqueio;
	}

	/**
	 * @return the requerAprovacao
	 */
	public boolean isRequerAprovacao(){
		return requerAprovacao;
	}

	/**
	 * @param requerAprovacao the requerAprovacao to set
	 */
	public void setRequerAprovacao(boolean requerAprovacao){
		this.requerAprovacao = requerAprovacao;
	}

	/**
	 * Bloqueio requer autorização gerencial para liberar
	 *
	 * @return the requerAutorizacao
	 */
	public boolean isRequerAutorizacao(){
		return requerAutorizacao;
	}

	/**
	 * @param requerAutorizacao the requerAutorizacao to set
	 */
	public void setRequerAutorizacao(boolean requerAutorizacao){
		this.requerAutorizacao = requerAutorizacao;
	}

	/**
	 * Bloqueio permite iniciar um pedido
	 *
	 * @return the permiteIniciarPedido
	 */
	public boolean isPermiteIniciarPedido(){
		return permiteIniciarPedido;
	}

	/**
	 * @param permiteIniciarPedido the permiteIniciarPedido to set
	 */
	public void setPermiteIniciarPedido(boolean permiteIniciarPedido){
		this.permiteIniciarPedido = permiteIniciarPedido;
	}

	/**
	 * Bloqueio permite finalizar/ativar um pedido
	 *
	 * @return the permiteFinalizarPedido
	 */
	public boolean isPermiteFinalizarPedido(){
		return permiteFinalizarPedido;
	}

	/**
	 * @param permiteFinalizarPedido the permiteFinalizarPedido to set
	 */
	public void setPermiteFinalizarPedido(boolean permiteFinalizarPedido){
		this.permiteFinalizarPedido = permiteFinalizarPedido;
	}
	
	public String getDescricaoTipoBloqueio() {
		return descricaoTipoBloqueio;
	}

	public void setDescricaoTipoBloqueio(String descricaoTipoBloqueio) {
		this.descricaoTipoBloqueio = descricaoTipoBloqueio;
	}

	public String getCorFundo(){
		return corFundo;
	}

	public void setCorFundo(String corFundo){
		this.corFundo = corFundo;
	}

	public String getCodigo(){
		return this.codigo;
	}
	
	public void setCodigo(String codigo){
		this.codigo = codigo;
	}
	
	public String getDescricao(){
		return this.descricao;
	}
	
	public void setDescricao(String descricao){
		this.descricao = descricao;
	}

	/**
	 * These accessors read the fields directly and cast without checking. Passing anything but a
	 * BloqueioTO throws ClassCastException.
	 */
	public static class GetRequerAprovacao implements IRetornaBoolean{
		@Override
		public boolean getBoolean(Object objeto){
			return ((BloqueioTO) objeto).requerAprovacao;
		}
	}

	public static class GetRequerAutorizacao implements IRetornaBoolean{
		@Override
		public boolean getBoolean(Object objeto){
			return ((BloqueioTO) objeto).requerAutorizacao;
		}
	}

	public static class GetPermiteIniciarPedido implements IRetornaBoolean{
		@Override
		public boolean getBoolean(Object objeto){
			return ((BloqueioTO) objeto).permiteIniciarPedido;
		}
	}

	public static class GetPermiteFinalizarPedido implements IRetornaBoolean{
		@Override
		public boolean getBoolean(Object objeto){
			return ((BloqueioTO) objeto).permiteFinalizarPedido;
		}
	}

	/**
	 * Returns observacao as stored, so it may be null.
	 */
	public static class GetObservacao implements IRetornaString{
		@Override
		public String getString(Object objeto){
			return ((BloqueioTO) objeto).observacao;
		}
	}

	public static class GetTipoBloqueioDescricao implements IRetornaString{
		@Override
		public String getString(Object objeto){
			// Unlike getIdCliente, there is no null check here. A BloqueioTO without tipoBloqueio
			// throws NullPointerException.
			return ((BloqueioTO) objeto).tipoBloqueio.getDescricao();
		}
	}
	
	
}
