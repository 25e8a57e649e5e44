package com.dorrotec;

/**
 * Styleable index tables: arrays of attribute ids and the positions of each
 * attribute within its array.
 */
public final class R2 {
    /**
     * Each int[] below is a list of attribute ids, and each int named after it with a suffix is a
     * position in that list. The two must change together: reordering, inserting or dropping an id
     * shifts every later position, and the matching indexes then read a different attribute. Every
     * non-empty array here is in ascending numeric order, which the platform's styled-attribute
     * lookup expects of the arrays it is given. None of these fields is final, so none is a
     * compile-time constant: they cannot serve as switch case labels, and any write to a field or
     * array element is seen by every reader.
     */
    public static final class styleable {
    	/**
    	 * 27 ids, so valid indexes run 0 to 26. The run is consecutive except 2130772091, which is
    	 * absent, and the last entry, 2130772213, which stands apart from the rest.
    	 */
    	public static int[] ActionBar = new int[]{
        	2130772090
        	, 2130772092
        	, 2130772093
        	, 2130772094
        	, 2130772095
        	, 2130772096
        	, 2130772097
        	, 2130772098
        	, 2130772099
        	, 2130772100
        	, 2130772101
        	, 2130772102
        	, 2130772103
        	, 2130772104
        	, 2130772105
        	, 2130772106
        	, 2130772107
        	, 2130772108
        	, 2130772109
        	, 2130772110
        	, 2130772111
        	, 2130772112
        	, 2130772113
        	, 2130772114
        	, 2130772115
        	, 2130772116
        	, 2130772213
        };

        /**
         * The indexes are listed by name, not by position. For example, background = 10 is
         * followed by backgroundSplit = 12 and backgroundStacked = 11. Check an index against the
         * array, not against its neighbours here.
         */
        public static int ActionBar_background = 10;
        public static int ActionBar_backgroundSplit = 12;
        public static int ActionBar_backgroundStacked = 11;
        public static int ActionBar_contentInsetEnd = 21;
        public static int ActionBar_contentInsetLeft = 22;
        public static int ActionBar_contentInsetRight = 23;
        public static int ActionBar_contentInsetStart = 20;
        public static int ActionBar_customNavigationLayout = 13;
        public static int ActionBar_displayOptions = 3;
        public static int ActionBar_divider = 9;
        /**
         * ActionBar[24] is 2130772115. The same id sits at AppBarLayout[2],
         * FloatingActionButton[5] and NavigationView[9]. An index is only meaningful with its own
         * array, so one attribute can have four different positions.
         */
        public static int ActionBar_elevation = 24;
        public static int ActionBar_height = 0;
        public static int ActionBar_hideOnContentScroll = 19;
        /**
         * The highest ActionBar index, 26, points at the final element, 2130772213. A new id must
         * keep ascending order. If placed last, it takes index 27.
         */
        public static int ActionBar_homeAsUpIndicator = 26;
        public static int ActionBar_homeLayout = 14;
        public static int ActionBar_icon = 7;
        public static int ActionBar_indeterminateProgressStyle = 16;
        public static int ActionBar_itemPadding = 18;
        public static int ActionBar_logo = 8;
        public static int ActionBar_navigationMode = 2;
        public static int ActionBar_popupTheme = 25;
        public static int ActionBar_progressBarPadding = 17;
        public static int ActionBar_progressBarStyle = 15;
        public static int ActionBar_subtitle = 4;
        public static int ActionBar_subtitleTextStyle = 6;
        /**
         * ActionBar[1] is 2130772092. CollapsingToolbarLayout_title = 13 reaches the same id
         * through that array's last slot.
         */
        public static int ActionBar_title = 1;
        public static int ActionBar_titleTextStyle = 5;
        /**
         * Single-entry tables have one index, always 0. It stays 0 however the id changes.
         */
        public static int[] ActionBarLayout = new int[]{
        	0x010100b3
        };
        public static int ActionBarLayout_android_layout_gravity = 0;
        public static int[] ActionButton = new int[]{
        	2130772311
        	, 2130772312
        	, 2130772313
        	, 2130772314
        	, 2130772315
        	, 2130772316
        	, 2130772317
        	, 2130772318
        	, 2130772319
        	, 2130772320
        	, 2130772321
        	, 2130772322
        	, 2130772323
        	, 2130772324
        	, 2130772325
        };

        public static int ActionButton_animation_onHide = 14;
        public static int ActionButton_animation_onShow = 13;
        public static int ActionButton_button_color = 1;
        public static int ActionButton_button_colorPressed = 2;
        public static int ActionButton_hide_animation = 10;
        public static int ActionButton_image = 11;
        public static int ActionButton_image_size = 12;
        public static int ActionButton_shadow_color = 6;
        public static int ActionButton_shadow_radius = 3;
        public static int ActionButton_shadow_xOffset = 4;
        public static int ActionButton_shadow_yOffset = 5;
        public static int ActionButton_show_animation = 9;
        public static int ActionButton_stroke_color = 8;
        public static int ActionButton_stroke_width = 7;
        public static int ActionButton_type = 0;
        public static int[] ActionMenuItemView = new int[]{
        	0x0101013f
        };
        public static int ActionMenuItemView_android_minWidth = 0;
        /**
         * Empty list with no index constants. A lookup with it reads no attributes, so any index
         * against the result is out of range.
         */
        public static int[] ActionMenuView = new int[]{
        };
        /**
         * These six ids are a subset of the ActionBar ids but at new positions. 2130772096 is
         * ActionBar[6] (subtitleTextStyle = 6) yet ActionMode[2] (subtitleTextStyle = 2). An
         * ActionBar_* index used with this array reads the wrong slot, or runs past its six
         * entries.
         */
        public static int[] ActionMode = new int[]{
        	2130772090
        	, 2130772096
        	, 2130772097
        	, 2130772101
        	, 2130772103
        	, 2130772117
        };

        public static int ActionMode_background = 3;
        public static int ActionMode_backgroundSplit = 4;
        public static int ActionMode_closeItemLayout = 5;
        /**
         * height is 0 in both ActionBar and ActionMode only because 2130772090 is the smallest id
         * in each. Changing either array can break that coincidence.
         */
        public static int ActionMode_height = 0;
        public static int ActionMode_subtitleTextStyle = 2;
        public static int ActionMode_titleTextStyle = 1;
        public static int[] ActivityChooserView = new int[]{
        	2130772118
        	, 2130772119
        };

        public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
        public static int ActivityChooserView_initialActivityCount = 0;
        public static int[] AddFloatingActionButton = new int[]{
        	2130772302
        };

        public static int AddFloatingActionButton_fab_plusIconColor = 0;
        /**
         * The one 0x0101… value has the smallest number, so it sorts to index 0 ahead of the
         * 2130772… ids. The same holds in every mixed table below.
         */
        public static int[] AlertDialog = new int[]{
        	0x010100f2
        	, 2130772120
        	, 2130772121
        	, 2130772122
        	, 2130772123
        	, 2130772124
        };

        public static int AlertDialog_android_layout = 0;
        public static int AlertDialog_buttonPanelSideLayout = 1;
        public static int AlertDialog_listItemLayout = 5;
        public static int AlertDialog_listLayout = 2;
        public static int AlertDialog_multiChoiceItemLayout = 3;
        public static int AlertDialog_singleChoiceItemLayout = 4;
        /**
         * The three ids ascend as 0x010100d4, 2130771998, 2130772115. This is why expanded is 1
         * and elevation is 2, not the other way round.
         */
        public static int[] AppBarLayout = new int[]{
        	0x010100d4
        	, 2130771998
        	, 2130772115
        };

        public static int AppBarLayout_android_background = 0;
        public static int AppBarLayout_elevation = 2;
        public static int AppBarLayout_expanded = 1;
        /**
         * A separate table with its own 0-based indexes. It does not continue the numbering of
         * AppBarLayout above.
         */
        public static int[] AppBarLayout_LayoutParams = new int[]{
        	2130771999
        	, 2130772000
        };

        public static int AppBarLayout_LayoutParams_layout_scrollFlags = 0;
        public static int AppBarLayout_LayoutParams_layout_scrollInterpolator = 1;
        public static int[] AppCompatTextView = new int[]{
        	0x01010034
        	, 2130772125
        };

        public static int AppCompatTextView_android_textAppearance = 0;
        public static int AppCompatTextView_textAllCaps = 1;
        /**
         * ArcLayout and ArcMenu hold the same three ids with the same indexes. They are two
         * separate arrays, so editing one leaves the other unchanged.
         */
        public static int[] ArcLayout = new int[]{
        	2130772363
        	, 2130772364
        	, 2130772365
        };

        public static int ArcLayout_childSize = 2;
        public static int ArcLayout_fromDegrees = 0;
        public static int ArcLayout_toDegrees = 1;
        /**
         * Same ids and positions as ArcLayout. Keep the two in step if both are meant to read the
         * same attributes.
         */
        public static int[] ArcMenu = new int[]{
        	2130772363
        	, 2130772364
        	, 2130772365
        };

        public static int ArcMenu_childSize = 2;
        public static int ArcMenu_fromDegrees = 0;
        public static int ArcMenu_toDegrees = 1;
        /**
         * Twelve consecutive ids, indexes 0 to 11. The index order here does not follow name
         * order, for example bs_closeDrawable = 10 and bs_dialogBackground = 1.
         */
        public static int[] BottomSheet = new int[]{
        	2130772345
        	, 2130772346
        	, 2130772347
        	, 2130772348
        	, 2130772349
        	, 2130772350
        	, 2130772351
        	, 2130772352
        	, 2130772353
        	, 2130772354
        	, 2130772355
        	, 2130772356
        };

        public static int BottomSheet_bottomSheetStyle = 0;
        public static int BottomSheet_bs_closeDrawable = 10;
        public static int BottomSheet_bs_collapseListIcons = 11;
        public static int BottomSheet_bs_dialogBackground = 1;
        public static int BottomSheet_bs_dividerColor = 3;
        public static int BottomSheet_bs_gridItemTitleTextAppearance = 7;
        public static int BottomSheet_bs_listItemTitleTextAppearance = 6;
        public static int BottomSheet_bs_listStyle = 2;
        public static int BottomSheet_bs_moreDrawable = 8;
        public static int BottomSheet_bs_moreText = 9;
        public static int BottomSheet_bs_numColumns = 4;
        public static int BottomSheet_bs_titleTextAppearance = 5;
        public static int[] ButtonBarLayout = new int[]{
        	2130772126
        };

        public static int ButtonBarLayout_allowStacking = 0;
        public static int[] CardView = new int[]{
        	2130772064
        	, 2130772065
        	, 2130772066
        	, 2130772067
        	, 2130772068
        	, 2130772069
        	, 2130772070
        	, 2130772071
        	, 2130772072
        	, 2130772073
        	, 2130772074
        };

        public static int CardView_cardBackgroundColor = 0;
        public static int CardView_cardCornerRadius = 1;
        public static int CardView_cardElevation = 2;
        public static int CardView_cardMaxElevation = 3;
        public static int CardView_cardPreventCornerOverlap = 5;
        public static int CardView_cardUseCompatPadding = 4;
        public static int CardView_contentPadding = 6;
        public static int CardView_contentPaddingBottom = 10;
        public static int CardView_contentPaddingLeft = 7;
        public static int CardView_contentPaddingRight = 8;
        public static int CardView_contentPaddingTop = 9;
        /**
         * Both this table and CollapsingToolbarLayout are 0-based, though the ids 2130772001 to
         * 2130772015 run on from one to the next.
         */
        public static int[] CollapsingAppBarLayout_LayoutParams = new int[]{
        	2130772001
        	, 2130772002
        };

        public static int CollapsingAppBarLayout_LayoutParams_layout_collapseMode = 0;
        public static int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier = 1;
        /**
         * Thirteen consecutive ids, 2130772003 to 2130772015, then 2130772092 at index 13. That
         * last id is shared with ActionBar[1].
         */
        public static int[] CollapsingToolbarLayout = new int[]{
        	2130772003
        	, 2130772004
        	, 2130772005
        	, 2130772006
        	, 2130772007
        	, 2130772008
        	, 2130772009
        	, 2130772010
        	, 2130772011
        	, 2130772012
        	, 2130772013
        	, 2130772014
        	, 2130772015
        	, 2130772092
        };

        public static int CollapsingToolbarLayout_collapsedTitleGravity = 10;
        public static int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6;
        public static int CollapsingToolbarLayout_contentScrim = 7;
        public static int CollapsingToolbarLayout_expandedTitleGravity = 11;
        public static int CollapsingToolbarLayout_expandedTitleMargin = 0;
        public static int CollapsingToolbarLayout_expandedTitleMarginBottom = 4;
        public static int CollapsingToolbarLayout_expandedTitleMarginEnd = 3;
        public static int CollapsingToolbarLayout_expandedTitleMarginStart = 1;
        public static int CollapsingToolbarLayout_expandedTitleMarginTop = 2;
        public static int CollapsingToolbarLayout_expandedTitleTextAppearance = 5;
        public static int CollapsingToolbarLayout_statusBarScrim = 8;
        public static int CollapsingToolbarLayout_title = 13;
        public static int CollapsingToolbarLayout_titleEnabled = 12;
        public static int CollapsingToolbarLayout_toolbarId = 9;
        /**
         * Index 0 holds the 0x0101… id. buttonTint and buttonTintMode follow at 1 and 2.
         */
        public static int[] CompoundButton = new int[]{
        	0x01010107
        	, 2130772127
        	, 2130772128
        };

        public static int CompoundButton_android_button = 0;
        public static int CompoundButton_buttonTint = 1;
        public static int CompoundButton_buttonTintMode = 2;
        public static int[] CoordinatorLayout = new int[]{
        	2130772016
        	, 2130772017
        };

        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        /**
         * layout_gravity stays at index 0 because its id is the smallest. The other four follow in
         * id order, not in name order: behavior = 1, anchor = 2, keyline = 3, anchorGravity = 4.
         */
        public static int[] CoordinatorLayout_LayoutParams = new int[]{
        	0x010100b3
        	, 2130772018
        	, 2130772019
        	, 2130772020
        	, 2130772021
        };

        public static int CoordinatorLayout_LayoutParams_android_layout_gravity = 0;
        public static int CoordinatorLayout_LayoutParams_layout_anchor = 2;
        public static int CoordinatorLayout_LayoutParams_layout_anchorGravity = 4;
        public static int CoordinatorLayout_LayoutParams_layout_behavior = 1;
        public static int CoordinatorLayout_LayoutParams_layout_keyline = 3;
        public static int[] DrawerArrowToggle = new int[]{
        	2130772129
        	, 2130772130
        	, 2130772131
        	, 2130772132
        	, 2130772133
        	, 2130772134
        	, 2130772135
        	, 2130772136
        };

        public static int DrawerArrowToggle_arrowHeadLength = 4;
        public static int DrawerArrowToggle_arrowShaftLength = 5;
        public static int DrawerArrowToggle_barLength = 6;
        public static int DrawerArrowToggle_color = 0;
        public static int DrawerArrowToggle_drawableSize = 2;
        public static int DrawerArrowToggle_gapBetweenBars = 3;
        public static int DrawerArrowToggle_spinBars = 1;
        public static int DrawerArrowToggle_thickness = 7;
        public static int[] ExpandablePanel = new int[]{
        	2130772357
        	, 2130772358
        	, 2130772359
        	, 2130772360
        	, 2130772361
        	, 2130772362
        };

        public static int ExpandablePanel_animationDuration = 5;
        public static int ExpandablePanel_collapsedHeight = 4;
        public static int ExpandablePanel_content = 1;
        public static int ExpandablePanel_handle = 0;
        public static int ExpandablePanel_isviewgroup = 3;
        public static int ExpandablePanel_viewgroup = 2;
        /**
         * Fifteen ids, indexes 0 to 14. 2130772115 (elevation, index 5) sits between the
         * 21300720xx run and the 21300722xx run. Inserting any id below it moves elevation and
         * every fab_* index above it.
         */
        public static int[] FloatingActionButton = new int[]{
        	0x010100d4
        	, 2130772022
        	, 2130772023
        	, 2130772024
        	, 2130772025
        	, 2130772115
        	, 2130772293
        	, 2130772294
        	, 2130772295
        	, 2130772296
        	, 2130772297
        	, 2130772298
        	, 2130772299
        	, 2130772300
        	, 2130772301
        };

        public static int FloatingActionButton_android_background = 0;
        public static int FloatingActionButton_backgroundTint = 6;
        public static int FloatingActionButton_backgroundTintMode = 7;
        public static int FloatingActionButton_borderWidth = 4;
        public static int FloatingActionButton_elevation = 5;
        public static int FloatingActionButton_fabSize = 2;
        public static int FloatingActionButton_fab_colorDisabled = 9;
        public static int FloatingActionButton_fab_colorNormal = 10;
        public static int FloatingActionButton_fab_colorPressed = 8;
        public static int FloatingActionButton_fab_icon = 11;
        public static int FloatingActionButton_fab_size = 12;
        public static int FloatingActionButton_fab_stroke_visible = 14;
        public static int FloatingActionButton_fab_title = 13;
        public static int FloatingActionButton_pressedTranslationZ = 3;
        public static int FloatingActionButton_rippleColor = 1;
        /**
         * Indexes do not follow name order, for example fab_addButtonColorPressed = 0 precedes
         * fab_addButtonColorNormal = 1.
         */
        public static int[] FloatingActionsMenu = new int[]{
        	2130772303
        	, 2130772304
        	, 2130772305
        	, 2130772306
        	, 2130772307
        	, 2130772308
        	, 2130772309
        	, 2130772310
        };

        public static int FloatingActionsMenu_fab_addButtonColorNormal = 1;
        public static int FloatingActionsMenu_fab_addButtonColorPressed = 0;
        public static int FloatingActionsMenu_fab_addButtonPlusIconColor = 3;
        public static int FloatingActionsMenu_fab_addButtonSize = 2;
        public static int FloatingActionsMenu_fab_addButtonStrokeVisible = 4;
        public static int FloatingActionsMenu_fab_expandDirection = 7;
        public static int FloatingActionsMenu_fab_labelStyle = 5;
        public static int FloatingActionsMenu_fab_labelsPosition = 6;
        public static int[] ForegroundLinearLayout = new int[]{
        	0x01010109
        	, 0x01010200
        	, 2130772026
        };

        public static int ForegroundLinearLayout_android_foreground = 0;
        public static int ForegroundLinearLayout_android_foregroundGravity = 1;
        public static int ForegroundLinearLayout_foregroundInsidePadding = 2;
        public static int[] GridLayout = new int[]{
        	2130772075
        	, 2130772076
        	, 2130772077
        	, 2130772078
        	, 2130772079
        	, 2130772080
        	, 2130772081
        };

        public static int GridLayout_alignmentMode = 4;
        public static int GridLayout_columnCount = 2;
        public static int GridLayout_columnOrderPreserved = 6;
        public static int GridLayout_orientation = 0;
        public static int GridLayout_rowCount = 1;
        public static int GridLayout_rowOrderPreserved = 5;
        public static int GridLayout_useDefaultMargins = 3;
        /**
         * Seven 0x0101… ids fill indexes 0 to 6, then the seven GridLayout-specific ids fill 7 to
         * 13. layout_row is 7, the first of the second group.
         */
        public static int[] GridLayout_Layout = new int[]{
        	0x010100f4
        	, 0x010100f5
        	, 0x010100f6
        	, 0x010100f7
        	, 0x010100f8
        	, 0x010100f9
        	, 0x010100fa
        	, 2130772082
        	, 2130772083
        	, 2130772084
        	, 2130772085
        	, 2130772086
        	, 2130772087
        	, 2130772088
        };

        public static int GridLayout_Layout_android_layout_height = 1;
        public static int GridLayout_Layout_android_layout_margin = 2;
        public static int GridLayout_Layout_android_layout_marginBottom = 6;
        public static int GridLayout_Layout_android_layout_marginLeft = 3;
        public static int GridLayout_Layout_android_layout_marginRight = 5;
        public static int GridLayout_Layout_android_layout_marginTop = 4;
        public static int GridLayout_Layout_android_layout_width = 0;
        public static int GridLayout_Layout_layout_column = 10;
        public static int GridLayout_Layout_layout_columnSpan = 11;
        public static int GridLayout_Layout_layout_columnWeight = 12;
        public static int GridLayout_Layout_layout_gravity = 13;
        public static int GridLayout_Layout_layout_row = 7;
        public static int GridLayout_Layout_layout_rowSpan = 8;
        public static int GridLayout_Layout_layout_rowWeight = 9;
        /**
         * Five 0x0101… ids at 0 to 4, then four others at 5 to 8. divider = 5 maps to 2130772100,
         * which is also ActionBar[9].
         */
        public static int[] LinearLayoutCompat = new int[]{
        	0x010100af
        	, 0x010100c4
        	, 0x01010126
        	, 0x01010127
        	, 0x01010128
        	, 2130772100
        	, 2130772137
        	, 2130772138
        	, 2130772139
        };

        public static int LinearLayoutCompat_android_baselineAligned = 2;
        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
        public static int LinearLayoutCompat_android_gravity = 0;
        public static int LinearLayoutCompat_android_orientation = 1;
        public static int LinearLayoutCompat_android_weightSum = 4;
        public static int LinearLayoutCompat_divider = 5;
        public static int LinearLayoutCompat_dividerPadding = 8;
        public static int LinearLayoutCompat_measureWithLargestChild = 6;
        public static int LinearLayoutCompat_showDividers = 7;
        /**
         * Four ids, all 0x0101… values, with indexes 0 to 3 in ascending id order. width precedes
         * height here because 0x010100f4 is less than 0x010100f5.
         */
        public static int[] LinearLayoutCompat_Layout = new int[]{
        	0x010100b3
        	, 0x010100f4
        	, 0x010100f5
        	, 0x01010181
        };

        public static int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        public static int LinearLayoutCompat_Layout_android_layout_height = 2;
        public static int LinearLayoutCompat_Layout_android_layout_weight = 3;
        public static int LinearLayoutCompat_Layout_android_layout_width = 1;
        public static int[] ListPopupWindow = new int[]{
        	0x010102ac
        	, 0x010102ad
        };

        public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        public static int ListPopupWindow_android_dropDownVerticalOffset = 1;
        public static int[] LoadingImageView = new int[]{
        	2130771968
        	, 2130771969
        	, 2130771970
        };

        public static int LoadingImageView_circleCrop = 2;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * 24 consecutive ids from 2130771974 to 2130771997, so index = id − 2130771974. For
         * example, cameraZoom = 5 gives 2130771979. The indexes are not in name order: the
         * latLngBounds entries take 20 to 23, while ambientEnabled is 17.
         */
        public static int[] MapAttrs = new int[]{
        	2130771974
        	, 2130771975
        	, 2130771976
        	, 2130771977
        	, 2130771978
        	, 2130771979
        	, 2130771980
        	, 2130771981
        	, 2130771982
        	, 2130771983
        	, 2130771984
        	, 2130771985
        	, 2130771986
        	, 2130771987
        	, 2130771988
        	, 2130771989
        	, 2130771990
        	, 2130771991
        	, 2130771992
        	, 2130771993
        	, 2130771994
        	, 2130771995
        	, 2130771996
        	, 2130771997
        };

        public static int MapAttrs_ambientEnabled = 17;
        public static int MapAttrs_cameraBearing = 1;
        public static int MapAttrs_cameraMaxZoomPreference = 19;
        public static int MapAttrs_cameraMinZoomPreference = 18;
        public static int MapAttrs_cameraTargetLat = 2;
        public static int MapAttrs_cameraTargetLng = 3;
        public static int MapAttrs_cameraTilt = 4;
        public static int MapAttrs_cameraZoom = 5;
        public static int MapAttrs_latLngBoundsNorthEastLatitude = 22;
        public static int MapAttrs_latLngBoundsNorthEastLongitude = 23;
        public static int MapAttrs_latLngBoundsSouthWestLatitude = 20;
        public static int MapAttrs_latLngBoundsSouthWestLongitude = 21;
        public static int MapAttrs_liteMode = 6;
        public static int MapAttrs_mapType = 0;
        public static int MapAttrs_uiCompass = 7;
        public static int MapAttrs_uiMapToolbar = 16;
        public static int MapAttrs_uiRotateGestures = 8;
        public static int MapAttrs_uiScrollGestures = 9;
        public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 10;
        public static int MapAttrs_uiTiltGestures = 11;
        public static int MapAttrs_uiZoomControls = 12;
        public static int MapAttrs_uiZoomGestures = 13;
        public static int MapAttrs_useViewLifecycle = 14;
        public static int MapAttrs_zOrderOnTop = 15;
        public static int[] MenuGroup = new int[]{
        	0x0101000e
        	, 0x010100d0
        	, 0x01010194
        	, 0x010101de
        	, 0x010101df
        	, 0x010101e0
        };

        public static int MenuGroup_android_checkableBehavior = 5;
        public static int MenuGroup_android_enabled = 0;
        public static int MenuGroup_android_id = 1;
        public static int MenuGroup_android_menuCategory = 3;
        public static int MenuGroup_android_orderInCategory = 4;
        public static int MenuGroup_android_visible = 2;
        /**
         * Thirteen 0x0101… ids at 0 to 12, then four others at 13 to 16. Several ids also appear
         * in MenuGroup at different positions. 0x0101000e is MenuItem[1] but MenuGroup[0].
         */
        public static int[] MenuItem = new int[]{
        	0x01010002
        	, 0x0101000e
        	, 0x010100d0
        	, 0x01010106
        	, 0x01010194
        	, 0x010101de
        	, 0x010101df
        	, 0x010101e1
        	, 0x010101e2
        	, 0x010101e3
        	, 0x010101e4
        	, 0x010101e5
        	, 0x0101026f
        	, 2130772140
        	, 2130772141
        	, 2130772142
        	, 2130772143
        };

        public static int MenuItem_actionLayout = 14;
        public static int MenuItem_actionProviderClass = 16;
        public static int MenuItem_actionViewClass = 15;
        public static int MenuItem_android_alphabeticShortcut = 9;
        public static int MenuItem_android_checkable = 11;
        public static int MenuItem_android_checked = 3;
        public static int MenuItem_android_enabled = 1;
        public static int MenuItem_android_icon = 0;
        public static int MenuItem_android_id = 2;
        public static int MenuItem_android_menuCategory = 5;
        public static int MenuItem_android_numericShortcut = 10;
        public static int MenuItem_android_onClick = 12;
        public static int MenuItem_android_orderInCategory = 6;
        public static int MenuItem_android_title = 7;
        public static int MenuItem_android_titleCondensed = 8;
        public static int MenuItem_android_visible = 4;
        public static int MenuItem_showAsAction = 13;
        /**
         * Seven 0x0101… ids, then 2130772144 at index 7 (preserveIconSpacing).
         */
        public static int[] MenuView = new int[]{
        	0x010100ae
        	, 0x0101012c
        	, 0x0101012d
        	, 0x0101012e
        	, 0x0101012f
        	, 0x01010130
        	, 0x01010131
        	, 2130772144
        };

        public static int MenuView_android_headerBackground = 4;
        public static int MenuView_android_horizontalDivider = 2;
        public static int MenuView_android_itemBackground = 5;
        public static int MenuView_android_itemIconDisabledAlpha = 6;
        public static int MenuView_android_itemTextAppearance = 1;
        public static int MenuView_android_verticalDivider = 3;
        public static int MenuView_android_windowAnimationStyle = 0;
        public static int MenuView_preserveIconSpacing = 7;
        /**
         * Ten ids, indexes 0 to 9. Three 0x0101… ids come first, then 2130772027 to 2130772032,
         * then 2130772115 last.
         */
        public static int[] NavigationView = new int[]{
        	0x010100d4
        	, 0x010100dd
        	, 0x0101011f
        	, 2130772027
        	, 2130772028
        	, 2130772029
        	, 2130772030
        	, 2130772031
        	, 2130772032
        	, 2130772115
        };

        public static int NavigationView_android_background = 0;
        public static int NavigationView_android_fitsSystemWindows = 1;
        public static int NavigationView_android_maxWidth = 2;
        public static int NavigationView_elevation = 9;
        public static int NavigationView_headerLayout = 8;
        public static int NavigationView_itemBackground = 6;
        public static int NavigationView_itemIconTint = 4;
        public static int NavigationView_itemTextAppearance = 7;
        public static int NavigationView_itemTextColor = 5;
        public static int NavigationView_menu = 3;
        /**
         * 19 consecutive ids from 2130772326 to 2130772344, so index = id − 2130772326. For
         * example, pstsTabTextSize = 12 gives 2130772338.
         */
        public static int[] PagerSlidingTabStrip = new int[]{
        	2130772326
        	, 2130772327
        	, 2130772328
        	, 2130772329
        	, 2130772330
        	, 2130772331
        	, 2130772332
        	, 2130772333
        	, 2130772334
        	, 2130772335
        	, 2130772336
        	, 2130772337
        	, 2130772338
        	, 2130772339
        	, 2130772340
        	, 2130772341
        	, 2130772342
        	, 2130772343
        	, 2130772344
        };

        public static int PagerSlidingTabStrip_pstsDividerColor = 4;
        public static int PagerSlidingTabStrip_pstsDividerPadding = 6;
        public static int PagerSlidingTabStrip_pstsDividerWidth = 5;
        public static int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static int PagerSlidingTabStrip_pstsIndicatorHeight = 1;
        public static int PagerSlidingTabStrip_pstsPaddingMiddle = 9;
        public static int PagerSlidingTabStrip_pstsScrollOffset = 7;
        public static int PagerSlidingTabStrip_pstsShouldExpand = 8;
        public static int PagerSlidingTabStrip_pstsTabBackground = 11;
        public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 10;
        public static int PagerSlidingTabStrip_pstsTabTextAllCaps = 15;
        public static int PagerSlidingTabStrip_pstsTabTextAlpha = 16;
        public static int PagerSlidingTabStrip_pstsTabTextColor = 13;
        public static int PagerSlidingTabStrip_pstsTabTextFontFamily = 17;
        public static int PagerSlidingTabStrip_pstsTabTextSize = 12;
        public static int PagerSlidingTabStrip_pstsTabTextStyle = 14;
        public static int PagerSlidingTabStrip_pstsTextAllCaps = 18;
        public static int PagerSlidingTabStrip_pstsUnderlineColor = 2;
        public static int PagerSlidingTabStrip_pstsUnderlineHeight = 3;
    }
}
