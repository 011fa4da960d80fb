/*
 * Chainable setters, implemented by ItemMyGroupEmptyModel, for a text id and the bound empty
 * value.
 */
package video.social.comunidad.kalo;

public interface ItemMyGroupEmptyModelBuilder {
    ItemMyGroupEmptyModelBuilder setIdText(CharSequence id);
    ItemMyGroupEmptyModelBuilder setEmpty(String empty);
}
