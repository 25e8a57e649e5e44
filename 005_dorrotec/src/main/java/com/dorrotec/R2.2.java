package com.dorrotec;

/**
 * Resource ids for this package, grouped by resource type. The fields are static but not final, so
 * they are not compile-time constants. They cannot be used as switch case labels, and every read
 * goes through the field instead of being inlined into the caller.
 */
public final class R2 {
    /**
     * Style ids. Each value follows the Android resource id layout of package byte, type byte and
     * 16-bit entry. For example, 2131361937 is 0x7F0A0091: package 0x7F, type 0x0A, entry 0x0091.
     * Every id in this class has the same type byte.
     */
    public static final class style {
        /**
         * Entry numbers are not in name order. AlertDialog_AppCompat is entry 0x91, while
         * Base_TextAppearance_AppCompat_Inverse is 0x18. Never infer one style's id from a
         * neighbouring declaration.
         */
        public static int AlertDialog_AppCompat = 2131361937;
        public static int AlertDialog_AppCompat_Light = 2131361938;
        public static int Animation_AppCompat_Dialog = 2131361939;
        public static int Animation_AppCompat_DropDownUp = 2131361940;
        public static int Animations = 2131362122;
        public static int Animations_PopDownMenu = 2131362123;
        /**
         * The _Center variant has a higher id (…126) than _Left (…124) and _Right (…125), although
         * it is declared first. Ids follow entry assignment, not the alphabetical order of the
         * fields.
         */
        public static int Animations_PopDownMenu_Center = 2131362126;
        public static int Animations_PopDownMenu_Left = 2131362124;
        public static int Animations_PopDownMenu_Right = 2131362125;
        public static int Animations_PopUpMenu = 2131362127;
        public static int Animations_PopUpMenu_Center = 2131362130;
        public static int Animations_PopUpMenu_Left = 2131362128;
        public static int Animations_PopUpMenu_Right = 2131362129;
        public static int Base_AlertDialog_AppCompat = 2131361941;
        public static int Base_AlertDialog_AppCompat_Light = 2131361942;
        public static int Base_Animation_AppCompat_Dialog = 2131361943;
        public static int Base_Animation_AppCompat_DropDownUp = 2131361944;
        public static int Base_DialogWindowTitle_AppCompat = 2131361945;
        public static int Base_DialogWindowTitleBackground_AppCompat = 2131361946;
        public static int Base_TextAppearance_AppCompat = 2131361859;
        public static int Base_TextAppearance_AppCompat_Body1 = 2131361860;
        public static int Base_TextAppearance_AppCompat_Body2 = 2131361861;
        public static int Base_TextAppearance_AppCompat_Button = 2131361837;
        public static int Base_TextAppearance_AppCompat_Caption = 2131361862;
        public static int Base_TextAppearance_AppCompat_Display1 = 2131361863;
        public static int Base_TextAppearance_AppCompat_Display2 = 2131361864;
        public static int Base_TextAppearance_AppCompat_Display3 = 2131361865;
        public static int Base_TextAppearance_AppCompat_Display4 = 2131361866;
        public static int Base_TextAppearance_AppCompat_Headline = 2131361867;
        public static int Base_TextAppearance_AppCompat_Inverse = 2131361816;
        public static int Base_TextAppearance_AppCompat_Large = 2131361868;
        public static int Base_TextAppearance_AppCompat_Large_Inverse = 2131361817;
        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361869;
        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361870;
        public static int Base_TextAppearance_AppCompat_Medium = 2131361871;
        public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131361818;
        public static int Base_TextAppearance_AppCompat_Menu = 2131361872;
        public static int Base_TextAppearance_AppCompat_SearchResult = 2131361947;
        public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131361873;
        public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131361874;
        public static int Base_TextAppearance_AppCompat_Small = 2131361875;
        public static int Base_TextAppearance_AppCompat_Small_Inverse = 2131361819;
        public static int Base_TextAppearance_AppCompat_Subhead = 2131361876;
        public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131361820;
        public static int Base_TextAppearance_AppCompat_Title = 2131361877;
        public static int Base_TextAppearance_AppCompat_Title_Inverse = 2131361821;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131361878;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131361879;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131361880;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131361881;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131361882;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131361883;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131361884;
        public static int Base_TextAppearance_AppCompat_Widget_Button = 2131361885;
        public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131361933;
        public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131361948;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131361886;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131361887;
        public static int Base_TextAppearance_AppCompat_Widget_Switch = 2131361888;
        public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131361889;
        public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131361949;
        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131361890;
        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131361891;
        public static int Base_Theme_AppCompat = 2131361892;
        public static int Base_Theme_AppCompat_CompactMenu = 2131361950;
        public static int Base_Theme_AppCompat_Dialog = 2131361822;
        public static int Base_Theme_AppCompat_Dialog_Alert = 2131361951;
        public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131361952;
        public static int Base_Theme_AppCompat_Dialog_MinWidth = 2131361953;
        public static int Base_Theme_AppCompat_DialogWhenLarge = 2131361813;
        public static int Base_Theme_AppCompat_Light = 2131361893;
        public static int Base_Theme_AppCompat_Light_DarkActionBar = 2131361954;
        public static int Base_Theme_AppCompat_Light_Dialog = 2131361823;
        public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2131361955;
        public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131361956;
        public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131361957;
        public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131361814;
    }

    /**
     * Xml resource ids. They use a different type byte from the styles: 2131034112 is 0x7F050000.
     */
    public static final class xml {
        /**
         * file_paths and provider_paths are consecutive entries 0 and 1 of this type.
         */
        public static int file_paths = 2131034112;
        public static int provider_paths = 2131034113;
    }

    /**
     * Each int[] here lists attribute ids in ascending numeric order. Each int with the same
     * prefix is a position in that array, not an attribute id. Attribute arrays handed to
     * obtainStyledAttributes are expected in this sorted order. The values read back come out at
     * these positions. If an array is edited or reordered, every index constant of that group must
     * move with it.
     */
    public static final class styleable {
        /**
         * Framework attribute ids (0x0101xxxx, e.g. 16843126 = 0x0101xxxx range) always sort ahead
         * of this package's 0x7F01xxxx attributes. That is why android_* indices come first in
         * every group below.
         */
        public static int[] PopupWindow = {16843126, 2130772145};
        /**
         * Position 0 of PopupWindow, i.e. attribute 16843126. Spinner uses the same framework id
         * at its own position 0. A shared attribute is read through each group's own index.
         */
        public static int PopupWindow_android_popupBackground = 0;
        public static int PopupWindow_overlapAnchor = 1;
        public static int[] PopupWindowBackgroundState = {2130772146};
        public static int PopupWindowBackgroundState_state_above_anchor = 0;
        public static int[] RayLayout = {2130772366};
        public static int RayLayout_leftHolderWidth = 0;
        /**
         * The index constants are declared alphabetically, not by position. For example,
         * reverseLayout is 3 and spanCount is 2. Look up a position by the constant, never by its
         * order in the list.
         */
        public static int[] RecyclerView = {16842948, 2130772060, 2130772061, 2130772062, 2130772063};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_layoutManager = 1;
        /**
         * RecyclerView[3] is 2130772062. Reading index 3 of the styled attributes yields
         * reverseLayout.
         */
        public static int RecyclerView_reverseLayout = 3;
        public static int RecyclerView_spanCount = 2;
        public static int RecyclerView_stackFromEnd = 4;
        public static int[] ScrimInsetsFrameLayout = {2130772033};
        public static int ScrimInsetsFrameLayout_insetForeground = 0;
        public static int[] ScrollingViewBehavior_Params = {2130772034};
        public static int ScrollingViewBehavior_Params_behavior_overlapTop = 0;
        /**
         * 17 ids, so valid indices are 0 through 16, with submitBackground at 16. 16842970
         * (focusable) also appears in View at index 1. 16843039 (maxWidth) also appears in
         * SnackbarLayout at index 0.
         */
        public static int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130772147, 2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159};
        public static int SearchView_android_focusable = 0;
        public static int SearchView_android_imeOptions = 3;
        public static int SearchView_android_inputType = 2;
        public static int SearchView_android_maxWidth = 1;
        public static int SearchView_closeIcon = 8;
        public static int SearchView_commitIcon = 13;
        public static int SearchView_defaultQueryHint = 7;
        public static int SearchView_goIcon = 9;
        public static int SearchView_iconifiedByDefault = 5;
        public static int SearchView_layout = 4;
        public static int SearchView_queryBackground = 15;
        public static int SearchView_queryHint = 6;
        public static int SearchView_searchHintIcon = 11;
        public static int SearchView_searchIcon = 10;
        public static int SearchView_submitBackground = 16;
        public static int SearchView_suggestionRowLayout = 14;
        public static int SearchView_voiceIcon = 12;
        /**
         * All three ids are this package's attributes, so the indices simply follow their numeric
         * order.
         */
        public static int[] SignInButton = {2130771971, 2130771972, 2130771973};
        public static int SignInButton_buttonSize = 0;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        /**
         * The index order is elevation 2 after maxActionInlineWidth 1. This matches the array,
         * where 2130772035 sorts before 2130772115.
         */
        public static int[] SnackbarLayout = {16843039, 2130772035, 2130772115};
        public static int SnackbarLayout_android_maxWidth = 0;
        public static int SnackbarLayout_elevation = 2;
        public static int SnackbarLayout_maxActionInlineWidth = 1;
        /**
         * popupTheme at index 3 is attribute 2130772116, the same id Toolbar reads at index 9.
         */
        public static int[] Spinner = {16843126, 16843131, 16843362, 2130772116};
        public static int Spinner_android_dropDownWidth = 2;
        public static int Spinner_android_popupBackground = 0;
        public static int Spinner_android_prompt = 1;
        public static int Spinner_popupTheme = 3;
        /**
         * textOn is 0 and textOff is 1 because 16843044 is less than 16843045. The names play no
         * part in the order.
         */
        public static int[] SwitchCompat = {16843044, 16843045, 16843074, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166};
        public static int SwitchCompat_android_textOff = 1;
        public static int SwitchCompat_android_textOn = 0;
        public static int SwitchCompat_android_thumb = 2;
        public static int SwitchCompat_showText = 9;
        public static int SwitchCompat_splitTrack = 8;
        public static int SwitchCompat_switchMinWidth = 6;
        public static int SwitchCompat_switchPadding = 7;
        public static int SwitchCompat_switchTextAppearance = 5;
        public static int SwitchCompat_thumbTextPadding = 4;
        public static int SwitchCompat_track = 3;
        public static int[] TabLayout = {2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051};
        public static int TabLayout_tabBackground = 3;
        public static int TabLayout_tabContentStart = 2;
        public static int TabLayout_tabGravity = 5;
        public static int TabLayout_tabIndicatorColor = 0;
        public static int TabLayout_tabIndicatorHeight = 1;
        public static int TabLayout_tabMaxWidth = 7;
        public static int TabLayout_tabMinWidth = 6;
        public static int TabLayout_tabMode = 4;
        public static int TabLayout_tabPadding = 15;
        public static int TabLayout_tabPaddingBottom = 14;
        public static int TabLayout_tabPaddingEnd = 13;
        public static int TabLayout_tabPaddingStart = 11;
        public static int TabLayout_tabPaddingTop = 12;
        public static int TabLayout_tabSelectedTextColor = 10;
        public static int TabLayout_tabTextAppearance = 8;
        public static int TabLayout_tabTextColor = 9;
        /**
         * Eight framework attributes fill indices 0–7, and this package's textAllCaps comes last
         * at 8. textSize is index 0 because 16842901 is the smallest id.
         */
        public static int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16843105, 16843106, 16843107, 16843108, 2130772125};
        public static int TextAppearance_android_shadowColor = 4;
        public static int TextAppearance_android_shadowDx = 5;
        public static int TextAppearance_android_shadowDy = 6;
        public static int TextAppearance_android_shadowRadius = 7;
        public static int TextAppearance_android_textColor = 3;
        public static int TextAppearance_android_textSize = 0;
        public static int TextAppearance_android_textStyle = 2;
        public static int TextAppearance_android_typeface = 1;
        public static int TextAppearance_textAllCaps = 8;
        /**
         * hint is 1 and textColorHint is 0, since 16842906 sorts before 16843088.
         */
        public static int[] TextInputLayout = {16842906, 16843088, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059};
        public static int TextInputLayout_android_hint = 1;
        public static int TextInputLayout_android_textColorHint = 0;
        public static int TextInputLayout_counterEnabled = 5;
        public static int TextInputLayout_counterMaxLength = 6;
        public static int TextInputLayout_counterOverflowTextAppearance = 8;
        public static int TextInputLayout_counterTextAppearance = 7;
        public static int TextInputLayout_errorEnabled = 3;
        public static int TextInputLayout_errorTextAppearance = 4;
        public static int TextInputLayout_hintAnimationEnabled = 9;
        public static int TextInputLayout_hintTextAppearance = 2;
        /**
         * Two framework ids, then the contiguous run 2130772167..2130772274 (108 ids), for 110
         * entries in all. Valid indices are 0 through 109. switchStyle = 109 is the last.
         */
        public static int[] Theme = {16842839, 16842926, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274};
        /**
         * Every Theme_* constant below must stay within 0..109. An index past the array length
         * reads outside the attributes that were resolved.
         */
        public static int Theme_actionBarDivider = 23;
        public static int Theme_actionBarItemBackground = 24;
        public static int Theme_actionBarPopupTheme = 17;
        public static int Theme_actionBarSize = 22;
        public static int Theme_actionBarSplitStyle = 19;
        public static int Theme_actionBarStyle = 18;
        public static int Theme_actionBarTabBarStyle = 13;
        public static int Theme_actionBarTabStyle = 12;
        public static int Theme_actionBarTabTextStyle = 14;
        public static int Theme_actionBarTheme = 20;
        public static int Theme_actionBarWidgetTheme = 21;
        public static int Theme_actionButtonStyle = 49;
        public static int Theme_actionDropDownStyle = 45;
        public static int Theme_actionMenuTextAppearance = 25;
        public static int Theme_actionMenuTextColor = 26;
        public static int Theme_actionModeBackground = 29;
        public static int Theme_actionModeCloseButtonStyle = 28;
        public static int Theme_actionModeCloseDrawable = 31;
        public static int Theme_actionModeCopyDrawable = 33;
        public static int Theme_actionModeCutDrawable = 32;
        public static int Theme_actionModeFindDrawable = 37;
        public static int Theme_actionModePasteDrawable = 34;
        public static int Theme_actionModePopupWindowStyle = 39;
        public static int Theme_actionModeSelectAllDrawable = 35;
        public static int Theme_actionModeShareDrawable = 36;
        public static int Theme_actionModeSplitBackground = 30;
        public static int Theme_actionModeStyle = 27;
        public static int Theme_actionModeWebSearchDrawable = 38;
        public static int Theme_actionOverflowButtonStyle = 15;
        public static int Theme_actionOverflowMenuStyle = 16;
        public static int Theme_activityChooserViewStyle = 57;
        public static int Theme_alertDialogButtonGroupStyle = 92;
        public static int Theme_alertDialogCenterButtons = 93;
        public static int Theme_alertDialogStyle = 91;
        public static int Theme_alertDialogTheme = 94;
        /**
         * The two framework attributes of Theme occupy indices 0 and 1. All other Theme attributes
         * start at 2, beginning with windowActionBar.
         */
        public static int Theme_android_windowAnimationStyle = 1;
        public static int Theme_android_windowIsFloating = 0;
        public static int Theme_autoCompleteTextViewStyle = 99;
        public static int Theme_borderlessButtonStyle = 54;
        public static int Theme_buttonBarButtonStyle = 51;
        public static int Theme_buttonBarNegativeButtonStyle = 97;
        public static int Theme_buttonBarNeutralButtonStyle = 98;
        public static int Theme_buttonBarPositiveButtonStyle = 96;
        public static int Theme_buttonBarStyle = 50;
        public static int Theme_buttonStyle = 100;
        public static int Theme_buttonStyleSmall = 101;
        public static int Theme_checkboxStyle = 102;
        public static int Theme_checkedTextViewStyle = 103;
        public static int Theme_colorAccent = 84;
        public static int Theme_colorButtonNormal = 88;
        public static int Theme_colorControlActivated = 86;
        public static int Theme_colorControlHighlight = 87;
        public static int Theme_colorControlNormal = 85;
        public static int Theme_colorPrimary = 82;
        public static int Theme_colorPrimaryDark = 83;
        public static int Theme_colorSwitchThumbNormal = 89;
        public static int Theme_controlBackground = 90;
        public static int Theme_dialogPreferredPadding = 43;
        public static int Theme_dialogTheme = 42;
        public static int Theme_dividerHorizontal = 56;
        public static int Theme_dividerVertical = 55;
        public static int Theme_dropDownListViewStyle = 74;
        public static int Theme_dropdownListPreferredItemHeight = 46;
        public static int Theme_editTextBackground = 63;
        public static int Theme_editTextColor = 62;
        public static int Theme_editTextStyle = 104;
        public static int Theme_homeAsUpIndicator = 48;
        public static int Theme_imageButtonStyle = 64;
        public static int Theme_listChoiceBackgroundIndicator = 81;
        public static int Theme_listDividerAlertDialog = 44;
        public static int Theme_listPopupWindowStyle = 75;
        public static int Theme_listPreferredItemHeight = 69;
        public static int Theme_listPreferredItemHeightLarge = 71;
        public static int Theme_listPreferredItemHeightSmall = 70;
        public static int Theme_listPreferredItemPaddingLeft = 72;
        public static int Theme_listPreferredItemPaddingRight = 73;
        public static int Theme_panelBackground = 78;
        public static int Theme_panelMenuListTheme = 80;
        public static int Theme_panelMenuListWidth = 79;
        public static int Theme_popupMenuStyle = 60;
        public static int Theme_popupWindowStyle = 61;
        public static int Theme_radioButtonStyle = 105;
        public static int Theme_ratingBarStyle = 106;
        public static int Theme_searchViewStyle = 68;
        public static int Theme_seekBarStyle = 107;
        public static int Theme_selectableItemBackground = 52;
        public static int Theme_selectableItemBackgroundBorderless = 53;
        public static int Theme_spinnerDropDownItemStyle = 47;
        public static int Theme_spinnerStyle = 108;
        public static int Theme_switchStyle = 109;
        public static int Theme_textAppearanceLargePopupMenu = 40;
        public static int Theme_textAppearanceListItem = 76;
        public static int Theme_textAppearanceListItemSmall = 77;
        public static int Theme_textAppearanceSearchResultSubtitle = 66;
        public static int Theme_textAppearanceSearchResultTitle = 65;
        public static int Theme_textAppearanceSmallPopupMenu = 41;
        public static int Theme_textColorAlertDialogListItem = 95;
        public static int Theme_textColorSearchUrl = 67;
        public static int Theme_toolbarNavigationButtonStyle = 59;
        public static int Theme_toolbarStyle = 58;
        public static int Theme_windowActionBar = 2;
        public static int Theme_windowActionBarOverlay = 4;
        public static int Theme_windowActionModeOverlay = 5;
        public static int Theme_windowFixedHeightMajor = 9;
        public static int Theme_windowFixedHeightMinor = 7;
        public static int Theme_windowFixedWidthMajor = 6;
        public static int Theme_windowFixedWidthMinor = 8;
        public static int Theme_windowMinWidthMajor = 10;
        public static int Theme_windowMinWidthMinor = 11;
        public static int Theme_windowNoTitle = 3;
        /**
         * 25 entries, indices 0..24. The package ids are not contiguous: 2130772092, 095, 099,
         * 111–114 and 116 precede the run 2130772275..2130772289. An attribute inserted into that
         * run shifts every later index.
         */
        public static int[] Toolbar = {16842927, 16843072, 2130772092, 2130772095, 2130772099, 2130772111, 2130772112, 2130772113, 2130772114, 2130772116, 2130772275, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284, 2130772285, 2130772286, 2130772287, 2130772288, 2130772289};
        public static int Toolbar_android_gravity = 0;
        public static int Toolbar_android_minHeight = 1;
        public static int Toolbar_collapseContentDescription = 19;
        public static int Toolbar_collapseIcon = 18;
        public static int Toolbar_contentInsetEnd = 6;
        public static int Toolbar_contentInsetLeft = 7;
        public static int Toolbar_contentInsetRight = 8;
        public static int Toolbar_contentInsetStart = 5;
        public static int Toolbar_logo = 4;
        /**
         * logoDescription is 22 and logo is 4. Related names can sit far apart because positions
         * follow id order alone.
         */
        public static int Toolbar_logoDescription = 22;
        public static int Toolbar_maxButtonHeight = 17;
        public static int Toolbar_navigationContentDescription = 21;
        public static int Toolbar_navigationIcon = 20;
        public static int Toolbar_popupTheme = 9;
        public static int Toolbar_subtitle = 3;
        public static int Toolbar_subtitleTextAppearance = 11;
        public static int Toolbar_subtitleTextColor = 24;
        public static int Toolbar_title = 2;
        public static int Toolbar_titleMarginBottom = 16;
        public static int Toolbar_titleMarginEnd = 14;
        public static int Toolbar_titleMarginStart = 13;
        public static int Toolbar_titleMarginTop = 15;
        public static int Toolbar_titleMargins = 12;
        public static int Toolbar_titleTextAppearance = 10;
        public static int Toolbar_titleTextColor = 23;
        /**
         * android_theme is 0 and android_focusable is 1, because 16842752 sorts before 16842970.
         * View_theme at 4 is a separate attribute of this package, not the framework one.
         */
        public static int[] View = {16842752, 16842970, 2130772290, 2130772291, 2130772292};
        public static int View_android_focusable = 1;
        public static int View_android_theme = 0;
        public static int View_paddingEnd = 3;
        public static int View_paddingStart = 2;
        public static int View_theme = 4;
        /**
         * Background, then tint, then tint mode. Positions 1 and 2 follow the package ids
         * 2130772293 and 2130772294.
         */
        public static int[] ViewBackgroundHelper = {16842964, 2130772293, 2130772294};
        public static int ViewBackgroundHelper_android_background = 0;
        public static int ViewBackgroundHelper_backgroundTint = 1;
        public static int ViewBackgroundHelper_backgroundTintMode = 2;
        /**
         * inflatedId is 2 and layout is 1, since 16842994 (layout) sorts before 16842995
         * (inflatedId).
         */
        public static int[] ViewStubCompat = {16842960, 16842994, 16842995};
        public static int ViewStubCompat_android_id = 0;
        public static int ViewStubCompat_android_inflatedId = 2;
        public static int ViewStubCompat_android_layout = 1;
    }
}
