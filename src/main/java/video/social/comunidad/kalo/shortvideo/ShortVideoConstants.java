/*
 * Holds shared integer constants, among them the record binding's view-model variable id read from
 * BR.
 */
package video.social.comunidad.kalo.shortvideo;

public class ShortVideoConstants {
  public static final int VALUE_0 = 0;
  public static final int VALUE_50 = 50;
  public static final int VALUE_97 = 97;
  public static final int VALUE_104 = 104;
  /** The record binding's view-model variable: BR.viewModel. */
  public static final int VIEW_MODEL = BR.viewModel;
}
