/*
 * Declares the chained setters for the progress row: a string key id, the progress value and its
 * text.
 */
package video.social.comunidad.kalo.group_module;

public interface EditProgressModelBuilder {
    EditProgressModelBuilder modelId(CharSequence key);

    EditProgressModelBuilder progress(int progress);
    EditProgressModelBuilder progressText(String progressText);
}
