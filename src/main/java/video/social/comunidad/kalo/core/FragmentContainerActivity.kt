package video.social.comunidad.kalo.core

import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.common.BaseFragmentActivity

/**
 * A screen of one fragment (route /core/fragment_container, as DeepLinkNavigator.openFragmentContainer
 * builds it): the BaseFragment class of the fragment_class extra, given the fragment_args extra as
 * its arguments.
 */
@Route(path = "/core/fragment_container")
class FragmentContainerActivity : BaseFragmentActivity<BaseFragment>() {

    @Suppress("UNCHECKED_CAST")
    override fun getFragmentClass() = intent.getSerializableExtra("fragment_class") as Class<BaseFragment>

    override fun setFragmentArguments(fragment: BaseFragment) {
        fragment.arguments = intent.getBundleExtra("fragment_args")
    }
}
