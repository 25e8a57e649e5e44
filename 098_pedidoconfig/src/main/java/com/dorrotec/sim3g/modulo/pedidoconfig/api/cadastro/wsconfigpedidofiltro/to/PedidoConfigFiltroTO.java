/*
 * Carries one order-configuration filter as a grid row and converts it to and from a
 * WsConfigPedidoFiltro entity. The entity constructor copies the persisted fields and resolves the
 * operator combo. It then works out whether a default value is allowed by looking up the filter
 * options for the entity the filter is linked to. toEntity writes the fields back and attaches
 * stub entities for the campo and tipo-filtro ids. Rows sort by ordem.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionOperadores;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class PedidoConfigFiltroTO extends ASlickGridKey implements Comparable<PedidoConfigFiltroTO>
{
	/**
	 * Only the combo's descricao carries the field name: the constructor builds the combo with an
	 * empty id, and toEntity reads only getDescricao.
	 */
	private ComboTO fieldName;
	private String valorDefault;
	private byte valorNull;
	private byte idnAtivo;
	private long ordem;
	private ComboTO operador;
	/**
	 * In toEntity, both null and 0 mean "no tipo filtro link", and the same rule applies to
	 * idWsConfigPedidoCampo.
	 */
	private Long idWsConfigPedidoTipoFiltro;
	private Long idWsConfigPedidoCampo;
	/**
	 * Set only by the entity constructor or the setter, never written to the entity, and false by
	 * default.
	 */
	private boolean isPermiteValorDefault;
	
	/**
	 * Construtor a partir da entidade
	 */
	public PedidoConfigFiltroTO(WsConfigPedidoFiltro entity)
	{
		this.setId(entity.getPK());
		this.fieldName = new ComboTO("",entity.getFieldName());
		this.valorDefault = entity.getValorDefault();
		this.valorNull = entity.getIdnValorNull();
		this.idnAtivo = entity.getIdnAtivo();
		this.ordem = entity.getOrdem();
		this.setIdWsConfigPedidoCampo(entity.getWsConfigPedidoCampo() != null ? entity.getWsConfigPedidoCampo().getPK() : null);
		this.setIdWsConfigPedidoTipoFiltro(entity.getWsConfigPedidoTipoFiltro() != null ? entity.getWsConfigPedidoTipoFiltro().getPK() : null);
		// Turns the stored operator id into a combo; toEntity converts it back with getIdLong.
		this.operador = ERestrictionOperadores.getById(entity.getOperador());
		this.setValorDefaultFromLogica(entity);
	}

	/**
	 * Leaves every field at null, zero or false, so isPermiteValorDefault stays false until it is
	 * set.
	 */
	public PedidoConfigFiltroTO() {
	}

	/**
	 * Métodos de Acesso 
	 */

	public ComboTO getFieldName() {
		return fieldName;
	}

	public void setFieldName(ComboTO fieldName) {
		this.fieldName = fieldName;
	}

	public String getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(String valorDefault) {
		this.valorDefault = valorDefault;
	}

	public boolean isPermiteValorDefault() {
		return isPermiteValorDefault;
	}

	public void setPermiteValorDefault(boolean isPermiteValorDefault) {
		this.isPermiteValorDefault = isPermiteValorDefault;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getValorNull() {
		return valorNull;
	}

	public void setValorNull(byte valorNull) {
		this.valorNull = valorNull;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
	/**
	 * Getter do atributo idWsConfigPedidoTipoFiltro
	 *
	 * @return o atributo idWsConfigPedidoTipoFiltro.
	 */
	public Long getIdWsConfigPedidoTipoFiltro()
	{
		return idWsConfigPedidoTipoFiltro;
	}
	
	/**
	 * Setter do atributo idWsConfigPedidoTipoFiltro
	 *
	 * @param idWsConfigPedidoTipoFiltro novo valor para o atributo idWsConfigPedidoTipoFiltro.
	 */
	public void setIdWsConfigPedidoTipoFiltro( Long idWsConfigPedidoTipoFiltro )
	{
		this.idWsConfigPedidoTipoFiltro = idWsConfigPedidoTipoFiltro;
	}

	/**
	 * Getter do atributo idWsConfigPedidoCampo
	 *
	 * @return o atributo idWsConfigPedidoCampo.
	 */
	public Long getIdWsConfigPedidoCampo()
	{
		return idWsConfigPedidoCampo;
	}

	/**
	 * Setter do atributo idWsConfigPedidoCampo
	 *
	 * @param idCampoPedido novo valor para o atributo idWsConfigPedidoCampo.
	 */
	public void setIdWsConfigPedidoCampo( Long idCampoPedido )
	{
		this.idWsConfigPedidoCampo = idCampoPedido;
	}
	
	public ComboTO getOperador() {
		return operador;
	}

	public void setOperador(ComboTO operador) {
		this.operador = operador;
	}

	/**
	 * Métodos de Operacao
	 *
	 */
	@Override
	public IPrimaryKey toEntity()
	{
		return this.toEntity( new WsConfigPedidoFiltro() );
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) 
	{
		// The entity passed in must be a WsConfigPedidoFiltro, or this cast throws a
		// ClassCastException.
		WsConfigPedidoFiltro wCPF = (WsConfigPedidoFiltro) entity;
		wCPF.setPK( this.getId() );
		// A null fieldName combo writes a null field name.
		wCPF.setFieldName( this.getFieldName() != null ? this.getFieldName().getDescricao() : null);
		wCPF.setIdnAtivo(this.getIdnAtivo());
		wCPF.setIdnValorNull(this.getValorNull());
		wCPF.setValorDefault(this.getValorDefault());
		// With no operator set, the entity's existing operator is left as it was, so a reused
		// entity keeps its old value.
		if(getOperador() != null)
			wCPF.setOperador(this.getOperador().getIdLong());
		// Attaches a new WsConfigPedidoCampo that holds only the primary key. With a null or 0 id
		// the link is not touched, so it is not cleared on a reused entity.
		if( idWsConfigPedidoCampo != null && idWsConfigPedidoCampo != 0L)
		{
			WsConfigPedidoCampo wsConfigPedidoCampo = new WsConfigPedidoCampo();
			wsConfigPedidoCampo.setPK( idWsConfigPedidoCampo );
			wCPF.setWsConfigPedidoCampo( wsConfigPedidoCampo );
		}
		if( this.idWsConfigPedidoTipoFiltro != null && this.idWsConfigPedidoTipoFiltro != 0L)
		{
			WsConfigPedidoTipoFiltro wsConfigPedidoTipoFiltro= new WsConfigPedidoTipoFiltro();
			wsConfigPedidoTipoFiltro.setPK( this.idWsConfigPedidoTipoFiltro );
			wCPF.setWsConfigPedidoTipoFiltro( wsConfigPedidoTipoFiltro );
		}
		wCPF.setOrdem(this.getOrdem());
		return wCPF;
	}

	/**
	 * Compara os filtros pela ordem
	 */	
	@Override
	public int compareTo( PedidoConfigFiltroTO o )
	{
		// Long.compare avoids the overflow a subtraction could cause. For example, ordem 1 against
		// 3 gives a negative result, and equal values give 0.
		return Long.compare(this.getOrdem(), o.getOrdem());
	}

	/**
	 * Works out isPermiteValorDefault from the option list of the linked entity. A tipo-filtro
	 * link takes precedence and uses the level filters for the vinculo's linked entity. Otherwise
	 * the campo's direct filters are used. Each option whose descricao equals the stored field
	 * name sets the flag from isPadrao, so the last match wins. With no match, or with neither
	 * link, the flag stays false.
	 */
	private void setValorDefaultFromLogica(WsConfigPedidoFiltro entity) 
	{
		if(entity.getWsConfigPedidoTipoFiltro() != null)
		{
			// Reaches through the tipo filtro to its vinculo without a null check, so that vinculo
			// must be loaded.
			EPedidoConfigPedidoEntidade filtrosPorEntidade = EPedidoConfigPedidoEntidade.get(entity.getWsConfigPedidoTipoFiltro().getWsConfigPedidoVinculo().getNomeEntidade());
							
			List<ComboTO> filtrosNivel = filtrosPorEntidade.getFiltrosNivel(entity.getWsConfigPedidoTipoFiltro().getWsConfigPedidoVinculo().getNomeEntidadeVinculo());

			for(ComboTO filtroTO : filtrosNivel)
			{
				if(filtroTO.getDescricao().equals(entity.getFieldName()))
				{
					isPermiteValorDefault = filtroTO.isPadrao();
				}
			}
		}				
		else if(entity.getWsConfigPedidoCampo() != null)
		{			
			EPedidoConfigPedidoEntidade filtrosPorEntidade = EPedidoConfigPedidoEntidade.get(entity.getWsConfigPedidoCampo().getNomeEntidade());

			// Direct filters are keyed only by the campo's entity name, with no linked entity
			// involved.
			List<ComboTO> filtrosDiretos = filtrosPorEntidade.getFiltrosDiretoList();  

			for(ComboTO filtroTO : filtrosDiretos)
			{
				if(filtroTO.getDescricao().equals(entity.getFieldName()))
				{
					isPermiteValorDefault = filtroTO.isPadrao();
				}
			}
		}
			
	}

}
