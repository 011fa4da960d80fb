/*
 * Shows ProfileFragment in the container, passing the target user hash and the opening location
 * from the intent, with fromTab false so the fragment shows its back button. The fragment is added
 * only on first creation. After a recreation, the restored fragment is used instead of stacking a
 * second one.
 */
package video.social.comunidad.kalo.profile

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.profile_module.R

/**
 * A user's profile page (route /user_profile/user_profile, extra ARG_TARGET_USER_HASH).
 */
@Route(path = "/user_profile/user_profile")
class ProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            // A missing ARG_OPEN_FROM extra casts to null, and the fragment then uses home.
            loadRootFragment(R.id.xFlContainer, ProfileFragment.newInstance(
                intent.getStringExtra(ProfileFragment.ARG_TARGET_USER_HASH),
                intent.getSerializableExtra(ProfileFragment.ARG_OPEN_FROM) as ProfileLocation?, false))
        }
    }
}
