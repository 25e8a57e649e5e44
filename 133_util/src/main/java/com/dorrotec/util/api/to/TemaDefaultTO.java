/*
 * Mutable bean of theme colors grouped by screen element: background, toolbar, tab layout, titles,
 * text, floating buttons, button sheet and icons. Each field is a String preset to a
 * seven-character hex value such as "#FFFFFF". Getters return the stored string, and setters
 * replace it with no format or null check, so any value a caller sets is passed on as is. Many
 * fields share the same default, but each is a separate field, and changing one leaves the others
 * at their defaults.
 */
package com.dorrotec.util.api.to;

public class TemaDefaultTO {

	/**
	 * Same default as buttonSheetBackgroundColor, floatButtonIconColor and
	 * floatButtonMiniBackgroundColor.
	 */
	private String backgroundColor = "#FFFFFF";
	/**
	 * Same default as iconColorError, while errorTextColor has a different one.
	 */
	private String errorColor = "#E57373";

	// Toolbar
	private String toolbarBackgroundColor = "#BDBDBD";
	/**
	 * Shares its default with toolbarSubTitleTextColor and iconColor.
	 */
	private String toolbarIconColor = "#616161"; // Grey
	private String toolbarTitleTextColor = "#212121"; // Título Appbar
	private String toolbarSubTitleTextColor = "#616161"; // Subtítulo Appbar

	// TabLayout
	private String tabLayoutBackgroundColor = "#EEEEEE";
	/**
	 * This default is the one most shared in the class. The selected tab icon and title,
	 * titlePrimaryColor, the float button background, the mini float button icon, the button sheet
	 * text and icon, and the selected and disabled icon colors all start with this same value.
	 */
	private String tabLayoutIndicatorColor = "#00897B";
	/**
	 * The unselected icon and title share one default, distinct from the selected pair below.
	 */
	private String tabLayoutIconColor = "#9E9E9E"; // Grey
	private String tabLayoutTitleTextColor = "#9E9E9E"; // Grey
	private String tabLayoutIconSelectedColor = "#00897B";
	private String tabLayoutTitleTextSelectedColor = "#00897B";

	// TitleText
	private String titlePrimaryColor = "#00897B";
	/**
	 * Same default as secondaryColor.
	 */
	private String titleSecondaryColor = "#757575"; // Grey

	// Text
	private String primaryColor = "#424242";
	private String secondaryColor = "#757575"; // Grey
	private String disabledTextColor = "#BDBDBD"; // Grey
	/**
	 * Has its own default, different from both errorColor and iconColorError.
	 */
	private String errorTextColor = "#F44336"; // Red

	// FloatButton
	private String floatButtonIconColor = "#FFFFFF";
	private String floatButtonBackgroundColor = "#00897B";
	private String floatButtonMiniIconColor = "#00897B";
	private String floatButtonMiniBackgroundColor = "#FFFFFF";

	// ButtonSheet
	private String buttonSheetBackgroundColor = "#FFFFFF";
	private String buttonSheetTextColor = "#00897B";
	private String buttonSheetIconColor = "#00897B";

	// Icon
	private String iconColor = "#616161"; // Grey 700
	private String iconColorSelected = "#00897B";
	/**
	 * Starts equal to iconColorSelected; setting either one leaves the other unchanged.
	 */
	private String iconColorDisabled = "#00897B";
	private String iconColorError = "#E57373"; // Red

	/**
	 * Returns whatever was last set, so after setBackgroundColor(null) this gives null, not the
	 * "#FFFFFF" default.
	 */
	public String getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Accepts any string, null included; nothing checks the hex form.
	 */
	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public String getErrorColor() {
		return errorColor;
	}

	public void setErrorColor(String errorColor) {
		this.errorColor = errorColor;
	}

	public String getToolbarBackgroundColor() {
		return toolbarBackgroundColor;
	}

	public void setToolbarBackgroundColor(String toolbarBackgroundColor) {
		this.toolbarBackgroundColor = toolbarBackgroundColor;
	}

	public String getToolbarIconColor() {
		return toolbarIconColor;
	}

	public void setToolbarIconColor(String toolbarIconColor) {
		this.toolbarIconColor = toolbarIconColor;
	}

	public String getToolbarTitleTextColor() {
		return toolbarTitleTextColor;
	}

	public void setToolbarTitleTextColor(String toolbarTitleTextColor) {
		this.toolbarTitleTextColor = toolbarTitleTextColor;
	}

	public String getToolbarSubTitleTextColor() {
		return toolbarSubTitleTextColor;
	}

	public void setToolbarSubTitleTextColor(String toolbarSubTitleTextColor) {
		this.toolbarSubTitleTextColor = toolbarSubTitleTextColor;
	}

	public String getTabLayoutBackgroundColor() {
		return tabLayoutBackgroundColor;
	}

	public void setTabLayoutBackgroundColor(String tabLayoutBackgroundColor) {
		this.tabLayoutBackgroundColor = tabLayoutBackgroundColor;
	}

	/**
	 * The matching getter sits further down, after getTabLayoutTitleTextColor;
	 * getTabLayoutIconSelectedColor likewise comes before its setter.
	 */
	public void setTabLayoutIndicatorColor(String tabLayoutIndicatorColor) {
		this.tabLayoutIndicatorColor = tabLayoutIndicatorColor;
	}

	public String getTabLayoutIconSelectedColor() {
		return tabLayoutIconSelectedColor;
	}

	public String getTabLayoutIconColor() {
		return tabLayoutIconColor;
	}

	public void setTabLayoutIconColor(String tabLayoutIconColor) {
		this.tabLayoutIconColor = tabLayoutIconColor;
	}

	public String getTabLayoutTitleTextColor() {
		return tabLayoutTitleTextColor;
	}

	public void setTabLayoutTitleTextColor(String tabLayoutTitleTextColor) {
		this.tabLayoutTitleTextColor = tabLayoutTitleTextColor;
	}

	public String getTabLayoutIndicatorColor() {
		return tabLayoutIndicatorColor;
	}

	public void setTabLayoutIconSelectedColor(String tabLayoutIconSelectedColor) {
		this.tabLayoutIconSelectedColor = tabLayoutIconSelectedColor;
	}

	/**
	 * Starts equal to the indicator and selected icon colors, so tab title, icon and indicator
	 * agree until one of them is set.
	 */
	public String getTabLayoutTitleTextSelectedColor() {
		return tabLayoutTitleTextSelectedColor;
	}

	public void setTabLayoutTitleTextSelectedColor(String tabLayoutTitleTextSelectedColor) {
		this.tabLayoutTitleTextSelectedColor = tabLayoutTitleTextSelectedColor;
	}

	public String getTitlePrimaryColor() {
		return titlePrimaryColor;
	}

	public void setTitlePrimaryColor(String titlePrimaryColor) {
		this.titlePrimaryColor = titlePrimaryColor;
	}

	public String getTitleSecondaryColor() {
		return titleSecondaryColor;
	}

	public void setTitleSecondaryColor(String titleSecondaryColor) {
		this.titleSecondaryColor = titleSecondaryColor;
	}

	public String getPrimaryColor() {
		return primaryColor;
	}

	public void setPrimaryColor(String primaryColor) {
		this.primaryColor = primaryColor;
	}

	public String getSecondaryColor() {
		return secondaryColor;
	}

	public void setSecondaryColor(String secondaryColor) {
		this.secondaryColor = secondaryColor;
	}

	public String getDisabledTextColor() {
		return disabledTextColor;
	}

	public void setDisabledTextColor(String disabledTextColor) {
		this.disabledTextColor = disabledTextColor;
	}

	public String getErrorTextColor() {
		return errorTextColor;
	}

	public void setErrorTextColor(String errorTextColor) {
		this.errorTextColor = errorTextColor;
	}

	public String getFloatButtonIconColor() {
		return floatButtonIconColor;
	}

	/**
	 * Does not update the mini button colors; each of the four float button fields is set on its
	 * own.
	 */
	public void setFloatButtonIconColor(String floatButtonIconColor) {
		this.floatButtonIconColor = floatButtonIconColor;
	}

	public String getFloatButtonBackgroundColor() {
		return floatButtonBackgroundColor;
	}

	public void setFloatButtonBackgroundColor(String floatButtonBackgroundColor) {
		this.floatButtonBackgroundColor = floatButtonBackgroundColor;
	}

	public String getFloatButtonMiniIconColor() {
		return floatButtonMiniIconColor;
	}

	public void setFloatButtonMiniIconColor(String floatButtonMiniIconColor) {
		this.floatButtonMiniIconColor = floatButtonMiniIconColor;
	}

	public String getFloatButtonMiniBackgroundColor() {
		return floatButtonMiniBackgroundColor;
	}

	public void setFloatButtonMiniBackgroundColor(String floatButtonMiniBackgroundColor) {
		this.floatButtonMiniBackgroundColor = floatButtonMiniBackgroundColor;
	}

	public String getButtonSheetBackgroundColor() {
		return buttonSheetBackgroundColor;
	}

	public void setButtonSheetBackgroundColor(String buttonSheetBackgroundColor) {
		this.buttonSheetBackgroundColor = buttonSheetBackgroundColor;
	}

	public String getButtonSheetTextColor() {
		return buttonSheetTextColor;
	}

	public void setButtonSheetTextColor(String buttonSheetTextColor) {
		this.buttonSheetTextColor = buttonSheetTextColor;
	}

	public String getButtonSheetIconColor() {
		return buttonSheetIconColor;
	}

	public void setButtonSheetIconColor(String buttonSheetIconColor) {
		this.buttonSheetIconColor = buttonSheetIconColor;
	}

	public String getIconColor() {
		return iconColor;
	}

	public void setIconColor(String iconColor) {
		this.iconColor = iconColor;
	}

	public String getIconColorSelected() {
		return iconColorSelected;
	}

	public void setIconColorSelected(String iconColorSelected) {
		this.iconColorSelected = iconColorSelected;
	}

	public String getIconColorDisabled() {
		return iconColorDisabled;
	}

	public void setIconColorDisabled(String iconColorDisabled) {
		this.iconColorDisabled = iconColorDisabled;
	}

	public String getIconColorError() {
		return iconColorError;
	}

	/**
	 * Changing this does not affect errorColor, though both start with the same value.
	 */
	public void setIconColorError(String iconColorError) {
		this.iconColorError = iconColorError;
	}

}
