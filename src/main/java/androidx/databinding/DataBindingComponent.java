package androidx.databinding;

import video.social.comunidad.kalo.tutorial.ViewBinder;
import video.social.comunidad.kalo.video.feeds.CountFormatter;

/**
 * The app's binding component: gives the bindings the object whose binding adapters are not
 * static. DataBindingUtil uses its default component unless another one is passed in.
 */
public interface DataBindingComponent {
    ViewBinder getViewBindingAdapters();

    CountFormatter getCountFormatter();
}
