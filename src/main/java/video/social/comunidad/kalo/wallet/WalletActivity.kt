/*
 * Routed wallet screen that hosts WalletFragment through the simple fragment activity base.
 */
package video.social.comunidad.kalo.wallet

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.common.KaloBaseSimpleFragmentActivity
import video.social.comunidad.kalo.common.KaloBasicSupportFragment

@Route(path = "/app/wallet")
class WalletActivity : KaloBaseSimpleFragmentActivity() {
    override fun getFragmentClass(): Class<out KaloBasicSupportFragment> {
        return WalletFragment::class.java
    }

    override fun getFragmentArguments(): Bundle? {
        // No arguments bundle is supplied to the fragment.
        return null
    }
}
