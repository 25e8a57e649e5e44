/*
 * Holds the identifying part of an order: its numbers, origin code, date and time, and the ids of
 * the order type, stock type, service, users, sales branch, customer, segment, credit limit type,
 * opportunity, typology, operation, partner and product groups, product type, flex control and
 * currency index. Instances come from a Pedido through createFrom, from another Pedido through
 * cloneFrom, from scratch through the createNew overloads, or field by field through the nested
 * Builder. toPedido writes them back into a Pedido. Except for setNumeroPedidoCliente, every
 * change goes through an altera method, which returns a new instance with one field replaced, or
 * this when the id is unchanged. The customer-changing and createNew paths query repositories to
 * refuse inactive customers and locations, and some of them also refuse prospects unless a
 * parameter allows them.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito.TipoLimiteCreditoEntity;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.util.Date;

/**
 * Values are kept as Identity references rather than loaded entities, and toPedido turns each one
 * back into an entity object that carries only its id. An altera method may return this, and
 * copies share their field references. So the one in-place setter changes the value for every
 * caller holding that same instance, but not for copies made before or after the call.
 */
public class PedidoIdentificacaoVO {

	/**
	 * Text order numbers: this order's own number, the customer's, the ERP's, the origin order's
	 * and the user's, plus the origin invoice number. createNew and cloneFrom set only
	 * numeroPedido (and sglOrigem) from their arguments; the other numbers start null there.
	 */
	private String numeroPedido;
	private String numeroPedidoCliente;
	private String numeroPedidoERP;
	private String numeroPedidoOrigem;
	private String numeroPedidoUsuario;
	private String numeroNotaFiscalOrigem;
	/**
	 * Origin code, read from getSglOrigemPedido in createFrom and written unchanged with
	 * setSglOrigemPedido in toPedido.
	 */
	private String sglOrigem;
	/**
	 * Order date. createNew and cloneFrom fill it with DateUtil.newDate() at creation time, and
	 * createFrom copies it from the Pedido. getDataPedido dereferences it, so it must be non-null
	 * before that getter is called.
	 */
	private Date dataPedido;
	/**
	 * Order time kept as a string, separate from dataPedido. createNew and cloneFrom take it from
	 * TimeUtils.newTimeComSegundos(), and toPedido writes it through setHoraPedido.
	 */
	private String horaPedido;
	/**
	 * Each Identity field holds only an id, and null means the reference is absent. For most of
	 * them toPedido writes a null entity onto the Pedido in that case. The two user ids are the
	 * exception, because they are dereferenced without a check.
	 */
	private Identity<TipoPedidoEntity> tipoPedido;
	private Identity<TipoEstoqueEntity> tipoEstoque;
	private Identity<AtendimentoEntity> atendimento;
	/**
	 * The owning user. The createNew overloads without a separate professional also store this id
	 * as usuarioProfissional. toPedido calls longValue() on both user ids with no null test, so
	 * both must be set before writing to a Pedido.
	 */
	private Identity<UsuarioEntity> usuario;
	private Identity<UsuarioEntity> usuarioProfissional;
	private Identity<FilialEntity> filialVenda;
	/**
	 * Customer and customer location ids, kept together in one value. toPedido reads getCliente()
	 * and getLocal() from it to build the Parceiro and the Local, so this value and both its ids
	 * must be present by then.
	 */
	private ClienteVO clienteVO;
	private Identity<SegmentoEntity> segmento;
	private Identity<TipoLimiteCreditoEntity> tipoLimiteCredito;
	private Identity<OportunidadeEntity> oportunidade;
	private Identity<TipologiaEntity> tipologia;
	private Identity<OperacaoEntity> operacao;
	private Identity<GrupoParceiroEntity> grupoParceiro;
	private Identity<GrupoProdutoEntity> grupoProduto;
	private Identity<TipoProdutoEntity> tipoProduto;
	/**
	 * Flex control id. Only createFrom, alterarControleFlex and the Builder can set it; every
	 * createNew and cloneFrom path leaves it null.
	 */
	private Identity<ControleFlexAggregate> controleFlex;
	/**
	 * Expected billing date. cloneFrom copies it from the source Pedido, unlike most other
	 * references there, while every createNew leaves it null.
	 */
	private Date dataPrevistaFaturamento;
	/**
	 * Currency index id. createFrom reads it from the Pedido's getIndexador, and toPedido writes
	 * it back as an Indexador.
	 */
	private Identity<IndexadorEntity> moeda;

	/**
	 * Leaves every field null. getDataPedido and toPedido dereference dataPedido, the user ids and
	 * clienteVO, so they cannot be used on such an instance until those fields hold values.
	 */
	public PedidoIdentificacaoVO() {
	}

	/**
	 * All-fields constructor shared by the altera methods and the factories. Its parameter order
	 * differs from the field order: numeroPedidoERP comes before numeroPedidoOrigem and
	 * numeroPedidoCliente, and controleFlex comes before operacao. Many neighbouring parameters
	 * share a type, so swapping two of them still compiles but puts values in the wrong fields.
	 * Every call below must follow this exact order.
	 */
	private PedidoIdentificacaoVO(
			String numeroPedido, 
			String numeroPedidoERP, 
			String numeroPedidoOrigem,
			String numeroPedidoCliente,
			String numeroPedidoUsuario, 
			String numeroNotaFiscalOrigem,
			String sglOrigem, 
			Date dataPedido, 
			String horaPedido,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<TipoEstoqueEntity> tipoEstoque,
			Identity<AtendimentoEntity> atendimento,
			Identity<UsuarioEntity> usuario,
			Identity<UsuarioEntity> usuarioProfissional,
			Identity<FilialEntity> filialVenda, 
			ClienteVO clienteVO,
			Identity<SegmentoEntity> segmento,
			Identity<TipoLimiteCreditoEntity> tipoLimiteCredito,
			Identity<OportunidadeEntity> oportunidade, 
			Identity<TipologiaEntity> tipologia,
			Identity<ControleFlexAggregate> controleFlex,
			Identity<OperacaoEntity> operacao,
			Identity<GrupoParceiroEntity> grupoParceiro,
			Identity<GrupoProdutoEntity> grupoProduto,
			Identity<TipoProdutoEntity> tipoProduto,
			Date dataPrevistaFaturamento,
			Identity<IndexadorEntity> moeda) {

		// Arguments are stored by reference; neither the Date arguments nor the ClienteVO are
		// copied here.
		this.numeroPedido = numeroPedido;
		this.numeroPedidoERP = numeroPedidoERP;
		this.numeroPedidoOrigem = numeroPedidoOrigem;
		this.numeroPedidoCliente = numeroPedidoCliente;
		this.numeroPedidoUsuario = numeroPedidoUsuario;
		this.numeroNotaFiscalOrigem = numeroNotaFiscalOrigem;
		this.sglOrigem = sglOrigem;
		this.dataPedido = dataPedido;
		this.horaPedido = horaPedido;
		this.tipoPedido = tipoPedido;
		this.tipoEstoque = tipoEstoque;
		this.atendimento = atendimento;
		this.usuario = usuario;
		this.usuarioProfissional = usuarioProfissional;
		this.filialVenda = filialVenda;
		this.clienteVO = clienteVO;
		this.segmento = segmento;
		this.tipoLimiteCredito = tipoLimiteCredito;
		this.oportunidade = oportunidade;
		this.tipologia = tipologia;
		this.controleFlex = controleFlex;
		this.operacao = operacao;
		this.grupoParceiro = grupoParceiro;
		this.grupoProduto = grupoProduto;
		this.tipoProduto = tipoProduto;
		this.dataPrevistaFaturamento = dataPrevistaFaturamento;
		this.moeda = moeda;
	}

	/**
	 * Returns the stored ClienteVO itself. Any instance derived through an altera method that did
	 * not replace the customer holds the same object.
	 */
	public ClienteVO getClienteVO() {
		return this.clienteVO;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public String getNumeroPedidoERP() {
		return numeroPedidoERP;
	}

	public String getNumeroPedidoCliente() {
		return numeroPedidoCliente;
	}

	/**
	 * The only mutator. It changes this instance in place, whereas alteraNumeroPedidoCliente
	 * returns a copy. The change is visible to every caller holding this same instance, including
	 * ones handed it by an altera method that returned this.
	 */
	public void setNumeroPedidoCliente(String numeroPedidoCliente) {
		this.numeroPedidoCliente = numeroPedidoCliente;
	}

	public String getNumeroPedidoOrigem() {
		return numeroPedidoOrigem;
	}

	public String getNumeroPedidoUsuario() {
		return numeroPedidoUsuario;
	}

	public String getNumeroNotaFiscalOrigem() {
		return numeroNotaFiscalOrigem;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public Identity<TipoPedidoEntity> getTipoPedido() {
		return tipoPedido;
	}

	public Identity<TipoEstoqueEntity> getTipoEstoque() {
		return tipoEstoque;
	}

	public Identity<TipologiaEntity> getTipologia() {
		return tipologia;
	}

	public Identity<OperacaoEntity> getOperacao() {
		return operacao;
	}

	public Identity<GrupoParceiroEntity> getGrupoParceiro() {
		return grupoParceiro;
	}

	public Identity<GrupoProdutoEntity> getGrupoProduto() {
		return grupoProduto;
	}

	public Identity<TipoProdutoEntity> getTipoProduto() {
		return tipoProduto;
	}

	/**
	 * Returns a fresh Date built from the stored millisecond value, so callers can modify the
	 * result without affecting this instance. A null dataPedido makes getTime throw
	 * NullPointerException.
	 */
	public Date getDataPedido() {
		return new Date(dataPedido.getTime());
	}

	/**
	 * Returns the stored Date object itself rather than a copy, so a caller who modifies it also
	 * modifies this instance.
	 */
	public Date getDataPrevistaFaturamento() {
		return dataPrevistaFaturamento;
	}

	public String getHoraPedido() {
		return horaPedido;
	}

	public Identity<AtendimentoEntity> getAtendimento() {
		return atendimento;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<UsuarioEntity> getUsuarioProfissional() {
		return usuarioProfissional;
	}

	public Identity<FilialEntity> getFilialVenda() {
		return filialVenda;
	}

	public Identity<SegmentoEntity> getSegmento() {
		return segmento;
	}

	public Identity<TipoLimiteCreditoEntity> getTipoLimiteCredito() {
		return tipoLimiteCredito;
	}

	public Identity<OportunidadeEntity> getOportunidade() {
		return oportunidade;
	}

	public Identity<ControleFlexAggregate> getControleFlex() {
		return controleFlex;
	}

	public Identity<IndexadorEntity> getMoeda() {
		return moeda;
	}

	/**
	 * Replaces the order type id. A non-null argument must be persisted: Validate.isTrue demands
	 * that its isNew() be false. Null skips that check and is allowed. When ModelUtil.compararId
	 * reports the same id, this instance is returned unchanged; otherwise a copy is built with
	 * only tipoPedido replaced. For example, with a current id of 3, passing 3 returns this and
	 * passing 5 returns a new instance holding 5.
	 */
	public PedidoIdentificacaoVO alteraTipoPedido(Identity<TipoPedidoEntity> tipoPedido) {
		if (tipoPedido != null) {
			Validate.isTrue(!tipoPedido.isNew());
		}
		if (!ModelUtil.compararId(tipoPedido, this.tipoPedido)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Stock type counterpart of alteraTipoPedido. A non-null argument must not be new, and a copy
	 * is made only when compararId finds a different id; otherwise the same instance comes back.
	 */
	public PedidoIdentificacaoVO alteraTipoEstoque(Identity<TipoEstoqueEntity> tipoEstoque) {
		if (tipoEstoque != null) {
			Validate.isTrue(!tipoEstoque.isNew());
		}
		// The comparison result is named here but decides the same way as the inline tests in the
		// sibling methods.
		boolean mesmoTipoEstoque = ModelUtil.compararId(tipoEstoque, this.tipoEstoque);
		if (!mesmoTipoEstoque) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Typology id, following the same rules: the not-new check applies to non-null arguments only,
	 * and an equal id returns this.
	 */
	public PedidoIdentificacaoVO alteraTipologia(Identity<TipologiaEntity> tipologia) {
		if (tipologia != null) {
			Validate.isTrue(!tipologia.isNew());
		}
		if (!ModelUtil.compararId(tipologia, this.tipologia)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Operation id, following the same pattern. This field is filled only here, in createFrom and
	 * in the Builder; every createNew and cloneFrom leaves it null.
	 */
	public PedidoIdentificacaoVO alteraOperacao(Identity<OperacaoEntity> operacao) {
		if (operacao != null) {
			Validate.isTrue(!operacao.isNew());
		}
		if (!ModelUtil.compararId(operacao, this.operacao)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Partner group id, with the same persisted-only check and the same copy-only-on-change rule.
	 */
	public PedidoIdentificacaoVO alteraGrupoParceiro(Identity<GrupoParceiroEntity> grupoParceiro) {
		if (grupoParceiro != null) {
			Validate.isTrue(!grupoParceiro.isNew());
		}
		if (!ModelUtil.compararId(grupoParceiro, this.grupoParceiro)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Product group id, following the same pattern: a null argument clears it in the copy, and an
	 * equal id keeps this instance.
	 */
	public PedidoIdentificacaoVO alteraGrupoProduto(Identity<GrupoProdutoEntity> grupoProduto) {
		if (grupoProduto != null) {
			Validate.isTrue(!grupoProduto.isNew());
		}
		if (!ModelUtil.compararId(grupoProduto, this.grupoProduto)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Product type id, following the same pattern. Passing the current id returns the very same
	 * object.
	 */
	public PedidoIdentificacaoVO alteraTipoProduto(Identity<TipoProdutoEntity> tipoProduto) {
		if (tipoProduto != null) {
			Validate.isTrue(!tipoProduto.isNew());
		}
		if (!ModelUtil.compararId(tipoProduto, this.tipoProduto)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Unlike the other id setters, this one has no compararId test and always returns a new
	 * instance, even for the same service id. It still requires a non-null argument not to be new.
	 * Passing null clears the service, and toPedido then writes a null Atendimento.
	 */
	public PedidoIdentificacaoVO alteraAtendimento(Identity<AtendimentoEntity> atendimento) throws LogicException {

		if (atendimento != null) {
			Validate.isTrue(!atendimento.isNew());
		}

		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				this.numeroPedidoERP,
				this.numeroPedidoOrigem,
				this.numeroPedidoCliente,
				this.numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * Owner user id, with the persisted-only check and compararId shortcut. A null result here
	 * would make toPedido fail, because it dereferences the user id unconditionally.
	 */
	public PedidoIdentificacaoVO alteraUsuario(Identity<UsuarioEntity> usuario) {
		if (usuario != null) {
			Validate.isTrue(!usuario.isNew());
		}
		if (!ModelUtil.compararId(usuario, this.usuario)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Professional user id, following the same rules. toPedido also dereferences this one without
	 * a null test.
	 */
	public PedidoIdentificacaoVO alteraUsuarioProfissional(Identity<UsuarioEntity> usuarioProfissional) {
		if (usuarioProfissional != null) {
			Validate.isTrue(!usuarioProfissional.isNew());
		}
		if (!ModelUtil.compararId(usuarioProfissional, this.usuarioProfissional)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Sales branch id, with the same checks. toPedido writes it as the Pedido's local filial
	 * venda, a Local separate from the customer location.
	 */
	public PedidoIdentificacaoVO alteraFilialVenda(Identity<FilialEntity> filialVenda) {
		if (filialVenda != null) {
			Validate.isTrue(!filialVenda.isNew());
		}
		if (!ModelUtil.compararId(filialVenda, this.filialVenda)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Segment id, with the same checks; null is allowed and clears the segment in the returned
	 * copy.
	 */
	public PedidoIdentificacaoVO alteraSegmento(Identity<SegmentoEntity> segmento) {
		if (segmento != null) {
			Validate.isTrue(!segmento.isNew());
		}
		if (!ModelUtil.compararId(segmento, this.segmento)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} else {
			return this;
		}
	}

	/**
	 * Replaces the customer after three checks on a non-null argument, in this order: prospect,
	 * location active, customer active. A null argument skips every check and stores null. Each
	 * failed check throws LogicException with a message key and leaves this instance untouched. A
	 * RepositoryException from any lookup is rethrown wrapped in LogicException.
	 */
	public PedidoIdentificacaoVO alteraClienteVO(ClienteVO clienteVO) throws LogicException {
		try {
			if (clienteVO != null) {

				// The parameter service is fetched from ServiceManager on every call rather than
				// being cached.
				IGetParam getParam = ServiceManager.get(IGetParam.class);

				// Starts false, so if reading the parameter throws WSException the error is only
				// logged and prospects remain refused.
				boolean permiteProspect = false;
				try {
					permiteProspect = getParam.getBoolean(
							ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPEDIDO, false);
				} catch (WSException e) {
					Log.getLogger(ConfigParametros.class).error("erro ao recuperar parametro", e.getParametros());
				}

				// A prospect customer is refused only while the parameter is off. With it on,
				// prospects pass and go on to the activity checks below.
				if (new ClienteEntityRepository().isProspect(clienteVO.getCliente()) && !permiteProspect) {
					throw new LogicException("standard.pedido.msg.pedido.cliente.prospect.iniciar");
				}

				// The location check runs only for a non-null, non-zero id. For example, location
				// 0 counts as no location and is skipped, while location 42 is looked up and must
				// be active.
				if (clienteVO.getLocal() != null && clienteVO.getLocal().longValue() != 0) {
					boolean localAtivo = new LocalAggregateRepository().isAtivo(clienteVO.getLocal());
					if (!localAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.local.inativo");
					}
				}

				// Same rule for the customer id: null or 0 skips the lookup, and any other id must
				// belong to an active customer.
				if (clienteVO.getCliente() != null && clienteVO.getCliente().longValue() != 0) {
					boolean clienteAtivo = new ClienteEntityRepository().isAtivo(clienteVO.getCliente());
					if (!clienteAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.cliente.inativo");
					}
				}

			}

			// There is no compararId shortcut here, so a new instance is built even when the same
			// customer is passed again.
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Variant of alteraClienteVO that keeps the parameter lookup and the prospect check but drops
	 * both activity checks, so an inactive customer or location is accepted. A null argument again
	 * skips the check and stores null.
	 */
	public PedidoIdentificacaoVO alteraClienteVOSemValidacaoAtivo(ClienteVO clienteVO) throws LogicException {
		try {
			if (clienteVO != null) {

				IGetParam getParam = ServiceManager.get(IGetParam.class);

				boolean permiteProspect = false;
				try {
					permiteProspect = getParam.getBoolean(
							ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPEDIDO, false);
				} catch (WSException e) {
					Log.getLogger(ConfigParametros.class).error("erro ao recuperar parametro", e.getParametros());
				}

				// Same prospect rule as alteraClienteVO: refused unless the parameter was read as
				// true.
				if (new ClienteEntityRepository().isProspect(clienteVO.getCliente()) && !permiteProspect) {
					throw new LogicException("standard.pedido.msg.pedido.cliente.prospect.iniciar");
				}

			}

			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					this.moeda);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * The number setters from here on do no validation and always return a new instance with only
	 * that field replaced, even when the value is equal. Null is stored as given.
	 */
	public PedidoIdentificacaoVO alteraNumeroPedido(String numeroPedido) {
		return new PedidoIdentificacaoVO(
				numeroPedido,
				this.numeroPedidoERP,
				this.numeroPedidoOrigem,
				this.numeroPedidoCliente,
				this.numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * ERP number only. The value is stored as received, with no format or uniqueness check.
	 */
	public PedidoIdentificacaoVO alteraNumeroPedidoERP(String numeroPedidoERP) {
		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				numeroPedidoERP,
				this.numeroPedidoOrigem,
				this.numeroPedidoCliente,
				this.numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * Origin order number only, with no check and always a copy.
	 */
	public PedidoIdentificacaoVO alteraNumeroPedidoOrigem(String numeroPedidoOrigem) {
		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				this.numeroPedidoERP,
				numeroPedidoOrigem,
				this.numeroPedidoCliente,
				this.numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * Returns a copy with the customer's number replaced. Contrast setNumeroPedidoCliente, which
	 * changes this instance in place.
	 */
	public PedidoIdentificacaoVO alteraNumeroPedidoCliente(String numeroPedidoCliente) {
		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				this.numeroPedidoERP,
				this.numeroPedidoOrigem,
				numeroPedidoCliente,
				this.numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * User's order number only; always returns a copy.
	 */
	public PedidoIdentificacaoVO alteraNumeroPedidoUsuario(String numeroPedidoUsuario) {
		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				this.numeroPedidoERP,
				this.numeroPedidoOrigem,
				this.numeroPedidoCliente,
				numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * Origin invoice number only; always returns a copy.
	 */
	public PedidoIdentificacaoVO alteraNumeroNotaFiscalOrigem(String numeroNotaFiscalOrigem) {
		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				this.numeroPedidoERP,
				this.numeroPedidoOrigem,
				this.numeroPedidoCliente,
				this.numeroPedidoUsuario,
				numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * Unlike most id setters, there is no isNew check and no compararId comparison. It always
	 * returns a copy with the credit limit type replaced, null included.
	 */
	public PedidoIdentificacaoVO alteraTipoLimiteCredito(Identity<TipoLimiteCreditoEntity> tipoLimiteCredito) {
		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				this.numeroPedidoERP,
				this.numeroPedidoOrigem,
				this.numeroPedidoCliente,
				this.numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * Flex control id, with no checks and always a new instance. The argument goes into the
	 * controleFlex slot, which comes before operacao in the constructor's parameter list.
	 */
	public PedidoIdentificacaoVO alterarControleFlex(Identity<ControleFlexAggregate> idControleFlex) {
		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				this.numeroPedidoERP,
				this.numeroPedidoOrigem,
				this.numeroPedidoCliente,
				this.numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				idControleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				this.dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * Stores the given Date reference as is, with no copy and no check, and always returns a new
	 * instance.
	 */
	public PedidoIdentificacaoVO alterarDataPrevistaFaturamento(Date dataPrevistaFaturamento) {
		return new PedidoIdentificacaoVO(
				this.numeroPedido,
				this.numeroPedidoERP,
				this.numeroPedidoOrigem,
				this.numeroPedidoCliente,
				this.numeroPedidoUsuario,
				this.numeroNotaFiscalOrigem,
				this.sglOrigem,
				this.dataPedido,
				this.horaPedido,
				this.tipoPedido,
				this.tipoEstoque,
				this.atendimento,
				this.usuario,
				this.usuarioProfissional,
				this.filialVenda,
				this.clienteVO,
				this.segmento,
				this.tipoLimiteCredito,
				this.oportunidade,
				this.tipologia,
				this.controleFlex,
				this.operacao,
				this.grupoParceiro,
				this.grupoProduto,
				this.tipoProduto,
				dataPrevistaFaturamento,
				this.moeda);
	}

	/**
	 * Currency index id, with the persisted-only check and the compararId shortcut like the other
	 * id setters.
	 */
	public PedidoIdentificacaoVO alteraMoeda(Identity<IndexadorEntity> moeda) {
		if (moeda != null) {
			Validate.isTrue(!moeda.isNew());
		}
		if (!ModelUtil.compararId(moeda, this.moeda)) {
			return new PedidoIdentificacaoVO(
					this.numeroPedido,
					this.numeroPedidoERP,
					this.numeroPedidoOrigem,
					this.numeroPedidoCliente,
					this.numeroPedidoUsuario,
					this.numeroNotaFiscalOrigem,
					this.sglOrigem,
					this.dataPedido,
					this.horaPedido,
					this.tipoPedido,
					this.tipoEstoque,
					this.atendimento,
					this.usuario,
					this.usuarioProfissional,
					this.filialVenda,
					this.clienteVO,
					this.segmento,
					this.tipoLimiteCredito,
					this.oportunidade,
					this.tipologia,
					this.controleFlex,
					this.operacao,
					this.grupoParceiro,
					this.grupoProduto,
					this.tipoProduto,
					this.dataPrevistaFaturamento,
					moeda);
		} else {
			return this;
		}
	}

	/**
	 * Reads every identifying field of an existing Pedido into a new instance, without validation
	 * or repository access. Each referenced entity becomes an Identity through
	 * Identity.createFrom, and the customer part is built by ClienteVO.createFrom. toPedido writes
	 * the same set of fields in the opposite direction.
	 */
	public static PedidoIdentificacaoVO createFrom(Pedido pedido) {
		String numeroPedido = pedido.getNumeroPedido();
		Date dataPedido = pedido.getDataPedido();
		String horaPedido = pedido.getHoraPedido();
		String sglOrigem = pedido.getSglOrigemPedido();
		String numeroPedidoERP = pedido.getNumeroPedidoERP();
		String numeroPedidoOrigem = pedido.getNumeroPedidoOrigem();
		String numeroPedidoCliente = pedido.getNumeroPedidoCliente();
		String numeroPedidoUsuario = pedido.getNumeroPedidoUsuario();
		String numeroNotaFiscalOrigem = pedido.getNumeroNotaFiscalOrigem();
		// Both user ids come from the Pedido here; toPedido later requires both to be present.
		Identity<UsuarioEntity> usuario = Identity.createFrom(pedido.getUsuario());
		Identity<UsuarioEntity> usuarioProfissional = Identity.createFrom(pedido.getUsuarioProfissional());
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(pedido.getAtendimento());
		Identity<TipoPedidoEntity> tipoPedido = Identity.createFrom(pedido.getTipoPedido());
		Identity<TipoEstoqueEntity> tipoEstoque = Identity.createFrom(pedido.getTipoEstoque());
		// The sales branch is read from the Pedido's local filial venda, the same property
		// toPedido sets from filialVenda.
		Identity<FilialEntity> filialVenda = Identity.createFrom(pedido.getLocalFilialVenda());
		ClienteVO clienteVO = ClienteVO.createFrom(pedido);
		Identity<SegmentoEntity> segmento = Identity.createFrom(pedido.getSegmento());
		Identity<TipoLimiteCreditoEntity> tipoLimiteCredito = Identity.createFrom(pedido.getTipoLimiteCredito());
		Identity<OportunidadeEntity> oportunidade = Identity.createFrom(pedido.getOportunidade());
		Identity<TipologiaEntity> tipologia = Identity.createFrom(pedido.getTipologia());
		// Flex control, operation, partner and product groups, product type and currency are kept
		// when reading a Pedido, whereas cloneFrom drops them.
		Identity<ControleFlexAggregate> idControleFlex = Identity.createFrom(pedido.getControleFlex());
		Identity<OperacaoEntity> idOperacao = Identity.createFrom(pedido.getOperacao());
		Identity<GrupoParceiroEntity> idGrupoParceiro = Identity.createFrom(pedido.getGrupoParceiro());
		Identity<GrupoProdutoEntity> idGrupoProduto = Identity.createFrom(pedido.getGrupoProduto());
		Identity<TipoProdutoEntity> idTipoProduto = Identity.createFrom(pedido.getTipoProduto());
		// The currency is stored on the Pedido as its indexador.
		Identity<IndexadorEntity> idMoeda = Identity.createFrom(pedido.getIndexador());
		Date dataPrevistaFaturamento = pedido.getDataPrevistaFatura();

		return new PedidoIdentificacaoVO(
				numeroPedido,
				numeroPedidoERP,
				numeroPedidoOrigem,
				numeroPedidoCliente,
				numeroPedidoUsuario,
				numeroNotaFiscalOrigem,
				sglOrigem,
				dataPedido,
				horaPedido,
				tipoPedido,
				tipoEstoque,
				atendimento,
				usuario,
				usuarioProfissional,
				filialVenda,
				clienteVO,
				segmento,
				tipoLimiteCredito,
				oportunidade,
				tipologia,
				idControleFlex,
				idOperacao,
				idGrupoParceiro,
				idGrupoProduto,
				idTipoProduto,
				dataPrevistaFaturamento,
				idMoeda);
	}

	/**
	 * Convenience overload that always checks activity: it passes validarInativos as true.
	 */
	public static PedidoIdentificacaoVO cloneFrom(
			Identity<UsuarioEntity> idUsuario,
			Identity<UsuarioEntity> idUsuarioProfissional,
			Identity<AtendimentoEntity> atendimento,
			String numeroPedido, String sglOrigem, Pedido pedido) throws WSException {

		return cloneFrom(idUsuario, idUsuarioProfissional, atendimento, numeroPedido, sglOrigem, pedido, true);
	}

	/**
	 * Builds the identification for a new order copied from an existing one. Date and time are
	 * taken fresh. The caller supplies the number, origin code, user, professional and service.
	 * From the source Pedido it keeps the order type, stock type, sales branch, segment, customer
	 * (through ClienteVO.CloneFrom), typology, credit limit type and expected billing date. With
	 * validarInativos true, an inactive order type or sales branch aborts with WSException.
	 */
	public static PedidoIdentificacaoVO cloneFrom(
			Identity<UsuarioEntity> idUsuario,
			Identity<UsuarioEntity> idUsuarioProfissional,
			Identity<AtendimentoEntity> atendimento,
			String numeroPedido,
			String sglOrigem, Pedido pedido,
			boolean validarInativos) throws WSException {

		// The source order's own date and time are ignored; the copy is stamped with the current
		// moment.
		Date dataPedido = DateUtil.newDate();
		String horaPedido = TimeUtils.newTimeComSegundos();
		Identity<TipoPedidoEntity> tipoPedido = Identity.createFrom(pedido.getTipoPedido());
		Identity<TipoEstoqueEntity> tipoEstoque = Identity.createFrom(pedido.getTipoEstoque());
		Identity<FilialEntity> filialVenda = Identity.createFrom(pedido.getLocalFilialVenda());
		Identity<SegmentoEntity> segmento = Identity.createFrom(pedido.getSegmento());
		// The customer part goes through ClienteVO.CloneFrom, not the createFrom used by
		// PedidoIdentificacaoVO.createFrom.
		ClienteVO clienteVO = ClienteVO.CloneFrom(pedido);

		// The repository is built on the TipoPedido class and asked whether the copied id is
		// active. With validarInativos false, && short-circuits and isAtivo is never called.
		EntityRepository<TipoPedidoEntity> entityRepTipoPedido = new EntityRepository(TipoPedido.class);
		if (validarInativos && !entityRepTipoPedido.isAtivo(tipoPedido)) {
			Log.getLogger("PedidoIdentificacaoVO").info("Tipo Pedido inativo.");
			throw new WSException("standard.pedido.erro.clonar.pedido");
		}

		// The sales branch is checked through a repository for Local, the same entity class
		// toPedido uses for filialVenda. Both failures throw the same message key, so only the log
		// line tells which check failed.
		EntityRepository<FilialEntity> entityRepFilialVenda = new EntityRepository(Local.class);
		if (validarInativos && !entityRepFilialVenda.isAtivo(filialVenda)) {
			Log.getLogger("PedidoIdentificacaoVO").info("Filial Venda inativo.");
			throw new WSException("standard.pedido.erro.clonar.pedido");
		}

		Identity<TipologiaEntity> tipologia = Identity.createFrom(pedido.getTipologia());
		Identity<TipoLimiteCreditoEntity> tipoLimiteCredito = Identity.createFrom(pedido.getTipoLimiteCredito());

		// These are not carried over from the source order and start null on the copy.
		String numeroPedidoERP = null;
		String numeroPedidoOrigem = null;
		String numeroPedidoCliente = null;
		String numeroPedidoUsuario = null;
		String numeroNotaFiscalOrigem = null;
		Identity<OportunidadeEntity> oportunidade = null;
		Identity<ControleFlexAggregate> idControleFlex = null;
		Identity<OperacaoEntity> idOperacao = null;
		Identity<GrupoParceiroEntity> grupoParceiro = null;
		Identity<GrupoProdutoEntity> grupoProduto = null;
		Identity<TipoProdutoEntity> tipoProduto = null;
		Identity<IndexadorEntity> moeda = null;
		// The expected billing date is copied by reference from the source Pedido.
		Date dataPrevistaFaturamento = pedido.getDataPrevistaFatura();

		return new PedidoIdentificacaoVO(
				numeroPedido,
				numeroPedidoERP,
				numeroPedidoOrigem,
				numeroPedidoCliente,
				numeroPedidoUsuario,
				numeroNotaFiscalOrigem,
				sglOrigem,
				dataPedido,
				horaPedido,
				tipoPedido,
				tipoEstoque,
				atendimento,
				idUsuario,
				idUsuarioProfissional,
				filialVenda,
				clienteVO,
				segmento,
				tipoLimiteCredito,
				oportunidade,
				tipologia,
				idControleFlex,
				idOperacao,
				grupoParceiro,
				grupoProduto,
				tipoProduto,
				dataPrevistaFaturamento,
				moeda);
	}

	/**
	 * Creates the identification for a brand-new order without a service. Date and time are the
	 * current moment, usuario fills both user slots, and only numeroPedido, sglOrigem and the
	 * passed references are set. The customer and its location must be active when their ids are
	 * non-null and non-zero. No prospect check is made here, unlike alteraClienteVO.
	 */
	public static PedidoIdentificacaoVO createNew(
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO,
			Identity<SegmentoEntity> segmento) throws LogicException {
		try {
			String numeroPedidoERP = null;
			String numeroPedidoOrigem = null;
			String numeroPedidoCliente = null;
			String numeroPedidoUsuario = null;
			String numeroNotaFiscalOrigem = null;
			// Every createNew overload takes the same two calls for the current date and time, so
			// the date and the time string are read separately.
			Date dataPedido = DateUtil.newDate();
			String horaPedido = TimeUtils.newTimeComSegundos();
			Identity<AtendimentoEntity> atendimento = null;
			Identity<TipoEstoqueEntity> tipoEstoque = null;
			Identity<OportunidadeEntity> oportunidade = null;

			Identity<TipologiaEntity> tipologia = null;
			Identity<TipoLimiteCreditoEntity> tipoLimiteCredito = null;

			// A null clienteVO is accepted and skips both activity checks.
			if (clienteVO != null) {

				if (clienteVO.getLocal() != null && clienteVO.getLocal().longValue() != 0) {
					boolean localAtivo = new LocalAggregateRepository().isAtivo(clienteVO.getLocal());
					if (!localAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.local.inativo");
					}
				}

				// Example: a customer id of 0 skips the lookup, while an id of 17 must be active
				// or LogicException is thrown.
				if (clienteVO.getCliente() != null && clienteVO.getCliente().longValue() != 0) {
					boolean clienteAtivo = new ClienteEntityRepository().isAtivo(clienteVO.getCliente());
					if (!clienteAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.cliente.inativo");
					}
				}
			}

			// The seven trailing nulls fill controleFlex, operacao, grupoParceiro, grupoProduto,
			// tipoProduto, dataPrevistaFaturamento and moeda, in constructor order.
			return new PedidoIdentificacaoVO(
					numeroPedido,
					numeroPedidoERP,
					numeroPedidoOrigem,
					numeroPedidoCliente,
					numeroPedidoUsuario,
					numeroNotaFiscalOrigem,
					sglOrigem,
					dataPedido,
					horaPedido,
					tipoPedido,
					tipoEstoque,
					atendimento,
					usuario,
					usuario,
					filialVenda,
					clienteVO,
					segmento,
					tipoLimiteCredito,
					oportunidade,
					tipologia,
					null,
					null,
					null,
					null,
					null,
					null,
					null);
		} catch (RepositoryException e) {
			// Repository failures from the activity lookups reach the caller as LogicException
			// wrapping the original exception.
			throw new LogicException(e);
		}
	}

	/**
	 * Same as the overload above, with segmento passed as null.
	 */
	public static PedidoIdentificacaoVO createNew(
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO) throws LogicException {
		return createNew(numeroPedido, sglOrigem, tipoPedido, usuario, filialVenda, clienteVO, null);
	}

	/**
	 * Overload with a service but no opportunity; it delegates with oportunidade as null.
	 */
	public static PedidoIdentificacaoVO createNew(
			Identity<AtendimentoEntity> atendimento,
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO,
			Identity<SegmentoEntity> segmento) throws LogicException {
		return createNew(atendimento, numeroPedido, sglOrigem, tipoPedido, usuario, filialVenda, clienteVO, segmento,
				null);
	}

	/**
	 * Service-based variant that also accepts an opportunity. It applies the same activity checks,
	 * and usuario again fills both the user and professional slots.
	 */
	public static PedidoIdentificacaoVO createNew(
			Identity<AtendimentoEntity> atendimento,
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO,
			Identity<SegmentoEntity> segmento,
			Identity<OportunidadeEntity> oportunidade)
			throws LogicException {
		try {
			String numeroPedidoERP = null;
			String numeroPedidoOrigem = null;
			String numeroPedidoCliente = null;
			String numeroPedidoUsuario = null;
			String numeroNotaFiscalOrigem = null;
			Date dataPedido = DateUtil.newDate();
			String horaPedido = TimeUtils.newTimeComSegundos();
			Identity<TipoEstoqueEntity> tipoEstoque = null;

			Identity<TipologiaEntity> tipologia = null;
			Identity<TipoLimiteCreditoEntity> tipoLimiteCredito = null;

			// Same customer and location checks as the other createNew overloads: null or zero ids
			// are skipped, and other ids must be active.
			if (clienteVO != null) {

				if (clienteVO.getLocal() != null && clienteVO.getLocal().longValue() != 0) {
					boolean localAtivo = new LocalAggregateRepository().isAtivo(clienteVO.getLocal());
					if (!localAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.local.inativo");
					}
				}

				if (clienteVO.getCliente() != null && clienteVO.getCliente().longValue() != 0) {
					boolean clienteAtivo = new ClienteEntityRepository().isAtivo(clienteVO.getCliente());
					if (!clienteAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.cliente.inativo");
					}
				}

			}

			// When oportunidade is null the second branch runs and stores null for it; the two
			// branches differ in nothing else.
			if (oportunidade != null) {
				return new PedidoIdentificacaoVO(
						numeroPedido,
						numeroPedidoERP,
						numeroPedidoOrigem,
						numeroPedidoCliente,
						numeroPedidoUsuario,
						numeroNotaFiscalOrigem,
						sglOrigem,
						dataPedido,
						horaPedido,
						tipoPedido,
						tipoEstoque,
						atendimento,
						usuario,
						usuario,
						filialVenda,
						clienteVO,
						segmento,
						tipoLimiteCredito,
						oportunidade,
						tipologia,
						null,
						null,
						null,
						null,
						null,
						null,
						null);
			} else {
				return new PedidoIdentificacaoVO(
						numeroPedido,
						numeroPedidoERP,
						numeroPedidoOrigem,
						numeroPedidoCliente,
						numeroPedidoUsuario,
						numeroNotaFiscalOrigem,
						sglOrigem,
						dataPedido,
						horaPedido,
						tipoPedido,
						tipoEstoque,
						atendimento,
						usuario,
						usuario,
						filialVenda,
						clienteVO,
						segmento,
						tipoLimiteCredito,
						null,
						tipologia,
						null,
						null,
						null,
						null,
						null,
						null,
						null);
			}
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Service given, no segment. It delegates to the eight-argument overload with segmento null,
	 * which in turn passes oportunidade as null.
	 */
	public static PedidoIdentificacaoVO createNew(
			Identity<AtendimentoEntity> atendimento,
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO) throws LogicException {
		return createNew(atendimento, numeroPedido, sglOrigem, tipoPedido, usuario, filialVenda, clienteVO, null);
	}

	/**
	 * Service-based variant with a separate professional user instead of reusing usuario. The
	 * opportunity starts null.
	 */
	public static PedidoIdentificacaoVO createNew(
			Identity<AtendimentoEntity> atendimento,
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<UsuarioEntity> usuarioProfissional,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO,
			Identity<SegmentoEntity> segmento) throws LogicException {

		try {

			String numeroPedidoERP = null;
			String numeroPedidoOrigem = null;
			String numeroPedidoCliente = null;
			String numeroPedidoUsuario = null;
			String numeroNotaFiscalOrigem = null;
			Date dataPedido = DateUtil.newDate();
			String horaPedido = TimeUtils.newTimeComSegundos();
			Identity<TipoEstoqueEntity> tipoEstoque = null;
			Identity<OportunidadeEntity> oportunidade = null;

			Identity<TipologiaEntity> tipologia = null;
			Identity<TipoLimiteCreditoEntity> tipoLimiteCredito = null;

			if (clienteVO != null) {

				// Location and customer activity are checked exactly as in the other createNew
				// overloads, with no prospect check.
				if (clienteVO.getLocal() != null && clienteVO.getLocal().longValue() != 0) {
					boolean localAtivo = new LocalAggregateRepository().isAtivo(clienteVO.getLocal());
					if (!localAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.local.inativo");
					}
				}

				if (clienteVO.getCliente() != null && clienteVO.getCliente().longValue() != 0) {
					boolean clienteAtivo = new ClienteEntityRepository().isAtivo(clienteVO.getCliente());
					if (!clienteAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.cliente.inativo");
					}
				}

			}

			return new PedidoIdentificacaoVO(
					numeroPedido,
					numeroPedidoERP,
					numeroPedidoOrigem,
					numeroPedidoCliente,
					numeroPedidoUsuario,
					numeroNotaFiscalOrigem,
					sglOrigem,
					dataPedido,
					horaPedido,
					tipoPedido,
					tipoEstoque,
					atendimento,
					usuario,
					usuarioProfissional,
					filialVenda,
					clienteVO,
					segmento,
					tipoLimiteCredito,
					oportunidade,
					tipologia,
					null,
					null,
					null,
					null,
					null,
					null,
					null);

		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Delegates to the overload above with segmento null.
	 */
	public static PedidoIdentificacaoVO createNew(
			Identity<AtendimentoEntity> atendimento,
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<UsuarioEntity> usuarioProfissional,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO) throws LogicException {
		return createNew(atendimento, numeroPedido, sglOrigem, tipoPedido, usuario, usuarioProfissional, filialVenda,
				clienteVO, null);
	}

	/**
	 * No service, with a separate professional user. atendimento and oportunidade start null;
	 * otherwise the checks and defaults match the other createNew overloads.
	 */
	public static PedidoIdentificacaoVO createNew(
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<UsuarioEntity> usuarioProfissional,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO,
			Identity<SegmentoEntity> segmento) throws LogicException {
		try {
			String numeroPedidoERP = null;
			String numeroPedidoOrigem = null;
			String numeroPedidoCliente = null;
			String numeroPedidoUsuario = null;
			String numeroNotaFiscalOrigem = null;
			Date dataPedido = DateUtil.newDate();
			String horaPedido = TimeUtils.newTimeComSegundos();
			Identity<AtendimentoEntity> atendimento = null;
			Identity<TipoEstoqueEntity> tipoEstoque = null;
			Identity<OportunidadeEntity> oportunidade = null;

			Identity<TipologiaEntity> tipologia = null;
			Identity<TipoLimiteCreditoEntity> tipoLimiteCredito = null;

			// Same customer and location activity checks, skipped entirely when clienteVO is null.
			if (clienteVO != null) {

				if (clienteVO.getLocal() != null && clienteVO.getLocal().longValue() != 0) {
					boolean localAtivo = new LocalAggregateRepository().isAtivo(clienteVO.getLocal());
					if (!localAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.local.inativo");
					}
				}

				if (clienteVO.getCliente() != null && clienteVO.getCliente().longValue() != 0) {
					boolean clienteAtivo = new ClienteEntityRepository().isAtivo(clienteVO.getCliente());
					if (!clienteAtivo) {
						throw new LogicException("standard.pedido.msg.pedido.cliente.inativo");
					}
				}

			}

			return new PedidoIdentificacaoVO(
					numeroPedido,
					numeroPedidoERP,
					numeroPedidoOrigem,
					numeroPedidoCliente,
					numeroPedidoUsuario,
					numeroNotaFiscalOrigem,
					sglOrigem,
					dataPedido,
					horaPedido,
					tipoPedido,
					tipoEstoque,
					atendimento,
					usuario,
					usuarioProfissional,
					filialVenda,
					clienteVO,
					segmento,
					tipoLimiteCredito,
					oportunidade,
					tipologia,
					null,
					null,
					null,
					null,
					null,
					null,
					null);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Delegates to the overload above with segmento null.
	 */
	public static PedidoIdentificacaoVO createNew(
			String numeroPedido,
			String sglOrigem,
			Identity<TipoPedidoEntity> tipoPedido,
			Identity<UsuarioEntity> usuario,
			Identity<UsuarioEntity> usuarioProfissional,
			Identity<FilialEntity> filialVenda,
			ClienteVO clienteVO) throws LogicException {
		return createNew(numeroPedido, sglOrigem, tipoPedido, usuario, usuarioProfissional, filialVenda, clienteVO,
				null);
	}

	/**
	 * Writes this identification onto the given Pedido and overwrites each of its identifying
	 * fields. Every reference becomes a new entity object carrying only its id. A null Identity
	 * becomes a null reference, so any earlier value on the Pedido is cleared rather than kept.
	 * The user, professional and customer ids are dereferenced without null checks, so all of them
	 * must be set.
	 */
	public void toPedido(Pedido pedido) {
		Usuario usuarioPedido = new Usuario();
		// longValue() is read straight from the user Identity, so a null usuario throws
		// NullPointerException here, before anything is written to the Pedido.
		usuarioPedido.setIdUsuario(this.usuario.longValue());

		Usuario usuarioProfissionalPedido = new Usuario();
		usuarioProfissionalPedido.setIdUsuario(this.usuarioProfissional.longValue());

		Atendimento atendimentoPedido = null;
		// Optional references follow this pattern: build an entity holding only the id when one is
		// present, and leave null otherwise.
		if (this.atendimento != null) {
			atendimentoPedido = new Atendimento();
			atendimentoPedido.setIdAtendimento(this.atendimento.longValue());
		}

		TipoPedido tp = null;
		if (this.tipoPedido != null) {
			tp = new TipoPedido();
			tp.setIdTipoPedido(this.tipoPedido.longValue());
		}

		TipoEstoque te = null;
		if (this.tipoEstoque != null) {
			te = new TipoEstoque();
			te.setIdTipoEstoque(this.tipoEstoque.longValue());
		}

		Local localFilialVenda = null;
		if (this.filialVenda != null) {
			localFilialVenda = new Local();
			localFilialVenda.setIdLocal(this.filialVenda.longValue());
		}

		Segmento segmento = null;
		if (this.segmento != null) {
			segmento = new Segmento();
			segmento.setIdSegmento(this.segmento.longValue());
		}

		TipoLimiteCredito tipoLimiteCredito = null;
		if (this.tipoLimiteCredito != null) {
			tipoLimiteCredito = new TipoLimiteCredito();
			tipoLimiteCredito.setIdTipoLimiteCredito(this.tipoLimiteCredito.longValue());
		}

		Oportunidade oportunidade = null;
		if (this.oportunidade != null) {
			oportunidade = new Oportunidade();
			oportunidade.setIdOportunidade(this.oportunidade.longValue());
		}

		Tipologia tipologia = null;
		if (this.tipologia != null) {
			tipologia = new Tipologia();
			tipologia.setIdTipologia(this.tipologia.longValue());
		}

		Operacao operacao = null;
		if (this.operacao != null) {
			operacao = new Operacao();
			operacao.setIdOperacao(this.operacao.longValue());
		}

		GrupoParceiro grupoParceiro = null;
		if (this.grupoParceiro != null) {
			grupoParceiro = new GrupoParceiro();
			grupoParceiro.setIdGrupoParceiro(this.grupoParceiro.longValue());
		}

		GrupoProduto grupoProduto = null;
		if (this.grupoProduto != null) {
			grupoProduto = new GrupoProduto();
			grupoProduto.setIdGrupoProduto(this.grupoProduto.longValue());
		}

		TipoProduto tipoProduto = null;
		if (this.tipoProduto != null) {
			tipoProduto = new TipoProduto();
			tipoProduto.setIdTipoProduto(this.tipoProduto.longValue());
		}

		ControleFlex controleFlex = null;
		if (this.controleFlex != null) {
			controleFlex = new ControleFlex();
			controleFlex.setIdControleFlex(this.controleFlex.longValue());
		}

		Indexador indexador = null;
		if (this.moeda != null) {
			indexador = new Indexador();
			indexador.setIdIndexador(this.moeda.longValue());
		}

		// The customer id becomes the Pedido's Parceiro, and the customer's location id becomes
		// its Local. Both come from clienteVO and must be non-null here.
		Parceiro parceiro = new Parceiro();
		parceiro.setIdParceiro(this.clienteVO.getCliente().longValue());

		Local local = new Local();
		local.setIdLocal(this.clienteVO.getLocal().longValue());

		// These setters run only after every entity object above has been built, so a missing
		// required id aborts before the Pedido is changed at all.
		pedido.setDataPedido(this.dataPedido);
		pedido.setHoraPedido(this.horaPedido);
		pedido.setSglOrigemPedido(this.sglOrigem);
		pedido.setNumeroPedido(this.numeroPedido);
		pedido.setNumeroNotaFiscalOrigem(this.numeroNotaFiscalOrigem);
		pedido.setNumeroPedidoCliente(this.numeroPedidoCliente);
		pedido.setNumeroPedidoOrigem(this.numeroPedidoOrigem);
		pedido.setNumeroPedidoUsuario(this.numeroPedidoUsuario);
		pedido.setTipoPedido(tp);
		pedido.setTipoEstoque(te);
		pedido.setNumeroPedidoERP(this.numeroPedidoERP);
		pedido.setAtendimento(atendimentoPedido);
		pedido.setUsuario(usuarioPedido);
		pedido.setUsuarioProfissional(usuarioProfissionalPedido);
		pedido.setParceiro(parceiro);

		pedido.setLocal(local);
		// The sales branch is also a Local, distinct from the customer location set just above.
		pedido.setLocalFilialVenda(localFilialVenda);
		pedido.setSegmento(segmento);
		pedido.setTipoLimiteCredito(tipoLimiteCredito);
		pedido.setOportunidade(oportunidade);

		pedido.setTipologia(tipologia);
		pedido.setControleFlex(controleFlex);
		pedido.setOperacao(operacao);
		pedido.setGrupoParceiro(grupoParceiro);
		pedido.setGrupoProduto(grupoProduto);
		pedido.setTipoProduto(tipoProduto);

		// The expected billing date is passed as the stored reference, not a copy.
		pedido.setDataPrevistaFatura(this.dataPrevistaFaturamento);
		pedido.setIndexador(indexador);

	}

	/**
	 * Used only by Builder.build. It copies each builder field as is, with no isNew checks, no
	 * repository lookups and no defaults, so anything not set on the Builder stays null.
	 */
	private PedidoIdentificacaoVO(Builder builder) {
		this.numeroPedido = builder.numeroPedido;
		this.numeroPedidoCliente = builder.numeroPedidoCliente;
		this.numeroPedidoERP = builder.numeroPedidoERP;
		this.numeroPedidoOrigem = builder.numeroPedidoOrigem;
		this.numeroPedidoUsuario = builder.numeroPedidoUsuario;
		this.numeroNotaFiscalOrigem = builder.numeroNotaFiscalOrigem;
		this.sglOrigem = builder.sglOrigem;
		this.dataPedido = builder.dataPedido;
		this.horaPedido = builder.horaPedido;
		this.tipoPedido = builder.tipoPedido;
		this.tipoEstoque = builder.tipoEstoque;
		this.atendimento = builder.atendimento;
		this.usuario = builder.usuario;
		this.usuarioProfissional = builder.usuarioProfissional;
		this.filialVenda = builder.filialVenda;
		this.clienteVO = builder.clienteVO;
		this.segmento = builder.segmento;
		this.tipoLimiteCredito = builder.tipoLimiteCredito;
		this.oportunidade = builder.oportunidade;
		this.tipologia = builder.tipologia;
		this.operacao = builder.operacao;
		this.grupoParceiro = builder.grupoParceiro;
		this.grupoProduto = builder.grupoProduto;
		this.tipoProduto = builder.tipoProduto;
		this.controleFlex = builder.controleFlex;
		this.dataPrevistaFaturamento = builder.dataPrevistaFaturamento;
		this.moeda = builder.moeda;
	}

	/**
	 * Mutable builder mirroring every field of the value. Unlike createNew, it fills in no date or
	 * time and checks nothing, so the caller decides which fields are present.
	 */
	public static class Builder {
		private String numeroPedido;
		private String numeroPedidoCliente;
		private String numeroPedidoERP;
		private String numeroPedidoOrigem;
		private String numeroPedidoUsuario;
		private String numeroNotaFiscalOrigem;
		private String sglOrigem;
		private Date dataPedido;
		private String horaPedido;
		private Identity<TipoPedidoEntity> tipoPedido;
		private Identity<TipoEstoqueEntity> tipoEstoque;
		private Identity<AtendimentoEntity> atendimento;
		private Identity<UsuarioEntity> usuario;
		private Identity<UsuarioEntity> usuarioProfissional;
		private Identity<FilialEntity> filialVenda;
		private ClienteVO clienteVO;
		private Identity<SegmentoEntity> segmento;
		private Identity<TipoLimiteCreditoEntity> tipoLimiteCredito;
		private Identity<OportunidadeEntity> oportunidade;
		private Identity<TipologiaEntity> tipologia;
		private Identity<OperacaoEntity> operacao;
		private Identity<GrupoParceiroEntity> grupoParceiro;
		private Identity<GrupoProdutoEntity> grupoProduto;
		private Identity<TipoProdutoEntity> tipoProduto;
		private Identity<ControleFlexAggregate> controleFlex;
		private Date dataPrevistaFaturamento;
		private Identity<IndexadorEntity> moeda;

		public Builder() {
		}

		/**
		 * Each setter stores its argument without checks and returns the builder for chaining.
		 * Calling one again overwrites the earlier value, so the last call for a field wins.
		 */
		public Builder numeroPedido(String val) {
			numeroPedido = val;
			return this;
		}

		public Builder numeroPedidoCliente(String val) {
			numeroPedidoCliente = val;
			return this;
		}

		public Builder numeroPedidoERP(String val) {
			numeroPedidoERP = val;
			return this;
		}

		public Builder numeroPedidoOrigem(String val) {
			numeroPedidoOrigem = val;
			return this;
		}

		public Builder numeroPedidoUsuario(String val) {
			numeroPedidoUsuario = val;
			return this;
		}

		public Builder numeroNotaFiscalOrigem(String val) {
			numeroNotaFiscalOrigem = val;
			return this;
		}

		public Builder sglOrigem(String val) {
			sglOrigem = val;
			return this;
		}

		public Builder dataPedido(Date val) {
			dataPedido = val;
			return this;
		}

		public Builder horaPedido(String val) {
			horaPedido = val;
			return this;
		}

		public Builder tipoPedido(Identity<TipoPedidoEntity> val) {
			tipoPedido = val;
			return this;
		}

		public Builder tipoEstoque(Identity<TipoEstoqueEntity> val) {
			tipoEstoque = val;
			return this;
		}

		public Builder atendimento(Identity<AtendimentoEntity> val) {
			atendimento = val;
			return this;
		}

		public Builder usuario(Identity<UsuarioEntity> val) {
			usuario = val;
			return this;
		}

		public Builder usuarioProfissional(Identity<UsuarioEntity> val) {
			usuarioProfissional = val;
			return this;
		}

		public Builder filialVenda(Identity<FilialEntity> val) {
			filialVenda = val;
			return this;
		}

		public Builder clienteVO(ClienteVO val) {
			clienteVO = val;
			return this;
		}

		public Builder segmento(Identity<SegmentoEntity> val) {
			segmento = val;
			return this;
		}

		public Builder tipoLimiteCredito(Identity<TipoLimiteCreditoEntity> val) {
			tipoLimiteCredito = val;
			return this;
		}

		public Builder oportunidade(Identity<OportunidadeEntity> val) {
			oportunidade = val;
			return this;
		}

		public Builder tipologia(Identity<TipologiaEntity> val) {
			tipologia = val;
			return this;
		}

		public Builder operacao(Identity<OperacaoEntity> val) {
			operacao = val;
			return this;
		}

		public Builder grupoParceiro(Identity<GrupoParceiroEntity> val) {
			grupoParceiro = val;
			return this;
		}

		public Builder grupoProduto(Identity<GrupoProdutoEntity> val) {
			grupoProduto = val;
			return this;
		}

		public Builder tipoProduto(Identity<TipoProdutoEntity> val) {
			tipoProduto = val;
			return this;
		}

		public Builder controleFlex(Identity<ControleFlexAggregate> val) {
			controleFlex = val;
			return this;
		}

		public Builder dataPrevistaFaturamento(Date val) {
			dataPrevistaFaturamento = val;
			return this;
		}

		public Builder moeda(Identity<IndexadorEntity> val) {
			moeda = val;
			return this;
		}

		/**
		 * Each call creates a separate instance from the builder's current values, so one builder
		 * can produce several instances. Values are shared by reference, not copied.
		 */
		public PedidoIdentificacaoVO build() {
			return new PedidoIdentificacaoVO(this);
		}
	}
}
