/*
 * Maps resource names onto Android resource-table ids, with one nested class per resource type.
 * The styleable class pairs arrays of attribute ids with the positions that index them. The values
 * fit platform lookups such as findViewById, getString or obtainStyledAttributes; a styleable
 * array goes to obtainStyledAttributes, and its index fields then pick slots in the returned
 * TypedArray. Every id is 0x7f, a type byte and a 16-bit entry, and each nested class has its own
 * type byte, from 0x01 for attr to 0x0e for menu. Fields are static but not final, so reads happen
 * at run time and a write is visible to code that reads afterwards.
 */
package com.dorrotec;

/**
 * The launcher's resource ids, one nested class per resource type; the launcher's
 * res/values/public.xml pins each id the code uses to the number given here. The styleable class
 * holds index tables: arrays of attribute ids and the positions of each attribute within its array.
 */
public final class R2 {
    /**
     * Each int[] below is passed whole to obtainStyledAttributes. The TypedArray that comes back
     * holds, at position i, the value resolved for the id at array position i, and the int fields
     * named after the array give those positions. Arrays are kept in ascending id order, the order
     * obtainStyledAttributes expects, so framework ids (0x0101....) come before app ids
     * (0x7f01....). The index fields are listed by name instead, which is why their numbers jump.
     * An index only fits its own array: ActionMode_background is 3, but ActionBar[3] is
     * 2130772094, attr.displayOptions, which is why ActionBar_displayOptions is also 3.
     */
    public static final class styleable {
    	/**
    	 * Twenty-seven ids. Position 0 is 2130772090 (0x7f01007a, attr.height). Positions 1 to 25
    	 * hold 2130772092 through 2130772116 with no gap, so in that stretch position = id −
    	 * 2130772091; the id 2130772091 itself does not occur. The last entry leaves the run:
    	 * 2130772213 − 2130771968 = 245 = 0xf5, attr.homeAsUpIndicator. Being the largest id, it
    	 * sorts to the end, where ActionBar_homeAsUpIndicator = 26 reads it.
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
         * Worked check of the stretch rule: 2130772091 + 10 = 2130772101, and 2130772101 −
         * 2130771968 = 133 = 0x85, attr.background. ActionMode holds the same id at position 3, so
         * a TypedArray built from the ActionMode array has to be read with ActionMode_background,
         * not with this field, or it returns whatever ActionMode keeps at position 10, which does
         * not exist in a six-slot array.
         */
        public static int ActionBar_background = 10;
        public static int ActionBar_backgroundSplit = 12;
        public static int ActionBar_backgroundStacked = 11;
        /**
         * The four inset fields appear as End, Left, Right, Start by name but hold 21, 22, 23 and
         * 20. Their ids are 0x7f010090, 0x7f010091, 0x7f010092 and 0x7f01008f, and Start is the
         * smallest. Toolbar reads the same four ids at 6, 7, 8 and 5, so the positions differ by
         * exactly 15 between the two arrays. One TypedArray cannot be read with the other's inset
         * fields.
         */
        public static int ActionBar_contentInsetEnd = 21;
        public static int ActionBar_contentInsetLeft = 22;
        public static int ActionBar_contentInsetRight = 23;
        public static int ActionBar_contentInsetStart = 20;
        public static int ActionBar_customNavigationLayout = 13;
        /**
         * 2130772094 is 0x7e, after title 0x7c at 1 and navigationMode 0x7d at 2. Name order and
         * id order disagree throughout this group, so no field's number can be inferred from where
         * it stands in the listing. Only the array order, which is ascending id, decides it.
         */
        public static int ActionBar_displayOptions = 3;
        public static int ActionBar_divider = 9;
        /**
         * 2130772091 + 24 = 2130772115 = 0x7f010093, attr.elevation. That one id also sits at
         * AppBarLayout[2], FloatingActionButton[5], NavigationView[9] and SnackbarLayout[2]. The
         * elevation slot therefore has a different index in each styleable even though the
         * attribute id is the same in all five arrays.
         */
        public static int ActionBar_elevation = 24;
        /**
         * Height is the one entry before the skipped id 2130772091, so the id − 2130772091 rule
         * gives −1 here and does not apply. The position is 0 simply because 2130772090 is the
         * smallest id in the array. ActionMode also starts with this id at 0, so both height
         * fields happen to agree.
         */
        public static int ActionBar_height = 0;
        public static int ActionBar_hideOnContentScroll = 19;
        /**
         * Index 26 is the last slot, length − 1 for 27 ids. Theme carries the same id, 0x7f0100f5,
         * at position 48. Theme's own rule, 2130772167 + (48 − 2), gives 2130772213 again, so the
         * two fields name one attribute through two different arrays.
         */
        public static int ActionBar_homeAsUpIndicator = 26;
        public static int ActionBar_homeLayout = 14;
        public static int ActionBar_icon = 7;
        public static int ActionBar_indeterminateProgressStyle = 16;
        /**
         * Positions 13 to 19 follow id order: customNavigationLayout 0x88, homeLayout 0x89,
         * progressBarStyle 0x8a, indeterminateProgressStyle 0x8b, progressBarPadding 0x8c,
         * itemPadding 0x8d and hideOnContentScroll 0x8e. The alphabetical listing scatters them,
         * so itemPadding's 18 comes from 0x8d plus 0x7f010000, minus 2130772091.
         */
        public static int ActionBar_itemPadding = 18;
        public static int ActionBar_logo = 8;
        public static int ActionBar_navigationMode = 2;
        /**
         * 2130772091 + 25 = 2130772116 = 0x7f010094, attr.popupTheme. Toolbar reads it at 9.
         * Spinner reads it at 3, after three framework ids that sort ahead of any 0x7f01 id.
         */
        public static int ActionBar_popupTheme = 25;
        public static int ActionBar_progressBarPadding = 17;
        public static int ActionBar_progressBarStyle = 15;
        public static int ActionBar_subtitle = 4;
        public static int ActionBar_subtitleTextStyle = 6;
        public static int ActionBar_title = 1;
        public static int ActionBar_titleTextStyle = 5;
        /**
         * One framework id, 0x010100b3, read through ActionBarLayout_android_layout_gravity at 0.
         * CoordinatorLayout_LayoutParams and LinearLayoutCompat_Layout also start with 0x010100b3
         * at 0, because a 0x0101 id is smaller than every 0x7f01 id and so sorts first.
         */
        public static int[] ActionBarLayout = new int[]{
        	0x010100b3
        };
        public static int ActionBarLayout_android_layout_gravity = 0;
        /**
         * Fifteen consecutive app ids, so position = id − 2130772311. 2130772311 − 2130771968 =
         * 343 = 0x157, attr.type, which is why ActionButton_type is 0. The last one, 2130772325 =
         * 0x165, is attr.animation_onHide at 14, one past animation_onShow (0x164) at 13.
         */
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
        /**
         * button_color 1 and button_colorPressed 2 are ids 0x7f010158 and 0x7f010159. They follow
         * attr.type (0x7f010157) at 0, so their positions are their offsets from that first id.
         */
        public static int ActionButton_button_color = 1;
        public static int ActionButton_button_colorPressed = 2;
        public static int ActionButton_hide_animation = 10;
        public static int ActionButton_image = 11;
        public static int ActionButton_image_size = 12;
        /**
         * Listed by name, the shadow fields hold 6, 3, 4 and 5. Take 0x7f010000 off each attr id
         * and the order becomes radius 0x15a, xOffset 0x15b, yOffset 0x15c, color 0x15d, which is
         * 3, 4, 5, 6 once 0x157 is subtracted.
         */
        public static int ActionButton_shadow_color = 6;
        public static int ActionButton_shadow_radius = 3;
        public static int ActionButton_shadow_xOffset = 4;
        public static int ActionButton_shadow_yOffset = 5;
        /**
         * show_animation 9, hide_animation 10, image 11 and image_size 12 match ids 0x160, 0x161,
         * 0x162 and 0x163. That is 2130772311 + 9 = 2130772320 for show_animation, and one more
         * for each of the others.
         */
        public static int ActionButton_show_animation = 9;
        public static int ActionButton_stroke_color = 8;
        /**
         * stroke_color is 8 and stroke_width 7 because width is 0x15e and color 0x15f. This is the
         * reverse of their name order.
         */
        public static int ActionButton_stroke_width = 7;
        public static int ActionButton_type = 0;
        /**
         * Single framework id 0x0101013f, so android_minWidth is 0. A TypedArray from this array
         * has exactly one slot.
         */
        public static int[] ActionMenuItemView = new int[]{
        	0x0101013f
        };
        public static int ActionMenuItemView_android_minWidth = 0;
        /**
         * No ids, and no index field follows. A TypedArray built from this array has length 0, so
         * nothing in this class gives a position that could be read from it.
         */
        public static int[] ActionMenuView = new int[]{
        };
        /**
         * Six ids, the first five also in ActionBar but at other positions: 2130772090 height 0,
         * 2130772096 titleTextStyle 1, 2130772097 subtitleTextStyle 2, 2130772101 background 3,
         * 2130772103 backgroundSplit 4. The sixth is 2130772117 = 0x7f010095,
         * attr.closeItemLayout, at 5. In ActionBar, background is 10 and backgroundSplit is 12.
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
        public static int ActionMode_height = 0;
        public static int ActionMode_subtitleTextStyle = 2;
        public static int ActionMode_titleTextStyle = 1;
        /**
         * 2130772118 is 0x96, attr.initialActivityCount, at 0. 2130772119 is 0x97,
         * attr.expandActivityOverflowButtonDrawable, at 1. Both are in id order.
         */
        public static int[] ActivityChooserView = new int[]{
        	2130772118
        	, 2130772119
        };

        public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
        public static int ActivityChooserView_initialActivityCount = 0;
        /**
         * Single id 2130772302 = 0x7f01014e, attr.fab_plusIconColor, at 0.
         * FloatingActionsMenu_fab_addButtonPlusIconColor reads a different id, 0x7f010152, so a
         * value given under one name does not show up under the other.
         */
        public static int[] AddFloatingActionButton = new int[]{
        	2130772302
        };

        public static int AddFloatingActionButton_fab_plusIconColor = 0;
        /**
         * Framework 0x010100f2 sits at 0 as AlertDialog_android_layout. Then come five consecutive
         * app ids, 2130772120 to 2130772124, so for those position = id − 2130772119:
         * buttonPanelSideLayout 0x98 at 1, listLayout 0x99 at 2, multiChoiceItemLayout 0x9a at 3,
         * singleChoiceItemLayout 0x9b at 4 and listItemLayout 0x9c at 5. ViewStubCompat reads
         * 0x010100f2, written there as 16842994, at 1.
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
         * Three ids in ascending order: framework background 0x010100d4 at 0, 2130771998 =
         * 0x7f01001e (attr.expanded) at 1, and 2130772115 = 0x7f010093 (attr.elevation) at 2.
         * expanded is listed last by name yet sits in the middle by id.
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
         * 2130771999 = 0x7f01001f and 2130772000 = 0x7f010020. Id order happens to match name
         * order here, so layout_scrollFlags is 0 and layout_scrollInterpolator is 1.
         */
        public static int[] AppBarLayout_LayoutParams = new int[]{
        	2130771999
        	, 2130772000
        };

        public static int AppBarLayout_LayoutParams_layout_scrollFlags = 0;
        public static int AppBarLayout_LayoutParams_layout_scrollInterpolator = 1;
        /**
         * Framework 0x01010034 comes first as android_textAppearance. Then comes 2130772125 =
         * 0x7f01009d, attr.textAllCaps, at 1. TextAppearance ends with the same app id at position
         * 8, after eight framework ids.
         */
        public static int[] AppCompatTextView = new int[]{
        	0x01010034
        	, 2130772125
        };

        public static int AppCompatTextView_android_textAppearance = 0;
        public static int AppCompatTextView_textAllCaps = 1;
        /**
         * 2130772363, 2130772364 and 2130772365 are 0x7f01018b, 0x7f01018c and 0x7f01018d:
         * attr.fromDegrees, toDegrees and childSize. So fromDegrees is 0 and childSize is 2,
         * although childSize sorts first by name.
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
         * Same three ids in the same order and with the same index values as ArcLayout, but a
         * separate array object. A TypedArray from either array can be read with the other's
         * fields. A write into one array's elements does not change the other.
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
         * Twelve consecutive ids starting at 2130772345 = 0x7f010179, attr.bottomSheetStyle, so
         * position = id − 2130772345. The last, bs_collapseListIcons, is 0x184 and lands at 11.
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
        /**
         * 2130772345 + 10 = 2130772355 = 0x183, attr.bs_closeDrawable. It follows bs_moreText
         * (0x182) at 9, even though the name list places closeDrawable first.
         */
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
        /**
         * Single id 2130772126 = 0x7f01009e, attr.allowStacking, so its index is 0.
         */
        public static int[] ButtonBarLayout = new int[]{
        	2130772126
        };

        public static int ButtonBarLayout_allowStacking = 0;
        /**
         * Eleven consecutive ids starting at 2130772064 = 0x7f010060, attr.cardBackgroundColor, so
         * position = id − 2130772064. cardCornerRadius 0x61 is 1, cardElevation 0x62 is 2 and
         * cardMaxElevation 0x63 is 3.
         */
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
        /**
         * Name order lists PreventCornerOverlap before UseCompatPadding, but their ids are
         * 0x7f010065 and 0x7f010064, so the positions are 5 and 4.
         */
        public static int CardView_cardPreventCornerOverlap = 5;
        public static int CardView_cardUseCompatPadding = 4;
        /**
         * The five padding fields follow id order contentPadding 6, Left 7, Right 8, Top 9, Bottom
         * 10, which is 0x7f010066 through 0x7f01006a. Bottom is listed first by name but is last
         * by id.
         */
        public static int CardView_contentPadding = 6;
        public static int CardView_contentPaddingBottom = 10;
        public static int CardView_contentPaddingLeft = 7;
        public static int CardView_contentPaddingRight = 8;
        public static int CardView_contentPaddingTop = 9;
        /**
         * 2130772001 = 0x7f010021 (layout_collapseMode) at 0 and 2130772002 = 0x7f010022
         * (layout_collapseParallaxMultiplier) at 1.
         */
        public static int[] CollapsingAppBarLayout_LayoutParams = new int[]{
        	2130772001
        	, 2130772002
        };

        public static int CollapsingAppBarLayout_LayoutParams_layout_collapseMode = 0;
        public static int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier = 1;
        /**
         * Fourteen ids. The first thirteen are consecutive from 2130772003 (0x7f010023,
         * attr.expandedTitleMargin), so position = id − 2130772003 up to 12. Then 2130772092,
         * attr.title, sits at 13. ActionBar reads that same id at 1 and Toolbar at 2.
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

        /**
         * collapsedTitleGravity 0x2d and expandedTitleGravity 0x2e sit at 10 and 11. The two
         * text-appearance fields are 6 and 5: expanded is 0x28, collapsed 0x29. contentScrim 0x2a
         * at 7 and statusBarScrim 0x2b at 8 lie between them.
         */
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
         * Framework 0x01010107 is android_button at 0. Then attr.buttonTint 0x9f and
         * attr.buttonTintMode 0xa0 sit at 1 and 2.
         */
        public static int[] CompoundButton = new int[]{
        	0x01010107
        	, 2130772127
        	, 2130772128
        };

        public static int CompoundButton_android_button = 0;
        public static int CompoundButton_buttonTint = 1;
        public static int CompoundButton_buttonTintMode = 2;
        /**
         * attr.keylines 0x7f010030 at 0 and attr.statusBarBackground 0x7f010031 at 1.
         */
        public static int[] CoordinatorLayout = new int[]{
        	2130772016
        	, 2130772017
        };

        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        /**
         * layout_gravity is the framework id 0x010100b3 at 0. The four app ids 0x32 to 0x35 follow
         * in id order: behavior 1, anchor 2, keyline 3, anchorGravity 4. So anchorGravity is 4
         * although it is listed second.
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
        /**
         * Eight consecutive ids from 2130772129 = 0x7f0100a1, attr.color, so position = id −
         * 2130772129. Example: thickness is 2130772136 = 0xa8, giving 7. spinBars 0xa2 is 1 and
         * drawableSize 0xa3 is 2.
         */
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
        /**
         * Six consecutive ids from 2130772357 = 0x7f010185, attr.handle, at 0. content 0x186,
         * viewgroup 0x187, isviewgroup 0x188, collapsedHeight 0x189 and animationDuration 0x18a
         * follow at 1 to 5.
         */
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
         * Fifteen ids in three runs. Framework background 0x010100d4 is at 0. App ids 0x36 to 0x39
         * (rippleColor, fabSize, pressedTranslationZ, borderWidth) are at 1 to 4, attr.elevation
         * 0x93 is at 5, and 0x145 to 0x14d are at 6 to 14. In that last run position = id −
         * 2130772287. Example: fab_icon is 2130772298, giving 11.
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
        /**
         * backgroundTint 6 and backgroundTintMode 7 are 0x7f010145 and 0x7f010146.
         * ViewBackgroundHelper reads these same two ids at 1 and 2, so the numbers differ by 5
         * between the arrays.
         */
        public static int FloatingActionButton_backgroundTint = 6;
        public static int FloatingActionButton_backgroundTintMode = 7;
        public static int FloatingActionButton_borderWidth = 4;
        public static int FloatingActionButton_elevation = 5;
        /**
         * fabSize (2, 0x7f010037) and fab_size (12, 0x7f01014b) are two different attributes with
         * separate slots. Reading one index does not see a value given under the other name.
         */
        public static int FloatingActionButton_fabSize = 2;
        /**
         * Ids 0x147 colorPressed (8), 0x148 colorDisabled (9), 0x149 colorNormal (10), 0x14a icon
         * (11), 0x14b size (12), 0x14c title (13) and 0x14d stroke_visible (14) run consecutively.
         * Each position equals its low hex digits minus 0x13f.
         */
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
         * Eight consecutive ids 0x14f to 0x156, so position = id − 2130772303.
         * fab_addButtonColorPressed (0x14f) is 0, ahead of fab_addButtonColorNormal (0x150) at 1.
         * fab_expandDirection (0x156) is last at 7.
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
        /**
         * Framework foreground 0x01010109 at 0 and foregroundGravity 0x01010200 at 1, then app
         * attr.foregroundInsidePadding 2130772026 = 0x7f01003a at 2.
         */
        public static int[] ForegroundLinearLayout = new int[]{
        	0x01010109
        	, 0x01010200
        	, 2130772026
        };

        public static int ForegroundLinearLayout_android_foreground = 0;
        public static int ForegroundLinearLayout_android_foregroundGravity = 1;
        public static int ForegroundLinearLayout_foregroundInsidePadding = 2;
        /**
         * Seven consecutive ids from 2130772075 = 0x7f01006b, attr.orientation, so position = id −
         * 2130772075: rowCount 0x6c is 1, columnCount 0x6d is 2 and columnOrderPreserved 0x71 is
         * 6.
         */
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
         * Seven framework ids 0x010100f4 to 0x010100fa (width, height, margin, marginLeft,
         * marginTop, marginRight, marginBottom) fill 0 to 6. Seven app ids 0x72 to 0x78 (row,
         * rowSpan, rowWeight, column, columnSpan, columnWeight, gravity) fill 7 to 13, so the app
         * positions are the low hex digits minus 0x6b.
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
        /**
         * This gravity is the app attr 0x7f010078. It is not the framework 0x010100b3 that
         * ActionBarLayout, CoordinatorLayout_LayoutParams and LinearLayoutCompat_Layout read as
         * android_layout_gravity. The two are distinct ids with distinct slots.
         */
        public static int GridLayout_Layout_layout_gravity = 13;
        public static int GridLayout_Layout_layout_row = 7;
        public static int GridLayout_Layout_layout_rowSpan = 8;
        public static int GridLayout_Layout_layout_rowWeight = 9;
        /**
         * Five framework ids fill 0 to 4: gravity 0xaf, orientation 0xc4, baselineAligned 0x126,
         * baselineAlignedChildIndex 0x127 and weightSum 0x128. Then attr.divider 2130772100 (0x84)
         * is at 5, and 0xa9 to 0xab (measureWithLargestChild, showDividers, dividerPadding) are at
         * 6 to 8. ActionBar_divider reads the same divider id at 9.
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
         * Gravity 0x010100b3 at 0, width 0x010100f4 at 1, height 0x010100f5 at 2 and weight
         * 0x01010181 at 3. GridLayout_Layout keeps width and height at 0 and 1, one lower, because
         * it has no gravity id ahead of them.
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
        /**
         * Framework 0x010102ac (dropDownHorizontalOffset) at 0 and 0x010102ad
         * (dropDownVerticalOffset) at 1, in id order.
         */
        public static int[] ListPopupWindow = new int[]{
        	0x010102ac
        	, 0x010102ad
        };

        public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        public static int ListPopupWindow_android_dropDownVerticalOffset = 1;
        /**
         * The three lowest app attribute ids, 2130771968 to 2130771970, that is 0x7f010000 to
         * 0x7f010002. They come in the order imageAspectRatioAdjust, imageAspectRatio, circleCrop,
         * which is the reverse of how circleCrop sorts by name.
         */
        public static int[] LoadingImageView = new int[]{
        	2130771968
        	, 2130771969
        	, 2130771970
        };

        public static int LoadingImageView_circleCrop = 2;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * Twenty-four consecutive ids from 2130771974 = 0x7f010006, attr.mapType, so position = id
         * − 2130771974, which is the low hex digits minus 6. Example: cameraBearing 0x07 gives 1
         * and liteMode 0x0c gives 6.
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

        /**
         * attr.ambientEnabled is 0x17, so 0x17 − 6 = 17.
         */
        public static int MapAttrs_ambientEnabled = 17;
        public static int MapAttrs_cameraBearing = 1;
        /**
         * MaxZoomPreference (0x19) is listed before MinZoomPreference (0x18) by name but sits one
         * slot after it, at 19 versus 18.
         */
        public static int MapAttrs_cameraMaxZoomPreference = 19;
        public static int MapAttrs_cameraMinZoomPreference = 18;
        public static int MapAttrs_cameraTargetLat = 2;
        public static int MapAttrs_cameraTargetLng = 3;
        public static int MapAttrs_cameraTilt = 4;
        public static int MapAttrs_cameraZoom = 5;
        /**
         * The four bounds ids run SouthWestLatitude 0x1a, SouthWestLongitude 0x1b,
         * NorthEastLatitude 0x1c, NorthEastLongitude 0x1d. That gives 20, 21, 22 and 23, with the
         * NorthEast fields listed first by name.
         */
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
        /**
         * Six framework ids. enabled 0x0101000e is 0 and id 0x010100d0 is 1. MenuItem reads these
         * same two ids at 1 and 2, and ViewStubCompat reads 0x010100d0 (16842960) at 0. visible
         * 0x194 is 2 here but 4 in MenuItem.
         */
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
         * Thirteen framework ids fill 0 to 12, from icon 0x01010002 up to onClick 0x0101026f. The
         * app ids 0x7f0100ac to 0x7f0100af (showAsAction, actionLayout, actionViewClass,
         * actionProviderClass) fill 13 to 16 in id order.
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
         * Seven framework ids 0x010100ae and 0x0101012c to 0x01010131 fill 0 to 6, then
         * attr.preserveIconSpacing 2130772144 (0xb0) is at 7. windowAnimationStyle 0x010100ae is
         * also Theme[1], written there as 16842926.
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
         * Framework background 0xd4, fitsSystemWindows 0xdd and maxWidth 0x11f fill 0 to 2. App
         * ids 0x3b to 0x40 (menu, itemIconTint, itemTextColor, itemBackground, itemTextAppearance,
         * headerLayout) fill 3 to 8, and elevation 0x93 is 9. maxWidth 0x0101011f is SearchView[1]
         * and SnackbarLayout[0].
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
         * Nineteen consecutive ids 0x166 to 0x178, so position = id − 2130772326. Example:
         * pstsTabTextSize 0x172 gives 12 and pstsUnderlineColor 0x168 gives 2.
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
        /**
         * pstsTabTextAllCaps (15, 0x175) and pstsTextAllCaps (18, 0x178) are two different ids
         * with separate slots. A value set under one name is not returned at the other's index.
         */
        public static int PagerSlidingTabStrip_pstsTabTextAllCaps = 15;
        public static int PagerSlidingTabStrip_pstsTabTextAlpha = 16;
        public static int PagerSlidingTabStrip_pstsTabTextColor = 13;
        public static int PagerSlidingTabStrip_pstsTabTextFontFamily = 17;
        public static int PagerSlidingTabStrip_pstsTabTextSize = 12;
        public static int PagerSlidingTabStrip_pstsTabTextStyle = 14;
        public static int PagerSlidingTabStrip_pstsTextAllCaps = 18;
        public static int PagerSlidingTabStrip_pstsUnderlineColor = 2;
        public static int PagerSlidingTabStrip_pstsUnderlineHeight = 3;


        /**
         * From here the arrays use the short initializer form, which builds the same int[] as new
         * int[]{...}, and framework ids are written in decimal. 16843126 − 16842752 = 374 = 0x176,
         * so this is 0x01010176, the id Spinner reads at 0 as android_popupBackground. 2130772145
         * = 0x7f0100b1, attr.overlapAnchor.
         */
        public static int[] PopupWindow = {16843126, 2130772145};
        public static int PopupWindow_android_popupBackground = 0;
        public static int PopupWindow_overlapAnchor = 1;
        /**
         * Single id 2130772146 = 0x7f0100b2, attr.state_above_anchor, at 0.
         */
        public static int[] PopupWindowBackgroundState = {2130772146};
        public static int PopupWindowBackgroundState_state_above_anchor = 0;
        /**
         * Single id 2130772366 = 0x7f01018e, attr.leftHolderWidth, the largest app attribute id in
         * the attr class, at 0.
         */
        public static int[] RayLayout = {2130772366};
        public static int RayLayout_leftHolderWidth = 0;
        /**
         * 16842948 − 16842752 = 196 = 0xc4. This is the framework orientation id that
         * LinearLayoutCompat reads at 1 and writes as 0x010100c4; here it is 0. layoutManager
         * 0x5c, spanCount 0x5d, reverseLayout 0x5e and stackFromEnd 0x5f follow at 1 to 4.
         */
        public static int[] RecyclerView = {16842948, 2130772060, 2130772061, 2130772062, 2130772063};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_layoutManager = 1;
        public static int RecyclerView_reverseLayout = 3;
        public static int RecyclerView_spanCount = 2;
        public static int RecyclerView_stackFromEnd = 4;
        /**
         * One id each: 0x7f010041 (insetForeground) here, 2130772033, and 0x7f010042
         * (behavior_overlapTop) in the next array, 2130772034. Both index fields are therefore 0.
         */
        public static int[] ScrimInsetsFrameLayout = {2130772033};
        public static int ScrimInsetsFrameLayout_insetForeground = 0;
        public static int[] ScrollingViewBehavior_Params = {2130772034};
        public static int ScrollingViewBehavior_Params_behavior_overlapTop = 0;
        /**
         * Four framework ids in ascending order: focusable 16842970 (0xda), maxWidth 16843039
         * (0x11f), inputType 16843296 (0x220) and imeOptions 16843364 (0x264). Then thirteen
         * consecutive app ids 0xb3 to 0xbf fill 4 to 16, so there position = id − 2130772143.
         * Example: layout, 2130772147, gives 4.
         */
        public static int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130772147, 2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159};
        public static int SearchView_android_focusable = 0;
        public static int SearchView_android_imeOptions = 3;
        public static int SearchView_android_inputType = 2;
        public static int SearchView_android_maxWidth = 1;
        /**
         * closeIcon is 2130772151 = 0xb7, giving 8. queryHint 0xb5 is 6 and defaultQueryHint 0xb6
         * is 7, so the query-hint pair sits ahead of closeIcon by id though not by name.
         */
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
         * 2130771971 to 2130771973 are 0x7f010003 to 0x7f010005: buttonSize 0, colorScheme 1,
         * scopeUris 2. Here name order and id order agree.
         */
        public static int[] SignInButton = {2130771971, 2130771972, 2130771973};
        public static int SignInButton_buttonSize = 0;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        /**
         * 16843039 is 0x0101011f, the maxWidth id that NavigationView holds at 2 and SearchView at
         * 1; here it is 0. Then maxActionInlineWidth 0x43 is at 1 and elevation 0x93 at 2.
         */
        public static int[] SnackbarLayout = {16843039, 2130772035, 2130772115};
        public static int SnackbarLayout_android_maxWidth = 0;
        public static int SnackbarLayout_elevation = 2;
        public static int SnackbarLayout_maxActionInlineWidth = 1;
        /**
         * Framework popupBackground 0x176 at 0, prompt 16843131 = 0x17b at 1 and dropDownWidth
         * 16843362 = 0x262 at 2, then attr.popupTheme 2130772116 at 3. Listed by name, the fields
         * run 2, 0, 1, 3.
         */
        public static int[] Spinner = {16843126, 16843131, 16843362, 2130772116};
        public static int Spinner_android_dropDownWidth = 2;
        public static int Spinner_android_popupBackground = 0;
        public static int Spinner_android_prompt = 1;
        public static int Spinner_popupTheme = 3;
        /**
         * Framework textOn 16843044 (0x124) at 0, textOff 0x125 at 1 and thumb 16843074 (0x142) at
         * 2. Then app ids 0xc0 to 0xc6 (track, thumbTextPadding, switchTextAppearance,
         * switchMinWidth, switchPadding, splitTrack, showText) fill 3 to 9.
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
        /**
         * Sixteen consecutive ids 0x44 to 0x53, so position = id − 2130772036. Example: tabMode
         * 0x48 gives 4 and tabTextColor 0x4d gives 9.
         */
        public static int[] TabLayout = {2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051};
        public static int TabLayout_tabBackground = 3;
        public static int TabLayout_tabContentStart = 2;
        public static int TabLayout_tabGravity = 5;
        public static int TabLayout_tabIndicatorColor = 0;
        public static int TabLayout_tabIndicatorHeight = 1;
        public static int TabLayout_tabMaxWidth = 7;
        public static int TabLayout_tabMinWidth = 6;
        public static int TabLayout_tabMode = 4;
        /**
         * tabPadding (0x53) is 15, after Start 0x4f at 11, Top 0x50 at 12, End 0x51 at 13 and
         * Bottom 0x52 at 14. The general padding id is the largest of the five, so it sits last.
         */
        public static int TabLayout_tabPadding = 15;
        public static int TabLayout_tabPaddingBottom = 14;
        public static int TabLayout_tabPaddingEnd = 13;
        public static int TabLayout_tabPaddingStart = 11;
        public static int TabLayout_tabPaddingTop = 12;
        public static int TabLayout_tabSelectedTextColor = 10;
        public static int TabLayout_tabTextAppearance = 8;
        public static int TabLayout_tabTextColor = 9;
        /**
         * Eight framework ids in ascending order: textSize 0x95, typeface 0x96, textStyle 0x97,
         * textColor 0x98, then shadowColor 0x161, shadowDx 0x162, shadowDy 0x163 and shadowRadius
         * 0x164. They fill 0 to 7, and attr.textAllCaps 2130772125 is at 8. Example: 16842904 −
         * 16842752 = 152 = 0x98, textColor at 3.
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
         * Framework textColorHint 16842906 (0x9a) at 0 and hint 16843088 (0x150) at 1. Then app
         * ids 0x54 to 0x5b fill 2 to 9, so position = id − 2130772050. Example: counterMaxLength
         * 0x58 gives 6.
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
         * 110 ids. Framework windowIsFloating 16842839 (0x57) is at 0 and windowAnimationStyle
         * 16842926 (0xae) at 1. Then 108 consecutive app ids 2130772167 to 2130772274 (0x7f0100c7
         * to 0x7f010132) fill 2 to 109. For any app slot, id = 2130772167 + (index − 2),
         * equivalently index = low hex digits − 0xc5.
         */
        public static int[] Theme = {16842839, 16842926, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274};
        /**
         * 0xdc − 0xc5 = 23 for actionBarDivider, and actionBarItemBackground 0xdd gives 24. The
         * formula from the array above holds across the whole app run.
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
         * The two framework ids come first because 0x0101 ids sort below 0x7f01 ids.
         * windowIsFloating 0x01010057 is smaller than windowAnimationStyle 0x010100ae, hence 0 and
         * 1 despite the name order.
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
        /**
         * colorPrimary is 82, so its id is 2130772167 + 80 = 2130772247 = 0x7f010117,
         * attr.colorPrimary. colorPrimaryDark 0x118 is 83 and colorAccent 0x119 is 84.
         */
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
        /**
         * switchStyle, 109, is the last slot: 0x132 − 0xc5 = 109, so 2130772274 is the array's
         * largest id.
         */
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
        /**
         * windowActionBar is the first app slot: 0xc7 − 0xc5 = 2. windowNoTitle 0xc8 is 3 and
         * windowActionBarOverlay 0xc9 is 4.
         */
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
         * Framework gravity 16842927 (0xaf) at 0 and minHeight 16843072 (0x140) at 1. Then seven
         * ids shared with ActionBar: title 0x7c, subtitle 0x7f, logo 0x83, the insets 0x8f to 0x92
         * and popupTheme 0x94 fill 2 to 9. Fifteen consecutive ids 0x133 to 0x141 fill 10 to 24.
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
        public static int Toolbar_logoDescription = 22;
        /**
         * In the last run position = id − 2130772265. maxButtonHeight is 2130772282 = 0x7f01013a,
         * giving 17. collapseIcon 0x13b is 18 and titleTextColor 0x140 is 23.
         */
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
        /**
         * titleMargins (0x135) is 12. The four single margins follow by id as Start 0x136 at 13,
         * End 0x137 at 14, Top 0x138 at 15 and Bottom 0x139 at 16, not in their name order.
         */
        public static int Toolbar_titleMargins = 12;
        public static int Toolbar_titleTextAppearance = 10;
        public static int Toolbar_titleTextColor = 23;
        /**
         * Framework theme 16842752, which is exactly 0x01010000, is at 0, and focusable 0xda is at
         * 1. App paddingStart 0x142, paddingEnd 0x143 and theme 0x144 are at 2 to 4.
         * View_android_theme and View_theme read two different ids.
         */
        public static int[] View = {16842752, 16842970, 2130772290, 2130772291, 2130772292};
        public static int View_android_focusable = 1;
        public static int View_android_theme = 0;
        public static int View_paddingEnd = 3;
        public static int View_paddingStart = 2;
        public static int View_theme = 4;
        /**
         * Framework background 16842964 (0xd4) at 0, then backgroundTint 0x145 and
         * backgroundTintMode 0x146 at 1 and 2. The same three ids are FloatingActionButton[0], [6]
         * and [7].
         */
        public static int[] ViewBackgroundHelper = {16842964, 2130772293, 2130772294};
        public static int ViewBackgroundHelper_android_background = 0;
        public static int ViewBackgroundHelper_backgroundTint = 1;
        public static int ViewBackgroundHelper_backgroundTintMode = 2;
        /**
         * id 16842960 (0xd0) at 0, layout 16842994 (0xf2) at 1 and inflatedId 16842995 (0xf3) at
         * 2. The name list puts inflatedId before layout, but the ids decide the positions.
         */
        public static int[] ViewStubCompat = {16842960, 16842994, 16842995};
        public static int ViewStubCompat_android_id = 0;
        public static int ViewStubCompat_android_inflatedId = 2;
        public static int ViewStubCompat_android_layout = 1;
    }

    /**
     * Style ids are written in decimal. 2131361792 is 0x7f0a0000, so entry = value − 2131361792.
     * Example: Theme_AppCompat = 2131362032 gives 240 = 0xf0. Values here only partly follow name
     * order, so a neighbour in the listing is not necessarily value ± 1.
     */
    public static final class style {
        public static int AlertDialog_AppCompat = 2131361937;
        public static int AlertDialog_AppCompat_Light = 2131361938;
        public static int Animation_AppCompat_Dialog = 2131361939;
        public static int Animation_AppCompat_DropDownUp = 2131361940;
        /**
         * Left, Right and Center take 2131362124, 125 and 126, directly after
         * Animations_PopDownMenu at 123. In value order the variants therefore run Left, Right,
         * Center, not the Center, Left, Right of the listing. The PopUpMenu group repeats the
         * pattern from 2131362127.
         */
        public static int Animations = 2131362122;
        public static int Animations_PopDownMenu = 2131362123;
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
        /**
         * Values follow the listing only in stretches. Base_TextAppearance_AppCompat is
         * 2131361859, Body1 860 and Body2 861, but Button jumps back to 2131361837. Adjacent names
         * cannot be assumed to hold adjacent ids.
         */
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


	/**
	 * Still inside style, which closes after week_item; only the indentation changes from here on.
	 */
	public static int Base_ThemeOverlay_AppCompat = 2131361958;
	public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131361959;
	public static int Base_ThemeOverlay_AppCompat_Dark = 2131361960;
	public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131361961;
	public static int Base_ThemeOverlay_AppCompat_Light = 2131361962;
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
	 * R2.style.BottomSheet is an int style id, 2131362138 − 2131361792 = 346 = 0x15a, while
	 * R2.styleable.BottomSheet is an int[]. The two share only a name. Because one is int and the
	 * other int[], the compiler rejects passing one where the other's type is expected.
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
	 * A style id, 2131361809 (entry 0x11), with CardView_Dark and CardView_Light at 0x12 and 0x13.
	 * R2.styleable.CardView is the eleven-id attribute array of the same name, a different type
	 * and a different kind of value.
	 */
	public static int CardView = 2131361809;
	public static int CardView_Dark = 2131361810;
	public static int CardView_Light = 2131361811;
	public static int Material_Button = 2131362160;
	public static int Material_Button_Danger = 2131362165;
	public static int Material_Button_Default = 2131362166;
	public static int Material_Button_Info = 2131362163;
	public static int Material_Button_Primary = 2131362161;
	public static int Material_Button_Success = 2131362162;
	public static int Material_Button_Warning = 2131362164;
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
	public static int Text = 2131362141;
	public static int Text_Headline = 2131362142;
	public static int Text_Hint = 2131362144;
	public static int Text_Subhead = 2131362145;
	public static int Text_Title = 2131362143;
	/**
	 * TextAppearance_AppCompat through TextAppearance_AppCompat_Widget_TextView_SpinnerItem take
	 * 2131361985 to 2131362028, one apart in name order, 44 styles. Example:
	 * Light_SearchResult_Subtitle, 13 lines down, is 2131361998. The Design and StatusBar entries
	 * below lie in a lower range.
	 */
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
	 * A style id, 2131362131 = 0x7f0a0153, of the kind setTheme takes. R2.styleable.Theme is a
	 * 110-id attribute array, read back from a theme through obtainStyledAttributes. The shared
	 * name does not make the two values related.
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
	/**
	 * Theme (2131362131) and the variants Overlay, Classic, Logo, ActionBar and NoActionBar take
	 * 2131362132 to 2131362136 in that order, which is not their name order. They sit outside the
	 * Theme_AppCompat run that surrounds them in the listing.
	 */
	public static int Theme_Classic = 2131362133;
	public static int Theme_Logo = 2131362134;
	public static int Theme_NoActionBar = 2131362136;
	public static int Theme_Overlay = 2131362132;
	public static int ThemeOverlay_AppCompat = 2131362046;
	public static int ThemeOverlay_AppCompat_ActionBar = 2131362047;
	public static int ThemeOverlay_AppCompat_Dark = 2131362048;
	public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362049;
	public static int ThemeOverlay_AppCompat_Light = 2131362050;
	/**
	 * 2131362051 to 2131362118, one apart down to Widget_AppCompat_Toolbar_Button_Navigation, 68
	 * styles. They continue the run that Theme_AppCompat starts at 2131362032 and
	 * ThemeOverlay_AppCompat_Light reaches at 2131362050.
	 */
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
	public static int Widget_Design_AppBarLayout = 2131361801;
	public static int Widget_Design_CollapsingToolbar = 2131361802;
	public static int Widget_Design_CoordinatorLayout = 2131361803;
	public static int Widget_Design_FloatingActionButton = 2131361804;
	public static int Widget_Design_NavigationView = 2131361805;
	public static int Widget_Design_ScrimInsetsFrameLayout = 2131361806;
	public static int Widget_Design_Snackbar = 2131361807;
	/**
	 * 2131361792 is entry 0, the lowest style id in the class. Base_Widget_Design_TabLayout is
	 * 2131361793, one above it.
	 */
	public static int Widget_Design_TabLayout = 2131361792;
	public static int Widget_Design_TextInputLayout = 2131361808;
	/**
	 * The lowercase names come last because the listing sorts uppercase letters before lowercase
	 * ones. By value, week_item (2131362119) precedes month_button (2131362120) and month_item
	 * (2131362121), and menu_labels_style (2131362137) is the largest of the four.
	 */
	public static int menu_labels_style = 2131362137;
	public static int month_button = 2131362120;
	public static int month_item = 2131362121;
	public static int week_item = 2131362119;
    }

    /**
     * 2131034112 is 0x7f050000, type byte 0x05. provider_paths is one more, 0x7f050001, matching
     * the name order.
     */
    public static final class xml {
        public static int file_paths = 2131034112;
        public static int provider_paths = 2131034113;
    }

    /**
     * Ten integer ids, 0x7f070000 to 0x7f070009, assigned out of name order. Example:
     * abc_max_action_buttons is 0x02 while abc_config_activityDefaultDur is 0x03.
     */
    public static final class integer {
        public static int abc_config_activityDefaultDur = 0x7f070003;
        public static int abc_config_activityShortDur = 0x7f070004;
        public static int abc_max_action_buttons = 0x7f070002;
        public static int bs_grid_colum = 0x7f070007;
        public static int bs_initial_grid_row = 0x7f070008;
        public static int bs_initial_list_row = 0x7f070009;
        public static int cancel_button_image_alpha = 0x7f070005;
        public static int design_snackbar_text_max_lines = 0x7f070001;
        public static int google_play_services_version = 0x7f070000;
        public static int status_bar_notification_info_maxnum = 0x7f070006;
    }

    /**
     * Ninety-nine layout ids, 0x7f030000 to 0x7f030062, one apart in name order. A layout's
     * position in this listing equals its entry number. Example: agenda_calendar_day, the 26th
     * name, is 0x19.
     */
    public static final class layout {
        public static int abc_action_bar_title_item = 0x7f030000;
        public static int abc_action_bar_up_container = 0x7f030001;
        public static int abc_action_bar_view_list_nav_layout = 0x7f030002;
        public static int abc_action_menu_item_layout = 0x7f030003;
        public static int abc_action_menu_layout = 0x7f030004;
        public static int abc_action_mode_bar = 0x7f030005;
        public static int abc_action_mode_close_item_material = 0x7f030006;
        public static int abc_activity_chooser_view = 0x7f030007;
        public static int abc_activity_chooser_view_list_item = 0x7f030008;
        public static int abc_alert_dialog_button_bar_material = 0x7f030009;
        public static int abc_alert_dialog_material = 0x7f03000a;
        public static int abc_dialog_title_material = 0x7f03000b;
        public static int abc_expanded_menu_layout = 0x7f03000c;
        public static int abc_list_menu_item_checkbox = 0x7f03000d;
        public static int abc_list_menu_item_icon = 0x7f03000e;
        public static int abc_list_menu_item_layout = 0x7f03000f;
        public static int abc_list_menu_item_radio = 0x7f030010;
        public static int abc_popup_menu_item_layout = 0x7f030011;
        public static int abc_screen_content_include = 0x7f030012;
        public static int abc_screen_simple = 0x7f030013;
        public static int abc_screen_simple_overlay_action_mode = 0x7f030014;
        public static int abc_screen_toolbar = 0x7f030015;
        public static int abc_search_dropdown_item_icons_2line = 0x7f030016;
        public static int abc_search_view = 0x7f030017;
        public static int abc_select_dialog_material = 0x7f030018;
        /**
         * The agenda_* layouts take 0x19 to 0x24 consecutively, twelve ids, in the listing's
         * order. agenda_calender_month (0x1c) sorts after agenda_calendar_week (0x1b) because 'e'
         * comes after 'a' at that letter.
         */
        public static int agenda_calendar_day = 0x7f030019;
        public static int agenda_calendar_list = 0x7f03001a;
        public static int agenda_calendar_week = 0x7f03001b;
        public static int agenda_calender_month = 0x7f03001c;
        public static int agenda_list = 0x7f03001d;
        public static int agenda_main = 0x7f03001e;
        public static int agenda_month_view_item = 0x7f03001f;
        public static int agenda_schedule_calendar = 0x7f030020;
        public static int agenda_schedule_item = 0x7f030021;
        public static int agenda_selector_item_listview = 0x7f030022;
        public static int agenda_week_day_item = 0x7f030023;
        public static int agenda_week_row = 0x7f030024;
        public static int agricola_resumo_tab_layout = 0x7f030025;
        public static int agricola_tab_layout = 0x7f030026;
        public static int atendimento_tab_layout = 0x7f030027;
        public static int bottom_sheet_dialog = 0x7f030028;
        public static int bs_grid_entry = 0x7f030029;
        public static int bs_list_divider = 0x7f03002a;
        public static int bs_list_entry = 0x7f03002b;
        /**
         * button_adicionar to button_pesquisar take 0x2c to 0x30, and the buttonmaterial names
         * 0x31 to 0x36 come after them. '_' (0x5f) sorts before 'm', so every button_ name
         * precedes every buttonmaterial name.
         */
        public static int button_adicionar = 0x7f03002c;
        public static int button_cancelar = 0x7f03002d;
        public static int button_confirmar = 0x7f03002e;
        public static int button_outros = 0x7f03002f;
        public static int button_pesquisar = 0x7f030030;
        public static int buttonmaterial = 0x7f030031;
        public static int buttonmaterialdanger = 0x7f030032;
        public static int buttonmaterialdefault = 0x7f030033;
        public static int buttonmaterialinfo = 0x7f030034;
        public static int buttonmaterialsuccess = 0x7f030035;
        public static int buttonmaterialwarning = 0x7f030036;
        public static int design_layout_snackbar = 0x7f030037;
        public static int design_layout_snackbar_include = 0x7f030038;
        public static int design_layout_tab_icon = 0x7f030039;
        public static int design_layout_tab_text = 0x7f03003a;
        public static int design_menu_item_action_area = 0x7f03003b;
        public static int design_navigation_item = 0x7f03003c;
        public static int design_navigation_item_header = 0x7f03003d;
        public static int design_navigation_item_separator = 0x7f03003e;
        public static int design_navigation_item_subheader = 0x7f03003f;
        public static int design_navigation_menu = 0x7f030040;
        public static int design_navigation_menu_item = 0x7f030041;
        public static int files_selector = 0x7f030042;
        public static int floatingactionbutton_agricola_croqui = 0x7f030043;
        public static int floatingactionbutton_pesquisaprecoproduto = 0x7f030044;
        public static int floatingactionbutton_promotor = 0x7f030045;
        public static int floatingactionbutton_rotacadastro = 0x7f030046;
        public static int fragment_01 = 0x7f030047;
        public static int fragment_01_msg = 0x7f030048;
        public static int layout_dialog_title = 0x7f030049;
        public static int layout_list_item = 0x7f03004a;
        public static int layout_menulist_rowview = 0x7f03004b;
        public static int notification_media_action = 0x7f03004c;
        public static int notification_media_cancel_action = 0x7f03004d;
        public static int notification_template_big_media = 0x7f03004e;
        public static int notification_template_big_media_narrow = 0x7f03004f;
        public static int notification_template_lines = 0x7f030050;
        public static int notification_template_media = 0x7f030051;
        public static int notification_template_part_chronometer = 0x7f030052;
        public static int notification_template_part_time = 0x7f030053;
        public static int pedido_aprovacao_historico_floatingbutton = 0x7f030054;
        public static int pedido_aprovacao_tab_layout = 0x7f030055;
        public static int psts_tab = 0x7f030056;
        public static int quickaction = 0x7f030057;
        public static int quickaction_item = 0x7f030058;
        public static int quickaction_list = 0x7f030059;
        public static int rota_cadastro_simulada_activity_maps = 0x7f03005a;
        public static int rota_fragment_tabs_pager = 0x7f03005b;
        public static int rota_simulada_activity_maps = 0x7f03005c;
        public static int select_dialog_item_material = 0x7f03005d;
        public static int select_dialog_multichoice_material = 0x7f03005e;
        public static int select_dialog_singlechoice_material = 0x7f03005f;
        public static int support_simple_spinner_dropdown_item = 0x7f030060;
        public static int ws_menu_circular_botao = 0x7f030061;
        public static int ws_menu_circular_view = 0x7f030062;
    }

    /**
     * The one menu id, 0x7f0e0000, type byte 0x0e, the highest type byte among these classes.
     */
    public static final class menu {
        public static int menu_listagem_clientes = 0x7f0e0000;
    }

    /**
     * The one raw id, 0x7f060000, type byte 0x06.
     */
    public static final class raw {
        public static int zxinglib_beep = 0x7f060000;
    }

    /**
     * Fifty-five string ids, 0x7f080000 to 0x7f080036, not in name order. Example:
     * common_google_play_services_unknown_issue is 0x00 while
     * common_google_play_services_enable_button is 0x01.
     */
    public static final class string {
        public static int abc_action_bar_home_description = 0x7f080014;
        public static int abc_action_bar_home_description_format = 0x7f080015;
        public static int abc_action_bar_home_subtitle_description_format = 0x7f080016;
        public static int abc_action_bar_up_description = 0x7f080017;
        public static int abc_action_menu_overflow_description = 0x7f080018;
        public static int abc_action_mode_done = 0x7f080019;
        public static int abc_activity_chooser_view_see_all = 0x7f08001a;
        public static int abc_activitychooserview_choose_application = 0x7f08001b;
        public static int abc_capital_off = 0x7f08001c;
        public static int abc_capital_on = 0x7f08001d;
        public static int abc_search_hint = 0x7f08001e;
        public static int abc_searchview_description_clear = 0x7f08001f;
        public static int abc_searchview_description_query = 0x7f080020;
        public static int abc_searchview_description_search = 0x7f080021;
        public static int abc_searchview_description_submit = 0x7f080022;
        public static int abc_searchview_description_voice = 0x7f080023;
        public static int abc_shareactionprovider_share_with = 0x7f080024;
        public static int abc_shareactionprovider_share_with_application = 0x7f080025;
        public static int abc_toolbar_collapse_description = 0x7f080026;
        public static int appbar_scrolling_view_behavior = 0x7f080012;
        /**
         * The twelve month names are listed alphabetically, but their ids run in calendar order
         * from jan 0x28 to dec 0x33. So month number m (jan = 0) maps to jan + m. Example: aug, m
         * = 7, is 0x7f080028 + 7 = 0x7f08002f.
         */
        public static int apr = 0x7f08002b;
        public static int aug = 0x7f08002f;
        public static int bs_more = 0x7f080034;
        public static int character_counter_pattern = 0x7f080013;
        public static int common_google_play_services_enable_button = 0x7f080001;
        public static int common_google_play_services_enable_text = 0x7f080002;
        public static int common_google_play_services_enable_title = 0x7f080003;
        public static int common_google_play_services_install_button = 0x7f080004;
        public static int common_google_play_services_install_text = 0x7f080005;
        public static int common_google_play_services_install_title = 0x7f080006;
        public static int common_google_play_services_notification_channel_name = 0x7f080007;
        public static int common_google_play_services_notification_ticker = 0x7f080008;
        public static int common_google_play_services_unknown_issue = 0x7f080000;
        public static int common_google_play_services_unsupported_text = 0x7f080009;
        public static int common_google_play_services_update_button = 0x7f08000a;
        public static int common_google_play_services_update_text = 0x7f08000b;
        public static int common_google_play_services_update_title = 0x7f08000c;
        public static int common_google_play_services_updating_text = 0x7f08000d;
        public static int common_google_play_services_wear_update_text = 0x7f08000e;
        public static int common_open_on_phone = 0x7f08000f;
        public static int common_signin_button_text = 0x7f080010;
        public static int common_signin_button_text_long = 0x7f080011;
        public static int dec = 0x7f080033;
        public static int erro_nao_tratado_alerta = 0x7f080035;
        public static int erro_nao_tratado_mensagem = 0x7f080036;
        public static int feb = 0x7f080029;
        public static int jan = 0x7f080028;
        public static int jul = 0x7f08002e;
        public static int jun = 0x7f08002d;
        public static int mar = 0x7f08002a;
        public static int may = 0x7f08002c;
        public static int nov = 0x7f080032;
        public static int oct = 0x7f080031;
        public static int sep = 0x7f080030;
        public static int status_bar_notification_info_overflow = 0x7f080027;
    }

    /**
     * Drawable values do not follow the listing throughout. The block below runs one apart in name
     * order from ic_faturado_dp48 (0x7f0201f7) to ws_sim_ic_sim_mobile_32x32 (0x7f0205a1), apart
     * from notification_template_icon_bg, and the block after it continues upward.
     */
    public static final class drawable {
        /**
         * First listed drawable, 0x7f0201f7. ic_faturado_dp72 and ic_faturado_dp96 are 0x1f8 and
         * 0x1f9, so the three sizes sit one apart, smallest first.
         */
        public static int ic_faturado_dp48                    = 0x7f0201f7;
        public static int ic_faturado_dp72                    = 0x7f0201f8;
        public static int ic_faturado_dp96                    = 0x7f0201f9;
        public static int ic_file_document_black_24dp         = 0x7f0201fa;
        public static int ic_file_document_error_24dp         = 0x7f0201fb;
        public static int ic_file_document_grey600_24dp       = 0x7f0201fc;
        public static int ic_file_document_white_24dp         = 0x7f0201fd;
        public static int ic_file_plus_white_24dp             = 0x7f0201fe;
        public static int ic_filter                           = 0x7f0201ff;
        public static int ic_filter_grey600_18dp              = 0x7f020200;
        public static int ic_filter_list_white_24dp           = 0x7f020201;
        public static int ic_flag_amarela                     = 0x7f020202;
        public static int ic_flag_verde                       = 0x7f020203;
        public static int ic_flag_vermelho                    = 0x7f020204;
        public static int ic_flex_saldo_negativo              = 0x7f020205;
        public static int ic_flex_saldo_positivo              = 0x7f020206;
        public static int ic_floatingactionbutton_star        = 0x7f020207;
        public static int ic_fullscreen_exit_grey600_18dp     = 0x7f020208;
        public static int ic_fullscreen_exit_grey_36dp        = 0x7f020209;
        public static int ic_fullscreen_grey600_18dp          = 0x7f02020a;
        public static int ic_fullscreen_grey_36dp             = 0x7f02020b;
        public static int ic_gps                              = 0x7f02020c;
        public static int ic_grade_grey_36dp                  = 0x7f02020d;
        public static int ic_gray_imagem_placeholder_dp100    = 0x7f02020e;
        public static int ic_green_img                        = 0x7f02020f;
        public static int ic_green_img_add                    = 0x7f020210;
        public static int ic_green_lancamento                 = 0x7f020211;
        public static int ic_grid_grey600_18dp                = 0x7f020212;
        public static int ic_grid_grey600_24dp                = 0x7f020213;
        public static int ic_grid_grey600_36dp                = 0x7f020214;
        public static int ic_grid_grey600_48dp                = 0x7f020215;
        public static int ic_help_circle_grey600_24dp         = 0x7f020216;
        public static int ic_help_circle_white_24dp           = 0x7f020217;
        public static int ic_help_grey600_36dp                = 0x7f020218;
        public static int ic_history_grey_36dp                = 0x7f020219;
        public static int ic_home_black                       = 0x7f02021a;
        public static int ic_home_grey_36dp                   = 0x7f02021b;
        public static int ic_home_white                       = 0x7f02021c;
        public static int ic_icon_envelope                    = 0x7f02021d;
        public static int ic_icon_exportado                   = 0x7f02021e;
        public static int ic_icon_ponto                       = 0x7f02021f;
        public static int ic_icon_relogio                     = 0x7f020220;
        public static int ic_idioma_white                     = 0x7f020221;
        public static int ic_image                            = 0x7f020222;
        public static int ic_image_album_grey600_18dp         = 0x7f020223;
        public static int ic_image_album_grey600_24dp         = 0x7f020224;
        public static int ic_image_album_grey600_36dp         = 0x7f020225;
        public static int ic_image_album_grey600_48dp         = 0x7f020226;
        public static int ic_imagem_indisponivel              = 0x7f020227;
        public static int ic_imposto_calcular                 = 0x7f020228;
        public static int ic_info_black_24dp                  = 0x7f020229;
        public static int ic_info_error_24dp                  = 0x7f02022a;
        public static int ic_info_gray_24dp                   = 0x7f02022b;
        public static int ic_info_white_24dp                  = 0x7f02022c;
        public static int ic_informacao_black_32x32           = 0x7f02022d;
        public static int ic_information_variant_grey600_48dp = 0x7f02022e;
        public static int ic_iniciar                          = 0x7f02022f;
        public static int ic_input_calendario                 = 0x7f020230;
        public static int ic_input_monetario                  = 0x7f020231;
        public static int ic_input_percentual                 = 0x7f020232;
        public static int ic_input_quantidade                 = 0x7f020233;
        public static int ic_input_relogio                    = 0x7f020234;
        public static int ic_input_search                     = 0x7f020235;
        public static int ic_insert_element                   = 0x7f020236;
        public static int ic_invoice_24dp                     = 0x7f020237;
        public static int ic_justificar_menu_rota             = 0x7f020238;
        public static int ic_justificar_rota                  = 0x7f020239;
        public static int ic_justificativa_realizada          = 0x7f02023a;
        public static int ic_kgeography                       = 0x7f02023b;
        public static int ic_lancamento_36dp                  = 0x7f02023c;
        public static int ic_lancamento_grey_36dp             = 0x7f02023d;
        public static int ic_leaf_white_24dp                  = 0x7f02023e;
        public static int ic_list_black_24dp                  = 0x7f02023f;
        public static int ic_list_error_24dp                  = 0x7f020240;
        public static int ic_list_gray_24dp                   = 0x7f020241;
        public static int ic_list_more                        = 0x7f020242;
        public static int ic_list_more_selected               = 0x7f020243;
        public static int ic_list_white_24dp                  = 0x7f020244;
        public static int ic_local                            = 0x7f020245;
        public static int ic_local_edicao                     = 0x7f020246;
        public static int ic_local_inativo                    = 0x7f020247;
        public static int ic_local_library_black_36dp         = 0x7f020248;
        public static int ic_local_library_grey_36dp          = 0x7f020249;
        public static int ic_local_library_white_36dp         = 0x7f02024a;
        public static int ic_local_offer_black_36dp           = 0x7f02024b;
        public static int ic_local_offer_grey_36dp            = 0x7f02024c;
        public static int ic_local_offer_white_36dp           = 0x7f02024d;
        public static int ic_local_parceiro                   = 0x7f02024e;
        public static int ic_map_bandeira                     = 0x7f02024f;
        public static int ic_map_black_24dp                   = 0x7f020250;
        public static int ic_map_error_24dp                   = 0x7f020251;
        public static int ic_map_grey600_24dp                 = 0x7f020252;
        public static int ic_map_legend_grey600_36dp          = 0x7f020253;
        public static int ic_map_legend_white_24dp            = 0x7f020254;
        public static int ic_map_marker_blue                  = 0x7f020255;
        public static int ic_map_marker_disabled              = 0x7f020256;
        public static int ic_map_marker_off_white_24dp        = 0x7f020257;
        public static int ic_map_marker_radius_white_24dp     = 0x7f020258;
        public static int ic_map_marker_white_24dp            = 0x7f020259;
        public static int ic_map_navigation                   = 0x7f02025a;
        public static int ic_map_no_navigation                = 0x7f02025b;
        public static int ic_map_pin                          = 0x7f02025c;
        public static int ic_map_pin_medio                    = 0x7f02025d;
        public static int ic_map_pin_novo_amarelo             = 0x7f02025e;
        public static int ic_map_pin_novo_amarelo_chegada     = 0x7f02025f;
        public static int ic_map_pin_novo_amarelo_largada     = 0x7f020260;
        public static int ic_map_pin_novo_azul                = 0x7f020261;
        public static int ic_map_pin_novo_verde               = 0x7f020262;
        public static int ic_map_pin_novo_verde_chegada       = 0x7f020263;
        public static int ic_map_pin_novo_verde_largada       = 0x7f020264;
        public static int ic_map_pin_novo_vermelho            = 0x7f020265;
        public static int ic_map_pin_novo_vermelho_chegada    = 0x7f020266;
        public static int ic_map_pin_novo_vermelho_largada    = 0x7f020267;
        public static int ic_map_pin_pequeno                  = 0x7f020268;
        public static int ic_map_pin_verde                    = 0x7f020269;
        public static int ic_map_white_24dp                   = 0x7f02026a;
        public static int ic_mapeamento_ponto_central         = 0x7f02026b;
        public static int ic_maps_dp24                        = 0x7f02026c;
        public static int ic_mark_ruptura                     = 0x7f02026d;
        public static int ic_medium_anterior                  = 0x7f02026e;
        public static int ic_medium_list_expandable_closed    = 0x7f02026f;
        public static int ic_medium_list_expandable_opened    = 0x7f020270;
        public static int ic_medium_proximo                   = 0x7f020271;
        public static int ic_mensagem_lida                    = 0x7f020272;
        public static int ic_menu                             = 0x7f020273;
        public static int ic_menu_adicionar                   = 0x7f020274;
        public static int ic_menu_atendimento_finalizar       = 0x7f020275;
        public static int ic_menu_camera                      = 0x7f020276;
        public static int ic_menu_circular_acao               = 0x7f020277;
        public static int ic_menu_circular_agricola           = 0x7f020278;
        public static int ic_menu_circular_botao              = 0x7f020279;
        public static int ic_menu_circular_cadastro_cliente   = 0x7f02027a;
        public static int ic_menu_circular_concorrencia       = 0x7f02027b;
        public static int ic_menu_circular_estoque            = 0x7f02027c;
        public static int ic_menu_circular_expandido          = 0x7f02027d;
        public static int ic_menu_circular_informacao         = 0x7f02027e;
        public static int ic_menu_circular_listagem           = 0x7f02027f;
        public static int ic_menu_circular_pedido             = 0x7f020280;
        public static int ic_menu_circular_pesquisa           = 0x7f020281;
        public static int ic_menu_circular_plus               = 0x7f020282;
        public static int ic_menu_circular_retraido           = 0x7f020283;
        public static int ic_menu_circular_ruptura            = 0x7f020284;
        public static int ic_menu_circular_sugestao           = 0x7f020285;
        public static int ic_menu_circular_tag                = 0x7f020286;
        public static int ic_menu_cota                        = 0x7f020287;
        public static int ic_menu_entrega                     = 0x7f020288;
        public static int ic_menu_estoque                     = 0x7f020289;
        public static int ic_menu_flex                        = 0x7f02028a;
        public static int ic_menu_grey_36dp                   = 0x7f02028b;
        public static int ic_menu_historico_vendas_nf         = 0x7f02028c;
        public static int ic_menu_impressora                  = 0x7f02028d;
        public static int ic_menu_logo                        = 0x7f02028e;
        public static int ic_menu_mapa_exibicao               = 0x7f02028f;
        public static int ic_menu_mapa_satelite               = 0x7f020290;
        public static int ic_menu_mapa_satelite_old           = 0x7f020291;
        public static int ic_menu_mensagem_assinatura         = 0x7f020292;
        public static int ic_menu_mensagem_caixa_entrada      = 0x7f020293;
        public static int ic_menu_mensagem_caixa_entrada_white    = 0x7f020294;
        public static int ic_menu_mensagem_caixa_entrada_white_24 = 0x7f020295;
        public static int ic_menu_mensagem_caixa_saida            = 0x7f020296;
        public static int ic_menu_mensagem_caixa_saida_white      = 0x7f020297;
        public static int ic_menu_mensagem_caixa_saida_white_24   = 0x7f020298;
        public static int ic_menu_mensagem_enviar                 = 0x7f020299;
        public static int ic_menu_mensagem_nova                   = 0x7f02029a;
        public static int ic_menu_mensagem_nova_white             = 0x7f02029b;
        public static int ic_menu_mensagem_nova_white_24          = 0x7f02029c;
        public static int ic_menu_mensagem_responder              = 0x7f02029d;
        public static int ic_menu_mensagem_responder_white        = 0x7f02029e;
        public static int ic_menu_mix                             = 0x7f02029f;
        public static int ic_menu_onde_estou                      = 0x7f0202a0;
        public static int ic_menu_pacote                          = 0x7f0202a1;
        public static int ic_menu_parcela                         = 0x7f0202a2;
        public static int ic_menu_pedido_complemento              = 0x7f0202a3;
        public static int ic_menu_relatorio_dinamico              = 0x7f0202a4;
        public static int ic_menu_remover                         = 0x7f0202a5;
        public static int ic_menu_rota                            = 0x7f0202a6;
        public static int ic_menu_sair                            = 0x7f0202a7;
        public static int ic_menu_salvar                          = 0x7f0202a8;
        public static int ic_menu_search_white                    = 0x7f0202a9;
        public static int ic_menu_segmento                        = 0x7f0202aa;
        public static int ic_menu_suporte_qion                    = 0x7f0202ab;
        public static int ic_menu_suporte_qion_dp24               = 0x7f0202ac;
        public static int ic_menu_viagem_adiantamento             = 0x7f0202ad;
        public static int ic_menu_viagem_atendimento              = 0x7f0202ae;
        public static int ic_menu_viagem_despesa                  = 0x7f0202af;
        public static int ic_menu_viagem_percurso                 = 0x7f0202b0;
        public static int ic_menu_voltar                          = 0x7f0202b1;
        public static int ic_menu_white                           = 0x7f0202b2;
        public static int ic_mic                                  = 0x7f0202b3;
        public static int ic_mode_edit_grey600_18dp            = 0x7f0202b4;
        public static int ic_mono_aceitar                     = 0x7f0202b5;
        public static int ic_mono_add_contato                 = 0x7f0202b6;
        public static int ic_mono_add_local                   = 0x7f0202b7;
        public static int ic_mono_add_projeto_agricola        = 0x7f0202b8;
        public static int ic_mono_add_projeto_agricola_branco = 0x7f0202b9;
        public static int ic_mono_add_projeto_agricola_branco_24 = 0x7f0202ba;
        public static int ic_mono_addimagem_24dp              = 0x7f0202bb;
        public static int ic_mono_adicionar                   = 0x7f0202bc;
        public static int ic_mono_ajuda_dp24                  = 0x7f0202bd;
        public static int ic_mono_android                     = 0x7f0202be;
        public static int ic_mono_anexo_24dp                  = 0x7f0202bf;
        public static int ic_mono_aplicaca                    = 0x7f0202c0;
        public static int ic_mono_aplicacoes_dp24             = 0x7f0202c1;
        public static int ic_mono_aplicar                     = 0x7f0202c2;
        public static int ic_mono_apresentacao_dp24           = 0x7f0202c3;
        public static int ic_mono_aprovada_dp24               = 0x7f0202c4;
        public static int ic_mono_arealocal                   = 0x7f0202c5;
        public static int ic_mono_assinatura_24dp             = 0x7f0202c6;
        public static int ic_mono_avancar_dp24                = 0x7f0202c7;
        public static int ic_mono_blue_pessoa                 = 0x7f0202c8;
        public static int ic_mono_buscando_pontos             = 0x7f0202c9;
        public static int ic_mono_buscando_pontos_dp24        = 0x7f0202ca;
        public static int ic_mono_caixa_produto               = 0x7f0202cb;
        public static int ic_mono_calendario_relogio          = 0x7f0202cc;
        public static int ic_mono_calendario_sem_nro          = 0x7f0202cd;
        public static int ic_mono_camera                      = 0x7f0202ce;
        public static int ic_mono_caminhao_seta               = 0x7f0202cf;
        public static int ic_mono_campanha_dp24               = 0x7f0202d0;
        public static int ic_mono_cancelada_dp24              = 0x7f0202d1;
        public static int ic_mono_cancelar                    = 0x7f0202d2;
        public static int ic_mono_cartao_credito              = 0x7f0202d3;
        public static int ic_mono_carteira                    = 0x7f0202d4;
        public static int ic_mono_catalogo                    = 0x7f0202d5;
        public static int ic_mono_catalogo_branco             = 0x7f0202d6;
        public static int ic_mono_catalogo_branco_24          = 0x7f0202d7;
        public static int ic_mono_chamada                     = 0x7f0202d8;
        public static int ic_mono_cliente_dp72                = 0x7f0202d9;
        public static int ic_mono_clonar_dp24                 = 0x7f0202da;
        public static int ic_mono_colapse_dp24                = 0x7f0202db;
        public static int ic_mono_complemento_dp24            = 0x7f0202dc;
        public static int ic_mono_confirmar_dp24              = 0x7f0202dd;
        public static int ic_mono_consulta_preco              = 0x7f0202de;
        public static int ic_mono_consultadevenda             = 0x7f0202df;
        public static int ic_mono_consultapreco               = 0x7f0202e0;
        public static int ic_mono_consultapreco_36dp          = 0x7f0202e1;
        public static int ic_mono_contato_60dp                = 0x7f0202e2;
        public static int ic_mono_contestada_dp24             = 0x7f0202e3;
        public static int ic_mono_continuar_dp24              = 0x7f0202e4;
        public static int ic_mono_convites_pendentes          = 0x7f0202e5;
        public static int ic_mono_copiar                      = 0x7f0202e6;
        public static int ic_mono_croqui_dp24                 = 0x7f0202e7;
        public static int ic_mono_dashboard_dp24              = 0x7f0202e8;
        public static int ic_mono_despertador                 = 0x7f0202e9;
        public static int ic_mono_duas_pessoas                = 0x7f0202ea;
        public static int ic_mono_editar                      = 0x7f0202eb;
        public static int ic_mono_editar_24dp                 = 0x7f0202ec;
        public static int ic_mono_envelope                    = 0x7f0202ed;
        public static int ic_mono_erp                         = 0x7f0202ee;
        public static int ic_mono_escalonado_dp24             = 0x7f0202ef;
        public static int ic_mono_estimativa                  = 0x7f0202f0;
        public static int ic_mono_estimativas_dp24            = 0x7f0202f1;
        public static int ic_mono_estimativas_dp48            = 0x7f0202f2;
        public static int ic_mono_estrela_24dp                = 0x7f0202f3;
        public static int ic_mono_exibir                      = 0x7f0202f4;
        public static int ic_mono_expand_dp24                 = 0x7f0202f5;
        public static int ic_mono_exportado                   = 0x7f0202f6;
        public static int ic_mono_exportado_verde             = 0x7f0202f7;
        public static int ic_mono_exportar                    = 0x7f0202f8;
        public static int ic_mono_fechar_dp24                 = 0x7f0202f9;
        public static int ic_mono_filtrar_dp24                = 0x7f0202fa;
        public static int ic_mono_financeiro                  = 0x7f0202fb;
        public static int ic_mono_financeiro_36dp             = 0x7f0202fc;
        public static int ic_mono_financiamento_dp24          = 0x7f0202fd;
        public static int ic_mono_folha                       = 0x7f0202fe;
        public static int ic_mono_folha_36dp                  = 0x7f0202ff;
        public static int ic_mono_gps_ativo_dp24              = 0x7f020300;
        public static int ic_mono_gps_inativo_dp24            = 0x7f020301;
        public static int ic_mono_gravar                      = 0x7f020302;
        public static int ic_mono_gravar_dp24                 = 0x7f020303;
        public static int ic_mono_help_dp24                   = 0x7f020304;
        public static int ic_mono_hide_dp24                   = 0x7f020305;
        public static int ic_mono_historico_produto           = 0x7f020306;
        public static int ic_mono_historicodevenda            = 0x7f020307;
        public static int ic_mono_historicodevenda_36dp       = 0x7f020308;
        public static int ic_mono_historicovenda              = 0x7f020309;
        public static int ic_mono_home                        = 0x7f02030a;
        public static int ic_mono_imagem                      = 0x7f02030b;
        public static int ic_mono_imagem_dp24                 = 0x7f02030c;
        public static int ic_mono_img                         = 0x7f02030d;
        public static int ic_mono_img_add                     = 0x7f02030e;
        public static int ic_mono_img_big                     = 0x7f02030f;
        public static int ic_mono_importar                    = 0x7f020310;
        public static int ic_mono_importar_dp24               = 0x7f020311;
        public static int ic_mono_imprimir                    = 0x7f020312;
        public static int ic_mono_imprimir_dp24               = 0x7f020313;
        public static int ic_mono_info                        = 0x7f020314;
        public static int ic_mono_info_24dp                   = 0x7f020315;
        public static int ic_mono_justificar_dp24             = 0x7f020316;
        public static int ic_mono_lead_dp36                   = 0x7f020317;
        public static int ic_mono_mapear                      = 0x7f020318;
        public static int ic_mono_mapear_dp24                 = 0x7f020319;
        public static int ic_mono_menu_agenda_dp36            = 0x7f02031a;
        public static int ic_mono_menu_dp24                   = 0x7f02031b;
        public static int ic_mono_menu_pesquisa_dp36          = 0x7f02031c;
        public static int ic_mono_menu_relatorio_dp36         = 0x7f02031d;
        public static int ic_mono_menu_sair_dp36              = 0x7f02031e;
        public static int ic_mono_mix_tipologia_dp24          = 0x7f02031f;
        public static int ic_mono_mix_usual_dp24              = 0x7f020320;
        public static int ic_mono_mix_valor_dp24              = 0x7f020321;
        public static int ic_mono_moedas                      = 0x7f020322;
        public static int ic_mono_monetario                   = 0x7f020323;
        public static int ic_mono_monetario2                  = 0x7f020324;
        public static int ic_mono_monetario_plus              = 0x7f020325;
        public static int ic_mono_monetario_plus_branco       = 0x7f020326;
        public static int ic_mono_monetario_plus_branco_24    = 0x7f020327;
        public static int ic_mono_monetario_verde             = 0x7f020328;
        public static int ic_mono_mover_para_cima_dp24        = 0x7f020329;
        public static int ic_mono_negativo                    = 0x7f02032a;
        public static int ic_mono_notafiscal                  = 0x7f02032b;
        public static int ic_mono_observacao                  = 0x7f02032c;
        public static int ic_mono_ocorrencia                  = 0x7f02032d;
        public static int ic_mono_ocorrencias_dp24            = 0x7f02032e;
        public static int ic_mono_ocorrencias_dp48            = 0x7f02032f;
        public static int ic_mono_oportunidade_dp36           = 0x7f020330;
        public static int ic_mono_pasta                       = 0x7f020331;
        public static int ic_mono_pasta_aberta_dp24           = 0x7f020332;
        public static int ic_mono_pasta_dp24                  = 0x7f020333;
        public static int ic_mono_pedido                      = 0x7f020334;
        public static int ic_mono_pedido_dp36                 = 0x7f020335;
        public static int ic_mono_pendente_dp24               = 0x7f020336;
        public static int ic_mono_pesquisa_dp24               = 0x7f020337;
        public static int ic_mono_pesquisar_dp24              = 0x7f020338;
        public static int ic_mono_pessoa                      = 0x7f020339;
        public static int ic_mono_pessoa_dark_big             = 0x7f02033a;
        public static int ic_mono_pessoas                     = 0x7f02033b;
        public static int ic_mono_play                        = 0x7f02033c;
        public static int ic_mono_ponto                       = 0x7f02033d;
        public static int ic_mono_ponto_gps_bem_dp24          = 0x7f02033e;
        public static int ic_mono_pontocentral                = 0x7f02033f;
        public static int ic_mono_pontogps                    = 0x7f020340;
        public static int ic_mono_pontos_capturados_dp24      = 0x7f020341;
        public static int ic_mono_pontosede                   = 0x7f020342;
        public static int ic_mono_positivacao                 = 0x7f020343;
        public static int ic_mono_positivacao_b               = 0x7f020344;
        public static int ic_mono_positivo                    = 0x7f020345;
        public static int ic_mono_precos                      = 0x7f020346;
        public static int ic_mono_producao                    = 0x7f020347;
        public static int ic_mono_produto_36dp                = 0x7f020348;
        public static int ic_mono_profissional                = 0x7f020349;
        public static int ic_mono_recomendacao                = 0x7f02034a;
        public static int ic_mono_recomendacoes_dp24          = 0x7f02034b;
        public static int ic_mono_recomendar                  = 0x7f02034c;
        public static int ic_mono_recorrencia_dp24            = 0x7f02034d;
        public static int ic_mono_recusar                     = 0x7f02034e;
        public static int ic_mono_reflesh                     = 0x7f02034f;
        public static int ic_mono_refresh_dp24                = 0x7f020350;
        public static int ic_mono_relatorio                   = 0x7f020351;
        public static int ic_mono_relatorio_dp24              = 0x7f020352;
        public static int ic_mono_remover                     = 0x7f020353;
        public static int ic_mono_remover_dp24                = 0x7f020354;
        public static int ic_mono_remover_licenca_dp36        = 0x7f020355;
        public static int ic_mono_reprovada_dp24              = 0x7f020356;
        public static int ic_mono_responder_pesquisa          = 0x7f020357;
        public static int ic_mono_resumo_dp24                 = 0x7f020358;
        public static int ic_mono_saldo                       = 0x7f020359;
        public static int ic_mono_search                      = 0x7f02035a;
        public static int ic_mono_search_add                  = 0x7f02035b;
        public static int ic_mono_sem_mapeamento_dp24         = 0x7f02035c;
        public static int ic_mono_semente_dp24                = 0x7f02035d;
        public static int ic_mono_servico                     = 0x7f02035e;
        public static int ic_mono_servicos_dp24               = 0x7f02035f;
        public static int ic_mono_servicos_dp48               = 0x7f020360;
        public static int ic_mono_share                       = 0x7f020361;
        public static int ic_mono_stop                        = 0x7f020362;
        public static int ic_mono_stop_24dp                   = 0x7f020363;
        public static int ic_mono_subtrair                    = 0x7f020364;
        public static int ic_mono_sugestao_dp24               = 0x7f020365;
        public static int ic_mono_tesoura                     = 0x7f020366;
        public static int ic_mono_tesoura_verde               = 0x7f020367;
        public static int ic_mono_torre                       = 0x7f020368;
        public static int ic_mono_torre_verde                 = 0x7f020369;
        public static int ic_mono_transferencia               = 0x7f02036a;
        public static int ic_mono_transferir                  = 0x7f02036b;
        public static int ic_mono_visao_360_dp24              = 0x7f02036c;
        public static int ic_mono_voltar                      = 0x7f02036d;
        public static int ic_mono_voltar_dp24                 = 0x7f02036e;
        public static int ic_mono_web                         = 0x7f02036f;
        public static int ic_mono_windows                     = 0x7f020370;
        public static int ic_more_vert_grey600_18dp           = 0x7f020371;
        public static int ic_more_vert_grey_18dp              = 0x7f020372;
        public static int ic_more_vert_grey_36dp              = 0x7f020373;
        public static int ic_navegargps_menu_rota             = 0x7f020374;
        public static int ic_navegargps_rota                  = 0x7f020375;
        public static int ic_negativacao                      = 0x7f020376;
        public static int ic_negativacao_medio                = 0x7f020377;
        public static int ic_negativo                         = 0x7f020378;
        public static int ic_nota_fiscal_nota_fiscal          = 0x7f020379;
        public static int ic_ocorrencia_desselecionar_todos   = 0x7f02037a;
        public static int ic_ocorrencia_selecionar_todos      = 0x7f02037b;
        public static int ic_open_in_new                      = 0x7f02037c;

        /**
         * Same drawable class, written without alignment spaces; the values keep running one apart
         * from ic_open_in_new (0x37c) to ic_open_in_new_grey600_36dp (0x37d).
         */
        public static int ic_open_in_new_grey600_36dp=0x7f02037d;
        public static int ic_pacote=0x7f02037e;
        public static int ic_page_indicator_off=0x7f02037f;
        public static int ic_page_indicator_on=0x7f020380;
        public static int ic_parar=0x7f020381;
        public static int ic_parceiro_edicao=0x7f020382;
        public static int ic_pausar=0x7f020383;
        public static int ic_pause_grey600_48dp=0x7f020384;
        public static int ic_pause_grey_36dp=0x7f020385;
        public static int ic_pause_white_48dp=0x7f020386;
        public static int ic_pedido_adicionar=0x7f020387;
        public static int ic_pedido_clone=0x7f020388;
        public static int ic_pedido_corte=0x7f020389;
        public static int ic_pedido_divergencia=0x7f02038a;
        public static int ic_pedido_giro=0x7f02038b;
        public static int ic_pedido_inserir=0x7f02038c;
        public static int ic_pedido_item_carrinho=0x7f02038d;
        public static int ic_pedido_item_carrinho_modificado=0x7f02038e;
        public static int ic_pedido_lancamento=0x7f02038f;
        public static int ic_pedido_lancamento_marcador=0x7f020390;
        public static int ic_pedido_lancamento_mono=0x7f020391;
        public static int ic_pedido_lucratividade=0x7f020392;
        public static int ic_pedido_menu_cota=0x7f020393;
        public static int ic_pedido_menu_imagem=0x7f020394;
        public static int ic_pedido_menu_produto=0x7f020395;
        public static int ic_pedido_modificar=0x7f020396;
        public static int ic_pedido_oferta=0x7f020397;
        public static int ic_pedido_oferta_marcador=0x7f020398;
        public static int ic_pedido_oferta_mono=0x7f020399;
        public static int ic_pedido_relacionar=0x7f02039a;
        public static int ic_pedido_remover=0x7f02039b;
        public static int ic_pedido_rota=0x7f02039c;
        public static int ic_pedido_subtrair=0x7f02039d;
        public static int ic_pedido_sugestao=0x7f02039e;
        public static int ic_pedido_sugestao_historico=0x7f02039f;
        public static int ic_pedido_sugestao_historico_mono=0x7f0203a0;
        public static int ic_pedido_sugestao_marcador=0x7f0203a1;
        public static int ic_pedido_sugestao_mono=0x7f0203a2;
        public static int ic_pedido_todos=0x7f0203a3;
        public static int ic_pedido_todos_mono=0x7f0203a4;
        public static int ic_pedido_transmitido_off=0x7f0203a5;
        public static int ic_pedido_transmitido_off_medio=0x7f0203a6;
        public static int ic_pedido_transmitido_on=0x7f0203a7;
        public static int ic_pedido_transmitido_on_medio=0x7f0203a8;
        public static int ic_pencil=0x7f0203a9;
        public static int ic_pendente_dp18=0x7f0203aa;
        public static int ic_pendente_dp24=0x7f0203ab;
        public static int ic_pendente_dp36=0x7f0203ac;
        public static int ic_pendente_dp48=0x7f0203ad;
        public static int ic_pendente_dp72=0x7f0203ae;
        public static int ic_pendente_dp96=0x7f0203af;
        public static int ic_percurso_black_24dp=0x7f0203b0;
        public static int ic_percurso_error_24dp=0x7f0203b1;
        public static int ic_percurso_grey_24dp=0x7f0203b2;
        public static int ic_percurso_white_24dp=0x7f0203b3;
        public static int ic_perm_phone_msg=0x7f0203b4;
        public static int ic_person_grey600_36dp=0x7f0203b5;
        public static int ic_pesquisa_mercado=0x7f0203b6;
        public static int ic_pesquisar=0x7f0203b7;
        public static int ic_pesquisar_medio=0x7f0203b8;
        public static int ic_pesquisar_pequeno=0x7f0203b9;
        public static int ic_pessoa_lgray=0x7f0203ba;
        public static int ic_phone_36dp=0x7f0203bb;
        public static int ic_phone_black_24dp=0x7f0203bc;
        public static int ic_phone_grey_24dp=0x7f0203bd;
        public static int ic_phone_white_24dp=0x7f0203be;
        public static int ic_photo_album_grey_36dp=0x7f0203bf;
        public static int ic_pin_drop_grey600_48dp=0x7f0203c0;
        public static int ic_pino_local_sem_pontogps=0x7f0203c1;
        public static int ic_place_grey600_48dp=0x7f0203c2;
        public static int ic_place_grey_36dp=0x7f0203c3;
        public static int ic_play_arrow_grey600_48dp=0x7f0203c4;
        public static int ic_play_arrow_grey_36dp=0x7f0203c5;
        public static int ic_play_arrow_white_48dp=0x7f0203c6;
        public static int ic_play_circle_outline_black_36dp=0x7f0203c7;
        public static int ic_play_circle_outline_grey_36dp=0x7f0203c8;
        public static int ic_play_circle_outline_white_36dp=0x7f0203c9;
        public static int ic_plus_circle_multiple_outline_grey_24dp=0x7f0203ca;
        public static int ic_pointer=0x7f0203cb;
        public static int ic_poll_box_grey600_36dp=0x7f0203cc;
        public static int ic_poll_grey_36dp=0x7f0203cd;
        public static int ic_poll_white_24dp=0x7f0203ce;
        public static int ic_ponto_central=0x7f0203cf;
        public static int ic_positivacao=0x7f0203d0;
        public static int ic_positivacao_b=0x7f0203d1;
        public static int ic_positivacao_medio=0x7f0203d2;
        public static int ic_positivo=0x7f0203d3;
        public static int ic_preto_calendariovazio_dp24=0x7f0203d4;
        public static int ic_preto_ordenar_dp24=0x7f0203d5;
        public static int ic_printer_white_24dp=0x7f0203d6;
        public static int ic_produto=0x7f0203d7;
        public static int ic_produto_agricola_agrupar=0x7f0203d8;
        public static int ic_produto_agricola_desagrupar=0x7f0203d9;
        public static int ic_produto_agricola_desselecionar_todos=0x7f0203da;
        public static int ic_produto_agricola_selecionar_todos=0x7f0203db;
        public static int ic_produto_busca=0x7f0203dc;
        public static int ic_produto_carrinho_add=0x7f0203dd;
        public static int ic_produto_carrinho_excluir=0x7f0203de;
        public static int ic_produto_catalogo_bkg_informativo_galeria=0x7f0203df;
        public static int ic_produto_catalogo_carrinho_adicionar=0x7f0203e0;
        public static int ic_produto_catalogo_dialog_balloon_45=0x7f0203e1;
        public static int ic_produto_catalogo_dialog_balloon_65=0x7f0203e2;
        public static int ic_produto_catalogo_gerar_pedido=0x7f0203e3;
        public static int ic_produto_catalogo_icone_add=0x7f0203e4;
        public static int ic_produto_catalogo_icone_info=0x7f0203e5;
        public static int ic_produto_catalogo_icone_share=0x7f0203e6;
        public static int ic_produto_catalogo_informacao=0x7f0203e7;
        public static int ic_produto_catalogo_remover=0x7f0203e8;
        public static int ic_produto_catalogo_voltar=0x7f0203e9;
        public static int ic_produto_com_estoque_outras_filiais_verde=0x7f0203ea;
        public static int ic_produto_com_grade=0x7f0203eb;
        public static int ic_produto_com_multiplas_embalagens_verde=0x7f0203ec;
        public static int ic_produto_com_produtos_similares_verde=0x7f0203ed;
        public static int ic_produto_desselecionar_todos=0x7f0203ee;
        public static int ic_produto_estoque=0x7f0203ef;
        public static int ic_produto_imagem=0x7f0203f0;
        public static int ic_produto_imagem_medio=0x7f0203f1;
        public static int ic_produto_imagem_pequeno=0x7f0203f2;
        public static int ic_produto_lancamento=0x7f0203f3;
        public static int ic_produto_lancamento_medio=0x7f0203f4;
        public static int ic_produto_lancamento_pequeno=0x7f0203f5;
        public static int ic_produto_positivacao=0x7f0203f6;
        public static int ic_produto_preco=0x7f0203f7;
        public static int ic_produto_preco_2=0x7f0203f8;
        public static int ic_produto_presente_em_canpanha_de_brinde_verde=0x7f0203f9;
        public static int ic_produto_promocao=0x7f0203fa;
        public static int ic_produto_promocao_medio=0x7f0203fb;
        public static int ic_produto_promocao_pequeno=0x7f0203fc;
        public static int ic_produto_selecionar_todos=0x7f0203fd;
        public static int ic_produto_sem_estoque_vermelho=0x7f0203fe;
        public static int ic_produto_status_amarelo=0x7f0203ff;
        public static int ic_produto_status_aviso=0x7f020400;
        public static int ic_produto_status_negado=0x7f020401;
        public static int ic_produto_status_ok=0x7f020402;
        public static int ic_produto_status_verde=0x7f020403;
        public static int ic_produto_status_vermelho=0x7f020404;
        public static int ic_promotor_acao=0x7f020405;
        public static int ic_promotor_acao_gray=0x7f020406;
        public static int ic_promotor_adicionar=0x7f020407;
        public static int ic_promotor_clok_in=0x7f020408;
        public static int ic_promotor_comunicar_ausencia=0x7f020409;
        public static int ic_promotor_concorrencia=0x7f02040a;
        public static int ic_promotor_concorrencia_gray=0x7f02040b;
        public static int ic_promotor_cronometro=0x7f02040c;
        public static int ic_promotor_estoque=0x7f02040d;
        public static int ic_promotor_estoque_gray=0x7f02040e;
        public static int ic_promotor_fingerprint=0x7f02040f;
        public static int ic_promotor_icone_justificativa=0x7f020410;
        public static int ic_promotor_justificativa=0x7f020411;
        public static int ic_promotor_marcador=0x7f020412;
        public static int ic_promotor_marcador_background=0x7f020413;
        public static int ic_promotor_observacao=0x7f020414;
        public static int ic_promotor_observacao_gray=0x7f020415;
        public static int ic_promotor_pagina_1=0x7f020416;
        public static int ic_promotor_pagina_2=0x7f020417;
        public static int ic_promotor_pagina_3=0x7f020418;
        public static int ic_promotor_pagina_4=0x7f020419;
        public static int ic_promotor_pagina_5=0x7f02041a;
        public static int ic_promotor_pagina_6=0x7f02041b;
        public static int ic_promotor_pesquisa=0x7f02041c;
        public static int ic_promotor_pesquisa_gray=0x7f02041d;
        public static int ic_promotor_remover=0x7f02041e;
        public static int ic_promotor_ruptura=0x7f02041f;
        public static int ic_promotor_ruptura_gray=0x7f020420;
        public static int ic_promotor_sugestao=0x7f020421;
        public static int ic_promotor_sugestao_gray=0x7f020422;
        public static int ic_promotor_timeline_add=0x7f020423;
        public static int ic_promotor_timeline_clock=0x7f020424;
        public static int ic_promotor_timeline_clockin=0x7f020425;
        public static int ic_promotor_timeline_clockout=0x7f020426;
        public static int ic_promotor_timeline_stop=0x7f020427;
        public static int ic_quickdialog_bkg=0x7f020428;
        public static int ic_red_oferta=0x7f020429;
        public static int ic_ref_comp=0x7f02042a;
        public static int ic_ref_comp_seta=0x7f02042b;
        public static int ic_refresh_gray=0x7f02042c;
        public static int ic_refresh_grey600_24dp=0x7f02042d;
        public static int ic_refresh_grey_18dp=0x7f02042e;
        public static int ic_refresh_grey_36dp=0x7f02042f;
        public static int ic_relatorio_dinamico=0x7f020430;
        public static int ic_remove_black_36dp=0x7f020431;
        public static int ic_remove_grey600_36dp=0x7f020432;
        public static int ic_remove_white_36dp=0x7f020433;
        public static int ic_remover=0x7f020434;
        public static int ic_remover_36=0x7f020435;
        public static int ic_restore_grey_36dp=0x7f020436;
        public static int ic_resumo_black_24dp=0x7f020437;
        public static int ic_resumo_error_24dp=0x7f020438;
        public static int ic_resumo_grey_24dp=0x7f020439;
        public static int ic_resumo_white_24dp=0x7f02043a;
        public static int ic_rota=0x7f02043b;
        public static int ic_rota_cadastro_cliente_black_24dp=0x7f02043c;
        public static int ic_rota_cadastro_cliente_error_24dp=0x7f02043d;
        public static int ic_rota_cadastro_cliente_grey_24dp=0x7f02043e;
        public static int ic_rota_cadastro_cliente_white_24dp=0x7f02043f;
        public static int ic_rota_direta=0x7f020440;
        public static int ic_rota_old=0x7f020441;
        public static int ic_rota_pagina_1=0x7f020442;
        public static int ic_rota_pagina_2=0x7f020443;
        public static int ic_rota_simulada=0x7f020444;
        public static int ic_sale_white_18dp=0x7f020445;
        public static int ic_sale_white_24dp=0x7f020446;
        public static int ic_sale_white_36dp=0x7f020447;
        public static int ic_sale_white_48dp=0x7f020448;
        public static int ic_search_black_36dp=0x7f020449;
        public static int ic_search_grey_36dp=0x7f02044a;
        public static int ic_search_white_36dp=0x7f02044b;
        public static int ic_seed_white_24dp=0x7f02044c;
        public static int ic_segmento=0x7f02044d;
        public static int ic_selecao_abaixo=0x7f02044e;
        public static int ic_selecao_acima=0x7f02044f;
        public static int ic_selecao_direita=0x7f020450;
        public static int ic_selecao_esquerda=0x7f020451;
        /**
         * Each traffic-light colour takes three consecutive ids: base, then _medio at +1, then
         * _pequeno at +2. Example: amarelo 0x452, cinza 0x455, verde 0x458, vermelho 0x45b.
         */
        public static int ic_semaforo_amarelo=0x7f020452;
        public static int ic_semaforo_amarelo_medio=0x7f020453;
        public static int ic_semaforo_amarelo_pequeno=0x7f020454;
        public static int ic_semaforo_cinza=0x7f020455;
        public static int ic_semaforo_cinza_medio=0x7f020456;
        public static int ic_semaforo_cinza_pequeno=0x7f020457;
        public static int ic_semaforo_verde=0x7f020458;
        public static int ic_semaforo_verde_medio=0x7f020459;
        public static int ic_semaforo_verde_pequeno=0x7f02045a;
        public static int ic_semaforo_vermelho=0x7f02045b;
        public static int ic_semaforo_vermelho_medio=0x7f02045c;
        public static int ic_semaforo_vermelho_pequeno=0x7f02045d;
        public static int ic_semente=0x7f02045e;
        public static int ic_seta_verde=0x7f02045f;
        public static int ic_settings_black_36dp=0x7f020460;
        public static int ic_settings_grey_36dp=0x7f020461;
        public static int ic_settings_white_36dp=0x7f020462;
        public static int ic_share_black_36dp=0x7f020463;
        public static int ic_share_grey_36dp=0x7f020464;
        public static int ic_share_white=0x7f020465;
        public static int ic_share_white_36dp=0x7f020466;
        public static int ic_shield_check_white_24dp=0x7f020467;
        public static int ic_shopping_cart_black_36dp=0x7f020468;
        public static int ic_shopping_cart_grey_36dp=0x7f020469;
        public static int ic_shopping_cart_white_36dp=0x7f02046a;
        public static int ic_sifrao_black_24dp=0x7f02046b;
        public static int ic_sifrao_error_24dp=0x7f02046c;
        public static int ic_sifrao_gray_24dp=0x7f02046d;
        public static int ic_sifrao_white_24dp=0x7f02046e;
        public static int ic_signal_0=0x7f02046f;
        public static int ic_signal_100=0x7f020470;
        public static int ic_signal_20=0x7f020471;
        public static int ic_signal_40=0x7f020472;
        public static int ic_signal_60=0x7f020473;
        public static int ic_signal_80=0x7f020474;
        public static int ic_slideshow=0x7f020475;
        public static int ic_small_anterior=0x7f020476;
        public static int ic_small_imagem=0x7f020477;
        public static int ic_small_list_expandable_closed=0x7f020478;
        public static int ic_small_list_expandable_opened=0x7f020479;
        public static int ic_small_mix=0x7f02047a;
        public static int ic_small_nao=0x7f02047b;
        public static int ic_small_pacote=0x7f02047c;
        public static int ic_small_promocional=0x7f02047d;
        public static int ic_small_proximo=0x7f02047e;
        public static int ic_small_sim=0x7f02047f;
        public static int ic_small_sync_progress_erro=0x7f020480;
        public static int ic_small_sync_progress_executando=0x7f020481;
        public static int ic_small_sync_progress_ok=0x7f020482;
        /**
         * The six ic_status_pedido sizes take 0x483 to 0x488 in the order dp18, dp24, dp36, dp48,
         * dp72, dp96. All suffixes are two digits here, so name order and numeric order agree.
         */
        public static int ic_status_pedido_dp18=0x7f020483;
        public static int ic_status_pedido_dp24=0x7f020484;
        public static int ic_status_pedido_dp36=0x7f020485;
        public static int ic_status_pedido_dp48=0x7f020486;
        public static int ic_status_pedido_dp72=0x7f020487;
        public static int ic_status_pedido_dp96=0x7f020488;
        public static int ic_stop_grey_36dp=0x7f020489;
        public static int ic_support_ws=0x7f02048a;
        public static int ic_support_ws_24=0x7f02048b;
        public static int ic_sync_grey_18dp=0x7f02048c;
        public static int ic_sync_grey_36dp=0x7f02048d;
        public static int ic_tab_atendimento_consulta=0x7f02048e;
        public static int ic_tab_atendimento_resumo=0x7f02048f;
        public static int ic_tab_busca_produto=0x7f020490;
        public static int ic_tab_carrinho=0x7f020491;
        public static int ic_tab_carrinho_right_dir=0x7f020492;
        public static int ic_tab_comp_dinanimco=0x7f020493;
        public static int ic_tab_entrega=0x7f020494;
        public static int ic_tab_financiamento=0x7f020495;
        public static int ic_tab_historico_atendimento=0x7f020496;
        public static int ic_tab_justificar=0x7f020497;
        public static int ic_tab_local=0x7f020498;
        public static int ic_tab_local_comissao=0x7f020499;
        public static int ic_tab_local_complemento=0x7f02049a;
        public static int ic_tab_local_contato=0x7f02049b;
        public static int ic_tab_local_geral=0x7f02049c;
        public static int ic_tab_local_referencia=0x7f02049d;
        public static int ic_tab_mix=0x7f02049e;
        public static int ic_tab_observacao=0x7f02049f;
        public static int ic_tab_parceiro_complemento_fisica=0x7f0204a0;
        public static int ic_tab_parceiro_complemento_juridica=0x7f0204a1;
        public static int ic_tab_parceiro_conjugue=0x7f0204a2;
        public static int ic_tab_parceiro_edicao=0x7f0204a3;
        public static int ic_tab_parceiro_geral=0x7f0204a4;
        public static int ic_tab_pedido_cabecalho=0x7f0204a5;
        public static int ic_tab_pedido_complemento=0x7f0204a6;
        public static int ic_tab_pedido_resumo=0x7f0204a7;
        public static int ic_tab_pergunta_cabecalho=0x7f0204a8;
        public static int ic_tab_pesquisa=0x7f0204a9;
        public static int ic_tab_pesquisa_pergunta=0x7f0204aa;
        public static int ic_tab_pesquisa_realizada=0x7f0204ab;
        public static int ic_tab_premiacao=0x7f0204ac;
        public static int ic_tab_produto=0x7f0204ad;
        public static int ic_tab_produto_informacao=0x7f0204ae;
        public static int ic_tab_produto_pedido=0x7f0204af;
        public static int ic_tab_segmento=0x7f0204b0;
        public static int ic_tab_selected_20110502_092133_mdpi=0x7f0204b1;
        public static int ic_tab_selected_verde=0x7f0204b2;
        public static int ic_tab_selected_vermelho=0x7f0204b3;
        public static int ic_tab_viagem=0x7f0204b4;
        public static int ic_tab_viagem_adiantamento=0x7f0204b5;
        public static int ic_tab_viagem_atendimento_realizado=0x7f0204b6;
        public static int ic_tab_viagem_atendimento_vinculado=0x7f0204b7;
        public static int ic_tab_viagem_complemento=0x7f0204b8;
        public static int ic_tab_viagem_despesa=0x7f0204b9;
        public static int ic_tab_viagem_despesa_complemento=0x7f0204ba;
        public static int ic_tab_viagem_percurso=0x7f0204bb;
        public static int ic_tab_viagem_resumo=0x7f0204bc;
        public static int ic_telefone=0x7f0204bd;
        public static int ic_thumbs_up_down_grey600_36dp=0x7f0204be;
        public static int ic_thumbs_up_down_grey600_48dp=0x7f0204bf;
        public static int ic_tick=0x7f0204c0;
        public static int ic_timer_auto_grey_36dp=0x7f0204c1;
        public static int ic_timer_auto_grey_48dp=0x7f0204c2;
        public static int ic_today_grey_24dp=0x7f0204c3;
        public static int ic_torre=0x7f0204c4;
        public static int ic_torre_verde=0x7f0204c5;
        public static int ic_tres_folhas=0x7f0204c6;
        public static int ic_triangulo_amarelo_exclamacao=0x7f0204c7;
        public static int ic_truck_check_white_24dp=0x7f0204c8;
        public static int ic_undo=0x7f0204c9;
        public static int ic_usuario_adicionar=0x7f0204ca;
        public static int ic_vector_triangle_white_24dp=0x7f0204cb;
        public static int ic_verde_adicionar_todos_dp24=0x7f0204cc;
        public static int ic_verde_aperto_mao=0x7f0204cd;
        public static int ic_verde_aplicaca=0x7f0204ce;
        public static int ic_verde_aplicacoes=0x7f0204cf;
        public static int ic_verde_aplicacoes_dp24=0x7f0204d0;
        public static int ic_verde_aplicacoes_dp36=0x7f0204d1;
        public static int ic_verde_aprovada_circulo_dp24=0x7f0204d2;
        public static int ic_verde_aprovada_dp24=0x7f0204d3;
        public static int ic_verde_arealocal=0x7f0204d4;
        public static int ic_verde_campanha_dp24=0x7f0204d5;
        public static int ic_verde_cancelada_dp24=0x7f0204d6;
        public static int ic_verde_certificado_dp24=0x7f0204d7;
        public static int ic_verde_complemento_dp24=0x7f0204d8;
        public static int ic_verde_contestada_dp24=0x7f0204d9;
        public static int ic_verde_copiar_dp24=0x7f0204da;
        public static int ic_verde_croqui_dp24=0x7f0204db;
        public static int ic_verde_desmarcado_dp24=0x7f0204dc;
        public static int ic_verde_destino=0x7f0204dd;
        public static int ic_verde_editar_dp24=0x7f0204de;
        public static int ic_verde_escalonado_dp24=0x7f0204df;
        public static int ic_verde_estimativa=0x7f0204e0;
        public static int ic_verde_estimativas=0x7f0204e1;
        public static int ic_verde_estimativas_dp24=0x7f0204e2;
        public static int ic_verde_estimativas_dp36=0x7f0204e3;
        public static int ic_verde_filtrar_dp24=0x7f0204e4;
        public static int ic_verde_financiamento=0x7f0204e5;
        public static int ic_verde_financiamento_dp24=0x7f0204e6;
        public static int ic_verde_imprimir_dp24=0x7f0204e7;
        public static int ic_verde_local=0x7f0204e8;
        public static int ic_verde_local_rota=0x7f0204e9;
        public static int ic_verde_marcado_dp24=0x7f0204ea;
        public static int ic_verde_marcador_rota_dp48=0x7f0204eb;
        public static int ic_verde_mix_tipologia_dp24=0x7f0204ec;
        public static int ic_verde_mix_usual_dp24=0x7f0204ed;
        public static int ic_verde_mix_valor_dp24=0x7f0204ee;
        public static int ic_verde_nao_certificado_dp24=0x7f0204ef;
        public static int ic_verde_ocorrencia=0x7f0204f0;
        public static int ic_verde_ocorrencias=0x7f0204f1;
        public static int ic_verde_ocorrencias_dp24=0x7f0204f2;
        public static int ic_verde_ocorrencias_dp36=0x7f0204f3;
        public static int ic_verde_onde_estou_dp24=0x7f0204f4;
        public static int ic_verde_onde_estou_dp48=0x7f0204f5;
        public static int ic_verde_parar_captura_dp24=0x7f0204f6;
        public static int ic_verde_pendente_dp24=0x7f0204f7;
        public static int ic_verde_profissional=0x7f0204f8;
        public static int ic_verde_recomendacao=0x7f0204f9;
        public static int ic_verde_recomendacoes=0x7f0204fa;
        public static int ic_verde_recomendacoes_dp24=0x7f0204fb;
        public static int ic_verde_recomendacoes_dp36=0x7f0204fc;
        public static int ic_verde_reprovada_dp24=0x7f0204fd;

		/**
		 * Still drawable entries, now tab-indented with blank lines between them. The run
		 * continues from ic_verde_reprovada_dp24 (0x4fd) at 0x4fe.
		 */
		public static int ic_verde_resumo_dp24=0x7f0204fe;

		public static int ic_verde_resumo_rota_dp48=0x7f0204ff;

		public static int ic_verde_semente=0x7f020500;

		public static int ic_verde_semente_dp24=0x7f020501;

		public static int ic_verde_servico=0x7f020502;

		public static int ic_verde_servicos=0x7f020503;

		public static int ic_verde_servicos_dp24=0x7f020504;

		public static int ic_verde_servicos_dp36=0x7f020505;

		public static int ic_verde_sugestao_dp24=0x7f020506;

		public static int ic_vermelho_alert=0x7f020507;

		public static int ic_vermelho_cancelada_circulo_dp24=0x7f020508;

		public static int ic_vermelho_cancelada_dp24=0x7f020509;

		public static int ic_vermelho_reprovada_circulo_dp24=0x7f02050a;

		public static int ic_vermelho_reprovada_dp24=0x7f02050b;

		public static int ic_viagem_aprovada=0x7f02050c;

		public static int ic_viagem_pendente=0x7f02050d;

		public static int ic_viagem_reprovada=0x7f02050e;

		public static int ic_vinculartodos=0x7f02050f;

		public static int ic_visao_360=0x7f020510;

		public static int ic_visita=0x7f020511;

		public static int ic_visita_agendada=0x7f020512;

		public static int ic_visita_cancelada=0x7f020513;

		public static int ic_visita_efetuada_erro=0x7f020514;

		public static int ic_visita_efetuada_sucesso=0x7f020515;

		public static int ic_vizualizacao_edit=0x7f020516;

		public static int ic_warning_grey600_18dp=0x7f020517;

		public static int ic_warning_grey_36dp=0x7f020518;

		public static int ic_waze=0x7f020519;

		public static int ic_waze_dp24=0x7f02051a;

		public static int ic_whatsapp_36dp=0x7f02051b;

		public static int ic_x_vermelho=0x7f02051c;

		public static int ic_youtube_36dp=0x7f02051d;

		public static int ic_youtube_black_36dp=0x7f02051e;

		public static int ic_youtube_grey_36dp=0x7f02051f;

		public static int ic_youtube_white_36dp=0x7f020520;

		public static int icon=0x7f020521;

		public static int icon_gestor=0x7f020522;

		public static int icon_next_16=0x7f020523;

		public static int icon_next_16_inativo=0x7f020524;

		public static int icon_small=0x7f020525;

		public static int image_button_background=0x7f020526;

		public static int linha2=0x7f020527;

		public static int list_selector_background_pressed=0x7f020528;

		public static int locatario_cliente=0x7f020529;

		public static int locatario_terceiro=0x7f02052a;

		public static int logo_background=0x7f02052b;

		public static int logo_sim3g=0x7f02052c;

		public static int logo_sim3g_grande=0x7f02052d;

		public static int logo_sim3g_grande_old=0x7f02052e;

		public static int logo_ws_pocket_png=0x7f02052f;

		/**
		 * Sorted by name here, but its value is 0x7f0205a2, one past ws_sim_ic_sim_mobile_32x32
		 * (0x5a1). observacao below picks up from logo_ws_pocket_png (0x52f) at 0x530, so this
		 * entry is the one break in the block.
		 */
		public static int notification_template_icon_bg=0x7f0205a2;

		public static int observacao=0x7f020530;

		public static int ocorrencia=0x7f020531;

		public static int ocorrencia_pesquisa=0x7f020532;

		public static int pedido_selector_lancamento=0x7f020533;

		public static int pedido_selector_oferta=0x7f020534;

		public static int pedido_selector_sugestao=0x7f020535;

		public static int pedido_selector_todos=0x7f020536;

		public static int prevista_filial_pedido=0x7f020537;

		public static int prevista_outra_filial=0x7f020538;

		public static int produto_compendio=0x7f020539;

		public static int progress=0x7f02053a;

		public static int progress_spinner=0x7f02053b;

		public static int progressbar_indeterminate1=0x7f02053c;

		public static int progressbar_indeterminate2=0x7f02053d;

		public static int progressbar_indeterminate3=0x7f02053e;

		public static int quickaction_arrow_down=0x7f02053f;

		public static int quickaction_arrow_up=0x7f020540;

		public static int quickaction_background=0x7f020541;

		public static int quickaction_bottom_frame=0x7f020542;

		public static int quickaction_slider_background=0x7f020543;

		public static int quickaction_slider_btn=0x7f020544;

		public static int quickaction_slider_btn_normal=0x7f020545;

		public static int quickaction_slider_btn_on=0x7f020546;

		public static int quickaction_slider_btn_pressed=0x7f020547;

		public static int quickaction_slider_btn_selected=0x7f020548;

		public static int quickaction_slider_grip_left=0x7f020549;

		public static int quickaction_slider_grip_right=0x7f02054a;

		public static int quickaction_top_frame=0x7f02054b;

		public static int recomendacao=0x7f02054c;

		public static int sale=0x7f02054d;

		public static int selector_dropdown=0x7f02054e;

		public static int servico=0x7f02054f;

		public static int shadow_bottom=0x7f020550;

		public static int shadow_left=0x7f020551;

		public static int shadow_right=0x7f020552;

		public static int shadow_top=0x7f020553;

		public static int sim3g_agenda=0x7f020554;

		public static int sim3g_atendimento=0x7f020555;

		public static int sim3g_catalogo=0x7f020556;

		public static int sim3g_consulta=0x7f020557;

		public static int sim3g_mensagem=0x7f020558;

		public static int sim3g_pesquisa=0x7f020559;

		public static int sim3g_rota=0x7f02055a;

		public static int sim3g_sincronizacao=0x7f02055b;

		public static int sim3g_status_aviso=0x7f02055c;

		public static int sim3g_status_erro=0x7f02055d;

		public static int sim3g_status_ok=0x7f02055e;

		public static int sim3g_viagem=0x7f02055f;

		public static int sim3gm_128=0x7f020560;

		public static int sim3gm_256=0x7f020561;

		public static int sim_icone_add=0x7f020562;

		public static int sim_icone_delete=0x7f020563;

		public static int sim_icone_editar_big=0x7f020564;

		public static int sim_pocket_pedido2=0x7f020565;

		public static int sim_pocket_pontogps_area=0x7f020566;

		public static int spinner_custom=0x7f020567;

		public static int tab_indicator_ab_holo=0x7f020568;

		public static int tab_indicator_ab_holo_dark=0x7f020569;

		public static int tab_selected_example=0x7f02056a;

		public static int tab_selected_focused_example=0x7f02056b;

		public static int tab_selected_focused_holo_dark=0x7f02056c;

		public static int tab_selected_holo_dark=0x7f02056d;

		public static int tab_selected_pressed_example=0x7f02056e;

		public static int tab_selected_pressed_holo_dark=0x7f02056f;

		public static int tab_unselected_example=0x7f020570;

		public static int tab_unselected_focused_example=0x7f020571;

		public static int tab_unselected_focused_holo_dark=0x7f020572;

		public static int tab_unselected_holo_dark=0x7f020573;

		public static int tab_unselected_pressed_example=0x7f020574;

		public static int tab_unselected_pressed_holo_dark=0x7f020575;

		public static int text_button_only_border_purple=0x7f020576;

		public static int textfield_default=0x7f020577;

		public static int tracking_alteracoes=0x7f020578;

		public static int tracking_pedido_aguardando_aprovacao=0x7f020579;

		public static int tracking_pedido_aguardando_embarque=0x7f02057a;

		public static int tracking_pedido_aguardando_entrega=0x7f02057b;

		public static int tracking_pedido_aguardando_transporte=0x7f02057c;

		public static int tracking_pedido_aprovado=0x7f02057d;

		public static int tracking_pedido_entregue=0x7f02057e;

		public static int tracking_pedido_recebido=0x7f02057f;

		public static int tracking_pedido_reprovado=0x7f020580;

		public static int transparente=0x7f020581;

		public static int vector_triangle_black=0x7f020582;

		public static int ws_atendimento_menu_circular_button_selector=0x7f020583;

		public static int ws_gradiente_shape=0x7f020584;

		public static int ws_icone_acao_pesquisar=0x7f020585;

		public static int ws_icone_acao_pesquisar_extra=0x7f020586;

		public static int ws_icone_atendimento_cliente=0x7f020587;

		public static int ws_icone_atendimento_cliente_adicionar=0x7f020588;

		public static int ws_icone_atendimento_cliente_adicionar_old=0x7f020589;

		public static int ws_icone_financeiro_cifrao=0x7f02058a;

		public static int ws_icone_financeiro_moedas_empilhadas=0x7f02058b;

		public static int ws_icone_menu_atendimento_justificar=0x7f02058c;

		public static int ws_icone_menu_atendimento_pedido=0x7f02058d;

		public static int ws_icone_menu_cadastro_bens=0x7f02058e;

		public static int ws_icone_menu_cadastro_cliente=0x7f02058f;

		public static int ws_icone_menu_cadastro_contato=0x7f020590;

		public static int ws_icone_menu_cadastro_mapeamento=0x7f020591;

		public static int ws_icone_menu_pesquisa_agricola=0x7f020592;

		public static int ws_icone_menu_pesquisa_atendimento=0x7f020593;

		public static int ws_icone_menu_pesquisa_financeiro=0x7f020594;

		public static int ws_icone_menu_pesquisa_vendas=0x7f020595;

		public static int ws_icone_tab_consulta_selected=0x7f020596;

		public static int ws_icone_tab_produtos_selected=0x7f020597;

		public static int ws_icone_tab_produtos_unselected=0x7f020598;

		public static int ws_icone_tab_resumo_selected=0x7f020599;

		public static int ws_menu_circular_button_selector=0x7f02059a;

		public static int ws_menu_circular_icone_selector=0x7f02059b;

		public static int ws_sim_ic_add=0x7f02059c;

		public static int ws_sim_ic_back=0x7f02059d;

		public static int ws_sim_ic_financeiro=0x7f02059e;

		public static int ws_sim_ic_remove=0x7f02059f;

		public static int ws_sim_ic_sim_cliente_32x32=0x7f0205a0;

		public static int ws_sim_ic_sim_mobile_32x32=0x7f0205a1;
        /**
         * Drawables named by the code that the lines above lack. They follow the last entry above,
         * 0x7f0205a2, one apart in name order; res/values/public.xml pins each to this value.
         */
        public static int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f0205a3;
        /**
         * The names in this block, abc_ through ic_eyedropper_grey600_36dp (0x672), all sort
         * before ic_faturado_dp48. Over the whole class, therefore, ascending value does not mean
         * ascending name.
         */
        public static int abc_ic_voice_search_api_mtrl_alpha = 0x7f0205a4;
        public static int abc_item_background_holo_dark = 0x7f0205a5;
        public static int abc_item_background_holo_light = 0x7f0205a6;
        public static int abc_list_pressed_holo_dark = 0x7f0205a7;
        public static int abc_list_selector_holo_light = 0x7f0205a8;
        public static int atendimento_resumo_map = 0x7f0205a9;
        public static int atendimento_resumo_money_dollar = 0x7f0205aa;
        public static int atendimento_resumo_user = 0x7f0205ab;
        public static int atendimento_resumo_user_inativo = 0x7f0205ac;
        public static int atendimentonovo_agricola = 0x7f0205ad;
        public static int atendimentonovo_justificar = 0x7f0205ae;
        public static int background_pedido_item_white = 0x7f0205af;
        public static int baseline_send_white_24 = 0x7f0205b0;
        public static int bkg_fundo_cinza_com_borda = 0x7f0205b1;
        public static int bkg_promotor_amarelo = 0x7f0205b2;
        public static int bkg_promotor_verde = 0x7f0205b3;
        public static int bkg_promotor_vermelho = 0x7f0205b4;
        public static int bkgdescricao = 0x7f0205b5;
        public static int bkgfolhapaisagem = 0x7f0205b6;
        public static int borda_sombra_small = 0x7f0205b7;
        public static int bs_list_selector = 0x7f0205b8;
        public static int button_novo_danger = 0x7f0205b9;
        public static int button_novo_default = 0x7f0205ba;
        public static int button_novo_primary = 0x7f0205bb;
        public static int button_novo_success = 0x7f0205bc;
        public static int button_novo_warning = 0x7f0205bd;
        public static int card_background = 0x7f0205be;
        public static int card_background_border = 0x7f0205bf;
        public static int catalogo_produto_sem_imagem = 0x7f0205c0;
        public static int credit = 0x7f0205c1;
        public static int croqui = 0x7f0205c2;
        public static int disk = 0x7f0205c3;
        public static int fab_plus_icon = 0x7f0205c4;
        public static int fragment_list_background = 0x7f0205c5;
        public static int fragment_list_item_selected = 0x7f0205c6;
        public static int group_gear = 0x7f0205c7;
        public static int ic_account_multiple_blue = 0x7f0205c8;
        public static int ic_account_multiple_cadastro_cliente_black_24dp = 0x7f0205c9;
        public static int ic_account_multiple_cadastro_cliente_grey_24dp = 0x7f0205ca;
        public static int ic_account_multiple_disabled = 0x7f0205cb;
        public static int ic_action_about = 0x7f0205cc;
        public static int ic_action_new = 0x7f0205cd;
        public static int ic_action_new_branco = 0x7f0205ce;
        public static int ic_action_remove = 0x7f0205cf;
        public static int ic_action_storage = 0x7f0205d0;
        public static int ic_add_alarm_mono_24dp = 0x7f0205d1;
        public static int ic_add_alarm_white_24dp = 0x7f0205d2;
        public static int ic_add_grey_36dp = 0x7f0205d3;
        public static int ic_add_white_24dp = 0x7f0205d4;
        public static int ic_add_white_36dp = 0x7f0205d5;
        public static int ic_agenda_aniversario = 0x7f0205d6;
        public static int ic_agenda_atendimento = 0x7f0205d7;
        public static int ic_agenda_pedido = 0x7f0205d8;
        public static int ic_agenda_pesquisa = 0x7f0205d9;
        public static int ic_agenda_viagem = 0x7f0205da;
        public static int ic_alerta = 0x7f0205db;
        public static int ic_amarelo_contestada_circulo_dp24 = 0x7f0205dc;
        public static int ic_amarelo_contestada_dp24 = 0x7f0205dd;
        public static int ic_amarelo_pendente_circulo_dp24 = 0x7f0205de;
        public static int ic_amarelo_pendente_dp24 = 0x7f0205df;
        public static int ic_anexo_white_dp24 = 0x7f0205e0;
        public static int ic_area_clonar = 0x7f0205e1;
        public static int ic_assessment_grey600_36dp = 0x7f0205e2;
        public static int ic_atendimento = 0x7f0205e3;
        public static int ic_atendimento_alerta = 0x7f0205e4;
        public static int ic_atendimento_android = 0x7f0205e5;
        public static int ic_atendimento_bloqueado = 0x7f0205e6;
        public static int ic_atendimento_certificacao_gps = 0x7f0205e7;
        public static int ic_atendimento_certificacao_gps_falha = 0x7f0205e8;
        public static int ic_atendimento_certificacao_gps_negativo = 0x7f0205e9;
        public static int ic_atendimento_certificado = 0x7f0205ea;
        public static int ic_atendimento_certificado_gray = 0x7f0205eb;
        public static int ic_atendimento_cliente = 0x7f0205ec;
        public static int ic_atendimento_erp = 0x7f0205ed;
        public static int ic_atendimento_finalizado = 0x7f0205ee;
        public static int ic_atendimento_finalizar = 0x7f0205ef;
        public static int ic_atendimento_iniciar = 0x7f0205f0;
        public static int ic_atendimento_justificativa = 0x7f0205f1;
        public static int ic_atendimento_lista_anterior = 0x7f0205f2;
        public static int ic_atendimento_lista_expandir = 0x7f0205f3;
        public static int ic_atendimento_lista_proximo = 0x7f0205f4;
        public static int ic_atendimento_lista_recolher = 0x7f0205f5;
        public static int ic_atendimento_nao_finalizado = 0x7f0205f6;
        public static int ic_atendimento_nao_transmitido = 0x7f0205f7;
        /**
         * ic_atendimento_pagina_1 to _7 take 0x5f8 to 0x5fe, so pagina_n = 0x7f0205f8 + (n − 1).
         * Example: pagina_5 is 0x5fc. ic_promotor_pagina_1 to _6 follow the same pattern from
         * 0x416.
         */
        public static int ic_atendimento_pagina_1 = 0x7f0205f8;
        public static int ic_atendimento_pagina_2 = 0x7f0205f9;
        public static int ic_atendimento_pagina_3 = 0x7f0205fa;
        public static int ic_atendimento_pagina_4 = 0x7f0205fb;
        public static int ic_atendimento_pagina_5 = 0x7f0205fc;
        public static int ic_atendimento_pagina_6 = 0x7f0205fd;
        public static int ic_atendimento_pagina_7 = 0x7f0205fe;
        public static int ic_atendimento_realizado = 0x7f0205ff;
        public static int ic_atendimento_transmitido = 0x7f020600;
        public static int ic_atendimento_web = 0x7f020601;
        public static int ic_attach_money_grey600_36dp = 0x7f020602;
        public static int ic_attach_money_grey_36dp = 0x7f020603;
        public static int ic_bandage_grey600_36dp = 0x7f020604;
        public static int ic_bell_alert_grey600_36dp = 0x7f020605;
        public static int ic_bell_plus_outline_white_24dp = 0x7f020606;
        public static int ic_branco_addimagem = 0x7f020607;
        public static int ic_branco_adicionar_dp24 = 0x7f020608;
        public static int ic_branco_anexo_dp24 = 0x7f020609;
        public static int ic_branco_anexoimagem_24dp = 0x7f02060a;
        public static int ic_branco_camera_dp24 = 0x7f02060b;
        public static int ic_branco_comentario_dp24 = 0x7f02060c;
        public static int ic_branco_contato_dp24 = 0x7f02060d;
        public static int ic_branco_contato_realizado_dp24 = 0x7f02060e;
        public static int ic_branco_contestar_dp24 = 0x7f02060f;
        public static int ic_branco_cor_dp24 = 0x7f020610;
        public static int ic_branco_desfazer_dp24 = 0x7f020611;
        public static int ic_branco_despesa_24dp = 0x7f020612;
        public static int ic_branco_galeria_dp24 = 0x7f020613;
        public static int ic_branco_img_add = 0x7f020614;
        public static int ic_branco_informacao_dp24 = 0x7f020615;
        public static int ic_branco_menu_dp24 = 0x7f020616;
        public static int ic_branco_oportunidade_perdida_dp24 = 0x7f020617;
        public static int ic_branco_ordenar_dp24 = 0x7f020618;
        public static int ic_branco_permissao_dp24 = 0x7f020619;
        public static int ic_branco_profissional_dp36 = 0x7f02061a;
        public static int ic_branco_recorrencia_24dp = 0x7f02061b;
        public static int ic_branco_refazer_dp24 = 0x7f02061c;
        public static int ic_branco_remover = 0x7f02061d;
        public static int ic_branco_remover_dp24 = 0x7f02061e;
        /**
         * Sorted as text, so sinal_100 (0x620) comes between sinal_0 (0x61f) and sinal_25 (0x621).
         * Stepping up the signal level is not stepping up the id. ic_signal_0, _100, _20, _40, _60
         * and _80 (0x46f to 0x474) behave the same way.
         */
        public static int ic_branco_sinal_0 = 0x7f02061f;
        public static int ic_branco_sinal_100 = 0x7f020620;
        public static int ic_branco_sinal_25 = 0x7f020621;
        public static int ic_branco_sinal_50 = 0x7f020622;
        public static int ic_branco_sinal_75 = 0x7f020623;
        /**
         * Single-digit suffixes sort numerically, so ic_btn_d = 0x7f020624 + d for d from 0 to 9.
         * Example: ic_btn_7 is 0x62b. ic_btn_adicionar at 0x62e follows the digits.
         */
        public static int ic_btn_0 = 0x7f020624;
        public static int ic_btn_1 = 0x7f020625;
        public static int ic_btn_2 = 0x7f020626;
        public static int ic_btn_3 = 0x7f020627;
        public static int ic_btn_4 = 0x7f020628;
        public static int ic_btn_5 = 0x7f020629;
        public static int ic_btn_6 = 0x7f02062a;
        public static int ic_btn_7 = 0x7f02062b;
        public static int ic_btn_8 = 0x7f02062c;
        public static int ic_btn_9 = 0x7f02062d;
        public static int ic_btn_adicionar = 0x7f02062e;
        public static int ic_btn_anterior = 0x7f02062f;
        public static int ic_btn_atendimento_certificacao = 0x7f020630;
        public static int ic_btn_baixo = 0x7f020631;
        public static int ic_btn_busca = 0x7f020632;
        public static int ic_btn_calculadora = 0x7f020633;
        public static int ic_btn_cancelar = 0x7f020634;
        public static int ic_btn_clear = 0x7f020635;
        public static int ic_btn_confirmar = 0x7f020636;
        public static int ic_btn_contato_adicionar = 0x7f020637;
        public static int ic_btn_convite = 0x7f020638;
        public static int ic_btn_delete = 0x7f020639;
        public static int ic_btn_divisao = 0x7f02063a;
        public static int ic_btn_finalizar = 0x7f02063b;
        public static int ic_btn_gravar = 0x7f02063c;
        public static int ic_btn_igual = 0x7f02063d;
        public static int ic_btn_impressora_mono = 0x7f02063e;
        public static int ic_btn_justificar = 0x7f02063f;
        public static int ic_btn_multiplicacao = 0x7f020640;
        public static int ic_btn_nao = 0x7f020641;
        public static int ic_btn_proximo = 0x7f020642;
        public static int ic_btn_relatorio_dinamico = 0x7f020643;
        public static int ic_btn_remover = 0x7f020644;
        public static int ic_btn_sim = 0x7f020645;
        public static int ic_btn_sinal = 0x7f020646;
        public static int ic_btn_soma = 0x7f020647;
        public static int ic_btn_subtracao = 0x7f020648;
        public static int ic_btn_virgula = 0x7f020649;
        public static int ic_btn_voltar = 0x7f02064a;
        public static int ic_bug_grey600_36dp = 0x7f02064b;
        public static int ic_cash_multiple_green = 0x7f02064c;
        public static int ic_cash_multiple_red = 0x7f02064d;
        public static int ic_cash_multiple_yellow = 0x7f02064e;
        public static int ic_catalogo = 0x7f02064f;
        public static int ic_chat_blue = 0x7f020650;
        public static int ic_chat_disabled = 0x7f020651;
        public static int ic_check_box_grey600_48dp = 0x7f020652;
        public static int ic_check_box_outline_blank_grey600_48dp = 0x7f020653;
        public static int ic_check_grey_36dp = 0x7f020654;
        public static int ic_chevron_down_white_24dp = 0x7f020655;
        public static int ic_chevron_up_white_24dp = 0x7f020656;
        public static int ic_circle_green = 0x7f020657;
        public static int ic_circle_red = 0x7f020658;
        public static int ic_circle_yellow = 0x7f020659;
        public static int ic_class_grey600_48dp = 0x7f02065a;
        public static int ic_close_grey_36dp = 0x7f02065b;
        public static int ic_codigo_barra_grey_36dp = 0x7f02065c;
        public static int ic_cog_grey600_36dp = 0x7f02065d;
        public static int ic_collorpalette = 0x7f02065e;
        public static int ic_contato_edicao = 0x7f02065f;
        public static int ic_cor = 0x7f020660;
        public static int ic_cota = 0x7f020661;
        public static int ic_create_grey600_36dp = 0x7f020662;
        public static int ic_create_white_36dp = 0x7f020663;
        public static int ic_cross = 0x7f020664;
        public static int ic_cubos_54 = 0x7f020665;
        public static int ic_currency_usd_black_24dp = 0x7f020666;
        public static int ic_dashboard_grey_36dp = 0x7f020667;
        public static int ic_delete_grey600_36dp = 0x7f020668;
        public static int ic_demanda = 0x7f020669;
        public static int ic_dialog_informacao = 0x7f02066a;
        public static int ic_dialog_pergunta = 0x7f02066b;
        public static int ic_directions_car_grey_36dp = 0x7f02066c;
        public static int ic_email_36dp = 0x7f02066d;
        public static int ic_email_grey_24dp = 0x7f02066e;
        public static int ic_email_grey_36dp = 0x7f02066f;
        public static int ic_eraser = 0x7f020670;
        public static int ic_excluir = 0x7f020671;
        public static int ic_eyedropper_grey600_36dp = 0x7f020672;
    }

	/**
	 * Dimension ids, type byte 0x0b, from 0x7f0b0000 up to 0x7f0b0109, assigned out of name order.
	 * Example: abc_action_bar_default_height_material is 0x22 while
	 * abc_action_bar_content_inset_material is 0x2e.
	 */
	public static final class dimen {
		public static int abc_action_bar_content_inset_material=0x7f0b002e;

		public static int abc_action_bar_default_height_material=0x7f0b0022;

		public static int abc_action_bar_default_padding_end_material=0x7f0b002f;

		public static int abc_action_bar_default_padding_start_material=0x7f0b0030;

		public static int abc_action_bar_icon_vertical_padding_material=0x7f0b0032;

		public static int abc_action_bar_overflow_padding_end_material=0x7f0b0033;

		public static int abc_action_bar_overflow_padding_start_material=0x7f0b0034;

		public static int abc_action_bar_progress_bar_size=0x7f0b0023;

		public static int abc_action_bar_stacked_max_height=0x7f0b0035;

		public static int abc_action_bar_stacked_tab_max_width=0x7f0b0036;

		public static int abc_action_bar_subtitle_bottom_margin_material=0x7f0b0037;

		public static int abc_action_bar_subtitle_top_margin_material=0x7f0b0038;

		public static int abc_action_button_min_height_material=0x7f0b0039;

		public static int abc_action_button_min_width_material=0x7f0b003a;

		public static int abc_action_button_min_width_overflow_material=0x7f0b003b;

		public static int abc_alert_dialog_button_bar_height=0x7f0b0021;

		public static int abc_button_inset_horizontal_material=0x7f0b003c;

		public static int abc_button_inset_vertical_material=0x7f0b003d;

		public static int abc_button_padding_horizontal_material=0x7f0b003e;

		public static int abc_button_padding_vertical_material=0x7f0b003f;

		public static int abc_config_prefDialogWidth=0x7f0b0026;

		public static int abc_control_corner_material=0x7f0b0040;

		public static int abc_control_inset_material=0x7f0b0041;

		public static int abc_control_padding_material=0x7f0b0042;

		public static int abc_dialog_fixed_height_major=0x7f0b0027;

		public static int abc_dialog_fixed_height_minor=0x7f0b0028;

		public static int abc_dialog_fixed_width_major=0x7f0b0029;

		public static int abc_dialog_fixed_width_minor=0x7f0b002a;

		public static int abc_dialog_list_padding_vertical_material=0x7f0b0043;

		public static int abc_dialog_min_width_major=0x7f0b002b;

		public static int abc_dialog_min_width_minor=0x7f0b002c;

		public static int abc_dialog_padding_material=0x7f0b0044;

		public static int abc_dialog_padding_top_material=0x7f0b0045;

		public static int abc_disabled_alpha_material_dark=0x7f0b0046;

		public static int abc_disabled_alpha_material_light=0x7f0b0047;

		public static int abc_dropdownitem_icon_width=0x7f0b0048;

		public static int abc_dropdownitem_text_padding_left=0x7f0b0049;

		public static int abc_dropdownitem_text_padding_right=0x7f0b004a;

		public static int abc_edit_text_inset_bottom_material=0x7f0b004b;

		public static int abc_edit_text_inset_horizontal_material=0x7f0b004c;

		public static int abc_edit_text_inset_top_material=0x7f0b004d;

		public static int abc_floating_window_z=0x7f0b004e;

		public static int abc_list_item_padding_horizontal_material=0x7f0b004f;

		public static int abc_panel_menu_list_width=0x7f0b0050;

		public static int abc_search_view_preferred_width=0x7f0b0051;

		public static int abc_search_view_text_min_width=0x7f0b002d;

		public static int abc_seekbar_track_background_height_material=0x7f0b0052;

		public static int abc_seekbar_track_progress_height_material=0x7f0b0053;

		public static int abc_select_dialog_padding_start_material=0x7f0b0054;

		public static int abc_switch_padding=0x7f0b0031;

		public static int abc_text_size_body_1_material=0x7f0b0055;

		public static int abc_text_size_body_2_material=0x7f0b0056;

		public static int abc_text_size_button_material=0x7f0b0057;

		public static int abc_text_size_caption_material=0x7f0b0058;

		public static int abc_text_size_display_1_material=0x7f0b0059;

		public static int abc_text_size_display_2_material=0x7f0b005a;

		public static int abc_text_size_display_3_material=0x7f0b005b;

		public static int abc_text_size_display_4_material=0x7f0b005c;

		public static int abc_text_size_headline_material=0x7f0b005d;

		public static int abc_text_size_large_material=0x7f0b005e;

		public static int abc_text_size_medium_material=0x7f0b005f;

		public static int abc_text_size_menu_material=0x7f0b0060;

		public static int abc_text_size_small_material=0x7f0b0061;

		public static int abc_text_size_subhead_material=0x7f0b0062;

		public static int abc_text_size_subtitle_material_toolbar=0x7f0b0024;

		public static int abc_text_size_title_material=0x7f0b0063;

		public static int abc_text_size_title_material_toolbar=0x7f0b0025;

		public static int activity_horizontal_margin=0x7f0b0108;

		public static int activity_vertical_margin=0x7f0b0109;

		public static int bs_grid_bottom_padding=0x7f0b006f;

		public static int bs_grid_left_padding=0x7f0b006c;

		public static int bs_grid_right_padding=0x7f0b006e;

		public static int bs_grid_top_padding=0x7f0b006d;

		public static int button_inset_horizontal_material=0x7f0b0077;

		public static int button_inset_vertical_material=0x7f0b0078;

		public static int button_padding_horizontal_material=0x7f0b007a;

		public static int button_padding_vertical_material=0x7f0b007b;

		public static int cardview_compat_inset_shadow=0x7f0b001d;

		public static int cardview_default_elevation=0x7f0b001e;

		public static int cardview_default_radius=0x7f0b001f;

		public static int control_corner_material=0x7f0b0079;

		public static int control_inset_material=0x7f0b007c;

		public static int control_padding_material=0x7f0b007d;

		public static int dashboard_mensagem_erro=0x7f0b00fb;

		public static int default_gap=0x7f0b0020;

		public static int design_appbar_elevation=0x7f0b0008;

		public static int design_fab_border_width=0x7f0b0009;

		public static int design_fab_content_size=0x7f0b000a;

		public static int design_fab_elevation=0x7f0b000b;

		public static int design_fab_size_mini=0x7f0b000c;

		public static int design_fab_size_normal=0x7f0b000d;

		public static int design_fab_translation_z_pressed=0x7f0b000e;

		public static int design_navigation_elevation=0x7f0b000f;

		public static int design_navigation_icon_padding=0x7f0b0010;

		public static int design_navigation_icon_size=0x7f0b0011;

		public static int design_navigation_max_width=0x7f0b0012;

		public static int design_navigation_padding_bottom=0x7f0b0013;

		public static int design_navigation_padding_top_default=0x7f0b0007;

		public static int design_navigation_separator_vertical_padding=0x7f0b0014;

		public static int design_snackbar_action_inline_max_width=0x7f0b0000;

		public static int design_snackbar_background_corner_radius=0x7f0b0001;

		public static int design_snackbar_elevation=0x7f0b0015;

		public static int design_snackbar_extra_spacing_horizontal=0x7f0b0002;

		public static int design_snackbar_max_width=0x7f0b0003;

		public static int design_snackbar_min_width=0x7f0b0004;

		public static int design_snackbar_padding_horizontal=0x7f0b0016;

		public static int design_snackbar_padding_vertical=0x7f0b0017;

		public static int design_snackbar_padding_vertical_2lines=0x7f0b0005;

		public static int design_snackbar_text_size=0x7f0b0018;

		public static int design_tab_max_width=0x7f0b0019;

		public static int design_tab_scrollable_min_width=0x7f0b0006;

		public static int design_tab_text_size=0x7f0b001a;

		public static int design_tab_text_size_2line=0x7f0b001b;

		public static int disabled_alpha_material_dark=0x7f0b0064;

		public static int disabled_alpha_material_light=0x7f0b0065;

		/**
		 * The dp_ ids rise in numeric order of the suffix, 0x82 for dp_1 through 0xba for dp_300,
		 * while the listing sorts them as text. dp_100 (0xa6) therefore appears before dp_11
		 * (0x86) here yet is twenty entries later by value.
		 */
		public static int dp_1=0x7f0b0082;

		public static int dp_10=0x7f0b0085;

		public static int dp_100=0x7f0b00a6;

		public static int dp_11=0x7f0b0086;

		public static int dp_110=0x7f0b00a7;

		public static int dp_12=0x7f0b0087;

		public static int dp_120=0x7f0b00a8;

		public static int dp_130=0x7f0b00a9;

		public static int dp_140=0x7f0b00aa;

		public static int dp_150=0x7f0b00ab;

		public static int dp_16=0x7f0b0088;

		public static int dp_160=0x7f0b00ac;

		public static int dp_170=0x7f0b00ad;

		public static int dp_18=0x7f0b0089;

		public static int dp_180=0x7f0b00ae;

		public static int dp_190=0x7f0b00af;

		public static int dp_20=0x7f0b008a;

		public static int dp_200=0x7f0b00b0;

		public static int dp_210=0x7f0b00b1;

		public static int dp_22=0x7f0b008b;

		public static int dp_220=0x7f0b00b2;

		public static int dp_230=0x7f0b00b3;

		public static int dp_24=0x7f0b008c;

		public static int dp_240=0x7f0b00b4;

		public static int dp_250=0x7f0b00b5;

		public static int dp_26=0x7f0b008d;

		public static int dp_260=0x7f0b00b6;

		public static int dp_270=0x7f0b00b7;

		public static int dp_28=0x7f0b008e;

		public static int dp_280=0x7f0b00b8;

		public static int dp_290=0x7f0b00b9;

		public static int dp_30=0x7f0b008f;

		public static int dp_300=0x7f0b00ba;

		public static int dp_32=0x7f0b0090;

		public static int dp_36=0x7f0b0091;

		public static int dp_40=0x7f0b0092;

		public static int dp_42=0x7f0b0093;

		public static int dp_46=0x7f0b0094;

		public static int dp_48=0x7f0b0095;

		public static int dp_5=0x7f0b0083;

		public static int dp_50=0x7f0b0096;

		public static int dp_52=0x7f0b0097;

		public static int dp_56=0x7f0b0098;

		public static int dp_60=0x7f0b0099;

		public static int dp_62=0x7f0b009a;

		public static int dp_64=0x7f0b009b;

		public static int dp_66=0x7f0b009c;

		public static int dp_70=0x7f0b009d;

		public static int dp_72=0x7f0b009e;

		public static int dp_76=0x7f0b009f;

		public static int dp_8=0x7f0b0084;

		public static int dp_80=0x7f0b00a0;

		public static int dp_82=0x7f0b00a1;

		public static int dp_86=0x7f0b00a2;

		public static int dp_90=0x7f0b00a3;

		public static int dp_92=0x7f0b00a4;

		public static int dp_96=0x7f0b00a5;

		public static int fab_actions_spacing=0x7f0b0104;

		public static int fab_atendimento_three_margin_bottom=0x7f0b0076;

		public static int fab_atendimento_two_margin_bottom=0x7f0b0075;

		public static int fab_icon_size=0x7f0b00fe;

		public static int fab_labels_margin=0x7f0b0105;

		public static int fab_margin=0x7f0b0107;

		public static int fab_one_margin_bottom=0x7f0b0071;

		public static int fab_one_margin_right=0x7f0b0070;

		public static int fab_one_margin_top=0x7f0b0072;

		public static int fab_plus_icon_size=0x7f0b00ff;

		public static int fab_plus_icon_stroke=0x7f0b0100;

		public static int fab_shadow_offset=0x7f0b0101;

		public static int fab_shadow_radius=0x7f0b0102;

		public static int fab_size_mini=0x7f0b00fd;

		public static int fab_size_normal=0x7f0b00fc;

		public static int fab_stroke_width=0x7f0b0103;

		public static int fab_two_margin_bottom=0x7f0b0074;

		public static int fab_two_margin_right=0x7f0b0073;

		public static int fonte_grande=0x7f0b0081;

		public static int fonte_media=0x7f0b0080;

		public static int fonte_pequena=0x7f0b007f;

		public static int highlight_alpha_material_colored=0x7f0b0066;

		public static int highlight_alpha_material_dark=0x7f0b0067;

		public static int highlight_alpha_material_light=0x7f0b0068;

		public static int img_rota_local_list=0x7f0b0106;

		public static int item_touch_helper_max_drag_scroll_per_frame=0x7f0b001c;

		/**
		 * The three menu dimens hold 0xf3, 0xf1 and 0xf2. By value the order is FromDegrees,
		 * ToDegrees, ChildSize, directly after sp_300 at 0xf0.
		 */
		public static int menuChildSize=0x7f0b00f3;

		public static int menuFromDegrees=0x7f0b00f1;

		public static int menuToDegrees=0x7f0b00f2;

		public static int notification_large_icon_height=0x7f0b0069;

		public static int notification_large_icon_width=0x7f0b006a;

		public static int notification_subtext_size=0x7f0b006b;

		public static int pedido_card_table_padding=0x7f0b00fa;

		public static int pedido_img_produto=0x7f0b00f4;

		public static int pedido_input_quantidade_size=0x7f0b00f9;

		public static int pedido_txt_grande=0x7f0b00f8;

		public static int pedido_txt_medio=0x7f0b00f7;

		public static int pedido_txt_pequeno=0x7f0b00f6;

		public static int pedido_txt_tabs=0x7f0b00f5;

		/**
		 * sp_ continues where dp_ ends: sp_10 is 0xbb, one past dp_300 (0xba), and the sp_ ids
		 * rise with the numeric suffix up to sp_300 at 0xf0. Example: sp_96 is 0xdb and sp_100 is
		 * 0xdc.
		 */
		public static int sp_10=0x7f0b00bb;

		public static int sp_100=0x7f0b00dc;

		public static int sp_11=0x7f0b00bc;

		public static int sp_110=0x7f0b00dd;

		public static int sp_12=0x7f0b00bd;

		public static int sp_120=0x7f0b00de;

		public static int sp_130=0x7f0b00df;

		public static int sp_14=0x7f0b00be;

		public static int sp_140=0x7f0b00e0;

		public static int sp_150=0x7f0b00e1;

		public static int sp_16=0x7f0b00bf;

		public static int sp_160=0x7f0b00e2;

		public static int sp_170=0x7f0b00e3;

		public static int sp_18=0x7f0b00c0;

		public static int sp_180=0x7f0b00e4;

		public static int sp_190=0x7f0b00e5;

		public static int sp_20=0x7f0b00c1;

		public static int sp_200=0x7f0b00e6;

		public static int sp_210=0x7f0b00e7;

		public static int sp_22=0x7f0b00c2;

		public static int sp_220=0x7f0b00e8;

		public static int sp_230=0x7f0b00e9;

		public static int sp_24=0x7f0b00c3;

		public static int sp_240=0x7f0b00ea;

		public static int sp_250=0x7f0b00eb;

		public static int sp_26=0x7f0b00c4;

		public static int sp_260=0x7f0b00ec;

		public static int sp_270=0x7f0b00ed;

		public static int sp_28=0x7f0b00c5;

		public static int sp_280=0x7f0b00ee;

		public static int sp_290=0x7f0b00ef;

		public static int sp_30=0x7f0b00c6;

		public static int sp_300=0x7f0b00f0;

		public static int sp_32=0x7f0b00c7;

		public static int sp_36=0x7f0b00c8;

		public static int sp_40=0x7f0b00c9;

		public static int sp_42=0x7f0b00ca;

		public static int sp_46=0x7f0b00cb;

		public static int sp_50=0x7f0b00cc;

		public static int sp_52=0x7f0b00cd;

		public static int sp_56=0x7f0b00ce;

		public static int sp_60=0x7f0b00cf;

		public static int sp_62=0x7f0b00d0;

		public static int sp_64=0x7f0b00d1;

		public static int sp_66=0x7f0b00d2;

		public static int sp_70=0x7f0b00d3;

		public static int sp_72=0x7f0b00d4;

		public static int sp_76=0x7f0b00d5;

		public static int sp_80=0x7f0b00d6;

		public static int sp_82=0x7f0b00d7;

		public static int sp_86=0x7f0b00d8;

		public static int sp_90=0x7f0b00d9;

		public static int sp_92=0x7f0b00da;

		public static int sp_96=0x7f0b00db;

		public static int toolbar_inferior_altura=0x7f0b007e;
    }

    /**
     * Eight bool ids, 0x7f0d0000 to 0x7f0d0007, not in name order. abc_allow_stacked_button_bar is
     * 0x00.
     */
    public static final class bool {
        public static int abc_action_bar_embed_tabs=0x7f0d0003;
        public static int abc_action_bar_embed_tabs_pre_jb=0x7f0d0001;
        public static int abc_action_bar_expanded_action_views_exclusive=0x7f0d0004;
        public static int abc_allow_stacked_button_bar=0x7f0d0000;
        public static int abc_config_actionMenuItemAllCaps=0x7f0d0005;
        public static int abc_config_allowActionMenuItemTextWithIcon=0x7f0d0002;
        public static int abc_config_closeDialogWhenTouchOutside=0x7f0d0006;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f0d0007;
    }

    /**
     * Color ids, type byte 0x09. Values run from 0x7f090000 to 0x7f0900ce and do not follow name
     * order.
     */
    public static final class color {
        public static int abc_background_cache_hint_selector_material_dark=0x7f0900c0;
        public static int abc_background_cache_hint_selector_material_light=0x7f0900c1;
        public static int abc_color_highlight_material=0x7f0900c2;
        public static int abc_input_method_navigation_guard=0x7f090015;
        public static int abc_primary_text_disable_only_material_dark=0x7f0900c3;
        public static int abc_primary_text_disable_only_material_light=0x7f0900c4;
        public static int abc_primary_text_material_dark=0x7f0900c5;
        public static int abc_primary_text_material_light=0x7f0900c6;
        public static int abc_search_url_text=0x7f0900c7;
        public static int abc_search_url_text_normal=0x7f090016;
        public static int abc_search_url_text_pressed=0x7f090017;
        public static int abc_search_url_text_selected=0x7f090018;
        public static int abc_secondary_text_material_dark=0x7f0900c8;
        public static int abc_secondary_text_material_light=0x7f0900c9;
        public static int accent_material_dark=0x7f090019;
        public static int accent_material_light=0x7f09001a;
        public static int background=0x7f090071;
        public static int background_floating_material_dark=0x7f09001b;
        public static int background_floating_material_light=0x7f09001c;
        public static int background_material_dark=0x7f09001d;
        public static int background_material_light=0x7f09001e;
        public static int background_tab_pressed=0x7f09006f;
        public static int black=0x7f090061;
        public static int black_semi_transparent=0x7f090070;
        public static int blue=0x7f09005b;
        public static int blue_dark=0x7f090060;
        public static int blue_light=0x7f09005e;
        public static int blue_semi_transparent=0x7f090075;
        public static int blue_semi_transparent_pressed=0x7f090076;
        public static int bright_foreground_disabled_material_dark=0x7f09001f;
        public static int bright_foreground_disabled_material_light=0x7f090020;
        public static int bright_foreground_inverse_material_dark=0x7f090021;
        public static int bright_foreground_inverse_material_light=0x7f090022;
        public static int bright_foreground_material_dark=0x7f090023;
        public static int bright_foreground_material_light=0x7f090024;
        public static int brown=0x7f090065;
        public static int bs_dark_divider_color=0x7f0900ad;
        public static int bs_divider_color=0x7f0900ac;
        public static int burgundy=0x7f090067;
        /**
         * Each button colour takes three consecutive ids: plain, then focused at +1, then pressed
         * at +2. Example: default 0xae, primary 0xb1, success 0xb4, info 0xb7, warning 0xba,
         * danger 0xbd.
         */
        public static int button_danger_focused_material=0x7f0900be;
        public static int button_danger_material=0x7f0900bd;
        public static int button_danger_pressed_material=0x7f0900bf;
        public static int button_default_focused_material=0x7f0900af;
        public static int button_default_material=0x7f0900ae;
        public static int button_default_pressed_material=0x7f0900b0;
        public static int button_info_focused_material=0x7f0900b8;
        public static int button_info_material=0x7f0900b7;
        public static int button_info_pressed_material=0x7f0900b9;
        public static int button_material_dark=0x7f090025;
        public static int button_material_light=0x7f090026;
        public static int button_primary_focused_material=0x7f0900b2;
        public static int button_primary_material=0x7f0900b1;
        public static int button_primary_pressed_material=0x7f0900b3;
        public static int button_success_focused_material=0x7f0900b5;
        public static int button_success_material=0x7f0900b4;
        public static int button_success_pressed_material=0x7f0900b6;
        public static int button_warning_focused_material=0x7f0900bb;
        public static int button_warning_material=0x7f0900ba;
        public static int button_warning_pressed_material=0x7f0900bc;
        public static int cardview_dark_background=0x7f090011;
        public static int cardview_light_background=0x7f090012;
        public static int cardview_shadow_end_color=0x7f090013;
        public static int cardview_shadow_start_color=0x7f090014;
        public static int common_google_signin_btn_text_dark=0x7f0900ca;
        public static int common_google_signin_btn_text_dark_default=0x7f090000;
        public static int common_google_signin_btn_text_dark_disabled=0x7f090001;
        public static int common_google_signin_btn_text_dark_focused=0x7f090002;
        public static int common_google_signin_btn_text_dark_pressed=0x7f090003;
        public static int common_google_signin_btn_text_light=0x7f0900cb;
        public static int common_google_signin_btn_text_light_default=0x7f090004;
        public static int common_google_signin_btn_text_light_disabled=0x7f090005;
        public static int common_google_signin_btn_text_light_focused=0x7f090006;
        public static int common_google_signin_btn_text_light_pressed=0x7f090007;
        public static int common_google_signin_btn_tint=0x7f0900cc;
        public static int cor_barras=0x7f090052;
        public static int cor_disable=0x7f090051;
        public static int cor_primary=0x7f09004f;
        public static int cor_secondary=0x7f090050;
        public static int design_fab_shadow_end_color=0x7f090008;
        public static int design_fab_shadow_mid_color=0x7f090009;
        public static int design_fab_shadow_start_color=0x7f09000a;
        public static int design_fab_stroke_end_inner_color=0x7f09000b;
        public static int design_fab_stroke_end_outer_color=0x7f09000c;
        public static int design_fab_stroke_top_inner_color=0x7f09000d;
        public static int design_fab_stroke_top_outer_color=0x7f09000e;
        public static int design_snackbar_background_color=0x7f09000f;
        public static int design_textinput_error_color=0x7f090010;
        public static int dim_foreground_disabled_material_dark=0x7f090027;
        public static int dim_foreground_disabled_material_light=0x7f090028;
        public static int dim_foreground_material_dark=0x7f090029;
        public static int dim_foreground_material_light=0x7f09002a;
        /**
         * Every fab_material shade pairs a _500 with its _900 one id later. Example: red 0x79 and
         * 0x7a, amber 0x93 and 0x94. black 0x9f and white 0xa0 close the run.
         */
        public static int fab_material_amber_500=0x7f090093;
        public static int fab_material_amber_900=0x7f090094;
        public static int fab_material_black=0x7f09009f;
        public static int fab_material_blue_500=0x7f090083;
        public static int fab_material_blue_900=0x7f090084;
        public static int fab_material_blue_grey_500=0x7f09009d;
        public static int fab_material_blue_grey_900=0x7f09009e;
        public static int fab_material_brown_500=0x7f090099;
        public static int fab_material_brown_900=0x7f09009a;
        public static int fab_material_cyan_500=0x7f090087;
        public static int fab_material_cyan_900=0x7f090088;
        public static int fab_material_deep_orange_500=0x7f090097;
        public static int fab_material_deep_orange_900=0x7f090098;
        public static int fab_material_deep_purple_500=0x7f09007f;
        public static int fab_material_deep_purple_900=0x7f090080;
        public static int fab_material_green_500=0x7f09008b;
        public static int fab_material_green_900=0x7f09008c;
        public static int fab_material_grey_500=0x7f09009b;
        public static int fab_material_grey_900=0x7f09009c;
        public static int fab_material_indigo_500=0x7f090081;
        public static int fab_material_indigo_900=0x7f090082;
        public static int fab_material_light_blue_500=0x7f090085;
        public static int fab_material_light_blue_900=0x7f090086;
        public static int fab_material_light_green_500=0x7f09008d;
        public static int fab_material_light_green_900=0x7f09008e;
        public static int fab_material_lime_500=0x7f09008f;
        public static int fab_material_lime_900=0x7f090090;
        public static int fab_material_orange_500=0x7f090095;
        public static int fab_material_orange_900=0x7f090096;
        public static int fab_material_pink_500=0x7f09007b;
        public static int fab_material_pink_900=0x7f09007c;
        public static int fab_material_purple_500=0x7f09007d;
        public static int fab_material_purple_900=0x7f09007e;
        public static int fab_material_red_500=0x7f090079;
        public static int fab_material_red_900=0x7f09007a;
        public static int fab_material_teal_500=0x7f090089;
        public static int fab_material_teal_900=0x7f09008a;
        public static int fab_material_white=0x7f0900a0;
        public static int fab_material_yellow_500=0x7f090091;
        public static int fab_material_yellow_900=0x7f090092;
        public static int foreground_material_dark=0x7f09002b;
        public static int foreground_material_light=0x7f09002c;
        public static int fragment_list_background=0x7f09006d;
        public static int fragment_list_divider=0x7f09006c;
        public static int green=0x7f09005a;
        public static int green_forest=0x7f090069;
        public static int green_grass=0x7f09006b;
        public static int green_material=0x7f090077;
        public static int green_material_pressed=0x7f090078;
        public static int green_pastel=0x7f090068;
        public static int grey_dark=0x7f09005f;
        public static int grey_light=0x7f09005d;
        public static int half_black=0x7f090072;
        public static int highlighted_text_material_dark=0x7f09002d;
        public static int highlighted_text_material_light=0x7f09002e;
        public static int hint_foreground_material_dark=0x7f09002f;
        public static int hint_foreground_material_light=0x7f090030;
        public static int light_blue=0x7f090057;
        public static int material_blue_grey_800=0x7f090031;
        public static int material_blue_grey_900=0x7f090032;
        public static int material_blue_grey_950=0x7f090033;
        public static int material_deep_teal_200=0x7f090034;
        public static int material_deep_teal_500=0x7f090035;
        public static int material_grey_100=0x7f090036;
        public static int material_grey_300=0x7f090037;
        public static int material_grey_50=0x7f090038;
        public static int material_grey_600=0x7f090039;
        public static int material_grey_800=0x7f09003a;
        public static int material_grey_850=0x7f09003b;
        public static int material_grey_900=0x7f09003c;
        public static int orange=0x7f090063;
        public static int pink=0x7f09006a;
        public static int pink_pressed=0x7f090074;
        public static int primary_dark_material_dark=0x7f09003d;
        public static int primary_dark_material_light=0x7f09003e;
        public static int primary_material_dark=0x7f09003f;
        public static int primary_material_light=0x7f090040;
        public static int primary_text_default_material_dark=0x7f090041;
        public static int primary_text_default_material_light=0x7f090042;
        public static int primary_text_disabled_material_dark=0x7f090043;
        public static int primary_text_disabled_material_light=0x7f090044;
        public static int purple_dark=0x7f090064;
        public static int purple_light=0x7f090062;
        public static int red=0x7f090059;
        public static int ripple_material_dark=0x7f090045;
        public static int ripple_material_light=0x7f090046;
        public static int secondary_text_default_material_dark=0x7f090047;
        public static int secondary_text_default_material_light=0x7f090048;
        public static int secondary_text_disabled_material_dark=0x7f090049;
        public static int secondary_text_disabled_material_light=0x7f09004a;
        public static int shadow_end=0x7f0900a2;
        public static int shadow_start=0x7f0900a1;
        public static int switch_thumb_disabled_material_dark=0x7f09004b;
        public static int switch_thumb_disabled_material_light=0x7f09004c;
        public static int switch_thumb_material_dark=0x7f0900cd;
        public static int switch_thumb_material_light=0x7f0900ce;
        public static int switch_thumb_normal_material_dark=0x7f09004d;
        public static int switch_thumb_normal_material_light=0x7f09004e;
        public static int toolbar_frag_text=0x7f090053;
        public static int toolbar_frag_text_error=0x7f090055;
        public static int toolbar_frag_text_selected=0x7f090054;
        public static int transparent=0x7f090056;
        public static int turquoise=0x7f09005c;
        public static int white=0x7f090058;
        public static int white_actionbar=0x7f09006e;
        public static int white_pressed=0x7f090073;
        public static int yellow=0x7f090066;
        public static int zxinglib_possible_result_points=0x7f0900a9;
        public static int zxinglib_result_image_border=0x7f0900aa;
        public static int zxinglib_result_points=0x7f0900ab;
        public static int zxinglib_result_view=0x7f0900a8;
        public static int zxinglib_status_text=0x7f0900a3;
        public static int zxinglib_transparent=0x7f0900a4;
        public static int zxinglib_viewfinder_frame=0x7f0900a5;
        public static int zxinglib_viewfinder_laser=0x7f0900a6;
        public static int zxinglib_viewfinder_mask=0x7f0900a7;
    }

    /**
     * The hex form of the app attribute ids that the styleable arrays write in decimal: decimal =
     * 2130771968 + the last four hex digits. Example: background 0x7f010085 becomes 2130771968 +
     * 133 = 2130772101, which is ActionBar[10] and ActionMode[3].
     */
    public static final class attr {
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
        /**
         * ActionBar reads this id at 10 and ActionMode at 3; no other styleable here lists
         * 2130772101.
         */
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
        /**
         * Listed after buttonTintMode because uppercase letters (0x41 to 0x5a) sort before '_'
         * (0x5f). That is why the buttonBar..., buttonSize, buttonStyle and buttonTint names come
         * first.
         */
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
        /**
         * In decimal 2130772129, position 0 of DrawerArrowToggle, the one styleable here that
         * lists it.
         */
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
        /**
         * 2130772115 in decimal, read at ActionBar[24], AppBarLayout[2], FloatingActionButton[5],
         * NavigationView[9] and SnackbarLayout[2]. Five arrays give five index values for this one
         * attribute.
         */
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
        /**
         * 2130772213 in decimal, the last slot of ActionBar (26) and slot 48 of Theme.
         */
        public static int homeAsUpIndicator = 0x7f0100f5;
        public static int homeLayout = 0x7f010089;
        public static int icon = 0x7f010082;
        public static int iconifiedByDefault = 0x7f0100b4;
        public static int image = 0x7f010162;
        public static int imageAspectRatio = 0x7f010001;
        /**
         * The lowest app attribute id, 0x7f010000 = 2130771968, read at LoadingImageView[0].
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
         * The highest app attribute id here, 0x7f01018e = 2130772366, the single entry of
         * RayLayout.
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
        /**
         * 2130772116 in decimal, read at ActionBar[25], Toolbar[9] and Spinner[3].
         */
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
        /**
         * 2130772125 in decimal, read at AppCompatTextView[1] and TextAppearance[8].
         */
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
        /**
         * 2130772092 in decimal, read at ActionBar[1], CollapsingToolbarLayout[13] and Toolbar[2].
         */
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
     * Forty-three anim ids, 0x7f040000 to 0x7f04002a, one apart in name order. Example:
     * fab_fade_in, the 19th name, is 0x12.
     */
    public static final class anim {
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
        public static int rail = 0x7f040024;
        public static int shrink_from_bottom = 0x7f040025;
        public static int shrink_from_bottomleft_to_topright = 0x7f040026;
        public static int shrink_from_bottomright_to_topleft = 0x7f040027;
        public static int shrink_from_top = 0x7f040028;
        public static int shrink_from_topleft_to_bottomright = 0x7f040029;
        public static int shrink_from_topright_to_bottomleft = 0x7f04002a;
    }

    /**
     * View and tag ids, type byte 0x0c, one apart in name order from 0x7f0c0000. The names that
     * the support library also declares (action_bar, action_bar_container) are the same ids; the
     * launcher's res/values/public.xml pins every one of them to the value here.
     */
    public static final class id {
        /**
         * Names and values advance together, so an id's entry number is its place in this listing
         * counted from 0. Example: map is 0x41, the 66th name.
         */
        public static int action_bar = 0x7f0c0000;
        public static int action_bar_container = 0x7f0c0001;
        public static int agenda_label_profissionais = 0x7f0c0002;
        public static int agenda_spinner_profissionais = 0x7f0c0003;
        public static int atendimento_fab1 = 0x7f0c0004;
        public static int atendimento_fab2 = 0x7f0c0005;
        public static int atendimento_fab3 = 0x7f0c0006;
        public static int atendimento_tab_abastprod = 0x7f0c0007;
        public static int atendimento_tab_cliente = 0x7f0c0008;
        public static int atendimento_tab_concorrencia = 0x7f0c0009;
        public static int atendimento_tab_consulta = 0x7f0c000a;
        public static int atendimento_tab_imagem = 0x7f0c000b;
        public static int atendimento_tab_local = 0x7f0c000c;
        public static int atendimento_tab_pesquisa = 0x7f0c000d;
        public static int atendimento_tab_prioridade = 0x7f0c000e;
        public static int atendimento_tab_ruptura = 0x7f0c000f;
        public static int atendimento_tab_sugpedido = 0x7f0c0010;
        public static int atendimento_tab_validade = 0x7f0c0011;
        public static int atendimento_tabs = 0x7f0c0012;
        public static int atendimento_toolbar = 0x7f0c0013;
        public static int atendimento_viewpager = 0x7f0c0014;
        public static int catalogo_id_produto = 0x7f0c0015;
        public static int control_layout = 0x7f0c0016;
        public static int edit_text = 0x7f0c0017;
        public static int exclusao_validacao_check_blank = 0x7f0c0018;
        public static int fab_adicionar = 0x7f0c0019;
        public static int flDetail = 0x7f0c001a;
        public static int fragment_botoes = 0x7f0c001b;
        public static int fragment_details = 0x7f0c001c;
        public static int fragment_list = 0x7f0c001d;
        /**
         * The suffixes sort as text, not as numbers: id_1 is 0x1f, id_10 0x20 and id_2 only 0x2a.
         * id_0 + n therefore does not give id_n. The declared suffixes run 0 to 24 and 28 to 30.
         */
        public static int id_0 = 0x7f0c001e;
        public static int id_1 = 0x7f0c001f;
        public static int id_10 = 0x7f0c0020;
        public static int id_11 = 0x7f0c0021;
        public static int id_12 = 0x7f0c0022;
        public static int id_13 = 0x7f0c0023;
        public static int id_14 = 0x7f0c0024;
        public static int id_15 = 0x7f0c0025;
        public static int id_16 = 0x7f0c0026;
        public static int id_17 = 0x7f0c0027;
        public static int id_18 = 0x7f0c0028;
        public static int id_19 = 0x7f0c0029;
        public static int id_2 = 0x7f0c002a;
        public static int id_20 = 0x7f0c002b;
        public static int id_21 = 0x7f0c002c;
        public static int id_22 = 0x7f0c002d;
        public static int id_23 = 0x7f0c002e;
        public static int id_24 = 0x7f0c002f;
        public static int id_28 = 0x7f0c0030;
        public static int id_29 = 0x7f0c0031;
        public static int id_3 = 0x7f0c0032;
        public static int id_30 = 0x7f0c0033;
        public static int id_4 = 0x7f0c0034;
        public static int id_5 = 0x7f0c0035;
        public static int id_6 = 0x7f0c0036;
        public static int id_7 = 0x7f0c0037;
        public static int id_8 = 0x7f0c0038;
        public static int id_9 = 0x7f0c0039;
        public static int item_adicionar = 0x7f0c003a;
        public static int lay_atendimento_cabecalho = 0x7f0c003b;
        public static int lay_atendimento_toolbar = 0x7f0c003c;
        public static int listViewCalendar = 0x7f0c003d;
        public static int login_btnentrar = 0x7f0c003e;
        public static int login_txtpwd = 0x7f0c003f;
        public static int login_txtuser = 0x7f0c0040;
        public static int map = 0x7f0c0041;
        public static int map_cadastro = 0x7f0c0042;
        public static int menu_abas = 0x7f0c0043;
        public static int menu_label_usuario = 0x7f0c0044;
        public static int menu_top = 0x7f0c0045;
        public static int menulist_descricao = 0x7f0c0046;
        public static int menulist_icone = 0x7f0c0047;
        public static int msg_alerta = 0x7f0c0048;
        public static int pedido_aprovacao_historico_appbar = 0x7f0c0049;
        public static int pedido_aprovacao_historico_contestar = 0x7f0c004a;
        public static int pedido_aprovacao_historico_toolbar = 0x7f0c004b;
        public static int pedido_aprovacao_tabs = 0x7f0c004c;
        public static int pedido_aprovacao_toolbar = 0x7f0c004d;
        public static int pedido_aprovacao_viewpager = 0x7f0c004e;
        public static int rlContent = 0x7f0c004f;
        public static int rotaCadastroOndeEstouV2_fab = 0x7f0c0050;
        public static int rotaCadastroOndeEstou_fab = 0x7f0c0051;
        public static int rotaCadastroRotaV2_fab = 0x7f0c0052;
        public static int rotaCadastroRota_fab = 0x7f0c0053;
        public static int sync_btnsincronizar = 0x7f0c0054;
        /**
         * Single-digit suffixes sort numerically, so tclnum_d = 0x7f0c0055 + d for d from 0 to 9.
         * Example: tclnum_7 is 0x5c. tclnum_backspace at 0x5f follows the digits.
         */
        public static int tclnum_0 = 0x7f0c0055;
        public static int tclnum_1 = 0x7f0c0056;
        public static int tclnum_2 = 0x7f0c0057;
        public static int tclnum_3 = 0x7f0c0058;
        public static int tclnum_4 = 0x7f0c0059;
        public static int tclnum_5 = 0x7f0c005a;
        public static int tclnum_6 = 0x7f0c005b;
        public static int tclnum_7 = 0x7f0c005c;
        public static int tclnum_8 = 0x7f0c005d;
        public static int tclnum_9 = 0x7f0c005e;
        public static int tclnum_backspace = 0x7f0c005f;
        public static int tclnum_display = 0x7f0c0060;
        public static int tclnum_limpar = 0x7f0c0061;
        public static int tclnum_virgula = 0x7f0c0062;
        public static int topLayout = 0x7f0c0063;
        public static int tvListTitle = 0x7f0c0064;
        public static int tvTitle = 0x7f0c0065;
        public static int validateType = 0x7f0c0066;
        public static int viewpager_id = 0x7f0c0067;
        public static int wsfrm_cadastrolocal_comissao = 0x7f0c0068;
        public static int wsfrm_cadastrolocal_complemento = 0x7f0c0069;
        public static int wsfrm_cadastrolocal_contato = 0x7f0c006a;
        public static int wsfrm_cadastrolocal_dynamic = 0x7f0c006b;
        public static int wsfrm_cadastrolocal_geral = 0x7f0c006c;
        public static int wsfrm_cadastrolocal_referencia = 0x7f0c006d;
        public static int wsfrm_cadastrolocal_rota = 0x7f0c006e;
        public static int wsfrm_cadastropessoa_camposadicionais = 0x7f0c006f;
    }
}
