/*
 * Builds on-screen tutorial guides for Android screens from help records. A screen or feature code
 * is turned into a list of AjudaTO, cached per code, and each WSTutorialConfiguracao is matched to
 * at most one of those records. Each visible view with a matching record gets a TourGuide with a
 * tooltip and an overlay. Several guides are sorted and wrapped in a Sequence, while a single
 * guide is returned on its own, both inside a TutorialTO. All state is static: colors, language
 * and the cache are set when the class loads, and getTutorialTO replaces the shared ajudas list
 * before getAjuda consumes it.
 */
package com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial;

import static com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao.TutorialConfigType.Controle;
import static com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao.TutorialConfigType.Funcionalidade;
import static com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao.TutorialConfigType.Modulo;
import static com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao.TutorialConfigType.Tela;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dorrotec.android.api.interfaces.tutorial.AjudaTO;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.android.view.widget.tourguide.Sequence;
import com.dorrotec.android.view.widget.tourguide.ToolTip;
import com.dorrotec.android.view.widget.tourguide.TourGuide;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAjudaConfigDAO;
import com.dorrotec.sim3g.entity.api.model.AjudaConfig;
import com.dorrotec.sim3g.modulo.tutorial.android.api.repository.WSAndroidTutorialRepository;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao.TutorialConfigType;
import com.dorrotec.util.ELocale;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class WSTutorial {
	/**
	 * Tooltip colors start as hard-coded defaults in configurarCores and may be replaced by the
	 * first AjudaConfig row.
	 */
	private static int toolTipBackgroundColor;
	private static int toolTipTitleColor;
	private static int toolTipDescriptionColor;

	/**
	 * Working copy of the help records for the build in progress. getTutorialTO replaces it, and
	 * getAjuda removes each record it matches, so one record serves at most one configuration.
	 */
	private static List<AjudaTO> ajudas;

	/**
	 * True when the sim3g.debug system property is set to any value; it only gates console traces.
	 */
	private static boolean sim3gDebug = System.getProperty("sim3g.debug") != null;

	// Cache de ajudas, chave: codigoTela ou codigoFuncionalidade
	private static Map<String, List<AjudaTO>> ajudaCache = new HashMap<>();

	// Animação para o TourGuide
	private static AlphaAnimation enterAnimation = getAnimation(true);

	public static final String keyLanguage = "codigo_idioma";
	/**
	 * Static initializers run in textual order, so this reads the language preference of the
	 * current activity once, when the class loads. A later change to the preference is not seen
	 * until the class is loaded again.
	 */
	private static String idioma = getIdiomaAtual();

	static {
		// Runs after the fields above, once per class load; any failure is logged and leaves the
		// default colors in place.
		configurarCores();
	}

	/**
	 * Drops every cached help list, so the next build for any screen or feature queries the
	 * repository again.
	 */
	public static void clear() {
		ajudaCache.clear();
	}

	private static String getIdiomaAtual() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ActivityAtualHolder.getActivityAtual());
		return sharedPrefs.getString(keyLanguage, ELocale.PORTUGUES.toString());
	}

	/**
	 * Defaults are assigned first so that a missing or failing configuration still leaves usable
	 * colors.
	 */
	private static void configurarCores() {
		// Cores
		toolTipBackgroundColor 	= Color.parseColor("#395A3A");
		toolTipTitleColor 		= Color.parseColor("#FFFFFF");
		toolTipDescriptionColor = Color.parseColor("#FFFFFF");

		IAjudaConfigDAO ajudaConfigDAO;
		AjudaConfig ajudaConfig;
		try {
			ajudaConfigDAO = (IAjudaConfigDAO) DAOFactory.getDao(AjudaConfig.class);
			List<AjudaConfig> ajudaConfigList = ajudaConfigDAO.getList();
			// Only the first configuration row is read, and a null color field keeps the default
			// for that color.
			if(ajudaConfigList != null && ajudaConfigList.size() > 0) {
				ajudaConfig = ajudaConfigList.get(0);
				String corFundo 		= ajudaConfig.getCorFundo();
				String corTitulo 		= ajudaConfig.getCorTitulo();
				String corDescricao 	= ajudaConfig.getCorDescricao();

				toolTipBackgroundColor  = corFundo 		!= null ? Color.parseColor(corFundo) 	: toolTipBackgroundColor;
				toolTipTitleColor  		= corTitulo 	!= null ? Color.parseColor(corTitulo) 	: toolTipTitleColor;
				toolTipDescriptionColor = corDescricao 	!= null ? Color.parseColor(corDescricao) : toolTipDescriptionColor;
			}
		} catch (DAOException e) {
			Log.getLogger(WSTutorial.class).error(e.getMessage());
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			Log.getLogger(WSTutorial.class).error(e.getMessage());
		}
	}

	@SuppressLint("NewApi")
	private static AlphaAnimation getAnimation(boolean isEnter) {
		AlphaAnimation animation;
		if(isEnter) {
			animation = new AlphaAnimation(0F, 1F);
		} else {
			animation = new AlphaAnimation(1F, 0F);
		}

		animation.setDuration(600);
		animation.setFillAfter(true);
		return animation;
	}

	/**
	 * Makes one guide per configuration in list order; configurations whose view is hidden or that
	 * have no help record are skipped. Returns null when no guide survives, otherwise a Sequence
	 * of the guides sorted.
	 */
	private static Sequence createSequence(List<WSTutorialConfiguracao> list, boolean ordenar, boolean isCancelable, int btnCancelGravity) {
		List<TourGuide> mTourGuideList = new ArrayList<TourGuide>();
		int size = list.size();
		for(int i=0; i< size; i++) {
			WSTutorialConfiguracao config = list.get(i);
			TourGuide tourGuide = getTourGuide(config, true, isCancelable, btnCancelGravity);
			if(tourGuide != null) {
				mTourGuideList.add(tourGuide);
			} else {
				if(sim3gDebug) System.out.println("WSTutorial: TourGuide null para o codigo => "+config.getCodigo());
			}
		}

		// Ordenar
		Vector<TourGuide> mTourGuideArray = new Vector<>();
		mTourGuideArray.addAll(mTourGuideList);

		int newSize=0;
		for(int i = 0; i < mTourGuideArray.size(); i++){

			if(mTourGuideArray.get(i)!=null){
				newSize++;
			}
		}

		// Sorts with TourGuide's own compareTo. Each guide carries the ordem that getAjuda
		// assigned to its configuration.
		Collections.sort(mTourGuideArray);
		// The array is sized to the non-null count, so the builder gets no empty slots.
		TourGuide[] _localAllElements = new TourGuide[newSize];
		int newIndex=0;
		for(int i = 0; i < mTourGuideArray.size(); i++){

			if(mTourGuideArray.get(i)!=null){

				_localAllElements[newIndex] =mTourGuideArray.get(i);
				newIndex++;
			}
		}

		// No visible view had a matching help record; getTutorialTO treats this null as "no
		// sequence".
		if(_localAllElements.length == 0) {
			if(sim3gDebug) System.out.println("WSTutorial: Não existem registros de TourGuide na list para criar a sequence");
			return null;
		}

		return new Sequence.SequenceBuilder().add(_localAllElements).setContinueMethod(Sequence.ContinueMethod.Overlay).build();
	}

	@SuppressLint("NewApi")
	private static TourGuide getTourGuide(WSTutorialConfiguracao config, boolean playLater, boolean isCancelable, int btnCancelGravity) {
		TourGuide tg = null;
		View view = config.getView();

		if(view != null && view.getVisibility() == View.VISIBLE) {
			// The tooltip lookup consumes the matching help record from ajudas; without one, no
			// guide is made.
			ToolTip toolTip = getToolTip(config);
			if(toolTip == null) {
				return tg;
			}

			tg = new TourGuide(ActivityAtualHolder.getActivityAtual());
			Overlay overlay = getOverlay(config);
			tg.motionType(TourGuide.MotionType.ClickOnly);
			tg.setOverlay(overlay);
			tg.setToolTip(toolTip);
			tg.setOrdem(config.getOrdem());


			//Button Cancel
			tg.isCancelable(isCancelable, btnCancelGravity);

			// Play
			if(playLater) {
				// In a sequence, overlay clicks are switched off and the guide is queued on the
				// view instead of being shown. With playLater false, the guide is only configured
				// here.
				overlay.disableClick(true);
				overlay.setOnClickListener(null);
				tg.playLater(view);
			}
		}

		if(tg == null) {
			if(sim3gDebug) System.out.println("WsTutorial: O componenete(View) está null para o codigo => "+config.getCodigo()+" não foi criado o TourGuide");
		}
		return tg;
	}

	private static Overlay getOverlay(WSTutorialConfiguracao config) {
		// A configuration without a style falls back to Style.Rectangle.
		Overlay.Style style = config.getStyle();
		if(style == null) {
			style = Overlay.Style.Rectangle;
			if(sim3gDebug) System.out.println("WsTutorial: Style null, será utilizado o style 'Style.Rectangle' para o codigo => "+config.getCodigo());
		}
		Overlay overlay = new Overlay().setStyle(style);
		// The enter animation is set only on API 16 and later, and every overlay shares the one
		// enterAnimation instance.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			overlay.setEnterAnimation(enterAnimation);
		}
		return overlay;
	}

	private static ToolTip getToolTip(WSTutorialConfiguracao config) {
		// Returns null when no help record matches. Otherwise the tooltip gets the static colors
		// and the title and description in the current language.
		AjudaTO ajuda = getAjuda(config);
		ToolTip toolTip = null;
		if(ajuda != null) {
			toolTip = new ToolTip();
			toolTip.setmTitleColor(toolTipTitleColor);
			toolTip.setmTextColor(toolTipDescriptionColor);
			toolTip.setBackgroundColor(toolTipBackgroundColor);
			toolTip.setTitle(WSTutorial.getTitulo(ajuda));
			toolTip.setDescription(WSTutorial.getDescricao(ajuda));

			// Exactly one of the four flags is true when type is one of the four constants, and
			// none when it is not.
			final TutorialConfigType type = config.getType();

			final boolean isFuncionalidade = type == Funcionalidade;
			toolTip.setFuncionalidade(isFuncionalidade);

			final boolean isModulo = type == Modulo;
			toolTip.setModulo(isModulo);

			final boolean isTela = type == Tela;
			toolTip.setTela(isTela);

			final boolean isControle = type == Controle;
			toolTip.setControle(isControle);

			int gravity = config.getGravity();

			// A gravity of 0 keeps the tooltip's own default placement.
			if(gravity != 0) {
				toolTip.setGravity(gravity);
			}
		} else {
			if(sim3gDebug) System.out.println("WsTutorial: Nao encontrou ajuda para o codigo => "+config.getCodigo());
		}
		return toolTip;
	}

	private static String getTitulo(AjudaTO ajuda) {
		// Portuguese uses titulo1. Spanish and English use titulo2 and titulo3, falling back to
		// titulo1 when those are null or empty; for example, Spanish with titulo2 "" gives
		// titulo1. Any other language gives null.
		String titulo = null;
		if(ELocale.PORTUGUES.toString().equals(idioma)) {
			titulo = ajuda.getTitulo1();
		} else if(ELocale.ESPANHOL.toString().equals(idioma)) {
			String tituloEsp = ajuda.getTitulo2();
			titulo = (tituloEsp != null && !tituloEsp.isEmpty()) ? tituloEsp : ajuda.getTitulo1();
		} else if(ELocale.INGLES.toString().equals(idioma)) {
			String tituloIng = ajuda.getTitulo3();
			titulo = (tituloIng != null && !tituloIng.isEmpty()) ? tituloIng : ajuda.getTitulo1();
		}
		return titulo;
	}

	private static String getDescricao(AjudaTO ajuda) {
		// Same language rules as getTitulo, applied to descricao1, descricao2 and descricao3.
		String descricao = null;
		if(ELocale.PORTUGUES.toString().equals(idioma)) {
			descricao = ajuda.getDescricao1();
		} else if(ELocale.ESPANHOL.toString().equals(idioma)) {
			String descricaoEsp = ajuda.getDescricao2();
			descricao = (descricaoEsp != null && !descricaoEsp.isEmpty()) ? descricaoEsp : ajuda.getDescricao1();
		} else if(ELocale.INGLES.toString().equals(idioma)) {
			String descricaoIng = ajuda.getDescricao3();
			descricao = (descricaoIng != null && !descricaoIng.isEmpty()) ? descricaoIng : ajuda.getDescricao1();
		}
		return descricao;
	}

	/**
	 * Scans ajudas for the first record matching the configuration's type and code, then removes
	 * it and sets the configuration's ordem. Module, feature and screen matches get ordem 0, 1 and
	 * 2 respectively, so they sort ahead of controls. Requires getTutorialTO to have set ajudas
	 * first.
	 */
	private static AjudaTO getAjuda(WSTutorialConfiguracao config) {
		AjudaTO ajuda = null;
		final int size = ajudas.size();
		final TutorialConfigType type = config.getType();
		final String codigo = config.getCodigo();
		for(int i=0; i<size; i++) {
			AjudaTO ajudaTO = ajudas.get(i);

			final String codigoFuncionalidade = ajudaTO.getCodigoFuncionalidade();
			final String codigoTela = ajudaTO.getCodigoTela();
			final String codigoControle = ajudaTO.getCodigoControle();

			if(type == Modulo) {
				final String codigoModuloAmbiente = ajudaTO.getCodigoModuloAmbiente();
				// A module match needs a record with no feature, screen or control code whose
				// module code equals the configuration code.
				if(codigoFuncionalidade == null && codigoTela == null && codigoControle == null && codigoModuloAmbiente.equals(codigo)) {
					ajuda = ajudaTO;
					config.setOrdem(0L);
					ajudas.remove(i);
					break;
				}
			} else if(type == Funcionalidade) {
				if(codigoFuncionalidade != null && codigoTela == null && codigoControle == null && codigoFuncionalidade.equals(codigo)) {
					ajuda = ajudaTO;
					config.setOrdem(1L);
					ajudas.remove(i);
					break;
				}
			}  else if(type == Tela) {
				if(codigoTela != null && codigoControle == null && codigoTela.equals(codigo)) {
					ajuda = ajudaTO;
					config.setOrdem(2L);
					ajudas.remove(i);
					break;
				}
			} else if(type == Controle) {
				// A control matches on its control code alone, whatever other codes the record
				// has.
				if(codigoControle != null && codigoControle.equals(codigo)) {
					ajuda = ajudaTO;
					Long ordem = ajuda.getOrdem();
					// Only a record ordem above 2 is kept, so controls never sort before the
					// header steps. For example, ordem 5 gives the configuration 5, while ordem 2
					// or null leaves the configuration's own ordem.
					if(ordem == null || ordem <= 2L) {
						ordem = config.getOrdem();
					}

					if(sim3gDebug) System.out.println("WsTutorial: Ajuda.codigo => "+codigo+" Ajuda.ordem => "+ajuda.getOrdem()+"  config.ordem => "+config.getOrdem() );

					config.setOrdem(ordem);
					// Removing inside the loop is followed at once by break, so the index is not
					// reused.
					ajudas.remove(i);
					break;
				}
			}
		}

		if(ajuda == null && sim3gDebug) {
			System.out.println("WSTutorial: Ajuda não encontrada para o codigo => "+codigo+" com type => "+type);
		}
		return ajuda;
	}

	/**
	 * Defaults: the guide is cancelable, with the cancel button centered at the bottom.
	 */
	public static TutorialTO build(List<AjudaTO> ajudas, Collection<WSTutorialConfiguracao> configList) {
		final boolean isCancelable = true;
		final int btnCancelGravity = Gravity.CENTER | Gravity.BOTTOM;
		return WSTutorial.build(ajudas, configList, isCancelable, btnCancelGravity);
	}

	public static TutorialTO build(List<AjudaTO> ajudaList, Collection<WSTutorialConfiguracao> configList, boolean isCancelable, int btnCancelGravity) {
		// An empty or null list gives null rather than an empty TutorialTO.
		if(ModelUtil.listIsEmpty(ajudaList)){
			return null;
		}

		return getTutorialTO(configList, ajudaList, isCancelable, btnCancelGravity);
	}

	/**
	 * Same defaults as the list-based overload: cancelable, button at CENTER | BOTTOM.
	 */
	public static TutorialTO build(EWSTutorialFuncionalidade funcionalidade, Collection<WSTutorialConfiguracao> configList) {
		return build(funcionalidade, configList, true, Gravity.CENTER | Gravity.BOTTOM);
	}

	public static TutorialTO build(EWSTutorialFuncionalidade funcionalidade, Collection<WSTutorialConfiguracao> configList, boolean isCancelable) {
		// Unlike the two-argument overload, this passes NO_GRAVITY for the cancel button.
		final int btnCancelGravity = Gravity.NO_GRAVITY;
		return WSTutorial.build(funcionalidade, configList, isCancelable, btnCancelGravity);
	}

	public static TutorialTO build(EWSTutorialFuncionalidade funcionalidade, Collection<WSTutorialConfiguracao> configList, boolean isCancelable, int btnCancelGravity) {
		System.out.println("WSTutorial: Buscando ajudas para a funcionalidade "+funcionalidade.toString());

		// The cache key is the code's toString. A cached empty list counts as a miss and is
		// fetched again.
		List<AjudaTO> ajudaList = ajudaCache.get(funcionalidade.toString());
		if(ModelUtil.listIsEmpty(ajudaList)){
			ajudaList = WSAndroidTutorialRepository.buscarAjudasPorFuncionalidade(funcionalidade);
			// When the repository has nothing, null is returned and nothing is cached.
			if(!ModelUtil.listNotEmpty(ajudaList)) {
				if(sim3gDebug) System.out.println("WSTutorial: Nao encontrou ajudas para a funcionalidade "+funcionalidade.toString());
				return null;
			}

			// The cached list is not altered by the build, because getTutorialTO works on a copy.
			ajudaCache.put(funcionalidade.toString(), ajudaList);
		}

		return getTutorialTO(configList, ajudaList, isCancelable, btnCancelGravity);
	}

	/**
	 * Cancel button gravity is NO_GRAVITY here, as in the feature overload with the same
	 * parameters.
	 */
	public static TutorialTO build(EWSTutorialTela tela, Collection<WSTutorialConfiguracao> configList, boolean isCancelable) {
		final int btnCancelGravity = Gravity.NO_GRAVITY;
		return WSTutorial.build(tela, configList, isCancelable, btnCancelGravity);
	}

	/**
	 * Defaults: cancelable, with the cancel button at CENTER | BOTTOM.
	 */
	public static TutorialTO build(EWSTutorialTela tela, Collection<WSTutorialConfiguracao> configList) {
		final boolean isCancelable = true;
		final int btnCancelGravity = Gravity.CENTER | Gravity.BOTTOM;
		return WSTutorial.build(tela, configList, isCancelable, btnCancelGravity);
	}

	public static TutorialTO build(EWSTutorialTela tela, Collection<WSTutorialConfiguracao> configList, boolean isCancelable, int btnCancelGravity) {
		System.out.println("WSTutorial: Buscando ajudas para a tela "+tela.toString());

		// Keyed by the screen code's toString and shared with the feature keys in one map.
		List<AjudaTO> ajudaList = ajudaCache.get(tela.toString());
		if(ModelUtil.listIsEmpty(ajudaList)){
			ajudaList = WSAndroidTutorialRepository.buscarAjudasPorTela(tela);
			if(!ModelUtil.listNotEmpty(ajudaList)) {
				if(sim3gDebug) System.out.println("WSTutorial: Nao encontrou ajudas para a tela "+tela.toString());
				return null;
			}

			// Cached only when the repository returned records.
			ajudaCache.put(tela.toString(), ajudaList);
		}

		return getTutorialTO(configList, ajudaList, isCancelable, btnCancelGravity);
	}

	/**
	 * Returns an empty TutorialTO when either input is null or nothing matches; it never returns
	 * null. With more than one record and more than one configuration it builds a sequence,
	 * otherwise a single guide.
	 */
	private static TutorialTO getTutorialTO(Collection<WSTutorialConfiguracao> configList, List<AjudaTO> ajudas, boolean isCancelable, int btnCancelGravity) {
		// Retorno
		TutorialTO tutorialTO = new TutorialTO();

		// Parses
		if(ajudas == null || configList == null) {
			return tutorialTO;
		}

		// Ler campos
		final ArrayList<WSTutorialConfiguracao> list = new ArrayList<>(configList);

		// Ajudas
		WSTutorial.ajudas = new ArrayList<>(ajudas);

		if(ajudas.size() > 1 && configList.size() > 1) {
			Sequence sequence = WSTutorial.createSequence(list, true, isCancelable, btnCancelGravity);
			if(sequence != null) {
				TourGuide[] tourGuideArray = sequence.getTourGuideArray();
				if(tourGuideArray != null && tourGuideArray.length != 0) {
					// Several guides go out as a sequence. A lone survivor is returned as a plain
					// guide with its view.
					if(tourGuideArray.length > 1) {
						tutorialTO.setSequence(sequence);
					} else {
						TourGuide tourGuide = tourGuideArray[0];
						if(tourGuide != null) {
							// A lone guide from a sequence is made cancelable with gravity 0,
							// replacing the caller's cancel settings.
							tourGuide = tourGuide.isCancelable(true, 0);
							tutorialTO.setTourGuide(tourGuide);
							tutorialTO.setView(tourGuide.getView());
						}
					}
				}
			} else {
				if(sim3gDebug) System.out.println("WSTutorial: Sequence null, nao encontrou registros de ajuda para os campos da tela");
			}
		} else {
			// Covers one record or one configuration; for example, 3 records with 1 configuration
			// or 1 record with 3 configurations. When either size is 0 and the other is not 1,
			// nothing is built.
			if(ajudas.size() == 1 || list.size() == 1) {
				for(int i=0; i<list.size(); i++) {
					WSTutorialConfiguracao config = list.get(i);
					// Guides here are not played later and are always cancelable with gravity 0.
					// Each non-null guide overwrites the previous one, so the last visible match
					// wins; with a single record, only the first configuration to match consumes
					// it.
					TourGuide tourGuide = getTourGuide(config, false, true, 0);
					if(tourGuide != null) {
						tutorialTO.setTourGuide(tourGuide);
						tutorialTO.setView(config.getView());
					} else {
						if(sim3gDebug) System.out.println("WSTutorial: TourGuide null para o codigo => "+config.getCodigo());
					}
				}
			}
		}

		return tutorialTO;
	}
}
