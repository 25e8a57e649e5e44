package com.dorrotec;

/**
 * Holds integer ids under a nested class per kind; only the style kind appears here. Each field is
 * a lookup key, not data, and only matches a resource when its value equals the id that resource
 * carries at run time.
 */
public final class R2 {

	/**
	 * The lower-case class name `style` follows the Android R.style convention. Callers write
	 * R2.style.Name, so renaming this class breaks every such reference.
	 */
	public final static class style {
	/**
	 * These fields are public static but not final, so none of them is a compile-time constant.
	 * They cannot be used as switch case labels or annotation values. Every read fetches the
	 * current value, so any assignment elsewhere changes the id for all later readers. Treat them
	 * as read-only.
	 */
	public static int Base_ThemeOverlay_AppCompat = 2131361958;
	public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131361959;
	public static int Base_ThemeOverlay_AppCompat_Dark = 2131361960;
	public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131361961;
	public static int Base_ThemeOverlay_AppCompat_Light = 2131361962;
	/**
	 * Values are not in declaration order, so never derive one id from a neighbour or from a
	 * range. For example, this field is 2131361824, while the line above is 2131361962 and the
	 * line below is 2131361825. Compare ids only for equality.
	 */
	public static int Base_V11_Theme_AppCompat_Dialog = 2131361824;
	public static int Base_V11_Theme_AppCompat_Light_Dialog = 2131361825;
	public static int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131361833;
	public static int Base_V12_Widget_AppCompat_EditText = 2131361834;
	public static int Base_V21_Theme_AppCompat = 2131361894;
	public static int Base_V21_Theme_AppCompat_Dialog = 2131361895;
	public static int Base_V21_Theme_AppCompat_Light = 2131361896;
	public static int Base_V21_Theme_AppCompat_Light_Dialog = 2131361897;
	public static int Base_V22_Theme_AppCompat = 2131361931;
	public static int Base_V22_Theme_AppCompat_Light = 2131361932;
	public static int Base_V23_Theme_AppCompat = 2131361934;
	public static int Base_V23_Theme_AppCompat_Light = 2131361935;
	public static int Base_V7_Theme_AppCompat = 2131361963;
	public static int Base_V7_Theme_AppCompat_Dialog = 2131361964;
	public static int Base_V7_Theme_AppCompat_Light = 2131361965;
	public static int Base_V7_Theme_AppCompat_Light_Dialog = 2131361966;
	public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131361967;
	public static int Base_V7_Widget_AppCompat_EditText = 2131361968;
	public static int Base_Widget_AppCompat_ActionBar = 2131361969;
	public static int Base_Widget_AppCompat_ActionBar_Solid = 2131361970;
	public static int Base_Widget_AppCompat_ActionBar_TabBar = 2131361971;
	/**
	 * The name sorts between TabBar (2131361971) and TabView (2131361899), yet this value is
	 * 2131361898. The gap shows that name order says nothing about value order.
	 */
	public static int Base_Widget_AppCompat_ActionBar_TabText = 2131361898;
	public static int Base_Widget_AppCompat_ActionBar_TabView = 2131361899;
	public static int Base_Widget_AppCompat_ActionButton = 2131361900;
	public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131361901;
	public static int Base_Widget_AppCompat_ActionButton_Overflow = 2131361902;
	public static int Base_Widget_AppCompat_ActionMode = 2131361972;
	public static int Base_Widget_AppCompat_ActivityChooserView = 2131361973;
	public static int Base_Widget_AppCompat_AutoCompleteTextView = 2131361835;
	public static int Base_Widget_AppCompat_Button = 2131361903;
	public static int Base_Widget_AppCompat_Button_Borderless = 2131361904;
	public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2131361905;
	public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131361974;
	public static int Base_Widget_AppCompat_Button_Colored = 2131361936;
	public static int Base_Widget_AppCompat_Button_Small = 2131361906;
	public static int Base_Widget_AppCompat_ButtonBar = 2131361907;
	public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131361975;
	public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131361908;
	public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131361909;
	public static int Base_Widget_AppCompat_CompoundButton_Switch = 2131361976;
	/**
	 * A shared name prefix does not make ids related. This field is 2131361812, while the Common
	 * variant on the next line is 2131361977.
	 */
	public static int Base_Widget_AppCompat_DrawerArrowToggle = 2131361812;
	public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131361977;
	public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131361910;
	public static int Base_Widget_AppCompat_EditText = 2131361836;
	public static int Base_Widget_AppCompat_ImageButton = 2131361911;
	public static int Base_Widget_AppCompat_Light_ActionBar = 2131361978;
	public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131361979;
	public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131361980;
	public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131361912;
	public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131361913;
	public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131361914;
	public static int Base_Widget_AppCompat_Light_PopupMenu = 2131361915;
	public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131361916;
	public static int Base_Widget_AppCompat_ListPopupWindow = 2131361917;
	public static int Base_Widget_AppCompat_ListView = 2131361918;
	public static int Base_Widget_AppCompat_ListView_DropDown = 2131361919;
	public static int Base_Widget_AppCompat_ListView_Menu = 2131361920;
	public static int Base_Widget_AppCompat_PopupMenu = 2131361921;
	public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361922;
	public static int Base_Widget_AppCompat_PopupWindow = 2131361981;
	public static int Base_Widget_AppCompat_ProgressBar = 2131361826;
	public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361827;
	public static int Base_Widget_AppCompat_RatingBar = 2131361923;
	public static int Base_Widget_AppCompat_SearchView = 2131361982;
	public static int Base_Widget_AppCompat_SearchView_ActionBar = 2131361983;
	public static int Base_Widget_AppCompat_SeekBar = 2131361924;
	public static int Base_Widget_AppCompat_Spinner = 2131361925;
	public static int Base_Widget_AppCompat_Spinner_Underlined = 2131361815;
	public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361926;
	public static int Base_Widget_AppCompat_Toolbar = 2131361984;
	public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361927;
	public static int Base_Widget_Design_TabLayout = 2131361793;
	/**
	 * BottomSheet and the names beginning BottomSheet_ are separate entries with their own ids.
	 * BottomSheet is 2131362138 and BottomSheet_Dialog is 2131362139. Using the parent id never
	 * selects a child.
	 */
	public static int BottomSheet = 2131362138;
	public static int BottomSheet_Animation = 2131362158;
	public static int BottomSheet_Dialog = 2131362139;
	public static int BottomSheet_Dialog_Dark = 2131362140;
	public static int BottomSheet_Grid = 2131362156;
	public static int BottomSheet_GridItem = 2131362157;
	public static int BottomSheet_GridItemImage = 2131362154;
	public static int BottomSheet_GridItemTitle = 2131362155;
	public static int BottomSheet_Icon = 2131362147;
	public static int BottomSheet_List = 2131362148;
	public static int BottomSheet_List_Dark = 2131362149;
	public static int BottomSheet_ListDivider = 2131362153;
	public static int BottomSheet_ListItem = 2131362150;
	public static int BottomSheet_ListItemImage = 2131362151;
	public static int BottomSheet_ListItemTitle = 2131362152;
	public static int BottomSheet_Title = 2131362146;
	public static int BottomSheet_TopDivider = 2131362159;
	/**
	 * CardView, CardView_Dark and CardView_Light are three distinct ids: 2131361809, 2131361810
	 * and 2131361811. Passing the wrong one picks a different style rather than failing.
	 */
	public static int CardView = 2131361809;
	public static int CardView_Dark = 2131361810;
	public static int CardView_Light = 2131361811;
	/**
	 * The Material_Button_ variants each carry their own value, from 2131362160 to 2131362166, and
	 * the declaration order here differs from the value order.
	 */
	public static int Material_Button = 2131362160;
	public static int Material_Button_Danger = 2131362165;
	public static int Material_Button_Default = 2131362166;
	public static int Material_Button_Info = 2131362163;
	public static int Material_Button_Primary = 2131362161;
	public static int Material_Button_Success = 2131362162;
	public static int Material_Button_Warning = 2131362164;
	/**
	 * Names are used exactly as written. The Novo_Button_ entries take values 2131362167 to
	 * 2131362171, in an order that differs from the listing.
	 */
	public static int Novo_Button_Adicionar = 2131362170;
	public static int Novo_Button_Cancelar = 2131362168;
	public static int Novo_Button_Confirmar = 2131362167;
	public static int Novo_Button_Outros = 2131362171;
	public static int Novo_Button_Pesquisar = 2131362169;
	public static int Platform_AppCompat = 2131361828;
	public static int Platform_AppCompat_Light = 2131361829;
	public static int Platform_ThemeOverlay_AppCompat = 2131361928;
	public static int Platform_ThemeOverlay_AppCompat_Dark = 2131361929;
	public static int Platform_ThemeOverlay_AppCompat_Light = 2131361930;
	public static int Platform_V11_AppCompat = 2131361830;
	public static int Platform_V11_AppCompat_Light = 2131361831;
	public static int Platform_V14_AppCompat = 2131361838;
	public static int Platform_V14_AppCompat_Light = 2131361839;
	public static int Platform_Widget_AppCompat_Spinner = 2131361832;
	public static int RtlOverlay_DialogWindowTitle_AppCompat = 2131361845;
	public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361846;
	public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361847;
	public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361848;
	public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361849;
	public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361850;
	public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361851;
	public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361852;
	public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361853;
	public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361854;
	public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361855;
	public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361856;
	public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361857;
	public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361858;
	/**
	 * Text and TextAppearance are unrelated groups despite the shared start. Text is 2131362141
	 * and TextAppearance_AppCompat is 2131361985.
	 */
	public static int Text = 2131362141;
	public static int Text_Headline = 2131362142;
	public static int Text_Hint = 2131362144;
	public static int Text_Subhead = 2131362145;
	public static int Text_Title = 2131362143;
	public static int TextAppearance_AppCompat = 2131361985;
	public static int TextAppearance_AppCompat_Body1 = 2131361986;
	public static int TextAppearance_AppCompat_Body2 = 2131361987;
	public static int TextAppearance_AppCompat_Button = 2131361988;
	public static int TextAppearance_AppCompat_Caption = 2131361989;
	public static int TextAppearance_AppCompat_Display1 = 2131361990;
	public static int TextAppearance_AppCompat_Display2 = 2131361991;
	public static int TextAppearance_AppCompat_Display3 = 2131361992;
	public static int TextAppearance_AppCompat_Display4 = 2131361993;
	public static int TextAppearance_AppCompat_Headline = 2131361994;
	public static int TextAppearance_AppCompat_Inverse = 2131361995;
	public static int TextAppearance_AppCompat_Large = 2131361996;
	public static int TextAppearance_AppCompat_Large_Inverse = 2131361997;
	public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131361998;
	public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131361999;
	public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362000;
	public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362001;
	public static int TextAppearance_AppCompat_Medium = 2131362002;
	public static int TextAppearance_AppCompat_Medium_Inverse = 2131362003;
	public static int TextAppearance_AppCompat_Menu = 2131362004;
	public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362005;
	public static int TextAppearance_AppCompat_SearchResult_Title = 2131362006;
	public static int TextAppearance_AppCompat_Small = 2131362007;
	public static int TextAppearance_AppCompat_Small_Inverse = 2131362008;
	public static int TextAppearance_AppCompat_Subhead = 2131362009;
	public static int TextAppearance_AppCompat_Subhead_Inverse = 2131362010;
	public static int TextAppearance_AppCompat_Title = 2131362011;
	public static int TextAppearance_AppCompat_Title_Inverse = 2131362012;
	public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362013;
	public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362014;
	public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362015;
	public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362016;
	public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362017;
	public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362018;
	public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362019;
	public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362020;
	public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362021;
	public static int TextAppearance_AppCompat_Widget_Button = 2131362022;
	public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131362023;
	public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131362024;
	public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362025;
	public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362026;
	public static int TextAppearance_AppCompat_Widget_Switch = 2131362027;
	public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362028;
	public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2131361794;
	public static int TextAppearance_Design_Counter = 2131361795;
	public static int TextAppearance_Design_Counter_Overflow = 2131361796;
	public static int TextAppearance_Design_Error = 2131361797;
	public static int TextAppearance_Design_Hint = 2131361798;
	public static int TextAppearance_Design_Snackbar_Message = 2131361799;
	public static int TextAppearance_Design_Tab = 2131361800;
	public static int TextAppearance_StatusBar_EventContent = 2131361840;
	public static int TextAppearance_StatusBar_EventContent_Info = 2131361841;
	public static int TextAppearance_StatusBar_EventContent_Line2 = 2131361842;
	public static int TextAppearance_StatusBar_EventContent_Time = 2131361843;
	public static int TextAppearance_StatusBar_EventContent_Title = 2131361844;
	public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362029;
	public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362030;
	public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362031;
	/**
	 * Theme alone (2131362131) is a different entry from Theme_AppCompat (2131362032), which sits
	 * nearly a hundred values lower.
	 */
	public static int Theme = 2131362131;
	public static int Theme_ActionBar = 2131362135;
	public static int Theme_AppCompat = 2131362032;
	public static int Theme_AppCompat_CompactMenu = 2131362033;
	public static int Theme_AppCompat_Dialog = 2131362034;
	public static int Theme_AppCompat_Dialog_Alert = 2131362035;
	public static int Theme_AppCompat_Dialog_MinWidth = 2131362036;
	public static int Theme_AppCompat_DialogWhenLarge = 2131362037;
	public static int Theme_AppCompat_Light = 2131362038;
	public static int Theme_AppCompat_Light_DarkActionBar = 2131362039;
	public static int Theme_AppCompat_Light_Dialog = 2131362040;
	public static int Theme_AppCompat_Light_Dialog_Alert = 2131362041;
	public static int Theme_AppCompat_Light_Dialog_MinWidth = 2131362042;
	public static int Theme_AppCompat_Light_DialogWhenLarge = 2131362043;
	public static int Theme_AppCompat_Light_NoActionBar = 2131362044;
	public static int Theme_AppCompat_NoActionBar = 2131362045;
	public static int Theme_Classic = 2131362133;
	public static int Theme_Logo = 2131362134;
	public static int Theme_NoActionBar = 2131362136;
	public static int Theme_Overlay = 2131362132;
	public static int ThemeOverlay_AppCompat = 2131362046;
	public static int ThemeOverlay_AppCompat_ActionBar = 2131362047;
	public static int ThemeOverlay_AppCompat_Dark = 2131362048;
	public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362049;
	public static int ThemeOverlay_AppCompat_Light = 2131362050;
	public static int Widget_AppCompat_ActionBar = 2131362051;
	public static int Widget_AppCompat_ActionBar_Solid = 2131362052;
	public static int Widget_AppCompat_ActionBar_TabBar = 2131362053;
	public static int Widget_AppCompat_ActionBar_TabText = 2131362054;
	public static int Widget_AppCompat_ActionBar_TabView = 2131362055;
	public static int Widget_AppCompat_ActionButton = 2131362056;
	public static int Widget_AppCompat_ActionButton_CloseMode = 2131362057;
	public static int Widget_AppCompat_ActionButton_Overflow = 2131362058;
	public static int Widget_AppCompat_ActionMode = 2131362059;
	public static int Widget_AppCompat_ActivityChooserView = 2131362060;
	public static int Widget_AppCompat_AutoCompleteTextView = 2131362061;
	public static int Widget_AppCompat_Button = 2131362062;
	public static int Widget_AppCompat_Button_Borderless = 2131362063;
	public static int Widget_AppCompat_Button_Borderless_Colored = 2131362064;
	public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362065;
	public static int Widget_AppCompat_Button_Colored = 2131362066;
	public static int Widget_AppCompat_Button_Small = 2131362067;
	public static int Widget_AppCompat_ButtonBar = 2131362068;
	public static int Widget_AppCompat_ButtonBar_AlertDialog = 2131362069;
	public static int Widget_AppCompat_CompoundButton_CheckBox = 2131362070;
	public static int Widget_AppCompat_CompoundButton_RadioButton = 2131362071;
	public static int Widget_AppCompat_CompoundButton_Switch = 2131362072;
	public static int Widget_AppCompat_DrawerArrowToggle = 2131362073;
	public static int Widget_AppCompat_DropDownItem_Spinner = 2131362074;
	public static int Widget_AppCompat_EditText = 2131362075;
	public static int Widget_AppCompat_ImageButton = 2131362076;
	public static int Widget_AppCompat_Light_ActionBar = 2131362077;
	public static int Widget_AppCompat_Light_ActionBar_Solid = 2131362078;
	public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362079;
	public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131362080;
	public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362081;
	public static int Widget_AppCompat_Light_ActionBar_TabText = 2131362082;
	public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362083;
	public static int Widget_AppCompat_Light_ActionBar_TabView = 2131362084;
	public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362085;
	public static int Widget_AppCompat_Light_ActionButton = 2131362086;
	public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362087;
	public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131362088;
	public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131362089;
	public static int Widget_AppCompat_Light_ActivityChooserView = 2131362090;
	public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131362091;
	public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362092;
	public static int Widget_AppCompat_Light_ListPopupWindow = 2131362093;
	public static int Widget_AppCompat_Light_ListView_DropDown = 2131362094;
	public static int Widget_AppCompat_Light_PopupMenu = 2131362095;
	public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362096;
	public static int Widget_AppCompat_Light_SearchView = 2131362097;
	public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362098;
	public static int Widget_AppCompat_ListPopupWindow = 2131362099;
	public static int Widget_AppCompat_ListView = 2131362100;
	public static int Widget_AppCompat_ListView_DropDown = 2131362101;
	public static int Widget_AppCompat_ListView_Menu = 2131362102;
	public static int Widget_AppCompat_PopupMenu = 2131362103;
	public static int Widget_AppCompat_PopupMenu_Overflow = 2131362104;
	public static int Widget_AppCompat_PopupWindow = 2131362105;
	public static int Widget_AppCompat_ProgressBar = 2131362106;
	public static int Widget_AppCompat_ProgressBar_Horizontal = 2131362107;
	public static int Widget_AppCompat_RatingBar = 2131362108;
	public static int Widget_AppCompat_SearchView = 2131362109;
	public static int Widget_AppCompat_SearchView_ActionBar = 2131362110;
	public static int Widget_AppCompat_SeekBar = 2131362111;
	public static int Widget_AppCompat_Spinner = 2131362112;
	public static int Widget_AppCompat_Spinner_DropDown = 2131362113;
	public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362114;
	public static int Widget_AppCompat_Spinner_Underlined = 2131362115;
	public static int Widget_AppCompat_TextView_SpinnerItem = 2131362116;
	public static int Widget_AppCompat_Toolbar = 2131362117;
	public static int Widget_AppCompat_Toolbar_Button_Navigation = 2131362118;
	/**
	 * The Widget_Design_ entries hold some of the lowest values here. Widget_Design_TabLayout is
	 * 2131361792, the smallest in the class, although it is listed near the end.
	 */
	public static int Widget_Design_AppBarLayout = 2131361801;
	public static int Widget_Design_CollapsingToolbar = 2131361802;
	public static int Widget_Design_CoordinatorLayout = 2131361803;
	public static int Widget_Design_FloatingActionButton = 2131361804;
	public static int Widget_Design_NavigationView = 2131361805;
	public static int Widget_Design_ScrimInsetsFrameLayout = 2131361806;
	public static int Widget_Design_Snackbar = 2131361807;
	public static int Widget_Design_TabLayout = 2131361792;
	public static int Widget_Design_TextInputLayout = 2131361808;
	/**
	 * The last four names start with a lower-case letter and sort after all the capitalised ones.
	 * Java identifiers are case-sensitive, so references must keep this lower case.
	 */
	public static int menu_labels_style = 2131362137;
	/**
	 * All values here lie between 2131361792 and 2131362171. That range is below Integer.MAX_VALUE
	 * (2147483647) with about 16 million to spare, so the type must stay int. Narrowing to short
	 * or char would corrupt every id.
	 */
	public static int month_button = 2131362120;
	public static int month_item = 2131362121;
	public static int week_item = 2131362119;
	}
}
