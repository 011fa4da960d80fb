/*
 * Chaining interface that GroupMemberCountBindingModel implements to set its id and text.
 */
package video.social.comunidad.kalo;

public interface GroupMemberCountBuilder {
  GroupMemberCountBuilder bindMemberCountSequence(CharSequence memberCountSequence);

  GroupMemberCountBuilder bindMemberCountText(String memberCountText);
}
