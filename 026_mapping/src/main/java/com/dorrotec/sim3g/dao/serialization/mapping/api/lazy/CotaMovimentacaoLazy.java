package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <b>Essa classe so lida com o lado N de relacoes de cardinalidade 1-N bidirecionais.</b>
 */
public class CotaMovimentacaoLazy extends CotaMovimentacao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader for this entity's own columns. It is non-null until the first successful
	 * load. Every overridden getter and setter calls lazyLoad first, except the setters that take
	 * only a parent id.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Loader for parent entities. It must be set before any parent getter, such as
	 * getUsuarioResponsavel, runs, because those getters use it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Setters set this only when the value really changes. Reading a parent through its getter
	 * never sets it.
	 */
	private boolean modificado = false;

	/**
	 * Parent ids held while the parent object itself is not held. A parent setter sets its id to 0
	 * when it receives null.
	 */
	private long idUsuarioResponsavel;
	private long idPedidoProdOcorrencia;
	private long idControleCotaUsuarioOrigem;
	private long idControleCotaUsuarioDestino;


	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}	

	/**
	 * The loader runs at most once if it succeeds. The field is cleared only after load returns,
	 * so if load throws, it stays set and the next access tries again.
	 */
	public void lazyLoad(){
		if (lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null; //para evitar duplo lazy load
		}
	}


	public void setModificado(boolean status){
		this.modificado = status;	
	}

	public boolean modificado(){
		return modificado;
	}	
	
	
	@Override
	public void setIdCotaMovimentacao(long val) {
		// Loading before the comparison means the check runs against the stored value rather than
		// a default. Passing the value already stored leaves modificado false.
		lazyLoad();	
		if (!TypeComparator.iguais(super.getIdCotaMovimentacao(),val)){
			super.setIdCotaMovimentacao(val);
			modificado = true;
		}
	}
	@Override
	public void setIdnProcessado(byte val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getIdnProcessado(),val)){
			super.setIdnProcessado(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidade(BigDecimal val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getQuantidade(),val)){
			super.setQuantidade(val);
			modificado = true;
		}
	}
	@Override
	public void setSglTipoMovimentacao(String val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getSglTipoMovimentacao(),val)){
			super.setSglTipoMovimentacao(val);
			modificado = true;
		}
	}
	@Override
	public void setMotivo(String val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getMotivo(),val)){
			super.setMotivo(val);
			modificado = true;
		}
	}
	@Override
	public void setDataMovimentacao(Date val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getDataMovimentacao(),val)){
			super.setDataMovimentacao(val);
			modificado = true;
		}
	}
	@Override
	public void setDataAtualizacao(Date val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getDataAtualizacao(),val)){
			super.setDataAtualizacao(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidadeProcessada(BigDecimal val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getQuantidadeProcessada(),val)){
			super.setQuantidadeProcessada(val);
			modificado = true;
		}
	}


	/**
	 * Seta a entidade pai relacionada por seu "id" sem carrega-la.
	 * Nao contem chamada ao lazy load.
	 * @param idUsuarioResponsavel
	 */
	public void setUsuarioResponsavel(long idUsuarioResponsavel) {
		// Neither loads nor sets modificado, so a change made only through the id is not reported
		// as a modification. While a Usuario is held, getIdUsuarioResponsavel returns that
		// entity's PK and ignores this id.
		this.idUsuarioResponsavel = idUsuarioResponsavel;	
	}

	/**
	 * Seta a entidade pai relacionada.
	 * Contem chamada ao lazy load.
	 * <br>	 
	 * Contem flag de modificado do entity.
	 * @param val
	 */
	@Override
	public void setUsuarioResponsavel(Usuario val) {
		lazyLoad();
		// The held id is passed to the comparison along with the loaded parent.
		if (!TypeComparator.iguais(super.getUsuarioResponsavel(),val,idUsuarioResponsavel)){
			super.setUsuarioResponsavel(val);
			// On null the id is reset to 0 too. Otherwise getIdUsuarioResponsavel and
			// getUsuarioResponsavel would still fall back to the old id. For a non-null parent the
			// id field is left as is, and getIdUsuarioResponsavel reads the entity's PK instead.
			if (val == null) idUsuarioResponsavel = 0;
			modificado = true;
		}	
	}


	/**
	 * Seta a entidade pai relacionada por seu "id" sem carrega-la.
	 * Nao contem chamada ao lazy load.
	 * @param idPedidoProdOcorrencia
	 */
	public void setPedidoProdOcorrencia(long idPedidoProdOcorrencia) {
		this.idPedidoProdOcorrencia = idPedidoProdOcorrencia;	
	}

	/**
	 * Seta a entidade pai relacionada.
	 * Contem chamada ao lazy load.
	 * <br>	 
	 * Contem flag de modificado do entity.
	 * @param val
	 */
	@Override
	public void setPedidoProdOcorrencia(PedidoProdOcorrencia val) {
		lazyLoad();
		// Same rules as setUsuarioResponsavel(Usuario), applied to idPedidoProdOcorrencia.
		if (!TypeComparator.iguais(super.getPedidoProdOcorrencia(),val,idPedidoProdOcorrencia)){
			super.setPedidoProdOcorrencia(val);
			if (val == null) idPedidoProdOcorrencia = 0;
			modificado = true;
		}	
	}


	/**
	 * Seta a entidade pai relacionada por seu "id" sem carrega-la.
	 * Nao contem chamada ao lazy load.
	 * @param idControleCotaUsuarioOrigem
	 */
	public void setControleCotaUsuarioOrigem(long idControleCotaUsuarioOrigem) {
		this.idControleCotaUsuarioOrigem = idControleCotaUsuarioOrigem;	
	}

	/**
	 * Seta a entidade pai relacionada.
	 * Contem chamada ao lazy load.
	 * <br>	 
	 * Contem flag de modificado do entity.
	 * @param val
	 */
	@Override
	public void setControleCotaUsuarioOrigem(ControleCotaUsuario val) {
		lazyLoad();
		// Same rules as setUsuarioResponsavel(Usuario), applied to idControleCotaUsuarioOrigem.
		if (!TypeComparator.iguais(super.getControleCotaUsuarioOrigem(),val,idControleCotaUsuarioOrigem)){
			super.setControleCotaUsuarioOrigem(val);
			if (val == null) idControleCotaUsuarioOrigem = 0;
			modificado = true;
		}	
	}


	/**
	 * Seta a entidade pai relacionada por seu "id" sem carrega-la.
	 * Nao contem chamada ao lazy load.
	 * @param idControleCotaUsuarioDestino
	 */
	public void setControleCotaUsuarioDestino(long idControleCotaUsuarioDestino) {
		this.idControleCotaUsuarioDestino = idControleCotaUsuarioDestino;	
	}

	/**
	 * Seta a entidade pai relacionada.
	 * Contem chamada ao lazy load.
	 * <br>	 
	 * Contem flag de modificado do entity.
	 * @param val
	 */
	@Override
	public void setControleCotaUsuarioDestino(ControleCotaUsuario val) {
		lazyLoad();
		// Same rules as setUsuarioResponsavel(Usuario), applied to idControleCotaUsuarioDestino.
		if (!TypeComparator.iguais(super.getControleCotaUsuarioDestino(),val,idControleCotaUsuarioDestino)){
			super.setControleCotaUsuarioDestino(val);
			if (val == null) idControleCotaUsuarioDestino = 0;
			modificado = true;
		}	
	}


	@Override
	public void setCodigoERP(String val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override
	public void setWsVersao(long val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Retorna o "id" do pai relacionado sem carrega-lo.
	 */
	public long getIdUsuarioResponsavel(){
		// Prefers the held parent's PK and falls back to the stored id. It never calls the field
		// loader, so reading the id does not fetch the parent.
		lazyLoad();
		Usuario entity = super.getUsuarioResponsavel();
		return entity == null ? idUsuarioResponsavel : entity.getPK();
	}

	/**
	 * Retorna o "id" do pai relacionado sem carrega-lo.
	 */
	public long getIdPedidoProdOcorrencia(){
		lazyLoad();
		PedidoProdOcorrencia entity = super.getPedidoProdOcorrencia();
		return entity == null ? idPedidoProdOcorrencia : entity.getPK();
	}

	/**
	 * Retorna o "id" do pai relacionado sem carrega-lo.
	 */
	public long getIdControleCotaUsuarioOrigem(){
		lazyLoad();
		ControleCotaUsuario entity = super.getControleCotaUsuarioOrigem();
		return entity == null ? idControleCotaUsuarioOrigem : entity.getPK();
	}

	/**
	 * Retorna o "id" do pai relacionado sem carrega-lo.
	 */
	public long getIdControleCotaUsuarioDestino(){
		lazyLoad();
		ControleCotaUsuario entity = super.getControleCotaUsuarioDestino();
		return entity == null ? idControleCotaUsuarioDestino : entity.getPK();
	}



	///////////////////////////// Carregamento de entidades lazy relacionadas ///////////////////////////

	@Override
	public Usuario getUsuarioResponsavel() {
		lazyLoad();	
		Usuario field = super.getUsuarioResponsavel();
		// The held parent and the stored id both go to the field loader. The result is stored
		// through super, which skips the change check, so modificado stays unchanged.
		field = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl.loadLazyField(field,idUsuarioResponsavel,com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuarioResponsavel(field);
		return field;
	}

	@Override
	public PedidoProdOcorrencia getPedidoProdOcorrencia() {
		lazyLoad();	
		PedidoProdOcorrencia field = super.getPedidoProdOcorrencia();
		// Same pattern as getUsuarioResponsavel, using idPedidoProdOcorrencia.
		field = (com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia) lfl.loadLazyField(field,idPedidoProdOcorrencia,com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia.class);
		super.setPedidoProdOcorrencia(field);
		return field;
	}

	@Override
	public ControleCotaUsuario getControleCotaUsuarioOrigem() {
		lazyLoad();	
		ControleCotaUsuario field = super.getControleCotaUsuarioOrigem();
		// Same pattern as getUsuarioResponsavel, using idControleCotaUsuarioOrigem.
		field = (com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario) lfl.loadLazyField(field,idControleCotaUsuarioOrigem,com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario.class);
		super.setControleCotaUsuarioOrigem(field);
		return field;
	}

	@Override
	public ControleCotaUsuario getControleCotaUsuarioDestino() {
		lazyLoad();	
		ControleCotaUsuario field = super.getControleCotaUsuarioDestino();
		// Same pattern as getUsuarioResponsavel, using idControleCotaUsuarioDestino.
		field = (com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario) lfl.loadLazyField(field,idControleCotaUsuarioDestino,com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario.class);
		super.setControleCotaUsuarioDestino(field);
		return field;
	}



	/////////////////////////////////////// Metodos de leitura ////////////////////////////////////
	@Override
	public byte getIdnProcessado() {
		lazyLoad();	
		return super.getIdnProcessado();	
	}
	@Override
	public BigDecimal getQuantidade() {
		lazyLoad();	
		return super.getQuantidade();	
	}
	@Override
	public String getSglTipoMovimentacao() {
		lazyLoad();	
		return super.getSglTipoMovimentacao();	
	}
	@Override
	public String getMotivo() {
		lazyLoad();	
		return super.getMotivo();	
	}
	@Override
	public Date getDataMovimentacao() {
		lazyLoad();	
		return super.getDataMovimentacao();	
	}
	@Override
	public Date getDataAtualizacao() {
		lazyLoad();	
		return super.getDataAtualizacao();	
	}
	@Override
	public BigDecimal getQuantidadeProcessada() {
		lazyLoad();	
		return super.getQuantidadeProcessada();	
	}


}
