package com.dorrotec;

// Nested resource-ID classes attr and anim, which map resource names to their integer identifiers.
public final class R2 {

    /**
     * Each field holds the integer ID of one attribute resource, named after it. The fields are
     * sorted by name, not by value, so their order says nothing about their IDs. Reordering them
     * changes nothing. Each value must stay equal to the ID the packaged resource table gives that
     * name; a hand-edited value resolves to another resource or to none at runtime.
     */
    public static final class attr {
        /**
         * An Android resource ID splits as 0xPPTTEEEE. Here 0x7f0100dc gives package byte 0x7f,
         * type byte 0x01 and entry 0x00dc, so this is entry 220 of type 0x01. Every field in this
         * class shares the 0x7f01 prefix, so only the low 16 bits tell them apart.
         */
        public static int actionBarDivider = 0x7f0100dc;
        public static int actionBarItemBackground = 0x7f0100dd;
        public static int actionBarPopupTheme = 0x7f0100d6;
        public static int actionBarSize = 0x7f0100db;
        public static int actionBarSplitStyle = 0x7f0100d8;
        public static int actionBarStyle = 0x7f0100d7;
        public static int actionBarTabBarStyle = 0x7f0100d2;
        public static int actionBarTabStyle = 0x7f0100d1;
        public static int actionBarTabTextStyle = 0x7f0100d3;
        public static int actionBarTheme = 0x7f0100d9;
        public static int actionBarWidgetTheme = 0x7f0100da;
        public static int actionButtonStyle = 0x7f0100f6;
        public static int actionDropDownStyle = 0x7f0100f2;
        public static int actionLayout = 0x7f0100ad;
        public static int actionMenuTextAppearance = 0x7f0100de;
        public static int actionMenuTextColor = 0x7f0100df;
        public static int actionModeBackground = 0x7f0100e2;
        public static int actionModeCloseButtonStyle = 0x7f0100e1;
        public static int actionModeCloseDrawable = 0x7f0100e4;
        public static int actionModeCopyDrawable = 0x7f0100e6;
        public static int actionModeCutDrawable = 0x7f0100e5;
        public static int actionModeFindDrawable = 0x7f0100ea;
        public static int actionModePasteDrawable = 0x7f0100e7;
        public static int actionModePopupWindowStyle = 0x7f0100ec;
        public static int actionModeSelectAllDrawable = 0x7f0100e8;
        public static int actionModeShareDrawable = 0x7f0100e9;
        public static int actionModeSplitBackground = 0x7f0100e3;
        public static int actionModeStyle = 0x7f0100e0;
        public static int actionModeWebSearchDrawable = 0x7f0100eb;
        public static int actionOverflowButtonStyle = 0x7f0100d4;
        public static int actionOverflowMenuStyle = 0x7f0100d5;
        public static int actionProviderClass = 0x7f0100af;
        public static int actionViewClass = 0x7f0100ae;
        public static int activityChooserViewStyle = 0x7f0100fe;
        public static int alertDialogButtonGroupStyle = 0x7f010121;
        public static int alertDialogCenterButtons = 0x7f010122;
        public static int alertDialogStyle = 0x7f010120;
        public static int alertDialogTheme = 0x7f010123;
        public static int alignmentMode = 0x7f01006f;
        public static int allowStacking = 0x7f01009e;
        public static int ambientEnabled = 0x7f010017;
        public static int animationDuration = 0x7f01018a;
        public static int animation_onHide = 0x7f010165;
        public static int animation_onShow = 0x7f010164;
        public static int arrowHeadLength = 0x7f0100a5;
        public static int arrowShaftLength = 0x7f0100a6;
        public static int autoCompleteTextViewStyle = 0x7f010128;
        public static int background = 0x7f010085;
        public static int backgroundSplit = 0x7f010087;
        public static int backgroundStacked = 0x7f010086;
        public static int backgroundTint = 0x7f010145;
        public static int backgroundTintMode = 0x7f010146;
        public static int barLength = 0x7f0100a7;
        public static int behavior_overlapTop = 0x7f010042;
        public static int borderWidth = 0x7f010039;
        public static int borderlessButtonStyle = 0x7f0100fb;
        public static int bottomSheetStyle = 0x7f010179;
        public static int bs_closeDrawable = 0x7f010183;
        public static int bs_collapseListIcons = 0x7f010184;
        public static int bs_dialogBackground = 0x7f01017a;
        public static int bs_dividerColor = 0x7f01017c;
        public static int bs_gridItemTitleTextAppearance = 0x7f010180;
        public static int bs_listItemTitleTextAppearance = 0x7f01017f;
        public static int bs_listStyle = 0x7f01017b;
        public static int bs_moreDrawable = 0x7f010181;
        public static int bs_moreText = 0x7f010182;
        public static int bs_numColumns = 0x7f01017d;
        public static int bs_titleTextAppearance = 0x7f01017e;
        public static int buttonBarButtonStyle = 0x7f0100f8;
        public static int buttonBarNegativeButtonStyle = 0x7f010126;
        public static int buttonBarNeutralButtonStyle = 0x7f010127;
        public static int buttonBarPositiveButtonStyle = 0x7f010125;
        public static int buttonBarStyle = 0x7f0100f7;
        public static int buttonPanelSideLayout = 0x7f010098;
        public static int buttonSize = 0x7f010003;
        public static int buttonStyle = 0x7f010129;
        public static int buttonStyleSmall = 0x7f01012a;
        public static int buttonTint = 0x7f01009f;
        public static int buttonTintMode = 0x7f0100a0;
        public static int button_color = 0x7f010158;
        public static int button_colorPressed = 0x7f010159;
        public static int cameraBearing = 0x7f010007;
        public static int cameraMaxZoomPreference = 0x7f010019;
        public static int cameraMinZoomPreference = 0x7f010018;
        public static int cameraTargetLat = 0x7f010008;
        public static int cameraTargetLng = 0x7f010009;
        public static int cameraTilt = 0x7f01000a;
        public static int cameraZoom = 0x7f01000b;
        public static int cardBackgroundColor = 0x7f010060;
        public static int cardCornerRadius = 0x7f010061;
        public static int cardElevation = 0x7f010062;
        public static int cardMaxElevation = 0x7f010063;
        public static int cardPreventCornerOverlap = 0x7f010065;
        public static int cardUseCompatPadding = 0x7f010064;
        public static int checkboxStyle = 0x7f01012b;
        public static int checkedTextViewStyle = 0x7f01012c;
        public static int childSize = 0x7f01018d;
        public static int circleCrop = 0x7f010002;
        public static int closeIcon = 0x7f0100b7;
        public static int closeItemLayout = 0x7f010095;
        public static int collapseContentDescription = 0x7f01013c;
        public static int collapseIcon = 0x7f01013b;
        public static int collapsedHeight = 0x7f010189;
        public static int collapsedTitleGravity = 0x7f01002d;
        public static int collapsedTitleTextAppearance = 0x7f010029;
        public static int color = 0x7f0100a1;
        public static int colorAccent = 0x7f010119;
        public static int colorButtonNormal = 0x7f01011d;
        public static int colorControlActivated = 0x7f01011b;
        public static int colorControlHighlight = 0x7f01011c;
        public static int colorControlNormal = 0x7f01011a;
        public static int colorPrimary = 0x7f010117;
        public static int colorPrimaryDark = 0x7f010118;
        public static int colorScheme = 0x7f010004;
        public static int colorSwitchThumbNormal = 0x7f01011e;
        public static int columnCount = 0x7f01006d;
        public static int columnOrderPreserved = 0x7f010071;
        public static int commitIcon = 0x7f0100bc;
        public static int content = 0x7f010186;
        public static int contentInsetEnd = 0x7f010090;
        public static int contentInsetLeft = 0x7f010091;
        public static int contentInsetRight = 0x7f010092;
        public static int contentInsetStart = 0x7f01008f;
        public static int contentPadding = 0x7f010066;
        public static int contentPaddingBottom = 0x7f01006a;
        public static int contentPaddingLeft = 0x7f010067;
        public static int contentPaddingRight = 0x7f010068;
        public static int contentPaddingTop = 0x7f010069;
        public static int contentScrim = 0x7f01002a;
        public static int controlBackground = 0x7f01011f;
        public static int counterEnabled = 0x7f010057;
        public static int counterMaxLength = 0x7f010058;
        public static int counterOverflowTextAppearance = 0x7f01005a;
        public static int counterTextAppearance = 0x7f010059;
        public static int customNavigationLayout = 0x7f010088;
        public static int defaultQueryHint = 0x7f0100b6;
        public static int dialogPreferredPadding = 0x7f0100f0;
        public static int dialogTheme = 0x7f0100ef;
        public static int displayOptions = 0x7f01007e;
        public static int divider = 0x7f010084;
        public static int dividerHorizontal = 0x7f0100fd;
        public static int dividerPadding = 0x7f0100ab;
        public static int dividerVertical = 0x7f0100fc;
        public static int drawableSize = 0x7f0100a3;
        public static int drawerArrowStyle = 0x7f010079;
        public static int dropDownListViewStyle = 0x7f01010f;
        public static int dropdownListPreferredItemHeight = 0x7f0100f3;
        public static int editTextBackground = 0x7f010104;
        public static int editTextColor = 0x7f010103;
        public static int editTextStyle = 0x7f01012d;
        public static int elevation = 0x7f010093;
        public static int errorEnabled = 0x7f010055;
        public static int errorTextAppearance = 0x7f010056;
        public static int expandActivityOverflowButtonDrawable = 0x7f010097;
        public static int expanded = 0x7f01001e;
        public static int expandedTitleGravity = 0x7f01002e;
        public static int expandedTitleMargin = 0x7f010023;
        public static int expandedTitleMarginBottom = 0x7f010027;
        public static int expandedTitleMarginEnd = 0x7f010026;
        public static int expandedTitleMarginStart = 0x7f010024;
        public static int expandedTitleMarginTop = 0x7f010025;
        public static int expandedTitleTextAppearance = 0x7f010028;
        public static int fabSize = 0x7f010037;
        public static int fab_addButtonColorNormal = 0x7f010150;
        public static int fab_addButtonColorPressed = 0x7f01014f;
        public static int fab_addButtonPlusIconColor = 0x7f010152;
        public static int fab_addButtonSize = 0x7f010151;
        public static int fab_addButtonStrokeVisible = 0x7f010153;
        public static int fab_colorDisabled = 0x7f010148;
        public static int fab_colorNormal = 0x7f010149;
        public static int fab_colorPressed = 0x7f010147;
        public static int fab_expandDirection = 0x7f010156;
        public static int fab_icon = 0x7f01014a;
        public static int fab_labelStyle = 0x7f010154;
        public static int fab_labelsPosition = 0x7f010155;
        public static int fab_plusIconColor = 0x7f01014e;
        public static int fab_size = 0x7f01014b;
        public static int fab_stroke_visible = 0x7f01014d;
        public static int fab_title = 0x7f01014c;
        public static int foregroundInsidePadding = 0x7f01003a;
        public static int fromDegrees = 0x7f01018b;
        public static int gapBetweenBars = 0x7f0100a4;
        public static int goIcon = 0x7f0100b8;
        public static int handle = 0x7f010185;
        public static int headerLayout = 0x7f010040;
        public static int height = 0x7f01007a;
        public static int hideOnContentScroll = 0x7f01008e;
        public static int hide_animation = 0x7f010161;
        public static int hintAnimationEnabled = 0x7f01005b;
        public static int hintTextAppearance = 0x7f010054;
        public static int homeAsUpIndicator = 0x7f0100f5;
        public static int homeLayout = 0x7f010089;
        public static int icon = 0x7f010082;
        public static int iconifiedByDefault = 0x7f0100b4;
        public static int image = 0x7f010162;
        public static int imageAspectRatio = 0x7f010001;
        /**
         * This is the lowest entry in the class, 0x7f010000. The entries run without gaps from
         * 0x0000 up to 0x018e, which makes 399 values for 399 fields. A new attribute needs an
         * entry outside that range, and a duplicate value would make two names resolve to the same
         * attribute.
         */
        public static int imageAspectRatioAdjust = 0x7f010000;
        public static int imageButtonStyle = 0x7f010105;
        public static int image_size = 0x7f010163;
        public static int indeterminateProgressStyle = 0x7f01008b;
        public static int initialActivityCount = 0x7f010096;
        public static int insetForeground = 0x7f010041;
        public static int isLightTheme = 0x7f01007b;
        public static int isviewgroup = 0x7f010188;
        public static int itemBackground = 0x7f01003e;
        public static int itemIconTint = 0x7f01003c;
        public static int itemPadding = 0x7f01008d;
        public static int itemTextAppearance = 0x7f01003f;
        public static int itemTextColor = 0x7f01003d;
        public static int keylines = 0x7f010030;
        public static int latLngBoundsNorthEastLatitude = 0x7f01001c;
        public static int latLngBoundsNorthEastLongitude = 0x7f01001d;
        public static int latLngBoundsSouthWestLatitude = 0x7f01001a;
        public static int latLngBoundsSouthWestLongitude = 0x7f01001b;
        public static int layout = 0x7f0100b3;
        public static int layoutManager = 0x7f01005c;
        public static int layout_anchor = 0x7f010033;
        public static int layout_anchorGravity = 0x7f010035;
        public static int layout_behavior = 0x7f010032;
        public static int layout_collapseMode = 0x7f010021;
        public static int layout_collapseParallaxMultiplier = 0x7f010022;
        public static int layout_column = 0x7f010075;
        public static int layout_columnSpan = 0x7f010076;
        public static int layout_columnWeight = 0x7f010077;
        public static int layout_gravity = 0x7f010078;
        public static int layout_keyline = 0x7f010034;
        public static int layout_row = 0x7f010072;
        public static int layout_rowSpan = 0x7f010073;
        public static int layout_rowWeight = 0x7f010074;
        public static int layout_scrollFlags = 0x7f01001f;
        public static int layout_scrollInterpolator = 0x7f010020;
        /**
         * This is the highest entry in the class, 0x018e, which is 398 in decimal. With 0x0000 as
         * the lowest, that gives 399 distinct IDs.
         */
        public static int leftHolderWidth = 0x7f01018e;
        public static int listChoiceBackgroundIndicator = 0x7f010116;
        public static int listDividerAlertDialog = 0x7f0100f1;
        public static int listItemLayout = 0x7f01009c;
        public static int listLayout = 0x7f010099;
        public static int listPopupWindowStyle = 0x7f010110;
        public static int listPreferredItemHeight = 0x7f01010a;
        public static int listPreferredItemHeightLarge = 0x7f01010c;
        public static int listPreferredItemHeightSmall = 0x7f01010b;
        public static int listPreferredItemPaddingLeft = 0x7f01010d;
        public static int listPreferredItemPaddingRight = 0x7f01010e;
        public static int liteMode = 0x7f01000c;
        public static int logo = 0x7f010083;
        public static int logoDescription = 0x7f01013f;
        public static int mapType = 0x7f010006;
        public static int maxActionInlineWidth = 0x7f010043;
        public static int maxButtonHeight = 0x7f01013a;
        public static int measureWithLargestChild = 0x7f0100a9;
        public static int menu = 0x7f01003b;
        public static int multiChoiceItemLayout = 0x7f01009a;
        public static int navigationContentDescription = 0x7f01013e;
        public static int navigationIcon = 0x7f01013d;
        public static int navigationMode = 0x7f01007d;
        public static int orientation = 0x7f01006b;
        public static int overlapAnchor = 0x7f0100b1;
        public static int paddingEnd = 0x7f010143;
        public static int paddingStart = 0x7f010142;
        public static int panelBackground = 0x7f010113;
        public static int panelMenuListTheme = 0x7f010115;
        public static int panelMenuListWidth = 0x7f010114;
        public static int popupMenuStyle = 0x7f010101;
        public static int popupTheme = 0x7f010094;
        public static int popupWindowStyle = 0x7f010102;
        public static int preserveIconSpacing = 0x7f0100b0;
        public static int pressedTranslationZ = 0x7f010038;
        public static int progressBarPadding = 0x7f01008c;
        public static int progressBarStyle = 0x7f01008a;
        public static int pstsDividerColor = 0x7f01016a;
        public static int pstsDividerPadding = 0x7f01016c;
        public static int pstsDividerWidth = 0x7f01016b;
        public static int pstsIndicatorColor = 0x7f010166;
        public static int pstsIndicatorHeight = 0x7f010167;
        public static int pstsPaddingMiddle = 0x7f01016f;
        public static int pstsScrollOffset = 0x7f01016d;
        public static int pstsShouldExpand = 0x7f01016e;
        public static int pstsTabBackground = 0x7f010171;
        public static int pstsTabPaddingLeftRight = 0x7f010170;
        public static int pstsTabTextAllCaps = 0x7f010175;
        public static int pstsTabTextAlpha = 0x7f010176;
        public static int pstsTabTextColor = 0x7f010173;
        public static int pstsTabTextFontFamily = 0x7f010177;
        public static int pstsTabTextSize = 0x7f010172;
        public static int pstsTabTextStyle = 0x7f010174;
        public static int pstsTextAllCaps = 0x7f010178;
        public static int pstsUnderlineColor = 0x7f010168;
        public static int pstsUnderlineHeight = 0x7f010169;
        public static int queryBackground = 0x7f0100be;
        public static int queryHint = 0x7f0100b5;
        public static int radioButtonStyle = 0x7f01012e;
        public static int ratingBarStyle = 0x7f01012f;
        public static int reverseLayout = 0x7f01005e;
        public static int rippleColor = 0x7f010036;
        public static int rowCount = 0x7f01006c;
        public static int rowOrderPreserved = 0x7f010070;
        public static int scopeUris = 0x7f010005;
        public static int searchHintIcon = 0x7f0100ba;
        public static int searchIcon = 0x7f0100b9;
        public static int searchViewStyle = 0x7f010109;
        public static int seekBarStyle = 0x7f010130;
        public static int selectableItemBackground = 0x7f0100f9;
        public static int selectableItemBackgroundBorderless = 0x7f0100fa;
        public static int shadow_color = 0x7f01015d;
        public static int shadow_radius = 0x7f01015a;
        public static int shadow_xOffset = 0x7f01015b;
        public static int shadow_yOffset = 0x7f01015c;
        public static int showAsAction = 0x7f0100ac;
        public static int showDividers = 0x7f0100aa;
        public static int showText = 0x7f0100c6;
        public static int show_animation = 0x7f010160;
        public static int singleChoiceItemLayout = 0x7f01009b;
        public static int spanCount = 0x7f01005d;
        public static int spinBars = 0x7f0100a2;
        public static int spinnerDropDownItemStyle = 0x7f0100f4;
        public static int spinnerStyle = 0x7f010131;
        public static int splitTrack = 0x7f0100c5;
        public static int stackFromEnd = 0x7f01005f;
        public static int state_above_anchor = 0x7f0100b2;
        public static int statusBarBackground = 0x7f010031;
        public static int statusBarScrim = 0x7f01002b;
        public static int stroke_color = 0x7f01015f;
        public static int stroke_width = 0x7f01015e;
        public static int submitBackground = 0x7f0100bf;
        public static int subtitle = 0x7f01007f;
        public static int subtitleTextAppearance = 0x7f010134;
        public static int subtitleTextColor = 0x7f010141;
        public static int subtitleTextStyle = 0x7f010081;
        public static int suggestionRowLayout = 0x7f0100bd;
        public static int switchMinWidth = 0x7f0100c3;
        public static int switchPadding = 0x7f0100c4;
        public static int switchStyle = 0x7f010132;
        public static int switchTextAppearance = 0x7f0100c2;
        public static int tabBackground = 0x7f010047;
        public static int tabContentStart = 0x7f010046;
        public static int tabGravity = 0x7f010049;
        public static int tabIndicatorColor = 0x7f010044;
        public static int tabIndicatorHeight = 0x7f010045;
        public static int tabMaxWidth = 0x7f01004b;
        public static int tabMinWidth = 0x7f01004a;
        public static int tabMode = 0x7f010048;
        public static int tabPadding = 0x7f010053;
        public static int tabPaddingBottom = 0x7f010052;
        public static int tabPaddingEnd = 0x7f010051;
        public static int tabPaddingStart = 0x7f01004f;
        public static int tabPaddingTop = 0x7f010050;
        public static int tabSelectedTextColor = 0x7f01004e;
        public static int tabTextAppearance = 0x7f01004c;
        public static int tabTextColor = 0x7f01004d;
        public static int textAllCaps = 0x7f01009d;
        public static int textAppearanceLargePopupMenu = 0x7f0100ed;
        public static int textAppearanceListItem = 0x7f010111;
        public static int textAppearanceListItemSmall = 0x7f010112;
        public static int textAppearanceSearchResultSubtitle = 0x7f010107;
        public static int textAppearanceSearchResultTitle = 0x7f010106;
        public static int textAppearanceSmallPopupMenu = 0x7f0100ee;
        public static int textColorAlertDialogListItem = 0x7f010124;
        public static int textColorSearchUrl = 0x7f010108;
        public static int theme = 0x7f010144;
        public static int thickness = 0x7f0100a8;
        public static int thumbTextPadding = 0x7f0100c1;
        public static int title = 0x7f01007c;
        public static int titleEnabled = 0x7f01002f;
        public static int titleMarginBottom = 0x7f010139;
        public static int titleMarginEnd = 0x7f010137;
        public static int titleMarginStart = 0x7f010136;
        public static int titleMarginTop = 0x7f010138;
        public static int titleMargins = 0x7f010135;
        public static int titleTextAppearance = 0x7f010133;
        public static int titleTextColor = 0x7f010140;
        public static int titleTextStyle = 0x7f010080;
        public static int toDegrees = 0x7f01018c;
        public static int toolbarId = 0x7f01002c;
        public static int toolbarNavigationButtonStyle = 0x7f010100;
        public static int toolbarStyle = 0x7f0100ff;
        public static int track = 0x7f0100c0;
        public static int type = 0x7f010157;
        public static int uiCompass = 0x7f01000d;
        public static int uiMapToolbar = 0x7f010016;
        public static int uiRotateGestures = 0x7f01000e;
        public static int uiScrollGestures = 0x7f01000f;
        public static int uiScrollGesturesDuringRotateOrZoom = 0x7f010010;
        public static int uiTiltGestures = 0x7f010011;
        public static int uiZoomControls = 0x7f010012;
        public static int uiZoomGestures = 0x7f010013;
        public static int useDefaultMargins = 0x7f01006e;
        public static int useViewLifecycle = 0x7f010014;
        public static int viewgroup = 0x7f010187;
        public static int voiceIcon = 0x7f0100bb;
        public static int windowActionBar = 0x7f0100c7;
        public static int windowActionBarOverlay = 0x7f0100c9;
        public static int windowActionModeOverlay = 0x7f0100ca;
        public static int windowFixedHeightMajor = 0x7f0100ce;
        public static int windowFixedHeightMinor = 0x7f0100cc;
        public static int windowFixedWidthMajor = 0x7f0100cb;
        public static int windowFixedWidthMinor = 0x7f0100cd;
        public static int windowMinWidthMajor = 0x7f0100cf;
        public static int windowMinWidthMinor = 0x7f0100d0;
        public static int windowNoTitle = 0x7f0100c8;
        public static int zOrderOnTop = 0x7f010015;
    }

    /**
     * Each field holds the integer ID of one animation resource, named after it. The same rules
     * apply as in attr: static but not final, and each value must match the packaged resource
     * table. Unlike attr, the values here rise by one in the same alphabetical order as the names.
     */
    public static final class anim {
        /**
         * The type byte 0x04 sets these IDs apart from the 0x01 attribute IDs, even where the
         * entry numbers match. This one is 0x7f040000, while imageAspectRatioAdjust in attr is
         * 0x7f010000. They share entry 0x0000 but never collide, because the full 32-bit values
         * differ.
         */
        public static int abc_fade_in = 0x7f040000;
        public static int abc_fade_out = 0x7f040001;
        public static int abc_grow_fade_in_from_bottom = 0x7f040002;
        public static int abc_popup_enter = 0x7f040003;
        public static int abc_popup_exit = 0x7f040004;
        public static int abc_shrink_fade_out_from_bottom = 0x7f040005;
        public static int abc_slide_in_bottom = 0x7f040006;
        public static int abc_slide_in_top = 0x7f040007;
        public static int abc_slide_out_bottom = 0x7f040008;
        public static int abc_slide_out_top = 0x7f040009;
        public static int bs_list_item_in = 0x7f04000a;
        public static int bs_list_layout_anim_in = 0x7f04000b;
        public static int design_fab_in = 0x7f04000c;
        public static int design_fab_out = 0x7f04000d;
        public static int design_snackbar_in = 0x7f04000e;
        public static int design_snackbar_out = 0x7f04000f;
        public static int dock_bottom_enter = 0x7f040010;
        public static int dock_bottom_exit = 0x7f040011;
        public static int fab_fade_in = 0x7f040012;
        public static int fab_fade_out = 0x7f040013;
        public static int fab_jump_from_down = 0x7f040014;
        public static int fab_jump_from_right = 0x7f040015;
        public static int fab_jump_to_down = 0x7f040016;
        public static int fab_jump_to_right = 0x7f040017;
        public static int fab_roll_from_down = 0x7f040018;
        public static int fab_roll_from_right = 0x7f040019;
        public static int fab_roll_to_down = 0x7f04001a;
        public static int fab_roll_to_right = 0x7f04001b;
        public static int fab_scale_down = 0x7f04001c;
        public static int fab_scale_up = 0x7f04001d;
        public static int grow_from_bottom = 0x7f04001e;
        public static int grow_from_bottomleft_to_topright = 0x7f04001f;
        public static int grow_from_bottomright_to_topleft = 0x7f040020;
        public static int grow_from_top = 0x7f040021;
        public static int grow_from_topleft_to_bottomright = 0x7f040022;
        public static int grow_from_topright_to_bottomleft = 0x7f040023;
        /**
         * The single-word name rail follows the same sequence as the prefixed names around it:
         * entry 0x24, which is 36, placed between grow_from_topright_to_bottomleft at 0x23 and
         * shrink_from_bottom at 0x25.
         */
        public static int rail = 0x7f040024;
        public static int shrink_from_bottom = 0x7f040025;
        public static int shrink_from_bottomleft_to_topright = 0x7f040026;
        public static int shrink_from_bottomright_to_topleft = 0x7f040027;
        public static int shrink_from_top = 0x7f040028;
        public static int shrink_from_topleft_to_bottomright = 0x7f040029;
        /**
         * This is the last entry, 0x2a, which is 42. Counting from 0x00, that gives 43 animation
         * IDs with no gaps. A name added in alphabetical order before this one would shift every
         * later entry by one only if the values were generated again. Each literal here stays what
         * it is until it is rewritten.
         */
        public static int shrink_from_topright_to_bottomleft = 0x7f04002a;
    }
}
