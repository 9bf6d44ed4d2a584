/*
 * Four int constants with consecutive values, 2130903040 to 2130903043, all prefixed abc_; the
 * private constructor keeps the class from being instantiated.
 */
package app.util;

public final class BoolRes {
  public static final int abc_action_bar_embed_tabs = 2130903040;

  public static final int abc_allow_stacked_button_bar = 2130903041;

  public static final int abc_config_actionMenuItemAllCaps = 2130903042;

  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130903043;

  private BoolRes() {
  }
}
