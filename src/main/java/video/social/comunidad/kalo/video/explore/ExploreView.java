package video.social.comunidad.kalo.video.explore;

/**
 * View Interface
 */
public interface ExploreView {

}
