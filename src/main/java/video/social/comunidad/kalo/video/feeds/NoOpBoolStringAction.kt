/*
 * Function object that accepts a boolean and a string and does nothing.
 */
package video.social.comunidad.kalo.video.feeds

private object NoOpBoolStringAction : (Boolean, String) -> Unit {
  override fun invoke(value: Boolean, p: String) = Unit
}
