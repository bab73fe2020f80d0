package screen

/**
 * The app activities' name for the setting that [com.yq0101.yqmvvm.base.ui.BaseVmActivity.applySetting]
 * takes; it must be the same type for their overrides to match.
 */
typealias ScreenSetting = setting.DialogSetting
