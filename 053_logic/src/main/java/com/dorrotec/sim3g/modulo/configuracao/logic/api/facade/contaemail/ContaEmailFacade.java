/*
 * Runs the e-mail account screen. Rows are read through IContaEmailDAO as ContaEmailTO pages, and
 * edits are kept in a SlickGridComponent. Every result is pushed to the screen through an
 * IContaEmailListener delegator. add validates a row and encrypts its password before putting it
 * in the grid. save persists the grid rows for the given ids, and cancelar discards their edits.
 * verificarConfiguracao and the edit branch of add read rows from that same grid, so they see only
 * rows loaded by getList() or placed there by add.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.contaemail;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContaEmailDAO;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;
import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.facade.IContaEmailFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.listener.IContaEmailListener;
import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.to.ContaEmailTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.validation.api.entity.ContaEmailValidacao;
import com.dorrotec.util.api.Encripta;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.Authenticator;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContaEmailFacade implements IContaEmailFacade {

	/**
	 * Passed to dao.getList so that query results come back as ContaEmailTO rather than entities.
	 */
	private Class clazz = ContaEmailTO.class;

	/**
	 * Page size for the unfiltered first load in getList(); filtered loads use the caller's rowsPg
	 * instead.
	 */
	private int defaultRowsPg = 25;

	/**
	 * All screen updates go through this delegator, and getEventDelegator hands it to callers.
	 */
	private IContaEmailListener listener = EventDelegatorFactory.createEventDelegator(IContaEmailListener.class);

	/**
	 * Holds the loaded and edited rows between calls; save, cancelar, add and
	 * verificarConfiguracao all operate on it.
	 */
	private SlickGridComponent<ContaEmailTO> slickGrid;

	public  ContaEmailFacade() {
		slickGrid = new SlickGridComponent<>(ContaEmail.class);
	}

	@Override
	public void getList() throws Exception {

		// First page (offset 0, 25 rows) with every filter null. Only this unfiltered load seeds
		// the grid; the filtered overload just notifies the listener.
		List<ContaEmailTO> toList = getTOList(null, null, null, null, null, null, null, null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);

		IContaEmailDAO dao = (IContaEmailDAO)DAOFactory.getDao(ContaEmail.class);
		// The count uses the same all-null filters, so it is the total number of accounts, not the
		// page size.
		listener.atualizaCount(dao.getCount(null, null, null, null, null, null, null, null, null, null, null));

		//Atualiza itens
		listener.atualizaItems(toList);
	}

	private List<ContaEmailTO> getTOList(String termo, String nome, String email, String senha, String endereco, String porta, Byte[] idnAutenticacao, String[] tipoConexaoSegura, Byte[] idnAtivo, Byte[] idnPadrao, Byte[] idnStartTsl, int first, int rowsPg) throws Exception {

		IContaEmailDAO dao = (IContaEmailDAO)DAOFactory.getDao(ContaEmail.class);

		List<ContaEmailTO> toList = dao.getList(termo, nome, email, senha, endereco, porta, idnAutenticacao, tipoConexaoSegura, idnAtivo, idnPadrao, idnStartTsl, first, rowsPg, clazz);
		return toList;
	}

	@Override
	public void getList(String termo, String nome, String email, String senha, String endereco, String porta, Byte[] idnAutenticacao, String[] tipoConexaoSegura, Byte[] idnAtivo, Byte[] idnPadrao, Byte[] idnStartTsl, int first, int rowsPg) throws Exception {

		List<ContaEmailTO> list = getTOList(termo, nome, email, senha, endereco, porta, idnAutenticacao, tipoConexaoSegura, idnAtivo, idnPadrao, idnStartTsl, first, rowsPg);

		//Lista Count total
		IContaEmailDAO dao = (IContaEmailDAO)DAOFactory.getDao(ContaEmail.class);
		// The count takes the same filters as the page query but not first/rowsPg, so the screen
		// can show the full match total alongside one page.
		int count = dao.getCount(termo, nome, email, senha, endereco, porta, idnAutenticacao, tipoConexaoSegura, idnAtivo, idnPadrao, idnStartTsl);

		//Atualiza count
		listener.atualizaCount(count);

		//Atualiza itens
		listener.atualizaItems(list);
	}

	@Override
	public void save(Long[] ids) throws Exception {

		// A fresh SlickGridDAO per call reads the pending edits from the shared grid. Afterwards,
		// the grid's error rows and the DAO's removed and saved lists are sent to the listener in
		// that order.
		SlickGridDAO<ContaEmail, ContaEmailTO> dao = new SlickGridDAO<ContaEmail, ContaEmailTO>(ContaEmail.class, slickGrid);
		dao.save(ids);

		List<ContaEmailTO> listTO = dao.getSavedSuccessList();
		List<ContaEmailTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IContaEmailListener> getEventDelegator() {
		// Returns the listener field itself, viewed through the IEventDelegator type that
		// EventDelegatorFactory created it with.
		return ((EventDelegatorFactory.IEventDelegator<IContaEmailListener>)listener);
	}

	@Override
	public void add(ContaEmailTO to) throws Exception {

		//Valida informações
		ContaEmailValidacao cetoVal = new ContaEmailValidacao();
		// Validation runs on the entity form before any password handling, so an invalid row never
		// reaches the grid.
		cetoVal.isValid(to.toEntity());

		/*
		 * Verifica se é uma inclusão ou alteração de dados
		 */
		if( to.getId() != 0){

			/*
			 * Se a senha for diferente até seus respectivos trim(), encripta a senha digitada pelo usuário.
			 */
			ContaEmailTO item = slickGrid.getItem(to.getId());
			// The grid already holds the stored, encrypted password. If the trimmed text is
			// unchanged, that value is kept as is; only a changed password is encrypted, which
			// avoids encrypting it twice.
			if( !to.getSenha().trim().equals(item.getSenha().trim()) ){
				to.setSenha(Encripta.encryptBase64encode(to.getSenha()));
			}
		}else{//Inclusão
			to.setSenha(Encripta.encryptBase64encode(to.getSenha()));
		}

		//A Conta é a padrão e Ativa, precisamos garantir que apenas 1 conta seja padrão
		if( to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1){

			//Setar todas as outras contas para NÃO PADRÃO
			setPadraoFalse();
		}

		// An inactive account cannot stay default. For example, idnAtivo 0 with idnPadrao 1 is
		// saved as idnPadrao 0. In that case the clearing of other accounts above did not run.
		if( to.getIdnAtivo() == 0 && to.getIdnPadrao() == 1 ){
			to.setIdnPadrao( Byte.valueOf((byte) 0) );
		}

		/*
		 * Adicona item no grid
		 */
		slickGrid.addItem(to);

		/*
		 * Atualiza grid com o novo item adicionado
		 */
		listener.atualizaItem(to);
	}

	/**
	 * Clears the default flag only on grid rows that are both default and active, re-adding each
	 * one so the grid tracks the change. The row being added is put in the grid afterwards with
	 * its flag still 1.
	 */
	private void setPadraoFalse() throws Exception{

		List<ContaEmailTO> list = slickGrid.getItens();

		for( ContaEmailTO ceTO : list){

			if( ceTO.getIdnPadrao() != 0 && ceTO.getIdnAtivo() != 0){
				ceTO.setIdnPadrao( Byte.valueOf((byte) 0) );
				slickGrid.addItem(ceTO);
			}
		}
	}

	@Override
	public void buscarTipoConexao() throws Exception {

		List<ComboTO> list = getTiposConexaoList();
		listener.atualizaComboTO(list);
	}

	/**
	 * The ids "SEM", "STARTTLS" and "TLS_SSL" are the values testConnection compares against.
	 * "SEM" gets no extra TLS properties.
	 */
	public List<ComboTO> getTiposConexaoList() {

		List<ComboTO> tiposConexoes = new ArrayList<ComboTO>(0);
		ComboTO comboTO = new ComboTO("SEM","Nenhuma");
		tiposConexoes.add(comboTO);
		comboTO = new ComboTO("STARTTLS","STARTTLS");
		tiposConexoes.add(comboTO);
		comboTO = new ComboTO("TLS_SSL","TLS/SSL");
		tiposConexoes.add(comboTO);

		return tiposConexoes;
	}

	/**
	 * Returns true only if an SMTP transport connects and closes; every exception, including a
	 * non-numeric port, yields false.
	 */
	private boolean testConnection(ContaEmailTO to) throws Exception{

		Session session;
		final ContaEmailTO cfToFinal = to;
		boolean sucesso;

		sucesso = true;

		try{

			boolean isNecesssarioAutenticacao = false;
			// Only idnAutenticacao 1 turns on authentication; any other value means none.
			if(to.getIdnAutenticacao()==1){
				isNecesssarioAutenticacao = true;
			}else{
				isNecesssarioAutenticacao = false;
			}

			/*
			 * Proprieadades do E-mail
			 */
			Properties props = new Properties();

			String protocol = "smtp";

			// TLS_SSL switches the transport protocol to smtps and sets an SSL socket factory on
			// the configured port.
			if(to.getSglTipoConexaoSegura().getId().equals("TLS_SSL")){
				protocol = "smtps";
				props.put("mail.smtp.ssl.enable", "true");
				props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
				props.put("mail.smtp.socketFactory.port", to.getPorta());
				props.put("mail.smtp.socketFactory.fallback", "false");
				props.put("mail.smtps.auth", isNecesssarioAutenticacao );
				props.put("mail.smtp.starttls.enable", "true");
				props.put("mail.smtp.starttls.required", "true");
			}

			if(to.getSglTipoConexaoSegura().getId().equals("STARTTLS")){
				props.put("mail.smtp.starttls.enable", "true");
				props.put("mail.smtp.starttls.required", "true");
			}

			props.put("mail.smtp.auth", isNecesssarioAutenticacao );
			props.put("mail.transport.protocol", protocol);
			props.put("mail.smtp.host", to.getEndereco());
			props.put("mail.smtp.port", to.getPorta());
			props.put("mail.debug", "true");

			/*
			 * Autenticador
			 */
			if(isNecesssarioAutenticacao == true){
				session = Session.getInstance(props,
					new Authenticator() {

						@Override
						protected PasswordAuthentication getPasswordAuthentication() {

							// If decrypting the stored password throws, the error is logged and
							// null is returned instead of credentials.
							PasswordAuthentication authentication = null;

							try {
								authentication = new PasswordAuthentication(cfToFinal.getEmail(), Encripta.decryptBase64encode(cfToFinal.getSenha()));
							} catch (Exception e) {
								Logger log = LoggerFactory.getLogger(this.getClass());
								log.error("Error decrypt password email : " + e.getCause());
							}

							return authentication;
						}
					});
			}else{
				session = Session.getInstance(props, null);
			}

			// The transport is chosen by the protocol decided above, so TLS_SSL accounts connect
			// over smtps and the rest over smtp.
			Transport transport = session.getTransport(protocol);
			int portint = Integer.parseInt(to.getPorta());
			// Host, port, user and the decrypted password are passed explicitly to connect,
			// whatever the authentication flag.
			transport.connect(to.getEndereco(), portint, to.getEmail(), Encripta.decryptBase64encode(to.getSenha()));
			transport.close();

		} catch (AuthenticationFailedException ex1) {
			Log.getLogger(this.getClass()).debug("Authentication Failed");
			sucesso = false;
		} catch (MessagingException ex2) {
			Log.getLogger(this.getClass()).debug("Messaging Exception Occurred");
			sucesso = false;
		} catch (Exception ex3) {
			Log.getLogger(this.getClass()).debug(" Unknown Exception");
			sucesso = false;
		}

		return sucesso;
	}

	/**
	 * Tests the settings held by the grid item, which may include unsaved edits. The result is
	 * stored as idnVerificado (1 on success, 0 on failure) on the grid item and, when the account
	 * is already saved, on the database row, then the screen is refreshed.
	 */
	@Override
	public void verificarConfiguracao(long id) throws Exception {

		boolean retorno;
		ContaEmailTO contaEmailTO = slickGrid.getItem(id);

		//Verifica Conexão
		retorno = testConnection(contaEmailTO);

		//Seta retorno
        byte verificado = (retorno == true) ? (byte)1 : (byte)0;
        contaEmailTO.setIdnVerificado(verificado);

        /*
         * Persiste modificações no BD
         */
		IContaEmailDAO dao = (IContaEmailDAO)DAOFactory.getDao(ContaEmail.class);
    	ContaEmail ce = (ContaEmail)dao.findByPk(id);
    	if (ce != null) {
    		ce.setIdnVerificado(verificado);
			// Only the verification flag is written to the stored entity; other unsaved edits in
			// the grid row stay pending until save.
			dao.persist(ce);
    	}

    	/*
    	 * Atualiza item em tela
    	 */
		listener.atualizaItem(contaEmailTO);
	}
}
