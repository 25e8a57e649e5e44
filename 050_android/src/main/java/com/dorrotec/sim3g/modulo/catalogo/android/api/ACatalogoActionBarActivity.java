/*
 * Base activity shared by the catalog screens. It reads its settings from the launching intent's
 * extras, gets a catalog facade from the factory registered in ServiceManager, and caches that
 * facade's feature flags. Product, cart, price and removal actions go to the facade, and errors go
 * to AndroidExceptionHandler. Child screens are started for a result with the same KEY and
 * IDCATALOGO extras, so each one builds its own facade, and a GERAR_PEDIDO result is passed up
 * through every open screen. A barcode, from the camera scanner or from a caller, is either added
 * to the cart at once or used to open the product screen.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.config.ZXingLibConfig;
import com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.integrator.IntentIntegrator;
import com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.integrator.IntentResult;
import com.dorrotec.osgi.api.services.IEntityCacheService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogocarrinho.CatalogoCarrinhoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.conjunto.CatalogoConjuntoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.conjunto.CatalogoConjuntoProdutoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.CatalogoProdutoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem.CatalogoImagemActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoConfiguracaoDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoConjuntoInformacaoDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoScannerDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoPrecoMinimoMaximoException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoItemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Deprecation warnings are suppressed for the whole class, which covers calls such as
 * Resources.getDrawable(int) in drawable().
 */
@SuppressWarnings("deprecation")
public class ACatalogoActionBarActivity extends ActionBarActivity {

	/**
	 * Created when the activity is constructed, so it is bound to that thread's looper, and it
	 * queues barcode processing after onActivityResult returns.
	 */
	public Handler handler = new Handler();

	/**
	 * Ids offset from Menu.FIRST. This class reacts only to BUSCA_VOZ and uses BUSCA to find the
	 * search item; every other id goes to the superclass.
	 */
	public static class MenuItens {
		public static final int BUSCA = Menu.FIRST + 9;
		public static final int BUSCA_VOZ = Menu.FIRST + 10;
		public static final int SCANNER = Menu.FIRST + 19;
		public static final int CARRINHO = Menu.FIRST + 29;
		public static final int GERAR_PEDIDO = Menu.FIRST + 39;
		public static final int CONFIGURACOES = Menu.FIRST + 49;
		public static final int FULLSCREEN = Menu.FIRST + 59;
		public static final int AJUDA = Menu.FIRST + 99;
	}

	/**
	 * Key passed to factory.createFrom in onCreate. It stays 0 when the intent has no KEY, and
	 * then no facade is built. It is forwarded unchanged to every child screen.
	 */
	public long key;
	public long idProduto;
	public long idConjunto;
	/**
	 * Becomes true whenever the intent has an IDCONJUNTO extra, whatever its value. When the extra
	 * is absent, idConjunto reads as 0.
	 */
	public boolean isConjunto;
	public int itemPosition;
	public int imagemPosition;
	public String conjuntoTitulo;
	public boolean isAdicionadoCarrinho;
	protected boolean permiteGerarPedido = true;

	public CatalogoConfiguracaoDialog dialogConfiguracao;
	public CatalogoScannerDialog dialogScanner;

	public ZXingLibConfig zxingLibConfig;

	public ACatalogoFrame tela;
	public ICatalogoFacade facade;
	public ICatalogoFacadeFactory factory;
	public long idCatalogo;
	/**
	 * Null until onCreate runs. After an intent with KEY it holds the IDPEDIDO extra, or 0 when
	 * that extra is missing, because getLong has a default of 0.
	 */
	protected Long idPedido;
	/**
	 * These three flags are static, so every instance shares them and the last onCreate that built
	 * a facade sets them. utilizaEstoque and isPermiteVendaSemEstoque below belong to each
	 * instance.
	 */
	private static boolean utilizaGrade;
	private static boolean utilizaConjuntoGradeSemImagemProduto;
	private static boolean utilizaEmbalagem;
	private boolean utilizaEstoque;
	private boolean isPermiteVendaSemEstoque;

	public Menu menu;
	public SearchView menuSearchView;

	/**
	 * Product ids checked by existeProdutoPedido. Null or empty means no filter.
	 */
	protected Set<Long> idsProdutoBusca;

	public Map<String, WSTutorialConfiguracao> configMap = new HashMap<String, WSTutorialConfiguracao>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The scanner configuration is built before the extras are checked, so
			// abrirScannerCamera has a configuration even when no facade is created. The front
			// light is switched on for scans.
			zxingLibConfig = new ZXingLibConfig();
			zxingLibConfig.useFrontLight = true;

			Bundle extras = getIntent().getExtras();
			// Every field below is read only when KEY is present. Otherwise the fields keep their
			// defaults and facade stays null.
			if (extras != null && extras.containsKey("KEY")) {
				key = extras.getLong("KEY");
				idConjunto = extras.getLong("IDCONJUNTO");
				isConjunto = extras.containsKey("IDCONJUNTO");
				idProduto = extras.getLong("IDPRODUTO", 0L);
				idCatalogo = extras.getLong("IDCATALOGO", 0L);
				itemPosition = extras.getInt("ITEM_POSITION", 0);
				imagemPosition = extras.getInt("PRODUTO_POSITION", 0);
				conjuntoTitulo = extras.getString("CONJUNTO_TITULO");
				permiteGerarPedido = extras.getBoolean("PERMITEGERARPEDIDO", true);
				isAdicionadoCarrinho = extras.getBoolean("ISADICIONADOCARRINHO", false);
				idPedido = extras.getLong("IDPEDIDO");

				// The facade is built only once, for a nonzero key.
				if (key != 0 && facade == null) {
					try {
						factory = ServiceManager.get(ICatalogoFacadeFactory.class, true);
						facade = factory.createFrom(key);

						// When the factory returns no facade for this key, the screen closes at
						// once. The static flags then keep whatever value an earlier instance gave
						// them.
						if (facade == null) {
							finish();
							return;
						}

						// Flags are read from the facade once here, and the getters further down
						// return these cached values.
						utilizaGrade = facade.utilizaGrade();
						utilizaConjuntoGradeSemImagemProduto = facade.utilizaConjuntoGradeSemImagemProduto();
						utilizaEmbalagem = facade.utilizaEmbalagem();
						utilizaEstoque = facade.utilizaEstoque();
						isPermiteVendaSemEstoque = facade.isPermiteVendaSemEstoque();
					} catch (Throwable e) {
						AndroidExceptionHandler.handle(e);
					}
				}
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
			// tela may still be in the making on a background task; there is nothing to adjust yet.
			if (tela == null) {
				return;
			}
			// The frame is readjusted first, then any open configuration or scanner dialog is
			// closed; the user must reopen it.
			tela.ajustarOrientacao(newConfig);
			if (dialogConfiguracao != null && dialogConfiguracao.isShowing()) {
				dialogConfiguracao.dismiss();
			}
			if (dialogScanner != null && dialogScanner.isShowing()) {
				dialogScanner.dismiss();
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			switch (requestCode) {
			// 1312 is the default request used by abrirTelaProduto, abrirTelaConjunto and
			// abrirTelaCarrinho. Only the presence of GERAR_PEDIDO is checked, not resultCode.
			// This screen copies the flag and its own idCatalogo into its intent and finishes, so
			// the flag climbs the stack. Example: cart opened from a product screen opened from
			// the catalog: the cart finishes, then the product screen, then the catalog.
			case 1312:
				if (data != null && data.getExtras() != null && data.getExtras().containsKey("GERAR_PEDIDO")) {
					Intent intent = getIntent();
					intent.putExtra("GERAR_PEDIDO", true);
					intent.putExtra("IDPEDIDOCATALOGO", idCatalogo);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			// The scanner result is parsed from the returned data. Processing is posted to handler
			// instead of run inline. A null content is ignored later by processarCodigoDeBarras.
			case 12345:
				IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
				if (scanResult != null) {

					final String codigoDeBarra = scanResult.getContents();
					handler.post(new Runnable() {
						public void run() {
							processarCodigoDeBarras(codigoDeBarra, false);
						}
					});
				}
				break;
			// abrirTelaProduto(String, boolean) uses this request after it turned Bluetooth off.
			// Bluetooth is turned back on for any result code, including a cancelled screen.
			case 5674:
				// Enable Bluetooth.
				setBluetooth(true);
				break;
			}

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void onLowMemory() {
		try {
			Runtime runtime = Runtime.getRuntime();
			// Byte counts become whole megabytes by integer division, so 52,428,800 bytes gives
			// 50. With free 10, total 64 and max 256 the log line reads "[54|64|256] MB", where
			// the first number is used = total - free.
			long freeSize = runtime.freeMemory() / 1024L / 1024L;
			long maxSize = runtime.maxMemory() / 1024L / 1024L;
			long totalSize = runtime.totalMemory() / 1024L / 1024L;
			String className = getClass().getSimpleName();
			String memMessage = "[" + (totalSize - freeSize) + "|" + totalSize + "|" + maxSize + "] MB";
			System.out.println("Uso de memoria : " + className + " - " + memMessage);

			// After logging, the entity caches are cleared to give memory back.
			cleanIdsOfSearchAndParamsCaches();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void cleanIdsOfSearchAndParamsCaches() {
		// Services are fetched outside the try, so a lookup failure goes to onLowMemory's catch.
		// Inside the loop, one service throwing stops the clearing for every later service.
		List<IEntityCacheService> list = ServiceManager.getList(IEntityCacheService.class);
		try {
			for (IEntityCacheService service : list) {
				service.cleanIdsOfSearchCaches();
				service.clearParamsCaches();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean consumed = false;
		// Voice search starts recognition and opens the search action view. menu and
		// menuSearchView must already be assigned when this item is chosen, because this class
		// never sets them.
		if (item.getItemId() == MenuItens.BUSCA_VOZ) {
			VoiceUtil.startRecognition(this);
			menuSearchView.setIconified(false);
			MenuItem menuItem = menu.findItem(MenuItens.BUSCA);
			menuItem.expandActionView();
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	protected void onResume() {
		super.onResume();

		if (tela != null) {
			// The orientation is reapplied from the global configuration each time the screen
			// returns, so the frame matches a change made while the activity was not in front.
			tela.ajustarOrientacao(WsAndroidViewConfiguration.getConfiguration());
		}
	}

	public void setBluetooth(boolean enable) {
		try {
			// getDefaultAdapter returns null on a device without Bluetooth. The
			// NullPointerException that follows is caught below and reported.
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			boolean isEnabled = bluetoothAdapter.isEnabled();
			// The adapter is toggled only when its state differs from the request, so asking for
			// the current state does nothing.
			if (enable && !isEnabled) {
				bluetoothAdapter.enable();
			} else if (!enable && isEnabled) {
				bluetoothAdapter.disable();
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void processarCodigoDeBarras(String codigoDeBarra, boolean habilitarBluetooch) {
		try {
			// A null barcode, for example from a cancelled scan, is ignored.
			if (codigoDeBarra != null) {

				CardView card = new CardView(this);
				card.setLayoutParams(WsParamsUtils.WRAP_WRAP);
				card.setPadding(16, 16, 16, 16);
				card.setRadius(4);
				card.setCardElevation(10);
				card.setUseCompatPadding(true);
				try {
					// In grade mode the grade lookup is tried first and falls back to the plain
					// lookup. A WSException is shown as "product not found" and a
					// ValidationException as "product not added". Any other exception reaches the
					// outer handler.
					if (utilizaGrade()) {
						processarCodigoBarrasProdutoGrade(codigoDeBarra, habilitarBluetooch);
					} else {
						processarCodigoBarraProduto(codigoDeBarra, habilitarBluetooch);
					}
				} catch (WSException e) {
					CatalogoUtils.showMsg(this, "standard.catalogo.msg.produto.nao.encontrado", R2.drawable.ic_warning_grey_36dp, 0);
				} catch (ValidationException e) {
					CatalogoUtils.showMsg(this, "standard.catalogo.msg.produto.nao.adicionado", R2.drawable.ic_warning_grey_36dp, 0);
				}
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * When direct add to cart is on and the grade lookup finds the product, it is added and the
	 * temporary item is cleared. In every other case the plain path runs, and it looks up the same
	 * barcode again with selecionarProduto.
	 */
	private void processarCodigoBarrasProdutoGrade(String codigoDeBarra, boolean habilitarBluetooch) throws WSException, CatalogoProdutoQuantidadeException, ValidationException {
		CatalogoProdutoTO catalogoProdutoTO = facade.selecionarProdutoGrade(codigoDeBarra);
		if (CatalogoConfiguracaoTO.adicionarAoCarrinho()) {
			if (catalogoProdutoTO != null) {
				String descricao = facade.adicionarProduto(false);
				CatalogoUtils.showMsg(this, AppMessages.get("standard.catalogo.msg.produto.adicionado", descricao), 0, catalogoProdutoTO.getIdImagemPadrao());
				facade.removerItemTemporario();
			} else {
				processarCodigoBarraProduto(codigoDeBarra, habilitarBluetooch);
			}
		} else {
			processarCodigoBarraProduto(codigoDeBarra, habilitarBluetooch);
		}
	}

	private void processarCodigoBarraProduto(String codigoDeBarra, boolean habilitarBluetooch)
			throws WSException, CatalogoProdutoQuantidadeException, ValidationException {
		// Plain path. In direct-add mode a missing product shows "not found". A product already in
		// the cart shows its code and description and nothing is added. Otherwise the product is
		// added, its description is shown with its default image, and the temporary item is
		// cleared. With direct add off, the product screen opens instead.
		CatalogoProdutoTO catalogoProdutoTO = facade.selecionarProduto(codigoDeBarra);
		if (CatalogoConfiguracaoTO.adicionarAoCarrinho()) {
			if (catalogoProdutoTO == null) {
				CatalogoUtils.showMsg(this, "standard.catalogo.msg.produto.nao.encontrado", R2.drawable.ic_warning_grey_36dp, 0);
			} else {
				if (catalogoProdutoTO.adicionadoCarrinho()) {
					CatalogoUtils.showMsg(this, AppMessages.get("standard.catalogo.msg.produto.ja.existe", catalogoProdutoTO.getCodigo(), catalogoProdutoTO.getDescricao()), 0,
							catalogoProdutoTO.getIdImagemPadrao());
				} else {
					String descricao = facade.adicionarProduto(false);
					CatalogoUtils.showMsg(this, AppMessages.get("standard.catalogo.msg.produto.adicionado", descricao), 0, catalogoProdutoTO.getIdImagemPadrao());
					facade.removerItemTemporario();
				}
			}
		} else {
			abrirTelaProduto(codigoDeBarra, habilitarBluetooch);
		}
	}

	private void abrirTelaProduto(String codigoDeBarra, boolean habilitarBluetooch) throws WSException {
		// Bluetooth is turned off before the lookup only when habilitarBluetooch is set. It is
		// turned back on when the screen opens with request 5674; if the product is not found, it
		// stays off.
		if (habilitarBluetooch) {
			setBluetooth(false);
		}
		Long idProduto = null;
		// The product id comes from the grade lookup when grade is on and that lookup finds
		// something. Otherwise it comes from buscarProduto, which returns null when nothing
		// matches.
		if (utilizaGrade()) {
			CatalogoProdutoTO catalogoProdutoTO = facade.selecionarProdutoGrade(codigoDeBarra);
			if (catalogoProdutoTO != null) {
				idProduto = catalogoProdutoTO.getIdProduto();
			} else {
				idProduto = facade.buscarProduto(codigoDeBarra);
			}
		} else {
			idProduto = facade.buscarProduto(codigoDeBarra);
		}

		if (idProduto != null) {
			// The request is 5674 only when Bluetooth was turned off, so onActivityResult turns it
			// back on. Otherwise it stays null and the default 1312 is used.
			Integer request = null;
			if (habilitarBluetooch) {
				request = Integer.valueOf(5674);
			}
			abrirTelaProduto(idProduto, 0, null, false, request, false);
		} else {
			CatalogoUtils.showMsg(this, "standard.catalogo.msg.produto.nao.encontrado", R2.drawable.ic_warning_grey_36dp, 0);
		}
	}

	public void gerarPedido() {
		try {
			String msg;
			// The confirmation text depends on where the catalog was opened from: adding to an
			// order, or generating a new one.
			if (ECatalogoFrom.pedido()) {
				msg = "standard.catalogo.msg.adicionar.produtos.carrinho";
			} else {
				msg = "standard.catalogo.msg.gerar.pedido";
			}
			WsDialog.showConfirmation("sistema.titulo", msg, new DialogOnResultListener() {
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						// Items the wrapper marks invalid need a second confirmation. Cancelling
						// either dialog leaves the screen open.
						Set<CatalogoItemTO> produtosInvalidos = facade.getCatalogoWrapper().getItensInvalidos();
						if (produtosInvalidos != null && produtosInvalidos.size() != 0) {
							WsDialog.showConfirmation("sistema.titulo", "standard.catalogo.msg.produtos.sem.quantidade", new DialogOnResultListener() {
								@Override
								public void onResultHandler(EButtonResult result) throws Exception {
									if (result == EButtonResult.OK) {
										// The result is the same as in the 1312 branch of
										// onActivityResult, so parent catalog screens pass it on
										// upward.
										Intent intent = getIntent();
										intent.putExtra("GERAR_PEDIDO", true);
										intent.putExtra("IDPEDIDOCATALOGO", idCatalogo);
										setResult(RESULT_OK, intent);
										finish();
									}
								}
							});
						} else {
							Intent intent = getIntent();
							intent.putExtra("GERAR_PEDIDO", true);
							intent.putExtra("IDPEDIDOCATALOGO", idCatalogo);
							setResult(RESULT_OK, intent);
							finish();
						}
					}
				}
			});
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void alterarQuantidade(BigDecimal quantidadeProdutoTO) {
		try {
			// Only the three listed catalog exceptions are caught and reported. Anything else goes
			// to the caller. The price and packaging setters below follow the same pattern with
			// their own exception.
			facade.alterarItemQuantidade(quantidadeProdutoTO);
		} catch (ValidationException e) {
			AndroidExceptionHandler.handle(e);
		} catch (CatalogoProdutoQuantidadeException e) {
			AndroidExceptionHandler.handle(e);
		} catch (CatalogoProdutoQuantidadeMultiplaException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void alterarItemEmbalagem(ComboTO embalagemTO) {
		try {
			facade.alterarItemEmbalagem(embalagemTO);
		} catch (CatalogoProdutoPrecoMinimoMaximoException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void confirmarProdutoGrade(CatalogoGradeTO[][] grade) {
		// No exception handling here, so any failure goes to the caller.
		facade.confirmarQuantidadeProdutoGradeTO(grade);
	}

	public void alterarPrecoVenda(BigDecimal precoVenda) {
		try {
			facade.alterarPrecoVenda(precoVenda);
		} catch (CatalogoProdutoPrecoMinimoMaximoException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void alterarValorDesconto(BigDecimal valorDesconto) {
		try {
			facade.alterarValorDesconto(valorDesconto);
		} catch (CatalogoProdutoPrecoMinimoMaximoException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void alterarPercentualDesconto(BigDecimal percentualDesconto) {
		try {
			facade.alterarPercentualDesconto(percentualDesconto);
		} catch (CatalogoProdutoPrecoMinimoMaximoException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void adicionarProdutoGrade(CatalogoGradeTO[][] grade) throws CatalogoProdutoQuantidadeException, ValidationException {
		// The grid is validated before anything is added, so an invalid grid throws and nothing is
		// added.
		facade.validarProdutoGradeQuantidade(grade);
		facade.adicionarProdutoGrade(grade);
	}

	public void adicionarProduto() throws CatalogoProdutoQuantidadeException, ValidationException {
		// Unlike the scan paths, this passes true, does not clear the temporary item afterwards,
		// and shows its message with no image ids.
		String descricao = facade.adicionarProduto(true);
		CatalogoUtils.showMsg(this, AppMessages.get("standard.catalogo.msg.produto.adicionado", descricao), 0, 0);
	}

	public void selecionarProduto(long idProduto) throws WSException {
		facade.selecionarProduto(idProduto);
	}

	/**
	 * Returns null when no product matches the barcode, as the scan paths check.
	 */
	public CatalogoProdutoTO selecionarProduto(String barCode) throws WSException {
		return facade.selecionarProduto(barCode);
	}

	public Long buscarProduto(String codigoDeBarra) {
		return facade.buscarProduto(codigoDeBarra);
	}

	public void confirmarItens(List<CatalogoProdutoTO> catalogoProdutoTOItem, List<Long> idProdutos) {
		try {
			// Only WSException is caught and reported.
			facade.confirmarAlteracoes(catalogoProdutoTOItem, idProdutos);
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void removerProduto(final long idProduto, final boolean desfazerRemocao) {
		try {
			WsDialog.showConfirmation("sistema.titulo", "standard.catalogo.msg.produto.remover", new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						// The product is removed only after the user confirms. The undo Snackbar
						// appears only when desfazerRemocao is true.
						facade.removerProduto(idProduto);
						if (desfazerRemocao) {
							View mContentView = getWindow().getDecorView().findViewById(android.R.id.content);
							// When the content holds a view tagged "mCoordinator", the Snackbar is
							// attached to that view instead of the content root.
							View mCoordinator = mContentView.findViewWithTag("mCoordinator");
							if (mCoordinator != null) {
								mContentView = mCoordinator;
							}
							// Duration 0 is Snackbar.LENGTH_LONG. Pressing the action calls
							// desfazerRemocao on the facade and closes the bar.
							final Snackbar snackbar = Snackbar.make(mContentView, AppMessages.get("standard.catalogo.msg.produto.removido"), 0);
							snackbar.setAction(AppMessages.get("standard.catalogo.msg.produto.desfazer"), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									desfazerRemocao();
									snackbar.dismiss();
								}
							}).show();
						}
					}
				}
			});
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void desfazerRemocao() {
		try {
			facade.desfazerRemocao();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void abrirScannerCamera() {
		try {
			// Uses the configuration built in onCreate. The scan result is expected back through
			// onActivityResult.
			IntentIntegrator.initiateScan(this, zxingLibConfig);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public int getCurrentOrientation() {
		// Returns 1 for portrait and 0 for anything else.
		int orientacao = 0;
		if (WsAndroidViewConfiguration.isRetrato()) {
			orientacao = 1;
		}
		return orientacao;
	}

	/**
	 * These getters return the values cached in onCreate and do not ask the facade again.
	 */
	public boolean utilizaGrade() {
		return utilizaGrade;
	}

	public boolean utilizaConjuntoGradeSemImagemProduto() {
		return utilizaConjuntoGradeSemImagemProduto;
	}

	public boolean utilizaEmbalagem() {
		return utilizaEmbalagem;
	}

	public boolean utilizaEstoque() {
		return utilizaEstoque;
	}

	public boolean isPermiteVendaSemEstoque() {
		return isPermiteVendaSemEstoque;
	}


	public void abrirTelaProduto(long idProdutoSelecionado, boolean exibirImagem, boolean isAdicionadoCarrinho) {
		// Shorthand for position 0, no set title and the default request 1312.
		abrirTelaProduto(idProdutoSelecionado, 0, null, exibirImagem, null, isAdicionadoCarrinho);
	}

	public void abrirTelaProduto(long idProdutoSelecionado, int position, String conjunto, boolean exibirImagem, Integer request, boolean isAdicionadoCarrinho) {
		try {
			Class<? extends ActionBarActivity> cls = CatalogoProdutoActivity.class;
			// The image screen is used only when the caller asks for it and the catalog
			// configuration allows images. Otherwise the product screen opens.
			if (exibirImagem && CatalogoConfiguracaoTO.exibirImagem()) {
				cls = CatalogoImagemActivity.class;
			}
			Intent intent = new Intent(this, cls);
			// The child reads these extras in its own onCreate. KEY lets it build its own facade,
			// and CONJUNTO_TITULO is sent only when non-null.
			intent.putExtra("KEY", key);
			intent.putExtra("IDCATALOGO", idCatalogo);
			intent.putExtra("IDPRODUTO", idProdutoSelecionado);
			intent.putExtra("ITEM_POSITION", position);
			intent.putExtra("PERMITEGERARPEDIDO", isPermiteGerarPedido());
			intent.putExtra("ISADICIONADOCARRINHO", isAdicionadoCarrinho);
			if (conjunto != null) {
				intent.putExtra("CONJUNTO_TITULO", conjunto);
			}
			this.startActivityForResult(intent, (request != null) ? request.intValue() : 1312);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void abrirTelaConjunto(long idConjuntoSelecionado, int position, boolean exibirImagem) {
		try {
			// When the catalog was opened from the main menu, the set's details appear in a dialog
			// and no screen is started.
			if (ECatalogoFrom.menuPrincipal()) {
				CatalogoConjuntoInformacaoDialog catalogoProdutoInformacaoDialog = new CatalogoConjuntoInformacaoDialog(this, idConjuntoSelecionado);
				catalogoProdutoInformacaoDialog.show();
			} else {
				Class<? extends ActionBarActivity> cls;
				// The set screen depends on the grade-without-product-image flag. The image screen
				// overrides both choices when images are requested and allowed.
				if (utilizaConjuntoGradeSemImagemProduto()) {
					cls = CatalogoConjuntoProdutoActivity.class;
				} else {
					cls = CatalogoConjuntoActivity.class;
				}
				if (exibirImagem && CatalogoConfiguracaoTO.exibirImagem()) {
					cls = CatalogoImagemActivity.class;
				}
				Intent intent = new Intent(this, cls);
				intent.putExtra("KEY", key);
				intent.putExtra("IDCATALOGO", idCatalogo);
				// Sending IDCONJUNTO makes isConjunto true in the child. This call also forwards
				// IDPEDIDO but not ISADICIONADOCARRINHO.
				intent.putExtra("IDCONJUNTO", idConjuntoSelecionado);
				intent.putExtra("ITEM_POSITION", position);
				intent.putExtra("PERMITEGERARPEDIDO", isPermiteGerarPedido());
				intent.putExtra("IDPEDIDO", idPedido);
				this.startActivityForResult(intent, 1312);
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void abrirTelaCarrinho() {
		try {
			Class<? extends ActionBarActivity> cls = CatalogoCarrinhoActivity.class;
			Intent intent = new Intent(this, cls);
			intent.putExtra("KEY", key);
			intent.putExtra("IDCATALOGO", idCatalogo);
			// Reads the field directly rather than isPermiteGerarPedido().
			intent.putExtra("PERMITEGERARPEDIDO", permiteGerarPedido);
			this.startActivityForResult(intent, 1312);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void fecharTela() {
		// The temporary item is cleared before closing. The null check covers a screen whose
		// facade was never built.
		if (facade != null) {
			facade.removerItemTemporario();
		}
		this.finish();
	}

	protected void onDestroy() {
		super.onDestroy();
		// Drawable callbacks are detached and view trees are emptied so no drawable keeps a
		// reference back to this activity's views. System.gc() is only a hint to the runtime.
		View mContentView = getWindow().getDecorView().findViewById(android.R.id.content);
		unbindDrawables(mContentView);
		System.gc();
	}

	private void unbindDrawables(View view) {
		try {
			// Works depth first, children before the parent is emptied. AdapterView is left alone
			// because its removeAllViews throws UnsupportedOperationException. An exception stops
			// the work for that subtree and is reported.
			if (view.getBackground() != null) {
				view.getBackground().setCallback(null);
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					unbindDrawables(((ViewGroup) view).getChildAt(i));
				}
				if (!(view instanceof AdapterView)) {
					((ViewGroup) view).removeAllViews();
				}
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void reproduzirVideo(String video) {
		try {
			// Without an internet connection only a message is shown.
			if (!WsAndroidViewConfiguration.hasInternetConnection()) {
				CatalogoUtils.showMsg(this, "standard.catalogo.msg.necessario.conexao.internet");
				return;
			}
			try {
				if (!video.startsWith("http")) {
					String url = "vnd.youtube:" + video;
					abrirVideo(url);
				} else {
					abrirVideo(video);
				}
			} catch (ActivityNotFoundException ex) {
				try {
					String url = "https://www.youtube.com/watch?v=" + video;
					abrirVideo(url);
				} catch (Throwable e) {
					abrirVideo(video);
				}
			} catch (Throwable e) {
				abrirVideo(video);
			}

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void abrirVideo(String url) {
		// startActivity throws ActivityNotFoundException when no app can view the URI, and
		// reproduzirVideo relies on that to try its fallbacks.
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtra("force_fullscreen", true);

		startActivity(intent);
	}


	public void ocultarTeclado() {
		final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		//Find the currently focused view
		View view = getCurrentFocus();
		// The keyboard is hidden only when some view has focus, because its window token is
		// needed. HIDE_NOT_ALWAYS leaves a keyboard that was opened explicitly.
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public Drawable drawable(int resource) {
		return getResources().getDrawable(resource);
	}

	public byte[] buscarProdutoImagem(Long imagemId) {
		// Returns null when the facade throws, after the error is reported.
		byte[] imagem = null;
		try {
			imagem = this.facade.buscarProdutoImagem(imagemId);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return imagem;
	}

	public boolean isPermiteGerarPedido() {
		return permiteGerarPedido;
	}

	public CatalogoProdutoTO getProdutoSelecionadoTO() {
		return facade.getProdutoSelecionadoTO();
	}


	public boolean existeProdutoPedido(Long idProduto) {
		// Returns true when there is no search set, the set is empty, or the id is null or 0.
		// Otherwise it tests membership. Example: with ids {5, 7}, 5 gives true, 9 gives false,
		// and 0 gives true.
		if (idsProdutoBusca != null && idsProdutoBusca.size() > 0 && idProduto != null && idProduto != 0) {
			return idsProdutoBusca.contains(idProduto);
		}
		return true;
	}


}
