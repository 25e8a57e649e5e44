package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * This class represents a entity bean.
 * 
 * @generated
 */
public class AtividadeLazy extends Atividade implements ILazy {

	/**
	 * The serial versionUID.
	 * 
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}


	/**
	 * The associated fields. Used for object serialization.
	 * 
	 * @generated
	 */
	private long idTipoAtividade; // holds the key of associated / aggregated class
	/**
	 * The associated fields. Used for object serialization.
	 * 
	 * @generated
	 */
	private long idUsuario; // holds the key of associated / aggregated class
	/**
	 * The associated fields. Used for object serialization.
	 * 
	 * @generated
	 */
	private long idParceiro; // holds the key of associated / aggregated class
	/**
	 * The associated fields. Used for object serialization.
	 * 
	 * @generated
	 */
	private long idLocal; // holds the key of associated / aggregated class
	/**
	 * The associated fields. Used for object serialization.
	 * 
	 * @generated
	 */
	private long idContatoPessoa; // holds the key of associated / aggregated class
	/**
	 * The associated fields. Used for object serialization.
	 * 
	 * @generated
	 */
	private long idTipoSituacaoAtividade; // holds the key of associated / aggregated class
	/**
	 * The associated fields. Used for object serialization.
	 * 
	 * @generated
	 */
	private long idPedido; // holds the key of associated / aggregated class

	// runs the loader once, then drops it
	public void lazyLoad()
	{
		if( lazyLoader != null )
		{
			lazyLoader.load( this );
			lazyLoader = null;
		}
	}

	public void setModificado( boolean status )
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	/**
	 * Sets the primary key. Subclasses usually overrides this method to cast the object to the right primary key type.
	 * 
	 * @generated
	 */
	public void setIdAtividade( long val )
	{
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdAtividade(), val ) )
		{
			super.setIdAtividade( val );
			modificado = true;
		}
	}
	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setTitulo( java.lang.String titulo ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getTitulo(), titulo ) )
		{
			super.setTitulo( titulo );
			modificado = true;
		}
	}

	/**
	 * Sets the value of an associated or aggregated object. This value is used for object serialization.
	 * 
	 * @generated
	 */
	public void setTipoAtividade( long idTipoAtividade )
	{
		this.idTipoAtividade = idTipoAtividade;
	}

	/**
	 * Sets the value of an associated or aggregated object.
	 * 
	 * @generated
	 */
	public void setTipoAtividade( com.dorrotec.sim3g.entity.api.model.TipoAtividade tipoAtividade ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTipoAtividade(), tipoAtividade, this.idTipoAtividade ) )	{
			super.setTipoAtividade( tipoAtividade );
			if ( tipoAtividade == null ) {
				this.idTipoAtividade = 0;
			}
			modificado = true;
		}
	}
	/**
	 * Sets the value of an associated or aggregated object. This value is used for object serialization.
	 * 
	 * @generated
	 */
	public void setUsuario( long idUsuario )
	{
		this.idUsuario = idUsuario;
	}

	/**
	 * Sets the value of an associated or aggregated object.
	 * 
	 * @generated
	 */
	public void setUsuario( com.dorrotec.sim3g.entity.api.model.Usuario usuario ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getUsuario(), usuario, this.idUsuario ) )	{
			super.setUsuario( usuario );
			if ( usuario == null ) {
				this.idUsuario = 0;
			}
			modificado = true;
		}
	}
	/**
	 * Sets the value of an associated or aggregated object. This value is used for object serialization.
	 * 
	 * @generated
	 */
	public void setParceiro( long idParceiro )
	{
		this.idParceiro = idParceiro;
	}

	/**
	 * Sets the value of an associated or aggregated object.
	 * 
	 * @generated
	 */
	public void setParceiro( com.dorrotec.sim3g.entity.api.model.Parceiro parceiro ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getParceiro(), parceiro, this.idParceiro ) )	{
			super.setParceiro( parceiro );
			if ( parceiro == null ) {
				this.idParceiro = 0;
			}
			modificado = true;
		}
	}
	/**
	 * Sets the value of an associated or aggregated object. This value is used for object serialization.
	 * 
	 * @generated
	 */
	public void setLocal( long idLocal )
	{
		this.idLocal = idLocal;
	}

	/**
	 * Sets the value of an associated or aggregated object.
	 * 
	 * @generated
	 */
	public void setLocal( com.dorrotec.sim3g.entity.api.model.Local local ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getLocal(), local, this.idLocal ) )	{
			super.setLocal( local );
			if ( local == null ) {
				this.idLocal = 0;
			}
			modificado = true;
		}
	}
	/**
	 * Sets the value of an associated or aggregated object. This value is used for object serialization.
	 * 
	 * @generated
	 */
	public void setContatoPessoa( long idContatoPessoa )
	{
		this.idContatoPessoa = idContatoPessoa;
	}

	/**
	 * Sets the value of an associated or aggregated object.
	 * 
	 * @generated
	 */
	public void setContatoPessoa( com.dorrotec.sim3g.entity.api.model.ContatoPessoa contatoPessoa ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getContatoPessoa(), contatoPessoa, this.idContatoPessoa ) )	{
			super.setContatoPessoa( contatoPessoa );
			if ( contatoPessoa == null ) {
				this.idContatoPessoa = 0;
			}
			modificado = true;
		}
	}
	/**
	 * Sets the value of an associated or aggregated object. This value is used for object serialization.
	 * 
	 * @generated
	 */
	public void setTipoSituacaoAtividade( long idTipoSituacaoAtividade )
	{
		this.idTipoSituacaoAtividade = idTipoSituacaoAtividade;
	}

	/**
	 * Sets the value of an associated or aggregated object.
	 * 
	 * @generated
	 */
	public void setTipoSituacaoAtividade( com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade tipoSituacaoAtividade ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTipoSituacaoAtividade(), tipoSituacaoAtividade, this.idTipoSituacaoAtividade ) )	{
			super.setTipoSituacaoAtividade( tipoSituacaoAtividade );
			if ( tipoSituacaoAtividade == null ) {
				this.idTipoSituacaoAtividade = 0;
			}
			modificado = true;
		}
	}
	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setIdnImportante( byte idnImportante ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdnImportante(), idnImportante ) )
		{
			super.setIdnImportante( idnImportante );
			modificado = true;
		}
	}

	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setDataInicio( java.util.Date dataInicio ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataInicio(), dataInicio ) )
		{
			super.setDataInicio( dataInicio );
			modificado = true;
		}
	}

	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setHoraInicio( java.lang.String horaInicio ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getHoraInicio(), horaInicio ) )
		{
			super.setHoraInicio( horaInicio );
			modificado = true;
		}
	}

	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setDataFim( java.util.Date dataFim ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataFim(), dataFim ) )
		{
			super.setDataFim( dataFim );
			modificado = true;
		}
	}

	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setHoraFim( java.lang.String horaFim ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getHoraFim(), horaFim ) )
		{
			super.setHoraFim( horaFim );
			modificado = true;
		}
	}

	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setObservacao( java.lang.String observacao ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getObservacao(), observacao ) )
		{
			super.setObservacao( observacao );
			modificado = true;
		}
	}

	/**
	 * Sets the value of an associated or aggregated object. This value is used for object serialization.
	 * 
	 * @generated
	 */
	public void setPedido( long idPedido )
	{
		this.idPedido = idPedido;
	}

	/**
	 * Sets the value of an associated or aggregated object.
	 * 
	 * @generated
	 */
	public void setPedido( com.dorrotec.sim3g.entity.api.model.Pedido pedido ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getPedido(), pedido, this.idPedido ) )	{
			super.setPedido( pedido );
			if ( pedido == null ) {
				this.idPedido = 0;
			}
			modificado = true;
		}
	}
	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setIdnExportadoERP( byte idnExportadoERP ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdnExportadoERP(), idnExportadoERP ) )
		{
			super.setIdnExportadoERP( idnExportadoERP );
			modificado = true;
		}
	}

	/**
	 * Sets the value of a field.
	 * 
	 * @generated
	 */
	public void setCodigoERP( java.lang.String codigoERP ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getCodigoERP(), codigoERP ) )
		{
			super.setCodigoERP( codigoERP );
			modificado = true;
		}
	}

	public void setWsVersao( long wsVersao ){
		lazyLoad();
		if( !TypeComparator.iguais( super.getWsVersao(), wsVersao ) )
		{
			super.setWsVersao( wsVersao );
			modificado = true;
		}
	}
	/**
	 * Gets the value of an associated or aggregated class.
	 *
	 * @generated
	 */
	public long getIdTipoAtividade() {
		lazyLoad();
		TipoAtividade composite = super.getTipoAtividade();
		return composite == null ? this.idTipoAtividade : composite.getPK();
	}
	/**
	 * Gets the value of an associated or aggregated class.
	 *
	 * @generated
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario composite = super.getUsuario();
		return composite == null ? this.idUsuario : composite.getPK();
	}
	/**
	 * Gets the value of an associated or aggregated class.
	 *
	 * @generated
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro composite = super.getParceiro();
		return composite == null ? this.idParceiro : composite.getPK();
	}
	/**
	 * Gets the value of an associated or aggregated class.
	 *
	 * @generated
	 */
	public long getIdLocal() {
		lazyLoad();
		Local composite = super.getLocal();
		return composite == null ? this.idLocal : composite.getPK();
	}
	/**
	 * Gets the value of an associated or aggregated class.
	 *
	 * @generated
	 */
	public long getIdContatoPessoa() {
		lazyLoad();
		ContatoPessoa composite = super.getContatoPessoa();
		return composite == null ? this.idContatoPessoa : composite.getPK();
	}
	/**
	 * Gets the value of an associated or aggregated class.
	 *
	 * @generated
	 */
	public long getIdTipoSituacaoAtividade() {
		lazyLoad();
		TipoSituacaoAtividade composite = super.getTipoSituacaoAtividade();
		return composite == null ? this.idTipoSituacaoAtividade : composite.getPK();
	}
	/**
	 * Gets the value of an associated or aggregated class.
	 *
	 * @generated
	 */
	public long getIdPedido() {
		lazyLoad();
		Pedido composite = super.getPedido();
		return composite == null ? this.idPedido : composite.getPK();
	}
	/**
	 * Gets the value of an associated class. 
	 * 
	 * @generated
	 */
	public com.dorrotec.sim3g.entity.api.model.TipoAtividade getTipoAtividade() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoAtividade superField = super.getTipoAtividade();
		com.dorrotec.sim3g.entity.api.model.TipoAtividade lazyField = (com.dorrotec.sim3g.entity.api.model.TipoAtividade)this.lfl.loadLazyField( superField, idTipoAtividade, com.dorrotec.sim3g.entity.api.model.TipoAtividade.class );
		super.setTipoAtividade( lazyField );
		return lazyField; 
	}
	/**
	 * Gets the value of an associated class. 
	 * 
	 * @generated
	 */
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario superField = super.getUsuario();
		com.dorrotec.sim3g.entity.api.model.Usuario lazyField = (com.dorrotec.sim3g.entity.api.model.Usuario)this.lfl.loadLazyField( superField, idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class );
		super.setUsuario( lazyField );
		return lazyField; 
	}
	/**
	 * Gets the value of an associated class. 
	 * 
	 * @generated
	 */
	public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiro() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro superField = super.getParceiro();
		com.dorrotec.sim3g.entity.api.model.Parceiro lazyField = (com.dorrotec.sim3g.entity.api.model.Parceiro)this.lfl.loadLazyField( superField, idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class );
		super.setParceiro( lazyField );
		return lazyField; 
	}
	/**
	 * Gets the value of an associated class. 
	 * 
	 * @generated
	 */
	public com.dorrotec.sim3g.entity.api.model.Local getLocal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local superField = super.getLocal();
		com.dorrotec.sim3g.entity.api.model.Local lazyField = (com.dorrotec.sim3g.entity.api.model.Local)this.lfl.loadLazyField( superField, idLocal, com.dorrotec.sim3g.entity.api.model.Local.class );
		super.setLocal( lazyField );
		return lazyField; 
	}
	/**
	 * Gets the value of an associated class. 
	 * 
	 * @generated
	 */
	public com.dorrotec.sim3g.entity.api.model.ContatoPessoa getContatoPessoa() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.ContatoPessoa superField = super.getContatoPessoa();
		com.dorrotec.sim3g.entity.api.model.ContatoPessoa lazyField = (com.dorrotec.sim3g.entity.api.model.ContatoPessoa)this.lfl.loadLazyField( superField, idContatoPessoa, com.dorrotec.sim3g.entity.api.model.ContatoPessoa.class );
		super.setContatoPessoa( lazyField );
		return lazyField; 
	}
	/**
	 * Gets the value of an associated class. 
	 * 
	 * @generated
	 */
	public com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade getTipoSituacaoAtividade() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade superField = super.getTipoSituacaoAtividade();
		com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade lazyField = (com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade)this.lfl.loadLazyField( superField, idTipoSituacaoAtividade, com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade.class );
		super.setTipoSituacaoAtividade( lazyField );
		return lazyField; 
	}
	/**
	 * Gets the value of an associated class. 
	 * 
	 * @generated
	 */
	public com.dorrotec.sim3g.entity.api.model.Pedido getPedido() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Pedido superField = super.getPedido();
		com.dorrotec.sim3g.entity.api.model.Pedido lazyField = (com.dorrotec.sim3g.entity.api.model.Pedido)this.lfl.loadLazyField( superField, idPedido, com.dorrotec.sim3g.entity.api.model.Pedido.class );
		super.setPedido( lazyField );
		return lazyField; 
	}
	/**
	 * Gets the value of an attribute. 
	 * 
	 * @generated
	 */
	public java.lang.String getTitulo() {
		lazyLoad();
		return super.getTitulo();
	}
	/**
	 * Gets the value of an attribute. 
	 * 
	 * @generated
	 */
	public byte getIdnImportante() {
		lazyLoad();
		return super.getIdnImportante();
	}
	/**
	 * Gets the value of an attribute. 
	 * 
	 * @generated
	 */
	public java.util.Date getDataInicio() {
		lazyLoad();
		return super.getDataInicio();
	}
	/**
	 * Gets the value of an attribute. 
	 * 
	 * @generated
	 */
	public java.lang.String getHoraInicio() {
		lazyLoad();
		return super.getHoraInicio();
	}
	/**
	 * Gets the value of an attribute. 
	 * 
	 * @generated
	 */
	public java.util.Date getDataFim() {
		lazyLoad();
		return super.getDataFim();
	}
	/**
	 * Gets the value of an attribute. 
	 * 
	 * @generated
	 */
	public java.lang.String getHoraFim() {
		lazyLoad();
		return super.getHoraFim();
	}
	/**
	 * Gets the value of an attribute. 
	 * 
	 * @generated
	 */
	public java.lang.String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	/**
	 * @generated
	 */
    public List getAtividadeUsuarioList() {
        lazyLoad();
        return super.getAtividadeUsuarioList();
    }


}
