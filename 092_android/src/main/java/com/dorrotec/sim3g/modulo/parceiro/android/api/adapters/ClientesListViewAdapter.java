/*
 * Backs an expandable list where each group row is a client (ParceiroTO) and each child row is one
 * of its locations (LocalTO), with a letter index for fast scrolling and a text filter. The
 * constructor copies the client list and precomputes first-letter sections, accent-free search
 * strings and a client-to-image map. getGroupView then builds or recycles a row through
 * ViewHolder, fills it in setInformacoes and wires its clicks in configureActions. Children are
 * fetched through the activity's controller in getChildrenCount, stored on the client, and sorted
 * and cached by getChild. ClienteFilter swaps the displayed list for a subset of the full copy.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView.LayoutParams;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IParceiroImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Icone;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EAcaoRapida;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.service.IExibeIconesClienteListagemService;
import com.dorrotec.sim3g.modulo.parceiro.impl.service.IExibeSemaforoClienteListagemService;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ClientesListViewAdapter extends BaseExpandableListAdapter implements Filterable, SectionIndexer  {	
	private SelecionaClienteNovoActivity activity;	
	/**
	 * Maps a client id to the primary key of its ParceiroImagem. It is filled once in the
	 * constructor and read by setInformacoes, which falls back to key 0 for clients with no entry.
	 */
	private Map<Long, Long> images = new HashMap<>();
	/**
	 * Clients currently displayed, and the list that every position argument indexes. It starts as
	 * a copy of the constructor list and is replaced wholesale by ClienteFilter.publishResults.
	 */
	private List<ParceiroTO> clientes;
	/**
	 * Cache of sorted locations keyed by client id, filled on the first getChild call for a client
	 * and reused on every later call. Because it is keyed by id rather than by position, its
	 * entries stay valid after the filter reorders or shrinks clientes.
	 */
	private Map<Long, List<LocalTO>> ordenedLocalList;
	
	/**
	 * When non-null, getChildView overrides each location's background with the active/inactive
	 * colour and adds a column of semaphore colours obtained from this service.
	 */
	private IExibeSemaforoClienteListagemService semaforoLogic  = null;	

	private IExibeIconesClienteListagemService iconesLogic = null;	

	/**
	 * Elapsed-realtime of the last accepted row click. It is shared by the client-row and
	 * location-row click listeners, so a click on any row within 2000 ms of the previous accepted
	 * click is ignored.
	 */
	private long mLastClickTime = 0;
	/**
	 * Pixel sizes read once from dimension resources. The dpN fields use getDimensionPixelSize,
	 * which rounds, while the dimen_N fields cast getDimension, which truncates.
	 */
	private int dp5;
	private int dp8;
	private int dp10;
	private int dp12;
	private int dp16;
	private int dp28;
	private int dimen_30;
	private int dimen_32;
	private int dimen_40;
	private int dimen_60;
	
	public ClientesListViewAdapter(SelecionaClienteNovoActivity activity,List<ParceiroTO> clientes) {
		this.activity = activity;				
		// Two separate copies are kept: clientes is what the list shows and may be replaced by the
		// filter, while clientesTodos stays whole as the source for every filter pass.
		this.clientes = new ArrayList<ParceiroTO>(clientes);
		this.clientesTodos = new ArrayList<ParceiroTO>(clientes);
		this.ordenedLocalList = new HashMap<>();
		
		this.dp5 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_5);
		this.dp8 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_8);
		this.dp10 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_10);
		this.dp12 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_12);
		this.dp16 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_16);
		this.dp28 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_28);
		
		this.dimen_30 = (int) activity.getResources().getDimension(R2.dimen.dp_30);
		this.dimen_32 = (int) activity.getResources().getDimension(R2.dimen.dp_32);
		this.dimen_40 = (int) activity.getResources().getDimension(R2.dimen.dp_40);
		this.dimen_60 = (int) activity.getResources().getDimension(R2.dimen.dp_60);
		
		// Iterates backwards so each initial letter maps to its first position in the list
		alphaIndexer = new HashMap<String, Integer>();
		parceirosUnAccent = new HashMap<>(0);
		if (!clientes.isEmpty()) {
			// Example: names Ana, Bia, Alice at positions 0, 1, 2 store A→2, then B→1, then A→0,
			// so A ends at 0. Every partner name must be non-null and non-empty here, because
			// substring(0, 1) would throw otherwise.
			for (int x = clientes.size() - 1; x >= 0; x--) {
				ParceiroTO clt = clientes.get(x);
				String ch = clt.getNomeParceiro().substring(0, 1);
				ch = ch.toUpperCase();
				alphaIndexer.put(ch, x);
				
				// The search string joins name, registration number and trade name with spaces and
				// skips null parts. For instance "José", "123" and "Zé Bar" become "JOSE 123 ZE
				// BAR" after removeAcentos.
				String nome = (clt.getNomeParceiro() != null ? clt.getNomeParceiro() : "") 
						+ (clt.getNumeroMatricula() != null ? " " + clt.getNumeroMatricula() : "")
						+ (clt.getNomeParceiroFantasia() != null ? " " + clt.getNomeParceiroFantasia() : "");
				parceirosUnAccent.put(clt.getId(), removeAcentos(nome));
			}
		}
		
		// The section array holds the distinct uppercase initials in sorted order, for example [A,
		// B]. getPositionForSection and getSectionForPosition translate between indexes in this
		// array and list positions.
		ArrayList<String> sectionList = new ArrayList<String>(alphaIndexer.keySet());

		Collections.sort(sectionList);

		sections = new String[sectionList.size()];

		sectionList.toArray(sections);
		this.semaforoLogic  = ServiceManager.get(IExibeSemaforoClienteListagemService.class, false);
		this.iconesLogic = ServiceManager.get(IExibeIconesClienteListagemService.class, false);
		try{
			// Each image row is indexed by its owning client id. If the DAO throws, the error is
			// handed to the exception handler and the map keeps whatever was stored before the
			// failure, so affected rows show the placeholder picture.
			IParceiroImagemDAO dao = (IParceiroImagemDAO) DAOFactory.getDao(ParceiroImagem.class);
			List<ParceiroImagem> list = dao.getList();
			for (int i = 0, size = list.size(); i < size; i++) {
				ParceiroImagem item = list.get(i);
				images.put(dao.getIdParceiro(item), item.getPK());
			}
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Uppercases the text first, so only uppercase accented letters need mapping, then swaps each
	 * listed letter for its plain form one character at a time, which leaves the length unchanged.
	 * For example "São Paulo" becomes "SAO PAULO". Characters not listed pass through as they are,
	 * and a null argument throws.
	 */
	public String removeAcentos(String string) {
		string = string.toUpperCase(); 
		string = string.replace('Â', 'A');
		string = string.replace('À', 'A');
		string = string.replace('Ã', 'A');
		string = string.replace('Á', 'A');
		string = string.replace('Ä', 'A');
		string = string.replace('Ê', 'E');
		string = string.replace('È', 'E');
		string = string.replace('É', 'E');
		string = string.replace('Ë', 'E');
		string = string.replace('Î', 'I');
		string = string.replace('Í', 'I');
		string = string.replace('Ì', 'I');
		string = string.replace('Ï', 'I');
		string = string.replace('Ô', 'O');
		string = string.replace('Õ', 'O');
		string = string.replace('Ò', 'O');
		string = string.replace('Ó', 'O');
		string = string.replace('Ö', 'O');
		string = string.replace('Û', 'U');
		string = string.replace('Ù', 'U');
		string = string.replace('Ú', 'U');
		string = string.replace('Ü', 'U');
		string = string.replace('Ç', 'C');
		string = string.replace('Ý', 'Y');
		string = string.replace('Ÿ', 'Y');
		string = string.replace('Ñ', 'N');
		
		return string;
	}	

	
	/**
	 * Full client list given to the constructor. It is never replaced, so every filter pass starts
	 * from all clients.
	 */
	private List<ParceiroTO> clientesTodos;
	
	/**
	 * Uppercase initial → first index of that initial in the constructor list. It is built once
	 * and not rebuilt when the filter changes clientes.
	 */
	private HashMap<String, Integer> alphaIndexer;
	/**
	 * Client id → accent-free uppercase search string built in the constructor and matched against
	 * the filter text.
	 */
	private Map<Long, String> parceirosUnAccent;
	private String[] sections;

	/**
	 * A single filter instance is returned by getFilter on every call.
	 */
	private ClienteFilter filtro = new ClienteFilter();	
	

	@Override
	public int getGroupCount() {
		return clientes.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {	
		ParceiroTO parceiro = clientes.get(groupPosition);
		try {
			List<LocalTO> locais = activity.getController().buscaLocaisComFiltro(parceiro.getId());
			parceiro.setLocais(locais);
			return locais.size();
		} catch(Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return clientes.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Long pk = clientes.get(groupPosition).getId();
		if (!ordenedLocalList.containsKey(pk)) {
			List<LocalTO> localList = clientes.get(groupPosition).getLocais();
			Collections.sort(localList, new Comparator<LocalTO>() {
				@Override
				public int compare(LocalTO o1, LocalTO o2) {
					return o1.getDescricao().toUpperCase().compareTo(o2.getDescricao().toUpperCase());
				}
			});
			ordenedLocalList.put(pk, localList);
		}
		return ordenedLocalList.get(pk).get(childPosition);		
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/**
	 * Builds a client row in code: a vertical root holding the letter separator and then the
	 * clickable body. The body holds a horizontal strip (a button column, the info column and the
	 * photo column) followed by the expand icon. Views that getGroupView must find later get
	 * ViewHolder ids.
	 */
	private View getLayoutCliente(String firstChar){
		LinearLayout layoutGeral = new LinearLayout(activity);
		layoutGeral.setOrientation(LinearLayout.VERTICAL);
		layoutGeral.setGravity(Gravity.CENTER);
		layoutGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutGeral.setClickable(true);
		layoutGeral.setId(ViewHolder.ID_LAYOUT_CLIENTE);
		
		LinearLayout layoutParceiro = new LinearLayout(activity);
		layoutParceiro.setOrientation(LinearLayout.HORIZONTAL);
		layoutParceiro.setGravity(Gravity.CENTER_VERTICAL);
		layoutParceiro.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		LinearLayout layoutbotoes = new LinearLayout(activity);
		layoutbotoes.setOrientation(LinearLayout.VERTICAL);
		layoutbotoes.setGravity(Gravity.CENTER);
		layoutbotoes.setPadding(dp5, 0, 0, 0);
		
		ImageView imgViewAcaoRapida = new ImageView(activity);
		imgViewAcaoRapida.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_open_in_new));
		imgViewAcaoRapida.setClickable(true);
		imgViewAcaoRapida.setId(ViewHolder.ID_IMG_ACAO_RAPIDA);
		layoutbotoes.addView(imgViewAcaoRapida, dimen_40, dimen_40);
		
		ImageView imgViewContato = new ImageView(activity);
		imgViewContato.setPadding(0, 0, 0, 0);
		imgViewContato.setId(ViewHolder.ID_IMG_CONTATO_PARCEIRO);
		imgViewContato.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_perm_phone_msg));
		layoutbotoes.addView(imgViewContato, dimen_32, dimen_32);
		
		// The quick-action and contact icons stack in this left-hand column, 40 px and 32 px
		// square respectively.
		layoutParceiro.addView(layoutbotoes);
		
		LinearLayout layoutInfoCliente = new LinearLayout(activity);
		layoutInfoCliente.setPadding(dp10, dp5, dp5, dp5);
		layoutInfoCliente.setOrientation(LinearLayout.VERTICAL);
		layoutInfoCliente.setId(R2.id.id_0);
		
		WsLabel labelRazaoSocialNome = new WsLabel(activity);
		labelRazaoSocialNome.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		labelRazaoSocialNome.setId(ViewHolder.ID_RAZAOENOME_CLIENTE);
		layoutInfoCliente.addView(labelRazaoSocialNome);
		
		WsLabel labelNomeFantasia = new WsLabel(activity);
		labelNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		labelNomeFantasia.setId(ViewHolder.ID_NOME_FANTASIA);
		labelNomeFantasia.setTypeface(null, Typeface.NORMAL);					
		// This pixel size replaces the 14sp set just above, because the last setTextSize call
		// wins. labelMatricula below follows the same pattern.
		labelNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		labelNomeFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		layoutInfoCliente.addView(labelNomeFantasia);		
		
		WsLabel labelMatricula = new WsLabel(activity);
		labelMatricula.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		labelMatricula.setId(ViewHolder.ID_MATRICULA);
		labelMatricula.setTypeface(null, Typeface.NORMAL);
		labelMatricula.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		labelMatricula.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		layoutInfoCliente.addView(labelMatricula);
		
		LinearLayout layoutSemaforo = new LinearLayout(activity);
		layoutSemaforo.setOrientation(LinearLayout.HORIZONTAL);
		
		WsLabel labelCor1Semaforo = new WsLabel(activity);
		labelCor1Semaforo.setId(ViewHolder.ID_SEMAFORO_COR_1);				
		// Each of the four semaphore dots is a 12dp square with a 5dp right margin. Dots are
		// hidden or coloured later by verificaSemaforo.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new MarginLayoutParams(dp12, dp12));	
		params.setMargins(0, 0, dp5, 0);
		layoutSemaforo.addView(labelCor1Semaforo, params);
		
		WsLabel labelCor2Semaforo = new WsLabel(activity);
		labelCor2Semaforo.setId(ViewHolder.ID_SEMAFORO_COR_2);				
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(new MarginLayoutParams(dp12, dp12));	
		params1.setMargins(0, 0, dp5, 0);
		layoutSemaforo.addView(labelCor2Semaforo, params1);
		
		WsLabel labelCor3Semaforo = new WsLabel(activity);
		labelCor3Semaforo.setId(ViewHolder.ID_SEMAFORO_COR_3);				
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new MarginLayoutParams(dp12, dp12));	
		params2.setMargins(0, 0, dp5, 0);
		layoutSemaforo.addView(labelCor3Semaforo, params2);
		
		WsLabel labelCor4Semaforo = new WsLabel(activity);
		labelCor4Semaforo.setId(ViewHolder.ID_SEMAFORO_COR_4);				
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(new MarginLayoutParams(dp12, dp12));	
		params3.setMargins(0, 0, dp5, 0);
		layoutSemaforo.addView(labelCor4Semaforo, params3);		
		
		layoutInfoCliente.addView(layoutSemaforo);

		LinearLayout layCategorias = new LinearLayout(activity);
		layCategorias.setOrientation(LinearLayout.HORIZONTAL);
		layCategorias.setId(ViewHolder.ID_LAY_CATEGORIAS);
		layoutInfoCliente.addView(layCategorias);

		// Weight 1 lets the info column take all the width left between the button column and the
		// photo column.
		layoutParceiro.addView(layoutInfoCliente, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		
		LinearLayout layoutImages = new LinearLayout(activity);
		layoutImages.setOrientation(LinearLayout.VERTICAL);
		
		ImageView imgViewCliente = new ImageView(activity);
		imgViewCliente.setPadding(0, 0, dp5, 0);
		imgViewCliente.setId(ViewHolder.ID_IMG_PARCEIRO);		
		imgViewCliente.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_pessoa_lgray));
		layoutImages.addView(imgViewCliente, dimen_60, dimen_60);
		
		layoutParceiro.addView(layoutImages);
		
		layoutGeral.addView(layoutParceiro);
		
		ImageView imgViewExpandir = new ImageView(activity);
		// Starts with a background drawable; setInformacoes replaces it with the expand or
		// collapse icon on every bind.
		imgViewExpandir.setImageDrawable(activity.getResources().getDrawable(R2.drawable.abc_item_background_holo_dark));
		imgViewExpandir.setClickable(true);
		imgViewExpandir.setId(ViewHolder.ID_IMG_EXPANDIR);
		layoutGeral.addView(imgViewExpandir);
					
		LinearLayout layoutRoot = new LinearLayout(activity);			
		layoutRoot.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutRoot.setOrientation(LinearLayout.VERTICAL);
		layoutRoot.setId(ViewHolder.ID_LAYOUT__ROOT_CLIENTE);		
		// The separator content is only what the first bind needs; for recycled rows
		// setInformacoes sets the letter and visibility again.
		layoutRoot.addView(getSeparatorLayout(firstChar));							
		layoutRoot.addView(layoutGeral);
		return layoutRoot;
	}
	
	/**
	 * Grey bar showing a section letter. It is hidden when firstChar is null and visible with that
	 * text otherwise.
	 */
	private View getSeparatorLayout(String firstChar) {
		LinearLayout layoutGeralSep = new LinearLayout(activity);
		layoutGeralSep.setId(ViewHolder.ID_LAYOUT_SEPARATOR);
		layoutGeralSep.setBackgroundColor(Color.rgb(189, 189, 189));
		layoutGeralSep.setClickable(false);
		layoutGeralSep.setGravity(Gravity.LEFT);
		layoutGeralSep.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		WsViewTitle viewChar = new WsViewTitle(activity, null, firstChar, Gravity.RIGHT);
		viewChar.setId(ViewHolder.ID_TEXT_SEPARATOR);
		layoutGeralSep.addView(viewChar);
		layoutGeralSep.setVisibility(View.GONE);
		
		if(firstChar != null){
			viewChar.setText(firstChar);
			layoutGeralSep.setVisibility(View.VISIBLE);
		}
		
		return layoutGeralSep;
	}
	
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The upper-bound check always holds for a valid position, so in practice only position 0
		// leaves anterior null.
		ParceiroTO anterior = null;
		if(groupPosition > 0 && groupPosition < clientes.size()){
			anterior = clientes.get(groupPosition - 1);
		}
		
		ParceiroTO parceiro = clientes.get(groupPosition);
		String firstChar = null;
		// A letter is shown only when the initial differs from the previous row's, compared
		// case-insensitively. For Ana, Alice, Bruno the result is null, null, "B"; position 0
		// never gets a separator.
		if(anterior != null){
			firstChar = (anterior.getNomeParceiro().substring(0, 1).equalsIgnoreCase(parceiro.getNomeParceiro().substring(0, 1))) ? null : parceiro.getNomeParceiro().substring(0, 1).toUpperCase();	    	
		}
			
		final ViewHolder holder;
		// A row is built once and then recycled. Its child views are looked up by id a single time
		// and kept in a ViewHolder stored as the view's tag, and reused rows read the holder back
		// instead of searching again.
		if (convertView == null) {
			convertView = getLayoutCliente(firstChar);
				
			holder = new ViewHolder();
			holder.layoutGeral = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_CLIENTE);
			holder.layoutRoot = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT__ROOT_CLIENTE);			
			holder.labelRazaoSocialNome = (WsLabel) convertView.findViewById(ViewHolder.ID_RAZAOENOME_CLIENTE);
			holder.labelNomeFantasia = (WsLabel) convertView.findViewById(ViewHolder.ID_NOME_FANTASIA);
			holder.labelMatricula = (WsLabel) convertView.findViewById(ViewHolder.ID_MATRICULA);				
			holder.viewChar = (WsViewTitle) convertView.findViewById(ViewHolder.ID_TEXT_SEPARATOR);												
			holder.layoutGeralSep = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_SEPARATOR);
			holder.imgViewAcaoRapida = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_ACAO_RAPIDA);			
			holder.imgViewExpandir = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_EXPANDIR);
			holder.imgParceiro = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_PARCEIRO);
			holder.imgContatoParceiro = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_CONTATO_PARCEIRO);
			holder.semaforoCor1 = (WsLabel) convertView.findViewById(ViewHolder.ID_SEMAFORO_COR_1);
			holder.semaforoCor2 = (WsLabel) convertView.findViewById(ViewHolder.ID_SEMAFORO_COR_2);
			holder.semaforoCor3 = (WsLabel) convertView.findViewById(ViewHolder.ID_SEMAFORO_COR_3);
			holder.semaforoCor4 = (WsLabel) convertView.findViewById(ViewHolder.ID_SEMAFORO_COR_4);
			holder.layCategorias = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAY_CATEGORIAS);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		setInformacoes(parceiro, holder, isExpanded, firstChar);
		
		// Listeners are re-attached on every bind because recycled rows would otherwise still act
		// on the client they were first bound to.
		configureActions(parceiro, holder, groupPosition);
		
    	// The list row and its expand button are registered with the tutorial once, from the first
    	// group, and only while neither key is already in the activity's map.
    	if ((!activity.mapConfigViews.containsKey(EWSTutorialControle.CLI_PESQUISA_Listagem_lstClientes.toString())) && 
    	   (!activity.mapConfigViews.containsKey(EWSTutorialControle.CLI_PESQUISA_Listagem_btnExpandir.toString())) &&
    	   (groupPosition == 0)){
    		activity.mapConfigViews.put(EWSTutorialControle.CLI_PESQUISA_Listagem_lstClientes.toString(),
    								    WSTutorialConfiguracao.builder.view(convertView).codigo(EWSTutorialControle.CLI_PESQUISA_Listagem_lstClientes).build());
    		activity.mapConfigViews.put(EWSTutorialControle.CLI_PESQUISA_Listagem_btnExpandir.toString(),
    							 		WSTutorialConfiguracao.builder.view(holder.imgViewExpandir).codigo(EWSTutorialControle.CLI_PESQUISA_Listagem_btnExpandir).build());
    	} 	    	    	
		
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Unlike group rows, child rows are built from scratch on every call and convertView is
		// never reused.
		final LocalTO local = (LocalTO) getChild(groupPosition, childPosition);
		boolean isLocalAtivo = local.getIsAtivo();
		LinearLayout layGeralLocal = new LinearLayout(activity);
		layGeralLocal.setGravity(Gravity.CENTER);
		layGeralLocal.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));				
		layGeralLocal.setOrientation(LinearLayout.HORIZONTAL);
		layGeralLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		
		// Background priority: the location's own colour when given, otherwise white for active
		// and light grey for inactive locations. parseColor throws on a string it cannot read.
		String corFundo = local.getCorFundo();		
		if(corFundo != null && !corFundo.isEmpty()) {
			layGeralLocal.setBackgroundColor(Color.parseColor(corFundo));
		} else {
			if(isLocalAtivo) {
				layGeralLocal.setBackgroundColor(Color.WHITE);			
			} else {
				layGeralLocal.setBackgroundColor(Color.parseColor("#dddddd"));
			}
		}		
		layGeralLocal.setClickable(true);
		layGeralLocal.setPadding(dp28, dp8, dp8, dp16);
		
		LinearLayout layoutbotoes = new LinearLayout(activity);
		layoutbotoes.setOrientation(LinearLayout.VERTICAL);
		layoutbotoes.setGravity(Gravity.CENTER);
		layoutbotoes.setPadding(dp5, 0, 0, 0);
		
		ImageView imgViewGPS = new ImageView(activity);
		imgViewGPS.setScaleType(ScaleType.CENTER_INSIDE);

		// A location with a GPS point shows the location icon, and one without shows the no-point
		// pin. The GPS click listener follows the same test to choose which screen to open.
		imgViewGPS.setImageDrawable(activity.getResources().getDrawable((local.getPontoGps() != null) ? R2.drawable.ic_local_parceiro
																									  : R2.drawable.ic_pino_local_sem_pontogps));
		layoutbotoes.addView(imgViewGPS, dimen_32, dimen_32);
		
		ImageView imgViewContato = new ImageView(activity);
		imgViewContato.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_perm_phone_msg));
        layoutbotoes.addView(imgViewContato, dimen_32, dimen_32);
		
        layGeralLocal.addView(layoutbotoes);
		
		// With the semaphore service present, the active/inactive colour replaces any custom
		// background chosen above.
		if(this.semaforoLogic != null) {	
			if(isLocalAtivo) {
				layGeralLocal.setBackgroundColor(Color.WHITE);			
			} else {
				layGeralLocal.setBackgroundColor(Color.parseColor("#dddddd"));
			}		
					
			final Long pk = clientes.get(groupPosition).getId(); 
			try {
				// One 12dp dot is added per colour returned for this client and location, stacked
				// vertically with 5dp above and below each. If the service throws WSException the
				// column is not added and the row still renders.
				List<String> coresSemaforoLocal = this.semaforoLogic.getCoresSemaforo(pk, local.getIdLocal());
				LinearLayout laySemaforo = new LinearLayout(activity);
				laySemaforo.setOrientation(LinearLayout.VERTICAL);
				laySemaforo.setGravity(Gravity.CENTER_VERTICAL);
				laySemaforo.setPadding(dp5, 0, dp5, 0);
								
				for(int i=0; i < coresSemaforoLocal.size(); i++) {
					WsLabel labelCorSemaforo = new WsLabel(activity);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new MarginLayoutParams(dp12, dp12));	
					params.setMargins(0, dp5, 0, dp5);
					
					verificaSemaforo(labelCorSemaforo, coresSemaforoLocal.get(i));
					laySemaforo.addView(labelCorSemaforo, params);
				}
				layGeralLocal.addView(laySemaforo);
			} catch(WSException e) {
			}					
				
		}
		
		LinearLayout layDescricaoLocal = new LinearLayout(activity);
		layDescricaoLocal.setOrientation(LinearLayout.VERTICAL);
		layDescricaoLocal.setPadding(dp10, 0, 0, 0);
		
		WsLabel lblDescLocal = new WsLabel(activity);
		lblDescLocal.setTypeface(null, Typeface.NORMAL);				
		lblDescLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
		lblDescLocal.setTypeface(null, Typeface.NORMAL);
		lblDescLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		
		WsLabel lblLogradouroLocal = new WsLabel(activity);
		lblLogradouroLocal.setTextColor(Color.parseColor("#666666"));
		lblLogradouroLocal.setTypeface(null, Typeface.NORMAL);		
		lblLogradouroLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
		lblLogradouroLocal.setTypeface(null, Typeface.NORMAL);
		lblLogradouroLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		
		WsLabel lblDocumentoIdentificacao = new WsLabel(activity);
		lblDocumentoIdentificacao.setTextColor(Color.parseColor("#666666"));
		lblDocumentoIdentificacao.setTypeface(null, Typeface.NORMAL);		
		lblDocumentoIdentificacao.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
		lblDocumentoIdentificacao.setTypeface(null, Typeface.NORMAL);
		lblDocumentoIdentificacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		
		
		// The address line is built by buildLocalAdress; an empty result leaves the label blank.
		String enderecoLocal = buildLocalAdress(local);

		lblDescLocal.setText((local.getDescricao() != null) ? local.getDescricao() : "");
		lblLogradouroLocal.setText(enderecoLocal);
		
		// A custom text colour applies to all three labels. Otherwise the description uses the
		// primary colour and the two detail lines use the secondary colour.
		String corTexto = local.getCorTexto();
		if(corTexto != null && !corTexto.isEmpty()) {								
			lblDescLocal.setTextColor(Color.parseColor(corTexto));
			lblLogradouroLocal.setTextColor(Color.parseColor(corTexto));
			lblDocumentoIdentificacao.setTextColor(Color.parseColor(corTexto));
		} else {
			lblDescLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
			lblLogradouroLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lblDocumentoIdentificacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		}

		String documentoIdentificacao = local.getDocumentoIdentificacao();
		if(documentoIdentificacao != null && !documentoIdentificacao.isEmpty()) {
			// The document is shown with the CNPJ mask applied; a location without a document
			// hides this line entirely.
			lblDocumentoIdentificacao.setText(EnumComponentValidation.CNPJ.aplicaMascara(documentoIdentificacao));
		} else {
			lblDocumentoIdentificacao.setVisibility(View.GONE);
		}

		// A location with id 0 hides its whole row; configureActionsChild applies the same rule to
		// layGeralLocal again.
		if (local.getIdLocal() == 0){
			layDescricaoLocal.setVisibility(View.GONE);
			layGeralLocal.setVisibility(View.GONE);
		}
							
		layDescricaoLocal.addView(lblDescLocal);
		layDescricaoLocal.addView(lblLogradouroLocal);
		layDescricaoLocal.addView(lblDocumentoIdentificacao);

		LinearLayout layoutIconesLocais = new LinearLayout(activity);
		layoutIconesLocais.setOrientation(LinearLayout.HORIZONTAL);
		// Category icons for the location reuse the same builder as the client row's categories.
		this.montaCategorias(layoutIconesLocais, local.getIcones());
		layDescricaoLocal.addView(layoutIconesLocais);

		layGeralLocal.addView(layDescricaoLocal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		
		configureActionsChild(imgViewContato, imgViewGPS, layGeralLocal, local, groupPosition, 
						      childPosition);
		
		LinearLayout layoutRoot = new LinearLayout(activity);
		layoutRoot.setOrientation(LinearLayout.VERTICAL);
		layoutRoot.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layoutRoot.addView(layGeralLocal);
		
		// The last location of a client is followed by a 2-unit separator that closes the expanded
		// group visually.
		if(isLastChild) {
			View separatorCliente = WsAndroidViewUtil.getSeparatorV(activity, 2, null);
			layoutRoot.addView(separatorCliente);
		}
		
		return layoutRoot;
	}
	
	/**
	 * Joins the non-empty address parts with ", " in a fixed order: street, number, complement,
	 * district, postal code, then city. When the state is present the city is followed by "-" and
	 * its code. Example: "Rua A", "10", district "Centro", city X in SP gives "Rua A, 10, Centro,
	 * X-SP".
	 */
	private String buildLocalAdress(LocalTO local) {
		StringBuilder sb = new StringBuilder();
		
		if (!StringUtil.isEmpty(local.getLogradouro()))
			sb.append(local.getLogradouro());
		
		if (!StringUtil.isEmpty(local.getNumeroLogradouro())) {
			setComma(sb);
			sb.append(local.getNumeroLogradouro());
		}
		
		if (!StringUtil.isEmpty(local.getComplemento())) {
			setComma(sb);
			sb.append(local.getComplemento());
		}
		
		if (!StringUtil.isEmpty(local.getBairro())) {
			setComma(sb);
			sb.append(local.getBairro());
		}
		
		if (!StringUtil.isEmpty(local.getCep())) {
			setComma(sb);
			sb.append(local.getCep());
		}
		
		if(local.getCidade() != null) {
			setComma(sb);
			sb.append(local.getCidade());			
			if(local.getUnidadeFederativa() != null) {
				sb.append("-");
				sb.append(local.getUF());
			}  
		}
		return sb.toString();
	}

	/**
	 * A separator is added only after existing text, so the first part present never gets a
	 * leading comma.
	 */
	private void setComma(StringBuilder sb) {
		if (sb.length() > 0)
			sb.append(", ");
	}
	
	private void configureActionsChild(final ImageView imgViewContato, 
									   final ImageView imgViewGPS, 
			                           final LinearLayout layGeralLocal, 
			                           final LocalTO local,
			                           final int groupPosition, 
			                           final int childPosition) {		

		if (local.getIdLocal() == 0)
			layGeralLocal.setVisibility(View.GONE);
		
		// Opens the contact dialog for this location, passing the client looked up by the group
		// position at click time.
		imgViewContato.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				try {
					ParceiroTO parceiro = clientes.get(groupPosition);
					activity.abrirDialogContatosLocal(parceiro.getId(), local);
				} catch (Exception e) {					
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		
		imgViewGPS.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				try {
					
					// An existing GPS point opens the point options, while a location without one
					// opens the screen for mapping its point.
					if(local.getPontoGps() != null){
						activity.abrirOpcoesPontoGPS(local);
					}else{
						activity.abrirTelaMapearPontoSede(local);
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		
		layGeralLocal.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				try{
					
					// Ignores clicks repeated within two seconds
					long elapsedRealtime = SystemClock.elapsedRealtime();
					if (elapsedRealtime - mLastClickTime < 2000) {
						return;
					}
					mLastClickTime = SystemClock.elapsedRealtime();
					
					ParceiroTO parceiro = clientes.get(groupPosition);	
					boolean ativo = (parceiro.getIdnAtivo() == 1);
							
					// Group and scroll positions are stored on the activity before the visit
					// starts, passing this location's id.
					activity.setGroupPosition(groupPosition);
					activity.setScrollPosition(activity.getListView().getFirstVisiblePosition());
					
					activity.iniciaAtendimento(activity.getIdUsuario(), 0, parceiro.getId(), ativo, local.getIdLocal());
				}catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		
		// Returning true from onLongClick consumes the gesture, so no ordinary click follows it.
		// Users with the PROMOTORES profile get nothing from a long press on a location.
		layGeralLocal.setOnLongClickListener(new com.dorrotec.android.view.listener.OnLongClickListener() {
			@Override
			public boolean onLongClickHandler(View view) throws Exception {
				return false;
			}

			@Override
			public boolean onLongClick(View v) {
				ParceiroTO parceiro = clientes.get(groupPosition);
				if(!Profiles.PROMOTORES.isActive()){
					try {
						activity.getController().selecionarCliente(parceiro.getId());
						activity.abrirMenuOpcoesLocal(parceiro, new ComboTO(), local);				
						activity.setGroupPosition(groupPosition);
						activity.setScrollPosition(activity.getListView().getFirstVisiblePosition());
					} catch(Exception e) {
						AndroidExceptionHandler.handle(e);				
					}
					
				}
				return true;
			}
		});
	}

	/**
	 * The scroll position is saved and the client selected in the controller even when the profile
	 * check below skips the options menu. Exceptions go to the caller, which handles them.
	 */
	private void parceiroLongClick(ParceiroTO parceiro) throws Exception{
		activity.setScrollPosition(activity.getListView().getFirstVisiblePosition());
		activity.getController().selecionarCliente(parceiro.getId());
		if(!Profiles.PROMOTORES.isActive()){
			activity.abrirMenuOpcoesCliente(parceiro,new ComboTO());
		}
	}
	
	private void configureActions(final ParceiroTO parceiro, final ViewHolder holder, final int position) {
		holder.layoutGeral.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// Ignores clicks repeated within two seconds
				long elapsedRealtime = SystemClock.elapsedRealtime();
				// Same two-second guard as location rows, sharing mLastClickTime with them. A
				// group click starts a visit with location 0 and saves group and scroll positions
				// only afterwards.
				if (elapsedRealtime - mLastClickTime < 2000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				
				boolean ativo = (parceiro.getIdnAtivo() == 1);	
				
				activity.iniciaAtendimento(activity.getIdUsuario(), 0, parceiro.getId(), ativo, 0);
				activity.setGroupPosition(position);
				activity.setScrollPosition(activity.getListView().getFirstVisiblePosition());
			}			
		});
		
		holder.layoutGeral.setOnLongClickListener(new com.dorrotec.android.view.listener.OnLongClickListener() {
			@Override
			public boolean onLongClickHandler(View view) throws Exception {
				return false;
			}

			@Override
			public boolean onLongClick(View v) {
				// The long press re-reads the client from clientes by position, while the plain
				// click uses the client captured at bind time.
				ParceiroTO parceiro = clientes.get(position);
				try {
					parceiroLongClick(parceiro);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return true;
			}
		});
		
		holder.imgViewExpandir.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// Toggles the group through the list view and swaps the icon at once. On the next
				// bind setInformacoes sets the icon again from isExpanded.
				if(activity.getListView().isGroupExpanded(position)){
					activity.getListView().collapseGroup(position);
					activity.setExpandido(false);
					holder.imgViewExpandir.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_atendimento_lista_expandir));
				}else{
					activity.getListView().expandGroup(position);
					activity.setExpandido(true);
					holder.imgViewExpandir.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_atendimento_lista_recolher));
				}
			
			}
		});
		
		holder.imgContatoParceiro.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				try {
					activity.abrirDialogContatosParceiro(parceiro.getId());
				} catch (Exception e) {					
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		
		holder.imgViewAcaoRapida.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				try {
					ParceiroTO parceiro = clientes.get(position);
					long idParceiro = parceiro.getId();
					boolean isAtivo = (parceiro.getIdnAtivo() == 1);
					String acaoRapida = activity.getConfigAcaoRapida();
					
					// A missing quick-action setting behaves like advanced options, which is the
					// same path as a long press. The other settings start a visit or an order for
					// this client.
					if(acaoRapida == null || EAcaoRapida.OPCOES_AVANCADAS.toString().equals(acaoRapida)) {
						parceiroLongClick(parceiro);
					} else if(EAcaoRapida.NOVO_ATENDIMENTO.toString().equals(acaoRapida)) {
						activity.iniciaAtendimento(activity.getIdUsuario(), 0, idParceiro, isAtivo, 0);
					} else if(EAcaoRapida.NOVO_PEDIDO.toString().equals(acaoRapida)) {
						activity.iniciarPedido(null, idParceiro);
					} else if(EAcaoRapida.NOVO_PROJETO_AGRICOLA.toString().equals(acaoRapida)) {						
					}
				} catch (Exception e) {					
					AndroidExceptionHandler.handle(e);
				}
			}
		});			
    }  
		
	/**
	 * Fills a group row from the client, resetting every field a recycled row might still carry:
	 * photo, texts, colours, separator, semaphore dots and categories.
	 */
	private void setInformacoes(final ParceiroTO parceiro, final ViewHolder holder, final boolean isExpanded, final String firstChar) {
		Long id = images.get(parceiro.getId());
		// Clients with no stored image load key 0, and the placeholder also serves as the error
		// image.
		id = id==null?0L:id;
		ImageLoader.with(activity)
					.load(ImageLoader.createUri(ParceiroImagem.class, id, true))
					.placeholder(R2.drawable.ic_pessoa_lgray)
					.error(R2.drawable.ic_pessoa_lgray)
					.tag("LISTVIEWPARCEIRO")
					.into(holder.imgParceiro);
				    	
    	holder.labelRazaoSocialNome.setText((parceiro.getNomeParceiro() != null) ? parceiro.getNomeParceiro() : "");
    	holder.labelNomeFantasia.setText((parceiro.getNomeParceiroFantasia() != null) ? parceiro.getNomeParceiroFantasia() : "");
    	holder.labelMatricula.setText((parceiro.getNumeroMatricula() != null) ? parceiro.getNumeroMatricula() : "");
    	
    	// The registration line collapses when the number is empty, so the row does not show a
    	// blank line.
    	if(StringUtil.isEmpty(parceiro.getNumeroMatricula()))
			holder.labelMatricula.setVisibility(View.GONE);
		else holder.labelMatricula.setVisibility(View.VISIBLE);
    	
		// Active clients take their own background colour, which must be a colour string
		// parseColor accepts, plus custom or dark-grey text. Inactive clients always get light
		// grey with dark-grey text.
		if(parceiro.getIdnAtivo() == 1) {
			holder.layoutRoot.setBackgroundColor(Color.parseColor(parceiro.getCorFundo()));
			String corTexto = parceiro.getCorTexto();
			if(corTexto != null && !corTexto.isEmpty()) {								
				holder.labelRazaoSocialNome.setTextColor(Color.parseColor(corTexto));
				holder.labelNomeFantasia.setTextColor(Color.parseColor(corTexto));
				holder.labelMatricula.setTextColor(Color.parseColor(corTexto));
			} else {
				setDefaultColors(holder);
			}
		} else {
			holder.layoutRoot.setBackgroundColor(Color.parseColor("#dddddd"));
			setDefaultColors(holder);
		}	
				
		holder.imgViewExpandir.setImageDrawable(activity.getResources().getDrawable((isExpanded ? R2.drawable.ic_atendimento_lista_recolher : R2.drawable.ic_atendimento_lista_expandir)));
		// Recycled rows carry the separator from an earlier position, so its text and visibility
		// are set again here on every bind.
		if(firstChar != null){
			holder.viewChar.setText(firstChar.toUpperCase());
			holder.layoutGeralSep.setVisibility(View.VISIBLE);
		} else {
			holder.layoutGeralSep.setVisibility(View.GONE);
		}
		           
		this.verificaSemaforo(holder.semaforoCor1, parceiro.getCor1Semaforo());
		this.verificaSemaforo(holder.semaforoCor2, parceiro.getCor2Semaforo());
		this.verificaSemaforo(holder.semaforoCor3, parceiro.getCor3Semaforo());
		this.verificaSemaforo(holder.semaforoCor4, parceiro.getCor4Semaforo());
		
		this.montaCategorias(holder.layCategorias, parceiro.getCategorias());
	}
	
	/**
	 * A null colour hides the dot; any other value shows it with a rounded background in that
	 * colour.
	 */
	private void verificaSemaforo(WsLabel lbl, String cor) {
		if(cor == null){
			lbl.setVisibility(View.GONE);
		} else {
			lbl.setVisibility(View.VISIBLE);
			lbl.setBackground(getBackgroundSemaforo(cor));
		}
	}

	/**
	 * Clearing first matters because client rows are recycled and would otherwise pile up icons
	 * from earlier binds. Each 30 px icon keeps its ComboTO as a tag, and tapping it shows a
	 * notice dialog built from that item's description and sub-description.
	 */
	private void montaCategorias(LinearLayout layCategorias, List<ComboTO> categorias) {
		layCategorias.removeAllViews();
		if(categorias != null){
			for(ComboTO comboTO : categorias){
				ImageView imgIcone = new ImageView(activity);
				imgIcone.setScaleType(ScaleType.CENTER_INSIDE);
				imgIcone.setPadding(dp5, 0, 0, 0);
				imgIcone.setTag(comboTO);
				imgIcone.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ComboTO comboTO = (ComboTO)v.getTag();
						WsDialog.showAvisoDialog(activity, comboTO.getSubDescricao(), comboTO.getDescricao(), null);
					}
				});
				ImageLoader.with(activity)
						   .load(ImageLoader.createUri(Icone.class, comboTO.getIdLong(), true))
						   .placeholder(R2.drawable.ic_gray_imagem_placeholder_dp100)
						   .error(R2.drawable.ic_gray_imagem_placeholder_dp100)
						   .into(imgIcone);
				layCategorias.addView(imgIcone, dimen_30, dimen_30);
			}
		}
	}
	
	/**
	 * If the colour string cannot be parsed, the exception is printed and the drawable is returned
	 * with no stroke or fill applied. The corner radius is 10 pixels.
	 */
	private GradientDrawable getBackgroundSemaforo(String cor){
	
		GradientDrawable border = new GradientDrawable();
		try{
			border.setStroke(1, Color.parseColor(cor));
			border.setColor(Color.parseColor(cor));
			border.setCornerRadius(10);
		}catch(Exception ex){ex.printStackTrace();}
		
		return border;
	}
	
	private void setDefaultColors(ViewHolder holder) {
		holder.labelRazaoSocialNome.setTextColor(Color.DKGRAY);
		holder.labelNomeFantasia.setTextColor(Color.DKGRAY);
		holder.labelMatricula.setTextColor(Color.DKGRAY);
	}


	
	@Override
	public Filter getFilter() {		
		return this.filtro;
	}
	
	
	@Override
	public Object[] getSections() {
		return sections;
	}

	/**
	 * An out-of-range section maps to 0; otherwise the result is the first index of that letter in
	 * the constructor list. With sections [A, B], section 1 returns where B first appeared.
	 */
	@Override
	public int getPositionForSection(int section) {
		return section >= sections.length ? 0 : alphaIndexer.get(sections[section]);
	}

	@Override
	public int getSectionForPosition(int position) {
		// Positions past the end map to section 0. Otherwise the client's uppercase initial is
		// found by a linear scan, and an initial missing from sections yields -1.
		if (position >= clientes.size()) return 0;

		ParceiroTO clt = clientes.get(position);
		String ch = clt.getNomeParceiro().substring(0, 1);
		ch = ch.toUpperCase();

		for (int i = 0; i < sections.length; i++) {
			if (sections[i].equals(ch)) {
				return i;
			}
		}

		return -1;
	}

	
	/**
	 * Holds a group row's views. Its sixteen distinct ids are used only inside one row, so
	 * findViewById on that row resolves each of them without ambiguity.
	 */
	private class ViewHolder {
		public static final int ID_MATRICULA = 1;
		public static final int ID_NOME_FANTASIA = 2;
		public static final int ID_LAYOUT_CLIENTE = 3;
		public static final int ID_RAZAOENOME_CLIENTE = 4;
		public static final int ID_IMG_EXPANDIR = 5;
		public static final int ID_LAYOUT__ROOT_CLIENTE = 6;
		public static final int ID_LAYOUT_SEPARATOR = 7;
		public static final int ID_TEXT_SEPARATOR = 8;
		public static final int ID_IMG_PARCEIRO = 9;
		public static final int ID_IMG_CONTATO_PARCEIRO = 14;
		public static final int ID_IMG_ACAO_RAPIDA = 15;
		public static final int ID_SEMAFORO_COR_1 = 10;
		public static final int ID_SEMAFORO_COR_2 = 11;
		public static final int ID_SEMAFORO_COR_3 = 12;
		public static final int ID_SEMAFORO_COR_4 = 13;
		public static final int ID_LAY_CATEGORIAS = 16;
		public LinearLayout layoutGeral;
		public LinearLayout layoutRoot;
		public ImageView imgContatoParceiro;
		public ImageView imgViewAcaoRapida;
		public ImageView imgViewExpandir;
		public ImageView imgParceiro;		
		public WsLabel labelNomeFantasia;
		public WsLabel labelMatricula;
		public WsLabel labelRazaoSocialNome;
		public WsViewTitle viewChar;
		public LinearLayout layoutGeralSep;
		public WsLabel semaforoCor1;
		public WsLabel semaforoCor2;
		public WsLabel semaforoCor3;
		public WsLabel semaforoCor4;
		public LinearLayout layCategorias;
	}
	
	public class ClienteFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			if (StringUtils.isBlank(constraint)) {
				results.count = clientesTodos.size();
				results.values = clientesTodos;
			} else {
				ArrayList<ParceiroTO> itensFiltrados = new ArrayList<ParceiroTO>();

				for (ParceiroTO parceiro : clientesTodos) {
					
					String nome = parceirosUnAccent.get(parceiro.getId());
					String localCpfCnpj = "";
					String localCnpj = "";
					String textoPesquisaLocal = "";

					// Only locations already stored on the client by getChildrenCount are
					// searched. Their document, CNPJ and search texts are each concatenated into a
					// single string, so a match may span the boundary between two locations'
					// values.
					List<LocalTO> locais = parceiro.getLocais();
					if (ModelUtil.listNotEmpty(locais)) {
						for (LocalTO localTO : locais) {
							String cpfCnpj = localTO.getDocumentoIdentificacao();
							String cnpj = localTO.getLocalCnpj();
							if(cpfCnpj != null && !cpfCnpj.isEmpty()) {								
								localCpfCnpj += cpfCnpj;
							}
							if(cnpj != null && !cnpj.isEmpty()) {
								localCnpj += cnpj;
							}
							String textoPesquisa = localTO.getTextoPesquisa();
							if(textoPesquisa != null && !textoPesquisa.isEmpty()) {								
								textoPesquisaLocal += textoPesquisa;
							}						
						}
					}


					// The name and document tests compare against removeAcentos(constraint), which
					// is uppercase, so typing "jose" matches "JOSE 123". The search-text test
					// ignores case, and the two helper methods use the raw constraint.
					if (StringUtils.contains(nome, removeAcentos(constraint.toString()))
							|| StringUtils.contains(localCpfCnpj, removeAcentos(constraint.toString()))
							|| StringUtils.contains(localCnpj, removeAcentos(constraint.toString()))
							|| StringUtils.containsIgnoreCase(textoPesquisaLocal, removeAcentos(constraint.toString()))
							|| contemCnpj(constraint, parceiro)
							|| contemDocumentoIdentificacao(constraint, parceiro)
					) {
						itensFiltrados.add(parceiro);
					}
				}
				results.count = itensFiltrados.size();
				results.values = itensFiltrados;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the UI thread. Replacing clientes and notifying redraws the list from the
			// filtered subset, while sections and alphaIndexer stay as built in the constructor.
			clientes = (List<ParceiroTO>) results.values;
			notifyDataSetChanged();
		}
	}

	/**
	 * Plain, case-sensitive substring test over the client's CNPJ list. A null or empty list gives
	 * false.
	 */
	private boolean contemCnpj(CharSequence constraint, ParceiroTO parceiro) {
		List<String> localCnpjList = parceiro.getLocalCnpjList();
		if (!ModelUtil.listNotEmpty(localCnpjList))
			return false;
		for (String cnpj: localCnpjList) {
			if (cnpj.contains(constraint))
				return true;
		}
		return false;
	}

	/**
	 * Same substring test over the client's identification documents; a null or empty list gives
	 * false.
	 */
	private boolean contemDocumentoIdentificacao(CharSequence constraint, ParceiroTO parceiro) {
		List<String> documentoIdentifcacaoList = parceiro.getLocalDocumentoIdentifcacaoList();
		if (!ModelUtil.listNotEmpty(documentoIdentifcacaoList))
			return false;
		for (String di: documentoIdentifcacaoList) {
			if (di.contains(constraint))
				return true;
		}
		return false;
	}
}
